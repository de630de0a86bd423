/*
 * Shows the question bank's current page either as an HTML list rendered in a WebView or as a
 * RecyclerView number grid, with a toggle button switching between the two. The view model is
 * scoped to the activity, and this fragment drives it through page requests, filter changes and
 * question scrolls. After the view is created, the fragment requests the stored page, builds the
 * adapter and page buttons, then observes the view model's LiveData. A new WebView list reloads a
 * local HTML asset, and the questions are injected only when the page's JavaScript calls
 * mathjax_done. Page data fills the grid, and loading states lock the layout and filter buttons.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.domain.questionBank.model.Filter
import ixvirio.togyah.app.v3.domain.tests.models.PaginatedQuestionInfoGridModel
import ixvirio.togyah.app.v3.domain.tests.models.PaginatedQuestionSectionModel
import ixvirio.togyah.app.v3.domain.tests.models.QuestionInfoGridModel
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModel
import ixvirio.togyah.app.v3.tests.ui.adapters.QuestionNumberAdapter
import drarorex.library.TextView.TextViewPlus
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_questions_overview.*
import app.log.Timber
import drarorex.library.base.BaseViewModel
import drarorex.library.ui.base.ItemClickListener
import drarorex.library.utils.LoadState
import drarorex.library.utils.animation.dpToPx
import drarorex.library.utils.animation.getScreenWidth
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.utils.animation.showToast

class QuestionsOverviewFragment : ViewModelLayoutFragment<QuestionBankViewModel>(), FilterView {

    /**
     * One-based page shown in the indicator. goToPage and the page buttons keep it in step with
     * the view model.
     */
    private var currentPage = 1

    /**
     * Span count of the grid. Section headers span all of these columns.
     */
    var columnCount = 5
        private set

    private var adapter: QuestionNumberAdapter? = null

    /**
     * When true, the WebView is shown and the RecyclerView removed; when false, the reverse. It
     * also selects the tracking name.
     */
    private var gridLayout: Boolean = true

    /**
     * setupWebView resets this and mathjax_done sets it. Non-loading states hide the spinner only
     * once it is true.
     */
    private var webViewLoaded: Boolean = false

    /**
     * Held separately so onFocusResult can dispose the old subscription before subscribing again,
     * rather than stacking handlers every time loading ends.
     */
    private var layoutChangeClicks: Disposable? = null

    private var filterClicks: Disposable? = null

    @Inject
    lateinit var gson: Gson

    override fun createViewModel(): QuestionBankViewModel {
        return obtainViewModel()
    }

    /**
     * Scoped to the activity, so the fragment shares the view model with the activity. Throws if
     * the fragment is not attached.
     */
    fun obtainViewModel(): QuestionBankViewModel = getActivity()?.let {
        ViewModelProviders.of(it, viewModelFactory).get(QuestionBankViewModel::class.java)
    } ?: throw Exception("Invalid Activity")

    override fun getLayoutResId(): Int =
        R.layout.fragment_questions_overview

    override fun getScreenName(): String =
        "test_tool_activity"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        observeViewModel()
    }

    /**
     * observeViewModel runs after this, so the adapter already exists by the time any page
     * LiveData reaches onPageLoaded.
     */
    private fun setupViewModel() {
        viewModel.countSubmitted()
        viewModel.goToPage(viewModel.pageNumber)
        setupPagination()
    }

    /**
     * Refreshes the submitted/total counter, layout and page indicator whenever the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        updateAttemptCount()
    }

    /**
     * Exposes JsInterface to the page under the name jsObject. The spinner stays visible until
     * mathjax_done marks the page ready.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(JsInterface(), "jsObject")
        webViewLoaded = false
        webView.loadUrl("file:///android_asset/questionsList.html")
        loader_question_bank_question_list.show()
        loader_question_bank_question_list.spin()
    }

    private fun setupPagination() {
        adapter = QuestionNumberAdapter(object : ItemClickListener<QuestionInfoGridModel> {
            override fun onItemClick(position: Int, data: QuestionInfoGridModel) {
                // Taps on section headers do nothing; only question cells scroll.
                if (!data.isSectionHeader)
                    viewModel.scrollToQuestion(data.questionId)
            }
        })
        updateAttemptCount()
        // Page buttons accept one click per second. goToPage returning false means no further
        // page: on page 3 of 3, a request for page 4 fails, a toast appears and currentPage stays
        // 3.
        disposables?.add(
                RxView.clicks(iv_question_list_page_next)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe({
                            if (!viewModel.goToPage(currentPage + 1)) {
                                activity?.showToast("No more pages to load")
                            } else {
                                currentPage++
                                updatePageIndicator()
                            }
                        }, NextPageErrorConsumer)
        )
        disposables?.add(
                RxView.clicks(iv_question_list_page_previous)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe({
                            // Stops at page 1. The pre-decrement sends the new value, so from page
                            // 2 the request is for page 1.
                            if (currentPage > 1) {
                                viewModel.goToPage(--currentPage)
                                updatePageIndicator()
                            }
                        }, PreviousPageErrorConsumer)
        )
    }

    private fun updateAttemptCount() {
        viewModel.countSubmitted()
        // Renders, for example, "7/40". It also reapplies the current layout and indicator, which
        // is why so many observers call this method.
        tv_attempt_count_title.text = viewModel.submittedCount.toString() + "/" + viewModel.totalCount.toString()
        applyLayout(gridLayout)
        updatePageIndicator()
    }

    private fun updatePageIndicator() {
        val totalPageNumber = viewModel.getPageTotal()
        val pageIndicatorText = "Page " + currentPage + "/" + totalPageNumber
        tv_question_list_page_number.text = pageIndicatorText
        // Both arrows are reset to full opacity first, so an arrow dimmed earlier recovers. On a
        // one-page set, both arrows end up at half opacity.
        iv_question_list_page_previous.alpha = 1f
        iv_question_list_page_next.alpha = 1f
        if (currentPage <= 1) {
            iv_question_list_page_previous.alpha = .5f
        }
        if (currentPage == totalPageNumber) {
            iv_question_list_page_next.alpha = .5f
        }
    }

    /**
     * Rebuilds the layout manager on every page load and passes the adapter five width pairs.
     */
    private fun setupNumberGrid(context: Context, questionList: MutableList<QuestionInfoGridModel>) {
        val gridLayoutManager = GridLayoutManager(activity, columnCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isFullWidthItem(position, questionList)) { columnCount } else 1 // span full width for sections else 1 = single column
            }
        }
        rl_question_numbers?.layoutManager = gridLayoutManager
        rl_question_numbers?.adapter = adapter
        // Worked example: with availableWidth 1610, the base value is 1610*9/161 = 90 and
        // columnWidth = 322 - 250 = 72. The pairs are (0,72), (18,54), (36,36), (54,18) and
        // (72,0). Each pair sums to columnWidth. The count of five does not follow columnCount.
        val availableWidth: Int = context.getScreenWidth() - context.dpToPx(40f)
        val calculatedViewHeightFortyPercentItem = availableWidth * 9 / 161f
        val calculetedViewWidthPercentage = availableWidth.toFloat()
        val percentageArray = arrayListOf<Pair<Float, Float>>()
        val columnWidth = (calculetedViewWidthPercentage / 5) - ((calculetedViewWidthPercentage - 4 * calculatedViewHeightFortyPercentItem) / 5)
        percentageArray.add(Pair(0f, columnWidth))
        for (i in 1..4) {
            val width = calculatedViewHeightFortyPercentItem - (percentageArray[i - 1].second)
            percentageArray.add(Pair(width, columnWidth - width))
        }
        adapter?.submitList(questionList, columnCount, percentageArray)
    }

    private fun observeViewModel() {
        // Wires the layout and filter buttons before any loading state arrives. Loading and page
        // status share one handler.
        onFocusResult(true)
        viewModel.webviewListLiveData.observe(viewLifecycleOwner, Observer {
            onQuestionsLoaded(it)
        })

        viewModel.pageSetLiveData.observe(viewLifecycleOwner, Observer {
            onPageLoaded(it)
        })

        viewModel.loadingLiveData.observe(viewLifecycleOwner, createLoadingObserver())
        viewModel.pageStatusLiveData.observe(viewLifecycleOwner, createLoadingObserver())
    }

    /**
     * function will disable all the filters options if the [state] is [false]
     */
    private fun onFocusResult(state: Boolean) {
        if (state) {
            iv_layout_change_indicator.isClickable = true
            iv_question_filter.isClickable = true
            // Disposed before resubscribing so that repeated calls with true leave exactly one
            // live subscription.
            layoutChangeClicks?.dispose()
            layoutChangeClicks =
                    RxView.clicks(iv_layout_change_indicator)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe({
                                // Ignores taps made while the base fragment reports the view as
                                // not ready.
                                if (!isViewReady()) {
                                    return@subscribe
                                }
                                toggleLayout()
                            }, LayoutChangeErrorConsumer)
            filterClicks?.dispose()
            filterClicks =
                    RxView.clicks(iv_question_filter)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe({
                                showFilterDialog()
                            }, FilterErrorConsumer)

        } else {
            iv_layout_change_indicator.isClickable = false
            iv_question_filter.isClickable = false
        }
        // Visibility of the filter icon does not depend on state: the icon is hidden whenever the
        // view model has no filters.
        if (viewModel.filters.isEmpty()) {
            iv_question_filter.hide()
        } else {
            iv_question_filter.show()
        }
    }

    private fun onQuestionsLoaded(questionSection: PaginatedQuestionSectionModel?) {
        // Every new list reloads the HTML from scratch and clears webViewLoaded. A null section
        // still reloads the page but leaves currentPage alone.
        setupWebView(wv_question_list)
        updateAttemptCount()
        questionSection?.let {
            goToPage(it.pageNumber)
        }
    }

    /**
     * RxJava passes a Throwable to the error callback, so the cast holds. This consumer logs
     * through Timber; the other consumers print the stack trace.
     */
    private object LayoutChangeErrorConsumer : Consumer<Any> {
        override fun accept(p0: Any) {
            logError(p0 as Throwable)
        }

        private fun logError(throwable: Throwable) {
            Timber.error(throwable)
        }
    }

    private object FilterErrorConsumer : Consumer<Any> {
        override fun accept(p0: Any) {
            printError(p0 as Throwable)
        }

        private fun printError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object NextPageErrorConsumer : Consumer<Any> {
        override fun accept(p0: Any) {
            printError(p0 as Throwable)
        }

        private fun printError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object PreviousPageErrorConsumer : Consumer<Any> {
        override fun accept(p0: Any) {
            printError(p0 as Throwable)
        }

        private fun printError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object ResetFilterErrorConsumer : Consumer<Any> {
        override fun accept(p0: Any) {
            printError(p0 as Throwable)
        }

        private fun printError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Syncs only the local page and indicator; it does not ask the view model to load anything.
     */
    private fun goToPage(pageNumber: Int) {
        currentPage = pageNumber
        updatePageIndicator()
    }

    /**
     * A null page is ignored. An empty page shows the no-match view and leaves the grid as it was.
     * A non-empty page rebuilds the grid and syncs the indicator.
     */
    private fun onPageLoaded(page: PaginatedQuestionInfoGridModel?) {
        page?.let {
            updateAttemptCount()
            if (page.questionInfoGridList.size > 0) {
                hideNoMatchingQuestions()
                context?.let { it1 -> setupNumberGrid(it1, page.questionInfoGridList) }
                goToPage(page.pageNumber)
            } else {
                showNoMatchingQuestions()
            }
        }
    }

    private fun createLoadingObserver(): Observer<LoadState> {
        return Observer { onLoadingStateChanged(it) }
    }

    private fun onLoadingStateChanged(loadingState: LoadState?) {
        updateAttemptCount()
        // LOADING shows the spinner and locks the buttons. Any other value, null included, unlocks
        // them, but the spinner is hidden only after the WebView has reported ready.
        when (loadingState) {
            LoadState.LOADING -> {
                loader_question_bank_question_list.visibility = View.VISIBLE
                loader_question_bank_question_list.spin()
                onFocusResult(false)
            }
            else -> {
                if (webViewLoaded) {
                    loader_question_bank_question_list.visibility = View.GONE
                }
                onFocusResult(true)
            }
        }
    }

    private fun toggleLayout() {
        gridLayout = !gridLayout
        applyLayout(gridLayout)
    }

    private fun applyLayout(gridLayout: Boolean) {
        when (gridLayout) {
            true -> showGridLayout()
            false -> showListLayout()
        }
    }

    /**
     * In this mode the WebView is shown. activity!! throws if the fragment is detached.
     */
    private fun showGridLayout() {
        wv_question_list?.show()
        rl_question_numbers.remove()
        iv_layout_change_indicator.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_question_list_grid))
    }

    private fun showListLayout() {
        wv_question_list?.remove()
        rl_question_numbers.show()
        iv_layout_change_indicator.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_question_list_list))
    }

    override fun getTrackingName(): String? {
        return if (gridLayout) {
            "tests_test_tool_questiongrid_screen"
        } else {
            "tests_test_tool_questionlist_screen"
        }
    }

    /**
     * Intentionally empty; resetting filters goes through clearFilterSelections in
     * showNoMatchingQuestions.
     */
    override fun clearFilters() {

    }

    override fun showFilters(filters: ArrayList<Filter>) {
        // Filters chosen in the bottom sheet are handed straight to the view model.
        viewModel.applyFilters(filters)
    }

    /**
     * Call backs from JS
     */
    private inner class JsInterface {
        /**
         * Android calls bridge methods off the main thread, so UI work is posted with
         * runOnUiThread. The flag is set even if the activity is gone, in which case nothing is
         * loaded.
         */
        @JavascriptInterface
        fun mathjax_done() {
            webViewLoaded = true
            activity?.runOnUiThread {
                loadQuestionsIntoWebView()
            }
        }

        @JavascriptInterface
        fun onSelectQuestion(questionId: Long) {
            activity?.runOnUiThread {
                viewModel.scrollToQuestion(questionId)
            }
        }
    }

    private fun showFilterDialog() {
        // Registers this fragment as the sheet's FilterView so that showFilters and clearFilters
        // are called back. fragmentManager!! throws if the fragment is detached.
        QuestionSetFilterSheet.newInstance(viewModel.filters, getString(R.string.filter_answer_key), "question_set_filters").apply {
            this?.setFilterView(this@QuestionsOverviewFragment)
            this?.show(this@QuestionsOverviewFragment.fragmentManager!!, QuestionSetFilterSheet::class.java.canonicalName)
        }
    }

    private fun loadQuestionsIntoWebView() {
        // Skips the injection if the view has gone away by the time the JavaScript callback
        // arrives.
        if (!isViewReady()) {
            return
        }
        val jsonStringFromItem = gson.toJson(viewModel.getQuestionListForWebview())
        // Base64 output contains no quote characters, so the JSON cannot end the single-quoted
        // JavaScript string literal it is placed in.
        val base64EncodedItem = Base64.encodeToString(jsonStringFromItem.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        wv_question_list?.loadUrl("javascript:displayQuestions('$base64EncodedItem');")
        loader_question_bank_question_list.hide()
    }

    /**
     * Section headers take the whole row.
     */
    fun isFullWidthItem(position: Int, questionList: MutableList<QuestionInfoGridModel>) = questionList[position].isSectionHeader

    /**
     * The reset button is throttled to one click per two seconds and clears the view model's
     * filter selections.
     */
    fun showNoMatchingQuestions() {
        layout_no_matching_questions.show()
        activity?.let {
            parent_reset_filters?.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
        }
        RxView.clicks(layout_no_matching_questions.findViewById<TextViewPlus>(R.id.tv_question_bank_empty_case_reset))
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(
                        {
                            viewModel.clearFilterSelections()
                        },
                        ResetFilterErrorConsumer
                )
    }

    fun hideNoMatchingQuestions() {
        layout_no_matching_questions.remove()
    }

    /**
     * Disposes the two subscriptions held in fields. The page-button subscriptions went into the
     * base class's disposables.
     */
    override fun onDestroyView() {
        layoutChangeClicks?.dispose()
        filterClicks?.dispose()
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the shared view model.
         */
        fun newInstance(): QuestionsOverviewFragment = QuestionsOverviewFragment()
    }
}
