/*
 * Shows the bulls-eye section of a detailed test report in a bundled HTML page inside a web view,
 * or a zero-case message when there is no data. onCreateView binds the views, hides the web view
 * and starts loading the page. The page's script calls back through JsBridge to set mathJaxDone,
 * and updateContent polls every second until then before pushing the escaped data in through
 * javascript: URLs. Data comes from the host DetailedReportView, read in onActivityCreated and
 * again on reload. A doubt tap in the page comes back through the bridge to open the doubt screen
 * for that question id.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.bullseye;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import ixvirio.togyah.app.testSeries.report.detailed.base.ReportPage;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.activity.QuestionDoubtActivity;
import ixvirio.togyah.app.testSeries.report.detailed.DetailedReportView;
import ixvirio.togyah.app.testSeries.report.detailed.base.EventTrackingFragment;
import ixvirio.togyah.app.testSeries.report.model.ReportData;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class BullsEyeFragment extends EventTrackingFragment implements ReportPage<EventTrackingFragment> {
    @BindView(R.id.drarorexWebView)
    DrarorexWebView drarorexWebView;
    @BindView(R.id.zero_case_parent_view)
    View zeroCaseParent;
    @BindView(R.id.header_message)
    TextViewPlus zeroCaseHeadlineView;
    @BindView(R.id.zero_case_message_view)
    TextViewPlus zeroCaseMessageView;
    ReportData reportData;
    DetailedReportView reportActivity;
    /**
     * Set by JsBridge on a WebView thread and read by updateContent on the main thread, hence
     * volatile; cleared whenever the page is (re)loaded.
     */
    volatile boolean mathJaxDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View bullsEyeView = inflater.inflate(R.layout.fragment_bullseye, parent, false);
        ButterKnife.bind(this, bullsEyeView);
        // Stays hidden until updateContent finds data and makes it visible.
        drarorexWebView.setVisibility(View.INVISIBLE);
        setUpWebView();
        return bullsEyeView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement DetailedReportView, or this cast throws
        // ClassCastException.
        reportActivity = (DetailedReportView) getActivity();
        reportData = reportActivity.getSummary();
        // With no summary yet, nothing is shown until reload() is called.
        if (reportData != null) {
            updateContent();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, when there is no activity to read
        // the course slug from.
        if (getActivity() == null) {
            return;
        }
        reportActivity = (DetailedReportView) getActivity();
        if (isVisibleToUser) {
            trackEvent("event_viewed", "", new String[]{"test_name", reportActivity.getCourseSlug()});
        }
    }

    private void setUpWebView() {
        drarorexWebView.getSettings().setJavaScriptEnabled(true);
        drarorexWebView.clearHistory();
        // Page scripts reach the bridge as the global "jsObject", calling mathjax_done and
        // display_ask_doubt on it.
        drarorexWebView.addJavascriptInterface(new JsBridge(), "jsObject");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // On API levels above 18 the web view is drawn in software.
            drarorexWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mathJaxDone = false;
        drarorexWebView.loadUrl("file:///android_asset/question_bank.html");
    }

    private void updateContent() {
        // The page is not ready until MathJax reports back, so retry after a delay.
        if (!mathJaxDone) {
            // The retry runs on the root view, so getView() must be non-null here; the isAdded
            // check ends the loop once the fragment is detached.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        updateContent();
                    }
                }
            }, 1000);
            return;
        }
        // The activity must return a non-null string; empty means no bulls-eye data and selects
        // the zero case.
        if (getSelectedData().equals("")) {
            showZeroCase(getString(R.string.bulls_eye_zero_case_headline),
                    getString(R.string.bulls_eye_zero_case_message));
        } else {
            zeroCaseParent.setVisibility(View.GONE);
            drarorexWebView.setVisibility(View.VISIBLE);
            drarorexWebView.loadUrl("javascript:hideFilter();");
            drarorexWebView.loadUrl("javascript:hideQuestionsCount();");
            if (reportActivity.getReportId() != -1) {
                // Example: data a'b goes in as setData('a\'b', '1'); the second argument is 1 in
                // each branch.
                drarorexWebView.loadUrl(
                        String.format("javascript:setData('%1$s', '%2$s');", escapeForJs(getSelectedData()), 1));
            } else if (reportActivity.getReportId() == 1) {
                drarorexWebView.loadUrl(
                        String.format("javascript:setData('%1$s', '%2$s');", escapeForJs(getSelectedData()), 1));
            } else {
                drarorexWebView.loadUrl(
                        String.format("javascript:setData('%1$s', '%2$s');", escapeForJs(getSelectedData()), 1));
            }
            // Each fresh data load starts at the top of the page.
            drarorexWebView.scrollTo(0, 0);
        }
    }

    private void showZeroCase(String headline, String message) {
        zeroCaseParent.setVisibility(View.VISIBLE);
        zeroCaseHeadlineView.setVisibility(View.VISIBLE);
        zeroCaseHeadlineView.setText(headline);
        zeroCaseMessageView.setVisibility(View.VISIBLE);
        zeroCaseMessageView.setText(message);
        drarorexWebView.setVisibility(View.GONE);
    }

    private void askDoubt(String questionId) {
        trackEvent("event_tapped", "ask_a_doubt", new String[]{"test_name", reportActivity.getCourseSlug()});
        Intent askDoubtIntent = new Intent(getActivity(), QuestionDoubtActivity.class);
        // A non-numeric id from the page makes parseLong throw NumberFormatException.
        askDoubtIntent.putExtra("question_id", Long.parseLong(questionId));
        askDoubtIntent.putExtra("source", "test_series");
        startActivity(askDoubtIntent);
    }

    // Makes the data safe to embed in a single-quoted JavaScript string.
    private String escapeForJs(String data) {
        // Backslashes are doubled first so the backslash added before each quote is not doubled
        // again; line breaks are dropped, not escaped. Example: a\b'c becomes a\\b\'c.
        return data.replace("\\", "\\\\").replace("\n", "").replace("\r", "").replace("'", "\\'");
    }

    private String getSelectedData() {
        return reportActivity.getBullsEyeData();
    }

    @Override
    public void reload() {
        // Re-read because reload can run while detached; with no activity the update is skipped.
        reportActivity = (DetailedReportView) getActivity();
        if (reportActivity != null) {
            reportData = reportActivity.getSummary();
            updateContent();
        }
    }

    @Override
    public String getScreenName() {
        return "bulls_eye";
    }

    @EvdezoInclude
    private class JsBridge {
        public JsBridge() {}

        /**
         * Runs on the WebView's script thread, not the main thread.
         */
        @JavascriptInterface
        public void mathjax_done() {
            mathJaxDone = true;
        }

        @JavascriptInterface
        public void display_ask_doubt(String qId) {
            // qId must be a decimal number string for askDoubt to parse.
            askDoubt(qId);
        }
    }

    /** The detailed report's bulls-eye page is this fragment itself. */
    @Override
    public EventTrackingFragment getContent() {
        return this;
    }

    /** The page's tab title. */
    @Override
    public int getSize() {
        return R.string.bulls_eye_title;
    }
}
