/*
 * Shows a previous-year paper as question pages drawn by a local HTML page in a WebView, with the
 * presenter supplying the data. Arguments stored by newInstance are read back when the presenter
 * is created. Setup then loads the page and registers a bridge object through which page script
 * reports answers and bookmarks, and asks for concepts, lectures, doubts and feedback. These calls
 * go to the presenter, which answers through the view methods here, several of which push data
 * into the page as javascript: URLs built with jsString. Questions are pushed only after the page
 * reports that MathJax is done, so showConceptName retries once a second until then.
 */
package ixvirio.togyah.app.newDesign.tests.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.Toast

import com.google.gson.Gson

import ixvirio.togyah.app.R
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle
import ixvirio.togyah.app.common.activity.QuestionDoubtActivity
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.errorReport.ErrorReportDialog
import ixvirio.togyah.app.newDesign.errorReport.FeedbackViewModel
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup
import ixvirio.togyah.app.newDesign.questionSets.models.Concept
import ixvirio.togyah.app.newDesign.tests.TestSeriesApi
import ixvirio.togyah.app.newDesign.tests.models.TestItem
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.ChildPaperTest
import ixvirio.togyah.app.newDesign.tests.presenters.PreviousPaperPresenter
import ixvirio.togyah.app.newDesign.tests.view.ConceptVideoView
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.concepts.ui.ConceptsActivity

import kotlinx.android.synthetic.main.fragment_exam_paper_preview_frgment.*

import org.json.JSONObject
import org.parceler.Parcels

import drarorex.library.base.BaseFragment
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper

import java.lang.ref.WeakReference

class PreviousPaperFragment : BaseFragment<PreviousPaperPresenter>(), ConceptVideoView {

    // Set once MathJax in the page reports that it has finished loading.
    private var pageLoaded: Boolean = false

    /**
     * Bound to the main looper so delayed retries of showConceptName run on the UI thread;
     * onDestroyView clears it.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    companion object Factory {

        // The two bundle keys must match the ones createPresenter reads back; group may be null.
        fun newInstance(childPaper: ChildPaperTest, group: TestItem?): PreviousPaperFragment {
            val fragment = PreviousPaperFragment()
            val bundle = Bundle()
            bundle.putParcelable("child_paper", childPaper)
            bundle.putSerializable("previous_year_paper_group", group)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): PreviousPaperPresenter {
        // Both arguments are read back under the keys written by newInstance. The paper cast throws
        // if the fragment was created without it; the group may be null, as newInstance allows.
        return PreviousPaperPresenter(
            ApiClient.createService(TestSeriesApi::class.java, ApiClient.getClient(context, PreferenceDataHelper.from(context))),
            arguments?.getParcelable<Parcelable>("child_paper") as ChildPaperTest,
            arguments?.getSerializable("previous_year_paper_group") as TestItem?
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exam_paper_preview_frgment, container, false)
    }

    /**
     * Wires the page and the retry button; the retry listener hides the error view before asking
     * the presenter to load the same page again.
     */
    override fun onDetach2() {
        setupWebView()
        paper_error_case_view.setOnRetryListener(object : ErrorCaseView.OnRetryListener {
            override fun onRetry() {
                paper_error_case_view.visibility = View.GONE
                presenter.reloadCurrentPage()
            }
        })
    }

    // Exposed to the question page as "jsObject".
    private  inner class JsBridge {
        /**
         * Called from page script; the question id and the chosen answers arrive as strings and
         * are stored by the presenter.
         */
        @JavascriptInterface
        fun submitAnswer(questionId: String, choices: String) {
            presenter.saveAnswer(questionId, choices)
        }

        /**
         * Bookmark changes go to the presenter with true here and false in removeBookmark.
         */
        @JavascriptInterface
        fun addBookmark(questionId: String) {
            presenter.updateBookmark(questionId, true)
        }

        @JavascriptInterface
        fun removeBookmark(questionId: String) {
            presenter.updateBookmark(questionId, false)
        }

        @JavascriptInterface
        fun showConcepts(questionId: String) {
            loadConceptsFor(questionId)
        }

        @JavascriptInterface
        fun showLectures(questionId: String) {
            openLectures(questionId)
        }

        @JavascriptInterface
        fun askDoubt(questionId: String) {
            openDoubtScreen(questionId)
        }

        @JavascriptInterface
        fun showToast(message: String) {
            // The message goes through the presenter's view; in this fragment showThumbnail shows
            // a short Toast.
            presenter.view.showThumbnail(message)
        }

        /**
         * Bridge calls do not arrive on the UI thread, so the dialog is built and shown inside
         * runOnUiThread, and nothing happens when the fragment has no activity.
         */
        @JavascriptInterface
        fun addFeedback(qId: String) {
            val hostActivity = activity
            if (hostActivity != null) {
                hostActivity.runOnUiThread(Runnable {
                    val bundle = Bundle()
                    bundle.putString("feedback_source", FeedbackViewModel.ContentType.PREVIOUSPAPRER.value)
                    bundle.putString("feedback_feature", FeedbackViewModel.FeatureType.QUESTION.value)
                    bundle.putString("object_id", qId.toString())
                    val errorReportFragment = ErrorReportDialog.newInstance(bundle)
                    errorReportFragment.setCancelable(true)
                    errorReportFragment.show(childFragmentManager, ErrorReportDialog::class.java.simpleName)
                })
            }
        }

        /**
         * Sets the flag that lets showConceptName stop retrying and push questions into the page.
         */
        @JavascriptInterface
        fun mathjax_done() {
            this@PreviousPaperFragment.pageLoaded = true
        }

    }
    private fun setupWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // The page is always loaded fresh from the asset, with no back history and no cached copy.
        webView.clearHistory()
        val cacheSettings = webView.settings
        cacheSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The bridge is added before loadUrl so that it is present in the page being loaded.
        webView.addJavascriptInterface(JsBridge(), "jsObject")
        webView.loadUrl("file:///android_asset/question_bank.html")
        iv_left_page.setOnClickListener(View.OnClickListener { presenter.previousPage() })
        iv_right_page.setOnClickListener(View.OnClickListener { presenter.nextPage() })
    }

    private fun openDoubtScreen(qId: String) {
        val intent = Intent(activity, QuestionDoubtActivity::class.java)
        // parseLong throws NumberFormatException if the page passes an id that is not numeric.
        intent.putExtra("question_id", java.lang.Long.parseLong(qId))
        intent.putExtra("source", "previous paper")
        startActivity(intent)
    }

    fun getScreenTitle(): String? {
        return null
    }

    override fun showLoader() {
        bottom_layout.visibility = View.GONE
    }

    override fun hideLoader() {
        val loadingView = paper_loading_view
        loadingView?.visibility = View.VISIBLE
    }

    override fun showEmpty() {
        val loadingView = paper_loading_view
        loadingView?.visibility = View.GONE
    }

    /**
     * Once the page is ready, an empty string does nothing and is not retried. Otherwise the view
     * scrolls to the top, the HTML is passed to displayQuestions as one quoted literal, and the
     * loading view is hidden. If this is called at 0 s and MathJax finishes at 1.5 s, it runs
     * again at 1 s and then displays at 2 s.
     */
    override fun showConceptName(questionsHtmlString: String) {
        if (this.pageLoaded) {
            if (!TextUtils.isEmpty(questionsHtmlString)) {
                val scrollView = scroll_view
                scrollView?.scrollTo(0, 0)
                val questionsWebView = webView
                questionsWebView?.loadUrl(String.format("javascript:displayQuestions(%1\$s);", jsString(questionsHtmlString)))
                showEmpty()
            }
            return
        }
        // The page is not ready yet; try again a second later.
        retryHandler.postDelayed(Runnable { showConceptName(questionsHtmlString) }, 1000)
    }

    /**
     * The page-number text comes from the presenter and shows the bottom bar holding the arrows.
     */
    override fun showDescription(message: String) {
        bottom_layout.visibility = View.VISIBLE
        tv_page_no.text = message
    }

    /**
     * All three values are quoted by jsString, so a null result reaches the page as the string
     * "null", not as JavaScript null.
     */
    override fun showVideoInfo(questionId: String, recordAnswerResponse: String, result: String?) {
        webView.loadUrl("javascript:onAnswerSubmitted(${jsString(questionId)}, ${jsString(recordAnswerResponse)}, ${jsString(result)});")
    }

    // Turns a value into a JavaScript string literal that can be placed in a javascript: URL.
    private fun jsString(value: String?): String {
        return JSONObject.quote(value.toString()).replace("%", "\\u0025")
    }

    override fun showThumbnail(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Tells the page to mark the question as bookmarked; showLink below clears the mark.
     */
    override fun showDuration(questionId: String) {
        webView.loadUrl(String.format("javascript:displayBookmarked(%1\$s);", jsString(questionId)))
    }

    override fun showLink(questionId: String) {
        webView.loadUrl(String.format("javascript:displayNonBookmarked(%1\$s);", jsString(questionId)))
    }

    private fun loadConceptsFor(qId: String) {
        presenter.showConcepts(qId)
    }

    override fun showConcepts(concepts: List<Concept>?) {
        val json = Utils.encodeBase64(Gson().toJson(concepts))
        // The concepts are turned into JSON with Gson and passed through Utils.encodeBase64 before
        // reaching ConceptsActivity. activity!! throws if the fragment is detached.
        ConceptsActivity.startWithJson(WeakReference(activity!!), json)
    }

    fun openLectures(questionId: String) {
        presenter.showVideos(questionId)
    }

    /**
     * Index 0 of mList is the playlist header and every video after it gets a 1-based sequence
     * number. The second loop copies items from index 1 up to the next header, so a playlist of 3
     * videos gives mList of size 4 and a list of 3 videos. A playlist with no videos leaves size 1
     * and returns before anything opens; otherwise playback starts at the first video.
     */
    override fun showVideo(playlist: VideoPlaylist?) {
        val mList = ArrayList<Any?>()
        mList.add(PlaylistTitle(playlist?.title, playlist?.description, playlist?.count ?: 0, playlist?.thumbnail))
        for (i in 0 until (playlist?.videos?.size ?: 0)) {
            if (playlist != null) {
                playlist.videos[i].sequenceNumber = i + 1
                playlist.videos[i].chapterName = ""
                playlist.videos[i].playlistTitle = playlist.title
                mList.add(playlist.videos[i])
            }
        }

        val filterListByPlaylistId = java.util.ArrayList<Any?>()

        for (i in 1 until mList.size) {
            if (mList[i] is PlaylistTitle) {
                break
            } else {
                filterListByPlaylistId.add(mList.get(i))
            }
        }

        if (mList.size < 2) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val playingModel = VideoPlayingModel("", "", "", mList[1] as Video, filterListByPlaylistId as List<Video>, 0)
        val intent = Intent(activity, VideoPlayingActivity::class.java)
        intent.putExtra("youtube_view_model", Parcels.wrap(playingModel))
        intent.putExtra("activity_source", "previous_paper_browse_mode")
        startActivity(intent)
    }

    override fun showStatus(emptyMessage: Boolean, errorMessage: String) {
        paper_error_case_view.setImageResourceId(R.drawable.no_network_found)
        // When emptyMessage is true the generic error text is shown and the given message is
        // ignored.
        paper_error_case_view.setErrorMessage(if (emptyMessage) resources.getString(R.string.error_something_went_wrong) else errorMessage)
        paper_error_case_view.setRetryButtonTitle(resources.getString(R.string.retry_text))
        paper_error_case_view.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Drops pending showConceptName retries so none runs after the views are gone.
        retryHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun applyFilters(filters: java.util.ArrayList<FilterGroup>) {
        presenter.applyFilters(filters)
    }

    fun getFilters(): java.util.ArrayList<FilterGroup> {
        // Returns the presenter's own list object, so changes to it reach the presenter directly.
        return presenter.filters
    }

    fun setFilters(filters: java.util.ArrayList<FilterGroup>) {
        presenter.filters = filters
    }
}
