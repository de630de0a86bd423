package ixvirio.togyah.app.newDesign.tests.adapters

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.crashlytics.android.Crashlytics

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup
import ixvirio.togyah.app.newDesign.tests.fragments.PreviousPaperFragment
import ixvirio.togyah.app.newDesign.tests.models.TestItem
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.ChildPaperTest
import ixvirio.togyah.app.testSeries.test.Test

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class ExamPaperPreviewPagerAdapter(fragmentManager: FragmentManager?, private val testFilter: TestItem?, private val test: Test?) : FragmentPagerAdapter(fragmentManager) {


    private val papers = mutableListOf<ChildPaperTest>()

    /**
     * Holds only the fragments built through the pager, keyed by page. Removal on destroy keeps it
     * in step.
     */
    private val papersFragments = SparseArray<PreviousPaperFragment>()



    // Creates the fragment shown for the paper at this page
    override fun getItem(position: Int): Fragment = PreviousPaperFragment.newInstance(papers[position], testFilter)

    // Keeps track of the fragments currently attached to the pager
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val test = super.instantiateItem(container, position) as PreviousPaperFragment
        // A repeated position replaces the earlier entry.
        papersFragments.append(position, test)
        return test
    }

    // Forgets the fragment of a page that is being removed
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        papersFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    // Number of pages
    override fun getCount(): Int {
        return papers.size
    }

    // Page title
    override fun getPageTitle(position: Int): CharSequence? {
        // Returns no title when the position is past the current list.
        return if (papers.size > position) papers[position].name else null
    }

    fun setPapers(items: List<ChildPaperTest>) {
        // Replaces the whole list rather than appending to it.
        this.papers.clear()
        this.papers.addAll(items)
        // notifies the pager that the data changed
        notifyDataSetChanged()
    }

    fun setFilters(filters: ArrayList<FilterGroup>, position: Int) {
        // position is an index into the tracked fragments, which are ordered by page, not a page
        // number.
        papersFragments[papersFragments.keyAt(position)].applyFilters(filters)
    }


    fun getFilters(position:Int): ArrayList<FilterGroup> {
        // Uses the same index lookup as setFilters.
        return papersFragments[papersFragments.keyAt(position)].getFilters()
    }

    fun applyFilters(filters:ArrayList<FilterGroup>, position: Int) {
        // Logs the index and the tracked count before the call below uses the same entry.
        if (papersFragments[papersFragments.keyAt(position)] == null){
            Crashlytics.log("ExamPaperPreviewViewPagerAdapter papersFragmentsList.get(papersFragmentsList.keyAt(position)) is null and ExamPaperPreviewViewPagerAdapter position is $position" + "ExamPaperPreviewViewPagerAdapter papersFragmentsList size "+papersFragments.size())
        }
        papersFragments[papersFragments.keyAt(position)].setFilters(filters)
    }

    // Always reports the item as gone (-2) so that pages are recreated on every data change
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }
}
