package drarorex.library.widgets.mathview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import org.json.JSONArray
import org.json.JSONObject
import drarorex.library.R
import drarorex.library.utils.DrarorexWebView

/**
 * A web view that renders math text using the mathview.html page in assets
 */
class DrarorexMathView : DrarorexWebView {

    private var textSize = 18
    private var textColor = ContextCompat.getColor(context, android.R.color.black)
    private var gravity = "center"
    private var text = ""
    private var backgroundColor = ContextCompat.getColor(context, android.R.color.white)
    private var fontFamily = "OpenSans"
    private val viewContext: Context
    private var autoResizeText = false
    private var letterSpacing = 0

    /**
     * Any JS rendering logic needs to run after the WebView is informed
     * by the HTML page that the configuration + JS code on page is ready.
     * Therefore we must be informed about when the configuration is completed.
     *
     * This is internal static class is a javascript handler that informs
     * our WebView it's time to do internal JS configuration
     */
    private class JsBridge constructor(val parent: DrarorexMathView) {

        /**
         * Calls from the page arrive on a WebView background thread, not the UI thread, hence the
         * post to the main looper.
         */
        @JavascriptInterface
        fun onReady() {
            //The handler runs on the UI thread
            Handler(Looper.getMainLooper()).post { run {
                // ready must be set first, since renderWithJs returns early while it is false.
                parent.ready = true
                parent.renderWithJs() // Initial render of the TeX in the WebView
            } }
        }
    }


    /**
     * Creates a math view, with underlying from mathview.html page in assets
     * @param context The [Context of the view]
     * @param attrs Attribute set to be used while configuring
     * @param defStyleAttr Value refer to [Android Documentation](https://developer.android.com/reference/android/view/View?hl=en#View(android.content.Context,%20android.util.AttributeSet,%20int))
     */
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr:  Int = 0) : super(context, attrs, defStyleAttr)
    {
        viewContext = context

        //Obtain the styleable attributes
        val array = context.theme
            .obtainStyledAttributes(
                attrs, R.styleable.DrarorexMathView, 0, 0)

        try {

            // Read as a dimension, so textSize is in pixels. The default of 21 px replaces the
            // initializer value.
            textSize = array.getDimensionPixelSize(R.styleable.DrarorexMathView_textSize, 21)
            textColor = array.getColor(R.styleable.DrarorexMathView_textColor, ContextCompat.getColor(context, android.R.color.black))
            // A missing gravity keeps the center default.
            gravity = array.getString(R.styleable.DrarorexMathView_gravity) ?: "center"
            text = array.getString(R.styleable.DrarorexMathView_text) ?: ""
            backgroundColor = array.getColor(R.styleable.DrarorexMathView_mathViewBackgroundColor, ContextCompat.getColor(context, android.R.color.white))
            autoResizeText = array.getBoolean(R.styleable.DrarorexMathView_autoResizeText, false)
            fontFamily = array.getString(R.styleable.DrarorexMathView_fontfamily) ?: "OpenSans"
            letterSpacing = array.getDimensionPixelSize(R.styleable.DrarorexMathView_letterSpacing, 1)

        } finally {
            array.recycle()
        }

        //Configure the webview
        configureWebView()

        //Load the webview, and render
        loadUrl("file:///android_asset/katex/mathview.html")

    }

    /**
     * Configures the math view element itself. Standard webview configuration stuff
     */
    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    private fun configureWebView() {

        //Show nothing while loading
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        //Javascript is needed
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true

        //Ui
        settings.displayZoomControls = false
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)

        //JS bridge object
        this.addJavascriptInterface(JsBridge(this), "jsObject")

    }


    //Touch events are never intercepted
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // onTouchEvent always returns false, so this view neither intercepts nor consumes touches
        // and they go back to the parent.
        onTouchEvent(event)
        return false
    }

    //Also disable touch
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }


    /**
     * Set to true once the page reports that it's safe to inject
     * JS configuration code in the webview .
     */
    private var ready = false


    /**
     * Renders the math view with any text set using the
     * [setText] method
     */
    private fun renderWithJs() {

        // Before the page calls onReady, its render function may not exist. Nothing set meanwhile
        // is lost, because the render triggered by onReady reads the current fields.
        if(!ready) {
            return
        }

        //Javascript builder
        val jsBuilder = JSONObject()

        //Text size
        jsBuilder.put("text_size", textSize)

        //Color
        jsBuilder.put("color", toHexColor(textColor))

        //Font
        jsBuilder.put("font_family", fontFamily)

        //Gravity - The gravity can be a combination of various individual flags.
        //Split the gravity into array of flags on the pipe.
        val _gravities = gravity.split("|")
        // For example, "center|top" becomes ["center", "top"].
        val gravitiesArray = JSONArray()
        for(gravity in _gravities) {
            gravitiesArray.put(gravity)
        }
        jsBuilder.put("gravities", gravitiesArray)

        //Text
        jsBuilder.put("text", text)

        //Auto resize text
        jsBuilder.put("auto_resize_text", autoResizeText)

        //Letter spacing
        jsBuilder.put("letter_spacing", letterSpacing)

        //Convert JS to base64 string
        val jsEncodedString = Base64.encodeToString(jsBuilder.toString().toByteArray(charset("UTF-8")), Base64.DEFAULT)

        //Run JS render function
        this.loadUrl(String.format("javascript:displayMathViewWithText('%1\$s');", jsEncodedString))
    }


    /**
     * Converts a [Int] color to hex color supported by Katex
     * @param color The [Int] color value
     * @return Hex value of color
     */
    private fun toHexColor(color: Int): String {
        //Because, integers
        return String.format("#%06X", 0xFFFFFF and color)
    }


    /**
     * Sets the gravity flags of the text, separated by a pipe
     * @param gravity The gravity flags
     */
    fun setGravity(gravity: String) {
        // Stored only; it takes effect on the next render.
        this.gravity = gravity
    }

    /**
     * Sets the text for this view without rendering it right away
     * @param text The text to be rendered
     */
    fun setText(text: String) = setTextAndRender(text, false)

    /**
     * Sets and renders the text for this view
     * @param text The text to be rendered
     * @param render Whether or not to display the text now
     */
    fun setTextAndRender(text: String, render: Boolean) {
        // Before the page is ready, a render is scheduled whatever render is. Once ready, render
        // false leaves the new text unshown until a later render.
        this.text = text
        scheduleRender(render)
    }

    /**
     * Sets the text size for this view
     * @param size The text size in pixels
     */
    fun setTextSize(size: Int) {
        // Once the page is ready, the new size is not shown until a later render.
        this.textSize = size
        scheduleRender(false)
    }

    /**
     * Schedule a render call to be made once it's safe to call one.
     * @param render Whether to render now if the view is already ready
     */
    private fun scheduleRender(render: Boolean) {

        //If not yet ready, try to render again after a second
        if(!ready) {
            // This is a single retry after 1000 ms. If the page is still not ready, it returns
            // early again and the onReady render takes over.
            postDelayed(object : Runnable {
                override fun run() {
                    renderWithJs()
                }
            }, 1000)
            return
        }

        //If it's ready, and render is true, do the render on the UI
        if(render)
            // Posted rather than run directly, so it happens after the current UI work. Each call
            // queues its own render.
            this.post(object: Runnable {
                override fun run() {
                    renderWithJs()
                }
            })
    }

}
