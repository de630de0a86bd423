/*
 * Shows a paged list of bookmarked videos for one of three scopes and hands every user action to a
 * BookmarkVideosPresenter. The scope is a notebook, a subject with a chapter, or a subject alone.
 * The Factory create variants write the scope into the fragment arguments, and createPresenter
 * reads it back, so the scope reaches the presenter only if the fragment was built through
 * Factory. initViews wires the adapter, page arrows, filter button and retry view to presenter
 * calls. The presenter answers through the VideoBookmarksView methods below, which toggle views,
 * set text, open sheets or start the player.
 */
package ixvirio.togyah.app.bookmarks.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pnikosis.materialishprogress.ProgressWheel

import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.BookmarksService
import ixvirio.togyah.app.bookmarks.OnCountChangedListener
import ixvirio.togyah.app.bookmarks.OnIndexChangedListener
import ixvirio.togyah.app.bookmarks.adapters.BookmarkAdapter
import ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider
import ixvirio.togyah.app.bookmarks.model.Notebook
import ixvirio.togyah.app.bookmarks.presenter.BookmarkVideosPresenter
import ixvirio.togyah.app.bookmarks.view.NotebookListView as BookmarksActivityView
import ixvirio.togyah.app.bookmarks.view.VideoBookmarksView
import ixvirio.togyah.app.newDesign.home.filter.Chapter
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup
import ixvirio.togyah.app.newDesign.home.views.SubjectHomeView as SubjectView
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel
import drarorex.library.widgets.ErrorCaseView
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import org.parceler.Parcels

import drarorex.library.base.BaseFragment
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.ResourcesProvider

@EvdezoInclude
class VideoBookmarksFragment : BaseFragment<BookmarkVideosPresenter>(), OnIndexChangedListener, OnCountChangedListener, VideoBookmarksView,
    OnPageChangedListener {

    @EvdezoInclude
    companion object Factory {
        /**
         * Notebook scope. The "notebook" key must match the key createPresenter reads, and
         * putSerializable requires Notebook to be Serializable.
         */
        fun create(notebook: Notebook): VideoBookmarksFragment =
            VideoBookmarksFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("notebook", notebook)
                }
            }

        /**
         * Subject-and-chapter scope. No notebook is stored, so the presenter receives a null
         * notebook.
         */
        fun create(subjectName: String, chapter: Chapter): VideoBookmarksFragment =
            VideoBookmarksFragment().apply {
                arguments = Bundle().apply {
                    putString("subject_name", subjectName)
                    putSerializable("chapter", chapter)
                }
            }

        /**
         * Subject-only scope. The presenter receives null for both the notebook and the chapter.
         */
        fun create(subjectName: String): VideoBookmarksFragment =
            VideoBookmarksFragment().apply {
                arguments = Bundle().apply {
                    putString("subject_name", subjectName)
                }
            }
    }

    /**
     * Stays null until initViews runs. Until then, showVideos and appendVideos do nothing because
     * they call it with ?.
     */
    private var adapter: BookmarkAdapter? = null

    /**
     * Reads back the keys written by the create variants. A missing subject name becomes "",
     * and a missing notebook or chapter becomes null.
     */
    override fun createPresenter(): BookmarkVideosPresenter = BookmarkVideosPresenter(
        ApiClient.createService(
            BookmarksService::class.java,
            ApiClient.getClient(context, PreferenceDataHelper(context))
        ),
        arguments?.getSerializable("notebook") as Notebook?,
        arguments?.getString("subject_name") ?: "",
        arguments?.getSerializable("chapter") as Chapter?
    )

    /**
     * Needs the inflated view, because every lookup goes through requireView, which throws when
     * there is no view.
     */
    override fun initViews() {
        val resourcesProvider = ResourcesProvider(context)
        val iconUrls = IconUrls(resourcesProvider)
        // The fragment fills the first three adapter arguments, so adapter events return through
        // the listener overrides further down.
        adapter =
            BookmarkAdapter(this, this, this, ImageLoader(context), resourcesProvider, iconUrls)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualified this is needed to reach the fragment's field.
            adapter = this@VideoBookmarksFragment.adapter
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_left_page).setOnClickListener {
            presenter.previousPage()
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_right_page).setOnClickListener {
            presenter.nextPage()
        }

        requireView().findViewById<AppCompatImageView>(R.id.filter).setOnClickListener {
            presenter.showFilters()
        }
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view).onRetryListener =
            object :
                ErrorCaseView.OnRetryListener {
                // Hides the error view before calling presenter.onStart, so a load started by the
                // retry begins without the old error on screen.
                override fun onRetry() {
                    requireView().findViewById<ErrorCaseView>(R.id.error_case_view).visibility = View.GONE
                    presenter.onStart()
                }
            }
    }

    override fun getScreenName(): String =
        "videos bookmarks"

    /**
     * The inflated layout must contain every id that initViews and the view callbacks look up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_video_bookmark, container, false)

    /**
     * Both this method and appendVideos pass the full list to setVideos.
     */
    override fun showVideos(videos: ArrayList<Video>) {
        adapter?.setVideos(videos)
    }

    override fun showVideoAt(count: Int) {
        // For a count of 12 the label reads "SHOWING 12 RESULTS".
        requireView().findViewById<TextViewPlus>(R.id.results_count).text =
            "SHOWING $count RESULTS"
    }

    override fun showMessage(type: String) {
        requireView().findViewById<LinearLayout>(R.id.zeroCase).visibility = View.VISIBLE
        // Any type other than "notebook" or "bookmark" still shows the zero-case layout but leaves
        // its title text unchanged.
        if (type == "notebook") {
            requireView().findViewById<TextViewPlus>(R.id.zero_case_title)
                .text = "You haven't added any video to this notebook yet."
        } else if (type == "bookmark") {
            requireView().findViewById<TextViewPlus>(R.id.zero_case_title)
                .text = "You haven't bookmarked any video yet."
        }
    }

    override fun removeVideo(id: String) {
        val addSheet = AddToNotebookSheet()
        // The sheet opens only while arguments and activity are both present. It is given the note
        // type "video" and the item id.
        if (arguments != null && activity != null) {
            addSheet.setNoteType("video", id)
            addSheet.show(activity!!.supportFragmentManager, "")
        }
    }

    override fun showMessageWithRetry(id: String, outOfSyllabus: Boolean) {
        val removeBookmarkSlider = RemoveBookmarkSlider()
        activity?.let {
            removeBookmarkSlider.setBookmarkData("video", id, "")
            removeBookmarkSlider.setOutOfSyllabus(outOfSyllabus)
            // Request code 1 routes the slider's result back to onActivityResult here.
            removeBookmarkSlider.setTargetFragment(this, 1)
            removeBookmarkSlider.show(fragmentManager, removeBookmarkSlider.tag)
        }
    }

    override fun appendVideos(videos: ArrayList<Video>) {
        adapter?.setVideos(videos)
    }

    /**
     * Shows bottom_layout.
     */
    override fun showLoading() {
        requireView().findViewById<View>(R.id.bottom_layout).visibility = View.VISIBLE
    }

    /**
     * Hides bottom_layout.
     */
    override fun showVideosEmpty() {
        requireView().findViewById<View>(R.id.bottom_layout).visibility = View.GONE
    }

    /**
     * Hides the filter button and the results count.
     */
    override fun hideLoading() {
        requireView().findViewById<AppCompatImageView>(R.id.filter).visibility = View.GONE
        requireView().findViewById<TextViewPlus>(R.id.results_count)
            .visibility = View.GONE
    }

    /**
     * Hides the progress wheel.
     */
    override fun hideVideosEmpty() {
        requireView().findViewById<ProgressWheel>(R.id.loading_view).visibility =
            View.GONE
    }

    override fun setLoading(isError: Boolean, errorMessage: String) {
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view)
            .setImageResourceId(R.drawable.no_network_found)
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view)
            .setErrorMessage(if (isError) resources.getString(R.string.error_something_went_wrong) else errorMessage)
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view)
            .setRetryButtonTitle(resources.getString(R.string.retry_text))
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view).visibility =
            View.VISIBLE
    }

    override fun playVideo(model: VideoPlayingModel) {
        val youtubeIntent = Intent(context, VideoPlayingActivity::class.java)
        // Parcels.wrap turns the model into a Parcelable so it can travel as an intent extra. The
        // source extra tags the launch as coming from notebooks.
        youtubeIntent.putExtra("youtube_view_model", Parcels.wrap(model))
        youtubeIntent.putExtra("activity_source", "notebooks")
        startActivity(youtubeIntent)
    }

    /**
     * Adapter callback that passes the id on to the presenter as a selected video.
     */
    override fun onCountChanged(videoId: Int) {
        presenter.onVideoSelected(videoId)
    }

    override fun onVideoRemoved(messageRes: Int) {
        // The toast appears only while the view is active, so a removal that finishes after the
        // view is gone shows nothing.
        if (isViewActive()) Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Adapter callback that passes the page on to presenter.openVideo.
     */
    override fun onPageChanged(page: Int) {
        presenter.openVideo(page)
    }

    /**
     * Adapter callback that passes the index on to presenter.bookmarkVideo.
     */
    override fun onIndexChanged(index: Int) {
        presenter.bookmarkVideo(index)
    }

    override fun showNotebookList(filters: ArrayList<FilterGroup>) {
        // The host activity decides where the filters go, and SubjectView is checked first. A host
        // that is neither type receives nothing.
        if (activity is SubjectView) {
            (activity as SubjectView).showFilters(filters)
        } else if (activity is BookmarksActivityView) {
            (activity as BookmarksActivityView).showNotebooks(filters)
        }
    }

    // Result of the RemoveBookmarkSlider opened with request code 1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If data is null, the presenter still receives the call, with a null id.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.removeBookmark(data?.getStringExtra("id"))
        }
    }

    /**
     * Public entry point through which the host activity passes chosen filters back to the
     * presenter.
     */
    fun applyFilters(filters: ArrayList<FilterGroup>) {
        presenter.applyFilters(filters)
    }

    override fun onVideoProgress(currentPage: Int, totalPages: Int) {
        // For currentPage 2 and totalPages 5 the label reads "PAGE 2/5".
        requireView().findViewById<TextView>(R.id.tv_page_no).text =
            "PAGE $currentPage/$totalPages"
    }
}
