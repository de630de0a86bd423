package ixvirio.togyah.app.newDesign;

import static ixvirio.togyah.app.harness.JobHarness.awaitText;
import static ixvirio.togyah.app.harness.JobHarness.awaitWhileTimePasses;
import static ixvirio.togyah.app.harness.JobHarness.idle;
import static ixvirio.togyah.app.harness.JobHarness.open;
import static ixvirio.togyah.app.harness.JobHarness.shown;
import static ixvirio.togyah.app.harness.JobHarness.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import drarorex.library.data.preferences.PreferenceDataHelper;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.deeplink.activities.ActivityFeedDeepLinkActivity;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.PhoneContacts;
import ixvirio.togyah.app.harness.StandInServersRunning;
import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import standin.server.AppRoutes;
import standin.server.User;

/**
 * The newDesign account jobs (edit profile, followers, a student's profile, an error report, my
 * school, the legacy leaderboard, her plan, account settings, a chapter challenge, logout), from
 * the app's start against the stand-in servers: one student signs up through the app's own screens and does them one after another, each the way the app opens it (the Me tab; a
 * question's link and its doubts; the drawer; the legacy home's side menu; the Games tab).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class NewDesignAccountJobsTest extends StandInServersRunning {
    private Application app;
    private JobHarness.SignedIn student;

    @Test
    public void jobsFromTheStart() throws Exception {
        app = JobHarness.setUpDevice();
        student = JobHarness.signUp(app, "Kavya Menon", "9812345670");
        editProfile();
        followersAndFollowing();
        errorReportedInAQuestion();
        mySchool();
        legacyLeaderboardAndPlan();
        Activity settings = accountSettings();
        chapterChallenge();
        createChallenge();
        logout(settings);
    }

    /** Name and email (a malformed email refused), a first password, a new phone number verified by OTP. */
    private void editProfile() throws Exception {
        tab(student.dashboard, "Me");
        awaitText(student.dashboard, "Kavya Menon");
        Activity settings = open(() -> shown(student.dashboard, R.id.iv_profile).performClick());
        TextView name = field(settings, R.id.profile_field_name);
        TextView email = field(settings, R.id.profile_field_email);
        assertTrue(awaitWhileTimePasses(() -> "Kavya Menon".contentEquals(name.getText())));

        email.setText("kavya@mail");
        JobHarness.touch(settings, app.getString(R.string.save));
        idle();
        assertTrue(JobHarness.texts(settings), JobHarness.texts(settings).contains(app.getString(R.string.enter_proper_email)));
        assertEquals(null, student.user.profile.get("email"));
        // She reads it till it goes (2.75 s). A snackbar shown while another is up waits for that one to slide out,
        // held by the snackbars' queue only weakly: a GC meanwhile drops it, and it never shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(JobHarness.texts(settings).contains(app.getString(R.string.enter_proper_email)));

        name.setText("Kavya R Menon");
        email.setText("kavya@example.com");
        JobHarness.touch(settings, app.getString(R.string.save));
        // Shown once the server has answered, for 2.75 s of the clock, which the wait moves 0.1 s a step; and kept.
        boolean updated = awaitWhileTimePasses(() -> JobHarness.texts(settings).contains("Profile updated Successfully"));
        assertTrue(JobHarness.texts(settings), updated);
        assertEquals("Kavya R Menon", student.user.name());
        assertEquals("kavya@example.com", student.user.profile.get("email"));

        // The first password: the row says "set", and the server keeps it.
        awaitText(settings, app.getString(R.string.edit_profile_set_password));
        shown(settings, R.id.changePassword).performClick();
        idle();
        ((TextView) shown(settings, R.id.new_password)).setText("mango123");
        ((TextView) shown(settings, R.id.confirm_new_password)).setText("mango123");
        JobHarness.clickText(settings, "Set Password");
        // Set (its message shows a moment), the row offers to change it.
        awaitText(settings, app.getString(R.string.edit_profile_change_password));

        // A new number: the OTP sent to it, first mistyped (refused), then as sent.
        settings.onBackPressed();
        idle();
        Intent edit = JobHarness.next(() -> shown(settings, R.id.edit_phone_iv).performClick());
        org.robolectric.android.controller.ActivityController<? extends Activity> phoneScreen = Robolectric.buildActivity(
                Class.forName(edit.getComponent().getClassName()).asSubclass(Activity.class), edit).setup();
        Activity phone = phoneScreen.get();
        ((TextView) shown(phone, R.id.phone_number_et)).setText("9812345671");
        shown(phone, R.id.btn_next).performClick();
        // She looks in her messages for the code and comes back: the wait for the SMS goes on counting down.
        TextView timer = (TextView) shown(phone, R.id.tv_timer);
        String left = timer.getText().toString();
        phoneScreen.pause().stop();
        phoneScreen.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(left, timer.getText().toString());
        // The SMS is not read here: the student types the code.
        shown(phone, R.id.btn_manual_otp).performClick();
        // She turns the phone: the screen is made again, still asking for the code.
        phone = phoneScreen.recreate().get();
        View otp = shown(phone, R.id.tv_otp);
        JobHarness.notShown(phone, app.getString(R.string.otpError));
        List<String> sms = JobHarness.server().store().sms("9812345671");
        ((TextView) otp).setText("000000".equals(sms.get(0).substring(0, 6)) ? "111111" : "000000");
        shown(phone, R.id.btn_next).performClick();
        awaitText(phone, "[" + app.getString(R.string.otpError) + "]");
        assertEquals("9812345670", student.user.phone());
        ((TextView) otp).setText(sms.get(sms.size() - 1).substring(0, 6));
        shown(phone, R.id.btn_next).performClick();
        assertTrue(awaitWhileTimePasses(phone::isFinishing));
        assertEquals(app.getString(R.string.phone_changed), ShadowToast.getTextOfLatestToast());
        assertSame(student.user, JobHarness.server().store().userByPhone("9812345671"));
        settings.finish();
        backTo(student.dashboard);

        // Opened again, the form shows what the server kept.
        Activity again = open(() -> shown(student.dashboard, R.id.iv_profile).performClick());
        assertTrue(awaitWhileTimePasses(() -> "Kavya R Menon".contentEquals(field(again, R.id.profile_field_name).getText())));
        awaitText(again, "9812345671");
        awaitText(again, "kavya@example.com");
        awaitText(again, app.getString(R.string.edit_profile_change_password));
        again.finish();
    }

    /**
     * Two students follow the student; the Me tab's followers list shows them, she follows one back from it,
     * and the list of whom she follows shows that one.
     */
    private void followersAndFollowing() throws Exception {
        for (String id : new String[]{"9001", "9002"}) {
            assertEquals(200, as(JobHarness.server().store().user(id), "api/v5.0/profile/" + student.user.id + "/follow/", ""));
        }
        Activity followers = open(() -> shown(student.dashboard, R.id.ll_followers).performClick());
        awaitText(followers, "Asha Rao");
        awaitText(followers, "Ravi Kumar");
        View asha = JobHarness.findText(followers.getWindow().getDecorView(), "Asha Rao");
        while (!(asha.getParent() instanceof RecyclerView)) {
            asha = (View) asha.getParent();
        }
        asha.findViewById(R.id.follow_following_icon).performClick();
        idle();
        inviteContacts(followers);
        followers.finish();

        Activity following = open(() -> shown(student.dashboard, R.id.ll_following).performClick());
        awaitText(following, "Asha Rao");
        assertFalse(JobHarness.texts(following), JobHarness.texts(following).contains("Ravi Kumar"));
        following.finish();

        // The search for friends (SearchFriendsActivity, which no launcher opens): a name typed finds him, with his school.
        Activity search = JobHarness.start(new Intent(app, ixvirio.togyah.app.newDesign.searchFriend.SearchFriendsActivity.class));
        ((TextView) shown(search, androidx.appcompat.R.id.search_src_text)).setText("ravi");
        assertTrue(JobHarness.texts(search), awaitWhileTimePasses(() -> JobHarness.texts(search).contains("[Ravi Kumar]")
                && JobHarness.texts(search).contains("[Green Valley School]")));
        search.finish();
    }

    /**
     * The followers screen's invite: her phone's contacts (read, now that she lets the app), the students among
     * them to follow, the other to invite; she follows one (kept among whom she follows) and invites the other (kept
     * as her invite).
     */
    private void inviteContacts(Activity followers) throws Exception {
        PhoneContacts.install("Ravi Kumar", "+91 90000 00002", "Kabir Shah", "90000-00004", "Zoya Khan", "9845033333");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity invite = open(() -> JobHarness.touch(followers, app.getString(R.string.invite_friends_title)));
        awaitText(invite, "[Kabir Shah] [9000000004]");
        awaitText(invite, "[Zoya Khan] [9845033333]");
        // The students first, to follow; the other, to invite.
        String rows = JobHarness.texts(invite);
        assertTrue(rows, rows.indexOf("Kabir") < rows.indexOf("Zoya") && rows.indexOf("Ravi") < rows.indexOf("Zoya"));
        assertNotNull(row(invite, "Kabir Shah").findViewById(R.id.follow_button));
        assertEquals(null, row(invite, "Zoya Khan").findViewById(R.id.follow_button));
        row(invite, "Kabir Shah").findViewById(R.id.follow_button).performClick();
        assertTrue(awaitWhileTimePasses(() -> kept("api/v5.0/profile/" + student.user.id + "/following/").contains("Kabir Shah")));
        row(invite, "Zoya Khan").findViewById(R.id.inviteSend).performClick();
        awaitText(invite, "[Zoya Khan] [9845033333] [" + app.getString(R.string.inviteSentText) + "]");
        assertTrue(AppRoutes.state(student.user).invitedPhones.contains("9845033333"));
        invite.finish();
        // She takes the permission back in the phone's settings (a chapter challenge asks for it again).
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** The row of a list that shows this text. */
    private static View row(Activity screen, String text) {
        View row = JobHarness.findText(screen.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * An error reported in a question (opened by its link, shown from its doubts) from its page's report
     * button: the reasons for a question offered; a report with neither reason nor comment refused; one with a
     * reason and a comment kept. On the way, the profile of a student who asked a doubt there.
     */
    private void errorReportedInAQuestion() throws Exception {
        assertEquals(200, as(JobHarness.server().store().user("9003"), "api/v5.0/question/10102/ask-doubt/", "doubt=Why+is+the+image+virtual%3F"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app/question-bank/cbse-10/physics/light/10102/"));
        JobHarness.start(link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name));
        Activity doubts = JobHarness.start(JobHarness.nextStartedActivity(app, "QuestionDoubtActivity"));
        studentProfile(doubts);
        View toggle = shown(doubts, R.id.toggle_question_view_button);
        // The button waits for the question to come.
        assertTrue(awaitWhileTimePasses(() -> {
            toggle.performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        }));
        Activity question = JobHarness.start(JobHarness.nextStartedActivity(app));
        // The page's report button: the page's script (which no WebView runs here) calls the app.
        Object page = shadowOf((WebView) shown(question, R.id.webview)).getJavascriptInterface("jsObject");
        Method report = page.getClass().getDeclaredMethod("addFeedback", String.class);
        report.setAccessible(true);
        report.invoke(page, "10102");
        idle();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(awaitWhileTimePasses(() -> JobHarness.texts(form).contains("[The answer is wrong] [The question is unclear]")));
        assertFalse(JobHarness.texts(form), JobHarness.texts(form).contains("play"));
        form.findViewById(R.id.dialog_error_submit).performClick();
        assertEquals(app.getString(R.string.select_reason_validation), ShadowToast.getTextOfLatestToast());

        View reason = JobHarness.findText(form, "The answer is wrong");
        while (!reason.hasOnClickListeners()) {
            reason = (View) reason.getParent();
        }
        reason.performClick();
        ((TextView) form.findViewById(R.id.dialog_edt_comment)).setText("The key says B, the working gives C");
        form.findViewById(R.id.dialog_error_submit).performClick();
        assertTrue(awaitWhileTimePasses(() -> JobHarness.texts(form).contains("[We will check this question (report 1)]")));
        question.finish();
        doubts.finish();
    }

    /**
     * The asker's name on a doubt opens her profile: her overview (questions attempted, pace), and the student
     * follows her from it; opened again, the profile shows what the server kept.
     */
    private void studentProfile(Activity doubts) throws Exception {
        awaitText(doubts, "Why is the image virtual?");
        Activity profile = open(() -> JobHarness.findText(doubts.getWindow().getDecorView(), "Meera Nair").performClick());
        awaitText(profile, "Overview");
        awaitText(profile, "Meera Nair");
        awaitText(profile, "[5]");
        // Her progress: 12 % of the syllabus covered.
        assertEquals("12%", ((TextView) shown(profile, R.id.percent_completed)).getText().toString());
        TextView follow = (TextView) shown(profile, R.id.edit_profile);
        awaitText(profile, app.getString(R.string.profile_button_text));
        follow.performClick();
        awaitText(profile, app.getString(R.string.followingText));
        close(profile);
        Activity again = open(() -> JobHarness.findText(doubts.getWindow().getDecorView(), "Meera Nair").performClick());
        awaitText(again, "Meera Nair");
        assertTrue(awaitWhileTimePasses(() -> app.getString(R.string.followingText).contentEquals(((TextView) again.findViewById(R.id.edit_profile)).getText())));
        // Her counters: Ravi and the student follow her; she follows Asha.
        assertEquals("2", ((TextView) shown(again, R.id.n_followers)).getText().toString());
        assertEquals("1", ((TextView) shown(again, R.id.n_following)).getText().toString());
        close(again);
        // The student's own exam progress, opened as ProfileActivity.launchSettings would (no launcher does): by subject, none done yet.
        Activity progress = open(() -> ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity.launchSettings(new java.lang.ref.WeakReference<>(doubts), false, true, null));
        awaitText(progress, "[Physics] [0%] [Chemistry] [0%] [Mathematics] [0%]");
        close(progress);
    }

    /**
     * The drawer's My school with none set opens the school search: a school found by part of its name, chosen
     * and saved; My school then opens that school's page with its students, the one she follows among her friends.
     */
    private void mySchool() throws Exception {
        Activity search = open(() -> JobHarness.drawer(student.dashboard, SideNavItemType.MY_SCHOOL));
        // The screen asks for the location, to find schools near; she doesn't give it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, JobHarness.nextStartedActivity(app).getAction());
        ((TextView) shown(search, R.id.search_bar)).setText("valley");
        awaitText(search, "Green Valley School");
        View row = JobHarness.findText(search.getWindow().getDecorView(), "Green Valley School");
        while (row.getId() != R.id.parent) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        shown(search, R.id.save_school_details).performClick();
        assertTrue(awaitWhileTimePasses(search::isFinishing));
        assertEquals("901", String.valueOf(student.user.profile.get("school_id")).replace(".0", ""));
        backTo(student.dashboard);

        Activity school = open(() -> JobHarness.drawer(student.dashboard, SideNavItemType.MY_SCHOOL));
        awaitText(school, "Green Valley School");
        awaitText(school, "Bengaluru, Karnataka, India");
        // Its leaderboard: the students of the school by their points.
        awaitText(school, "[Asha Rao] [#1]");
        awaitText(school, "[Ravi Kumar] [#2]");
        school.finish();
    }

    /**
     * The legacy home's side menu (the home opened as the app opens it, back from a feed post opened by its
     * link) opens the leaderboard of her exam: its students by points; she follows one from it. Its plan card
     * opens her plan and the packages on offer with their prices; the subscription overview lists her trial.
     */
    private void legacyLeaderboardAndPlan() throws Exception {
        JobHarness.start(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app/activity/501/"))
                .setClass(app, ActivityFeedDeepLinkActivity.class));
        Activity comments = JobHarness.start(JobHarness.nextStartedActivity(app, "FeedCommentActivity"));
        comments.onBackPressed();
        Activity home = JobHarness.start(JobHarness.nextStartedActivity(app, "MainActivity"));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The menu is longer than the window: she scrolls it to its end.
        RecyclerView menu = home.findViewById(R.id.recycler_view_tools);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        awaitText(home, app.getString(R.string.chapter_tab_leaderboard));
        Activity board = open(() -> JobHarness.touch(home, app.getString(R.string.chapter_tab_leaderboard)));
        // Her own row on top; the others by their points, most first.
        awaitText(board, "[You]");
        awaitText(board, "[Asha Rao]");
        String rows = JobHarness.texts(board);
        assertTrue(rows, rows.indexOf("Asha Rao") < rows.indexOf("Ravi Kumar"));
        // The list is longer than the window: she scrolls it a row at a time till Meera shows, after Ravi.
        RecyclerView list = (RecyclerView) row(board, "Ravi Kumar").getParent();
        for (int i = 0; i < 5 && !JobHarness.texts(board).contains("Meera Nair"); i++) {
            list.scrollBy(0, row(board, "Ravi Kumar").getHeight());
            idle();
        }
        String scrolled = JobHarness.texts(board);
        assertTrue(scrolled, scrolled.contains("Ravi Kumar") && scrolled.indexOf("Ravi Kumar") < scrolled.indexOf("Meera Nair"));
        View ravi = row(board, "Ravi Kumar");
        ravi.findViewById(R.id.follow_following_icon).performClick();
        assertTrue(awaitWhileTimePasses(() -> kept("api/v5.0/profile/" + student.user.id + "/following/").contains("Ravi Kumar")));
        // His row opens his profile.
        Activity profile = open(ravi::performClick);
        awaitText(profile, "Ravi Kumar");
        close(profile);
        board.finish();

        // Her plan, from the plan card at the top of the side menu: the free trial, and the upgrade's validities
        // and packages, with their prices, for her class (nothing is paid).
        Activity plans = open(() -> shown(home, R.id.cardSubscription).performClick());
        awaitText(plans, "[Free Trial] [Till ");
        awaitText(plans, "[UPGRADE PLAN]");
        awaitText(plans, "[Till March " + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) + "]");
        awaitText(plans, "[Pro for 3 months] [3 months] [₹999]");
        awaitText(plans, "[Pro for 12 months] [12 months] [₹2,999]");
        plans.finish();
        // The legacy plan screen (MyPlanActivity, which no launcher opens): the packages on offer for her class.
        Activity myPlan = JobHarness.start(new Intent(app, ixvirio.togyah.app.newDesign.profile.activities.MyPlanActivity.class));
        awaitText(myPlan, "[Choose a plan to upgrade]");
        awaitText(myPlan, "[Pro for 3 months]");
        // Each package's validity: its months.
        awaitText(myPlan, "[For 3 months upto 3 months]");
        myPlan.finish();
        // The subscription overview (UpgradeHostActivity, which no launcher opens), its validity line from its
        // extras: her subscriptions, her free trial of Pro (Subscribed) till it ends, and Doubts to buy.
        String till = new java.text.SimpleDateFormat("d MMM yyyy", java.util.Locale.US).format(AppRoutes.state(student.user).trialEndsAt);
        Activity overview = JobHarness.start(new Intent(app, ixvirio.togyah.app.newDesign.upgrade.activities.UpgradeHostActivity.class)
                .putExtra("validity_text", "Your free trial ends on").putExtra("validity_date", till).putExtra("cta_text", "Upgrade"));
        awaitText(overview, "[Your free trial ends on " + till + "]");
        awaitText(overview, "[Pro] [Subscribed] [Free trial till " + till + "]");
        assertTrue(JobHarness.findText(overview.getWindow().getDecorView(), "Free trial till " + till).getGlobalVisibleRect(new android.graphics.Rect()));
        awaitText(overview, "[Doubts]");
        overview.finish();
        home.finish();
    }

    /**
     * A chapter challenge from the Games tab: its details, taken in the test tool (three of its four questions
     * answered right, one wrong), its report (12 of 16, her rank among all who took it, against the best of them)
     * and its leaderboard; then found by its subject and chapter (Browse by Subject), its row opening its report.
     */
    private void chapterChallenge() throws Exception {
        tab(student.dashboard, "Games");
        awaitText(student.dashboard, "[Asha, Ravi & 1 other participated]");
        // Explore's three rows.
        awaitText(student.dashboard, "[Browse by Subject] [All Challenges] [View Attempted]");
        View card = JobHarness.findText(student.dashboard.getWindow().getDecorView(), "Light: Reflection and Refraction");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        View challenge = card;
        Activity challenges = open(challenge::performClick);
        // The screen asks to read the contacts, to find friends who took it; she doesn't let it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, JobHarness.nextStartedActivity(app).getAction());
        Activity info = JobHarness.start(JobHarness.nextStartedActivity(app, "ChallengeInfoActivity"));
        awaitText(info, "[Physics Challenge] [3 Participants]");
        Activity tool = open(() -> JobHarness.touch(info, "Join"));
        awaitText(tool, "[Physics Challenge]");
        // The question page's choices (the page's script, which no WebView runs here, calls the app).
        Object page = shadowOf((WebView) tool.findViewById(R.id.questionWebView)).getJavascriptInterface("jsObject");
        JobHarness.call(page, "mathjax_done");
        // She answers once the first question shows, with its Next, when the challenge's questions have loaded.
        assertTrue(JobHarness.texts(tool), awaitWhileTimePasses(() -> JobHarness.texts(tool).contains("[Next]")));
        long[] questions = {10101, 10102, 10103, 10104};
        for (int i = 0; i < questions.length; i++) {
            int right = JobHarness.server().store().find("questions", String.valueOf(questions[i])).getAsJsonArray("answers").get(0).getAsInt();
            JobHarness.call(page, "onChoiceChange", questions[i], i == 1 ? right + 1 : right, true);
            if (i < questions.length - 1) {
                shown(tool, R.id.btn_next).performClick();
                idle();
            }
        }
        shown(tool, R.id.btn_finish_test).performClick();
        idle();
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        Activity report = open(() -> confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        awaitText(report, "[4 Participants]");
        awaitText(report, "[12/16] [My Rank #3] [16/16] [Asha Rao]");
        // Its stats: her marks among them.
        awaitText(report, "[12] [Marks] [/ 16]");
        // The challenge is open for three more days.
        awaitText(report, "[3 days left]");
        // Its participants open from the report: who took it, best first, with their scores.
        idle();
        shown(report, R.id.challenge_participant).performClick();
        assertTrue(awaitWhileTimePasses(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        android.app.Dialog participants = ShadowDialog.getLatestDialog();
        View shownList = participants.getWindow().getDecorView();
        assertTrue(JobHarness.texts(shownList), awaitWhileTimePasses(() -> JobHarness.texts(shownList).contains("[Asha Rao] [01] [16] [/16]")));
        // The list is longer than the dialog: she scrolls it a row at a time till the last shows.
        RecyclerView list = shownList.findViewById(R.id.exams_rv);
        for (int i = 0; i < 5 && !JobHarness.texts(shownList).contains("Meera Nair"); i++) {
            list.scrollBy(0, list.getChildAt(0).getHeight());
            idle();
        }
        assertTrue(JobHarness.texts(shownList), JobHarness.texts(shownList)
                .contains("[Ravi Kumar] [02] [12] [/16] [Kavya R Menon] [03] [12] [/16] [Meera Nair] [04] [4] [/16]"));
        participants.dismiss();
        inviteToChallenge(report);
        // The leaderboard: the best first, then the next; her own card apart, third.
        shown(report, R.id.leaderboard).performClick();
        awaitText(report, "[Asha Rao] [01] [16] [/16] [Ravi Kumar] [02] [12] [/16]");
        awaitText(report, "[12] [03] [You]");
        // A finger on Ravi's row opens his profile.
        assertTrue(JobHarness.clickText(report, "Ravi Kumar"));
        assertEquals(9002L, JobHarness.nextStartedActivity(app, "ProfileActivity").getLongExtra("user_id", 0));
        report.finish();
        challenges.finish();
        // View Attempted: the challenge she took, with her rank and marks; she played no live challenge.
        Activity attempted = open(() -> JobHarness.clickText(student.dashboard, "View Attempted"));
        awaitText(attempted, "[Light: Reflection and Refraction] [My Rank: #3] [12/16]");
        awaitText(attempted, "[" + app.getString(R.string.no_challenge_attempted) + "]");
        JobHarness.notShown(attempted, app.getString(R.string.error_something_went_wrong));
        attempted.finish();
        // Browse by Subject: a subject's chapters, a chapter's challenges; its row opens it, which she has taken: its report.
        Activity subjects = open(() -> JobHarness.clickText(student.dashboard, "Browse by Subject"));
        awaitText(subjects, "[Physics] [Chemistry] [Mathematics]");
        Activity physics = open(() -> JobHarness.clickText(subjects, "Physics"));
        awaitText(physics, "[Light: Reflection and Refraction]");
        assertTrue(JobHarness.clickText(physics, "Light: Reflection and Refraction"));
        awaitText(physics, "[#Easy] [16/16] [Asha Rao]");
        Activity chapterChallenge = open(() -> assertTrue(JobHarness.clickText(physics, "Asha Rao")));
        Activity taken = JobHarness.start(JobHarness.nextStartedActivity(app, "ChallengesReportActivity"));
        assertTrue(chapterChallenge.isFinishing());
        awaitText(taken, "[12/16] [My Rank #3] [16/16] [Asha Rao]");
        taken.finish();
        // Mathematics' Roots race, which she has not taken: its details' participants list who took it.
        Activity maths = open(() -> JobHarness.clickText(subjects, "Mathematics"));
        awaitText(maths, "[Quadratic Equations]");
        assertTrue(JobHarness.clickText(maths, "Quadratic Equations"));
        awaitText(maths, "[Meera Nair]");
        Activity roots = open(() -> assertTrue(JobHarness.clickText(maths, "Meera Nair")));
        awaitText(roots, "[Roots race] [1 Participant]");
        JobHarness.tap(shown(roots, R.id.participant_info));
        assertTrue(awaitWhileTimePasses(() -> ShadowDialog.getLatestDialog().isShowing()
                && JobHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[Meera Nair]")));
        roots.finish();
        subjects.finish();
    }

    /**
     * From the challenge's report, friends on the app among her phone's contacts (read, now that she lets the
     * app): two students of her contacts listed, one chosen and invited; the report says so, and he finds the
     * challenge among his invites, with her as its inviter.
     */
    private void inviteToChallenge(Activity report) throws Exception {
        // Two students and one who is not.
        PhoneContacts.install("Ravi Kumar", "+91 90000 00002", "Kabir Shah", "90000-00004", "Zoya Khan", "9845033333");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        shown(report, R.id.invite_frns_expanded).performClick();
        idle();
        View ways = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The ways to invite, side by side: she scrolls to the last, her friends on the app.
        ((RecyclerView) ways.findViewById(R.id.recycler_view)).scrollToPosition(3);
        idle();
        View friends = JobHarness.findText(ways, app.getString(R.string.share_medium_drarorex));
        while (!friends.hasOnClickListeners()) {
            friends = (View) friends.getParent();
        }
        View way = friends;
        Intent toInvite = JobHarness.next(way::performClick);
        Activity invite = JobHarness.start(toInvite);
        awaitText(invite, "[Ravi Kumar]");
        awaitText(invite, "[Kabir Shah]");
        assertFalse(JobHarness.texts(invite), JobHarness.texts(invite).contains("Zoya"));
        // Ravi, her classmate, took the challenge: a finger on him chooses nobody. Kabir is in class 12.
        awaitText(invite, "[Ravi Kumar] [+919000000002] [" + app.getString(R.string.attempted) + "]");
        awaitText(invite, "[Kabir Shah] [9000000004] [" + app.getString(R.string.out_of_syllabus) + "]");
        JobHarness.touch(invite, "Ravi Kumar");
        assertFalse(((android.widget.CompoundButton) row(invite, "Ravi Kumar").findViewById(R.id.checkbox)).isChecked());
        // Nobody chosen yet: sending sends nothing.
        shown(invite, R.id.send_invite_layout).performClick();
        idle();
        assertFalse(invite.isFinishing());
        JobHarness.touch(invite, "Kabir Shah");
        idle();
        shown(invite, R.id.send_invite_layout).performClick();
        assertTrue(awaitWhileTimePasses(invite::isFinishing));
        shadowOf(report).receiveResult(toInvite, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());
        awaitText(report, "[Invite sent to 1 friend]");
        User kabirUser = JobHarness.server().store().user("9004");
        String invited = kept(kabirUser, "api/v5.1/challenges/invited/");
        assertTrue(invited, invited.contains("Physics Challenge"));
        String inviters = kept(kabirUser, "api/v5.1/challenges/inviters/?challenge_test_ids=1101");
        assertTrue(inviters, inviters.contains(student.user.name()));
    }

    /**
     * A challenge made from the Games tab's create card: a subject, one of its chapters, easy; the test tool
     * opens it for her to take first, and the server keeps it as hers, of the chapter's easy and medium questions.
     */
    private void createChallenge() throws Exception {
        awaitText(student.dashboard, "[Create & Challenge]");
        View card = JobHarness.findText(student.dashboard.getWindow().getDecorView(), "Create & Challenge");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        View create = card;
        JobHarness.start(JobHarness.next(create::performClick));
        Activity subjects = JobHarness.start(JobHarness.nextStartedActivity(app, "CreateChallengeActivity"));
        awaitText(subjects, "[Physics]");
        View physics = JobHarness.findText(subjects.getWindow().getDecorView(), "Physics");
        while (!physics.hasOnClickListeners()) {
            physics = (View) physics.getParent();
        }
        physics.performClick();
        awaitText(subjects, "[Electricity]");
        View chapter = JobHarness.findText(subjects.getWindow().getDecorView(), "Electricity");
        while (!chapter.hasOnClickListeners()) {
            chapter = (View) chapter.getParent();
        }
        chapter.performClick();
        idle();
        View levels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View easy = JobHarness.findText(levels, "Start Easy Challenge");
        while (!easy.hasOnClickListeners()) {
            easy = (View) easy.getParent();
        }
        View level = easy;
        Activity tool = open(level::performClick);
        // Her time: the challenge's five minutes.
        awaitText(tool, "[Physics Challenge] [00:0");
        JsonObject made = JobHarness.server().store().list("challenges").get(JobHarness.server().store().list("challenges").size() - 1);
        assertEquals(student.user.id, made.get("creator_id").getAsString());
        assertEquals("[10201,10202,10204]", made.get("question_ids").toString());
        tool.finish();
    }

    /** The settings from the Me tab: the videos' language changed, no orders. */
    private Activity accountSettings() throws Exception {
        Activity settings = open(() -> shown(student.dashboard, R.id.iv_profile_settings).performClick());
        // The videos' language: English, as the profile has it; Hindi chosen and kept.
        awaitText(settings, app.getString(R.string.def_video_language_settings_title));
        Activity languages = open(() -> JobHarness.clickText(settings, app.getString(R.string.def_video_language_settings_title)));
        awaitText(languages, "Hindi");
        JobHarness.clickText(languages, "Hindi");
        assertTrue(awaitWhileTimePasses(() -> "Hindi".equals(student.user.profile.get("language_preference"))));
        assertTrue(awaitWhileTimePasses(() -> app.getString(R.string.pref_language_set_sucessfully, "Hindi").equals(ShadowToast.getTextOfLatestToast())));
        languages.finish();
        // No orders: nothing is paid.
        Activity orders = open(() -> JobHarness.clickText(settings, app.getString(R.string.settings_my_order)));
        shown(orders, R.id.no_order);
        orders.finish();
        return settings;
    }

    /** Logout from all devices from the settings, which ends the session (the token is refused). */
    private void logout(Activity settings) throws Exception {
        String token = PreferenceDataHelper.getInstance(app).getAuthToken();
        assertEquals(200, profileStatus(token));
        // The list is longer than the window: she scrolls it to its end.
        RecyclerView list = (RecyclerView) row(settings, app.getString(R.string.settings_my_order)).getParent();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        awaitText(settings, app.getString(R.string.settings_logout_all));
        JobHarness.clickText(settings, app.getString(R.string.settings_logout_all));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The app forgets the user and opens its intro; the server refuses the session's token.
        JobHarness.nextStartedActivity(app, "AppIntroActivity");
        assertEquals(401, profileStatus(token));
    }

    /** What the stand-in answers another user's POST of this form (as the app would send it for them). */
    private static int as(User user, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(JobHarness.server().url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "OAuth " + JobHarness.server().store().issueTokens(user, 3600).get("access_token"));
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        connection.getOutputStream().close();
        return connection.getResponseCode();
    }

    /** What the stand-in answers the student's GET of this path. */
    private String kept(String path) {
        return kept(null, path);
    }

    /** What the stand-in answers a GET of this path by another user (the student, for none). */
    private String kept(User user, String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(JobHarness.server().url() + path).openConnection();
            connection.setRequestProperty("Authorization", "OAuth " + (user == null ? PreferenceDataHelper.getInstance(app).getAuthToken()
                    : JobHarness.server().store().issueTokens(user, 3600).get("access_token")));
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The status the stand-in answers the profile with, for this token. */
    private static int profileStatus(String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(JobHarness.server().url() + "api/v5.0/profile").openConnection();
        connection.setRequestProperty("Authorization", "OAuth " + token);
        return connection.getResponseCode();
    }

    // The student's moves

    /** The screen comes back to the front when the one on top of it closes: stopped while covered, restarted. */
    private static void backTo(Activity screen) throws InterruptedException {
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(screen);
        device.callActivityOnStop(screen);
        device.callActivityOnRestart(screen);
        device.callActivityOnStart(screen);
        device.callActivityOnResume(screen);
        idle();
    }

    /** The screen closes (its back arrow): it stops, and what it listens to, it no longer hears. */
    private static void close(Activity screen) throws InterruptedException {
        screen.finish();
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(screen);
        device.callActivityOnStop(screen);
        device.callActivityOnDestroy(screen);
        idle();
    }

    /** The text box of an edit-profile field. */
    private static TextView field(Activity screen, int id) {
        return screen.findViewById(id).findViewById(R.id.et_edit_profile_field_content);
    }
}
