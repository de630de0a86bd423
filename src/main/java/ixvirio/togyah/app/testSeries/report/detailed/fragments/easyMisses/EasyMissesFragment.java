/*
 * Shows a detailed-report page of questions inside a web view that loads a bundled question-bank
 * page and drives it through JavaScript calls. The view starts hidden. showQuestions, started from
 * onActivityCreated or reload, polls once a second until the page's bridge reports that MathJax is
 * ready. It then either shows a zero-case message, when the activity's subtitle is empty, or
 * passes the escaped subtitle to the page. The page calls back through the same bridge to open a
 * doubt screen for a question. The host activity must be a DetailedReportView, because it is cast
 * to one each time it is fetched.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.easyMisses;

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
public class EasyMissesFragment extends EventTrackingFragment implements ReportPage<EventTrackingFragment> {
    @BindView(R.id.drarorexWebView)
    DrarorexWebView drarorexWebView;
    @BindView(R.id.zero_case_parent_view)
    View zeroCaseParent;
    @BindView(R.id.header_message)
    TextViewPlus zeroCaseHeadlineView;
    @BindView(R.id.zero_case_message_view)
    TextViewPlus zeroCaseMessageView;

    /**
     * Written from the JavaScript bridge, which the WebView calls off the UI thread, and read by
     * the UI-thread polling loop, so it is volatile.
     */
    volatile boolean mathjaxDone;
    DetailedReportView reportView;
    ReportData reportData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_easy_misses,container,false);
        ButterKnife.bind(this, parent);
        // A new view loads the page again, so readiness from an earlier view must not carry over.
        mathjaxDone = false;
        // Stays hidden until showQuestions has sent the page its data.
        drarorexWebView.setVisibility(View.INVISIBLE);
        setupWebView();
        return parent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reportView = (DetailedReportView) getActivity();
        reportData = reportView.getSummary();
        // With no summary yet, nothing is drawn here, and a later reload starts the polling.
        if(reportData != null){
            showQuestions();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before attach there is no activity to read the course slug from, so only the hint is
        // recorded.
        if(getActivity()==null) return;
        reportView = (DetailedReportView) getActivity();
        if(isVisibleToUser) {
            trackEvent("event_viewed", "", new String[]{"test_name", reportView.getCourseSlug()});
        }
    }

    private void showQuestions(){
        if(!mathjaxDone){
            // Retry until the page reports that MathJax has finished loading
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isAdded())showQuestions();
                }
            },1000);
        } else {
            // An empty subtitle is the zero case: the web view is swapped for the positive
            // zero-case headline and message.
            if(getSubtitle().equals("")) {
                showZeroCase(getString(R.string.easy_misses_zero_case_headline), getString(R.string.easy_misses_zero_case_message_positive));
            } else {
                zeroCaseParent.setVisibility(View.GONE);
                drarorexWebView.setVisibility(View.VISIBLE);
                drarorexWebView.loadUrl("javascript:hideFilter();");
                drarorexWebView.loadUrl("javascript:hideQuestionsCount();");

                if(reportView.getReportId() != -1){
                    // The subtitle is escaped because it is spliced into a single-quoted
                    // JavaScript string literal.
                    drarorexWebView.loadUrl(String.format("javascript:setData('%1$s', '%2$s');", escapeForJs(getSubtitle()), 1));
                } else {
                    if(reportView.getReportId() == 1){
                        drarorexWebView.loadUrl(String.format("javascript:setData('%1$s', '%2$s');", escapeForJs(getSubtitle()), 1));
                    } else {
                        drarorexWebView.loadUrl(String.format("javascript:setData('%1$s', '%2$s');", escapeForJs(getSubtitle()), 1));
                    }
                }

                // Scrolling to the top resets any position left from an earlier display.
                drarorexWebView.scrollTo(0, 0);
            }
        }
    }


    @EvdezoInclude
    private class JsBridge {

        @JavascriptInterface
        public void mathjax_done() {
            mathjaxDone = true;
        }

        @JavascriptInterface
        public void display_ask_doubt(String questionId) {
            openDoubt(questionId);
        }

    }

    private void openDoubt(String questionId) {
        trackEvent("event_tapped", "ask_a_doubt", new String[]{"test_name", reportView.getCourseSlug()});
        Intent intent = new Intent(getActivity(), QuestionDoubtActivity.class);
        // The page passes the id as a string, and a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        intent.putExtra("question_id", Long.parseLong(questionId));

        intent.putExtra("source", "test_series");
        startActivity(intent);
    }

    private String escapeForJs(String in){
        // Backslashes are doubled first so that the backslashes added before quotes are not
        // doubled again, and line breaks are dropped: a subtitle of it's followed by a newline and
        // ok becomes it\'sok.
        return in.replace("\\", "\\\\").replace("\n", "").replace("\r", "").replace("'", "\\'");
    }

    private void setupWebView(){
        drarorexWebView.getSettings().setJavaScriptEnabled(true);
        drarorexWebView.clearHistory();
        // Registered before loadUrl so the page can reach jsObject from its first load.
        drarorexWebView.addJavascriptInterface(new JsBridge(), "jsObject");
        // Software rendering is used only above API level 18.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) drarorexWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        drarorexWebView.loadUrl("file:///android_asset/question_bank.html");
    }

    @Override
    public void reload() {
        reportView = (DetailedReportView) getActivity();
        // Does nothing while the fragment is detached.
        if(reportView!=null){
            reportData = reportView.getSummary();
            showQuestions();
        }
    }

    public String getSubtitle(){
        return reportView.getSubtitle();
    }

    private void showZeroCase(String headline, String message){
        drarorexWebView.setVisibility(View.GONE);
        zeroCaseParent.setVisibility(View.VISIBLE);
        zeroCaseHeadlineView.setText(headline);
        zeroCaseMessageView.setText(message);
        zeroCaseMessageView.setVisibility(View.VISIBLE);
        zeroCaseHeadlineView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getScreenName() {
        return "easy_misses";
    }

    /** The detailed report's easy-misses page is this fragment itself. */
    @Override
    public EventTrackingFragment getContent() {
        return this;
    }

    /** The page's tab title. */
    @Override
    public int getSize() {
        return R.string.easy_misses_title;
    }
}
