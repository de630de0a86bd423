package drarorex.library;

import static ixvirio.togyah.app.harness.JobHarness.await;
import static ixvirio.togyah.app.harness.JobHarness.findText;
import static ixvirio.togyah.app.harness.JobHarness.lastOtp;
import static ixvirio.togyah.app.harness.JobHarness.nextStartedActivity;
import static ixvirio.togyah.app.harness.JobHarness.server;
import static ixvirio.togyah.app.harness.JobHarness.start;
import static ixvirio.togyah.app.harness.JobHarness.tap;
import static ixvirio.togyah.app.harness.JobHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import drarorex.library.data.db.dao.ScreenTrackerDao;
import drarorex.library.data.db.entities.ScreenTrackerEntity;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.screentracker.ScreenTrackerDataUploadWorker;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import config.ServerConfig;

import io.reactivex.schedulers.Schedulers;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import standin.server.User;

/**
 * The jobs of drarorex/library, each from the app's start through its own screens against the stand-in
 * server. Asha (9000000001, password asha1234) is a student the stand-in knows; new users sign up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class LibraryJobsTest extends StandInServersRunning {
    private static final String ASHA = "9000000001";


    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String shown(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view != null && view.isShown() ? view.getText().toString() : null;
    }

    /** The intro offers log in and sign up; log in opens the phone step, with the server's countries. */
    private static Activity openLogin(Application app) throws Exception {
        JobHarness.launch(app);
        Activity intro = start(nextStartedActivity(app, "AppIntroActivity"));
        assertTrue(texts(intro), texts(intro).contains("[Login]") && texts(intro).contains("[Sign up]"));
        tap(intro.findViewById(R.id.login));
        Activity login = start(nextStartedActivity(app, "BaseLoginActivity"));
        assertTrue(texts(login), await(() -> "+91".equals(shown(login, R.id.country_code_tv_login))));
        return login;
    }

    /** A known number goes on to its password step. */
    private static Activity loginToPassword(Application app, String phone) throws Exception {
        Activity login = openLogin(app);
        type(login, R.id.phone_number_et_login, phone);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        JobHarness.touch(login, "Continue");
        assertTrue(texts(login), await(() -> shown(login, R.id.passwordEditText) != null));
        return login;
    }

    /** Asha logs in with her password and reaches the dashboard. */
    private static Activity loginAsAsha(Application app) throws Exception {
        Activity login = loginToPassword(app, ASHA);
        type(login, R.id.passwordEditText, "asha1234");
        tap(login.findViewById(R.id.submitSignIn));
        Activity dashboard = start(nextStartedActivity(app, "DashboardActivity"));
        assertTrue(texts(dashboard), await(() -> texts(dashboard).contains("[Physics]")));
        return dashboard;
    }

    /** Asha logs in with her password; her dashboard is driven through its controller, so it can be paused and stopped. */
    private static ActivityController<DashboardActivity> dashboardAfterAshasLogin(Application app) throws Exception {
        Activity login = loginToPassword(app, ASHA);
        type(login, R.id.passwordEditText, "asha1234");
        tap(login.findViewById(R.id.submitSignIn));
        return Robolectric.buildActivity(DashboardActivity.class, nextStartedActivity(app, "DashboardActivity")).setup();
    }

    /** Draws the screen frame by frame for half a second, as the device's display does, so animations run. */
    private static void drawFrames(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** The side menu's "Invite and Earn" (the menu opens from the Tests tab's menu button) opens refer and earn. */
    private static Activity openInviteAndEarn(Application app, Activity dashboard) throws Exception {
        JobHarness.tab(dashboard, "Tests");
        assertTrue(texts(dashboard), await(() -> dashboard.findViewById(R.id.lay_side_menu_test) != null));
        tap(dashboard.findViewById(R.id.lay_side_menu_test));
        drawFrames(dashboard);
        androidx.recyclerview.widget.RecyclerView options = dashboard.findViewById(R.id.rv_nav_options);
        // The side menu's list is scrolled down until its "Invite and Earn" row shows.
        boolean found = await(() -> {
            if (JobHarness.clickText(dashboard, "Invite and Earn")) {
                return true;
            }
            options.scrollBy(0, 100);
            return false;
        });
        assertTrue(texts(dashboard), found);
        return start(nextStartedActivity(app, "ReferAndEarnActivity"));
    }

    @Test
    public void introOpensLoginWithTheServersCountries() throws Exception {
        Activity login = openLogin(JobHarness.setUpDevice());
        assertTrue(texts(login), texts(login).contains("[India]"));
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenOpensTheDashboard() throws Exception {
        Application app = JobHarness.setUpDevice();
        Activity login = loginToPassword(app, ASHA);
        type(login, R.id.passwordEditText, "asha0000");
        tap(login.findViewById(R.id.submitSignIn));
        assertTrue(texts(login), await(() -> "The credentials are not valid".equals(shown(login, R.id.tv_login_password_error))));

        type(login, R.id.passwordEditText, "asha1234");
        tap(login.findViewById(R.id.submitSignIn));
        Activity dashboard = start(nextStartedActivity(app, "DashboardActivity"));
        assertTrue(texts(dashboard), await(() -> texts(dashboard).contains("[Physics]")));
    }

    @Test
    public void otpLoginRefusesAWrongCodeThenOpensTheDashboard() throws Exception {
        Application app = JobHarness.setUpDevice();
        Activity login = loginToPassword(app, ASHA);
        tap(login.findViewById(R.id.loginWithOTPTv));
        assertTrue(texts(login), await(() -> shown(login, R.id.et_otp_login_otp) != null && lastOtp(ASHA) != null));
        String code = lastOtp(ASHA);
        type(login, R.id.et_otp_login_otp, code.equals("111111") ? "222222" : "111111");
        tap(login.findViewById(R.id.tv_submitSignIn_otp));
        assertTrue(texts(login), await(() -> "The OTP is not correct".equals(shown(login, R.id.tv_otp_login_otp_error))));

        type(login, R.id.et_otp_login_otp, code);
        tap(login.findViewById(R.id.tv_submitSignIn_otp));
        start(nextStartedActivity(app, "DashboardActivity"));
    }

    @Test
    public void forgottenPasswordIsResetAfterTheOtp() throws Exception {
        Application app = JobHarness.setUpDevice();
        Activity login = loginToPassword(app, "9000000002");
        tap(login.findViewById(R.id.forgotPasswordTv));
        assertTrue(texts(login), await(() -> shown(login, R.id.et_otp_login_otp) != null && lastOtp("9000000002") != null));
        type(login, R.id.et_otp_login_otp, lastOtp("9000000002"));
        tap(login.findViewById(R.id.tv_submitSignIn_otp));
        assertTrue(texts(login), await(() -> shown(login, R.id.et_reset_password) != null));
        type(login, R.id.et_reset_password, "ravi5678");
        tap(login.findViewById(R.id.tv_reset_password_submit));
        start(nextStartedActivity(app, "DashboardActivity"));
    }

    /**
     * A wrong code and a superseded one are refused with the server's message; onboarding then ends on the
     * dashboard. Her session is refreshed when her access token's time is up.
     */
    @Test
    public void signUpRefusesWrongAndExpiredCodesThenOnboards() throws Exception {
        Application app = JobHarness.setUpDevice();
        String phone = "9123400001";
        Activity onboarding = JobHarness.signUpToOtp(app, "Ravi Das", phone);
        List<String> sms = server().store().sms(phone);
        assertEquals(2, sms.size());
        String right = lastOtp(phone);
        type(onboarding, R.id.et_otp_signup_otp, right.equals("111111") ? "222222" : "111111");
        tap(onboarding.findViewById(R.id.tv_submitSignIn_otp));
        assertTrue(texts(onboarding), await(() -> "The OTP is not correct".equals(shown(onboarding, R.id.tv_otp_signup_otp_error))));
        type(onboarding, R.id.et_otp_signup_otp, sms.get(0).substring(0, 6));
        tap(onboarding.findViewById(R.id.tv_submitSignIn_otp));
        assertTrue(texts(onboarding), await(() -> "The OTP has expired, ask for a new one".equals(
                shown(onboarding, R.id.tv_otp_signup_otp_error))));

        JobHarness.SignedIn signedIn = JobHarness.onboard(app, onboarding, phone);
        assertEquals(10L, signedIn.user.profile.get("class_id"));
        assertEquals(Arrays.asList(1), signedIn.user.profile.get("exam_ids"));
        assertEquals(Arrays.asList(1, 2, 3), signedIn.user.profile.get("subject_ids"));
        assertTrue(texts(signedIn.dashboard), await(() -> texts(signedIn.dashboard).contains("[Mathematics]")));

        // Once her access token's time is up, the upload of her screen time refreshes it, as for a login.
        String token = PreferenceDataHelper.getInstance(app).getAccessToken();
        server().store().expireAccessTokens(signedIn.user);
        JobHarness.runScheduledWork(app, ScreenTrackerDataUploadWorker.class);
        assertTrue(await(() -> !token.equals(PreferenceDataHelper.getInstance(app).getAccessToken())));
        assertEquals(signedIn.user, server().store().userOfAccessToken(PreferenceDataHelper.getInstance(app).getAccessToken()));
        assertTrue(String.valueOf(signedIn.user.profile), await(() -> signedIn.user.profile.get("screen_time") instanceof List));
    }

    /**
     * The server's least allowed version rises above the app's while the app starts (a release comes out): the
     * intro's version check asks for the update, which opens the store's page of the app.
     */
    @Test
    public void updateIsAskedWhenTheServersMinimumVersionIsAboveTheApps() throws Exception {
        Application app = JobHarness.setUpDevice();
        JobHarness.launch(app);
        Intent intro = nextStartedActivity(app, "AppIntroActivity");
        JsonObject version = server().store().find("settings", "app_version");
        long least = version.get("min_version_code").getAsLong();
        version.addProperty("min_version_code", 700800);
        version.addProperty("latest_version", "7.0.8");
        try {
            Activity screen = start(intro);
            assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains("7.0.8"));
            tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals("market://details?id=" + app.getPackageName(), String.valueOf(store == null ? null : store.getData()));
            assertTrue(screen.isFinishing());
        } finally {
            version.addProperty("min_version_code", least);
            version.addProperty("latest_version", "7.0.7");
        }
    }

    /**
     * Asha's code, sign-ups and cash as the server counts them, her code shared on WhatsApp, her
     * transactions, and the referral FAQ's page.
     */
    @Test
    public void referAndEarnShowsTheServersReferralsTransactionsAndFaq() throws Exception {
        Application app = JobHarness.setUpDevice();
        Activity dashboard = loginAsAsha(app);
        Activity refer = openInviteAndEarn(app, dashboard);
        assertTrue(texts(refer), await(() -> "ASHA21".equals(shown(refer, R.id.referal_code))));
        assertEquals("2", shown(refer, R.id.txt_number_of_sign_ups));
        assertEquals("100", shown(refer, R.id.drarorex_cash));
        System.out.println("Refer and earn: " + texts(refer));

        // She shares her code on WhatsApp, which her phone has.
        android.content.ComponentName whatsApp = new android.content.ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        android.content.IntentFilter send = new android.content.IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, send);
        JobHarness.frames(refer);
        JobHarness.touch(refer, "WhatsApp");
        Intent shared = nextStartedActivity(app);
        assertEquals("com.whatsapp", shared == null ? null : shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("ASHA21"));

        tap(refer.findViewById(R.id.parent_statistics_card));
        Activity transactions = start(nextStartedActivity(app, "ReferalTransactionsListActivity"));
        assertTrue(texts(transactions), await(() -> texts(transactions).contains("Ravi Kumar")
                && texts(transactions).contains("Meera Nair")));
        System.out.println("Transactions: " + texts(transactions));

        tap(refer.findViewById(R.id.refer_faq));
        Activity faq = start(nextStartedActivity(app, "BaseWebBrowserActivity"));
        android.webkit.WebView page = faq.findViewById(R.id.base_webview);
        assertEquals(server().url() + "referrals/faq/", shadowOf(page).getLastLoadedUrl());
        try (java.io.InputStream in = new java.net.URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Each friend who signs up with your code earns you Rs 50."));
        }
    }

    /**
     * The screen time that the app keeps is uploaded in the background; when the access token's time is up,
     * the upload refreshes it with the refresh token and goes on; once the server refuses the refresh too, the user
     * is logged out to the intro.
     */
    @Test
    public void sessionIsRefreshedThenARefusedRefreshLogsOut() throws Exception {
        Application app = JobHarness.setUpDevice();
        ActivityController<DashboardActivity> dashboard = dashboardAfterAshasLogin(app);
        User asha = server().store().userByPhone(ASHA);
        String token = PreferenceDataHelper.getInstance(app).getAccessToken();
        server().store().expireAccessTokens(asha);
        JobHarness.runScheduledWork(app, ScreenTrackerDataUploadWorker.class);
        assertTrue(await(() -> !token.equals(PreferenceDataHelper.getInstance(app).getAccessToken())));
        assertEquals(asha, server().store().userOfAccessToken(PreferenceDataHelper.getInstance(app).getAccessToken()));
        assertTrue(String.valueOf(asha.profile), await(() -> asha.profile.get("screen_time") instanceof List
                && !((List<?>) asha.profile.get("screen_time")).isEmpty()));
        // The rows of her screens since she signed in carry her id.
        assertTrue(String.valueOf(asha.profile), ((List<?>) asha.profile.get("screen_time")).stream()
                .anyMatch(row -> asha.id.equals(((java.util.Map<?, ?>) row).get("user_profile_id"))));

        // The server ends the session; the user leaves the app, whose next upload is refused.
        server().store().revokeTokens(asha, null);
        dashboard.pause().stop();
        // The screen time of leaving is kept in the background; the next run uploads it.
        assertTrue(await(() -> {
            try {
                JobHarness.runScheduledWork(app, ScreenTrackerDataUploadWorker.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return shadowOf(app).peekNextStartedActivity() != null;
        }));
        start(nextStartedActivity(app, "AppIntroActivity"));
        assertTrue(PreferenceDataHelper.getInstance(app).getAccessToken() == null
                || PreferenceDataHelper.getInstance(app).getAccessToken().isEmpty());
    }

    /**
     * She leaves the app and comes back while her screen time is being uploaded (the stand-in holds the upload):
     * the screens she opened meanwhile are kept and go up in the same run.
     */
    @Test
    public void screensOpenedDuringTheUploadAreUploadedToo() throws Exception {
        Application app = JobHarness.setUpDevice();
        ActivityController<DashboardActivity> dashboard = dashboardAfterAshasLogin(app);
        User asha = server().store().userByPhone(ASHA);
        ScreenTrackerDao rows = ((BaseApplication) app).screenTrackerDao;
        dashboard.pause().stop();
        androidx.work.impl.WorkManagerImpl work = androidx.work.impl.WorkManagerImpl.getInstance(app);
        String id = work.getWorkInfosByTag(ScreenTrackerDataUploadWorker.class.getName()).get().get(0).getId().toString();
        long back = System.currentTimeMillis();
        java.util.function.Supplier<List<Long>> openedSinceBack = () -> rows.observeRecent(100).subscribeOn(Schedulers.io())
                .blockingGet().stream().map(ScreenTrackerEntity::getTimestamp).filter(stamp -> stamp >= back)
                .collect(java.util.stream.Collectors.toList());
        List<Long> opened;
        synchronized (server()) {
            assertTrue(work.getProcessor().startWork(id));
            // The upload has read its rows and is sending them.
            assertTrue(await(() -> Thread.getAllStackTraces().values().stream().anyMatch(frames -> Arrays.stream(frames)
                    .anyMatch(frame -> frame.getClassName().equals(ScreenTrackerDataUploadWorker.class.getName()))
                    && Arrays.stream(frames).anyMatch(frame -> frame.getClassName().equals("retrofit2.OkHttpCall")))));
            dashboard.start().resume();
            assertTrue(await(() -> !openedSinceBack.get().isEmpty()));
            opened = openedSinceBack.get();
        }
        assertTrue(await(() -> !work.getProcessor().isEnqueued(id)));
        List<?> uploaded = (List<?>) asha.profile.get("screen_time");
        assertTrue(opened + " " + uploaded, opened.stream().allMatch(stamp -> uploaded.stream()
                .anyMatch(row -> ((Number) ((java.util.Map<?, ?>) row).get("time_stamp")).longValue() == stamp)));
    }

    /**
     * The splash puts up a debug notification while the server is not the store's; it opens the server switch,
     * whose dialog shows the current server, and the server typed there becomes the app's.
     */
    @Test
    public void debugNotificationSwitchesTheServer() throws Exception {
        Application app = JobHarness.setUpDevice();
        JobHarness.launch(app);
        Notification debug = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1605);
        assertEquals(server().url(), String.valueOf(debug.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent open = shadowOf(debug.contentIntent).getSavedIntent();
        start(open);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(server().url(), ((TextView) dialog.findViewById(R.id.current_server_url)).getText().toString());

        String other = "http://127.0.0.1:" + java.net.URI.create(server().url()).getPort() + "/";
        ((TextView) dialog.findViewById(R.id.new_server_url)).setText(other.substring(7, other.length() - 1));
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(other, ServerConfig.getBaseUrl(app));
        start(open);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(other, ((TextView) again.findViewById(R.id.current_server_url)).getText().toString());
    }
}
