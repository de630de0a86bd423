/*
 * Hosts the plan-upgrade web page in a WebView and connects it to a native Razorpay payment flow.
 * onCreate reads the intent extras to build the starting URL. onConnectToTutor then sets up the
 * WebView, registers the JavaScript bridge and loads the page with headers from HeadersViewModel.
 * Through JsObject the page can toggle back-press handling, show the error view or open a checkout
 * with PaymentFlowController. The payment callbacks verify results through the controller, and
 * onSuccess and onFailure load the URL they are given; errorShown, backPressEnabled and
 * paymentInfo are shared by the WebView client, the bridge and these callbacks.
 */
package drarorex.doubts.library.app.upgrade.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pnikosis.materialishprogress.ProgressWheel
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import io.reactivex.functions.Action
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import drarorex.doubts.library.R
import drarorex.doubts.library.app.base.AppVersionViewModel
import drarorex.doubts.library.app.base.BaseActivity
import drarorex.doubts.library.app.base.BaseDocApplication
import drarorex.doubts.library.app.upgrade.viewmodel.HeadersViewModel
import drarorex.doubts.library.domain.config.UrlConfig
import drarorex.library.paymentFlow.PaymentFlowController
import drarorex.library.paymentFlow.PaymentInfo
import drarorex.library.paymentFlow.PaymentResultCallback
import drarorex.library.utils.AppUtils
import drarorex.library.utils.ConfirmClickListener
import drarorex.library.utils.DrarorexWebView

class UpgradeWebViewActivity : BaseActivity<AppVersionViewModel>(), PaymentResultWithDataListener, PaymentResultCallback {

    /**
     * Set while the error view is showing, so onPageFinished leaves it visible; it is cleared at
     * each page start and on retry.
     */
    private var errorShown = false
    private var isRecommended = false
    private var isUltimate = false
    private var isCustom = false
    private var packageType: String? = null

    private lateinit var paymentHelper: PaymentFlowController
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var paymentInfo: PaymentInfo? = null
    private var transactionId: String? = null

    /**
     * Starting URL. readIntentExtras appends to it or replaces it, and the retry button, the
     * cancel dialog and a back press on a retry page all reload it.
     */
    private var url: String = UrlConfig.getUpgradeUrl()

    /**
     * False means the page asked to block back navigation, so onBackPressed asks to cancel
     * instead. The payment error and result callbacks and the dialog's positive button set it back
     * to true.
     */
    private var backPressEnabled: Boolean = true


    /**
     * Returns a HeadersViewModel, which every later cast of viewModel to HeadersViewModel depends
     * on.
     */
    override fun createViewModel(): AppVersionViewModel {
        return observeNetwork()
    }


    fun observeNetwork(): HeadersViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(HeadersViewModel::class.java)
    }

    fun onClose() {
        (application as BaseDocApplication).getUserName()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colouring runs only on API level 21 and above, so older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.grey_black)
        }

        // The controller is created before the page loads because the bridge's openRazorPayModal
        // uses it.
        paymentHelper = PaymentFlowController(R.drawable.ic_drarorex_launcher, this, WeakReference(this))
        // Extras are read first because they decide the URL that onConnectToTutor loads.
        readIntentExtras()
        onConnectToTutor()
    }

    private fun bindRetryButton() {
        // Each click clears the error flag and reloads the current url with headers. The
        // subscription goes into disposables with the activity's others, and stream errors are
        // dropped.
        val disposable = com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<Button>(R.id.retry_button)).observeOn(schedulerProvider.mainThread()).subscribe(
                { o ->
                    errorShown = false
                    loadPage(url)
                },
                {
                    // ignore error
                })
        disposables.add(disposable)
    }

    private fun readIntentExtras() {
        isRecommended = intent.getBooleanExtra("isRecommended", false)
        isUltimate = intent.getBooleanExtra("isUltimate", false)
        isCustom = intent.getBooleanExtra("isCustom", false)
        // For an ultimate plan with slug s and year 2, the URL gains
        // &step=review-your-plan&pre-select-package=s&year=2; a missing year becomes 0.
        if (isUltimate) {
            val packageYear = intent.getIntExtra("package_year", 0)
            val packageSlug = intent.getStringExtra("package_slug")
            url += "&step=review-your-plan&pre-select-package=" + packageSlug + "&year=" + packageYear
        }

        // These flags are checked independently, so more than one can append to the URL.
        if (isRecommended) {
            url += String.format("&pre-select-package=1")
        }
        if (isCustom) {
            url += String.format("&step=build-custom-package")
        }

        packageType = intent.getStringExtra("package_type")
        // A non-empty package type discards everything appended above and builds the URL from the
        // doubts base URL followed by the type.
        if (!TextUtils.isEmpty(packageType)) {
            url = UrlConfig.getUpgradeDoubtsUrl() + packageType
            if ("trial_doubt_module".equals(packageType, ignoreCase = true)) {
                //use decimal amount
                url += "&use-decimal-amount=1"
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun onConnectToTutor() {
        setContentView(R.layout.activity_upgrade_web_view)
        // The view is looked up again for each setting; the bridge is exposed to page scripts
        // under the name jsObject.
        findViewById<DrarorexWebView>(R.id.drarorexWebView).scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        findViewById<DrarorexWebView>(R.id.drarorexWebView).settings.javaScriptEnabled = true
        findViewById<DrarorexWebView>(R.id.drarorexWebView).addJavascriptInterface(JsObject(), "jsObject")
        findViewById<DrarorexWebView>(R.id.drarorexWebView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<DrarorexWebView>(R.id.drarorexWebView).settings.builtInZoomControls = true
        findViewById<DrarorexWebView>(R.id.drarorexWebView).settings.displayZoomControls = false
        // Caching is off, so each load fetches fresh content.
        findViewById<DrarorexWebView>(R.id.drarorexWebView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<DrarorexWebView>(R.id.drarorexWebView).webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // tel links open the dialer, and other schemes without http are swallowed. Hosts
                // within the portal domain are reloaded through loadPage so the custom headers are
                // attached, and any other http host is left to the WebView.
                val uri = Uri.parse(url)
                if (uri.scheme.equals("tel", ignoreCase = true)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }

                val scheme = uri.scheme
                if (!scheme.contains("http")) return true

                val host = uri.host
                return if (isHostWithin(host, "studyportal.example")) {
                    loadPage(url)
                    true
                } else {
                    false
                }

            }


            // A new page start drops any earlier error state and shows the progress wheel.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                errorShown = false
                findViewById<ProgressWheel>(R.id.progressBar).visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // If an error arrived during this load, the error view stays up; showErrorView has
                // already hidden the progress wheel.
                if (!errorShown) {
                    findViewById<RelativeLayout>(R.id.errorView).visibility = View.GONE
                    findViewById<ProgressWheel>(R.id.progressBar).visibility = View.GONE
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures show the error view; failed subresources are ignored.
                if (request.isForMainFrame) {
                    showErrorView()
                }
            }


        }
        // A fresh PaymentInfo exists before the first load; openRazorPayModal or restored state
        // replaces it later.
        paymentInfo = PaymentInfo()
        loadPage(url)
        bindRetryButton()

    }


    fun showErrorView() {
        errorShown = true
        findViewById<RelativeLayout>(R.id.errorView).visibility = View.VISIBLE
        findViewById<ProgressWheel>(R.id.progressBar).visibility = View.GONE
    }


    /**
     * paymentInfo and transactionId are saved so a payment result arriving after recreation can
     * still be verified with them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("payment_info", paymentInfo)
        outState.putString("transaction_id", transactionId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        paymentInfo = savedInstanceState.getSerializable("payment_info") as PaymentInfo
        transactionId = savedInstanceState.getString("transaction_id")
    }


    /**
     * Page scripts call these methods off the UI thread, so those that touch views post to it with
     * runOnUiThread; the back-press toggles only write the field.
     */
    inner class JsObject {

        @JavascriptInterface
        fun onBackClick() {
            this@UpgradeWebViewActivity.finish()
        }

        @JavascriptInterface
        fun onPaymentSuccess() {
            this@UpgradeWebViewActivity.onClose()
        }

        @JavascriptInterface
        fun onRetryButtonClick() {
            // Loads the base upgrade URL, without the parameters readIntentExtras added to url.
            runOnUiThread { loadPage(UrlConfig.getUpgradeUrl()) }
        }

        @JavascriptInterface
        fun showErrorView() {
            runOnUiThread { this@UpgradeWebViewActivity.showErrorView() }
        }

        @JavascriptInterface
        fun disableBackPress() {
            backPressEnabled = false
        }

        @JavascriptInterface
        fun enableBackPress() {
            backPressEnabled = true
        }

        @JavascriptInterface
        fun openRazorPayModal(params: String, urls: String) {

            runOnUiThread {
                // paymentInfo is replaced from the urls string before submitting, so verification
                // and the failure path use it. If params is not valid JSON, the error is printed
                // and no payment is submitted.
                paymentInfo = (viewModel as HeadersViewModel).parsePaymentFlow(urls)
                try {
                    val jsonObject = JSONObject(params)
                    paymentHelper.submitPayment(jsonObject, findViewById<DrarorexWebView>(R.id.drarorexWebView), this@UpgradeWebViewActivity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBackPressed() {
        val url = findViewById<DrarorexWebView>(R.id.drarorexWebView).url
        // When no page is loaded, the default back behaviour applies.
        if (TextUtils.isEmpty(url)) {
            super.onBackPressed()
            return
        }

        val uri = Uri.parse(url)
        var isDrarorex = false
        // Only pages on the two domains checked here count as the app's own.
        if (uri.host != null && (isHostWithin(uri.host, "studyportal.example") ||
                        isHostWithin(uri.host, "studyhub.example"))) {
            isDrarorex = true
        }

        // Leaving an outside page, or any page while back press is disabled, asks for confirmation
        // first.
        if (!isDrarorex || !backPressEnabled) {


            AppUtils.showAlertDialog(this, getString(R.string.payment_cancel_dialog_msg), PaymentCancelDialogListener(getString(R.string.yes), getString(R.string.no)))
            return
        }

        // The checks run in this order, so a URL containing both complete and retry takes the
        // complete branch.
        if (url.contains("complete")) {
            onClose()
            return
        }

        if (url.contains("retry")) {
            loadPage(this.url)
            return
        }

        // Inside the multi-step upgrade flow, back steps through WebView history before leaving
        // the activity.
        if (url.contains("upgrade/?version=2&step=")) {
            if (findViewById<DrarorexWebView>(R.id.drarorexWebView).canGoBack()) {
                findViewById<DrarorexWebView>(R.id.drarorexWebView).goBack()
            } else {
                super.onBackPressed()
            }
            return
        }
        super.onBackPressed()
    }

    fun loadUrl(url: String, headers: Map<String, String>) {
        findViewById<DrarorexWebView>(R.id.drarorexWebView).clearHistory()
        findViewById<DrarorexWebView>(R.id.drarorexWebView).loadUrl(url, headers)
    }

    /**
     * The three Razorpay fields go into a map. With no transactionId the controller verifies
     * through verifyPaymentWithUrl, otherwise through verifyPayment, each given paymentInfo.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String, paymentData: PaymentData) {
        val map = HashMap<String, String>()
        map.put("razorpay_signature", paymentData.signature)
        map.put("razorpay_order_id", paymentData.orderId)
        map.put("razorpay_payment_id", paymentData.paymentId)
        if (TextUtils.isEmpty(transactionId)) {
            paymentHelper.verifyPaymentWithUrl(map, WeakReference(this), paymentInfo)
        } else {
            paymentHelper.verifyPayment(map, WeakReference(this), paymentInfo)
        }
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String, paymentData: PaymentData) {
        backPressEnabled = true
        // Code 0 is verified the same way as a success and code 2 does nothing. Any other code
        // loads the failure URL from paymentInfo one second later on the main thread.
        when (errorCode) {
            0 -> {
                val map = HashMap<String, String>()
                map.put("razorpay_signature", paymentData.signature)
                map.put("razorpay_order_id", paymentData.orderId)
                map.put("razorpay_payment_id", paymentData.paymentId)
                if (TextUtils.isEmpty(transactionId)) {
                    paymentHelper.verifyPaymentWithUrl(map, WeakReference(this), paymentInfo)
                } else {
                    paymentHelper.verifyPayment(map, WeakReference(this), paymentInfo)
                }
            }
            2 -> {
            }
            else -> disposables.add(io.reactivex.Completable.complete().delay(1, TimeUnit.SECONDS).observeOn(schedulerProvider.mainThread()).doOnComplete(object : Action {
                public override fun run() {
                    onFailure(paymentInfo!!.getFailureUrl())
                }
            }).subscribe())
        }
    }

    /**
     * Both result callbacks re-enable back press and load the URL they receive, with headers.
     */
    override fun onSuccess(sUrl: String) {
        backPressEnabled = true
        loadPage(sUrl)
    }

    override fun onFailure(fUrl: String) {
        backPressEnabled = true
        loadPage(fUrl)
    }

    /**
     * Every page load goes through here so requests carry the headers from HeadersViewModel.
     */
    private fun loadPage(s:String) {
        loadUrl(s, (viewModel as HeadersViewModel).headers)

    }

    /**
     * Matches the domain itself or any subdomain, ignoring case: a.b.example matches b.example,
     * but xb.example does not, because the dot is required.
     */
    private fun isHostWithin(host: String?, domain: String): Boolean {
        return host != null && (host.equals(domain, ignoreCase = true) ||
                host.endsWith(".$domain", ignoreCase = true))
    }

    private inner class PaymentCancelDialogListener(positiveString: String, negativeString: String) : ConfirmClickListener(positiveString, negativeString) {

        /**
         * Yes re-enables back press and reloads the starting url; no leaves the page and the flag
         * unchanged.
         */
        protected override fun onPositiveClick() {
            backPressEnabled = true
            loadPage(url)
        }

        protected override fun onNegativeClick() {

        }
    }

}
