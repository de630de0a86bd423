/*
 * Shows a concept in a sized dialog by loading a local HTML page into a WebView and passing the
 * concept text to its JavaScript once the page reports that MathJax has finished. newInstance
 * stores the text in the arguments bundle. onViewCreated configures the WebView, registers
 * JsBridge, starts the page load and hands Base64-encoded text to showConcept. The page's
 * mathjax_done call sets the shared mathJaxDone flag, and showConcept polls that flag on the main
 * thread.
 */
package drarorex.doubts.library.app.chat.live.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import kotlinx.android.synthetic.main.fragment_dialog_concept.*
import kotlinx.android.synthetic.main.fragment_dialog_concept.view.*
import drarorex.doubts.library.R
import drarorex.doubts.library.app.args.ConceptHolder
import drarorex.library.base.SizedDialogFragment
import drarorex.library.utils.AppUtils

class ConceptDialog : SizedDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_concept, container,false)
    }

    /**
     * JsBridge writes this on the WebView's JavaScript thread and showConcept reads it on the main
     * thread. It only ever goes from false to true, so a stale read costs at most one extra
     * one-second retry.
     */
    @Volatile
    private var mathJaxDone: Boolean = false

    /**
     * Exposed to the page as jsObject, and holds the dialog so the page's callback can reach the
     * flag.
     */
    class JsBridge(conceptDialog: ConceptDialog) {
        private val dialog: ConceptDialog = conceptDialog

        @JavascriptInterface
        fun mathjax_done() {
            synchronized(dialog) { dialog.mathJaxDone = true }
        }

        @JavascriptInterface
        fun displayImage(url: String) {
        }

        @JavascriptInterface
        fun playGIFVideo(url: String) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.twv_concept.settings.javaScriptEnabled  = true
        view.twv_concept.clearHistory()
        view.twv_concept.setBackgroundColor(Color.TRANSPARENT)
        view.twv_concept.settings.cacheMode  = WebSettings.LOAD_NO_CACHE
        // Lets the page report back when MathJax has finished loading
        view.twv_concept.addJavascriptInterface(JsBridge(this), "jsObject")
        view.twv_concept.loadUrl("file:///android_asset/doc/concepts.html")
        arguments?.let {
            if (it.containsKey(ConceptHolder.concept)) {
                // Base64 with NO_WRAP yields only letters, digits, '+', '/' and '=', with no line
                // breaks. The text can therefore sit inside the single-quoted JavaScript literal
                // built in showConcept without escaping.
                val encode = Base64.encodeToString(arguments?.getString(ConceptHolder.concept)?.toByteArray(), Base64.NO_WRAP)
                showConcept(encode)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Clears the window's own background so only the layout's drawing shows around the
        // content.
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object Factory {
        fun newInstance(conceptJson: String): ConceptDialog {
            val conceptDialog = ConceptDialog()
            val args: Bundle = Bundle().also { args ->
                args.putString(ConceptHolder.concept, conceptJson)
            }
            conceptDialog.arguments = args
            return conceptDialog
        }
    }
    override fun getDialogWidth(): Int {
        // Throws if the fragment has no activity. For example, a 1080-pixel-wide screen gives 1080
        // × 0.95 = 1026 pixels.
        val screenWidth = AppUtils.getScreenWidth(activity!!.applicationContext).toDouble()
        return (screenWidth * 0.95).toInt()
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // Retries every second until MathJax is ready, then renders the concept
    private fun showConcept(concept:String?) {
        if (!mathJaxDone) {
            if (mph_concept.visibility != View.VISIBLE) {
                mph_concept.visibility = View.VISIBLE
            }
            // Once the fragment is detached or its view destroyed, no further retry is scheduled,
            // so the polling loop ends with the dialog.
            mph_concept.postDelayed({
                if (isAdded && view != null) {
                    showConcept(concept)
                }
            }, 1000)
        } else {
            // A null or empty concept is never sent, and the progress view is then left as it is.
            if (twv_concept != null && !TextUtils.isEmpty(concept)) {
                twv_concept.loadUrl(String.format("javascript:displayConcepts('%1\$s');", concept))
                mph_concept.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
