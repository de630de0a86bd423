/*
 * Shows a suggested question in a WebView and asks whether it matched the user's doubt. onCreate
 * reads three intent extras, loads a local HTML page with JavaScript on, and registers
 * MathJaxBridge; when the page calls mathjax_done, the question is escaped and passed to the
 * page's displayQuestion function. A bottom sheet starts hidden: the solves button expands it,
 * while close and every feedback tap collapse it, and feedback other than "exit" is sent to the
 * SuggestionViewModel. When the view model reports the suggestion as shown, the activity returns
 * RESULT_OK and finishes. Network callbacks animate a status banner and refetch session info on
 * reconnect.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.askdoubt.viewmodel.SuggestionViewModel;
import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.doubts.library.app.base.NetworkAwareActivity;
import drarorex.doubts.library.app.chat.live.adapter.FeedbackRatingView;
import drarorex.doubts.library.domain.socket.models.Reason;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedbackQuestion;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.DrarorexWebView;

public final class QuestionPreviewActivity extends NetworkAwareActivity {
  /**
   * Lazily created map from view id to view, filled only by _$_findCachedViewById.
   */
  private HashMap _$_findViewCache;

  private Animation slideDownUpAnim;
  private Animation slideUpAnim;
  /**
   * Assigned in setupFeedbackSheet; every use checks for null.
   */
  private BottomSheetBehavior<?> bottomSheetBehavior;

  private String question;
  /**
   * Replaced in onCreate by getStringExtra, which yields null when the extra is absent, so the
   * empty default lasts only until then.
   */
  private String suggestionId = "";

  /**
   * Must be set before observeNetwork runs, since ViewModelProviders uses it to build the view
   * model.
   */
  public ViewModelProvider.Factory viewModelFactory;

  @Override
  public AppVersionViewModel createViewModel() {
    // Every getViewModel() cast in this class expects the SuggestionViewModel built here.
    return observeNetwork();
  }

  public SuggestionViewModel observeNetwork() {
    // ViewModelProviders scopes the instance to this activity, so repeated calls return the same
    // view model across configuration changes.
    ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(SuggestionViewModel.class);
    return (SuggestionViewModel) viewModel;
  }

  /**
   * Used by the solves button: hides the keyboard, then opens the feedback sheet fully.
   */
  public void onClose() {
    AppUtils.hideKeyboard(this);

    if (bottomSheetBehavior != null) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  /**
   * With a peek height of 0, the collapsed state shows none of the sheet, so this effectively
   * closes it.
   */
  public void onConnectToTutor() {
    if (bottomSheetBehavior != null) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStatusBarColor exists only from API 21, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setStatusBarColor(ContextCompat.getColor(this,
          R.color.grey_black));
    }
    setContentView(R.layout.activity_question_preview);
    ((SuggestionViewModel) getViewModel()).parseSessionModel(getIntent().getStringExtra("data"));
    // Parsing happens before setupFeedbackSheet and observeViewModel, which read from the same
    // view model.
    suggestionId = getIntent().getStringExtra("suggestion_id");
    question = getIntent().getStringExtra("question");

    DrarorexWebView webview = (DrarorexWebView) _$_findCachedViewById(R.id.webview);
    // JavaScript is needed both for the page's displayQuestion function and for its call back into
    // mathjax_done.
    webview.getSettings().setJavaScriptEnabled(true);
    webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    // Added before loadUrl because the WebView exposes an interface only to pages loaded after it
    // is registered.
    webview.addJavascriptInterface(new MathJaxBridge(), "jsObject");
    webview.loadUrl("file:///android_asset/doc/question_solution.html");

    setupFeedbackSheet();
    // loadAnimations runs last, so the banner animations stay null until onCreate ends.
    observeViewModel();
    setupClickListeners();
    loadAnimations();
  }

  private void loadAnimations() {
    slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.anim_hide_500);
    slideDownUpAnim = AnimationUtils.loadAnimation(this, R.anim.anim_show_500);
  }

  private void observeViewModel() {
    ((SuggestionViewModel) getViewModel()).getSuggestionShown().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean aBoolean) {
        // Only true finishes the activity; false or null is ignored, because areEqual is
        // null-safe.
        if (Intrinsics.areEqual(aBoolean, Boolean.valueOf(true))) {
          setResult(RESULT_OK);
          finish();
        }
      }
    });
    ((SuggestionViewModel) getViewModel()).observeSessionState();
  }

  /**
   * throttleFirst lets a tap pass and then drops taps for 1000 ms; taps at 0, 400 and 1100 ms run
   * the handler at 0 and 1100.
   */
  private void setupClickListeners() {
    RxView.clicks(_$_findCachedViewById(R.id.close_btn)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Unit>() {
          @Override
          public void accept(Unit unit) {
            onConnectToTutor();
            // finish() does not return early, so the tap is still tracked after it.
            finish();

            UiEventTracker.trackTap(QuestionPreviewActivity.this, "similar_question_preview", "close",
                new String[]{""});
          }
        }, CloseErrorHandler.INSTANCE);

    RxView.clicks(_$_findCachedViewById(R.id.solves_buton)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Unit>() {
          @Override
          public void accept(Unit unit) {
            onClose();
          }
        }, SolveErrorHandler.INSTANCE);
  }

  /**
   * Runs on the UI thread via the bridge; the loading view is hidden even when there is no
   * question to show.
   */
  private void displayQuestion4() {
    _$_findCachedViewById(R.id.loadingView).setVisibility(View.GONE);
    if (question != null) {
      DrarorexWebView webview = (DrarorexWebView) _$_findCachedViewById(R.id.webview);
      webview.loadUrl(String.format("javascript:displayQuestion('%s');", escapeJsString(question)));
    }
  }

  private static String escapeJsString(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
        sb.append(c);
      } else {
        sb.append(String.format(Locale.US, "\\u%04x", (int) c));
      }
    }
    return sb.toString();
  }

  private void setupFeedbackSheet() {
    final FeedbackRatingView feedbackRating = new FeedbackRatingView(this,
        (LinearLayout) _$_findCachedViewById(R.id.ll_suggestion_feedback_rating));

    // Only the first question feeds the sheet; when the list is null or empty, no texts or
    // listener are set, but the sheet is still configured below.
    final List<SuggestionFeedbackQuestion> list = ((SuggestionViewModel) getViewModel()).getFeedbackQuestions();
    if (list != null && !list.isEmpty()) {
      ((TextViewPlus) _$_findCachedViewById(R.id.tv_did_doubt_match)).setText(list.get(0).getTitle());
      ((TextViewPlus) _$_findCachedViewById(R.id.tv_help_improve_suggestion)).setText(list.get(0).getDescription());
      feedbackRating.setReasons(list.get(0).getReasons());
      feedbackRating.setItemClickListener(new FeedbackRatingView.OnFeedbackClickListener() {
        @Override
        public void onFeedbackClick(View view, Reason feedbackReason) {
          String action = feedbackReason.getAction();

          // The comparison is case-sensitive and null-safe, so a null action is not "exit" and
          // still submits feedback.
          if (StringsKt.equals(action, "exit", false)) {
            onConnectToTutor();
          } else {
            onConnectToTutor();

            UiEventTracker.trackTap(QuestionPreviewActivity.this, "similar_question_preview", "doubt_solved",
                new String[]{""});

            // A missing reason id is sent as 0.
            Integer reasonId = feedbackReason.getId();
            ((SuggestionViewModel) getViewModel()).submitFeedback(suggestionId, list.get(0).getId(),
                reasonId != null ? reasonId.intValue() : 0);
          }
        }
      });
    }

    //Bottomsheets
    bottomSheetBehavior = BottomSheetBehavior.from(_$_findCachedViewById(R.id.doubt_match_bottom_sheet));
    if (bottomSheetBehavior != null) {
      bottomSheetBehavior.setHideable(false);
    }
    if (bottomSheetBehavior != null) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
    if (bottomSheetBehavior != null) {
      // A peek height of 0 is what makes the collapsed state fully invisible.
      bottomSheetBehavior.setPeekHeight(0);
    }
  }

  private void showInternetBanner() {
    // On connect, the banner plays anim_hide_500, while the waiting and no-internet banners play
    // anim_show_500.
    _$_findCachedViewById(R.id.internet_layout).startAnimation(slideUpAnim);
  }

  @Override
  public void onConnected() {
    super.onConnected();
    showInternetBanner();
    ((SuggestionViewModel) getViewModel()).fetchSessionInfo();
  }

  @Override
  public void onNoInternet() {
    super.onNoInternet();
    showNoInternetBanner();
  }

  @Override
  public void onConnecting() {
    super.onConnecting();
    showWaitingBanner();
  }

  private void showWaitingBanner() {
    // The waiting banner differs from the no-internet banner only in background colour and text.
    _$_findCachedViewById(R.id.internet_layout).setBackgroundColor(Color.parseColor("#F5A623"));
    ((TextViewPlus) _$_findCachedViewById(R.id.internet_txt)).setText(getString(R.string.waiting_internet));
    _$_findCachedViewById(R.id.internet_layout).startAnimation(slideDownUpAnim);
  }

  private void showNoInternetBanner() {
    _$_findCachedViewById(R.id.internet_layout).setBackgroundColor(Color.parseColor("#F54423"));
    ((TextViewPlus) _$_findCachedViewById(R.id.internet_txt)).setText(getString(R.string.no_internet_connection));
    _$_findCachedViewById(R.id.internet_layout).startAnimation(slideDownUpAnim);
  }

  @Override
  protected void onStart() {
    // Tracked on every start, including a return from the background, before the base class's
    // onStart.
    UiEventTracker.trackView(this, "similar_question_preview", new String[]{""});
    super.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  // Called from the page's script once MathJax has finished rendering.
  public final class MathJaxBridge {
    /**
     * The WebView calls this on its own background thread, so the view work is posted to the UI
     * thread; the annotation is what exposes the method to the page's script.
     */
    @JavascriptInterface
    public final void mathjax_done() {
      runOnUiThread(new Runnable() {
        @Override
        public final void run() {
          displayQuestion4();
        }
      });
    }
  }

  /**
   * A null lookup is stored but reads back as null, so views that are not found are looked up
   * again each time.
   */
  public View _$_findCachedViewById(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View findViewById = (View) this._$_findViewCache.get(i);
    if (findViewById == null) {
      findViewById = findViewById(i);
      this._$_findViewCache.put(i, findViewById);
    }

    return findViewById;
  }
}
