/*
 * Shows one page of an answer key in a WebView that loads a local HTML asset, driven by LiveData
 * streams from AnswerKeyViewModel. onViewCreated copies the arguments into the view model and
 * wires the buttons, then subscribes to the view-model streams and starts the first load. Question
 * JSON is pushed into the page through javascript: URLs, but only after the page calls
 * JsBridge.mathjax_done; until then displayQuestions4 reposts itself every second. The page calls
 * back through JsBridge for bookmarks, feedback, doubts, images and load results. Bookmark
 * outcomes are drawn back into the page and sent as a local broadcast, and filter state is
 * reported to a parent AnswerKeyFragment.
 */
package ixvirio.togyah.app.v3.answerkey.ui.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jakewharton.rxbinding2.view.RxView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.BookmarkTypes
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider
import ixvirio.togyah.app.common.activity.QuestionDoubtActivity
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.newDesign.errorReport.ErrorReportDialog
import ixvirio.togyah.app.newDesign.errorReport.FeedbackViewModel
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.answerkey.factory.AnswerKeyViewModel
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.concepts.ui.LargeImageActivity
import ixvirio.togyah.app.v3.domain.model.BookmarkResult
import ixvirio.togyah.app.v3.domain.questionBank.model.Filter
import ixvirio.togyah.app.v3.domain.testdetails.model.TestSession
import ixvirio.togyah.app.v3.questionBank.ui.common.FilterView
import ixvirio.togyah.app.v3.questionBank.ui.common.QuestionSetFilterSheet
import ixvirio.togyah.app.widget.DrarorexWebView
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import drarorex.library.TextView.TextViewPlus
import drarorex.library.app.formatting.reObserve
import drarorex.library.base.BaseViewModel
import drarorex.library.utils.AppUtils
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.utils.animation.showToast

/**
 * One pager page of the answer key; it acts as the FilterView target of the filter sheet it opens.
 */
@EvdezoInclude
class AnswerKeyPageFragment : ViewModelLayoutFragment<AnswerKeyViewModel>(), FilterView {

  // Set once MathJax inside the answer key page has finished loading
  private var pageLoaded: Boolean = false
  /**
   * Assigned in the init block; the footer reads pagePrefix + current + pageSeparator + total, so
   * a page info pair of (3, 10) shows "Page 3/10".
   */
  val pagePrefix: String
  val pageSeparator: String
  /**
   * Loaded once in setupWebView, after the jsObject bridge is registered, so the page can call
   * back as soon as it runs.
   */
  private val answerKeyUrl: String = "file:///android_asset/answer_key.html"

  override fun getScreenName(): String {
    return "answer_key"
  }

  override fun createViewModel(): AnswerKeyViewModel {
    return ViewModelProviders.of(this, viewModelFactory)[AnswerKeyViewModel::class.java]
  }

  override fun getLayoutResId(): Int {
    return R.layout.f_answer_key
  }



  /**
   * setupViews must run first: it puts the arguments into the view model (dataBundle,
   * subTestIndex) and looks up views, and observeViewModel ends by starting the load.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()
    observeViewModel()

  }

  private fun observeViewModel() {
    // SUCCESS does not hide the loading view; that waits for the page's onQuestionLoad callback.
    // Any state other than SUCCESS or LOADING clears the other panels and shows the generic error.
    viewModel.observeLoadingState().reObserve(this, Observer<LoadState> { m : LoadState? ->
      if(m != null && isViewReady()) {
        when(m) {
          LoadState.SUCCESS -> {
            hideErrorView()
            showWebView()
          }
          LoadState.LOADING -> {
            hideErrorView()
            hideWebView()
            hideNoMatchingQuestions()
            showLoading()
          }
          else -> {
            hideNoMatchingQuestions()
            hideLoading()
            hideWebView()
            showError("")
          }
        }

      }
    })

    // A non-null subtitle is shown through showError, so it becomes a custom error header unless
    // the device is offline.
    viewModel.observeSubtitle().reObserve(this, Observer<String> { m ->
      if(m!=null && isViewReady())
        showError(m)
    })

    // The parent's filter panel is toggled only while this page is visible, so off-screen pages in
    // the pager do not override it.
    viewModel.observeHasFilters().reObserve(this, Observer<Boolean> { m ->
      if(m!=null && isViewReady()) {
        if(isVisible && isViewReady())
          onFocusResult(m)
      }
    })

    viewModel.observeQuestionsJson().reObserve(this, Observer<String> { m ->
      if(m!=null && isViewReady())
        displayQuestions4(m)
    })

    // first is the current page and second is the page count.
    viewModel.observePageInfo().reObserve(this, Observer<Pair<Int, Int>> { m ->
      if(m!=null && isViewReady()) {
        val footerPageStatus = requireView().findViewById<TextViewPlus>(R.id.footer_page_status)
        footerPageStatus.text = pagePrefix + m.first + pageSeparator + m.second
      }
    })

    // bookmarked is the requested state. On success the page shows that state and a broadcast goes
    // out. On failure the icon is set back: a failed remove (bookmarked=false, success=false)
    // marks the question bookmarked again.
    viewModel.observeBookmark().observe(this, Observer<BookmarkResult> { m ->
      if(!isViewReady()) return@Observer
      if(m != null) {
        if(!m.bookmarked) {
          if(m.success) {
            markQuestionNonBookmarked(m.questionId)
            broadcastBookmarkChange(false)
          } else {
            markQuestionBookmarked(m.questionId)
          }
        } else {
          if(m.success) {
            markQuestionBookmarked(m.questionId)
            broadcastBookmarkChange(true)
          } else {
            markQuestionNonBookmarked(m.questionId)
          }
        }
      }
    })

    // A null or empty question list shows the no-matching-questions layout instead of the page
    // content.
    viewModel.observeAnswerKey().reObserve(this, Observer<TestSession> { m ->
      if(!isViewReady()) return@Observer

      if(m?.questions!=null && (m.questions?.size ?: 0)>0) {
        hideNoMatchingQuestions()
      } else {
        showNoMatchingQuestions()
      }
    })

    fetchAnswerKey()

  }

  /**
   * Shows or hides the parent's filter panel; does nothing when detached or when the parent is of
   * another type.
   */
  private fun onFocusResult(focused: Boolean) {
    if(activity !=null && parentFragment is AnswerKeyFragment)
      (parentFragment as AnswerKeyFragment).setFilterPanelVisible(focused)
  }

  /**
   * Section "0" with an empty status counts as unfiltered, so the parent gets false whatever
   * isFiltered says.
   */
  private fun notifyParentPageState(isFiltered: Boolean) {
    if(activity!=null && parentFragment is AnswerKeyFragment) {
      if(viewModel.sectionNum.equals("0") && viewModel.status.equals("")) {
        (parentFragment as AnswerKeyFragment).updatePageState(false)
      } else {
        (parentFragment as AnswerKeyFragment).updatePageState(isFiltered)
      }
    }
  }

  /**
   * Sent through LocalBroadcastManager, so only receivers in this app that are registered for
   * "bookmark-event-receiver" get it; the extras carry the new state and the ANSWER_KEY type.
   */
  private fun broadcastBookmarkChange(bookmarked: Boolean) {
    if(activity!=null) {
      val intent = Intent("bookmark-event-receiver")
      intent.putExtra("bookmarked", bookmarked)
      intent.putExtra("bookmark-type", "ANSWER_KEY")
      LocalBroadcastManager.getInstance(context ?: throw NullPointerException()).sendBroadcast(intent)
    }
  }

  /**
   * An empty id is ignored, which covers a missing id from onActivityResult. The host gets
   * RESULT_OK so it knows a bookmark changed, and the id goes into a single-quoted JS call.
   */
  private fun markQuestionBookmarked(questionId: String) {
    if(StringUtils.isEmpty(questionId)) return
    activity?.setResult(Activity.RESULT_OK)

    activity?.runOnUiThread {
      val id = questionId
      requireView().findViewById<DrarorexWebView>(R.id.webview).loadUrl(String.format("javascript:displayBookmarked('%1\$s');", id))
    }
  }

  /**
   * Mirror of markQuestionBookmarked; calls the page's displayNonBookmarked with the id.
   */
  private fun markQuestionNonBookmarked(questionId: String) {
    if(StringUtils.isEmpty(questionId)) return
    activity?.setResult(Activity.RESULT_OK)
    activity?.runOnUiThread {
      val id = questionId
      requireView().findViewById<DrarorexWebView>(R.id.webview).loadUrl(String.format("javascript:displayNonBookmarked('%1\$s');", id))
    }
  }

  private fun setupViews() {


    // Without arguments the user sees a toast and the activity finishes, but the rest of setup
    // still runs.
    if(arguments!=null) {
      viewModel.dataBundle = arguments

      viewModel.subTestIndex = arguments?.getInt("fragment_pos") ?:0
    }
    else {
      context?.also {
        it.showToast(resources.getString(R.string.something_wentwrong))
      }
      activity?.finish()
    }

    setupWebView()

    // throttleFirst keeps the first tap and drops any others within 500 ms. The filter drops taps
    // when the view is not ready, and the paging itself is done by the view model.
    val prevClick =
        RxView.clicks(requireView().findViewById<ConstraintLayout>(R.id.btn_prev))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { isViewReady() }
            .subscribe({
              _ ->
              viewModel.previousPage()
            }, { throwable -> throwable.printStackTrace() })
    disposables?.add(prevClick)


    val nextClick =
        RxView.clicks(requireView().findViewById<ConstraintLayout>(R.id.btn_next))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { isViewReady() }
            .subscribe({
              _ ->
              viewModel.nextPage()
            }, { throwable -> throwable.printStackTrace() })
    disposables?.add(nextClick)

    val resetClick = RxView
        .clicks(requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.tv_question_bank_empty_case_reset))
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .filter{isViewReady()}
        .subscribe ({_ ->
          viewModel.clearFilters()
          // Sends the view model's isFiltered as it stands after clearing, rather than assuming
          // false.
          notifyParentPageState(viewModel.isFiltered)
        }, { throwable -> throwable.printStackTrace() })
    disposables?.add(resetClick)

    val errorCaseView = requireView().findViewById<ErrorCaseView>(R.id.error_case_view)

    if(errorCaseView!=null)
      // Retry hides the error view and starts a fresh load, which goes back through the LOADING
      // state.
      errorCaseView.setOnRetryListener(object: ErrorCaseView.OnRetryListener {
        override fun onRetry() {
          view?.findViewById<ErrorCaseView>(R.id.error_case_view)?.remove()
          fetchAnswerKey()
        }
      })
  }

  /**
   * The page reaches JsBridge as the global jsObject, so the JS names there must match the method
   * names in JsBridge.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private fun setupWebView() {
    val webView = requireView().findViewById<DrarorexWebView>(R.id.webview)
    val webSettings = webView.settings
    webSettings.setJavaScriptEnabled(true)
    requireView().findViewById<DrarorexWebView>(R.id.webview).addJavascriptInterface(JsBridge(), "jsObject")
    requireView().findViewById<DrarorexWebView>(R.id.webview).loadUrl(answerKeyUrl)

  }

  /**
   * Until pageLoaded is set, the call reposts itself on the loading view every 1000 ms. If that
   * view is gone, polling stops and this JSON is dropped. Once loaded, the JSON is placed inside a
   * single-quoted displayQuestions call.
   */
  fun displayQuestions4(questionJson: String) {
    if (!pageLoaded) {
      // Retry until the page reports that MathJax is ready
      val loadingView = view?.findViewById<LinearLayout>(R.id.loading_view)
      if (loadingView != null) {
        loadingView.postDelayed({ displayQuestions4(questionJson) }, 1000)
      }
    } else {
      if (view?.findViewById<DrarorexWebView>(R.id.webview) != null) {
        hideErrorView()
        requireView().findViewById<DrarorexWebView>(R.id.webview).loadUrl("javascript:displayQuestions('" + questionJson + "');")
      }
    }
  }

  /**
   * Request code 1 and the target fragment route the slider's result to onActivityResult here.
   * Nothing is shown when there is no fragment manager.
   */
  private fun showBookmarkDialog(questionId: String) {

    val removeBookmarkSlider = RemoveBookmarkSlider()
    if (fragmentManager != null) {
      removeBookmarkSlider.setTargetFragment(this, 1)
      removeBookmarkSlider.setBookmarkData("question", questionId, BookmarkTypes.BookmarkType.Answer_Key.value)
      removeBookmarkSlider.show(fragmentManager ?: throw NullPointerException(), removeBookmarkSlider.tag)
    }
  }

  /**
   * RESULT_OK means the removal went through, so the icon shows not bookmarked. RESULT_CANCELED
   * puts the bookmarked icon back. A missing id becomes "" and is ignored by the mark methods.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        val bookmarkId = data?.getStringExtra("id") ?: ""
        markQuestionNonBookmarked(bookmarkId)
      } else if (resultCode == Activity.RESULT_CANCELED) {
        val bookmarkId = data?.getStringExtra("id") ?: ""
        markQuestionBookmarked(bookmarkId)
      }
    }
  }

  /**
   * course_slug is always "/" and source is "answer_key" for doubts opened from here.
   */
  private fun openDoubtActivity(questionId: Long) {
    val intent = Intent(activity, QuestionDoubtActivity::class.java)
    intent.putExtra("question_id", questionId)
    intent.putExtra("source", "answer_key")
    intent.putExtra("course_slug", "/")
    startActivity(intent)
  }

  private fun fetchAnswerKey() {
    viewModel.loadAnswerKey()
  }

  /**
   * The footer is hidden only on page 1, so paging buttons stay visible while later pages load.
   */
  private fun hideWebView() {
    view?.findViewById<DrarorexWebView>(R.id.webview)?.remove()

    if (viewModel.currentPage == 1)
      view?.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.footer)?.remove()

  }

  private fun showWebView() {
    view?.findViewById<DrarorexWebView>(R.id.webview)?.show()

    view?.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.footer)?.show()

  }

  private fun hideLoading() {
    view?.findViewById<LinearLayout>(R.id.loading_view)?.remove()

  }

  private fun showLoading() {
    view?.findViewById<LinearLayout>(R.id.loading_view)?.show()

  }

  private fun hideErrorView() {
    view?.findViewById<ErrorCaseView>(R.id.error_case_view)?.remove()

  }

  /**
   * Offline always wins and shows the offline header. Otherwise an empty message gives the default
   * state with the generic header, and a non-empty one gives the custom state with the message as
   * header. The body text is always the try-again-later string.
   */
  private fun showError(message: String?) {
    var message = message
    var msg = if (!AppUtils.isConnected(activity))
      resources.getString(R.string.offline_message)
    else {
      if(StringUtils.isEmpty(message)) {
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.showDefaultState()
        resources.getString(R.string.something_wentwrong)
      } else {
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.showCustomState()
        message ?: throw NullPointerException()
      }
    }

    requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.setErrorMessageHeader(msg)
    requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.setErrorMessage(resources.getString(R.string.please_try_again_later))
    requireView().findViewById<ErrorCaseView>(R.id.error_case_view).show()

  }

  /**
   * The sheet gets the current filters and calls back into showFilters through setFilterView.
   */
  fun showFilterDialog() {
    val filters = viewModel.filters
    val title = getString(R.string.filter_answer_key)
    val questionFilterSheet = QuestionSetFilterSheet.newInstance(filters,title,"answer_key_filters")
    questionFilterSheet.setFilterView(this)
    questionFilterSheet.show(fragmentManager ?: throw NullPointerException(), questionFilterSheet.tag)
  }

  /**
   * Always reports filtered=true to the parent, whatever filters were chosen.
   */
  override fun showFilters(filters: ArrayList<Filter>) {
    viewModel.applyFilters(filters)
    notifyParentPageState(true)
  }

  /**
   * When a resumed page becomes visible, the parent's page state and filter panel are synced
   * again. The panel shows only if the view model holds at least one filter.
   */
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    if(isVisibleToUser && isResumed) {
      notifyParentPageState(viewModel.isFiltered)
      if((viewModel.filters?.size?:0)>0)
        onFocusResult(true)
      else
        onFocusResult(false)

    }
  }

  /**
   * Hides loading, error and web view first so only the empty-state layout shows, styled for the
   * answer key background.
   */
  fun showNoMatchingQuestions() {
    hideLoading()

    hideErrorView()
    hideWebView()
    requireView().findViewById<View>(R.id.layout_no_matching_questions).show()
    val imFilters = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.im_filters)
    imFilters?.setImageResource(R.drawable.ic_filters_cross_white)

    activity?.apply {
      requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.txt_no_results)?.setText(resources.getString(R.string.no_result_txt))
      requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.txt_no_results)?.setTextColor(ContextCompat.getColor(this, R.color.white))
      requireView().findViewById<View>(R.id.layout_no_matching_questions)?.setBackgroundColor(ContextCompat.getColor(this, R.color.answer_key_bg))
      requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.tv_question_bank_empty_case_reset)?.setTextColor(ContextCompat.getColor(this, R.color.white))
      requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.tv_question_bank_empty_case_reset)?.setBackgroundResource(R.drawable.shape_white_stroke_with_no_fill)
    }

  }

  fun hideNoMatchingQuestions() {
    requireView().findViewById<View>(R.id.layout_no_matching_questions).remove()
  }

  override fun clearFilters() {

  }


  private inner class JsBridge {

    @JavascriptInterface
    fun mathjax_done() {
      // Read by the displayQuestions4 polling loop, which pushes questions only after this flag is
      // set.
      pageLoaded = true
    }

    @JavascriptInterface
    fun addBookmark(id: String) {
      AnalyticsHelper.trackTap(getScreenName(), "add_bookmark_question", "")
      // Only starts the request; the visible result comes back through observeBookmark.
      viewModel.setBookmark(id, true)
    }

    @JavascriptInterface
    fun addFeedback(questionId: String) {
      if (activity != null) {
        activity?.runOnUiThread {
          val transaction = childFragmentManager.beginTransaction()

          val bundle = Bundle()
          bundle.putString("feedback_source", FeedbackViewModel.ContentType.ANSWERKEY.value)
          bundle.putString("feedback_feature", FeedbackViewModel.FeatureType.QUESTION.value)
          bundle.putString("object_id", questionId)
          val errorReportDialog = ErrorReportDialog.newInstance(bundle)
          errorReportDialog.isCancelable = true
          errorReportDialog.show(transaction, ErrorReportDialog::class.java.simpleName)
        }
      }
    }

    @JavascriptInterface
    fun removeBookmark(id: String) {
      AnalyticsHelper.trackTap(getScreenName(), "remove_bookmark_question", "")
      showBookmarkDialog(id)
    }

    @JavascriptInterface
    fun askDoubt(questionId: Long) {
      openDoubtActivity(questionId)
    }

    @JavascriptInterface
    fun displayImage(url: String) {
      if (!TextUtils.isEmpty(url) && activity != null) {
        activity?.also {
          LargeImageActivity.start(WeakReference<Activity>(it), url, "")
        }
      }
    }

    @JavascriptInterface
    fun onQuestionLoad() {
      activity?.runOnUiThread { hideLoading() }
    }

    @JavascriptInterface
    fun onQuestionError() {
      activity?.runOnUiThread {
        showError("")
      }
    }


  }

  /**
   * Reset so that a recreated view waits for its new WebView to signal mathjax_done before
   * questions are pushed.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    pageLoaded = false
  }


  init {
    pagePrefix = "Page "
    pageSeparator = "/"
  }


  @EvdezoInclude
  companion object {

    /**
     * The caller's bundle is copied, so adding fragment_pos does not change it. setupViews reads
     * that position into subTestIndex.
     */
    fun newInstance(position: Int, bundle: Bundle): AnswerKeyPageFragment {
      val newBundle = Bundle()
      newBundle.putAll(bundle)
      val f = AnswerKeyPageFragment()

      newBundle.putInt("fragment_pos", position)
      f.arguments = newBundle
      return f
    }
  }
}
