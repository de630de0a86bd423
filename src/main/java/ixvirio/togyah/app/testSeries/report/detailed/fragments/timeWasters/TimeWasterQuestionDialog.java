/*
 * Shows one time-wasting question from a test report in a full-screen dialog, with a tinted
 * subject badge, the chapter name and a numbered title above a WebView that renders the question.
 * Arguments read in onCreate feed setupViews, which runs from onCreateView after onAttach has
 * stored the context. The WebView loads a local HTML page and exposes a JsBridge. Once the page
 * reports that MathJax is ready, the polling in loadQuestion sends it the escaped question text.
 * Close taps, screen views and ask-doubt taps from the page are all reported through trackEvent,
 * and an ask-doubt tap also opens the doubt screen.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.timeWasters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.activity.QuestionDoubtActivity;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class TimeWasterQuestionDialog extends DialogFragment {

    /**
     * Written by JsBridge on the WebView's JavaScript thread and read by loadQuestion on the main
     * thread; volatile makes the write visible to the polling without locking.
     */
    private volatile boolean mathjaxDone;

    @BindView(R.id.icon_layout)
    RelativeLayout iconLayout;

    @BindView(R.id.subject_icon)
    AppCompatImageView subjectIcon;

    @BindView(R.id.title)
    TextViewPlus title;

    @BindView(R.id.chapter)
    TextViewPlus chapterView;

    @BindView(R.id.drarorex_webview)
    DrarorexWebView drarorexWebView;

    @BindView(R.id.close)
    TextViewPlus closeDialog;

    private int questionNo;

    private String question, subject, testName, chapterName, subjectSlug;

    /**
     * Set in onAttach and used by setupViews, so it is only valid while the fragment is attached.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null. A missing string key leaves its field null, and a
        // missing question_no gives 0.
        question = getArguments().getString("question");
        subject = getArguments().getString("subject");
        chapterName = getArguments().getString("chapter_name");
        questionNo = getArguments().getInt("question_no");
        testName = getArguments().getString("test_name");
        subjectSlug = getArguments().getString("subject_slug");
    }

    // Capitalises the first letter of each word; every word is followed by a space.
    private String capitalizeWords(String text) {
        // Lower-cases before capitalising, so "hELLO world" becomes "Hello World " with the
        // trailing space.
        String[] words = text.toLowerCase().split(" ");
        text = "";
        for (int i = 0; i < words.length; i++) {
            text = text + (words[i].substring(0, 1).toUpperCase() + words[i].substring(1, words[i].length()));
            text = text + " ";
        }
        return text;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.fragment_time_waster_question, container);
        // Binding must happen before setupViews, because that method writes to every bound field.
        ButterKnife.bind(this, dialogView);
        setupViews();
        return dialogView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void setupViews() {
        ResourcesProvider resourcesProvider = new ResourcesProvider(context);

        Drawable drawable = resourcesProvider.getDrawable(R.drawable.shape_circle_subject);
        // Color.parseColor throws IllegalArgumentException if the normalised subject key isn't a
        // colour string. SRC_ATOP tints only the circle's own pixels.
        drawable.setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(subject)), PorterDuff.Mode.SRC_ATOP);
        iconLayout.setBackground(drawable);

        // The icon URL is built from subjectSlug, and the default subject icon is passed as the
        // placeholder.
        new ImageLoader(context).loadCircleWithPlaceholder(subjectIcon,
                new IconUrls(resourcesProvider).getSubjectIconUrl(subjectSlug),
                Utils.getDefaultSubjectIcon());

        chapterView.setText(chapterName);
        // Produces "Q <formatted number> (<capitalised title> )", where the space before the
        // bracket comes from capitalizeWords.
        String questionTitle = "Q " + Utils.formatTwoDigits(questionNo) + " (" + capitalizeWords(getString(R.string.time_wasters_title)) + ")";
        title.setText(questionTitle);
        // This only prepares the page. The question itself is sent later from onViewCreated.
        setupWebView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, so it is done right after
        // the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is non-null here, and the first postDelayed call in loadQuestion relies on
        // that.
        loadQuestion(question);
    }

    @Override
    public void onResume() {
        // The attributes object is a WindowManager.LayoutParams, so the cast below holds. The size
        // is forced to fill the screen on every resume.
        android.view.ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        super.onResume();
        // Logs a view on every resume, not only the first time the dialog is shown.
        trackEvent("event_viewed", "", new String[]{"test_name", testName});
    }

    private void setupWebView() {
        drarorexWebView.getSettings().setJavaScriptEnabled(true);
        drarorexWebView.clearHistory();
        // The page reaches the bridge under the name jsObject, and it must call mathjax_done or
        // loadQuestion keeps polling.
        drarorexWebView.addJavascriptInterface(new JsBridge(this), "jsObject");
        drarorexWebView.loadUrl("file:///android_asset/question_bank.html");
        drarorexWebView.loadUrl("javascript:hideFilter();");
        drarorexWebView.loadUrl("javascript:hideQuestionsCount();");
    }

    private void loadQuestion(final String questionText) {

        // Retry every second until MathJax has finished loading, then show the question.
        if (!mathjaxDone) {
            // Polls every 1000 ms. Each run re-checks getView(), so the chain stops once the view
            // is destroyed instead of touching a released WebView.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        loadQuestion(questionText);
                    }
                }
            }, 1000);
        } else {
            drarorexWebView.loadUrl("javascript:hideFilter();");
            drarorexWebView.loadUrl("javascript:hideQuestionsCount();");
            // The second argument is the constant 1, so the page receives setData('<escaped
            // text>', '1'). The text sits inside single quotes, which is why it goes through
            // escapeForJs.
            drarorexWebView.loadUrl(String.format("javascript:setData('%1$s', '%2$s');",
                    this.escapeForJs(questionText), 1));
            // Resets the scroll position so the new question is shown from its top.
            drarorexWebView.scrollTo(0, 0);
            drarorexWebView.setVisibility(View.VISIBLE);
        }
    }

    private String escapeForJs(String question) {
        // Backslashes are doubled first. If quotes were escaped first, the backslash added before
        // each quote would then be doubled too and close the literal. For example, it's becomes
        // it\'s and a\b becomes a\\b.
        question = question.replace("\\", "\\\\");
        // Line breaks are dropped, not escaped, so adjacent lines join with nothing between them.
        question = question.replace("\n", "");
        question = question.replace("\r", "");
        question = question.replace("'", "\\'");
        return question;
    }

    @OnClick(R.id.close)
    public void onClickCloseDialog() {
        trackEvent("event_tapped", "close", new String[]{"test_name", testName});
        dismiss();
    }

    private void openDoubtActivity(String questionId) {

        Intent intent = new Intent(getActivity(), QuestionDoubtActivity.class);
        // questionId arrives from the page as text and must be a decimal long, otherwise
        // Long.parseLong throws NumberFormatException.
        intent.putExtra("question_id", Long.parseLong(questionId));
        intent.putExtra("source", "test_series");
        startActivity(intent);
    }

    public void trackEvent(String type, String value, String[] str) {
        // Only these two type strings are handled, and any other type is ignored. Every caller
        // passes str as the pair {"test_name", testName}.
        if (type.equals("event_tapped")) {
            AnalyticsHelper.trackTap(getScreenName(), value, str);

        } else if (type.equals("event_viewed")) {
            AnalyticsHelper.trackView(getScreenName(), str);
        }
    }

    private String getScreenName() {
        return "time_waster_question";
    }

    /**
     * A static nested class that holds the dialog through an explicit field. The page calls its
     * methods off the main thread.
     */
    @EvdezoInclude
    private static class JsBridge {

        TimeWasterQuestionDialog dialog;

        public JsBridge(TimeWasterQuestionDialog dialog) {
            this.dialog = dialog;
        }

        @JavascriptInterface
        public void mathjax_done() {
            dialog.mathjaxDone = true;
        }

        @JavascriptInterface
        public void display_ask_doubt(String questionId) {
            // Logs the tap before opening the doubt screen, using the id the page passes in.
            dialog.trackEvent("event_tapped", "ask_doubt", new String[]{"test_name", dialog.testName});
            dialog.openDoubtActivity(questionId);
        }
    }
}
