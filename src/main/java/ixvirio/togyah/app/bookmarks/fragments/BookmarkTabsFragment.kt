/*
 * Shows bookmarks for a subject, a subject and chapter, or a notebook as tabs in a ViewPager. A
 * factory method stores the chosen objects as serializable arguments, and the model getter builds
 * a HomePresenter from them. The HomeNavigationView methods then fill in the screen. Each show
 * method builds a new BookmarkPagerAdapter, attaches it and links the tabs, so the view must
 * already exist. For a notebook, an edit dialog's result renames the title through
 * onActivityResult, and applyFilters forwards filters to the visible tab.
 */
package ixvirio.togyah.app.bookmarks.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.dialog.CreateNotebookDialog
import ixvirio.togyah.app.bookmarks.model.Notebook
import ixvirio.togyah.app.newDesign.home.adapters.BookmarkPagerAdapter
import ixvirio.togyah.app.newDesign.home.chapter.HomePresenter
import ixvirio.togyah.app.newDesign.home.filter.Chapter
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup
import ixvirio.togyah.app.newDesign.home.filter.Subject2
import ixvirio.togyah.app.newDesign.home.fragments.BookmarkFragment
import ixvirio.togyah.app.newDesign.home.views.HomeNavigationView
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics3.AnalyticsHolder
import drarorex.library.base.BaseFragment
import drarorex.library.data.preferences.PreferenceDataHelper

class BookmarkTabsFragment : BaseFragment<HomePresenter>(), HomeNavigationView {
    override fun setTitle(name: String) {
        // view!! throws if this runs before onCreateView or after the view is destroyed, as in
        // every other view lookup here.
        view!!.findViewById<TextViewPlus>(R.id.title).also { it.text = name }
    }

    override fun setSubtitle(subjectColor: String) {
        // Despite the parameter name, the string is used as a color; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse, such as an empty string.
        view!!.findViewById<AppBarLayout>(R.id.appbar).setBackgroundColor(Color.parseColor(subjectColor))
    }

    companion object {
        /**
         * Only the "subject" key is set, so the model getter reads null for "notebook" and
         * "chapter".
         */
        fun forSubject(subject: Subject2?): BookmarkTabsFragment {
            val args = Bundle()
            args.putSerializable("subject", subject)
            val fragment = BookmarkTabsFragment()
            fragment.arguments = args
            return fragment
        }

        fun forSubjectAndChapter(subject: Subject2?, chapter: Chapter?): BookmarkTabsFragment {
            val args = Bundle()
            args.putSerializable("subject", subject)
            args.putSerializable("chapter", chapter)
            val fragment = BookmarkTabsFragment()
            fragment.arguments = args
            return fragment
        }

        fun forNotebook(notebook: Notebook?): BookmarkTabsFragment {
            val args = Bundle()
            args.putSerializable("notebook", notebook)
            val fragment = BookmarkTabsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTrackingName(): String {
        return "bookmarks"
    }

    /**
     * Builds a new HomePresenter on every read from whichever of the three argument keys are
     * present; missing keys or null arguments give null for that constructor parameter.
     */
    val model: HomePresenter
        get() = HomePresenter(
            arguments
                ?.getSerializable("subject") as Subject2?, arguments?.getSerializable("notebook") as Notebook?, arguments?.getSerializable(
                "chapter"
            ) as Chapter?
        )

    override fun getPresenter(): HomePresenter? {
        return model
    }

    private var pagerAdapter: BookmarkPagerAdapter? = null
    /**
     * Passed as the dialog's target request code and checked again in onActivityResult to pick out
     * the edit result.
     */
    val requestCode = 1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bookmarks, container, false)
    }

    override fun showNotebook(notebook: Notebook?) {
        pagerAdapter = BookmarkPagerAdapter(childFragmentManager, notebook)
        view!!.findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
        view!!.findViewById<View>(R.id.tabs).also { (it as TabLayout).setupWithViewPager(view!!.findViewById(R.id.view_pager)) }
        view!!.findViewById<View>(R.id.edit_note).also { it.visibility = View.VISIBLE }
        // The listener captures this notebook, so a later showNotebook call replaces it along with
        // the adapter.
        view!!.findViewById<View>(R.id.edit_note).setOnClickListener { v ->
            val dialog = CreateNotebookDialog()
            dialog.setAction("edit")
            // Sends the title currently on screen, not the notebook's stored name, together with
            // the id, which is null when notebook is null.
            dialog.setNotebook(view!!.findViewById<TextViewPlus>(R.id.title).text.toString(), notebook?.id)
            dialog.setTargetFragment(this@BookmarkTabsFragment, requestCode)
            // Shown through the parent fragmentManager rather than childFragmentManager;
            // setTargetFragment above routes the result back here.
            dialog.show(fragmentManager, dialog.tag)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // When data is null the safe call yields null and the title is set to null.
                view!!.findViewById<TextViewPlus>(R.id.title).setText(data?.getStringExtra("name"))
            }
        }
    }

    override fun showSubject(subject: Subject2?) {
        pagerAdapter = BookmarkPagerAdapter(childFragmentManager, subject)
        view!!.findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
        view!!.findViewById<View>(R.id.tabs).also { (it as TabLayout).setupWithViewPager(view!!.findViewById(R.id.view_pager)) }
        // INVISIBLE hides the edit button but keeps its layout space, unlike GONE.
        view!!.findViewById<View>(R.id.edit_note).also { it.visibility = View.INVISIBLE }
    }

    override fun showChapter(subject: Subject2?, chapter: Chapter?) {
        pagerAdapter = BookmarkPagerAdapter(childFragmentManager, subject, chapter)
        view!!.findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
        view!!.findViewById<View>(R.id.tabs).also { (it as TabLayout).setupWithViewPager(view!!.findViewById(R.id.view_pager)) }
        view!!.findViewById<View>(R.id.edit_note).also { it.visibility = View.INVISIBLE }
    }

    override fun onDetach2() {
        // Wires the back button to the activity's back handling; nothing happens when the fragment
        // has no activity.
        view!!.findViewById<View>(R.id.back).also { it.setOnClickListener { activity?.onBackPressed() } }
    }

    // Passes the filters on to the tab that is currently shown
    fun applyFilters(filters: ArrayList<FilterGroup?>) {
        var fragment: Fragment? = null
        // The tab is taken from the adapter by the pager's current index, for example index 1 when
        // the second tab is selected; each branch below fetches the item at that same index again.
        if (pagerAdapter != null) fragment = pagerAdapter!!.getItem(view!!.findViewById<ViewPager>(R.id.view_pager).currentItem)
        // Only BookmarkFragment and VideoBookmarksFragment tabs take filters. Other tabs, or a null
        // adapter, ignore the call.
        if (fragment is BookmarkFragment) {
            var bookmarkFragment: Fragment? = null
            if (pagerAdapter != null) bookmarkFragment = pagerAdapter!!.getItem(view!!.findViewById<ViewPager>(R.id.view_pager).currentItem)
            (bookmarkFragment as BookmarkFragment).setItems(filters)
        } else {
            if (pagerAdapter != null) fragment = pagerAdapter!!.getItem(view!!.findViewById<ViewPager>(R.id.view_pager).currentItem)
            if (fragment is VideoBookmarksFragment) {
                var videosFragment: Fragment? = null
                if (pagerAdapter != null) videosFragment = pagerAdapter!!.getItem(view!!.findViewById<ViewPager>(R.id.view_pager).currentItem)
                (videosFragment as VideoBookmarksFragment).applyFilters(ArrayList(filters.filterNotNull()))
            }
        }
    }

    override fun loadNotebook(notebook: Notebook?) {
        // The notebook argument is not used; only an analytics event is sent, using the activity's
        // preference helper.
        AnalyticsHolder.getTracker().trackEvent("viewed_bookmark_notebook_app", null, PreferenceDataHelper.getInstance(activity))
    }

    override fun loadSubject(subject: Subject2?) {
        AnalyticsHolder.getTracker().trackEvent("viewed_bookmark_subject_app", null, PreferenceDataHelper.getInstance(activity))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
