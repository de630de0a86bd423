/*
 * Shows a web page in a WebView, using the intent extra "url" and the auth headers from
 * WebViewModel. onCreate colours the status bar, builds the view model through the injected
 * factory, loads the page, and then exposes a JavaScript bridge whose methods close the activity.
 * viewModelFactory must be assigned through ViewModelInjector before onCreate, because onRetry
 * throws while it is null.
 */
package drarorex.library.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.R;
import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;

public final class BaseWebBrowserActivity extends ViewModelActivity<WebViewModel> {
  private HashMap viewCache;
  public ViewModelProvider.Factory viewModelFactory;
  /**
   * Name under which page scripts see the JsBridge instance.
   */
  private final String jsObjectName = "jsObject";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Status bar colouring needs Lollipop or later; older versions keep the theme's bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(67108864);
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      window.setStatusBarColor(ContextCompat.getColor((Context)this, R.color.refer_earn));
    }

    this.setContentView(R.layout.activity_web_view);
    Intent intent = this.getIntent();
    String url;
    Bundle extras;
    if (intent != null && (extras = intent.getExtras()) != null) {
      url = extras.getString("url");
    } else {
      url = null;
    }

    // onRetry sets the view model that supplies the headers, so it has to run before the loadUrl2
    // call.
    this.onRetry();
    WebViewModel viewModel = this.getViewModel();
    this.loadUrl2(url, viewModel != null ? viewModel.getAuthHeaders() : null);
    DrarorexWebView webView = (DrarorexWebView)this.findCachedView(R.id.base_webview);
    webView.addJavascriptInterface(this.new JsBridge(), this.jsObjectName);
  }

  /**
   * Clears back history, enables JavaScript, script-opened windows and pinch zoom without
   * on-screen buttons, then loads url with the headers. If either argument is null, the user sees
   * the generic error toast and the activity finishes.
   */
  public final void loadUrl2(String url, Map<String, String> headers) {
    if (headers != null && url != null) {
      ((DrarorexWebView)this.findCachedView(R.id.base_webview)).clearHistory();
      DrarorexWebView webView = (DrarorexWebView)this.findCachedView(R.id.base_webview);
      Intrinsics.checkExpressionValueIsNotNull(webView, "base_webview");
      WebSettings settings = webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      settings.setBuiltInZoomControls(true);
      settings.setDisplayZoomControls(false);
      ((DrarorexWebView)this.findCachedView(R.id.base_webview)).loadUrl(url, headers);
    } else {
      AppUtils.showToast((Context)this, this.getResources().getString(R.string.something_wentwrong));
      this.finish();
    }

  }

  /**
   * Gets WebViewModel from ViewModelProviders scoped to this activity, so a recreated activity
   * receives the same instance, and stores it with setViewModel.
   */
  private final void onRetry() {
    ViewModelProvider.Factory factory = this.viewModelFactory;
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    }

    ViewModel viewModel = ViewModelProviders.of((FragmentActivity)this, factory).get(WebViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…serViewModel::class.java]");
    this.setViewModel((WebViewModel)viewModel);
  }

  /**
   * Looks a view up once and serves later calls from viewCache; a null result is stored but reads
   * as a miss, so the next call looks it up again.
   */
  @Override
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  public final class JsBridge {
    @JavascriptInterface
    public final void onCloseClick() {
      BaseWebBrowserActivity.this.finish();
    }

    @JavascriptInterface
    public final void onBackClick() {
      BaseWebBrowserActivity.this.finish();
    }
  }
}
