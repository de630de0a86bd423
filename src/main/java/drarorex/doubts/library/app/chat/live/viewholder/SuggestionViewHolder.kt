/*
 * Shows a suggested question in a web view for one chat list row. bind stores the message text,
 * sets up the web view, registers a bridge object and loads a local HTML page. When that page's
 * script calls mathjax_done on the bridge, the stored text is passed back to the page through a
 * javascript: URL.
 */
package drarorex.doubts.library.app.chat.live.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import drarorex.doubts.library.R
import drarorex.doubts.library.data.db.entities.LiveMessage
import drarorex.library.utils.DrarorexWebView

class SuggestionViewHolder(private val view: View, private val context: Context?) :
    RecyclerView.ViewHolder(view) {

    /**
     * The value is kept when bind gets null, so a recycled holder would show the last text it
     * held.
     */
    var suggestionText: String = ""
        private set

    fun bind(suggestionMessage: LiveMessage?) {
        if (suggestionMessage != null) {
            suggestionText = suggestionMessage.extra
        }
        val parentSuggestion =
            itemView.findViewById<ConstraintLayout>(R.id.parent_suggestion)
        parentSuggestion.visibility = View.VISIBLE
        val webView =
            itemView.findViewById<DrarorexWebView>(R.id.suggestion_predict_webview)
        webView.settings.javaScriptEnabled = true
        itemView.findViewById<DrarorexWebView>(R.id.suggestion_predict_webview).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        itemView.findViewById<DrarorexWebView>(R.id.suggestion_predict_webview).addJavascriptInterface(
            MathJaxBridge(),
            "jsObject"
        )

        itemView.findViewById<DrarorexWebView>(R.id.suggestion_predict_webview)
            .loadUrl("file:///android_asset/doc/doc_suggestion_question.html")

    }

    private fun displayQuestion5(question: String) {
        // The question is passed as a quoted, escaped JS string literal
        val loadSolutionUrl = "javascript:displayQuestion(${JSONObject.quote(question)});"
        itemView.findViewById<DrarorexWebView>(R.id.suggestion_predict_webview).loadUrl(
            loadSolutionUrl
        )
    }

    inner class MathJaxBridge {
        @JavascriptInterface
        fun mathjax_done() {

            (context!! as Activity).runOnUiThread {
                if (view.isShown) {
                    displayQuestion5(suggestionText)
                }
            }

        }
    }

}
