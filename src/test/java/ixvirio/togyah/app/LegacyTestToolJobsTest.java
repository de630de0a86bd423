package ixvirio.togyah.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

/**
 * A test of a series in the legacy test tool, from another student's test in the feed (opened by its link):
 * its overview, instructions, the tool with one question answered right, one wrong, one skipped and one answered
 * right where she finishes, the finish, and the report the server computes from the recorded answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class LegacyTestToolJobsTest extends StandInServersRunning {
    private Application app;

    @Test
    public void testFromTheFeedTakenToItsReports() throws Exception {
        app = JobHarness.setUpDevice();
        JobHarness.signUp(app, "Meera Iyer", "9123400031");
        Activity card = feedTest();
        JobHarness.notShown(card, "Start practice");
        assertTrue(JobHarness.clickText(card, "Take test"));
        Activity overview = JobHarness.start(JobHarness.nextStartedActivity(app, "TestOverViewActivity"));
        JobHarness.awaitText(overview, "Class 10 Mock Test 2");
        JobHarness.notShown(overview, "Retry");
        JobHarness.awaitText(overview, "[Start test]");
        JobHarness.touch(overview, "Start test");
        Activity instructions = JobHarness.start(JobHarness.nextStartedActivity(app, "InstructionsActivity"));
        JobHarness.awaitText(instructions, "The test has 6 questions and lasts 30 minutes.");
        JobHarness.tap(instructions.findViewById(R.id.btn_start_test));
        Activity tool = JobHarness.start(JobHarness.nextStartedActivity(app, "TestToolActivity"));
        Object page = shadowOf((WebView) tool.findViewById(R.id.questionWebView)).getJavascriptInterface("jsObject");
        JobHarness.call(page, "mathjax_done");
        assertTrue(JobHarness.texts(tool), JobHarness.awaitWhileTimePasses(() -> tool.findViewById(R.id.scrollView).isShown()));
        JobHarness.notShown(tool, "Retry");
        Store store = JobHarness.server().store();
        JobHarness.call(page, "onChoiceChange", 10201L, choice(store, 10201, true), true);
        JobHarness.touch(tool, "Next");
        JobHarness.call(page, "onChoiceChange", 10202L, choice(store, 10202, false), true);
        JobHarness.tap(tool.findViewById(R.id.btn_next));
        JobHarness.tap(tool.findViewById(R.id.btn_next));
        // The last answer, given on the question where she finishes, goes with the finish alone.
        JobHarness.call(page, "onChoiceChange", 20202L, choice(store, 20202, true), true);
        JobHarness.tap(tool.findViewById(R.id.btn_finish_test));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        // Once the finish is answered the tool closes and opens the test's report.
        Activity report = JobHarness.start(JobHarness.nextStartedActivity(app, "TestOverViewActivity"));
        assertTrue(tool.isFinishing());
        // Of 24: one right (4) and one wrong (-1), both Physics (of 8), one right of Chemistry; the others skipped or left.
        JobHarness.awaitText(report, "[7] [Marks] [/ 24] [3] [Attempted] [/ 6]");
        // The attempted test opens on its report's tab.
        assertEquals(1, ((ViewPager) report.findViewById(R.id.view_pager)).getCurrentItem());
        // The last row too (the page scrolls): two of the three attempted right, and no percentile before its release.
        JobHarness.awaitText(report, "[66.0] [Accuracy] [ %] [N/A] [Percentile]");
        JobHarness.awaitText(report, "[Percentile will be available in 0:00 mins]");
        JobHarness.awaitText(report, "[Physics] [3] [/ 8] [Chemistry] [4] [/ 8] [Mathematics] [0] [/ 8]");
        JobHarness.tap(JobHarness.find(report.findViewById(R.id.subject_report_list), R.id.parent_view));
        Activity subject = JobHarness.start(JobHarness.nextStartedActivity(app, "SubjectReportActivity"));
        JobHarness.awaitText(subject, "[3] [ / 8] [Part 1] [2] [ / 2] [Attempted] [01] [Correct] [01] [Wrong] [50.0] [ %] [Accuracy]");
        JobHarness.touch(subject, "View chapter wise scores");
        Activity chapters = JobHarness.start(JobHarness.nextStartedActivity(app, "ChapterWiseReportActivity"));
        JobHarness.awaitText(chapters, "[Physics] [Electricity] [01] [Marks] [ / 8.0] [3.0]");
        JobHarness.tap(JobHarness.shown(report, R.id.footer_parent));
        JobHarness.idle();
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        JobHarness.tap(chooser.findViewById(R.id.part_one));
        android.content.Intent toDetailed = JobHarness.nextStartedActivity(app, "DetailedReportActivity");
        org.robolectric.android.controller.ActivityController<? extends Activity> detailedScreen = org.robolectric.Robolectric.buildActivity(
                Class.forName(toDetailed.getComponent().getClassName()).asSubclass(Activity.class), toDetailed).setup();
        Activity detailed = detailedScreen.get();
        JobHarness.awaitText(detailed, "[Bulls Eye] [Easy Misses]");
        pagesLoaded(detailed);
        assertTrue(JobHarness.awaitWhileTimePasses(() -> webPages(detailed).stream().filter(WebView::isShown).count() == 2));
        // She turns the phone: the report is made again, and its pages show it again.
        Activity turned = detailedScreen.recreate().get();
        pagesLoaded(turned);
        assertTrue(JobHarness.texts(turned), JobHarness.awaitWhileTimePasses(() -> webPages(turned).stream().filter(WebView::isShown).count() == 2
                && JobHarness.texts(turned).contains("[No time wasters]")));
    }

    /** The report's pages: each page's script reports that MathJax has loaded, as the page does. */
    private static void pagesLoaded(Activity screen) throws Exception {
        for (WebView page : webPages(screen)) {
            JobHarness.call(shadowOf(page).getJavascriptInterface("jsObject"), "mathjax_done");
        }
    }

    /** The web views of the report's pages. */
    private static java.util.List<WebView> webPages(Activity screen) {
        java.util.List<WebView> pages = new java.util.ArrayList<>();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(screen.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof WebView) {
                pages.add((WebView) view);
            }
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return pages;
    }

    /** Another student's test of the series, opened from its link in the feed. */
    private Activity feedTest() throws Exception {
        Activity card = JobHarness.feedActivity(app, "test-9001-502");
        JobHarness.awaitText(card, "Class 10 Mock Test 2");
        return card;
    }

    /** A choice of the question: its right one, or one that isn't right. */
    private static int choice(Store store, long question, boolean right) {
        JsonObject q = store.find("questions", question);
        for (JsonElement choice : q.getAsJsonArray("choices")) {
            int id = choice.getAsJsonObject().get("id").getAsInt();
            if (q.getAsJsonArray("answers").contains(choice.getAsJsonObject().get("id")) == right) {
                return id;
            }
        }
        throw new AssertionError("no such choice of " + question);
    }
}
