/*
 * Shows questions similar to a submitted doubt inside a WebView, under a header with a count and a
 * preview image, plus buttons to skip, connect with a tutor or ask another question. onViewCreated
 * restores the session from the "data" argument and then calls setupContent, which logs a view
 * event, fills the header, wires the buttons, registers JsBridge as "jsObject" and loads a local
 * HTML page. When the page reports mathjax_done, the suggestions JSON is Base64-encoded and passed
 * to the page's displaySuggestions function. Actions from the page and the buttons go to the host
 * activity, which must implement SuggestionsListener.
 */
package drarorex.doubts.library.app.askdoubt.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import drarorex.doubts.library.R
import drarorex.doubts.library.app.askdoubt.viewmodel.SessionViewModel
import drarorex.doubts.library.app.base.SocketStateFragment
import drarorex.doubts.library.app.common.ChatImageActivity
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.viewmodel.ViewModelFactory
import drarorex.library.app.formatting.reObserve
import drarorex.library.ui.base.BaseViewModel
import drarorex.library.utils.AppUtils
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.StringUtils
import drarorex.library.utils.DrarorexWebView

class SuggestionsFragment : SocketStateFragment<SessionViewModel>() {

    /**
     * Must be assigned before the view model is first read, or Kotlin throws
     * UninitializedPropertyAccessException from focusRect.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onAttach and cleared in onDetach, so the null-safe calls below do nothing after
     * detach.
     */
    private var listener: SuggestionsListener? = null

    /**
     * Used only by loadPreviewImage, and only when the session topic is not empty.
     */
    lateinit var glideDelegate: ImageLoader

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var selectedIndex = -1

    override fun createViewModel(): SessionViewModel {
        return focusRect
    }

    /**
     * Scoped to this fragment through the factory, so repeated reads return the same instance
     * while the fragment's view model store lives.
     */
    val focusRect: SessionViewModel
        get() = ViewModelProviders.of(this, viewModelFactory).get(SessionViewModel::class.java)

    // Exposed to the question bank page's JavaScript as "jsObject".
    inner class JsBridge {

        // The WebView calls these methods on a background thread, so each one moves to the UI
        // thread, and the call is dropped when there is no activity.
        @JavascriptInterface
        fun viewQuestionWithSolution(question: String, suggestionId: String) {
            activity?.runOnUiThread { onViewSolution(question, suggestionId) }

        }

        @JavascriptInterface
        fun doubtSolvedModalShow() {
            activity?.runOnUiThread { expandBottomSheet() }
        }

        @JavascriptInterface
        fun mathjax_done() {
            // The page calls this once it has rendered. The isAdded check skips rendering when the
            // fragment has already been removed.
            activity?.runOnUiThread { if (isAdded && activity != null) displaySuggestionsInWebView() }
        }
    }

    /**
     * Records the tap, then asks the view model to end the session with the localized reason
     * string.
     */
    private fun submitOtherDoubtReason() {
        UiEventTracker.trackTap(context, eventSource, "try_different_question")
        viewModel.exitWithReason(getString(R.string.doc_ask_other_doubt_reason))
    }

    /**
     * Worked out on each read. For example, an empty doc config gives
     * "suggestions_for_unpaid_user".
     */
    private val eventSource: String
        get() = if (viewModel.isDocConfigEmpty()) "suggestions_for_unpaid_user" else "suggestions_for_paid_user"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement SuggestionsListener makes attach fail with a
        // RuntimeException.
        if (context is SuggestionsListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnCameraFragmentInteractionListener")
        }
    }

    private fun loadPreviewImage() {
        // The session topic is used as the image link. When it is empty, both the preview and the
        // zoom icon are hidden.
        if (!StringUtils.isEmpty(viewModel.sessionTopic)) {
            glideDelegate.load(requireView().findViewById(R.id.image_preview),
                    viewModel.sessionTopic)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.image_preview).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.ic_zoom_in).visibility = View.GONE
        }
    }

    private fun startChatImageActivity() {
        val intent = Intent(context, ChatImageActivity::class.java)
        intent.putExtra("media_link", viewModel.sessionTopic)
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.a_questions_list, container, false)
    }

    /**
     * Fetches the session info again on every socket connection, not only the first one.
     */
    override fun onSocketConnected() {
        super.onSocketConnected()
        viewModel.fetchSessionInfo()
    }

    private fun showHeaderTitle() {
        // A null count is shown as 0, and Locale.ENGLISH keeps the digits ASCII. For example, a
        // count of 3 is put into the localized template.
        requireView().findViewById<TextViewPlus>(R.id.header_title).text = String.format(Locale.ENGLISH,
                getString(R.string.we_have_found_questions_similar_to_your_doubt),
                viewModel.suggestionCount ?: 0)
        loadPreviewImage()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupContent() {
        val map = hashMapOf<String, Any>()
        map.put("doubt_session_id", viewModel.sessionId.toString())
        map.put("ui_context", "suggestions_list")
        map.put("experiment_flow", "Flow 1")
        UiEventTracker.trackViewWithMap(context, eventSource, map)
        showHeaderTitle()
        val webView = requireView().findViewById<DrarorexWebView>(R.id.webview)
        val webSettings = webView.settings
        // JavaScript must be on for the page and the bridge to work. LOAD_NO_CACHE makes every
        // load fetch fresh content.
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The interface only takes effect for pages loaded after it is added, so it must come
        // before loadUrl.
        webView.addJavascriptInterface(JsBridge(), "jsObject")
        if (viewModel.isDocConfigEmpty() && context != null) {
            requireView().findViewById<Button>(R.id.skip).text = "Connect with Tutor"
        }
        webView.loadUrl("file:///android_asset/doc/question_bank.html")
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens one viewer. The empty error handler ignores stream errors.
        val imagePreviewDisposable = requireView().findViewById<AppCompatImageView>(R.id.image_preview).clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    startChatImageActivity()
                }, {})
        disposables?.add(imagePreviewDisposable)

        val askAnotherDisposable = requireView().findViewById<TextViewPlus>(R.id.tv_ask_another_question).clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    submitOtherDoubtReason()
                }, {})
        disposables?.add(askAnotherDisposable)

        val skipDisposable = requireView().findViewById<Button>(R.id.skip).clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both skip buttons end in the same host callback and differ only in the
                    // analytics label.
                    UiEventTracker.trackTap(context, eventSource, "connect_to_tutor")
                    notifyClosed()
                }, {})
        disposables?.add(skipDisposable)

        val skipHeaderDisposable = requireView().findViewById<TextViewPlus>(R.id.skip_header).clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    UiEventTracker.trackTap(context, eventSource, "skip")
                    notifyClosed()
                }, {})
        disposables?.add(skipHeaderDisposable)


        // When the view model reports the suggestions as shown, the host is told to close.
        reObserve(viewModel.suggestionShownLiveDataPublic, this, Observer {
            if (it == true) {
                listener?.onClose()
            }
        })
        // Called after the observer above is registered, so it can see the states that follow.
        viewModel.observeSessionState()
    }

    fun expandBottomSheet() {
        // Throws if the fragment is detached. Through JsBridge it is only reached while an
        // activity exists.
        AppUtils.hideKeyboard(activity!!)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun notifyClosed() {
        listener?.onConnectToTutor()
    }

    fun displaySuggestionsInWebView() {
        val loadingView = requireView().findViewById<View>(R.id.loadingView)
        loadingView.visibility = View.GONE
        // NO_WRAP gives one line that uses only letters, digits, '+', '/' and '=', so it cannot
        // break the single-quoted JavaScript literal. For example, "{}" becomes "e30=".
        val encoded = Base64.encodeToString(viewModel.suggestionsJson?.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val webView = requireView().findViewById<DrarorexWebView>(R.id.webview)
        webView.loadUrl(String.format("javascript:displaySuggestions('%s');", encoded))
    }

    fun onViewSolution(question: String, suggestionId: String) {
        // Logs the tap before handing the question and suggestion id to the host.
        UiEventTracker.trackTap(context, eventSource, "view_solution", "")
        listener?.onSolutionRequested(question, suggestionId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val strRectPrecise = it.getString("data")
            // Restores the session before setupContent, because the header, eventSource and the
            // label check depend on it.
            viewModel.restoreSession(strRectPrecise)
        }

        if (viewModel.isDocConfigEmpty()) {
            requireView().findViewById<TextViewPlus>(R.id.tv_ask_another_question).visibility = View.VISIBLE
        }
        setupContent()
    }

    override fun onDetach() {
        super.onDetach()
        // Sends the host this class's simple name before the listener is cleared, because after
        // that line it could no longer be reached.
        listener?.onPictureFileSaved(javaClass.simpleName)
        listener = null
    }

    /**
     * onClose and onConnectToTutor, which this fragment also calls, come from the parent
     * interface.
     */
    interface SuggestionsListener : NoSuggestionsFragment.OnInteractionListener {
        fun onSolutionRequested(question: String, suggestionId: String)
        fun onPictureFileSaved(s: String)
    }
}
