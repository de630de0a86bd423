package ixvirio.togyah.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.chapter.videoPlayer.YoutubeActivity;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideo;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeViewModel;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.PhoneContacts;
import ixvirio.togyah.app.harness.StandInServersRunning;
import ixvirio.togyah.app.newDesign.profile.fragments.FragmentAccountSettings;
import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.server.AppRoutes;
import standin.server.Bookmarks;
import standin.server.Notifications;
import standin.server.User;

/**
 * The jobs of the rest of the app, each from the app's start (a new user signed up through
 * the app's own screens, on the dashboard) against the stand-in server. The app's libraries keep one instance a
 * process (WorkManager among them), so one test starts the app and runs the jobs one after another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class AppJobsTest extends StandInServersRunning {
    private Application app;
    private JobHarness.SignedIn signedIn;

    @Test
    public void jobsFromTheDashboard() throws Exception {
        app = JobHarness.setUpDevice();
        signedIn = JobHarness.signUp(app, "Ravi Kapoor", "9123400019");
        String pushToken = deviceIsRegisteredForPushes();
        dailyJobPingsTheServerAndCleansDownloads();
        liveClassesListOpenAndRemind();
        Intent ashasProfile = notificationOfAFollowerOpensTheirProfile();
        feedbackIsSent();
        deepLinkOpensAQuestionsDoubts();
        linksReachTheirScreens();
        friendsPracticeIsLikedAndCommented(ashasProfile);
        notebookIsMade();
        searchFindsAndOpensAResult();
        lecturePlaylistOffersTheLockedLecture();
        lockedChallengesLeadToThePlans();
        deviceIsUnregisteredAtLogout(pushToken);
    }

    /**
     * The search bar's screen finds the chapter, its videos and goals by a word typed (too short a word is
     * refused, and nothing is asked of the server); the chapter's result, touched, opens the chapter; a video opened
     * from the results plays, is kept as the user's recent search and shown among them when the search opens again.
     */
    private void searchFindsAndOpensAResult() throws Exception {
        Activity search = JobHarness.start(searchBar());
        EditText words = search.findViewById(R.id.et_search);
        words.setText("li");
        words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app.getString(R.string.min_charecter_search), ShadowToast.getTextOfLatestToast());
        words.setText("light");
        words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        String found = "Light: Reflection and Refraction: Introduction";
        assertTrue(JobHarness.await(() -> JobHarness.texts(search).contains(found)));
        String shown = JobHarness.texts(search);
        assertTrue(shown, shown.contains("[Chapter] [Physics] [Light: Reflection and Refraction]")
                && shown.contains("[Goal] [Physics] [Basics of light: reflection and refraction]"));
        assertEquals(1, AppRoutes.state(signedIn.user).searches.size());
        JobHarness.touch(search, "Light: Reflection and Refraction");
        Activity chapter = JobHarness.start(JobHarness.nextStartedActivity(app, "ChapterActivity"));
        JobHarness.awaitText(chapter, "Light: Reflection and Refraction");
        chapter.finish();
        assertTrue(JobHarness.clickText(search, found));
        Activity video = JobHarness.start(JobHarness.nextStartedActivity(app, "VideoPlayingActivity"));
        JobHarness.awaitText(video, found);
        JobHarness.notShown(video, "Login");
        assertTrue(JobHarness.await(() -> AppRoutes.state(signedIn.user).opened.containsKey("video1011")));
        videoIsFiledInTheNotebook(video, found);
        Activity again = JobHarness.start(searchBar());
        assertTrue(JobHarness.awaitWhileTimePasses(() -> JobHarness.texts(again).contains("[Recent Searches]")
                && JobHarness.texts(again).contains(found)));
    }

    /**
     * A long press on the playing video's bookmark offers the user's notebooks; the video filed in the one she
     * made is listed, with its length in minutes, when that notebook is touched on the bookmarks' notebooks page.
     */
    private void videoIsFiledInTheNotebook(Activity video, String title) throws Exception {
        video.findViewById(R.id.video_opt_bookmark).performLongClick();
        JobHarness.idle();
        androidx.fragment.app.DialogFragment sheet = null;
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) video)
                .getSupportFragmentManager().getFragments()) {
            sheet = shown instanceof ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet
                    ? (androidx.fragment.app.DialogFragment) shown : sheet;
        }
        assertNotNull("no notebooks offered", sheet);
        View offered = sheet.getDialog().getWindow().getDecorView();
        assertTrue(JobHarness.awaitWhileTimePasses(() -> JobHarness.texts(offered).contains("[Optics formulas]")));
        View notebook = JobHarness.findText(offered, "Optics formulas");
        while (!notebook.hasOnClickListeners()) {
            notebook = (View) notebook.getParent();
        }
        JobHarness.tap(notebook);
        Activity bookmarks = JobHarness.start(drawer(app, signedIn, SideNavItemType.MY_BOOKMARKS));
        ((TabLayout) bookmarks.findViewById(R.id.tabs)).getTabAt(1).select();
        JobHarness.idle();
        assertTrue(JobHarness.awaitWhileTimePasses(() -> JobHarness.texts(bookmarks).contains("[Optics formulas]")));
        JobHarness.frames(bookmarks);
        JobHarness.touch(bookmarks, "Optics formulas");
        Activity filed = JobHarness.start(JobHarness.nextStartedActivity(app, "BookmarksActivity"));
        ((TabLayout) filed.findViewById(R.id.tabs)).getTabAt(2).select();
        JobHarness.frames(filed);
        assertTrue(JobHarness.awaitWhileTimePasses(() -> JobHarness.texts(filed).contains(title)));
        assertTrue(JobHarness.texts(filed), JobHarness.texts(filed).contains("[" + title + "] [5 mins]"));
    }

    /**
     * The search screen as the search bar of the home's subjects list opens it (its chapter and hints, none here): that
     * list's adapter is made by nothing, so the test opens the screen.
     */
    private Intent searchBar() {
        return new Intent(app, ixvirio.togyah.app.drarorexSearch.ui.DrarorexSearchActivity.class)
                .putExtra(ixvirio.togyah.app.drarorexSearch.ui.DrarorexSearchActivity.Companion.getChapterIdKey(), 0L)
                .putStringArrayListExtra(ixvirio.togyah.app.drarorexSearch.ui.DrarorexSearchActivity.Companion
                        .getSearchHintsKey(), new java.util.ArrayList<>());
    }

    /** The drawer's bookmarks: a notebook made from its screen (one with no name is refused) is listed. */
    private void notebookIsMade() throws Exception {
        Activity bookmarks = JobHarness.start(drawer(app, signedIn, SideNavItemType.MY_BOOKMARKS));
        bookmarks.findViewById(R.id.create_notebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View dialog = null;
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) bookmarks)
                .getSupportFragmentManager().getFragments()) {
            dialog = shown instanceof androidx.fragment.app.DialogFragment ? shown.getView() : dialog;
        }
        assertNotNull("no notebook dialog", dialog);
        dialog.findViewById(R.id.create_notebook).performClick();
        assertEquals(app.getString(R.string.error_valid_name),
                ((android.widget.TextView) dialog.findViewById(R.id.error)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editText)).setText("Optics formulas");
        dialog.findViewById(R.id.create_notebook).performClick();
        assertTrue(JobHarness.await(() -> Bookmarks.of(signedIn.user).notebooks.size() == 1));
        assertEquals("Optics formulas", Bookmarks.of(signedIn.user).notebooks.get(0).name);
        ((TabLayout) bookmarks.findViewById(R.id.tabs)).getTabAt(1).select();
        JobHarness.idle();
        assertTrue(JobHarness.awaitWhileTimePasses(() -> JobHarness.texts(bookmarks).contains("[Optics formulas]")));
    }

    /**
     * The user follows Asha back from her profile; a link to her practice of a chapter opens it, and back
     * from it the legacy home's side menu opens the friends' activity feed: Asha's practices (her chapters answered
     * right). One is liked there, and unliked, and liked again; its badges open all four listed; her picture opens her
     * profile, whose Activity tab lists her practices; tapped, it opens with her score and badges (more than
     * three: a tile for all) and the user comments (a blank comment is not sent); she is told of both.
     */
    private void friendsPracticeIsLikedAndCommented(Intent ashasProfile) throws Exception {
        Activity profile = JobHarness.start(ashasProfile);
        View follow = profile.findViewById(R.id.tv_follow_unfollow_change_class);
        assertTrue(JobHarness.await(follow::isShown));
        follow.performClick();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app/activity/practice-9001-101/"));
        android.content.pm.ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no screen takes the link", handler);
        JobHarness.start(link.setClassName(app, handler.activityInfo.name));
        Activity linked = JobHarness.start(JobHarness.nextStartedActivity(app, "FeedCommentActivity"));
        JobHarness.awaitText(linked, "Asha Rao practiced Light: Reflection and Refraction");
        linked.onBackPressed();
        Activity home = JobHarness.start(JobHarness.nextStartedActivity(app, "MainActivity"));
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_layout))
                .openDrawer(androidx.core.view.GravityCompat.START, false);
        RecyclerView menu = home.findViewById(R.id.recycler_view_tools);
        assertTrue(JobHarness.await(() -> {
            menu.scrollToPosition(menu.getAdapter() == null ? 0 : menu.getAdapter().getItemCount() - 1);
            return JobHarness.clickText(home, app.getString(R.string.activity_feed));
        }));
        JobHarness.awaitText(home, "Asha Rao practiced Light: Reflection and Refraction and won 4 badges.");
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(JobHarness.await(() -> {
            list.scrollToPosition(5);
            return JobHarness.texts(home).contains("Asha Rao practiced Triangles");
        }));
        list.scrollToPosition(0);
        JobHarness.awaitText(home, "Asha Rao practiced Light: Reflection and Refraction");
        Notifications told = Notifications.of(JobHarness.server().store().user("9001"));
        for (boolean liked : new boolean[]{true, false, true}) {
            JobHarness.touch(home, app.getString(R.string.like));
            assertTrue(JobHarness.await(() -> Boolean.valueOf(liked).equals(
                    practiceCard(list).findViewById(R.id.tv_likes).getTag(R.id.is_liked))));
        }
        assertEquals(4, told.items.size());
        View badges = practiceCard(list).findViewById(R.id.achievements);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            badges.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
        Activity allBadges = JobHarness.start(JobHarness.nextStartedActivity(app, "FeedAssessmentAllBadgesActivity"));
        assertEquals(4, ((RecyclerView) allBadges.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        JobHarness.awaitText(allBadges, "[Finish a test]");
        allBadges.finish();
        JobHarness.tap(practiceCard(list).findViewById(R.id.iv_icon));
        Intent hers = JobHarness.nextStartedActivity(app, "ProfileActivity");
        org.robolectric.android.controller.ActivityController<? extends Activity> herProfile = Robolectric.buildActivity(
                Class.forName(hers.getComponent().getClassName()).asSubclass(Activity.class), hers).setup();
        Activity ashas = herProfile.get();
        JobHarness.awaitText(ashas, "Activity");
        JobHarness.tap((View) JobHarness.findText(ashas.getWindow().getDecorView(), "Activity").getParent());
        JobHarness.awaitText(ashas, "Asha Rao practiced Light: Reflection and Refraction and won 4 badges.");
        herProfile.pause().stop().destroy();
        JobHarness.touch(home, "Comment");
        Activity practice = JobHarness.start(JobHarness.nextStartedActivity(app, "FeedCommentActivity"));
        JobHarness.awaitText(practice, "Asha Rao practiced Light: Reflection and Refraction and won 4 badges.");
        String shown = JobHarness.texts(practice);
        assertTrue(shown, shown.contains("[View\nall]") && shown.contains("[75%]") && shown.contains("[4 min]"));
        // Start practice stands once, on her practice's card, where a tap opens it.
        assertEquals(shown, 1, shown.split("\\[Start practice]", -1).length - 1);
        assertTrue(JobHarness.findText(practice.getWindow().getDecorView(), "Start practice").hasOnClickListeners());
        RecyclerView comments = practice.findViewById(R.id.rv_comments);
        View footer = practice.findViewById(R.id.footer_view);
        EditText comment = footer.findViewById(R.id.et_comment);
        JobHarness.fingerOn(comment);
        assertTrue("the finger missed the comment's field", comment.hasFocus());
        comment.setText("  ");
        JobHarness.fingerOn(footer.findViewById(R.id.iv_post_comment));
        comment.setText("Well done, Asha!");
        JobHarness.fingerOn(footer.findViewById(R.id.iv_post_comment));
        assertTrue(JobHarness.await(() -> {
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            return JobHarness.texts(practice).contains("[Well done, Asha!]");
        }));
        assertTrue(JobHarness.await(() -> told.items.size() == 5));
        assertEquals("Ravi Kapoor liked your practice", told.items.get(3).get("title"));
        assertEquals("Well done, Asha!", told.items.get(4).get("text"));
        // Her card's Start practice opens the practice of its goal, named over its questions.
        Activity goal = JobHarness.open(() -> JobHarness.touch(practice, "Start practice"));
        JobHarness.awaitText(goal, "[Goal: Light: Reflection and Refraction]");
        goal.finish();
    }

    /** The feed's card of Asha's practice of Light. */
    private static View practiceCard(RecyclerView list) {
        View card = JobHarness.findText(list, "Light: Reflection and Refraction");
        while (card.getParent() != list) {
            card = (View) card.getParent();
        }
        return card;
    }

    /**
     * A question's link opens its doubts with another student's; the user asks one (a blank one first, which
     * is not sent), which the server keeps and the list then shows.
     */
    private void deepLinkOpensAQuestionsDoubts() throws Exception {
        User asha = JobHarness.server().store().user("9001");
        assertEquals(200, as(asha, "POST", "api/v5.0/question/10102/ask-doubt/",
                "doubt=Why+is+the+focal+length+half+the+radius%3F"));
        Intent link = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("exampleapp://app/question-bank/cbse-10/physics/light/10102/"));
        android.content.pm.ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no screen takes the link", handler);
        JobHarness.start(link.setClassName(app, handler.activityInfo.name));
        Activity doubts = JobHarness.start(JobHarness.nextStartedActivity(app, "QuestionDoubtActivity"));
        assertTrue(JobHarness.await(() -> JobHarness.texts(doubts).contains("Why is the focal length half the radius?")));
        EditText doubt = doubts.findViewById(R.id.enter_doubt_textview);
        doubt.setText("  ");
        doubts.findViewById(R.id.doubt_btn_submit).performClick();
        doubt.setText("Does a convex mirror have a real focus?");
        doubts.findViewById(R.id.doubt_btn_submit).performClick();
        assertTrue(JobHarness.await(() -> JobHarness.texts(doubts).contains("Does a convex mirror have a real focus?")));
        assertEquals(1, JobHarness.texts(doubts).split("Does a convex mirror", -1).length - 1);
    }

    /**
     * The links the app hands on (a challenge's invite, a referral, the plans, a challenge to join, a friend's
     * live games) each reach their screen through the manifest; the invite to a challenge she hasn't taken opens it as
     * one not taken; a challenge to join opens with its id and shows it; the doubts link opens the Doubts tab, and a
     * friend's live games open the online opponents with who invited her kept.
     */
    private void linksReachTheirScreens() throws Exception {
        String[][] links = {
                {"exampleapp://app/invite-challenge/1103/?test_id=1103", "ChallengeInviteDeepLinkActivity"},
                {"exampleapp://app/referral/?code=ASHA50", "ReferralCodeDeepLinkActivity"},
                {"exampleapp://app/upgrade/", "UpgradeDeeplinkActivity"},
                {"exampleapp://app/join-challenge/?challenge_id=1102", "JoinChallengeDeepLinkActivity"},
                {"exampleapp://app/live-games/?feature=live-games&utm_source=whatsapp&utm_medium=share&inviter=9001",
                        "OnlineOpponentDeepLinkActivity"}};
        Intent[] resolved = new Intent[links.length];
        for (int i = 0; i < links.length; i++) {
            resolved[i] = new Intent(Intent.ACTION_VIEW, Uri.parse(links[i][0]));
            android.content.pm.ResolveInfo handler = app.getPackageManager().resolveActivity(resolved[i], 0);
            assertNotNull("no screen takes " + links[i][0], handler);
            assertTrue(handler.activityInfo.name, handler.activityInfo.name.endsWith("." + links[i][1]));
            resolved[i].setClassName(app, handler.activityInfo.name);
        }
        // The invite to a challenge she hasn't taken opens it as one not taken: nothing scored, no "Invite friends".
        JobHarness.start(resolved[0]);
        Activity invited = JobHarness.start(JobHarness.nextStartedActivity(app, "ChallengesReportActivity"));
        JobHarness.awaitText(invited, "[0/16] [My Rank #2] [0] [Marks] [/ 16] [0] [Attempted] [/ 4] [Roots race Report]");
        JobHarness.notShown(invited, "Invite friends");
        invited.finish();
        JobHarness.start(resolved[3]);
        Intent join = JobHarness.nextStartedActivity(app, "ChallengeInfoActivity");
        assertEquals(1102L, join.getLongExtra("challenge_id", 0));
        // The challenge to join shows, as its card does: its name, who took it, and Join. It first asks to read the
        // contacts; she refuses (asked again, the device will show why).
        Activity info = JobHarness.start(join);
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, JobHarness.nextStartedActivity(app).getAction());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS, true);
        JobHarness.awaitText(info, "[Chemistry Challenge] [2 Participants]");
        JobHarness.shown(info, R.id.btn_resume_test);
        info.finish();
        // The doubts link's screen (no link path of the manifest names it) opens the dashboard on its Doubts tab.
        JobHarness.start(new Intent(Intent.ACTION_VIEW).setClassName(app, "ixvirio.togyah.app.deeplink.activities.DOCDeepLinkActivity"));
        Activity doubtsTab = JobHarness.start(JobHarness.nextStartedActivity(app, "DashboardActivity"));
        JobHarness.awaitText(doubtsTab, "[Ask a doubt]");
        doubtsTab.finish();
        JobHarness.start(resolved[4]);
        assertEquals("whatsapp", JobHarness.nextStartedActivity(app, "OnlineOpponentsActivity").getStringExtra("source"));
        drarorex.library.auth.models.InviterDetailsModel inviter = new com.google.gson.Gson().fromJson(
                drarorex.library.data.preferences.PreferenceDataHelper.getInstance(app).getInviterDetails(),
                drarorex.library.auth.models.InviterDetailsModel.class);
        assertEquals("9001", inviter.getInviterId());
    }

    /**
     * A chapter's lecture playlist in the (stand-in) player, which nothing in the app opens but its own playlist:
     * the test opens it on the chapter's first lecture; its last lecture is locked and offers to unlock it.
     */
    private void lecturePlaylistOffersTheLockedLecture() throws Exception {
        YoutubeVideo first = new com.google.gson.Gson().fromJson("{\"id\": 1011, \"playlist_id\": 101, \"chapter_id\": "
                + "\"101\", \"title\": \"Light: Reflection and Refraction: Introduction\", \"youtube_id\": \"yt1011\"}",
                YoutubeVideo.class);
        Intent intent = new Intent(app, YoutubeActivity.class);
        intent.putExtra("youtube_view_model", Parcels.wrap(new YoutubeViewModel("/cbse-10/", "physics", "light",
                first, null, 0)));
        Activity player = JobHarness.start(intent);
        assertTrue(JobHarness.await(() -> JobHarness.texts(player).contains("Light: Reflection and Refraction: Introduction")));
        RecyclerView playlist = player.findViewById(R.id.playlist_recycler_view);
        playlist.scrollToPosition(playlist.getAdapter().getItemCount() - 1);
        assertTrue(JobHarness.await(() -> JobHarness.texts(player).contains("Solved examples")));
        assertTrue(JobHarness.clickText(player, "Light: Reflection and Refraction: Solved examples"));
        JobHarness.nextStartedActivity(app, "ExtendTrialActivity");
        player.finish();
    }

    /**
     * The Games tab's create card, for a user whose plan leaves the challenges locked, offers to extend the
     * free trial; the offer's plans button leads to the plans, where the user is on the free trial until its end.
     */
    private void lockedChallengesLeadToThePlans() throws Exception {
        JobHarness.tab(signedIn.dashboard, "Games");
        JobHarness.awaitText(signedIn.dashboard, "[Create & Challenge]");
        View card = JobHarness.findText(signedIn.dashboard.getWindow().getDecorView(), "Create & Challenge");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        Activity offer = JobHarness.open(card::performClick);
        assertTrue(offer.getClass().getName(), offer.getClass().getName().endsWith(".ExtendTrialActivity"));
        assertTrue(JobHarness.await(() -> JobHarness.texts(offer).contains("[Unlimited doubts]")));
        // Its offer loaded, the screen's spinner is gone.
        assertEquals(null, JobHarness.find(offer.getWindow().getDecorView(), R.id.loading_view));
        JobHarness.tap(offer.findViewById(R.id.pricing_plan_btn));
        Activity plans = JobHarness.start(JobHarness.nextStartedActivity(app, "SubscriptionActivity"));
        String ends = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH)
                .format(new java.util.Date(AppRoutes.state(signedIn.user).trialEndsAt));
        assertTrue(JobHarness.await(() -> JobHarness.texts(plans).contains("Till " + ends)));
        String shown = JobHarness.texts(plans);
        assertTrue(shown, shown.contains("Free Trial") && shown.contains("UPGRADE PLAN"));
        packageChosenIsNotPaid(plans);
        trialEarnedIsClaimed(plans);
        plans.finish();
        trialExtendedByInvitingContacts(offer);
    }

    /** On the plans' trials page, the day earned by the feedback sent is claimed: the trial ends a day later. */
    private void trialEarnedIsClaimed(Activity plans) throws Exception {
        long trialEnds = AppRoutes.state(signedIn.user).trialEndsAt;
        ((TabLayout) plans.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView trials = plans.findViewById(R.id.rv_extend_trails);
        trials.scrollToPosition(trials.getAdapter().getItemCount() - 1);
        assertTrue(JobHarness.awaitWhileTimePasses(() -> JobHarness.clickText(plans, "Tell us what you think")));
        assertTrue(JobHarness.await(() -> AppRoutes.state(signedIn.user).claimedTrials.contains(853L)));
        assertEquals(trialEnds + 24 * 3600 * 1000L, AppRoutes.state(signedIn.user).trialEndsAt);
        androidx.fragment.app.Fragment page = null;
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) plans)
                .getSupportFragmentManager().getFragments()) {
            page = shown instanceof ixvirio.togyah.app.subscription.ui.state.ExtendTrialFragment ? shown : page;
        }
        androidx.fragment.app.FragmentManager dialogs = page.getChildFragmentManager();
        assertTrue("no extension shown",
                JobHarness.await(() -> dialogs.findFragmentByTag("ExtensionSuccessDialog") != null));
    }

    /**
     * The offer's card opens the phone's contacts (once the user allows them to be read); two friends chosen are
     * too few, three are invited and the trial is extended by the offer's days.
     */
    private void trialExtendedByInvitingContacts(Activity offer) throws Exception {
        long trialEnds = AppRoutes.state(signedIn.user).trialEndsAt;
        PhoneContacts.install("Meera Iyer", "+91 98450 11111", "Kabir Shah", "98450-22222", "Zoya Khan", "9845033333");
        JobHarness.tap(offer.findViewById(R.id.cta_card));
        Intent contactsIntent = shadowOf(app).getNextStartedActivity();
        while (contactsIntent != null
                && !contactsIntent.getComponent().getClassName().endsWith(".PhonebookActivity")) {
            contactsIntent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the contacts were not opened", contactsIntent);
        Activity contacts = JobHarness.start(contactsIntent);
        // The device asks the user to let the app read the contacts; she allows it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                shadowOf(contacts).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        contacts.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertTrue(JobHarness.awaitWhileTimePasses(() -> JobHarness.texts(contacts).contains("[Zoya Khan]")));
        assertTrue(JobHarness.texts(contacts), !JobHarness.texts(contacts).contains("[No contacts found]"));
        RecyclerView list = contacts.findViewById(R.id.contactList);
        for (int i = 0; i < 2; i++) {
            JobHarness.tap(list.getChildAt(i).findViewById(R.id.leftLayout));
        }
        JobHarness.tap(contacts.findViewById(R.id.btn_send_invites));
        assertEquals("Please select atleast 3 contacts", ShadowToast.getTextOfLatestToast());
        JobHarness.tap(list.getChildAt(2).findViewById(R.id.leftLayout));
        JobHarness.tap(contacts.findViewById(R.id.btn_send_invites));
        // While the invites go out, the spinner shows in place of the list.
        JobHarness.shown(contacts, R.id.loading_view);
        assertEquals(null, JobHarness.find(contacts.getWindow().getDecorView(), R.id.contactList));
        assertTrue(JobHarness.await(contacts::isFinishing));
        assertEquals(3, AppRoutes.state(signedIn.user).invitedPhones.size());
        assertEquals(trialEnds + 7 * 24 * 3600 * 1000L, AppRoutes.state(signedIn.user).trialEndsAt);
        shadowOf(offer).receiveResult(contactsIntent, shadowOf(contacts).getResultCode(),
                shadowOf(contacts).getResultIntent());
        JobHarness.idle();
        android.app.Dialog congrats = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("You now have 7 days of free acccess to premium features",
                ((android.widget.TextView) congrats.findViewById(R.id.congrats_desc)).getText().toString());
        JobHarness.touch(offer, "Activate");
        assertTrue(offer.isFinishing());
    }

    /**
     * The plans' upgrade page lists the packages on offer with their prices; the one chosen opens its checkout,
     * whose payment the billing stand-in does not complete: the failed payment's page shows, the trial's end unchanged.
     */
    private void packageChosenIsNotPaid(Activity plans) throws Exception {
        long trialEnds = AppRoutes.state(signedIn.user).trialEndsAt;
        assertTrue(JobHarness.awaitWhileTimePasses(() -> JobHarness.texts(plans).contains("[Pro for 12 months]")));
        String shown = JobHarness.texts(plans);
        assertTrue(shown, shown.contains("[Pro for 3 months] [3 months] [₹999]")
                && shown.contains("[Pro for 12 months] [12 months] [₹2,999]"));
        assertTrue(JobHarness.clickText(plans, "Pro for 12 months"));
        Activity checkout = JobHarness.start(JobHarness.nextStartedActivity(app, "UpgradeWebViewActivity"));
        // She finished onboarding when she signed up: the checkout opens nothing else (no onboarding).
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        android.webkit.WebView page = checkout.findViewById(R.id.webview);
        String[] pay = payArguments(shadowOf(page).getLastLoadedUrl());
        JobHarness.call(shadowOf(page).getJavascriptInterface("jsObject"), "openRazorPayModal", pay[0], pay[1]);
        assertTrue(JobHarness.awaitWhileTimePasses(() -> String.valueOf(shadowOf(page).getLastLoadedUrl())
                .contains("step=failed")));
        assertEquals(trialEnds, AppRoutes.state(signedIn.user).trialEndsAt);
    }

    /**
     * The dashboard registers the device for pushes: Play services' registration (the device's side, played here)
     * gives the app's FireBaseToken service a token, which the app registers with the server for the user.
     */
    private String deviceIsRegisteredForPushes() throws Exception {
        String token = "fcm-5e1f2a3b4c5d6e7f";
        playServicesRegistration(token);
        runService(nextStartedService(app, "FireBaseToken"));
        assertTrue("no token reached the server",
                JobHarness.await(() -> AppRoutes.state(signedIn.user).fcmTokens.contains(token)));
        return token;
    }

    /**
     * The logout of this device from the settings of the Me tab, visited again after the other tabs, opens the
     * intro, and the app's FireBaseTokenUnregister unregisters the token.
     */
    private void deviceIsUnregisteredAtLogout(String token) throws Exception {
        JobHarness.tab(signedIn.dashboard, "Me");
        shadowOf(app).clearNextStartedActivities(); // the contacts' permission request, answered above
        tapRow(JobHarness.open(() -> JobHarness.shown(signedIn.dashboard, R.id.iv_profile_settings).performClick()),
                app.getString(R.string.settings_logout));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        JobHarness.nextStartedActivity(app, "AppIntroActivity");
        runService(nextStartedService(app, "FireBaseTokenUnregister"));
        assertTrue("the token was not unregistered",
                JobHarness.await(() -> !AppRoutes.state(signedIn.user).fcmTokens.contains(token)));
    }

    /** After the device restarts, the daily job runs as scheduled: the server is pinged, downloads cleaned. */
    private void dailyJobPingsTheServerAndCleansDownloads() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        JobInfo daily = null;
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            daily = job.getService().getClassName().endsWith("PlatformJobService") ? job : daily;
        }
        assertNotNull("the daily job is not scheduled", daily);
        assertTrue(daily.isPeriodic() && daily.getIntervalMillis() >= 20 * 3600 * 1000L);
        runJob(app, daily);
        runService(nextStartedService(app, "ServerPingBackgroundService"));
        runService(nextStartedService(app, "CleanExpiredVideosService"));
        AppRoutes.State kept = AppRoutes.state(signedIn.user);
        assertTrue("no ping reached the server", JobHarness.await(() -> kept.pings == 1));
    }

    /**
     * The drawer's live classes: today's and upcoming classes, a reminder set, a class (its page shown) and
     * Subscribe touched.
     */
    private void liveClassesListOpenAndRemind() throws Exception {
        Activity live = JobHarness.start(drawer(app, signedIn, SideNavItemType.LIVE_CLASSES));
        assertTrue(JobHarness.await(() -> JobHarness.texts(live).contains("Solving quadratics")));
        String shown = JobHarness.texts(live);
        assertTrue(shown, shown.contains("Mirrors and lenses") && shown.contains("Today")
                && shown.contains("Tomorrow, 4:00 PM"));
        // Tomorrow's class names its classroom, the channel Maths Live, not its subject.
        android.widget.TextView classroom = ((android.view.View) JobHarness.findText(live.getWindow().getDecorView(),
                "Solving quadratics").getParent()).findViewById(R.id.tv_live_class_item_subject);
        assertEquals("Maths Live", String.valueOf(classroom.getText()));
        // The bell of tomorrow's class sets its reminder.
        ((android.view.View) JobHarness.findText(live.getWindow().getDecorView(), "Solving quadratics").getParent())
                .findViewById(R.id.iv_live_classes_item_remind).performClick();
        AppRoutes.State kept = AppRoutes.state(signedIn.user);
        assertTrue("no reminder was kept", JobHarness.await(() -> kept.liveClassReminders.contains(712L)));
        JobHarness.touch(live, "Solving quadratics");
        Activity lesson = JobHarness.start(JobHarness.nextStartedActivity(app, "LiveClassActivity"));
        assertTrue(JobHarness.await(() -> JobHarness.texts(lesson).contains("Maths Live")));
        // The class's page: the stand-in's page of the class and its video.
        android.webkit.WebView page = lesson.findViewById(R.id.webview);
        assertEquals(JobHarness.server().url() + "permalink/live-video/ytlive712/", shadowOf(page).getLastLoadedUrl());
        try (java.io.InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Solving quadratics") && html.contains("ytlive712"));
        }
        JobHarness.touch(lesson, "Subscribe");
        assertTrue("the channel was not followed", JobHarness.await(() -> kept.channelSubscriptions.contains(702L)));
    }

    /** Another student follows the user; the notification is listed and opens that student's profile. */
    private Intent notificationOfAFollowerOpensTheirProfile() throws Exception {
        User asha = JobHarness.server().store().user("9001");
        assertEquals(200, as(asha, "POST", "api/v5.0/profile/" + signedIn.user.id + "/follow/", ""));
        Activity notifications = JobHarness.start(drawer(app, signedIn, SideNavItemType.NOTIFICATIONS));
        assertTrue(JobHarness.await(() -> JobHarness.texts(notifications).contains("Asha Rao started following you")));
        JobHarness.notShown(notifications, "Retry", "Submit doubt");
        assertTrue(JobHarness.clickText(notifications, "Asha Rao started following you"));
        Intent profile = JobHarness.nextStartedActivity(app);
        assertTrue(String.valueOf(profile), profile.getComponent().getClassName().endsWith("ProfileActivity"));
        return profile;
    }

    /**
     * Feedback written from the settings (the Me tab's settings icon, its "Chat with us" row), whose screen offers
     * the support number, reaches the server, and the screen thanks the user.
     */
    private void feedbackIsSent() throws Exception {
        JobHarness.tab(signedIn.dashboard, "Me");
        Activity settings = JobHarness.open(() -> JobHarness.shown(signedIn.dashboard, R.id.iv_profile_settings).performClick());
        tapRow(settings, app.getString(R.string.settings_chat_with_us));
        Activity feedback = JobHarness.start(JobHarness.nextStartedActivity(app, "FeedbackActivity"));
        settings.finish();
        // The screen offers the support number to call.
        assertTrue(JobHarness.texts(feedback), JobHarness.texts(feedback).contains("[1800 555 0199(9AM - 5PM)]"));
        // A harmless mistake: an empty message is not sent.
        feedback.findViewById(R.id.btn_send_feedback).performClick();
        ((EditText) feedback.findViewById(R.id.editText_message)).setText("The chapter videos are great");
        feedback.findViewById(R.id.btn_send_feedback).performClick();
        assertTrue(JobHarness.await(() -> JobHarness.texts(feedback).contains("Feedback received")));
        Map<String, Object> kept = AppRoutes.state(signedIn.user).feedback.get(0);
        assertEquals("The chapter videos are great", kept.get("message"));
        assertEquals(1, AppRoutes.state(signedIn.user).feedback.size());
    }

    // ---- how the user and the device act ----

    /** The order and payment details that a checkout page's Pay hands to the app, read from the page. */
    private static String[] payArguments(String url) throws Exception {
        String html;
        try (java.io.InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("&quot;", "\"").replace("&amp;", "&");
        }
        java.util.regex.Matcher pay = java.util.regex.Pattern.compile("openRazorPayModal\\('(.*?)', '(.*?)'\\)").matcher(html);
        assertTrue(html, pay.find());
        return new String[]{pay.group(1).replace("\\'", "'"), pay.group(2).replace("\\'", "'")};
    }


    /** Taps the settings' row with this text, scrolling down to it. */
    private static void tapRow(Activity settings, String text) throws Exception {
        RecyclerView rows = null;
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) settings)
                .getSupportFragmentManager().getFragments()) {
            rows = shown instanceof FragmentAccountSettings ? (RecyclerView) ((android.view.ViewGroup) shown.getView()).getChildAt(0) : rows;
        }
        RecyclerView list = rows;
        // The user scrolls down the settings to the row.
        assertTrue(JobHarness.awaitWhileTimePasses(() -> {
            boolean tapped = JobHarness.clickText(settings, text);
            list.scrollBy(0, tapped ? 0 : 300);
            return tapped;
        }));
    }

    /** Opens the dashboard drawer's item (the tap of its side navigation) and gives the screen it starts. */
    private static Intent drawer(Application app, JobHarness.SignedIn signedIn, SideNavItemType item) throws Exception {
        DashboardActivity dashboard = (DashboardActivity) signedIn.dashboard;
        DashboardViewModel model = androidx.lifecycle.ViewModelProviders.of(dashboard, dashboard.getViewModelFactory())
                .get(DashboardViewModel.class);
        model.getSelectedNavIdentifier().setValue(item);
        return JobHarness.nextStartedActivity(app);
    }

    /** Another user's request to the stand-in (a second client); gives the status. */
    private static int as(User user, String method, String path, String form) throws Exception {
        Map<String, Object> tokens = JobHarness.server().store().issueTokens(user, 3600);
        HttpURLConnection connection = (HttpURLConnection) new URL(JobHarness.server().url() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "OAuth " + tokens.get("access_token"));
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection.getResponseCode();
    }

    /**
     * Google Play services' registration on the device: it holds the permission to send the app its messages, and its
     * bound registration service answers a token request with the token that Google's servers give the device.
     */
    private void playServicesRegistration(String token) throws Exception {
        android.content.pm.PackageManager packages = app.getPackageManager();
        android.content.pm.PackageInfo gms = packages.getPackageInfo("com.google.android.gms",
                android.content.pm.PackageManager.GET_SIGNATURES);
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{android.content.pm.PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(packages).installPackage(gms);
        android.os.Handler service = new android.os.Handler(Looper.getMainLooper(), request -> {
            android.os.Message reply = android.os.Message.obtain();
            reply.arg1 = request.arg1;
            android.os.Bundle answer = new android.os.Bundle();
            answer.putString("registration_id", token);
            android.os.Bundle data = new android.os.Bundle();
            data.putBundle("data", answer);
            reply.setData(data);
            try {
                request.replyTo.send(reply);
            } catch (android.os.RemoteException e) {
                throw new IllegalStateException(e);
            }
            return true;
        });
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms"),
                new android.content.ComponentName("com.google.android.gms", "com.google.android.gms.gcm.GcmService"),
                new android.os.Messenger(service).getBinder());
    }

    /** Runs a scheduled job as the device's job scheduler does: its service started with the job's parameters. */
    private static void runJob(Application app, JobInfo job) throws Exception {
        JobService service = (JobService) Robolectric.buildService(
                Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create().get();
        JobParameters parameters = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(android.os.IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, job.getId()),
                ClassParameter.from(android.os.PersistableBundle.class, job.getExtras()),
                ClassParameter.from(android.os.Bundle.class, job.getTransientExtras()),
                ClassParameter.from(android.content.ClipData.class, null), ClassParameter.from(int.class, 0),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(android.net.Uri[].class, null),
                ClassParameter.from(String[].class, null), ClassParameter.from(android.net.Network.class, null));
        assertTrue(service.onStartJob(parameters));
    }

    /** The next start of the named service (its simple name) that the app asks for (30 s at most). */
    private static Intent nextStartedService(Application app, String simpleName) throws InterruptedException {
        Intent[] started = new Intent[1];
        JobHarness.await(() -> {
            started[0] = shadowOf(app).getNextStartedService();
            return started[0] != null && started[0].getComponent() != null
                    && started[0].getComponent().getClassName().endsWith("." + simpleName);
        });
        assertNotNull(simpleName + " was not started", started[0]);
        return started[0];
    }

    /** Runs a service that the app started, as the device does, with the intent it was started with. */
    private static void runService(Intent started) throws Exception {
        Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class),
                started).create().startCommand(0, 1);
    }
}
