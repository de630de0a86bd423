/*
 * Shows a test's questions in two switchable views: a local HTML page in a WebView and a
 * RecyclerView grid of question numbers. onViewCreated takes the palette from the activity-scoped
 * TestToolViewModel, fills the count labels and sets up both views. When the page calls
 * mathjax_done through JsBridge, the section list is sent to it as Gson JSON in Base64. A tap in
 * either view goes to viewModel.selectQuestionById. A throttled toggle button swaps which view is
 * visible, and gridMode records the current state.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.domain.tests.models.QuestionInfoGridModel
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModel
import ixvirio.togyah.app.v3.tests.ui.adapters.QuestionNumberAdapter
import drarorex.library.TextView.TextViewPlus
import ixvirio.togyah.app.widget.DrarorexWebView
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.base.BaseViewModel
import drarorex.library.ui.base.ItemClickListener
import drarorex.library.utils.animation.dpToPx
import drarorex.library.utils.animation.getScreenWidth
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import java.util.concurrent.TimeUnit

@EvdezoInclude
class QuestionListFragment : ViewModelLayoutFragment<TestToolViewModel>() {

    /**
     * Must be assigned before renderQuestions runs, since that is the only place it is used.
     */
    lateinit var gson: Gson

    override fun getScreenName() = "test_tool_activity"

    /**
     * The name depends on gridMode, which setupQuestionList sets to false and each accepted toggle
     * click inverts.
     */
    override fun getTrackingName(): String = if (!gridMode) "tests_test_tool_questiongrid_screen" else "tests_test_tool_questionlist_screen"

    override fun getLayoutResId(): Int = R.layout.fragment_question_list

    override fun createViewModel(): TestToolViewModel {
        return activityViewModel
    }

    /**
     * Every call asks ViewModelProviders for the activity's TestToolViewModel, so this fragment
     * shares one instance with the host activity; it throws if the fragment is not attached.
     */
    val activityViewModel: TestToolViewModel
        get() {
            if (activity != null) return ViewModelProviders.of(activity!!).get(TestToolViewModel::class.java) else throw Exception("Invalid Activity")
        }

    private var questions = ArrayList<QuestionInfoGridModel>()
    private var questionNumbersAdapter: QuestionNumberAdapter? = null
    var gridMode = false
    val spanCount = 5
    private var mathJaxDone = false

    companion object {
        fun create(): QuestionListFragment {
            return QuestionListFragment()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView(webView: WebView) {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.addJavascriptInterface(JsBridge(), "jsObject")
        webView.loadUrl("file:///android_asset/questionsList.html")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The palette must be built before setupQuestionList submits it to the adapter, and the
        // counters are reset before the count labels are read.
        questions = viewModel.buildQuestionPalette()
        viewModel.resetCounters()
        setupQuestionList()
        setupLayoutToggle()
    }

    private fun setupQuestionList() {
        gridMode = false
        setupWebView(requireView().findViewById(R.id.wv_question_list))
        requireView().findViewById<TextViewPlus>(R.id.tv_test_name).text = viewModel.getIntentData()?.testName
        requireView().findViewById<TextViewPlus>(R.id.tv_attempt_count).text = viewModel.getAnsweredCount().toString()
        requireView().findViewById<TextViewPlus>(R.id.tv_skip_count).text = viewModel.getSkippedCount().toString()
        requireView().findViewById<TextViewPlus>(R.id.tv_revise_later_count).text = viewModel.getReviseLaterCount().toString()
        requireView().findViewById<TextViewPlus>(R.id.tv_not_attempt_count).text = viewModel.getUnattemptedCount().toString()

        questionNumbersAdapter = QuestionNumberAdapter(object : ItemClickListener<QuestionInfoGridModel> {
            override fun onItemClick(position: Int, data: QuestionInfoGridModel) {
                // Section header rows ignore taps, so only real questions reach the view model.
                if (data.isSectionHeader) return
                viewModel.selectQuestionById(data.questionId)
            }
        })
        val context = context
        // Without a context the grid gets no layout manager, adapter or data.
        if (context != null) {
            val layoutManager = GridLayoutManager(activity, spanCount)
            // Section headers fill a whole row of five cells and each question fills one cell, so
            // a header always begins a new row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (isQuestionAnswered(position)) {
                        spanCount
                    } else 1
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rl_question_numbers)?.layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.rl_question_numbers)?.adapter = questionNumbersAdapter
            // The grid width is the screen width minus 40dp. The item height is 9/161 of that
            // width, so a width of 1610px gives an item height of 90.
            val gridViewWidth = getScreenWidth(context) - dpToPx(context, 40.toFloat())
            val itemHeight = 9 * gridViewWidth / 161.0f
            val gridWidth = gridViewWidth.toFloat()
            val lefts = ArrayList<Pair<Float, Float>>()

            // Offset pairs for each of the five grid columns
            val itemWidth = gridWidth / spanCount - (gridWidth - 4 * itemHeight) / spanCount
            lefts.add(Pair(.0f, itemWidth))
            for (i in 1 until 5) {
                // Each pair adds up to itemWidth, and the first value grows by itemHeight minus
                // itemWidth per column. With 90 and 72 the pairs are (0,72), (18,54), (36,36),
                // (54,18) and (72,0).
                lefts.add(Pair(itemHeight - lefts[i - 1].second, itemWidth - (itemHeight - lefts[i - 1].second)))
            }
            questionNumbersAdapter?.submitList(questions, spanCount, lefts)
        }
    }

    /**
     * This returns isSectionHeader, not answer state. The position indexes questions directly, so
     * it must match the list given to the adapter.
     */
    fun isQuestionAnswered(position: Int): Boolean {
        return questions[position].isSectionHeader
    }

    private fun setupLayoutToggle() {
        // throttleFirst drops clicks that come within 500ms of the last accepted one. The
        // subscription goes into disposables, and errors are logged with Timber.
        val subscription = com.jakewharton.rxbinding2.view.RxView.clicks(requireView().findViewById<AppCompatImageView>(R.id.iv_layout_change_indicator))
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({
                    if (!isViewReady()) return@subscribe
                    // In grid mode the WebView's scroll container is removed and the number grid
                    // is shown. Otherwise the reverse happens, and the icon is changed to match.
                    if (gridMode) {
                        requireView().findViewById<NestedScrollView>(R.id.nsv_qs_wv)?.remove()
                        requireView().findViewById<RecyclerView>(R.id.rl_question_numbers)?.show()
                        requireView().findViewById<AppCompatImageView>(R.id.iv_layout_change_indicator).setImageDrawable(ContextCompat
                                .getDrawable(activity!!, R.drawable.ic_question_list_list))
                    } else {
                        requireView().findViewById<NestedScrollView>(R.id.nsv_qs_wv)?.show()
                        requireView().findViewById<RecyclerView>(R.id.rl_question_numbers)?.remove()
                        requireView().findViewById<AppCompatImageView>(R.id.iv_layout_change_indicator).setImageDrawable(ContextCompat
                                .getDrawable(activity!!, R.drawable.ic_question_list_grid))
                    }
                    gridMode = !gridMode
                }, { timber.log.Timber.e(it) })
        disposables?.add(subscription)
    }

    private fun renderQuestions() {
        if (!isViewReady()) return
        // JSON is encoded as UTF-8, then as Base64 with NO_WRAP. The result has no quotes or line
        // breaks, so it can sit inside the single-quoted JavaScript argument.
        val base64 = Base64.encodeToString(gson.toJson(viewModel.buildSectionList()).toByteArray(kotlin.text.Charsets.UTF_8), Base64.NO_WRAP)
        view?.findViewById<DrarorexWebView>(R.id.wv_question_list)?.loadUrl("javascript:displayQuestions('${base64}');")
    }

    /**
     * The WebView calls these methods off the UI thread, so each one posts its view work with
     * runOnUiThread. If the fragment has no activity, the work is dropped.
     */
    private inner class JsBridge {
        @JavascriptInterface
        fun onSelectQuestion(questionId: Long) {
            activity?.runOnUiThread {
                viewModel.selectQuestionById(questionId)
            }
        }

        @JavascriptInterface
        fun mathjax_done() {
            // The flag is set on the bridge thread, before the render is posted.
            this@QuestionListFragment.mathJaxDone = true
            activity?.runOnUiThread {
                // The page is filled only after it reports that MathJax has finished, and the
                // isViewReady check skips the render if the view has gone.
                renderQuestions()
            }
        }
    }
}
