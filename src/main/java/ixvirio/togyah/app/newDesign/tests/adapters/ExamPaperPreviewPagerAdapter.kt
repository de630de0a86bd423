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
    override fun a(position: Int): Fragment = PreviousPaperFragment.factory.newInstance(big = papers[position], little = testFilter)

    // Keeps track of the fragments currently attached to the pager
    override fun a(container: ViewGroup, position: Int): Any {
        val test = super.a(container, position) as PreviousPaperFragment
        // A repeated position replaces the earlier entry.
        papersFragments.append(position, test)
        return test
    }

    // Forgets the fragment of a page that is being removed
    override fun a(container: ViewGroup, position: Int, `object`: Any) {
        papersFragments.remove(position)
        super.a(container, position, `object`)
    }

    // Number of pages
    override fun b(): Int {
        return papers.size
    }

    // Page title
    override fun c(position: Int): CharSequence? {
        // Returns no title when the position is past the current list.
        return if (papers.size > position) papers[position].getTitle() else null
    }

    fun setPapers(items: List<ChildPaperTest>) {
        // Replaces the whole list rather than appending to it.
        this.papers.clear()
        this.papers.addAll(items)
        // notifies the pager that the data changed
        c()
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
    override fun a(`object`: Any): Int {
        return -2
    }
}
