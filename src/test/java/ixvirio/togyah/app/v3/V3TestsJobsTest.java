package ixvirio.togyah.app.v3;

import static ixvirio.togyah.app.harness.JobHarness.awaitText;
import static ixvirio.togyah.app.harness.JobHarness.awaitWhileTimePasses;
import static ixvirio.togyah.app.harness.JobHarness.call;
import static ixvirio.togyah.app.harness.JobHarness.find;
import static ixvirio.togyah.app.harness.JobHarness.idle;
import static ixvirio.togyah.app.harness.JobHarness.next;
import static ixvirio.togyah.app.harness.JobHarness.notShown;
import static ixvirio.togyah.app.harness.JobHarness.open;
import static ixvirio.togyah.app.harness.JobHarness.shown;
import static ixvirio.togyah.app.harness.JobHarness.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;
import ixvirio.togyah.app.newDesign.videos.VideoSessionTracker;
import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment;
import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;
import ixvirio.togyah.app.v3.offline.tests.service.TestAttemptedDataUploadWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import standin.server.Store;
import standin.server.User;

/**
 * The v3 jobs (games tab, test-series exams with report and answer key, custom tests, offline tests and
 * videos, profile and progress, leaderboard and follows) and a previous paper's questions, from the app's start
 * against the stand-in servers: one student signs up through the app's own screens and does them one after
 * another, each job from the dashboard the way the app opens it. One test: the app starts once a process (its
 * libraries keep one instance each), so the jobs are its steps. The screen is a phone's (411x914 dp), and the
 * student reaches by finger what lies beyond the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class V3TestsJobsTest extends StandInServersRunning {
    private Application app;
    private JobHarness.SignedIn student;
    private Store store;

    @Test
    public void jobsFromTheStart() throws Exception {
        app = JobHarness.setUpDevice();
        student = JobHarness.signUp(app, "Nisha Iyer", "9876501234");
        store = JobHarness.server().store();
        testSeriesExamWithReportAndAnswerKey();
        previousPaperQuestions();
        profileAndProgress();
        leaderboardAndFollow();
        gamesTab();
        customTest();
        offlineTest();
        offlineVideo();
    }

    /** Tests tab, test series, an exam's ongoing test, its test tool, the report and the answer key. */
    private void testSeriesExamWithReportAndAnswerKey() throws Exception {
        tab(student.dashboard, "Tests");
        Activity series = open(() -> JobHarness.clickText(student.dashboard, app.getString(R.string.test_series_card_header)));
        awaitText(series, "CBSE Class 10");

        Activity exams = open(() -> JobHarness.clickText(series, "CBSE Class 10"));
        awaitText(exams, "Class 10 Mock Test 2");
        // A finger on the ongoing test's card (its name, above the list) opens its overview.
        Activity overview = open(() -> JobHarness.touch(exams, "Class 10 Mock Test 2"));
        awaitText(overview, "Start test");
        notShown(overview, "Retry");
        JobHarness.touch(overview, "Start test");
        awaitText(overview, "Got it");
        idle(); // the button ignores a second tap within half a second
        Activity tool = open(() -> JobHarness.clickText(overview, "Got it"));
        awaitText(tool, "Question 1 of 6");

        Intent toReport = takeTest(tool, 6);
        Activity report = JobHarness.start(toReport);
        // Marked by the test's marking: 2 right (+4 each), 1 wrong (-1) of 6 questions worth 24.
        awaitText(report, "7.0/24.0");

        // The answer key is for paid students: an unpaid one's finger on it is offered the upgrade, and the server refuses it.
        JobHarness.touch(report, app.getString(R.string.ts_view_answer_key));
        idle();
        assertTrue(JobHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Upgrade"));
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Paid (set here, among the tests alone), the student opens the report again and its answer key.
        student.user.profile.put("has_subscriptions", true);
        report.finish();
        Activity paidReport = JobHarness.start(toReport);
        awaitText(paidReport, "7.0/24.0");
        Activity key = open(() -> JobHarness.touch(paidReport, app.getString(R.string.ts_view_answer_key)));
        WebView keyPage = (WebView) shown(key, R.id.webview);
        call(shadowOf(keyPage).getJavascriptInterface("jsObject"), "mathjax_done");
        idle();
        assertTrue(awaitWhileTimePasses(() -> String.valueOf(shadowOf(keyPage).getLastLoadedUrl()).startsWith("javascript:displayQuestions(")));
        String questions = decoded(shadowOf(keyPage).getLastLoadedUrl());
        JsonObject first = store.find("questions", "10201");
        assertTrue(questions, questions.contains(first.get("text").getAsString()));
        assertTrue(questions, questions.contains("\"question_status\":\"right\""));
        assertTrue(questions, questions.contains("\"question_status\":\"wrong\""));
        assertTrue(questions, questions.contains("\"question_status\":\"unanswered\""));
    }

    /**
     * A previous paper's questions, browsed from its overview (Tests tab, Previous papers, an exam, a paper):
     * the question bank shows the paper's first question, from the server's content; its list's filter shows one
     * subject's questions. A chapter's practice set, from the Learn tab, filtered shows one goal's questions.
     */
    private void previousPaperQuestions() throws Exception {
        tab(student.dashboard, "Tests");
        Activity exams = open(() -> JobHarness.clickText(student.dashboard, app.getString(R.string.prev_papers_card_header)));
        awaitText(exams, "JEE Main");
        Activity papers = open(() -> JobHarness.clickText(exams, "JEE Main"));
        awaitText(papers, "JEE Main 2019 Paper 1");
        Activity overview = open(() -> JobHarness.clickText(papers, "JEE Main 2019 Paper 1"));
        Activity bank = open(() -> JobHarness.touch(overview, "Browse questions"));
        WebView page = (WebView) shown(bank, R.id.wv_question);
        call(shadowOf(page).getJavascriptInterface("jsObject"), "mathjax_done");
        assertTrue(awaitWhileTimePasses(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:displayQuestions(")));
        String questions = decoded(shadowOf(page).getLastLoadedUrl());
        assertTrue(questions, questions.contains(store.find("questions", "10103").get("text").getAsString()));

        // The paper's list of questions; its filter icon opens the filters, and Chemistry chosen lists its questions alone.
        JobHarness.tap(shown(bank, R.id.iv_questions_list));
        WebView list = (WebView) shown(bank, R.id.wv_question_list);
        call(shadowOf(list).getJavascriptInterface("jsObject"), "mathjax_done");
        JobHarness.fingerOn(shown(bank, R.id.iv_question_filter));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(awaitWhileTimePasses(() -> sheet != null && JobHarness.findText(sheet.getWindow().getDecorView(), "Chemistry") != null));
        View chemistry = JobHarness.findText(sheet.getWindow().getDecorView(), "Chemistry");
        while (!chemistry.hasOnClickListeners()) {
            chemistry = (View) chemistry.getParent();
        }
        JobHarness.tap(chemistry);
        JobHarness.tap(JobHarness.findText(sheet.getWindow().getDecorView(), "Apply"));
        String chemistryQuestions = filtered(list);
        assertTrue(chemistryQuestions, chemistryQuestions.contains(store.find("questions", "20103").get("text").getAsString()));
        assertTrue(chemistryQuestions, !chemistryQuestions.contains(store.find("questions", "10103").get("text").getAsString()));

        // A chapter's practice set (Learn, Physics, a chapter, Revise, its question sets): its filter offers the chapter's
        // goals, and Lenses and their power chosen lists that goal's question alone.
        tab(student.dashboard, "Learn");
        awaitText(student.dashboard, "[Physics]");
        Activity subject = open(() -> JobHarness.touch(student.dashboard, "Physics"));
        awaitText(subject, "[Light: Reflection and Refraction]");
        Activity chapter = open(() -> JobHarness.touch(subject, "Light: Reflection and Refraction"));
        awaitText(chapter, "[REVISE]");
        JobHarness.touch(chapter, "REVISE");
        JobHarness.frames(chapter);
        awaitText(chapter, "[Question sets]");
        Activity sets = open(() -> JobHarness.touch(chapter, "Question sets"));
        awaitText(sets, "Light: Reflection and Refraction: Practice");
        Activity practice = open(() -> JobHarness.touch(sets, "Light: Reflection and Refraction: Practice"));
        JobHarness.fingerOn(shown(practice, R.id.iv_questions_list));
        WebView practiceList = (WebView) shown(practice, R.id.wv_question_list);
        call(shadowOf(practiceList).getJavascriptInterface("jsObject"), "mathjax_done");
        JobHarness.fingerOn(shown(practice, R.id.iv_question_filter));
        Dialog goals = ShadowDialog.getLatestDialog();
        assertTrue(awaitWhileTimePasses(() -> JobHarness.findText(goals.getWindow().getDecorView(), "Lenses and their power") != null));
        JobHarness.touch(practice, "Lenses and their power");
        JobHarness.touch(practice, "Apply");
        String lensQuestions = filtered(practiceList);
        assertTrue(lensQuestions, lensQuestions.contains(store.find("questions", "10104").get("text").getAsString()));
        assertTrue(lensQuestions, !lensQuestions.contains(store.find("questions", "10101").get("text").getAsString()));
    }

    /** The questions that a question list shows once the filters applied reload it. */
    private static String filtered(WebView list) throws Exception {
        assertTrue(awaitWhileTimePasses(() -> !String.valueOf(shadowOf(list).getLastLoadedUrl()).startsWith("javascript:")));
        call(shadowOf(list).getJavascriptInterface("jsObject"), "mathjax_done");
        assertTrue(awaitWhileTimePasses(() -> String.valueOf(shadowOf(list).getLastLoadedUrl()).startsWith("javascript:displayQuestions(")));
        return decoded(shadowOf(list).getLastLoadedUrl());
    }

    /** The Me tab's profile and the progress and achievements it opens, from the server's record of the student. */
    private void profileAndProgress() throws Exception {
        tab(student.dashboard, "Me");
        awaitText(student.dashboard, "Nisha Iyer");
        Activity progress = open(() -> JobHarness.touch(student.dashboard, "Progress"));
        // The test left 3 questions answered, 2 of them right: accuracy 66 %; 1 of Physics' 8 questions right.
        awaitText(progress, "3 Qs");
        notShown(progress, "Retry");
        assertTrue(JobHarness.texts(progress), JobHarness.texts(progress).contains("[66 %]"));
        awaitText(progress, "[12.00 % of syllabus covered]");
        progress.finish();
        // Her achievements, each group with its badges and her count of each: one test finished, not yet five.
        Activity achievements = open(() -> JobHarness.touch(student.dashboard, "Achievements"));
        awaitText(achievements, "[On fire] [Finish tests] [x 1] [First test] [Finish a test] [x 0] [Five tests]");
        achievements.finish();
    }

    /** The leaderboard from the Me tab, another student's profile (a finger on her row), and a follow that changes the counts. */
    private void leaderboardAndFollow() throws Exception {
        Activity board = open(() -> JobHarness.touch(student.dashboard, app.getString(R.string.chapter_tab_leaderboard)));
        RecyclerView list = (RecyclerView) shown(board, R.id.rv_leaderboard);
        assertTrue(awaitWhileTimePasses(() -> list.getAdapter().getItemCount() == 4));
        // The student first, then the exam's students by points (the first three wear belts, not numbers):
        // Asha 420, Ravi 310, Meera 150; the student's 7 marks make 7 points, the fourth.
        java.util.List<String> rows = rows(list);
        assertTrue(rows.get(0), rows.get(0).contains("[You]") && rows.get(0).contains("[4]"));
        assertTrue(rows.get(1), rows.get(1).contains("[Asha Rao]"));
        assertTrue(rows.get(2), rows.get(2).contains("[Ravi Kumar]"));
        assertTrue(rows.get(3), rows.get(3).contains("[Meera Nair]"));
        notShown(board, "Retry");

        Activity asha = open(() -> JobHarness.touch(board, "Asha Rao"));
        awaitText(asha, "FOLLOW");
        assertEquals("2", text(asha, R.id.tv_followers_count));
        idle();
        shown(asha, R.id.tv_follow_unfollow_change_class).performClick();
        awaitText(asha, "FOLLOWING");
        asha.finish();
        // Seen again, Asha has one more follower: the student.
        Activity again = open(() -> JobHarness.touch(board, "Asha Rao"));
        awaitText(again, "FOLLOWING");
        assertEquals("3", text(again, R.id.tv_followers_count));
        // Her achievements, from her record: three tests finished, 60 questions an hour, twelve right.
        awaitText(again, "[First test] [x 3] [Five tests] [x 0]");
        assertTrue(JobHarness.texts(again), JobHarness.texts(again).contains("[Five right] [x 2] [Ten right] [x 1]"));
        again.finish();
        board.finish();
    }

    /** The Games tab's open challenges, with the students the student follows who took them. */
    private void gamesTab() throws Exception {
        tab(student.dashboard, "Games");
        // The challenges most taken first, with their top scorer; the first names who took it, Asha (whom the
        // student follows) before the others; the game cards with the players online.
        awaitText(student.dashboard, "[Asha, Ravi & 1 other participated]");
        notShown(student.dashboard, "Retry");
        assertTrue(JobHarness.texts(student.dashboard), JobHarness.texts(student.dashboard).contains("[Light: Reflection and Refraction] [16/16]"));
        assertTrue(JobHarness.texts(student.dashboard), JobHarness.texts(student.dashboard).contains("[Acids, Bases and Salts] [12/16]"));
        assertTrue(JobHarness.texts(student.dashboard), JobHarness.texts(student.dashboard).contains("[Rapid fire]"));
        assertTrue(JobHarness.texts(student.dashboard), JobHarness.texts(student.dashboard).contains("[5 players online]"));
        // A trending challenge's card opens its details (the screen first asks to read the contacts; not given).
        Activity challenges = open(() -> JobHarness.clickText(student.dashboard, "Acids, Bases and Salts"));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, JobHarness.nextStartedActivity(app).getAction());
        Activity info = JobHarness.start(JobHarness.nextStartedActivity(app, "ChallengeInfoActivity"));
        awaitText(info, "[Chemistry Challenge] [2 Participants]");
        // Its level, as the content gives it.
        awaitText(info, "[#Hard]");
        // Its days left and its creator's score, as the card gives them.
        awaitText(info, "[5 days left]");
        awaitText(info, "[Acids, Bases and Salts] [12/16] [Ravi Kumar]");
        // A finger on its participants opens who took it.
        JobHarness.touch(info, "2 Participants");
        assertTrue(awaitWhileTimePasses(() -> ShadowDialog.getLatestDialog() != null && JobHarness.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("[Participants] [Ravi Kumar] [01] [12] [/16] [Kabir Shah] [02] [8] [/16]")));
        ShadowDialog.getLatestDialog().dismiss();
        info.finish();
        challenges.finish();
        // A finger on Explore's All Challenges opens the open challenges; one's row opens it.
        Activity all = open(() -> JobHarness.touch(student.dashboard, "All Challenges"));
        awaitText(all, "[Chemistry] [Acids, Bases and Salts] [12/16] [Top scorer: Ravi Kumar]");
        // Its filter: a finger on Hard, then on Apply, lists the hard challenges alone.
        JobHarness.tap(shown(all, R.id.filter_notifications));
        JobHarness.touch(all, app.getString(R.string.button_hard_toggle));
        JobHarness.touch(all, app.getString(R.string.button_apply));
        awaitText(all, "[All live challenges (Filtered)]");
        assertTrue(JobHarness.texts(all), awaitWhileTimePasses(() -> !JobHarness.texts(all).contains("[Light: Reflection and Refraction]")));
        awaitText(all, "[Chemistry] [Acids, Bases and Salts] [12/16] [Top scorer: Ravi Kumar]");
        awaitText(all, "[Mathematics] [Quadratic Equations]");
        // Ravi invites her to his challenge (from his phone); a finger on Invited, then on Apply, lists it alone.
        invite(store.user("9002"), "1102", student.user.id);
        JobHarness.tap(shown(all, R.id.filter_notifications));
        JobHarness.touch(all, app.getString(R.string.invited));
        JobHarness.touch(all, app.getString(R.string.button_apply));
        assertTrue(JobHarness.texts(all), awaitWhileTimePasses(() -> !JobHarness.texts(all).contains("[Quadratic Equations]")));
        awaitText(all, "[Chemistry] [Acids, Bases and Salts] [12/16] [Top scorer: Ravi Kumar]");
        idle();
        JobHarness.touch(all, "Acids, Bases and Salts");
        Activity chosen = JobHarness.start(JobHarness.nextStartedActivity(app, "ChallengeInfoActivity"));
        awaitText(chosen, "[Chemistry Challenge] [2 Participants]");
        chosen.finish();
        all.finish();
    }

    /** A custom test of chosen chapters, taken, its report, and the list of custom tests attempted. */
    private void customTest() throws Exception {
        tab(student.dashboard, "Tests");
        Activity custom = open(() -> JobHarness.clickText(student.dashboard, app.getString(R.string.custom_test_card_header)));
        awaitText(custom, "Physics");
        JobHarness.clickText(custom, "Physics");
        awaitText(custom, "Electricity");
        // Next shows once a chapter is chosen; the student chooses two, then changes her mind about one.
        assertNull(find(custom.getWindow().getDecorView(), R.id.button_submit));
        JobHarness.clickText(custom, "Light: Reflection and Refraction");
        JobHarness.clickText(custom, "Electricity");
        idle();
        assertEquals("2", text(custom, R.id.tv_selected_chapters));
        JobHarness.clickText(custom, "Electricity");
        idle();
        assertEquals("1", text(custom, R.id.tv_selected_chapters));
        shown(custom, R.id.button_submit).performClick();
        idle();
        Intent toTool = next(() -> JobHarness.clickText(custom, app.getString(R.string.custom_test_duration_30)));
        org.robolectric.android.controller.ActivityController<? extends Activity> toolScreen = org.robolectric.Robolectric.buildActivity(
                Class.forName(toTool.getComponent().getClassName()).asSubclass(Activity.class), toTool).setup();
        // The chapter's four questions, marked as the custom tests are: 2 right (+4), 1 wrong (-1).
        awaitText(toolScreen.get(), "Question 1 of 4");
        // She turns the phone: the tool is made again, with one test on it.
        Activity tool = toolScreen.recreate().get();
        awaitText(tool, "Question 1 of 4");
        assertEquals(1, ((androidx.fragment.app.FragmentActivity) tool).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ixvirio.togyah.app.v3.tests.ui.customtest.TakeTestFragment).count());
        Activity report = JobHarness.start(takeTest(tool, 4));
        awaitText(report, "7.0/16.0");
        awaitText(report, "Physics custom test 1");
        report.finish();
        custom.finish();

        Activity again = open(() -> JobHarness.clickText(student.dashboard, app.getString(R.string.custom_test_card_header)));
        Activity attempted = open(() -> shown(again, R.id.view_attempted).performClick());
        awaitText(attempted, "Physics custom test 1");
        attempted.finish();
        again.finish();
    }

    /**
     * A test downloaded from its exam's list (the student lets the app keep files), kept on the device and
     * listed in My Downloads, taken there offline with the questions the device keeps; its answers, kept on the
     * device, are uploaded by the app's scheduled work once the device is online, and the server marks them.
     */
    private void offlineTest() throws Exception {
        tab(student.dashboard, "Tests");
        Activity series = open(() -> JobHarness.clickText(student.dashboard, app.getString(R.string.test_series_card_header)));
        awaitText(series, "CBSE Class 10");
        Activity exams = open(() -> JobHarness.clickText(series, "CBSE Class 10"));
        awaitText(exams, "Class 10 Mock Test 1");
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shown(exams, R.id.iv_test_download).performClick();
        idle();
        // Kept on the device once the app tells that the download has finished.
        android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertTrue(JobHarness.await(() -> shadowOf(notices).getAllNotifications().stream().anyMatch(notice -> app.getString(R.string.download_finished)
                .contentEquals(notice.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))));
        exams.finish();

        JobHarness.network(app, false);
        Activity downloads = JobHarness.start(drawer(SideNavItemType.MY_DOWNLOADS));
        JobHarness.clickText(downloads, "TESTS");
        awaitText(downloads, "1 test");
        Activity kept = open(() -> JobHarness.clickText(downloads, "Test Series"));
        awaitText(kept, "CBSE Class 10");
        Activity keptExams = open(() -> JobHarness.clickText(kept, "CBSE Class 10"));
        awaitText(keptExams, "Class 10 Mock Test 1");
        Activity overview = open(() -> JobHarness.clickText(keptExams, "Class 10 Mock Test 1"));
        awaitText(overview, "Start test");
        JobHarness.clickText(overview, "Start test");
        awaitText(overview, "Got it");
        idle();
        Activity tool = open(() -> JobHarness.clickText(overview, "Got it"));
        awaitText(tool, "Question 1 of 6");
        answer(tool, 6).findViewById(R.id.btn_positive_dialog).performClick();
        // Kept on the device: the result waits for the internet.
        assertTrue(awaitWhileTimePasses(() -> JobHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.please_connect_to_internet_view_result))));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive_dialog).performClick();
        assertTrue(awaitWhileTimePasses(tool::isFinishing));
        downloads.finish();

        JobHarness.network(app, true);
        JobHarness.runScheduledWork(app, TestAttemptedDataUploadWorker.class);
        // Marked as the exam's tests are: 2 right (+4), 1 wrong (-1) of 6 questions worth 24.
        Activity again = open(() -> JobHarness.clickText(series, "CBSE Class 10"));
        awaitText(again, "Class 10 Mock Test 1");
        Activity report = open(() -> JobHarness.clickText(again, "Class 10 Mock Test 1"));
        awaitText(report, "7.0/24.0");
    }

    /**
     * A chapter's video, opened from the goal that holds it, downloaded from its screen in the quality she
     * chooses (the app asks the first time), then listed in My Downloads under its subject and chapter, where it
     * opens in the offline player, which says that it can't play it (the stand-in player plays nothing).
     */
    private void offlineVideo() throws Exception {
        tab(student.dashboard, "Learn");
        Activity subject = open(() -> JobHarness.clickText(student.dashboard, "Physics"));
        awaitText(subject, "Light: Reflection and Refraction");
        Activity chapter = open(() -> JobHarness.clickText(subject, "Light: Reflection and Refraction"));
        awaitText(chapter, "Basics of light: reflection and refraction");
        Activity goal = open(() -> JobHarness.clickText(chapter, "Basics of light: reflection and refraction"));
        awaitText(goal, "Light: Reflection and Refraction: Introduction");
        Activity video = open(() -> JobHarness.clickText(goal, "Light: Reflection and Refraction: Introduction"));
        assertEquals(VideoPlayingActivity.class, video.getClass());
        shown(video, R.id.download_iv).performClick();
        View settings = dialog(video, "VideoResolutionSettingDialogFragment");
        // Started with no quality chosen: she is asked to choose one.
        settings.findViewById(R.id.start_btn).performClick();
        assertEquals("Please select quality and language", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // She leaves the dialog by back, then taps download again: she is asked again.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        shown(video, R.id.download_iv).performClick();
        assertTrue(awaitWhileTimePasses(() -> ShadowDialog.getLatestDialog().isShowing()));
        settings = dialog(video, "VideoResolutionSettingDialogFragment");
        tapRow(JobHarness.findText(settings, "Low (360p)"));
        settings.findViewById(R.id.start_btn).performClick();
        // Downloaded, the first time: the app tells her where her downloads are.
        assertTrue(awaitWhileTimePasses(() -> ShadowDialog.getLatestDialog() != null && JobHarness.findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.view_downloads)) != null));
        Activity downloads = open(() -> JobHarness.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(R.string.view_downloads)).performClick());
        awaitText(downloads, "[1 chapter] [1 video] [Physics]");
        Activity chapters = open(() -> JobHarness.clickText(downloads, "Physics"));
        awaitText(chapters, "Light: Reflection and Refraction");
        Activity videos = open(() -> JobHarness.clickText(chapters, "Light: Reflection and Refraction"));
        awaitText(videos, "Light: Reflection and Refraction: Introduction");
        Activity player = open(() -> JobHarness.clickText(videos, "Light: Reflection and Refraction: Introduction"));
        awaitText(player, "TYPE_SOURCE: No video player is available here");
        notShown(player, "Login");
        // Its watch session is filed under the playlist it was downloaded from: its goal.
        Object session = null;
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) player).getSupportFragmentManager().getFragments()) {
            session = shown instanceof ExoPlayerFragment ? ((ExoPlayerFragment) shown).getVideoWatchSessionManager() : session;
        }
        java.lang.reflect.Field playlist = VideoSessionTracker.class.getDeclaredField("playlistId");
        playlist.setAccessible(true);
        assertEquals(1019, playlist.get(session));
    }

    /** The view of the dialog that the screen shows under this tag, once it is shown. */
    private static View dialog(Activity screen, String tag) throws InterruptedException {
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
        assertTrue(tag, awaitWhileTimePasses(() -> fragments.findFragmentByTag(tag) != null
                && fragments.findFragmentByTag(tag).getView() != null));
        return fragments.findFragmentByTag(tag).getView();
    }

    /** Taps the list row that shows the view. */
    private static void tapRow(View view) throws InterruptedException {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    // The student's moves

    /**
     * Takes the test shown in the test tool: the first question answered right, the second wrong, the third
     * right, the rest skipped; then finishes it. Gives the intent of the report it opens.
     */
    private Intent takeTest(Activity tool, int questions) throws Exception {
        Dialog confirm = answer(tool, questions);
        return next(() -> confirm.findViewById(R.id.btn_positive_dialog).performClick());
    }

    /** Answers the test shown in the test tool as takeTest does, up to the finish's confirmation, which it gives. */
    private Dialog answer(Activity tool, int questions) throws Exception {
        for (int index = 0; index < questions; index++) {
            WebView shownPage = questionPage(tool);
            Object page = shadowOf(shownPage).getJavascriptInterface("jsObject");
            call(page, "mathjax_done");
            idle();
            assertTrue(JobHarness.texts(tool), JobHarness.texts(tool).contains("Question " + (index + 1) + " of " + questions));
            if (index < 3) {
                long id = shownQuestion(shownPage).get("id").getAsLong();
                call(page, "onChoiceChange", id, index == 1 ? wrongChoice(store.find("questions", String.valueOf(id)))
                        : rightChoice(store.find("questions", String.valueOf(id))), true);
            }
            JobHarness.clickText(tool, index == questions - 1 ? "Finish" : index < 3 ? "Save & next" : "Skip");
            idle();
        }
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(JobHarness.texts(confirm.getWindow().getDecorView()).contains("Are you sure you want to finish?"));
        return confirm;
    }

    /** The question page on the screen (the pager keeps its neighbours beside it). */
    private static WebView questionPage(Activity tool) throws InterruptedException {
        ViewGroup pager = (ViewGroup) shown(tool, R.id.vp_questions);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.wv_question);
            }
        }
        throw new AssertionError("no question on the screen");
    }

    /** The question that the question page was handed to show. */
    private static JsonObject shownQuestion(WebView page) {
        return new com.google.gson.JsonParser().parse(decoded(shadowOf(page).getLastLoadedUrl())).getAsJsonObject();
    }

    /** Opens the dashboard drawer's item (the tap of its side navigation) and gives the screen it starts. */
    private Intent drawer(SideNavItemType item) throws Exception {
        DashboardActivity dashboard = (DashboardActivity) student.dashboard;
        androidx.lifecycle.ViewModelProviders.of(dashboard, dashboard.getViewModelFactory()).get(DashboardViewModel.class)
                .getSelectedNavIdentifier().setValue(item);
        return next(() -> { });
    }

    /** What each row of a list shows, as its adapter binds it (the rows off the screen too). */
    private static java.util.List<String> rows(RecyclerView list) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(shownTexts(holder.itemView));
        }
        return rows;
    }

    private static String shownTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.append('[').append(((android.widget.TextView) view).getText()).append("] ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String text(Activity screen, int id) throws InterruptedException {
        return String.valueOf(((android.widget.TextView) shown(screen, id)).getText());
    }

    /** Another student's invite to a challenge, as his app sends it to the server. */
    private static void invite(User from, String challenge, String to) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(JobHarness.server().url()
                + "api/v5.0/challenges/" + challenge + "/invite/").openConnection();
        connection.setRequestProperty("Authorization", "OAuth " + JobHarness.server().store().issueTokens(from, 3600).get("access_token"));
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("users_to_invite=" + to).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
    }

    /** The JSON that a "javascript:f('BASE64')" call hands the page. */
    private static String decoded(String url) {
        String base64 = url.substring(url.indexOf('\'') + 1, url.lastIndexOf('\''));
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static long rightChoice(JsonObject question) {
        return question.getAsJsonArray("answers").get(0).getAsLong();
    }

    private static long wrongChoice(JsonObject question) {
        for (JsonElement choice : question.getAsJsonArray("choices")) {
            long id = choice.getAsJsonObject().get("id").getAsLong();
            if (id != rightChoice(question)) {
                return id;
            }
        }
        throw new AssertionError("no wrong choice");
    }
}
