/*
 * Shows a single suggested question that matches the user's doubt. The header shows the session
 * image and subtitle, a WebView loads a bundled HTML page, and a feedback bottom sheet sits below.
 * onViewCreated first restores the session from the "data" argument and then wires the views. The
 * page calls back through WebBridge: mathjax_done makes the fragment inject the first suggestion
 * into the page, doubtSolvedModalShow expands the sheet, and the solution and tutor actions are
 * forwarded to the host listener. The SessionViewModel, the cached view lookups and the sheet
 * behavior are shared across these paths, and a true suggestion-shown value closes the screen
 * through the listener.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.text.StringsKt;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.askdoubt.viewmodel.SessionViewModel;
import drarorex.doubts.library.app.base.SocketStateFragment;
import drarorex.doubts.library.app.chat.live.adapter.FeedbackRatingView;
import drarorex.doubts.library.app.common.ChatImageActivity;
import drarorex.doubts.library.domain.askdoubt.models.SessionWithSuggestionModel;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedbackQuestion;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.app.viewmodel.ViewModelFactory;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.DrarorexWebView;
import drarorex.library.utils.animation.ExtensionsKt;

public final class SimilarQuestionsFragment extends SocketStateFragment {

    /**
     * Set by SimilarQuestionsFragmentInjector, and it must be in place before getSessionViewModel
     * runs.
     */
    public ViewModelFactory viewModelFactory;

    @Override
    public BaseViewModel createViewModel() {
        // Supplies the fragment-scoped SessionViewModel built by getSessionViewModel.
        return getSessionViewModel();
    }

    /**
     * Loads the session topic into the header preview; it is set by
     * SimilarQuestionsFragmentInjector.
     */
    public ImageLoader glideDelegate;

    /**
     * The host activity, cast in onAttach and cleared in onDetach, so listener callbacks that
     * arrive after detach do nothing.
     */
    private SuggestionsFragment.SuggestionsListener listener;

    private int pendingPosition = -1;
    /**
     * Assigned in setupBottomSheet and null before that, which is why expand and collapse check
     * it.
     */
    private BottomSheetBehavior<?> bottomSheetBehavior;
    /**
     * Maps view ids to views and is created lazily by _$_findCachedViewById.
     */
    private HashMap<Integer, View> _$_findViewCache;

    public SessionViewModel getSessionViewModel() {
        // Scoping to this fragment means repeated calls return the same instance for as long as
        // the fragment lives.
        ViewModel viewModel = ViewModelProviders.of(this, (ViewModelProvider.Factory) viewModelFactory).get(SessionViewModel.class);
        return (SessionViewModel) viewModel;
    }

    // Lets same-package listeners reach the inherited view model.
    static SessionViewModel sessionViewModelOf(SimilarQuestionsFragment fragment) {
        return (SessionViewModel) fragment.getBaseViewModel();
    }

    private String suggestionsSource() {
        // Picks the analytics screen name: an empty doc config counts as an unpaid user.
        return ((SessionViewModel) getBaseViewModel()).isDocConfigEmpty() ? "suggestions_for_unpaid_user" : "suggestions_for_paid_user";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to implement SuggestionsListener, otherwise attaching throws.
        if (context instanceof SuggestionsFragment.SuggestionsListener) {
            listener = (SuggestionsFragment.SuggestionsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCameraFragmentInteractionListener");
        }
    }

    private void loadImagePreview() {
        // The session topic is used as the image link, both here and as "media_link" in
        // openImageViewer.
        if (!StringUtils.isNullOrEmpty(((SessionViewModel) getBaseViewModel()).getSessionTopic())) {
            glideDelegate.load((AppCompatImageView) _$_findCachedViewById(R.id.image_preview), ((SessionViewModel) getBaseViewModel()).getSessionTopic());
        } else {
            AppCompatImageView image_preview = (AppCompatImageView) _$_findCachedViewById(R.id.image_preview);
            // Without a topic there is nothing to show or zoom, so the preview and its zoom icon
            // are both hidden.
            image_preview.setVisibility(View.GONE);
            AppCompatImageView ic_zoom_in = (AppCompatImageView) _$_findCachedViewById(R.id.ic_zoom_in);
            ic_zoom_in.setVisibility(View.GONE);
        }
    }

    private void openImageViewer() {
        Intent intent = new Intent(getContext(), ChatImageActivity.class);
        intent.putExtra("media_link", ((SessionViewModel) getBaseViewModel()).getSessionTopic());
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.single_suggestion_fragment, container, false);
    }

    @Override
    public void onSocketConnected() {
        // Session info is fetched again on every socket connection.
        super.onSocketConnected();
        ((SessionViewModel) getBaseViewModel()).fetchSessionInfo();
    }

    private void setupHeader() {
        ((TextViewPlus) _$_findCachedViewById(R.id.header_title)).setText(getString(R.string.we_have_found_question_similar_to_your_doubt));
        loadImagePreview();
        CharSequence questionText = getBaseViewModel() != null ? ((SessionViewModel) getBaseViewModel()).getSessionSubtitle() : null;
        // isBlank also treats a whitespace-only subtitle as missing and hides the line.
        if (questionText == null || StringsKt.isBlank(questionText)) {
            ExtensionsKt.hide((TextViewPlus) _$_findCachedViewById(R.id.header_question));
        } else {
            ExtensionsKt.show((TextViewPlus) _$_findCachedViewById(R.id.header_question));
            TextViewPlus header_question = (TextViewPlus) _$_findCachedViewById(R.id.header_question);
            header_question.setText(getBaseViewModel() != null ? ((SessionViewModel) getBaseViewModel()).getSessionSubtitle() : null);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString prefix = new SpannableString("Q. ");
            // Span 0 to 3 covers exactly "Q. ". EXCLUSIVE_EXCLUSIVE keeps the appended subtitle
            // from inheriting the bold, so "Why?" shows as a bold "Q. " followed by a plain
            // "Why?".
            prefix.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(prefix);
            String questionType = getBaseViewModel() != null ? ((SessionViewModel) getBaseViewModel()).getSessionSubtitle() : null;
            builder.append(questionType);
            ((TextViewPlus) _$_findCachedViewById(R.id.header_question)).setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupView() {
        // The view event carries the session id, the list context and the flow label under the
        // screen name from suggestionsSource.
        HashMap<String, Object> params = new HashMap<>();
        params.put("doubt_session_id", String.valueOf(((SessionViewModel) getBaseViewModel()).getSessionId()));
        params.put("ui_context", "suggestions_list");
        params.put("experiment_flow", "Flow 1");
        UiEventTracker.trackViewWithMap(getContext(), suggestionsSource(), params);

        setupHeader();

        DrarorexWebView webview = (DrarorexWebView) _$_findCachedViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        // JavaScript must be on for the page to call jsObject and for displayQuestion to be
        // injected later.
        settings.setJavaScriptEnabled(true);

        DrarorexWebView webview12 = (DrarorexWebView) _$_findCachedViewById(R.id.webview);
        WebSettings settings1 = webview12.getSettings();
        // LOAD_NO_CACHE makes the WebView skip its cache when loading.
        settings1.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ((DrarorexWebView) _$_findCachedViewById(R.id.webview)).addJavascriptInterface(new WebBridge(), "jsObject");

        TextViewPlus title = (TextViewPlus) _$_findCachedViewById(R.id.title);
        SessionViewModel viewModel = (SessionViewModel) getBaseViewModel();
        SessionWithSuggestionModel sessionWithSuggestionModel;
        String str;
        // The title falls back to "Similar Questions" if the view model, the session model or the
        // subject name is null.
        if (viewModel == null || (sessionWithSuggestionModel = viewModel.getSessionModel()) == null
                || (str = sessionWithSuggestionModel.getSubjectName()) == null) {
            str = "Similar Questions";
        }
        title.setText(str);

        TextViewPlus session_id_tv = (TextViewPlus) _$_findCachedViewById(R.id.session_id_tv);
        // StringBuilder appends a null Integer as "null", so a missing session model shows
        // "#null"; an id of 42 shows "#42".
        StringBuilder append = new StringBuilder().append('#');
        SessionViewModel viewModel1 = (SessionViewModel) getBaseViewModel();
        SessionWithSuggestionModel sessionModel;
        Integer num;
        if (viewModel1 != null && (sessionModel = viewModel1.getSessionModel()) != null) {
            num = sessionModel.getSessionId();
        } else {
            num = null;
        }
        session_id_tv.setText(append.append(num).toString());

        ((DrarorexWebView) _$_findCachedViewById(R.id.webview)).loadUrl("file:///android_asset/doc/question_solution_single.html");
        // The page loads asynchronously, so the sheet is ready long before mathjax_done can
        // trigger displayQuestionInWebView.
        setupBottomSheet();

        AppCompatImageView image_preview = (AppCompatImageView) _$_findCachedViewById(R.id.image_preview);
        // throttleFirst lets through only the first tap in each one-second window: taps at 0, 400
        // and 1200 ms open the viewer twice. Results are delivered on the main thread because
        // startActivity is called.
        Disposable d = RxView.clicks(image_preview).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Unit>() {
                               @Override
                               public void accept(Unit unit) throws Exception {
                                   openImageViewer();
                               }
                           },
                        ImagePreviewErrorIgnorer.instance);
        // The subscription is only added to the base class's disposables when that container
        // exists.
        if (getDisposables() != null) {
            getDisposables().add(d);
        }

        AppCompatImageView back_arrow = (AppCompatImageView) _$_findCachedViewById(R.id.back_arrow);
        // Throttled the same way as the preview, and the activity is finished only while the
        // fragment is still attached.
        Disposable d1 = RxView.clicks(back_arrow).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Unit>() {
                               @Override
                               public void accept(Unit unit) throws Exception {
                                   if (getActivity() != null) {
                                       getActivity().finish();
                                   }
                               }
                           },
                        BackArrowErrorIgnorer.instance);
        if (getDisposables() != null) {
            getDisposables().add(d1);
        }
        // Observed with this fragment as the lifecycle owner; only an explicit true closes the
        // screen, while null and false are ignored.
        CommonUtilsKt.reObserve(((SessionViewModel) getBaseViewModel()).getSuggestionShownLiveDataPublic(),
                SimilarQuestionsFragment.this,
                new Observer<Boolean>() {
                    @Override
                    public final void onChanged(Boolean aBoolean) {
                        if (Boolean.TRUE.equals(aBoolean)) {
                            if (listener != null) {
                                listener.onClose();
                            }
                        }
                    }
                });
        ((SessionViewModel) getBaseViewModel()).observeSessionState();
    }

    /**
     * Shows the sheet container and fills it from the first feedback question. The list is checked
     * for being non-empty first, because FeedbackReasonListener reads element 0. The sheet is then
     * made non-hideable, asked to hide, and given a peek height of 0.
     */
    private void setupBottomSheet() {
        View doubt_match_bottom_sheet = _$_findCachedViewById(R.id.doubt_match_bottom_sheet);
        doubt_match_bottom_sheet.setVisibility(View.VISIBLE);
        Context context = getContext();
        LinearLayout ll_suggestion_feedback_rating = (LinearLayout) _$_findCachedViewById(R.id.ll_suggestion_feedback_rating);
        FeedbackRatingView feedbackRatingView = new FeedbackRatingView(context, ll_suggestion_feedback_rating);
        List<SuggestionFeedbackQuestion> feedbackResponses = ((SessionViewModel) getBaseViewModel()).getSuggestionFeedbackQuestions();
        if (feedbackResponses != null && (!feedbackResponses.isEmpty())) {
            TextViewPlus tv_did_doubt_match = (TextViewPlus) _$_findCachedViewById(R.id.tv_did_doubt_match);
            tv_did_doubt_match.setText(feedbackResponses.get(0).getTitle());
            TextViewPlus tv_help_improve_suggestion = (TextViewPlus) _$_findCachedViewById(R.id.tv_help_improve_suggestion);
            tv_help_improve_suggestion.setText(feedbackResponses.get(0).getDescription());
            feedbackRatingView.setReasons(feedbackResponses.get(0).getReasons());
            feedbackRatingView.setItemClickListener(new FeedbackReasonListener(feedbackResponses, this, feedbackRatingView));
        }
        bottomSheetBehavior = BottomSheetBehavior.from(_$_findCachedViewById(R.id.doubt_match_bottom_sheet));
        BottomSheetBehavior<?> behavior = bottomSheetBehavior;
        if (behavior != null) {
            behavior.setHideable(false);
        }

        BottomSheetBehavior<?> behavior1 = bottomSheetBehavior;
        if (behavior1 != null) {
            behavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        BottomSheetBehavior<?> behavior2 = bottomSheetBehavior;
        if (behavior2 != null) {
            // With a peek height of 0, the collapsed state shows none of the sheet, so
            // collapseBottomSheet puts it out of view.
            behavior2.setPeekHeight(0);
        }
    }

    public final void expandBottomSheet() {
        // The keyboard is hidden before expanding so it does not cover the sheet.
        AppUtils.hideKeyboard(getActivity());
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public final void collapseBottomSheet() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void notifyConnectToTutor() {
        if (listener != null) {
            listener.onConnectToTutor();
        }
    }

    /**
     * Logs a view_solution tap under the current screen name, then passes the page's question and
     * suggestion id to the host.
     */
    public final void openSolution(String question, String suggestionId) {
        UiEventTracker.trackTap(getContext(), suggestionsSource(), "view_solution", new String[]{""});
        if (listener != null) {
            listener.onSolutionRequested(question, suggestionId);
        }
    }

    private void displayQuestionInWebView() {
        // The loading view is hidden even when there is no suggestion data, in which case the page
        // stays as it is.
        View loadingView = _$_findCachedViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);

        String questionWithSolution = ((SessionViewModel) getBaseViewModel()).getFirstSuggestionData();
        // The data is escaped so it can sit inside the single-quoted JavaScript string literal of
        // the javascript: URL.
        if (questionWithSolution != null) {
            ((DrarorexWebView) _$_findCachedViewById(R.id.webview)).loadUrl(
                    String.format("javascript:displayQuestion('%s');", toJsStringContent(questionWithSolution)));
        }
    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
                sb.append(c);
            } else {
                // Locale.US keeps the hex digits ASCII whatever the device locale is.
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The session is restored from the "data" argument before setupView reads the view model.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ((SessionViewModel) getBaseViewModel()).restoreSession(bundle.getString("data"));
        }
        setupView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            SuggestionsFragment.SuggestionsListener suggestionsListener = listener;
            // The listener receives the simple class name, "SimilarQuestionsFragment".
            String name = getClass().getSimpleName();
            suggestionsListener.onPictureFileSaved(name);
        }
        listener = null;
    }

    @Override
    public void clearViewCache() {
        // Runs from onDestroyView so views from a destroyed hierarchy are never handed back after
        // the view is recreated.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        // On a cache miss, returns null without caching if the fragment has no view yet; otherwise
        // it looks the id up and caches the result. A null result is looked up again on the next
        // call.
        if ((this._$_findViewCache == null)) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = this._$_findViewCache.get(id);
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing happens after super so that later lookups go to the new view.
        clearViewCache();
    }

    // Exposed to the page as "jsObject"; each callback hops to the UI thread.
    public final class WebBridge {
        @JavascriptInterface
        public final void viewQuestionWithSolution(final String question, final String suggestionId) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        openSolution(question, suggestionId);
                    }
                });
            }
        }

        @JavascriptInterface
        public final void doubtSolvedModalShow() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        expandBottomSheet();
                    }
                });
            }
        }

        @JavascriptInterface
        public final void connectToTutor() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        UiEventTracker.trackTap(getContext(), suggestionsSource(), "connect_to_tutor", new String[0]);
                        notifyConnectToTutor();
                    }
                });
            }
        }

        @JavascriptInterface
        public final void mathjax_done() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // This is checked again inside the posted runnable because the fragment
                        // may detach between posting and running.
                        if (isAdded() && getActivity() != null) {
                            displayQuestionInWebView();
                        }
                    }
                });
            }
        }
    }
}
