/*
 * Shows one previously solved doubt. setupViews reads the extras that Launcher.start writes, fills
 * the header and question area, and loads a bundled HTML page into the WebView with a JsBridge
 * attached. When the page calls mathjax_done, the bridge asks PreviousChatViewModel for the
 * solution, and observeSolution passes the result back into the page through displayQuestion.
 * Network callbacks slide a status banner in or out, and onConnected also requests the session
 * messages. Bookmark state starts from the intent extra, is toggled by throttled icon clicks and
 * is redrawn whenever the bookmark LiveData changes.
 */
package drarorex.doubts.library.app.chat.previous.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.json.JSONException;
import org.json.JSONObject;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.args.DateFormatter;
import drarorex.doubts.library.app.args.ScreenUtils;
import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.doubts.library.app.base.NetworkAwareActivity;
import drarorex.doubts.library.app.chat.previous.history.PreviousChatViewModel;
import drarorex.doubts.library.app.common.ChatImageActivity;
import drarorex.doubts.library.data.drawable.DrawableHelper;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.home.models.PreviousDoubt;
import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.DrarorexWebView;

public final class DoubtSolvedQuestionActivity extends NetworkAwareActivity {
    /**
     * Passed to ViewModelProviders in provideViewModel; it must be assigned no later than the
     * first getViewModel() call in setupViews.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Read from the session_id extra with a default of 0; JsBridge treats 0 as no session and
     * requests no solution.
     */
    private int sessionId;
    /**
     * Loaded from anim_hide_500 and played when the connection returns; it stays null until
     * loadAnimations runs, and the banner methods throw if it is used earlier.
     */
    private Animation slideUpAnim;
    private Animation slideDownUpAnim;
    /**
     * Width in dp of the question image thumbnail, converted to pixels by ScreenUtils.dpToPx.
     */
    private final int imageSize = 200;
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        loadAnimations();
        observeSolution();
        observeSuggestionFeedback();
        observeBookmark();
    }

    /**
     * Passes the int id as a string, so 42 becomes "42"; this runs on every onConnected.
     */
    private final void loadSessionMessages() {
        ((PreviousChatViewModel) getViewModel()).loadSessionMessages(String.valueOf(sessionId));
    }

    private final void observeSuggestionFeedback() {
        ((PreviousChatViewModel) getViewModel()).getSuggestionFeedbackLiveData().observe(this, new Observer<ChatMessage.MessageProperty>() {
            @Override
            public final void onChanged(ChatMessage.MessageProperty messageProperty) {
                // The tag is shown on every emission, even a null property, which falls through to
                // the blue tint and a null body text.
                LinearLayout ll_doubt_match_tag = (LinearLayout) _$_findCachedViewById(R.id.ll_doubt_match_tag);
                Intrinsics.checkExpressionValueIsNotNull(ll_doubt_match_tag, "ll_doubt_match_tag");
                ll_doubt_match_tag.setVisibility(View.VISIBLE);
                // SRC_IN keeps the rounded shape's outline and fills it with the chosen colour; if
                // getDrawable returns null, the tag gets a null background.
                Drawable background = ContextCompat.getDrawable(DoubtSolvedQuestionActivity.this, R.drawable.back_radius_18);
                String feedbackType;
                // Only an exact, case-sensitive "positive" gives green; any other value, or a
                // missing property or feedback type, gives blue.
                if (messageProperty != null && (feedbackType = messageProperty.getFeedbackType()) != null && feedbackType.equals("positive")) {
                    if (background != null)
                        background.setColorFilter(ContextCompat.getColor(DoubtSolvedQuestionActivity.this,
                                R.color.green_alpha_17), PorterDuff.Mode.SRC_IN);
                } else if (background != null) {
                    background.setColorFilter(ContextCompat.getColor(DoubtSolvedQuestionActivity.this,
                            R.color.blue_alpha_17), PorterDuff.Mode.SRC_IN);
                }
                LinearLayout ll_doubt_match_tag2 = (LinearLayout) _$_findCachedViewById(R.id.ll_doubt_match_tag);
                Intrinsics.checkExpressionValueIsNotNull(ll_doubt_match_tag2, "ll_doubt_match_tag");
                ll_doubt_match_tag2.setBackground(background);
                try {
                    // The icon is chosen by resource name: an icon identifier of abc looks up
                    // drawable ic_feedback_abc, and a null property looks up ic_feedback_null. An
                    // unknown name resolves to id 0, and loading id 0 throws
                    // Resources.NotFoundException, which hides the icon.
                    int resId = getResources().getIdentifier("ic_feedback_" + (messageProperty != null ? messageProperty.getIconIdentifier() : null), "drawable", getPackageName());
                    AppCompatImageView iv_feedback_rating_icon = (AppCompatImageView) _$_findCachedViewById(R.id.iv_feedback_rating_icon);
                    iv_feedback_rating_icon.setImageDrawable(ContextCompat.getDrawable(DoubtSolvedQuestionActivity.this, resId));
                } catch (Resources.NotFoundException ex) {
                    AppCompatImageView iv_feedback_rating_icon2 = (AppCompatImageView) _$_findCachedViewById(R.id.iv_feedback_rating_icon);
                    Intrinsics.checkExpressionValueIsNotNull(iv_feedback_rating_icon2, "iv_feedback_rating_icon");
                    iv_feedback_rating_icon2.setVisibility(View.GONE);
                }
                TextViewPlus tv_feedback_rating_text = (TextViewPlus) _$_findCachedViewById(R.id.tv_feedback_rating_text);
                Intrinsics.checkExpressionValueIsNotNull(tv_feedback_rating_text, "tv_feedback_rating_text");
                tv_feedback_rating_text.setText((messageProperty != null ? messageProperty.getBody() : null));
            }
        });
    }

    private final void observeSolution() {
        ((PreviousChatViewModel) getViewModel()).getSolutionLiveData().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String solution) {
                View loadingView = _$_findCachedViewById(R.id.loadingView);
                Intrinsics.checkExpressionValueIsNotNull(loadingView, "loadingView");
                loadingView.setVisibility(View.GONE);
                DrarorexWebView webview2 = (DrarorexWebView) _$_findCachedViewById(R.id.webview);
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                // JSONObject.quote turns the solution into a JavaScript string literal with
                // quotes, backslashes and control characters escaped, so a solution a"b runs as
                // displayQuestion("a\"b");
                Object[] objectArr = {JSONObject.quote(solution)};
                String format = String.format("displayQuestion(%s);", Arrays.copyOf(objectArr, objectArr.length));
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                // evaluateJavascript needs the main thread, which is where LiveData delivers
                // onChanged; the null callback discards the script's result.
                webview2.evaluateJavascript(format, null);
            }
        });
    }

    private final void observeBookmark() {
        ((PreviousChatViewModel) getViewModel()).getBookmarkLiveData().observe(this, new Observer<BookmarkModel>() {
            @Override
            public final void onChanged(BookmarkModel bookmarkModel) {
                // A null model leaves the icon unchanged.
                if (bookmarkModel != null) {
                    AppCompatImageView iv_bookmark = (AppCompatImageView) _$_findCachedViewById(R.id.iv_bookmark);
                    iv_bookmark.setImageResource(bookmarkModel.isBookmarked() ? R.drawable.ic_bookmarked_white : R.drawable.ic_unbookmarked_white);
                }
            }
        });
    }

    private final void loadAnimations() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_hide_500);
        Intrinsics.checkExpressionValueIsNotNull(loadAnimation, "AnimationUtils.loadAnima…is, R.anim.anim_hide_500)");
        this.slideUpAnim = loadAnimation;
        Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.anim_show_500);
        Intrinsics.checkExpressionValueIsNotNull(loadAnimation2, "AnimationUtils.loadAnima…is, R.anim.anim_show_500)");
        this.slideDownUpAnim = loadAnimation2;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private final void setupViews() {
        // setContentView must come before any _$_findCachedViewById call, or every lookup returns
        // null.
        setContentView(R.layout.activity_solved_questoin);
        DrarorexWebView webview = (DrarorexWebView) _$_findCachedViewById(R.id.webview);
        Intrinsics.checkExpressionValueIsNotNull(webview, "webview");
        WebSettings settings = webview.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
        // JavaScript is needed for displayQuestion and for the page to call back into JsBridge.
        settings.setJavaScriptEnabled(true);
        DrarorexWebView webview2 = (DrarorexWebView) _$_findCachedViewById(R.id.webview);
        Intrinsics.checkExpressionValueIsNotNull(webview2, "webview");
        WebSettings settings2 = webview2.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings2, "webview.settings");
        // With LOAD_NO_CACHE the WebView skips its cache. The bridge below is registered as
        // jsObject before the page is loaded, so the page's scripts can call mathjax_done as soon
        // as they run.
        settings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ((DrarorexWebView) _$_findCachedViewById(R.id.webview)).addJavascriptInterface(new JsBridge(), "jsObject");
        ((DrarorexWebView) _$_findCachedViewById(R.id.webview)).loadUrl("file:///android_asset/doc/question_solution.html");
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // getExtras() must be non-null here, and Launcher.start always adds extras; a missing
        // session_id gives 0.
        this.sessionId = intent.getExtras().getInt("session_id", 0);
        String subjectName = getIntent().getStringExtra("subject_name");
        String subjectIcon = getIntent().getStringExtra("subject-slug");
        TextViewPlus subject = (TextViewPlus) _$_findCachedViewById(R.id.subject);
        Intrinsics.checkExpressionValueIsNotNull(subject, "subject");
        subject.setText(subjectName);
        setSubjectWaterMark(subjectIcon);
        AppCompatImageView back_arrow = (AppCompatImageView) _$_findCachedViewById(R.id.back_arrow);

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        Intent intent2 = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent2, "intent");
        String timeStamp = intent2.getExtras().getString("time_stamp");
        Intent intent3 = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent3, "intent");
        // The attachment may be absent or null; if so, the image block below is skipped.
        Attachment attachment = (Attachment) intent3.getExtras().getSerializable("attachment");
        Intent intent4 = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent4, "intent");
        Bundle extras = intent4.getExtras();
        // Unlike the reads above, this one tolerates missing extras and yields null text. The
        // bookmark LiveData is then seeded with the session id and the is_bookmarked extra
        // (default false), so the icon shows the stored state before any click.
        String text = extras != null ? extras.getString("text") : null;
        ((PreviousChatViewModel) getViewModel()).getBookmarkLiveData().postValue(new BookmarkModel(sessionId, getIntent().getBooleanExtra("is_bookmarked", false)));
        TextViewPlus doubt_text = (TextViewPlus) _$_findCachedViewById(R.id.doubt_text);
        Intrinsics.checkExpressionValueIsNotNull(doubt_text, "doubt_text");
        doubt_text.setText(text);
        View header = _$_findCachedViewById(R.id.header);
        Intrinsics.checkExpressionValueIsNotNull(header, "header");
        TextViewPlus headerTxt = (TextViewPlus) header.findViewById(R.id.text);
        Intrinsics.checkExpressionValueIsNotNull(headerTxt, "header.text");
        // For session id 42 the header reads "#42 started on " followed by the formatted date.
        headerTxt.setText("#" + sessionId + " started on " + DateFormatter.INSTANCE.formatShortDate(timeStamp));
        Attachment.Properties properties;
        int width;
        // The variable named width takes the attachment's height, or Integer.MAX_VALUE when there
        // are no properties, and serves only as an upper bound on the Glide override height.
        if (attachment != null && (properties = attachment.getProperties()) != null) {
            width = properties.getHeight();
        } else {
            width = Integer.MAX_VALUE;
        }
        if (attachment != null) {
            AppCompatImageView doubt_image = (AppCompatImageView) _$_findCachedViewById(R.id.doubt_image);
            Intrinsics.checkExpressionValueIsNotNull(doubt_image, "doubt_image");
            doubt_image.setVisibility(View.VISIBLE);
            // Glide resizes the image to dpToPx(200) wide by the smaller of dpToPx(50) and that
            // bound. If dpToPx(50) were 150 and the attachment height 90, the height used would be
            // 90; without properties, the 50 dp cap wins.
            Glide.with(this).load(attachment.getUrls().get(800)).override(ScreenUtils.dpToPx(imageSize),
                    Math.min(ScreenUtils.dpToPx(50), width)).dontAnimate().placeholder(R.drawable.ic_doc_image_placeholder).into((AppCompatImageView) _$_findCachedViewById(R.id.doubt_image));
            ((AppCompatImageView) _$_findCachedViewById(R.id.doubt_image)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Opens the same getUrls().get(800) entry full screen, under the media_link
                    // key.
                    Intent intent = new Intent(DoubtSolvedQuestionActivity.this, ChatImageActivity.class);
                    intent.putExtra("media_link", attachment.getUrls().get(800));
                    startActivity(intent);
                }
            });
        }
        TextViewPlus session_id_tv = (TextViewPlus) _$_findCachedViewById(R.id.session_id_tv);
        Intrinsics.checkExpressionValueIsNotNull(session_id_tv, "session_id_tv");
        session_id_tv.setText("#" + sessionId);
        setupBookmarkClick();
    }

    private final void setupBookmarkClick() {
        AppCompatImageView iv_bookmark = (AppCompatImageView) _$_findCachedViewById(R.id.iv_bookmark);
        Intrinsics.checkExpressionValueIsNotNull(iv_bookmark, "iv_bookmark");
        // throttleFirst passes the first click of each 200 ms window and drops the rest, so taps
        // at 0, 150 and 250 ms toggle twice, at 0 and 250. Stream errors go to
        // DoubtSolvedQuestionErrorLogger instead of being thrown.
        com.jakewharton.rxbinding3.view.RxView.clicks(iv_bookmark).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            public final void onBookmarkClicked(Unit unit) throws JSONException {
                getChatViewModel(DoubtSolvedQuestionActivity.this).toggleBookmark();
            }

            @Override
            public void accept(Object o) throws JSONException {
                onBookmarkClicked((Unit) o);
            }
        }, DoubtSolvedQuestionErrorLogger.INSTANCE);
    }

    private final void setSubjectWaterMark(String iconIdentifier) {
        AppCompatImageView subject_water_mark = (AppCompatImageView) _$_findCachedViewById(R.id.subject_water_mark);
        subject_water_mark.setImageDrawable(DrawableHelper.INSTANCE.loadDrawable(this, iconIdentifier));
    }

    /**
     * Plays anim_hide_500 on the banner and throws if loadAnimations has not run yet.
     */
    private final void slideUpInternetLayout() {
        RelativeLayout internet_layout = (RelativeLayout) _$_findCachedViewById(R.id.internet_layout);
        Animation animation = this.slideUpAnim;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slidUpAnim");
        }
        internet_layout.startAnimation(animation);
    }

    private final void showWaitingInternet() {
        ((RelativeLayout) _$_findCachedViewById(R.id.internet_layout)).setBackgroundColor(Color.parseColor("#F5A623"));
        TextViewPlus internet_txt = (TextViewPlus) _$_findCachedViewById(R.id.internet_txt);
        Intrinsics.checkExpressionValueIsNotNull(internet_txt, "internet_txt");
        internet_txt.setText(getString(R.string.waiting_internet));
        RelativeLayout internet_layout = (RelativeLayout) _$_findCachedViewById(R.id.internet_layout);
        Animation animation = this.slideDownUpAnim;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slideDownUpAnim");
        }
        internet_layout.startAnimation(animation);
    }

    private final void showNoInternet() {
        ((RelativeLayout) _$_findCachedViewById(R.id.internet_layout)).setBackgroundColor(Color.parseColor("#F54423"));
        TextViewPlus internet_txt = (TextViewPlus) _$_findCachedViewById(R.id.internet_txt);
        Intrinsics.checkExpressionValueIsNotNull(internet_txt, "internet_txt");
        internet_txt.setText(getString(R.string.no_internet_connection));
        RelativeLayout internet_layout = (RelativeLayout) _$_findCachedViewById(R.id.internet_layout);
        Animation animation = this.slideDownUpAnim;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slideDownUpAnim");
        }
        internet_layout.startAnimation(animation);
    }

    @Override
    public void onConnected() {
        super.onConnected();
        slideUpInternetLayout();
        loadSessionMessages();
    }

    @Override
    public void onNoInternet() {
        super.onNoInternet();
        showNoInternet();
    }

    @Override
    public void onConnecting() {
        super.onConnecting();
        showWaitingInternet();
    }

    public final int getSessionId() {
        return sessionId;
    }

    public static final PreviousChatViewModel getChatViewModel(DoubtSolvedQuestionActivity receiver$0) {
        return (PreviousChatViewModel) receiver$0.getViewModel();
    }

    /**
     * ViewModelProviders keeps the view model in this activity's store, so repeated calls return
     * the same PreviousChatViewModel instead of building a new one.
     */
    public PreviousChatViewModel provideViewModel() {
        ViewModel viewModel =
                ViewModelProviders.of(this, viewModelFactory).get(PreviousChatViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ionViewModel::class.java]");
        return (PreviousChatViewModel) viewModel;
    }

    @Override
    public AppVersionViewModel createViewModel() {
        return provideViewModel();
    }

    /**
     * Calls findViewById only when the cache has no entry for the id. A lookup that finds nothing
     * stores null, so the lookup is repeated on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Builds the Intent whose extras setupViews reads; the keys written here must match the keys
     * read there.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context, PreviousDoubt previousDoubt) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(previousDoubt, "previousDoubt");
            Intent intent = new Intent(context, DoubtSolvedQuestionActivity.class);
            intent.putExtra("session_id", previousDoubt.getSessionId());
            intent.putExtra("subject_name", previousDoubt.getSubjectName());
            intent.putExtra("subject-slug", previousDoubt.getIconIdentifier());
            intent.putExtra("is_bookmarked", previousDoubt.isBookmarked());
            intent.putExtra("text", previousDoubt.getLastMsg());
            intent.putExtra("time_stamp", previousDoubt.getTime());
            // The cast requires Attachment to be Serializable; a null attachment is stored as
            // null, and setupViews then skips the image.
            intent.putExtra("attachment", (Serializable) previousDoubt.getAttachment());
            context.startActivity(intent);
        }
    }

    public static final Launcher LAUNCHER = new Launcher(null);

    public final class JsBridge {
        public JsBridge() {
        }

        @JavascriptInterface
        public final void mathjax_done() {
            // WebView calls bridge methods off the main thread, so the work is moved to the UI
            // thread before the view model is touched.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // A session id of 0 means the session_id extra was missing, so no solution is
                    // requested.
                    if (DoubtSolvedQuestionActivity.this.getSessionId() != 0) {
                        getChatViewModel(DoubtSolvedQuestionActivity.this).loadQuestionSolution(sessionId);
                    }
                }
            });
        }
    }
}
