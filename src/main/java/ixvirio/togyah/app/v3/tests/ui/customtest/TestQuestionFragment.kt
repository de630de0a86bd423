/*
 * Shows one test question in a WebView that loads a bundled HTML page, and passes the page's
 * answer, bookmark and review events to an activity-scoped TestToolViewModel through a JavaScript
 * bridge. The question comes in as a parcelable argument. Once the page reports that MathJax is
 * done, the question and its customAttempt are turned into JSON, Base64-encoded and passed to the
 * page's displayQuestion. LiveData updates from the view model reach the page only when their id
 * matches this question, and scroll events reload the question from the view model's map. A layout
 * listener on the window decor view scrolls the container to the bottom when the visible frame
 * shrinks by more than 15% of the screen.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest

import android.annotation.SuppressLint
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.concepts.ConceptDisplayImageActivity
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.data.tests.models.QuestionSequence
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModel
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.fragment_test_question.*
import org.json.JSONArray
import org.json.JSONObject
import drarorex.library.base.BaseViewModel

class TestQuestionFragment : ViewModelLayoutFragment<BaseViewModel>() {

    /**
     * Comes from the arguments and is replaced on each handled scroll event. While it is null,
     * nothing is sent to the page.
     */
    private var question: QuestionSequence? = null
    /**
     * Set by the page's mathjax_done call. Until then displayQuestion3 does nothing and scroll
     * events are ignored.
     */
    private var mathJaxDone = false

    /**
     * Captured in setupViews. The layout listener measures against it, and onDestroyView detaches
     * the listener from it.
     */
    private var decorView : View? = null
    /**
     * Must be assigned before buildAttemptJson runs, because reading an unassigned lateinit
     * throws.
     */
    lateinit var gson : Gson

    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            val r = Rect()
            decorView?.getWindowVisibleDisplayFrame(r)
            val screenHeight = decorView?.context?.resources?.displayMetrics?.heightPixels ?: 0
            // Example: with a 2000 px screen and a visible bottom of 1400, the difference is 600.
            // That is above 300 (15%), so the container scrolls to its bottom.
            val heightDiff = screenHeight - r.bottom
            // The height falls back to 0 when the decor view or its metrics are unavailable, and
            // the check is then skipped.
            if (screenHeight != 0) {
                // if more than 15% of the screen, its probably a keyboard...
                if (heightDiff > screenHeight * 0.15) {
                    if(nsv_questions!=null)
                        nsv_questions.smoothScrollTo(0, nsv_questions.bottom)

                }
            }
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_test_question
    }

    override fun createViewModel(): BaseViewModel? {
        // The view model comes from the activity scope, so fragments in the same activity share
        // one view model.
        return findViewModel()
    }


    override fun getScreenName(): String {
        return "test_tool_activity"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument must be read first, because the observers compare incoming ids with this
        // question's id.
        readQuestionArgument()
        setupViews()
        observeViewModel()
    }


    /**
     * Throws when the fragment has no activity, since there is no scope to fetch the view model
     * from.
     */
    fun findViewModel(): TestToolViewModel {
        (activity)?.run {
            val viewModel: TestToolViewModel? = ViewModelProviders.of(this)
                .get(TestToolViewModel::class.java)
            viewModel?.run {
                return viewModel
            }
        }
        throw Exception("Invalid Activity")
    }

    private fun readQuestionArgument() {
        arguments?.run {
            if (containsKey("test_question")) {
                // The cast throws if the key holds another type. create always stores a
                // QuestionSequence here.
                question = get("test_question") as QuestionSequence
            }
        }
    }

    private fun setupViews() {
        decorView = activity?.window?.decorView
        configureWebView(wv_question)
        // The listener is attached one second later, on the current thread's looper. The view
        // check skips attaching if the view was destroyed meanwhile.
        Handler().postDelayed({
            if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decorView?.run {
                    viewTreeObserver?.run {
                        addOnGlobalLayoutListener(layoutListener)
                    }
                }
            }
        },1000)

    }

    private fun observeViewModel() {
        (viewModel as TestToolViewModel).bookmarkStatus.observe(viewLifecycleOwner, Observer { pair ->
            if(!isViewReady())
                return@Observer
            pair?.run {
                question?.run {
                    val questionId = question?.id
                    // Updates for other questions are ignored, because every fragment observes the
                    // same LiveData.
                    if (pair.first == questionId) {
                        // The boolean is inserted unquoted, so the page receives a JavaScript true
                        // or false.
                        val url = "javascript:markedForReview('${pair.first}', ${pair.second});"
                        wv_question.loadUrl(url)
                    }
                }
            }
        })

        (viewModel as TestToolViewModel).markedStatus.observe(viewLifecycleOwner, Observer { pair ->
            if(!isViewReady())
                return@Observer
            pair?.run {
                question?.run {
                    val questionId = question?.id
                    if (pair.first == questionId) {
                        if(pair.second){
                            wv_question.loadUrl(
                                String.format("javascript:displayBookmarked('%1\$s');", pair.first)
                            )
                        }
                        else{
                            wv_question.loadUrl(
                                String.format("javascript:displayNonBookmarked('%1\$s');", pair.first)
                            )
                        }
                    }
                }
            }
        })

        (viewModel as TestToolViewModel).scrollEvent.observe(viewLifecycleOwner, Observer {
            it?.run {
                // The question is refreshed by its current id. If the map has no entry, question
                // becomes null and sendAttempt sends nothing.
                if (mathJaxDone){
                    question = (viewModel as TestToolViewModel).questionSequenceMap[question?.id]
                    sendAttempt()
                }
            }
        })

    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        // The page reaches the JsBridge methods through the name jsObject.
        webView.addJavascriptInterface(JsBridge(), "jsObject")
        webView.loadUrl("file:///android_asset/test_series.html")
    }

    /**
     * Methods marked JavascriptInterface run on a WebView thread rather than the main thread, so
     * each view model call is posted with runOnUiThread.
     */
    private inner class JsBridge internal constructor() {

        @JavascriptInterface
        fun markForReview(questionId: Long, marked: Boolean) {
            activity?.runOnUiThread { (viewModel as TestToolViewModel).markForReview(questionId, marked) }
        }

        @JavascriptInterface
        fun mathjax_done() {
            // The flag is set on the bridge thread before the first render is posted to the UI
            // thread.
            mathJaxDone = true
            activity?.runOnUiThread {
                sendAttempt()
            }
        }

        @JavascriptInterface
        fun addBookmark(questionId: Long) {
            activity?.runOnUiThread { (viewModel as TestToolViewModel).bookmarkQuestion(questionId, true) }
        }

        @JavascriptInterface
        fun removeBookmark(questionId: Long) {
            activity?.runOnUiThread { (viewModel as TestToolViewModel).bookmarkQuestion(questionId, false) }
        }

        @JavascriptInterface
        fun onMatrixChoiceChange(questionId: Long, choiceId: Long, selected: Boolean) {
            // Matrix choices and single choices both go through toggleOption with the same
            // arguments.
            activity?.runOnUiThread { (viewModel as TestToolViewModel).toggleOption(questionId, choiceId, selected) }
        }


        @JavascriptInterface
        fun onChoiceChange(questionId: Long, choiceId: Long, selected: Boolean) {
            activity?.runOnUiThread { (viewModel as TestToolViewModel).toggleOption(questionId, choiceId, selected) }
        }

        @JavascriptInterface
        fun onInputValueChange(questionId: Long, value: String) {
            activity?.runOnUiThread { (viewModel as TestToolViewModel).setAnswerText(questionId, value) }
        }

        @JavascriptInterface
        fun displayImage(url: String) {
            // Empty URLs are dropped, so no image screen opens for them.
            if (!TextUtils.isEmpty(url)) {
                ConceptDisplayImageActivity.start(WeakReference(activity), url)
            }
        }

    }

    private fun sendAttempt() {
        if(!isViewReady())
            return

        // Base64 keeps the JSON's quote characters out of the single-quoted JavaScript string
        // built in displayQuestion3.
        buildAttemptJson()?.run {
            val data = this.toByteArray(Charsets.UTF_8)
            val base64 = Base64.encodeToString(data, 0)

            // reviewLater is false here, so hideReviewLater is never sent from this path.
            displayQuestion3(base64,false,question!!.question!!.id!!)
        }
    }

    /**
     * Serialises the question with Gson and re-parses it as a JSONObject to add is_marked and
     * selected_choices. When there is no attempt, is_marked is left out, because JSONObject.put
     * with a null value removes the key. An attempt with no choices but an answer of "42" yields
     * ["42"]. Otherwise the array holds the chosen ids, or is empty.
     */
    private fun buildAttemptJson(): String? {
        question?.run {
            val gson1 = gson.toJson(question)
            val jsonObject = JSONObject(gson1)
            val selectedChoices = JSONArray()
            jsonObject.put("is_marked", customAttempt?.markedForReview)
            customAttempt?.also {
                if (customAttempt!!.selectedChoices.isNullOrEmpty() && !customAttempt!!.answer.isNullOrEmpty()) {
                    selectedChoices.put(customAttempt!!.answer)
                    jsonObject.put("selected_choices", selectedChoices)
                    // Returning early keeps the typed answer from being mixed with choice ids.
                    return jsonObject.toString()
                }
            }

            customAttempt?.run {
                // the attempt's chosen option ids
                this.selectedChoices?.also { list ->
                    list.forEach { selectedChoices.put(it) }
                }
            }
            jsonObject.put("selected_choices", selectedChoices)
            return jsonObject.toString()
        }
        return null
    }

    /**
     * Does nothing until MathJax has finished and the view is ready. After drawing, it resets the
     * container to the top so each question starts unscrolled.
     */
    fun displayQuestion3(questionJson: String, reviewLater: Boolean, id :Long) {
        if (mathJaxDone && isViewReady()){
            val url = "javascript:displayQuestion('$questionJson');"
            wv_question?.run {
                loadUrl(url)
            }

            if(reviewLater)
                wv_question
                    .loadUrl("javascript:hideReviewLater($id)")

            nsv_questions.scrollTo(0, 0)

        }
    }


    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Removing the listener stops the decor view from calling into this fragment's views
            // after they are destroyed.
            decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
        super.onDestroyView()
    }


    companion object Factory {
        fun create(question: QuestionSequence): TestQuestionFragment {
            val fragment = TestQuestionFragment()
            val args = Bundle()
            // Stored under the key that readQuestionArgument reads back.
            args.putParcelable("test_question", question)
            fragment.arguments = args
            return fragment
        }
    }
}
