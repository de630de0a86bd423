/*
 * Shows one question-bank question in a WebView that loads a local HTML page, and passes data both
 * ways between that page's JavaScript and the QuestionBankViewModel. The page calls back through
 * JsBridge. Its mathjax_done call marks the page ready, and the fragment then builds the question
 * JSON, Base64-encodes it and pushes it into the page's displayQuestions. User actions in the page
 * (choices, bookmarks, typed answers, links) go to the view model on the UI thread. LiveData
 * results come back as javascript: calls, and isCurrentQuestion filters them so only the fragment
 * that owns a question reacts. A layout listener on the window's decor view, attached after a
 * delay, scrolls the questions down when the soft keyboard opens.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pnikosis.materialishprogress.ProgressWheel
import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle
import ixvirio.togyah.app.common.activity.QuestionDoubtActivity
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.concepts.ConceptDisplayImageActivity
import ixvirio.togyah.app.newDesign.errorReport.ErrorReportDialog
import ixvirio.togyah.app.newDesign.errorReport.FeedbackViewModel
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo
import ixvirio.togyah.app.newDesign.videos.models.Thumbnails
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.concepts.ui.ConceptsActivity
import ixvirio.togyah.app.v3.domain.questionBank.model.Playlist
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionData
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionState
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswer
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModel
import ixvirio.togyah.app.widget.DrarorexWebView
import org.json.JSONArray
import org.json.JSONObject
import org.parceler.Parcels
import drarorex.library.base.BaseViewModel
import drarorex.library.utils.LoadState
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.utils.animation.showToast
import java.lang.ref.WeakReference

/**
 * Expects its question in the arguments under "test_question", as newInstance stores it. Without
 * it, currentQuestionId is -1 and isCurrentQuestion rejects every id.
 */
class TestQuestionFragment : ViewModelLayoutFragment<BaseViewModel>() {
    /**
     * Declared lateinit, so it must be assigned before buildQuestionJson runs. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    private var questionData: QuestionData? = null
    /**
     * Set to true only by JsBridge.mathjax_done. displayQuestions5 does nothing until then, so
     * question JSON reaches the page only after the page reports it is ready.
     */
    private var webReady = false
    /**
     * Kept so onDestroyView removes the layout listener from the same view tree it was added to.
     */
    private var decorView: View? = null

    override fun createViewModel(): BaseViewModel {
        // Returns the activity-scoped view model, which the rest of the class casts viewModel back
        // to.
        return questionBankViewModel
    }

    val questionBankViewModel: QuestionBankViewModel
        get() {
            // Every read looks the view model up again with the activity as owner, so fragments in
            // the same activity get one shared instance. Reading it while detached throws.
            val activity = activity ?: throw Exception("Invalid Activity")
            return ViewModelProviders.of(activity, viewModelFactory)[QuestionBankViewModel::class.java]
        }

    private val currentQuestionId: Long
        get() = if (questionData != null) questionData!!.questionId else -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read before the observers are registered, so isCurrentQuestion already
        // sees this fragment's question when the first LiveData value arrives.
        readArguments()
        initView()
        observeViewModel()
    }

    private fun readArguments() {
        if (arguments != null && arguments!!.containsKey("test_question")) {
            // The cast throws ClassCastException if the key holds something other than a
            // QuestionData.
            questionData = arguments?.get("test_question") as QuestionData
        }
    }

    private fun initView() {

        decorView = activity?.window?.decorView
        val webView: DrarorexWebView = requireView().findViewById(R.id.wv_question)
        configureWebView(webView)
        // Attach the keyboard layout listener after a delay
        Handler().postDelayed({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && view != null) {
                decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
            }
        }, 1000)
    }

    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Removed before super.onDestroyView so the listener no longer runs against a fragment
            // without a view.
            decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        super.onDestroyView()
    }

    private fun observeViewModel() {
        val viewModel = viewModel as QuestionBankViewModel
        // Each value is a pair of question id and bookmarked flag. For example, (42, true) becomes
        // javascript:displayBookmarked('42'); when 42 belongs to this fragment.
        viewModel.bookmarkLiveData.observe(viewLifecycleOwner, Observer { boolLiveData ->
            if (!isViewReady()) {
                return@Observer
            }
            if (boolLiveData != null) {
                if (!isCurrentQuestion(boolLiveData.first)) {
                    return@Observer
                }
                val webView: DrarorexWebView = requireView().findViewById(R.id.wv_question)
                if (boolLiveData.second) {
                    webView.loadUrl(String.format("javascript:displayBookmarked('%1\$s');", boolLiveData.first))
                } else {
                    webView.loadUrl(String.format("javascript:displayNonBookmarked('%1\$s');", boolLiveData.first))
                }
            }
        })
        // The pair holds a question id and its RecordAnswer. Only the owning fragment forwards the
        // answer to the page.
        viewModel.answerLiveData.observe(viewLifecycleOwner, Observer { answerLiveData ->
            if (answerLiveData != null && isCurrentQuestion(answerLiveData.first)) {
                sendAnswerResult(answerLiveData.second)
            }
        })
        viewModel.conceptsLiveData.observe(viewLifecycleOwner, Observer { conceptsLiveData ->
            if (conceptsLiveData != null && isCurrentQuestion(conceptsLiveData.first)) {
                val activity = activity
                // activity!! throws if the fragment is detached when concepts arrive.
                ConceptsActivity.startWithJson(WeakReference<Activity>(activity!!), conceptsLiveData.second)
            }
        })
        viewModel.playlistLiveData.observe(viewLifecycleOwner, Observer { playlistLiveData ->
            if (playlistLiveData != null && isCurrentQuestion(playlistLiveData.first)) {
                openPlaylist(playlistLiveData.second)
            }
        })
        // This compares against the fragment's own question id, not isCurrentQuestion. A status
        // for a passage child id therefore hides the loader rather than showing it. Only LOADING
        // for exactly currentQuestionId spins the wheel; any other state or id hides it.
        viewModel.questionStatusLiveData.observe(viewLifecycleOwner, Observer { loadState ->
            if (loadState != null) {
                if (loadState.first == currentQuestionId) {
                    if (loadState.second == LoadState.LOADING) {
                        val wheel: ProgressWheel = requireView().findViewById(R.id.loader_question_bank_question_webview)
                        show(wheel)
                        wheel.spin()
                    } else {
                        requireView().findViewById<ProgressWheel>(R.id.loader_question_bank_question_webview).hide()
                    }
                } else {
                    requireView().findViewById<ProgressWheel>(R.id.loader_question_bank_question_webview).hide()
                }
            }
        })
    }

    private fun sendAnswerResult(answer: RecordAnswer) {
        val webView: DrarorexWebView = requireView().findViewById(R.id.wv_question)
        // Calls onAnswerSubmitted with three arguments: the id of the view model's current
        // question (the text "null" if there is none), the answer JSON and the current question's
        // info JSON. The JSON goes through Utils.encodeBase64 so its quotes are not placed raw
        // inside the single-quoted JS arguments.
        webView.loadUrl("javascript:onAnswerSubmitted('" + (viewModel as QuestionBankViewModel).findCurrentQuestion()
                ?.questionId + "', '" + Utils.encodeBase64(
            Gson().toJson(
                answer
            )
        ) + "', '" + Utils.encodeBase64(Gson().toJson((viewModel as QuestionBankViewModel).currentQuestion?.info)) + "');")
    }

    private fun onFocusResult(hasFocus: Boolean) {
        // Shows the loading layout while true and removes it while false. configureWebView passes
        // true before the page loads, and JsBridge.onQuestionLoad passes false once the page
        // reports the question is drawn.
        val view = view?.findViewById<View>(R.id.layout_loading)
        if (view != null) {
            if (hasFocus) {
                show(view)
            } else {
                remove(view)
            }
        }
    }

    /**
     * Enables JavaScript, exposes JsBridge to the page as window.jsObject, then loads the bundled
     * page. The page drives everything else through its callbacks.
     */
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun configureWebView(wv_question: WebView) {
        onFocusResult(true)
        val settings = wv_question.settings
        settings.javaScriptEnabled = true
        wv_question.addJavascriptInterface(JsBridge(), "jsObject")
        wv_question.loadUrl("file:///android_asset/question_bank_v2.html")
    }

    /**
     * json must already be Base64 text (see sendQuestionJson). After pushing the question, a
     * previously recorded answer on the view model's current question is replayed, so a reloaded
     * question shows its submitted result again.
     */
    fun displayQuestions5(json: String) {
        if (webReady && isViewReady()) {
            val webView: DrarorexWebView? = view?.findViewById(R.id.wv_question)
            webView?.loadUrl("javascript:displayQuestions('$json');")
            val currentQuestion = (viewModel as QuestionBankViewModel).findCurrentQuestion()
            if (currentQuestion != null) {
                val recordedAnswer = currentQuestion.recordAnswer
                if (recordedAnswer != null) {
                    sendAnswerResult(recordedAnswer)
                }
            }
        }
    }

    private fun sendQuestionJson() {
        if (!isViewReady()) {
            return
        }
        // Returns null when the fragment has no question data, in which case nothing is sent.
        val finalString = buildQuestionJson()
        if (finalString != null) {
            // Base64 keeps quotes in the JSON from ending the single-quoted literal in the
            // javascript: URL.
            val encodedBytes = Base64.encodeToString(finalString.toByteArray(), Base64.DEFAULT)
            displayQuestions5(encodedBytes)
        }
    }

    /**
     * Mutates questionData.question before serializing it, so the page gets the live selection
     * state. A submitted question is flagged as already attempted. For a passage, the view model's
     * selected options for the child matching its currentQuestionId are copied onto the matching
     * passage question. For any other style, the top-level selected options are copied. The
     * passage check reads the view model's current question, not this fragment's data.
     */
    private fun buildQuestionJson(): String? {
        val questionData: QuestionData = questionData ?: return null
        val finalArray = JSONArray()
        val viewModel = viewModel as QuestionBankViewModel
        if (viewModel.currentQuestion?.submitState == QuestionState.SUBMITTED) {
            questionData.question?.setAlreadyAttempted(true)
        }
        if (viewModel.currentQuestion?.question?.getQuestionStyle() == "passage") {
            var selectedChoices: ArrayList<Long>? = null
            if (viewModel.currentQuestion?.children != null) {
                val first = viewModel.currentQuestion!!.children?.firstOrNull {
                    it.questionId == viewModel.currentQuestionId
                }
                // Stays null when no child matches, and null is then set as the selection.
                selectedChoices = if (first != null) {
                    first.selectedOptions
                } else null
            }
            val orDefault = questionData.question?.passageQuestions?.firstOrNull {
                it.questionId == viewModel.currentQuestionId
            }
            // If no passage question has the current id, no selection is written.
            orDefault?.setSelectedChoices(selectedChoices)
        } else {
            questionData.question?.setSelectedChoices(viewModel.currentQuestion?.selectedOptions)
        }
        val obj = JSONObject(gson.toJson(questionData.question))
        finalArray.put(obj)
        // Always an array with one element, for example "[{...question fields...}]".
        return finalArray.toString()
    }

    internal inner class JsBridge {
        @JavascriptInterface
        fun markForReview(questionId: Long, isMarked: Boolean) {
            if (activity == null) {
                return
            }
            // Nothing is updated on the UI thread for a review mark
            requireActivity().runOnUiThread { }
        }

        @JavascriptInterface
        fun mathjax_done() {
            // Set before the activity check, so the flag is recorded even if the fragment is
            // detached at that moment.
            webReady = true
            if (activity == null) {
                return
            }
            requireActivity().runOnUiThread { sendQuestionJson() }
        }

        @JavascriptInterface
        fun onQuestionLoad() {
            if (activity == null) {
                return
            }
            requireActivity().runOnUiThread {
                onFocusResult(
                    false
                )
            }
        }

        @JavascriptInterface
        fun onQuestionError() {
            if (context == null) {
                return
            }
            showToast(context!!, "Error loading question")
        }

        @JavascriptInterface
        fun addBookmark(questionId: Long) {
            if (activity == null) {
                return
            }
            requireActivity().runOnUiThread {
                val viewModel = viewModel as QuestionBankViewModel
                viewModel.bookmarkQuestion(questionId, true)
            }
        }

        @JavascriptInterface
        fun removeBookmark(questionId: Long) {
            if (activity == null) {
                return
            }
            requireActivity().runOnUiThread {
                val viewModel = viewModel as QuestionBankViewModel
                viewModel.bookmarkQuestion(questionId, false)
            }
        }

        /**
         * Behaves the same as onChoiceChange: both forward to selectOption.
         */
        @JavascriptInterface
        fun onMatrixChoiceChange(questionId: Long, choiceId: Long, isSelected: Boolean) {
            if (activity == null) {
                return
            }
            requireActivity().runOnUiThread {
                val viewModel = viewModel as QuestionBankViewModel
                viewModel.selectOption(questionId, choiceId, isSelected)
            }
        }

        @JavascriptInterface
        fun onChoiceChange(questionId: Long, choiceId: Long, isSelected: Boolean) {
            if (activity == null) {
                return
            }
            requireActivity().runOnUiThread {
                val viewModel = viewModel as QuestionBankViewModel
                viewModel.selectOption(questionId, choiceId, isSelected)
            }
        }

        @JavascriptInterface
        fun onChangePassageChildQuestion(questionId: Long) {
            if (activity == null) {
                return
            }
            requireActivity().runOnUiThread {
                val viewModel = viewModel as QuestionBankViewModel
                viewModel.setCurrentQuestionId(questionId)
            }
        }

        @JavascriptInterface
        fun onInputValueChange(questionId: Long, value: String) {
            if (activity == null) {
                return
            }
            requireActivity().runOnUiThread {
                val viewModel = viewModel as QuestionBankViewModel
                viewModel.answerSubjective(questionId, value)
            }
        }

        @JavascriptInterface
        fun addFeedback(questionId: Long) {
            showErrorReport(questionId)
        }

        @JavascriptInterface
        fun showConcepts(questionId: String) {
            val viewModel = viewModel as QuestionBankViewModel
            viewModel.loadConcepts(questionId.toLongOrNull())
        }

        @JavascriptInterface
        fun showLectures(questionId: String) {
            val viewModel = viewModel as QuestionBankViewModel
            viewModel.loadPlaylist(questionId.toLongOrNull())
        }

        @JavascriptInterface
        fun askDoubt(questionId: String) {
            openDoubt(questionId)
        }

        @JavascriptInterface
        fun showToast(message: String) {
            if (context == null) {
                return
            }
            showToast(context!!, message)
        }

        @JavascriptInterface
        fun displayImage(url: String) {
            if (!TextUtils.isEmpty(url)) {
                ConceptDisplayImageActivity.start(WeakReference(activity), url)
            }
        }

        @JavascriptInterface
        fun showNotebooks(questionId: String, isSubjective: Boolean) {
            showNotebookSheet(questionId, isSubjective)
        }
    }

    /**
     * For a non-passage question, only the fragment's own id matches. For a passage, the id must
     * belong to one of questionData.children. For example, with children 11 and 12, id 12 is
     * accepted, while the passage's own id is rejected unless it also appears as a child.
     */
    private fun isCurrentQuestion(questionId: Long): Boolean {
        val questionData = questionData ?: return false
        if (questionData.question?.getQuestionStyle() != "passage") {
            if (questionId != currentQuestionId) {
                return false
            }
        } else {
            val optional = questionData.children?.firstOrNull { it.questionId == questionId }
            if (optional == null) {
                return false
            }
        }
        return true
    }

    /**
     * Starts the doubt screen with the id as a Long under "question_id" and the view model's title
     * under "source".
     */
    private fun openDoubt(questionId: String) {
        val intent = Intent(activity, QuestionDoubtActivity::class.java)
        intent.putExtra("question_id", questionId.toLong())
        intent.putExtra(
            "source",
            (viewModel as QuestionBankViewModel).title
        )
        startActivity(intent)
    }

    private fun showErrorReport(questionId: Long) {
        // Uses the child fragment manager, so the dialog belongs to this fragment. The id is
        // passed as a string under "object_id".
        val ft = childFragmentManager.beginTransaction()
        val b = Bundle()
        b.putString("feedback_source", FeedbackViewModel.ContentType.QUESTION_BANK.value)
        b.putString("feedback_feature", FeedbackViewModel.FeatureType.QUESTION_BANK.value)
        b.putString("object_id", java.lang.Long.toString(questionId))
        val dialog = ErrorReportDialog.newInstance(b)
        dialog.isCancelable = true
        dialog.show(ft, ErrorReportDialog::class.java.simpleName)
    }

    /**
     * Builds a list whose index 0 is a PlaylistTitle header and whose later entries are the
     * videos, then starts the player at index 1. It therefore needs at least one video; an empty
     * list throws IndexOutOfBoundsException at vidArray[1].
     */
    private fun openPlaylist(playlist: Playlist) {
        val playlistId = 0
        val vidArray = ArrayList<Any>()
        // A missing video count falls back to 1.
        vidArray.add(PlaylistTitle(playlist.title, "", playlist.nVideos ?: 1, ""))
        val videoList: List<Video> =
            playlist.videos.mapIndexed { i, it ->
                val video2: Video = Video()
                // Sequence numbers follow list order from 0. Every video gets playlist id 0, and a
                // missing video id becomes 0.
                video2.setSequenceNumber(i)
                video2.setChapterName((viewModel as QuestionBankViewModel).questionBankIntent?.chapterName)
                video2.setPlaylistTitle(playlist.title)
                video2.setChapterId((viewModel as QuestionBankViewModel).questionBankIntent?.chapterId ?: 0)
                video2.setPlaylistId(playlistId)
                video2.setDefaultLanguage(it.defaultLanguage)
                video2.setLanguage(it.language)
                video2.setTitle(it.title)
                video2.setId(it.videoId ?: 0)
                video2.setYoutubeId(it.youtubeId)
                val thumbnails = Thumbnails()
                thumbnails.set120(it.thumbnails.thumbnail120)
                thumbnails.set240(it.thumbnails.thumbnail240)
                thumbnails.set360(it.thumbnails.thumbnail360)
                // The thumbnail's plain url fills the 640 slot.
                thumbnails.set640(it.thumbnails.url)
                video2.setThumbnails(thumbnails)
                video2.setLanguages(it.languageVideos?.map { languageVideo ->
                    val l = LanguageSpecificVideo()
                    l.setDuration(languageVideo.duration)
                    l.setLanguageAbbreviation(languageVideo.languageAbbr)
                    l.setLanguage(languageVideo.language)
                    l.setYoutubeId(languageVideo.youtubeId)
                    l.setId(languageVideo.videoId.toString())
                    l.setSourceUrls(languageVideo.sourceUrls)
                    l.setSubtitle(languageVideo.subtitle)
                    l
                })
                video2
            }
        vidArray.addAll(videoList)
        // The model carries class, subject and chapter slugs from the view model's intent, the
        // first video as the starting one, the full video list and a starting value of 0.
        val videoModel = VideoPlayingModel(
            (viewModel as QuestionBankViewModel).questionBankIntent?.klass,
            (viewModel as QuestionBankViewModel).questionBankIntent?.subjectSlug,
            (viewModel as QuestionBankViewModel).questionBankIntent?.chapterSlug,
            vidArray[1] as Video,
            videoList,
            0
        )
        val intent = Intent(activity, VideoPlayingActivity::class.java)
        intent.putExtra("activity_source", "question_bank")
        // Parcels.wrap makes the model Parcelable so it can travel as an extra.
        intent.putExtra("youtube_view_model", Parcels.wrap(videoModel))
        startActivity(intent)
    }

    fun showNotebookSheet(questionId: String, isSubjective: Boolean) {
        // Adds the question with note type "question". activity!! throws if the fragment is
        // detached.
        val sheet = AddToNotebookSheet()
        sheet.setNoteType("question", questionId)
        sheet.show(activity!!.supportFragmentManager, "")
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_test_question
    }

    override fun getScreenName(): String {
        return "test_tool_activity"
    }

    // Scrolls the questions to the bottom when the soft keyboard takes more than 15% of the screen
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        decorView?.getWindowVisibleDisplayFrame(r)
        val screenHeight = decorView?.context?.resources?.displayMetrics?.heightPixels ?: 0
        // Treats whatever lies below the visible frame as keyboard. For example, with a 2000 px
        // screen and a visible bottom of 1400, 600 > 300 and the list scrolls. With a visible
        // bottom of 1900, 100 < 300 and nothing happens.
        val keypadHeight = screenHeight - r.bottom
        // A zero height means the metrics could not be read, so no decision is made.
        if (screenHeight != 0) {
            if (keypadHeight.toDouble() > screenHeight * 0.15) {
                val nsv: NestedScrollView? = view?.findViewById(R.id.nsv_questions)
                if (nsv != null) {
                    nsv.smoothScrollTo(0, nsv.bottom)
                }
            }
        }
    }

    companion object Factory {
        /**
         * Stores the question under "test_question", the key readArguments reads in onViewCreated.
         */
        fun newInstance(question: QuestionData): TestQuestionFragment {
            val testQuestionFragment = TestQuestionFragment()
            val bundle = Bundle()
            bundle.putParcelable("test_question", question)
            testQuestionFragment.arguments = bundle
            return testQuestionFragment
        }
    }
}
