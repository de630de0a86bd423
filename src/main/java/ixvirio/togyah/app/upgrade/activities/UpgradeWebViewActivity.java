/*
 * Runs the in-app upgrade and payment flow as a web page inside a WebView and bridges that page to
 * native code. Creation goes from onCreate to onNewIntent, which sends the user to onboarding, to
 * login or to deep-link handling. onDetach2 builds the upgrade URL into the static
 * ImageUrls.upgradeUrl, configures the WebView and installs the JsObject bridge. Page scripts call
 * the bridge to open the payment modal and to toggle back handling. The SDK's result methods, the
 * PaymentResultCallback methods and the presenter drive which page loads next. The hasError and
 * backPressEnabled flags are shared by the WebView callbacks, the bridge, the dialog listener and
 * back handling.
 */
package ixvirio.togyah.app.upgrade.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.listeners.AlertDialogListener;
import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.BaseApplication;
import drarorex.library.domain.DomainActions;
import drarorex.library.paymentFlow.PaymentFlowController;
import drarorex.library.paymentFlow.PaymentInfo;
import drarorex.library.paymentFlow.PaymentResultCallback;
import drarorex.library.utils.AppUtils;

/**
 * Serves as the presenter's view, the payment SDK's result listener and a PaymentResultCallback,
 * so all three report back into this one activity.
 */
@EvdezoInclude
public class UpgradeWebViewActivity extends AuthenticatedActivity<UpgradePresenter> implements PaymentResultWithDataListener,
        UpgradeWebViewView, PaymentResultCallback {

    private final String showCallDialogAction = "showCallDialog";
    /**
     * Set by hideError when a main-frame load fails and cleared only in retryButtonClick; while it
     * is true, onPageFinished leaves the error view on screen.
     */
    private boolean hasError;
    /**
     * Cleared by the page through JsObject.disableBackPress and set again by enableBackPress, by
     * payment results and by the exit dialog; while it is false, onBackPressed shows the cancel
     * dialog even on portal pages.
     */
    private boolean backPressEnabled = true;

    @BindView(R.id.error_view)
    RelativeLayout errorView;

    @BindView(R.id.loading_wheel)
    ProgressWheel progressBar;

    @BindView(R.id.webview)
    DrarorexWebView drarorexWebView;

    /**
     * These three hold intent extras once onDetach2 runs and become null when the extra is absent.
     */
    private String year = "";
    private String klass = "";
    private String currentPlan = "";
    /**
     * Parsed from page JSON in openRazorPayModal and kept across recreation through
     * onSaveInstanceState; it is passed to verification and supplies the failure URL after a
     * payment error.
     */
    private PaymentInfo paymentInfo;
    private PaymentFlowController paymentHelper;

    @Override
    public UpgradePresenter getPresenter() {
        // Each call constructs a new UpgradePresenter rather than returning a stored one.
        return createPresenter();
    }

    /**
     * Launch upgrade web view activity
     * @param activityReference - activity context
     */
    public static void launch(WeakReference<?> activityReference) {
        Activity activity = (Activity) activityReference.get();
        // No extras are set, so onDetach2 takes the default-URL branch.
        Intent intent = new Intent(activity, UpgradeWebViewActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Launch upgrade web view activity with plan details
     * @param activityReference - Activity context
     * @param klass - class
     * @param year - year
     * @param plan - current plan
     */
    public static void launchWithPlan(WeakReference<?> activityReference, String klass, String year, String plan) {

        Activity activity = (Activity) activityReference.get();
        Intent intent = new Intent(activity, UpgradeWebViewActivity.class);
        // These keys are the ones onDetach2 reads back; if klass and year are both empty, the plan
        // is ignored too.
        intent.putExtra("klass", klass);
        intent.putExtra("year", year);
        intent.putExtra("current_plan", plan);
        // Launch failures go to CrashReporter instead of reaching the caller.
        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }


    /**
     * create presenter
     * @return - presenter
     */
    public UpgradePresenter createPresenter() {

        String authToken = PreferenceDataHelper.getInstance(getApplicationContext()).getAuthToken();
        Map<String, String> headerMap = new ArrayMap<>();
        headerMap.put("Authorization", "OAuth " + authToken);
        headerMap.put("Upgrade-Flow-Variation", "webview");
        headerMap.put("Payment-Flow-Version", "1");
        // The flag stays false when the application has no user object.
        Boolean isIndian = false;
        if (((DrarorexApplication) getApplicationContext()).getUser() != null)
            isIndian = ((DrarorexApplication) getApplicationContext()).getUser().isIndianCitizen();
        return new UpgradePresenter(isIndian, PreferenceDataHelper.getInstance(getApplicationContext()));
    }

    /**
     * Navigate to splash activity and finish
     */
    @Override
    public void showProgress() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("upgrade_completed", true);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so back from the
        // splash screen cannot return to this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Set up status bar color, handle deep link
     * @param savedInstanceState - saved instance bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routing runs here with the launch intent, so onboarding, login and deep-link checks
        // happen on first creation as well as on later intents.
        onNewIntent(getIntent());
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.grey_black));

        }
    }

    /**
     * Retry button click handle
     */
    @OnClick
    public void retryButtonClick() {

        // The flag is cleared before reloading so that the next onPageFinished can hide the error
        // view again.
        hasError = false;
        getPresenter2().loadUpgradeUrl(ImageUrls.upgradeUrl);
    }


    /**
     * Set the layout, read class, year and plan from the intent extras to build the upgrade url,
     * set view for webview interactions (zoom, javascript etc)
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onDetach2() {
        // The layout is bound here, so the bound views are only usable after this method has run.
        setContentView(R.layout.upgrade_web_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        klass = intent.getStringExtra("klass");
        year = intent.getStringExtra("year");
        currentPlan = intent.getStringExtra("current_plan");

        // The default URL is used only when both values are empty; for example, a null klass with
        // a set year still builds the plan-specific URL. Retry, the exit dialog and back handling
        // all reload this static value.
        if (TextUtils.isEmpty(klass) && TextUtils.isEmpty(year))
            ImageUrls.upgradeUrl = ImageUrls.buildUpgradeUrl(getApplicationContext());
        else
            ImageUrls.upgradeUrl = ImageUrls.buildUpgradeUrl(getApplicationContext(), year, klass,
                    currentPlan);

        drarorexWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        drarorexWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach JsObject as jsObject; WebView calls its methods on a background
        // thread, not the UI thread.
        drarorexWebView.addJavascriptInterface(new JsObject(), "jsObject");
        drarorexWebView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        drarorexWebView.getSettings().setBuiltInZoomControls(true);
        drarorexWebView.getSettings().setDisplayZoomControls(false);
        // Every load goes to the network, so pages are never served from the cache.
        drarorexWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        drarorexWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView,
                                                    String url) {
                // tel links open the dialer and other non-http schemes are swallowed. Portal links
                // are handed to the presenter instead of being loaded directly, and returning
                // false lets the WebView load any other http link itself.
                Uri uri = Uri.parse(url);

                if (uri.getScheme().equalsIgnoreCase("tel")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                else if (!uri.getScheme().contains("http")) {
                    return true;
                } else if (isHostInDomain(uri.getHost(), "studyportal.example")) {
                    getPresenter2().loadUpgradeUrl(url);
                    return true;
                } else
                    return false;
            }
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After a failed main-frame load hasError is still true, so the error view stays
                // up and is not hidden by this callback.
                if (!hasError) {
                    errorView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request,
                                        WebResourceError error) {
                // Only a main-frame failure shows the error view; a failing sub-resource such as
                // an image leaves the page as it is.
                if (request.isForMainFrame())
                    hideError();
            }
        });
        paymentHelper = new PaymentFlowController(R.drawable.ic_drarorex_launcher, this, new WeakReference<>(this));
    }


    /**
     * Save payment info to bundle
     * @param outState - bundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This stores null if no payment modal has been opened yet.
        outState.putSerializable("payment_info", paymentInfo);
    }


    /**
     * Restore payment info , create payment helper object
     * @param savedInstanceState - bundle
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        paymentInfo = (PaymentInfo) savedInstanceState.getSerializable("payment_info");
        year = savedInstanceState.getString("year");
        currentPlan = savedInstanceState.getString("current_plan");
        paymentHelper = new PaymentFlowController(R.drawable.ic_drarorex_launcher, this, new WeakReference<>(this));
    }


    /**
     * Show error view on web view
     */
    @Override
    public void hideError() {
        // Despite its name, this shows the error view. It sets hasError first so that the
        // onPageFinished which follows the failure does not hide the view again.
        hasError = true;
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Back press button interactions
     */
    @Override
    public void onBackPressed() {

        // With no URL loaded, back behaves normally. On a portal host with back enabled, the URL
        // text picks the action; any other host, or back disabled, brings up the cancel-payment
        // dialog instead.
        String currentUrl = drarorexWebView.getUrl();
        if (TextUtils.isEmpty(currentUrl))
            super.onBackPressed();
        else {
            Uri uri = Uri.parse(currentUrl);

            if (uri.getHost() != null && (isHostInDomain(uri.getHost(), "studyportal.example") || isHostInDomain(uri.getHost(), "studyportal-alt.example"))
                    && backPressEnabled) {
                // These are substring checks tested in order, so a URL containing both "complete"
                // and "retry" counts as complete, and a match anywhere, even in a query value,
                // triggers it.
                if (currentUrl.contains("complete")) {
                    showProgress();
                } else if (currentUrl.contains("retry")) {
                    getPresenter2().loadUpgradeUrl(ImageUrls.upgradeUrl);
                } else if (currentUrl.contains(String.format(Locale.ROOT, "upgrade/?version=%d&step=", ImageUrls.upgradeVersion))) {
                    if (drarorexWebView.canGoBack()) {
                        drarorexWebView.goBack();
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            } else {
                // A yes answer abandons the current page through ExitDialogListener.onPositive.
                Utils.showAlertDialog(this,
                        getString(R.string.payment_cancel_dialog_msg), new ExitDialogListener(R.string.yes, R.string.no));
            }
        }
    }


    /**
     * Load custom url in web view
     * @param url - url string
     * @param additionalHeaders - headers map
     */
    @Override
    public void loadUrl(String url, Map<String, String> additionalHeaders) {
        // History is cleared before each load, so canGoBack in onBackPressed does not reach pages
        // from before a URL loaded here.
        drarorexWebView.clearHistory();
        drarorexWebView.loadUrl(url, additionalHeaders);
    }

    /**
     * Load given url on succeessfull payment
     * @param url - success page url
     */
    @Override
    public void onSuccess(String url) {
        // Skipped when isViewActive is false, so a result that arrives late does not load anything
        // into an inactive view.
        if (isViewActive()) {
            backPressEnabled = true;
            getPresenter2().loadUpgradeUrl(url);
        }
    }

    /**
     * Load given failure page url
     * @param url - failure page url
     */
    @Override
    public void onFailure(String url) {

        if (isViewActive()) {
            backPressEnabled = true;
            getPresenter2().loadUpgradeUrl(url);
        }
    }

    /**
     * On payment success - perform  signature verification
     * @param s - response
     * @param paymentData - razorpay payment pay object
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        sendPaymentVerification(paymentData);
    }

    /**
     * On payment failure - handle verification or load failure page
     * @param i - response
     * @param s - message
     * @param paymentData - razorpay payment object
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Back is re-enabled for every code. Code 0 still goes through signature verification and
        // code 2 returns with nothing loaded. Any other code loads paymentInfo's failure URL after
        // 1000 ms, and only if the view is still active by then.
        backPressEnabled = true;
        if (i == 0) {
            sendPaymentVerification(paymentData);
            return;
        } else if (i == 2)
            return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isViewActive()) {
                    getPresenter2().loadUpgradeUrl(paymentInfo.getFailureUrl());
                }
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires each time the screen comes back to the foreground, not only on first display.
        AnalyticsHolder.Companion.getInstance().trackEvent("viewed_upgrade_app", null,
                PreferenceDataHelper.getInstance(this));
    }

    /**
     * Perform razorpay signature verification
     * @param paymentData - razorpay payment data object
     */
    private void sendPaymentVerification(PaymentData paymentData) {
        // Copies the signature, order id and payment id from the SDK result into a map under the
        // field names verification uses. The paymentInfo from the latest openRazorPayModal call is
        // sent along with them.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("razorpay_signature", paymentData.getSignature());
        paramsMap.put("razorpay_order_id", paymentData.getOrderId());
        paramsMap.put("razorpay_payment_id", paymentData.getPaymentId());
        paymentHelper.verifyPaymentWithUrl(paramsMap, new WeakReference<>(this) , paymentInfo);
    }


    /**
     * On new intent handle
     * @param newIntent - intent
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        // Onboarding takes priority over login; only a logged-in user gets super.onNewIntent and
        // deep-link handling.
        if (new PreferenceDataHelper(this).isOnboardingRequired()) {
            openOnboarding();
        } else if (isLoggedIn()) {
            super.onNewIntent(newIntent);
            handleDeepLink(newIntent);
        }
        else
            openLogin();
    }

    /**
     * Open the login screen, as the app intro's login button does
     */
    private void openLogin() {
        ((BaseApplication) getApplication()).startLogin("", "", DomainActions.LoginStep.LOGIN.ordinal(), true);
    }

    /**
     * Open onboarding activity
     */
    private void openOnboarding() {
        Intent intent = new Intent(this, OnboardingActivityOld.class);
        // REORDER_TO_FRONT brings an existing onboarding instance forward instead of stacking a
        // new one; this activity itself is not finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Handle deeplink call action
     * @param intent - Intent
     */
    private void handleDeepLink(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        // Only VIEW intents that carry data are handled, and the call is requested only when the
        // last path segment equals showCallDialog, ignoring case.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String path = data.getLastPathSegment();
            String callNumber;
            // The query is checked first; without a support_number parameter, a fixed fallback
            // number is used.
            if (data.getQuery() != null && data.getQueryParameter("support_number") != null)
                callNumber = data.getQueryParameter("support_number");
            else
                callNumber = "18005550100";

            if (path != null && path.equalsIgnoreCase("showCallDialog")) {
                getPresenter2().requestCall(callNumber);

            }
        }
    }

    @Override
    public void showError(boolean retry, String callNumber) {
        // The retry flag is ignored; the given number is always dialed.
        Utils.dialNumber(callNumber, this);
    }

    @Override
    protected String getPageName() {
        return "upgrade_web_view_screen";
    }

    private static boolean isHostInDomain(String host, String domain) {
        if (host == null) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        // Matches the domain itself or any subdomain. For studyportal.example,
        // "pay.studyportal.example" matches but "mystudyportal.example" does not, because the
        // suffix must begin with a dot.
        return lowerHost.equals(domain) || lowerHost.endsWith("." + domain);
    }

    /**
     * Bridge methods run on the WebView's JavaScript thread. Some wrap their work in
     * runOnUiThread; the others run directly on that thread.
     */
    @EvdezoInclude
    public class JsObject {

        @JavascriptInterface
        public void onBackClick() {
            finish();
        }

        @JavascriptInterface
        public void onPaymentSuccess() {
            // Only the analytics event is posted to the UI thread; onUpgradeCompleted runs at once
            // on the bridge thread, possibly before the event is logged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FirebaseAnalytics.getInstance(UpgradeWebViewActivity.this).logEvent("Drarorex_FinalPayment", null);
                }
            });
            getPresenter2().onUpgradeCompleted();
        }

        @JavascriptInterface
        public void onCloseClick() {
            getPresenter2().onUpgradeCompleted();
        }

        /**
         * Retry button handle
         */
        @JavascriptInterface
        public void onRetryButtonClick() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getPresenter2().loadUpgradeUrl(ImageUrls.upgradeUrl);
                }
            });
        }

        /**
         * disable Back press
         */
        @JavascriptInterface
        public void disableBackPress() {
            // The flag changes on the bridge thread but is read by onBackPressed on the UI thread.
            backPressEnabled = false;
        }

        /**
         * Enable back press
         */
        @JavascriptInterface
        public void enableBackPress() {
            backPressEnabled = true;
        }

        /**
         * Show Network error view
         */
        @JavascriptInterface
        public void showErrorView() {
            getPresenter2().onLoadError();
        }

        /**
         * Open razorpay modal
         * @param order - order object
         * @param paymentInfoString - payment info json
         */
        @JavascriptInterface
        public void openRazorPayModal(final String order, final String paymentInfoString) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // paymentInfo is replaced before submission, so verification and the failure
                    // URL use the latest order. If the order JSON is invalid, the error is printed
                    // and no payment is submitted, but the new paymentInfo stays in place.
                    paymentInfo = new Gson().fromJson(paymentInfoString, PaymentInfo.class);
                    try {
                        JSONObject orderObject = new JSONObject(order);
                        paymentHelper.submitPayment(orderObject, drarorexWebView, UpgradeWebViewActivity.this);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }

        /**
         * Track payment selection
         *
         * @param planToBeSelected - plan id
         */
        @JavascriptInterface
        public void onBuynowClick(String planToBeSelected) {
            AnalyticsTracker analytics = AnalyticsHolder.Companion.getInstance();
            Map<String, Object> params = new HashMap<>();
            // The plan identifier from the page is sent unchanged as package_selected.
            params.put("package_selected", planToBeSelected);
            analytics.trackEvent("tapped_buy_upgrade_app", params, PreferenceDataHelper.getInstance(UpgradeWebViewActivity.this));
        }

        /**
         * Open refer and earn screen and close this one
         */
        @JavascriptInterface
        public void onReferClick() {
            // The refer screen is opened before this activity finishes, so back from it does not
            // return here.
            AppUtils.openReferAndEarn(UpgradeWebViewActivity.this);
            finish();
        }

    }

    @EvdezoInclude
    private class ExitDialogListener extends AlertDialogListener {

        /**
         * Takes the button label resources; onBackPressed passes yes and no.
         */
        public ExitDialogListener(int positiveButtonTextResId,
                                  int negativeButtonTextResId) {
            super(positiveButtonTextResId, negativeButtonTextResId);
        }

        @Override
        protected void onPositive() {
            // Accepting re-enables back and reloads the upgrade start URL, leaving the current
            // non-portal page; declining changes nothing.
            backPressEnabled = true;
            getPresenter2().loadUpgradeUrl(ImageUrls.upgradeUrl);
        }

        @Override
        protected void onNegative() {
            // nothing to do, the user stays on the payment page
        }
    }
}
