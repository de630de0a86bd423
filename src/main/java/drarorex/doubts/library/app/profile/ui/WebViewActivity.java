/*
 * Shows a web page named in the launching intent inside an in-app web view, and keeps a progress
 * wheel and an error view in step with its loading. onCreate sets the layout and calls
 * observeNetwork. observeNetwork configures the view, installs a client that routes links by
 * scheme and host, and loads the page. When the intent asks for authentication, the load carries
 * request headers from the AuthHeadersPresenter view model. Page JavaScript can close the screen
 * through an interface object, and views are looked up through a per-activity id cache.
 */
package drarorex.doubts.library.app.profile.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pnikosis.materialishprogress.ProgressWheel;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.doubts.library.app.base.BaseActivity;
import drarorex.doubts.library.app.profile.presenter.AuthHeadersPresenter;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.DrarorexWebView;

public final class WebViewActivity extends BaseActivity {
    /**
     * Backing map for findCachedView, created on first use and kept for the activity's lifetime.
     */
    private HashMap<Integer, View> viewsById;
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_web_view);
        observeNetwork();
    }

    @Override
    public AppVersionViewModel createViewModel() {
        // Delegates to onConnectToTutor, so viewModelFactory must already be injected by the time
        // the base class asks for the view model.
        return onConnectToTutor();
    }

    /**
     * Name under which WebAppInterface is visible to page scripts, for example as
     * jsObject.onCloseClick().
     */
    private final String jsObjectName = "jsObject";
    /**
     * Set by onClose and cleared when a new page starts, so a failed load keeps the error view
     * showing until the next page begins.
     */
    private boolean hasLoadError;
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void observeNetwork() {
        // Everything is configured before the first load, so the first page already sees
        // JavaScript, the jsObject interface and this client. LOAD_NO_CACHE sends every load to
        // the network.
        setContentView(R.layout.activity_upgrade_web_view);
        ((DrarorexWebView) findCachedView(R.id.drarorexWebView)).setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        ((DrarorexWebView) findCachedView(R.id.drarorexWebView)).getSettings().setJavaScriptEnabled(true);
        ((DrarorexWebView) findCachedView(R.id.drarorexWebView)).addJavascriptInterface(new WebAppInterface(), jsObjectName);
        ((DrarorexWebView) findCachedView(R.id.drarorexWebView)).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ((DrarorexWebView) findCachedView(R.id.drarorexWebView)).getSettings().setBuiltInZoomControls(true);
        ((DrarorexWebView) findCachedView(R.id.drarorexWebView)).getSettings().setDisplayZoomControls(false);
        ((DrarorexWebView) findCachedView(R.id.drarorexWebView)).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ((DrarorexWebView) findCachedView(R.id.drarorexWebView)).setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the web view loads nothing itself; returning false lets it
                // load the URL normally.
                Uri currentUri = Uri.parse(url);
                // tel: links open the dialer
                if (StringsKt.equals(currentUri.getScheme(),"tel",true)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // other non-http schemes are swallowed
                if(!StringsKt.contains((CharSequence) currentUri.getScheme(), (CharSequence) "http", false)) {
                    return true;
                }
                // Drarorex pages are reloaded with the request headers from the view model
                if("https".equalsIgnoreCase(currentUri.getScheme()) && isDrarorexHost(currentUri.getHost())) {
                    loadAuthenticatedUrl(url, ((AuthHeadersPresenter) getViewModel()).loadHeaders());
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view,String url, Bitmap bitmap) {
                super.onPageStarted(view,url, bitmap);
                hasLoadError = false;
                // The wheel stays visible from here until onPageFinished runs without an error, or
                // until onClose hides it.
                ProgressWheel progressBar = (ProgressWheel) findCachedView(R.id.progressBar);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only a clean load hides both the error view and the wheel, so a successful later
                // page clears an earlier error screen.
                if (!hasLoadError) {
                    RelativeLayout errorView = (RelativeLayout) findCachedView(R.id.errorView);
                    errorView.setVisibility(View.GONE);
                    ProgressWheel progressBar = (ProgressWheel) findCachedView(R.id.progressBar);
                    progressBar.setVisibility(View.GONE);
                }
            }

            // A main-frame error marks the page as failed, and onPageFinished then keeps the error
            // view up.
            @Override
            public  void onReceivedError(WebView view,WebResourceRequest request, WebResourceError error) {
                // Errors for sub-resources such as images are ignored, so a page with a broken
                // image still counts as loaded.
                if (request.isForMainFrame()) {
                    onClose();
                }
            }
        });

        // Both lookups fall back to null when there is no intent or no extras. A missing
        // is_authentication_required extra reads as false.
        String url = getIntent()!=null?getIntent().getExtras()!=null?getIntent().getExtras().getString("url"):null:null;
        Boolean authenticationRequired = getIntent()!=null? getIntent().getExtras()!=null? getIntent().getExtras().getBoolean("is_authentication_required",false) :null:null;

        // Boolean.TRUE.equals treats a null flag as false, so only an explicit true takes the path
        // with headers.
        if (Boolean.TRUE.equals(authenticationRequired)) {
            loadAuthenticatedUrl(url, ((AuthHeadersPresenter) getViewModel()).loadHeaders());
        } else
            ((DrarorexWebView) findCachedView(R.id.drarorexWebView)).loadUrl(url);
    }

    /**
     * Matches the exact domain or a subdomain only: api.drarorex.com and DRAROREX.COM pass, while
     * evildrarorex.com fails because the suffix needs the leading dot.
     */
    private static boolean isDrarorexHost(String host) {
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the device language, where a
        // locale-specific mapping could change letters such as I.
        String normalizedHost = host.toLowerCase(Locale.ROOT);
        return normalizedHost.equals("drarorex.com") || normalizedHost.endsWith(".drarorex.com");
    }

    // shows the error view and hides the progress wheel
    public final  void onClose() {
        // Set before the views change, so the onPageFinished call that follows a failed load sees
        // it.
        hasLoadError = true;
        RelativeLayout errorView = (RelativeLayout) findCachedView(R.id.errorView);
        errorView.setVisibility(View.VISIBLE);
        ProgressWheel progressBar = (ProgressWheel) findCachedView(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    public final class WebAppInterface {

        @JavascriptInterface
        public final void onBackClick() {
            finish();
        }

        @JavascriptInterface
        public final void onCloseClick() {
            finish();
        }
    }

    /**
     * Clears back history first, so going back cannot return to pages loaded before this call,
     * then loads url with the extra headers. A null url or a null headers map instead shows a
     * generic toast and closes the screen.
     */
    public final void loadAuthenticatedUrl(String url, Map<String,String> headers) {
        if (headers!=null && url!=null){

            DrarorexWebView drarorexWebView = (DrarorexWebView) this.findCachedView(R.id.drarorexWebView);
            if(drarorexWebView!=null) {
                drarorexWebView.clearHistory();
            }
            DrarorexWebView currentWebView = (DrarorexWebView) this.findCachedView(R.id.drarorexWebView);
            // Re-applies the JavaScript and zoom settings from observeNetwork; the cache mode and
            // the script interface stay as already set.
            WebSettings drarorexWebViewSettings = currentWebView.getSettings();
            drarorexWebViewSettings.setJavaScriptEnabled(true);
            drarorexWebViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            drarorexWebViewSettings.setBuiltInZoomControls(true);
            drarorexWebViewSettings.setDisplayZoomControls(false);
            DrarorexWebView loadWebView = (DrarorexWebView) this.findCachedView(R.id.drarorexWebView);
            if(loadWebView !=null) {
                loadWebView.loadUrl(url, headers);
            }
        }
        else{
            AppUtils.showToast(this, getResources().getString(R.string.something_wentwrong));
            finish();
        }
    }

    public AuthHeadersPresenter onConnectToTutor() {
        // ViewModelProviders keeps one instance per activity, so repeated calls return the same
        // presenter, created by viewModelFactory on the first request.
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthHeadersPresenter.class);
        return (AuthHeadersPresenter) viewModel;
    }

    /**
     * Public so WebViewActivityMembersInjector can assign it; it is read when the view model is
     * created.
     */
    public ViewModelProvider.Factory viewModelFactory;
    // looks views up once and caches them by id
    @Override
    public View findCachedView(int id) {
        if (this.viewsById == null)
            viewsById = new HashMap<>();
        // A missing view is stored as null, which reads back as absent, so ids not in the layout
        // are searched again on every call.
        View cachedView = viewsById.get(id);
        if (cachedView == null) {
            cachedView = this.findViewById(id);
            viewsById.put(id, cachedView);
        }
        return cachedView;
    }
}
