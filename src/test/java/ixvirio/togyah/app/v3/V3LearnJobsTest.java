package ixvirio.togyah.app.v3;

import static ixvirio.togyah.app.harness.JobHarness.awaitText;
import static ixvirio.togyah.app.harness.JobHarness.awaitWhileTimePasses;
import static ixvirio.togyah.app.harness.JobHarness.call;
import static ixvirio.togyah.app.harness.JobHarness.idle;
import static ixvirio.togyah.app.harness.JobHarness.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.server.AppRoutes;
import standin.server.Bookmarks;
import standin.server.User;
import standin.server.V3Routes;

/**
 * The v3 jobs (splash routing, dashboard, subjects and chapters, chapter study, stories, concepts, question
 * sets), from the app's start against the stand-in servers: one student signs up through the app's own screens,
 * starts the app again, and goes from the Learn tab to a subject, a chapter and what the chapter offers, each
 * screen opened the way the app opens it. One test: the app starts once a process, so the jobs are its steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class V3LearnJobsTest extends StandInServersRunning {
    private Application app;

    @Test
    public void jobsFromTheStart() throws Exception {
        app = JobHarness.setUpDevice();
        // She signs up with the invite code of Asha, a student the server knows.
        JobHarness.SignedIn student = JobHarness.signUp(app, "Kavya Menon", "9876512345", "asha21");
        User asha = JobHarness.server().store().user("9001");
        assertEquals(asha.id, student.user.profile.get("referred_by"));

        // The dashboard greets her with the sign-up bonus that the server counts for the invite; she makes a
        // code of her own in it, and on closing it Refer and Earn opens with her code.
        Intent bonus = JobHarness.nextStartedActivity(app, "ReferralPopUpTransperentActivity");
        Activity popup = JobHarness.start(bonus);
        View modal = ((FragmentActivity) popup).getSupportFragmentManager().findFragmentByTag("ReferDialogFragment").getView();
        assertEquals("[Invite your friends too] [₹ 50] [Invite friends] [₹50 for Asha Rao] ", JobHarness.texts(modal));
        ((TextView) modal.findViewById(R.id.edt_referal_code_dialog)).setText("KAVYA7");
        JobHarness.tap(modal.findViewById(R.id.btn_create_code_dialog));
        assertTrue(JobHarness.await(() -> modal.findViewById(R.id.share_layout).isShown()));
        JobHarness.tap(modal.findViewById(R.id.closeIv));
        assertTrue(popup.isFinishing());
        shadowOf(student.dashboard).receiveResult(bonus, Activity.RESULT_CANCELED, null);
        Activity referAndEarn = JobHarness.start(JobHarness.nextStartedActivity(app, "ReferAndEarnActivity"));
        assertTrue(JobHarness.await(() -> "KAVYA7".equals(
                ((TextView) referAndEarn.findViewById(R.id.referal_code)).getText().toString())));
        referAndEarn.finish();

        // Another student follows her (a second client of the stand-in): the server notifies her.
        follow(asha, student.user);

        // Started again, the app opens the dashboard for the signed-in, onboarded student.
        JobHarness.launch(app);
        Activity dashboard = JobHarness.start(JobHarness.nextStartedActivity(app, "DashboardActivity"));

        // The dashboard's tabs (Games and Tests as the student's course enables them); the Learn tab lists the
        // subjects of the student's class, from the server.
        BottomNavigationView tabs = dashboard.findViewById(R.id.bnv_dashboard);
        assertTrue(JobHarness.await(() -> tabs.getMenu().size() == 5));
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            titles.append(tabs.getMenu().getItem(i).getTitle()).append(' ');
        }
        assertEquals("Learn Doubts Games Tests Me ", titles.toString());
        awaitText(dashboard, "[Physics] [Chemistry] [Mathematics]");
        // The side drawer (a swipe from the edge opens it) lists the study tools and the rest, and counts her
        // unread notifications: the welcome and the follow.
        ((DrawerLayout) dashboard.findViewById(R.id.dl_dashboard)).openDrawer(GravityCompat.START, false);
        awaitText(dashboard, "[STUDY TOOLS] [For You] [Live Classes] [My Bookmarks] [My Downloads] [OTHERS] "
                + "[Notifications] [2] [Invite and Earn] [Settings]");
        awaitText(dashboard, "[Kavya Menon]");
        ((DrawerLayout) dashboard.findViewById(R.id.dl_dashboard)).closeDrawer(GravityCompat.START, false);
        idle();

        // A subject's chapters, and a chapter's goals and what it has to revise, counted by the server.
        Activity subject = open(() -> JobHarness.clickText(dashboard, "Physics"));
        awaitText(subject, "[Light: Reflection and Refraction] [0%] [Electricity] [0%]");
        awaitText(subject, "[2 chapters]");
        Activity chapter = open(() -> JobHarness.clickText(subject, "Light: Reflection and Refraction"));
        awaitText(chapter, "[Basics of light: reflection and refraction] [0%] [Lenses and their power] [0%]");
        awaitText(chapter, "[Concepts] [2] [Stories] [1] [Videos] [2] [Question sets] [1]");

        // A goal's details, its story and video, from the chapter's goals.
        Activity goal = open(() -> JobHarness.clickText(chapter, "Basics of light: reflection and refraction"));
        awaitText(goal, "[0%] [Basics of light: reflection and refraction] [Start] [01] [3 min] "
                + "[The story of light: reflection and refraction] [Light: Reflection and Refraction: Introduction]");
        assertFalse(goal.findViewById(R.id.viewPackagesTv).isShown());
        goal.finish();

        // The chapter's stories, by playlist and all of them.
        Activity stories = open(() -> JobHarness.clickText(chapter, "Stories"));
        awaitText(stories, "[PLAYLISTS] [Light: Reflection and Refraction] [1]");
        awaitText(stories, "[All stories] [The story of light: reflection and refraction] [3 min]");

        // The story read card by card after its intro (the server keeps the reading session), a card reacted
        // to, and the story rated at its end, which the server keeps.
        Activity story = open(() -> JobHarness.clickText(stories, "The story of light: reflection and refraction"));
        awaitText(story, "[Light: Reflection and Refraction] [The story of light: reflection and refraction]");
        JobHarness.swipeLeft(story, JobHarness.shown(story, R.id.stories_root_vp));
        V3Routes.Learning kept = V3Routes.learning(student.user);
        assertTrue(awaitWhileTimePasses(() -> kept.storySessions.values().toString().contains("story_id=1015")));
        assertEquals("[Where it starts] ", JobHarness.texts(shownPage(story, "StoryInnerCardFragment")));
        JobHarness.tap(JobHarness.shown(story, R.id.iv_story_next));
        JobHarness.frames(story);
        View card = shownPage(story, "StoryInnerCardFragment");
        assertEquals("[How it works] ", JobHarness.texts(card));
        JobHarness.tap(JobHarness.find(card, R.id.iv_story_reaction_cta));
        // Each reaction shows its words under its icon.
        assertTrue(JobHarness.texts(card), JobHarness.texts(card).contains("[Good]"));
        JobHarness.tap(((ViewGroup) JobHarness.find(card, R.id.rv_story_reaction)).getChildAt(1));
        assertTrue(awaitWhileTimePasses(() -> "good".equals(kept.reactions.get(10151L))));
        JobHarness.tap(JobHarness.shown(story, R.id.iv_story_next));
        JobHarness.frames(story);
        assertEquals("[Remember] ", JobHarness.texts(shownPage(story, "StoryInnerCardFragment")));
        // Past the last card, the story's end asks for a rating; the one her finger chooses is submitted from its dialog.
        JobHarness.tap(JobHarness.shown(story, R.id.iv_story_next));
        JobHarness.frames(story);
        View completed = shownPage(story, "StoryCompletedFragment");
        // The end page ends her reading session: the server counts the story read.
        assertTrue(awaitWhileTimePasses(() -> kept.storySessions.values().stream().anyMatch(s -> s.get("ended_on") != null)));
        assertTrue(JobHarness.texts(completed), JobHarness.texts(completed).startsWith(
                "[Story completed] [Practice goal] [Light: Reflection and Refraction] [Poor] [Okay] [Good] [Very good] [Loved it]"));
        JobHarness.touch(story, "Very good");
        JobHarness.frames(story);
        Fragment dialog = feedbackDialog(story);
        assertTrue(JobHarness.texts(dialog.getView()), JobHarness.texts(dialog.getView()).endsWith("[Very good] [Submit] "));
        // Her comment, typed in the dialog's comment box, goes with the rating.
        List<View> boxes = views(dialog.getView(), R.id.et_story_rating_feedback_comment);
        JobHarness.fingerOn(boxes.get(0));
        assertTrue(boxes.get(0).hasFocus());
        ((TextView) boxes.get(0)).setText("Card two was too long");
        JobHarness.touch(story, "Submit");
        assertTrue(awaitWhileTimePasses(() -> Integer.valueOf(4).equals(kept.storyRatings.get(1015L))));
        assertEquals("Card two was too long", kept.storyComments.get(1015L));
        assertEquals(1, boxes.size());
        story.finish();
        stories.finish();

        // The chapter's videos.
        Activity videos = open(() -> JobHarness.clickText(chapter, "Videos"));
        awaitText(videos, "[2] [Light: Reflection and Refraction] [Light: Reflection and Refraction: Introduction] "
                + "[5 mins] [Light: Reflection and Refraction: Solved examples] [7 mins]");
        videos.finish();

        // Another subject's chapter: a video tapped in its videos list plays.
        Activity chemistry = open(() -> JobHarness.clickText(dashboard, "Chemistry"));
        awaitText(chemistry, "[Acids, Bases and Salts]");
        Activity acids = open(() -> JobHarness.clickText(chemistry, "Acids, Bases and Salts"));
        Activity acidsVideos = open(() -> JobHarness.clickText(acids, "Videos"));
        awaitText(acidsVideos, "[Acids, Bases and Salts: Solved examples] [7 mins]");
        Activity played = open(() -> JobHarness.clickText(acidsVideos, "Acids, Bases and Salts: Solved examples"));
        TextView playing = played.findViewById(R.id.tv_main_video_title);
        assertTrue(JobHarness.await(() -> "Acids, Bases and Salts: Solved examples".contentEquals(playing.getText())));
        played.finish();
        acidsVideos.finish();
        acids.finish();
        chemistry.finish();

        // Another chapter's goal: its Start label opens the goal's practice, which asks the chapter's questions;
        // the goal's story, opened by a finger on its title and read to its end, offers that practice too.
        Activity electricity = open(() -> JobHarness.clickText(subject, "Electricity"));
        awaitText(electricity, "[Basics of electricity]");
        Activity electricityGoal = open(() -> JobHarness.clickText(electricity, "Basics of electricity"));
        awaitText(electricityGoal, "[Start]");
        Activity practice = open(() -> JobHarness.clickText(electricityGoal, "Start"));
        practiceAsks(practice, 10201);
        Activity electricityStory = open(() -> JobHarness.touch(electricityGoal, "The story of electricity"));
        JobHarness.tap(JobHarness.find(readToItsEnd(electricityStory), R.id.progress_auto_story_next));
        practiceAsks(JobHarness.start(JobHarness.nextStartedActivity(app, "AssessmentActivity")), 10201);
        electricityGoal.finish();
        electricity.finish();

        // Another subject's story from its chapter's stories: rated Okay with what was wrong, which the server
        // keeps; its end offers the chapter's practice.
        Activity maths = open(() -> JobHarness.clickText(dashboard, "Mathematics"));
        awaitText(maths, "[Quadratic Equations]");
        Activity quadratic = open(() -> JobHarness.clickText(maths, "Quadratic Equations"));
        awaitText(quadratic, "[Stories]");
        Activity quadraticStories = open(() -> JobHarness.clickText(quadratic, "Stories"));
        awaitText(quadraticStories, "[The story of quadratic equations]");
        Activity quadraticStory = open(() -> JobHarness.clickText(quadraticStories, "The story of quadratic equations"));
        View quadraticEnd = readToItsEnd(quadraticStory);
        JobHarness.touch(quadraticStory, "Okay");
        JobHarness.frames(quadraticStory);
        JobHarness.touch(quadraticStory, "Hard to follow");
        JobHarness.touch(quadraticStory, "Submit");
        assertTrue(awaitWhileTimePasses(() -> Integer.valueOf(2).equals(kept.storyRatings.get(3015L))));
        JobHarness.tap(JobHarness.find(quadraticEnd, R.id.progress_auto_story_next));
        practiceAsks(JobHarness.start(JobHarness.nextStartedActivity(app, "AssessmentActivity")), 30101);
        quadraticStories.finish();
        quadratic.finish();
        maths.finish();

        // The chapter's concepts on their page; one bookmarked, which the server keeps among her bookmarks.
        Activity concepts = open(() -> JobHarness.clickText(chapter, "Concepts"));
        WebView conceptsPage = concepts.findViewById(R.id.webView);
        Object conceptsBridge = shadowOf(conceptsPage).getJavascriptInterface("jsObject");
        call(conceptsBridge, "mathjax_done");
        idle();
        assertTrue(awaitWhileTimePasses(() -> url(conceptsPage).startsWith("javascript:displayConcepts(")));
        assertTrue(url(conceptsPage), url(conceptsPage).contains("Light: Reflection and Refraction: Key idea")
                && url(conceptsPage).contains("Light: Reflection and Refraction: Formula"));
        call(conceptsBridge, "addBookmark", "1017");
        idle();
        assertTrue(awaitWhileTimePasses(() -> Bookmarks.of(student.user).concepts.contains(1017L)));
        concepts.finish();

        // The bookmarked concept is counted among her bookmarks of the subject (the drawer's My Bookmarks).
        ((DrawerLayout) dashboard.findViewById(R.id.dl_dashboard)).openDrawer(GravityCompat.START, false);
        idle();
        Activity bookmarkTabs = open(() -> JobHarness.clickText(dashboard, "My Bookmarks"));
        awaitText(bookmarkTabs, "[SUBJECTS] [NOTEBOOKS] [Physics] [1 Concept");
        // The subject tapped opens her bookmarks of it, the concept among them.
        Activity physicsBookmarks = open(() -> JobHarness.clickText(bookmarkTabs, "Physics"));
        awaitText(physicsBookmarks, "[QUESTIONS] [CONCEPTS] [VIDEOS] [Physics]");
        for (View page : views(physicsBookmarks.getWindow().getDecorView(), R.id.webview)) {
            call(shadowOf((WebView) page).getJavascriptInterface("jsObject"), "mathjax_done");
        }
        assertTrue(awaitWhileTimePasses(() -> views(physicsBookmarks.getWindow().getDecorView(), R.id.webview).stream()
                .map(page -> url((WebView) page)).anyMatch(shown -> shown.startsWith("javascript:displayConcepts(")
                        && new String(Base64.decode(shown.split("'")[1], Base64.DEFAULT), StandardCharsets.UTF_8)
                                .contains("Light: Reflection and Refraction: Key idea"))));
        physicsBookmarks.finish();
        bookmarkTabs.finish();
        ((DrawerLayout) dashboard.findViewById(R.id.dl_dashboard)).closeDrawer(GravityCompat.START, false);
        idle();

        // Questions of a set answered, each scored by the server against the question's right choices.
        Activity sets = open(() -> JobHarness.clickText(chapter, "Question sets"));
        awaitText(sets, "[0 of 1 attempted] [Easy questions] [0 of 2 attempted] [Medium questions]");
        Activity bank = open(() -> JobHarness.clickText(sets, "Light: Reflection and Refraction: Practice"));
        answer(bank, 10101L, 101011L, "\"is_correctly_answered\":true");
        idle(); // a second tap within half a second is ignored
        JobHarness.clickText(bank, "NEXT");
        // The second is a mistake the server marks: a wrong choice.
        answer(bank, 10102L, 101021L, "\"is_correctly_answered\":false");
        bank.finish();
        sets.finish();
        Activity setsAgain = open(() -> JobHarness.clickText(chapter, "Question sets"));
        awaitText(setsAgain, "[1 of 1 attempted] [Easy questions] [1 of 2 attempted] [Medium questions]");
        setsAgain.finish();
        chapter.finish();
        Activity subjectAgain = open(() -> JobHarness.clickText(dashboard, "Physics"));
        // One of the chapter's four questions answered right: a quarter of the chapter done.
        awaitText(subjectAgain, "[Light: Reflection and Refraction] [25%] [Electricity] [0%]");
        subjectAgain.finish();

        // Having rated a story, she is asked for the app's NPS, once: the Learn tab opens the survey's link.
        JobHarness.tab(dashboard, "Me");
        JobHarness.tab(dashboard, "Learn");
        Intent survey = JobHarness.nextStartedActivity(app, "BaseWebBrowserActivity");
        assertTrue(survey.getStringExtra("url"), survey.getStringExtra("url").endsWith("/nps/" + student.user.id));
        // Nothing else was started: the sign-up bonus was shown once, not again when the app started again.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Her free trial ends unpaid (moved into the past here): started again, the app reads her plan, and the Games
        // tab's create card leads to the plans instead of creating a challenge.
        AppRoutes.state(student.user).trialEndsAt = System.currentTimeMillis() - 1000;
        JobHarness.launch(app);
        Activity ended = JobHarness.start(JobHarness.nextStartedActivity(app, "DashboardActivity"));
        JobHarness.tab(ended, "Games");
        awaitText(ended, "[Create & Challenge]");
        View create = JobHarness.findText(ended.getWindow().getDecorView(), "Create & Challenge");
        while (!create.hasOnClickListeners()) {
            create = (View) create.getParent();
        }
        JobHarness.tap(create);
        JobHarness.nextStartedActivity(app, "SubscriptionActivity");
        // With her trial ended: Electricity's first video, free, still plays; its Solved examples and its goal's
        // practice lead to the plans.
        JobHarness.tab(ended, "Learn");
        awaitText(ended, "[Physics] [Chemistry] [Mathematics]");
        Activity endedSubject = open(() -> JobHarness.clickText(ended, "Physics"));
        Activity endedChapter = open(() -> JobHarness.clickText(endedSubject, "Electricity"));
        Activity endedVideos = open(() -> JobHarness.clickText(endedChapter, "Videos"));
        awaitText(endedVideos, "[Electricity: Solved examples] [7 mins]");
        JobHarness.clickText(endedVideos, "Electricity: Introduction");
        JobHarness.nextStartedActivity(app, "VideoPlayingActivity");
        JobHarness.clickText(endedVideos, "Electricity: Solved examples");
        JobHarness.nextStartedActivity(app, "SubscriptionActivity");
        endedVideos.finish();
        Activity endedGoal = open(() -> JobHarness.clickText(endedChapter, "Basics of electricity"));
        awaitText(endedGoal, "[You are not subscribed to adaptive practice.]");
        assertFalse(endedGoal.findViewById(R.id.learning_layout).isEnabled());
        JobHarness.touch(endedGoal, "View packages");
        JobHarness.nextStartedActivity(app, "SubscriptionActivity");
    }

    /** The view of the screen's page (a fragment of the named class) that the student sees. */
    private static View shownPage(Activity screen, String page) {
        View shown = shownPage(((FragmentActivity) screen).getSupportFragmentManager(), page);
        if (shown == null) {
            throw new AssertionError("no " + page + " shown: " + JobHarness.texts(screen));
        }
        return shown;
    }

    /** The shown page of the named class among the fragments of a manager, or of a shown page's own pages. */
    private static View shownPage(androidx.fragment.app.FragmentManager manager, String page) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getUserVisibleHint()) {
                View shown = fragment.getClass().getSimpleName().equals(page) ? fragment.getView()
                        : fragment.isAdded() ? shownPage(fragment.getChildFragmentManager(), page) : null;
                if (shown != null) {
                    return shown;
                }
            }
        }
        return null;
    }

    /** Reads the story from its intro past its last card: the end page that she sees then. */
    private static View readToItsEnd(Activity story) throws InterruptedException {
        JobHarness.swipeLeft(story, JobHarness.shown(story, R.id.stories_root_vp));
        for (String card : new String[]{"[Where it starts]", "[How it works]", "[Remember]"}) {
            assertTrue(card, awaitWhileTimePasses(() -> sees(story, "StoryInnerCardFragment", card)));
            JobHarness.tap(JobHarness.shown(story, R.id.iv_story_next));
            JobHarness.frames(story);
        }
        // A tap while the pager still settles may be lost: she taps again until the end shows.
        for (int tap = 0; tap < 3 && !awaitWhileTimePasses(() -> sees(story, "StoryCompletedFragment", "[Story completed]")); tap++) {
            JobHarness.tap(JobHarness.shown(story, R.id.iv_story_next));
            JobHarness.frames(story);
        }
        return shownPage(story, "StoryCompletedFragment");
    }

    /** Whether the page that she sees is one of that class (its simple name), showing the text. */
    private static boolean sees(Activity screen, String page, String text) {
        View shown = shownPage(((FragmentActivity) screen).getSupportFragmentManager(), page);
        return shown != null && JobHarness.texts(shown).contains(text);
    }

    /** The rating dialog that the story's end opens for the rating chosen. */
    private static Fragment feedbackDialog(Activity story) {
        return ((FragmentActivity) story).getSupportFragmentManager().getFragments().stream()
                .flatMap(page -> page.getChildFragmentManager().getFragments().stream())
                .filter(shown -> shown.getClass().getSimpleName().equals("StoryFeedbackDialog")).findFirst().get();
    }

    /** The practice's question page, once ready, shows the question that the server answers first; then it is closed. */
    private static void practiceAsks(Activity practice, long question) throws Exception {
        WebView page = practice.findViewById(R.id.questionWebView);
        call(shadowOf(page).getJavascriptInterface("jsObject"), "mathjax_done");
        assertTrue(awaitWhileTimePasses(() -> url(page).startsWith("javascript:displayQuestion(")));
        String shown = new String(Base64.decode(url(page).split("'")[1].split("\\\\")[0], Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(shown, shown.contains("\"question_id\":" + question + ","));
        practice.finish();
    }

    /** Chooses a choice of the question shown and submits it; the page is told the server's verdict. */
    private void answer(Activity bank, long question, long choice, String verdict) throws Exception {
        assertTrue(awaitWhileTimePasses(() -> !views(bank.getWindow().getDecorView(), R.id.wv_question).isEmpty()));
        for (View view : views(bank.getWindow().getDecorView(), R.id.wv_question)) {
            call(shadowOf((WebView) view).getJavascriptInterface("jsObject"), "mathjax_done");
            idle();
        }
        View page = views(bank.getWindow().getDecorView(), R.id.wv_question).get(0);
        call(shadowOf((WebView) page).getJavascriptInterface("jsObject"), "onChoiceChange", question, choice, true);
        idle();
        // A choice of a single-answer question is submitted as it is made; otherwise the student submits it.
        JobHarness.clickText(bank, "SUBMIT");
        assertTrue(awaitWhileTimePasses(() -> {
            for (View view : views(bank.getWindow().getDecorView(), R.id.wv_question)) {
                String url = url((WebView) view);
                if (url.startsWith("javascript:onAnswerSubmitted('" + question + "'")) {
                    String result = new String(Base64.decode(url.split("'")[3], Base64.DEFAULT), StandardCharsets.UTF_8);
                    assertTrue(result, result.contains(verdict));
                    return true;
                }
            }
            return false;
        }));
        awaitText(bank, "NEXT");
    }

    /** A follow of one user by another, as the follower's app asks for it. */
    private static void follow(User follower, User followed) throws Exception {
        String token = (String) JobHarness.server().store().issueTokens(follower, 3600).get("access_token");
        HttpURLConnection follow = (HttpURLConnection) new URL(
                JobHarness.server().url() + "api/v5.0/profile/" + followed.id + "/follow").openConnection();
        follow.setRequestMethod("POST");
        follow.setRequestProperty("Authorization", "OAuth " + token);
        assertEquals(200, follow.getResponseCode());
    }

    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    private static String url(WebView page) {
        return String.valueOf(shadowOf(page).getLastLoadedUrl());
    }
}
