package ixvirio.togyah.app.newDesign;

import static ixvirio.togyah.app.harness.JobHarness.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import drarorex.library.data.preferences.PreferenceDataHelper;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;
import ixvirio.togyah.app.newDesign.custom.ui.activity.CustomTestFlowActivity;
import ixvirio.togyah.app.newDesign.home.activities.SubjectActivity;
import ixvirio.togyah.app.newDesign.lessons.feedback.LessonCompleteDialog;
import ixvirio.togyah.app.newDesign.lessons.feedback.QuestionStepFragment;
import ixvirio.togyah.app.newDesign.lessons.feedback.VideoStepFragment;
import ixvirio.togyah.app.newDesign.videos.DeepLinkedVideoPlayingActivity;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;
import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Bookmarks;

/**
 * The newDesign learning jobs, each from the app's start (a new user signed up through the app's own screens) and its own navigation, against the stand-in server: what the screens show and what the server kept.
 * The device has a phone's window (411x914 dp): what a job needs is reached by finger there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class NewDesignLearningJobsTest extends StandInServersRunning {
    private static int users;
    private Application app;
    private JobHarness.SignedIn signedIn;
    private Activity home;
    private Activity subject;
    private long subjectTapped;

    /**
     * The app's libraries keep one instance a process, so the app starts once: a new user signs up, then does
     * each job in turn, as one user would.
     */
    @Test
    public void newDesignLearningJobs() throws Exception {
        app = JobHarness.setUpDevice();
        signedIn = JobHarness.signUp(app, "Tara Learner", "9700000011");
        legacyHomeAfterAFeedPost();
        subjectChaptersAndTheChapterHub();
        lessonStudiedStepByStep();
        goalPractisedToItsEnd();
        skillTestTakenToItsScore();
        testsHomeByTheVideosNudge(videoRatedBookmarkedAndShared());
        storyPlaylistsBrowsed();
        dailyHabitStartedIsKept();
        previousPapersByTheTestOverviewNudge();
        customTestCreatedToItsReport();
    }

    /**
     * The legacy home, where the app opens it: a feed post's comments opened alone (from the post's link), back
     * from them opens the home, with its tabs and the subjects of the student's course on its first; its Tests and
     * Challenges tabs open (the trending challenges and Explore's rows on the page, and each opening); its side menu's "Habits for you" opens the daily habits. The chapters' jobs start from
     * a subject tapped on this home.
     */
    private void legacyHomeAfterAFeedPost() throws Exception {
        Activity comments = JobHarness.feedActivity(app, "501");
        comments.onBackPressed();
        home = JobHarness.start(JobHarness.nextStartedActivity(app, "MainActivity"));
        for (String shown : new String[]{"Home", "Doubts", "Tests", "Challenges", "Profile", "Physics", "Chemistry", "Mathematics"}) {
            JobHarness.awaitText(home, shown);
        }
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        clickItem(home, "Habits for you");
        JobHarness.nextStartedActivity(app, "HabitsActivity");
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        assertTrue(JobHarness.clickText(home, "Tests"));
        JobHarness.idle();
        // Its challenges, and the friends who took them, come with no error.
        await(home, "Top scorer: Asha Rao");
        JobHarness.idle();
        assertNotEquals(app.getString(R.string.error_something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(JobHarness.clickText(home, "Challenges"));
        JobHarness.idle();
        // Its trending challenges and Explore's rows, on the page: a card opens its challenge, a row its screen.
        JobHarness.awaitText(home, "[Browse by Subject] [View Attempted]");
        JobHarness.frames(home);
        assertTrue(JobHarness.findText(home.getWindow().getDecorView(), "Top scorer: Asha Rao").getGlobalVisibleRect(new Rect()));
        assertTrue(JobHarness.clickText(home, "Top scorer: Asha Rao"));
        Activity challenges = JobHarness.start(JobHarness.nextStartedActivity(app, "ChallengesActivity"));
        // (It asks to read the contacts, not let.)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, JobHarness.nextStartedActivity(app).getAction());
        Activity challenge = JobHarness.start(JobHarness.nextStartedActivity(app, "ChallengeInfoActivity"));
        JobHarness.awaitText(challenge, "[Physics Challenge]");
        challenge.finish();
        challenges.finish();
        assertTrue(JobHarness.clickText(home, "Browse by Subject"));
        JobHarness.nextStartedActivity(app, "BrowseBySubjectsActivity");
        assertTrue(JobHarness.clickText(home, "Home"));
        await(home, "Physics");
    }

    /**
     * The legacy custom test, opened as the custom tests' home (CustomTestHomeFragmentFactory) opens it: by
     * finger, a subject, a chapter, Next, 30 min and Create test; the test made of the chapter's questions opens in
     * the test tool, where one is answered right and one wrong before the finish; its report shows the marks that
     * the server computed from the answers kept, and its answer key (no plan needed) shows what she chose.
     */
    private void customTestCreatedToItsReport() throws Exception {
        CustomTestFlowActivity.Companion.start(new WeakReference<>(signedIn.dashboard));
        Activity flow = JobHarness.start(JobHarness.nextStartedActivity(app, "CustomTestFlowActivity"));
        JobHarness.awaitText(flow, "[Physics]");
        JobHarness.frames(flow);
        JobHarness.touch(flow, "Physics");
        JobHarness.awaitText(flow, "[Electricity]");
        JobHarness.frames(flow);
        JobHarness.touch(flow, "Electricity");
        JobHarness.touch(flow, "Next");
        JobHarness.awaitText(flow, "[30 min]");
        JobHarness.frames(flow);
        JobHarness.touch(flow, "30 min");
        JobHarness.touch(flow, "Create test");
        Activity tool = JobHarness.start(JobHarness.nextStartedActivity(app, "TestToolActivity"));
        Object page = page(tool, R.id.questionWebView);
        call(page, "mathjax_done");
        assertTrue(JobHarness.texts(tool), JobHarness.awaitWhileTimePasses(() -> JobHarness.texts(tool).contains("[Next]")));
        // The chapter's first question answered right, its second wrong (the choice before its right one), each
        // left by Next, which records it.
        long[] asked = {10201, 10202};
        int[] chose = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            int right = JobHarness.server().store().find("questions", asked[i]).getAsJsonArray("answers").get(0).getAsInt();
            chose[i] = i == 0 ? right : right - 1;
            call(page, "onChoiceChange", asked[i], chose[i], true);
            JobHarness.touch(tool, "Next");
        }
        JobHarness.touch(tool, "Finish");
        JobHarness.touch(tool, "Yes");
        Activity report = JobHarness.start(JobHarness.nextStartedActivity(app, "CustomTestReportActivity"));
        JobHarness.awaitText(report, "[Physics custom test 1]");
        JobHarness.awaitText(report, "[3] [Marks] [/ 16] [2] [Attempted] [/ 4]");
        // The marks on the window, and VIEW ANSWER KEY by finger opens the answer key.
        JobHarness.frames(report);
        for (String shown : new String[]{"3", "Marks", "/ 16"}) {
            assertTrue(shown, JobHarness.findText(report.getWindow().getDecorView(), shown).getGlobalVisibleRect(new Rect()));
        }
        JobHarness.touch(report, "VIEW ANSWER KEY");
        Activity key = JobHarness.start(JobHarness.nextStartedActivity(app, "AnswerKeyActivity"));
        // The key shows her answers, what she chose, to her without a plan, and no error.
        WebView keyPage = key.findViewById(R.id.webview);
        call(page(key, R.id.webview), "mathjax_done");
        assertTrue(JobHarness.texts(key), JobHarness.awaitWhileTimePasses(
                () -> String.valueOf(shadowOf(keyPage).getLastLoadedUrl()).startsWith("javascript:displayQuestions(")));
        String url = shadowOf(keyPage).getLastLoadedUrl();
        JsonArray shown = new JsonParser().parse(Utils.decodeBase64(url.substring(url.indexOf('\'') + 1, url.lastIndexOf('\'')))).getAsJsonArray();
        for (int i = 0; i < asked.length; i++) {
            assertEquals(asked[i], shown.get(i).getAsJsonObject().get("question_id").getAsLong());
            assertEquals("[" + chose[i] + "]", shown.get(i).getAsJsonObject().get("selected_choices").toString());
        }
        assertFalse(JobHarness.texts(key), JobHarness.texts(key).contains(app.getString(R.string.something_wentwrong)));
    }

    /**
     * Previous papers: a friend's test of her exam's series opened from the feed; leaving its overview, the
     * student who has taken no previous paper is nudged to them (her exam's campaign for the test series' screens);
     * the nudge opens the legacy tests home's previous papers, where an exam's papers are listed (with their subjects,
     * questions, hours and marks) and one opened on its overview.
     */
    private void previousPapersByTheTestOverviewNudge() throws Exception {
        Activity card = JobHarness.feedActivity(app, "test-9001-502");
        await(card, "Class 10 Mock Test 2");
        assertTrue(JobHarness.clickText(card, "Take test"));
        Activity overview = JobHarness.start(JobHarness.nextStartedActivity(app, "TestOverViewActivity"));
        await(overview, "Class 10 Mock Test 2");
        // The overview sits above the feed's screen in its task.
        shadowOf(overview).setIsTaskRoot(false);
        overview.onBackPressed();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && JobHarness.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Practise on past papers") != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.ctaBtn).performClick();
        Activity papers = JobHarness.start(JobHarness.nextStartedActivity(app, "TestsActivity"));
        clickItem(papers, "JEE Main");
        Activity exam = JobHarness.start(JobHarness.nextStartedActivity(app, "PreviousYearPapersHomeActivity"));
        await(exam, "Physics, Chemistry, Mathematics");
        clickItem(exam, "6 Questions • 1 Hours • 24 Marks");
        Activity paper = JobHarness.start(JobHarness.nextStartedActivity(app, "TestOverViewActivity"));
        await(paper, "JEE Main 2019 Paper 1");
        await(paper, "24");
    }

    /** The chapter's story playlists (two); one opened lists its stories, and a story opens the story screen. */
    private void storyPlaylistsBrowsed() throws Exception {
        Activity hub = chapterHub("Light: Reflection and Refraction");
        clickItem(hub, "Stories");
        Activity playlists = JobHarness.start(JobHarness.nextStartedActivity(app, "ChapterStoryPlaylistActivity"));
        await(playlists, "Light: Reflection and Refraction in a minute");
        clickItem(playlists, "Light: Reflection and Refraction in stories");
        Activity playlist = JobHarness.start(JobHarness.nextStartedActivity(app, "StoryPlaylistDetailsActivity"));
        clickItem(playlist, "The story of light: reflection and refraction");
        Intent story = JobHarness.nextStartedActivity(app, "StoryActivity");
        assertEquals("1015", story.getStringExtra("story_id"));
    }

    /**
     * The daily habit, from the drawer's "For you": started, it is kept: the screen opened again shows the
     * day's three tasks (a question, a challenge, a goal), not the offer.
     */
    private void dailyHabitStartedIsKept() throws Exception {
        Activity habits = JobHarness.start(drawer(SideNavItemType.FOR_YOU));
        await(habits, "Start now");
        assertTrue(JobHarness.clickText(habits, "Start now"));
        assertTrue(JobHarness.texts(habits), await(() -> tasks(habits) == 3));
        // Another student answers (skips) today's question: the habit names her among those who took part in it.
        String today = get("api/v1.0/habits/question-of-the-day").getAsJsonObject("data").getAsJsonObject("question_of_the_day")
                .getAsJsonObject("recommended_question").get("question_id").getAsString();
        HttpURLConnection asha = (HttpURLConnection) new URL(JobHarness.server().url() + "api/v5.0/record-answer").openConnection();
        asha.setRequestProperty("Authorization", "OAuth " + JobHarness.server().store().issueTokens(
                JobHarness.server().store().user("9001"), 3600).get("access_token"));
        asha.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        asha.setDoOutput(true);
        asha.getOutputStream().write(("question_id=" + today + "&action=skip").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, asha.getResponseCode());
        Activity again = JobHarness.start(drawer(SideNavItemType.FOR_YOU));
        assertTrue(JobHarness.texts(again), await(() -> tasks(again) == 3));
        assertTrue(JobHarness.texts(again), await(() -> JobHarness.texts(again).contains("[Asha Rao ]")));
        assertTrue(JobHarness.findText(again.getWindow().getDecorView(), "Start now") == null);
    }

    private static int tasks(Activity habits) {
        RecyclerView list = habits.findViewById(R.id.rv_habits);
        return list == null || !list.isShown() || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens the dashboard drawer's item (the tap of its side navigation) and gives the screen it starts. */
    private Intent drawer(SideNavItemType item) throws Exception {
        DashboardActivity dashboard = (DashboardActivity) signedIn.dashboard;
        ViewModelProviders.of(dashboard, dashboard.getViewModelFactory()).get(DashboardViewModel.class)
                .getSelectedNavIdentifier().setValue(item);
        return JobHarness.nextStartedActivity(app, "HabitsActivity");
    }

    /**
     * The subject's chapters with the user's progress; a chapter opens its hub with what it holds, and a finger
     * on a chapter's row opens its hub.
     */
    private void subjectChaptersAndTheChapterHub() throws Exception {
        Activity hub = chapterHub("Light: Reflection and Refraction");
        for (String item : new String[]{"Lessons", "Video lectures", "Stories", "Goals", "Concepts", "Bookmarks"}) {
            assertTrue(item + " in " + JobHarness.texts(hub), shown(hub.getWindow().getDecorView(), item));
        }
        // The second chapter's row (the first's words are also on the recommended chapter's card, whose tap opens it).
        JobHarness.frames(subject);
        JobHarness.touch(subject, "Electricity");
        await(JobHarness.start(JobHarness.nextStartedActivity(app, "ChapterActivity")), "Electricity");
    }

    /**
     * A goal practised: the lesson's two right answers already count in it, so the practice asks what is left;
     * that answered right (as the question page reports the choice) and submitted completes the goal, and the
     * next tap opens the goal-complete screen.
     */
    private void goalPractisedToItsEnd() throws Exception {
        Activity hub = chapterHub("Light: Reflection and Refraction");
        clickItem(hub, "Goals");
        Activity goals = JobHarness.start(JobHarness.nextStartedActivity(app, "GoalsActivity"));
        await(goals, "Lenses and their power");
        // On her trial, which opens learning, the goals offer no unlock.
        JobHarness.notShown(goals, "Unlock premium features");
        // A finger on the goal's row opens its practice.
        JobHarness.frames(goals);
        JobHarness.touch(goals, "Basics of light: reflection and refraction");
        Activity practice = JobHarness.start(JobHarness.nextStartedActivity(app, "AssessmentActivity"));
        Object page = page(practice, R.id.questionWebView);
        call(page, "mathjax_done");
        JsonObject question = displayed(practice, R.id.questionWebView, 0);
        assertEquals(10103, question.get("question_id").getAsLong());
        call(page, "onChoiceChange", question.get("question_id").getAsLong(), rightChoice(question), true);
        JobHarness.touch(practice, "Submit");
        View next = practice.findViewById(R.id.btn_next);
        assertTrue(JobHarness.texts(practice), await(next::isShown));
        next.performClick();
        JobHarness.nextStartedActivity(app, "OnCompleteGoalChapterActivity");
        JsonObject chapter = get("api/v5.0/practice/physics/light/").getAsJsonObject("data");
        assertEquals(100, chapter.getAsJsonArray("goals").get(0).getAsJsonObject().get("score").getAsInt());
        assertEquals(1, chapter.getAsJsonObject("chapter").get("n_completed_goals").getAsInt());
    }

    /**
     * The chapter's skill test: its instructions, every question answered (the second one wrong), then
     * its end shows the score computed from the answers, and its rating out of 5.
     */
    private void skillTestTakenToItsScore() throws Exception {
        Activity hub = chapterHub("Light: Reflection and Refraction");
        // The hub drawn as the user sees it, its page laid out.
        JobHarness.frames(hub);
        JobHarness.touch(hub, "Skill test");
        Activity instructions = JobHarness.start(JobHarness.nextStartedActivity(app, "SkillTestsInstrunctionActivity"));
        await(instructions, "Skill test: Light: Reflection and Refraction");
        JobHarness.touch(instructions, "Skill test: Light: Reflection and Refraction");
        Activity test = JobHarness.start(JobHarness.nextStartedActivity(app, "SkillTestAssessmentActivity"));
        // The header names the chapter tested.
        assertEquals(JobHarness.texts(test), "Light: Reflection and Refraction", ((TextView) test.findViewById(R.id.test_name)).getText().toString());
        Object page = page(test, R.id.questionWebView);
        call(page, "mathjax_done");
        for (int answered = 0; answered < 4; answered++) {
            JsonObject question = displayed(test, R.id.questionWebView, answered);
            int choice = answered == 1 ? wrongChoice(question) : rightChoice(question);
            call(page, "onChoiceChange", question.get("question_id").getAsLong(), choice, true);
            JobHarness.touch(test, "Submit");
            if (answered < 3) {
                View next = test.findViewById(R.id.btn_next);
                assertTrue(JobHarness.texts(test), await(next::isShown));
                next.performClick();
            } else {
                assertTrue(JobHarness.texts(test), await(() -> test.findViewById(R.id.endTestLayout).isShown()));
            }
        }
        test.findViewById(R.id.endTestLayout).performClick();
        Activity score = JobHarness.start(JobHarness.nextStartedActivity(app, "SkillTestActivity"));
        await(score, "Your skill score is 75");
        await(score, "3 of 4 right");
        await(score, "4/5");
    }

    /**
     * A lesson studied step by step: its video step (the player is a stand-in: the student moves on), then its
     * question step, both questions answered; the server keeps each step's progress and the lesson done.
     */
    private void lessonStudiedStepByStep() throws Exception {
        Activity hub = chapterHub("Light: Reflection and Refraction");
        clickItem(hub, "Lessons");
        Activity lessons = JobHarness.start(JobHarness.nextStartedActivity(app, "LessonActivity"));
        await(lessons, "Light: Reflection and Refraction: worked examples");
        // A finger on a lesson's row opens it (the list's second, which no resume card shows); then the first.
        JobHarness.frames(lessons);
        JobHarness.touch(lessons, "Light: Reflection and Refraction: worked examples");
        Intent opened = JobHarness.nextStartedActivity(app, "StepsActivity");
        // The lesson's screen is told the chapter it belongs to.
        assertEquals(101, opened.getIntExtra("chapter_id", 0));
        JobHarness.touch(lessons, "Light: Reflection and Refraction: first steps");
        Activity steps = JobHarness.start(JobHarness.nextStartedActivity(app, "StepsActivity"));
        await(steps, "Light: Reflection and Refraction: Introduction");
        View video = fragment(steps, VideoStepFragment.class).getView();
        video.findViewById(R.id.next_btn).performClick();
        // One question a page: each answered, submitted, then Next moves the lesson on.
        for (int answered = 0; answered < 2; answered++) {
            View question = fragment(steps, QuestionStepFragment.class).getView();
            Object page = page(question, R.id.questionWebView);
            call(page, "mathjax_done");
            JsonObject shown = displayed(steps, question, R.id.questionWebView, answered);
            call(page, "onChoiceChange", shown.get("question_id").getAsLong(), rightChoice(shown), true);
            TextView next = question.findViewById(R.id.next_btn);
            next.performClick();
            assertTrue(JobHarness.texts(question), await(() -> "next".equals(next.getText().toString())));
            next.performClick();
        }
        assertTrue(await(() -> lessonState().equals("lesson_completed")));
        // Its end asks how it was, with no error toast; Bad offers its feedback choices.
        View done = fragment(steps, LessonCompleteDialog.class).getView();
        assertTrue(JobHarness.texts(done), await(() -> JobHarness.findText(done, "Bad") != null));
        // Submit waits for a rating.
        assertTrue(!JobHarness.findText(done, "Submit").isEnabled());
        // Its three ratings show side by side on the window; a finger picks Bad.
        JobHarness.frames(steps);
        for (String rating : new String[]{"Bad", "Okay", "Good"}) {
            TextView shown = JobHarness.findText(done, rating);
            assertTrue(rating + " in " + JobHarness.texts(done), shown != null && shown.getGlobalVisibleRect(new Rect()));
        }
        JobHarness.touch(steps, "Bad");
        assertTrue(JobHarness.findText(done, "Submit").isEnabled());
        assertTrue(JobHarness.texts(done), await(() -> JobHarness.texts(done).contains("[Too hard]")));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Exception"));
        // Too hard picked and sent: the sheet thanks her, its choices and Submit gone.
        JobHarness.tap((View) JobHarness.findText(done, "Too hard").getParent());
        JobHarness.tap(done.findViewById(R.id.tv_submit));
        assertTrue(JobHarness.texts(done), await(() -> JobHarness.texts(done).contains("[" + app.getString(R.string.thank_you_for_feedback) + "]")
                && JobHarness.findText(done, "Submit") == null));
        JsonArray progress = get("api/v1.0/learn/lessons/1013/steps/progress/").getAsJsonObject("data")
                .getAsJsonArray("steps_progress");
        for (JsonElement step : progress) {
            assertTrue(step.toString(), step.getAsJsonObject().getAsJsonObject("progress").get("is_complete").getAsBoolean());
        }
    }

    /**
     * A chapter video's screen (the player is a stand-in and plays nothing): its details, a rating given,
     * a bookmark; the top rating leads to sharing it, and the link shared opens the same video for its reader.
     */
    private Activity videoRatedBookmarkedAndShared() throws Exception {
        Activity hub = chapterHub("Light: Reflection and Refraction");
        clickItem(hub, "Video lectures");
        Activity videos = JobHarness.start(JobHarness.nextStartedActivity(app, "VideosActivity"));
        await(videos, "Light: Reflection and Refraction: Solved examples");
        clickItem(videos, "Light: Reflection and Refraction: Introduction");
        Intent played = JobHarness.nextStartedActivity(app, "VideoPlayingActivity");
        ActivityController<VideoPlayingActivity> playingScreen = Robolectric.buildActivity(VideoPlayingActivity.class, played).setup();
        Activity playing = playingScreen.get();
        await(playing, "Light: Reflection and Refraction: Introduction");
        playing.findViewById(R.id.video_opt_bookmark).performClick();
        assertTrue(await(() -> Bookmarks.of(signedIn.user).videos.contains(1011L)));
        playing.findViewById(R.id.video_opt_rate).performClick();
        await(playing, "Loved it");
        JobHarness.touch(playing, "Loved it");
        playing.findViewById(R.id.submitRating).performClick();
        assertTrue(await(() -> "You rated it Loved it.".equals(message("api/v5.0/videos/1011/rating/"))));
        // The top rating asks the student to invite others to the video.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent share = JobHarness.nextStartedActivity(app);
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.indexOf("https://"));
        // The student leaves the video, back on the chapter's videos.
        for (int back = 0; back < 3 && !playing.isFinishing(); back++) {
            playing.onBackPressed();
        }
        shadowOf(videos).receiveResult(played, shadowOf(playing).getResultCode(), shadowOf(playing).getResultIntent());
        // Gone, the video's screen no longer ticks its watch timer.
        playingScreen.pause().stop().destroy();
        java.lang.reflect.Field ticking = VideoPlayingActivity.class.getDeclaredField("playbackTimer");
        ticking.setAccessible(true);
        try {
            ((java.util.Timer) ticking.get(playing)).schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            throw new AssertionError("the closed video screen's timer still ticks");
        } catch (IllegalStateException cancelled) {
            // cancelled
        }
        // The reader taps the link in another app, whose task the link's screen joins.
        ActivityController<DeepLinkedVideoPlayingActivity> reader = Robolectric.buildActivity(DeepLinkedVideoPlayingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeepLinkedVideoPlayingActivity.class));
        shadowOf(reader.get()).setIsTaskRoot(false);
        reader.setup();
        Activity shared = JobHarness.start(JobHarness.nextStartedActivity(app, "VideoPlayingActivity"));
        await(shared, "Light: Reflection and Refraction: Introduction");
        return videos;
    }

    /**
     * Leaving the chapter's videos, the student who has taken no test is nudged (her exam's campaign) to the
     * test series; the nudge's button opens the legacy tests home with her exam's series. Its tests are listed as
     * the server dates them (the running one new, the ended one missed); the running one opened shows its syllabus
     * (the subjects of its questions) and rules, and is started in the test tool.
     */
    private void testsHomeByTheVideosNudge(Activity videos) throws Exception {
        videos.onBackPressed();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        View nudge = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(JobHarness.texts(nudge), JobHarness.findText(nudge, "Ready for a test?"));
        nudge.findViewById(R.id.ctaBtn).performClick();
        Activity tests = JobHarness.start(JobHarness.nextStartedActivity(app, "TestsActivity"));
        await(tests, "My Syllabus");
        await(tests, "Test Series");
        clickItem(tests, "CBSE Class 10");
        Activity series = JobHarness.start(JobHarness.nextStartedActivity(app, "TestSeriesActivity"));
        await(series, "Class 10 Mock Test 1");
        // The running test's row, its "Take test" by finger.
        assertTrue(await(() -> item(series.getWindow().getDecorView(), "Class 10 Mock Test 2") != null));
        JobHarness.frames(series);
        JobHarness.touch(series, "Take test");
        Activity test = JobHarness.start(JobHarness.nextStartedActivity(app, "TestInfoActivity"));
        for (String shown : new String[]{"Class 10 Mock Test 2", "Physics", "Chemistry", "Mathematics"}) {
            await(test, shown);
        }
        test.findViewById(R.id.cta).performClick();
        await(test, "START TEST");
        test.findViewById(R.id.cta).performClick();
        Intent tool = JobHarness.nextStartedActivity(app, "TestToolActivity");
        assertEquals(502, tool.getIntExtra("test_id", 0));
        assertEquals("/tests/test-series/class-10/cbse-10/2024/", tool.getStringExtra("course_slug"));
        // The missed test, on the MISSED tab under its month and year, opened by finger on its overview.
        JobHarness.touch(series, "MISSED");
        JobHarness.frames(series);
        JobHarness.awaitText(series, "[JANUARY 2024]");
        JobHarness.touch(series, "Class 10 Mock Test 1");
        Activity missed = JobHarness.start(JobHarness.nextStartedActivity(app, "TestOverViewActivity"));
        await(missed, "Class 10 Mock Test 1");
        JobHarness.notShown(missed, "RETRY", "Not Found");
    }

    /** The state the server keeps of the chapter's first lesson. */
    private String lessonState() {
        try {
            return get("api/v1.0/learn/chapters/101/lessons/progress/").getAsJsonObject("data").getAsJsonArray("lessons_progress")
                    .get(0).getAsJsonObject().getAsJsonObject("lesson").get("state").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String message(String path) {
        try {
            return get(path).getAsJsonObject("data").get("message").getAsString();
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    private static <F extends Fragment> F fragment(Activity screen, Class<F> type) throws InterruptedException {
        Object[] found = new Object[1];
        assertTrue("no " + type.getSimpleName() + " on " + JobHarness.texts(screen), await(() -> {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                // The page the student sees, where the screen pages its steps.
                found[0] = type.isInstance(fragment) && fragment.getView() != null && fragment.getUserVisibleHint() ? fragment : found[0];
            }
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }

    // -- the question pages: the app hands a page each question it shows; the page reports the choices --

    private static Object page(Activity screen, int webView) {
        return page(screen.getWindow().getDecorView(), webView);
    }

    private static Object page(View screen, int webView) {
        return shadowOf((WebView) screen.findViewById(webView)).getJavascriptInterface("jsObject");
    }

    /** The question the app last asked the page to display, once it is the one after those answered. */
    private static JsonObject displayed(Activity screen, int webView, int answered) throws InterruptedException {
        return displayed(screen, screen.getWindow().getDecorView(), webView, answered);
    }

    private static JsonObject displayed(Activity screen, View holder, int webView, int answered) throws InterruptedException {
        WebView page = holder.findViewById(webView);
        JsonObject[] shown = new JsonObject[1];
        int[] displays = new int[1];
        assertTrue("no question " + (answered + 1) + " on " + JobHarness.texts(screen), await(() -> {
            String url = shadowOf(page).getLastLoadedUrl();
            if (url == null || !url.startsWith("javascript:displayQuestion('")) {
                return false;
            }
            shown[0] = new JsonParser().parse(Utils.decodeBase64(unescape(url.substring(28, url.length() - 3))))
                    .getAsJsonObject();
            return !shown[0].get("already_attempted").getAsBoolean();
        }));
        return shown[0];
    }

    private static String unescape(String js) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < js.length(); i++) {
            if (js.charAt(i) == '\\' && js.charAt(i + 1) == 'u') {
                text.append((char) Integer.parseInt(js.substring(i + 2, i + 6), 16));
                i += 5;
            } else {
                text.append(js.charAt(i));
            }
        }
        return text.toString();
    }

    /** A right choice of the question, as the student who knows the answer picks it. */
    private static int rightChoice(JsonObject question) {
        JsonObject content = JobHarness.server().store().find("questions", question.get("question_id").getAsLong());
        return content.getAsJsonArray("answers").get(0).getAsInt();
    }

    private static int wrongChoice(JsonObject question) {
        int right = rightChoice(question);
        for (JsonElement choice : question.getAsJsonArray("choices")) {
            if (choice.getAsJsonObject().get("choice_id").getAsInt() != right) {
                return choice.getAsJsonObject().get("choice_id").getAsInt();
            }
        }
        throw new AssertionError("no wrong choice in " + question);
    }

    /** What the stand-in answers the signed-in user, as the app would ask. */
    private JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(JobHarness.server().url() + path).openConnection();
        connection.setRequestProperty("Authorization", "OAuth " + PreferenceDataHelper.getInstance(app).getOauthToken());
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // -- navigation shared by the jobs that start from a chapter --

    /** The subject tapped on the legacy home, in the new design's subject screen; then the chapter tapped in its list. */
    private Activity chapterHub(String chapter) throws Exception {
        // The home's subject tiles take one tap in 2 s (throttleFirst), as a user's taps are apart.
        Thread.sleep(Math.max(0, subjectTapped + 2100 - System.currentTimeMillis()));
        // The home drawn as it settles on its Home tab.
        JobHarness.frames(home);
        JobHarness.touch(home, "Physics");
        subjectTapped = System.currentTimeMillis();
        Intent opened = JobHarness.nextStartedActivity(app, "SubjectActivity");
        assertEquals(SubjectActivity.class.getName(), opened.getComponent().getClassName());
        subject = JobHarness.start(opened);
        await(subject, chapter);
        clickItem(subject, chapter);
        Activity hub = JobHarness.start(JobHarness.nextStartedActivity(app, "ChapterActivity"));
        await(hub, "Goals");
        return hub;
    }

    private static void await(Activity screen, String text) throws InterruptedException {
        boolean shown = await(() -> shown(screen.getWindow().getDecorView(), text));
        assertTrue("no " + text + " on " + screen.getClass().getSimpleName() + ": " + JobHarness.texts(screen)
                + lists(screen.getWindow().getDecorView()), shown);
    }

    /** Waits as the harness does, letting the screen draw its frames meanwhile (lists lay out their items then). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        return JobHarness.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps the list item that shows the text, where its list sets the tap. */
    private static void clickItem(Activity screen, String text) throws InterruptedException {
        await(() -> item(screen.getWindow().getDecorView(), text) != null);
        View item = item(screen.getWindow().getDecorView(), text);
        assertNotNull("no item " + text + " on " + screen.getClass().getSimpleName() + ": " + JobHarness.texts(screen)
                + lists(screen.getWindow().getDecorView()), item);
        View tap = tappable(item);
        assertNotNull("nothing to tap in the item of " + text, tap);
        tap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the screen shows the text, its lists scrolled through. */
    private static boolean shown(View view, String text) {
        return JobHarness.findText(view, text) != null || item(view, text) != null;
    }

    /** The item of a list on the screen that shows the text, scrolled to as the user scrolls; or null. */
    private static View item(View view, String text) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                scrolledTo(list, position);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    View nested = item(child, text);
                    if (nested != null || JobHarness.findText(child, text) != null) {
                        return nested != null ? nested : child;
                    }
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = item(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The list scrolled to an item as the user scrolls it, laid out at the screen's size: the screens' long pages
     * put their lists below what the screen's height leaves room for.
     */
    private static void scrolledTo(RecyclerView list, int position) {
        View screen = list.getRootView();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, screen.getWidth(), screen.getHeight());
    }

    private static String lists(View view) {
        String out = "";
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            out += " list " + view.getResources().getResourceEntryName(view.getId()) + " " + view.getWidth() + "x" + view.getHeight()
                    + " items " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + " shown " + list.getChildCount();
            ViewGroup holder = (ViewGroup) view.getParent();
            for (int c = 0; c < holder.getChildCount(); c++) {
                View child = holder.getChildAt(c);
                out += " [" + child.getClass().getSimpleName() + (child.getId() > 0 ? " " + child.getResources().getResourceEntryName(child.getId()) : "") + " " + child.getWidth() + "x" + child.getHeight() + " " + child.getVisibility() + "]";
            }
            for (View parent = view; parent.getParent() instanceof View; parent = (View) parent.getParent()) {
                out += " < " + parent.getClass().getSimpleName() + " " + parent.getWidth() + "x" + parent.getHeight() + (parent.isLayoutRequested() ? "*" : "");
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += lists(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    private static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
