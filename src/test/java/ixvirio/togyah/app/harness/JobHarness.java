package ixvirio.togyah.app.harness;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import drarorex.library.data.network.ApiClient;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.server.StandInServer;
import standin.server.User;

/**
 * What the program's start and every job test share: the stand-in servers on this machine, the device's part of
 * the start (what a device has before the app runs), following the app from one screen to the next, and a new
 * user's sign-up through the app's own screens.
 * A job test's class is {@code @Config(application = DrarorexApplication.class)} with
 * {@code @LazyApplication(LazyLoad.ON)}: it extends {@link StandInServersRunning}, which starts the servers, and calls
 * {@link #setUpDevice()}, which creates the app, before anything else. A job that needs a signed-in user then
 * calls {@link #signUp(Application, String, String)} (about 8 s; a new phone for each sign-up, since the stand-in
 * keeps its users while the class runs), which ends on the dashboard, and starts the job from there:
 * <pre>
 *   Application app = JobHarness.setUpDevice();
 *   JobHarness.SignedIn signedIn = JobHarness.signUp(app, "Asha", "9123456780");
 *   // signedIn.dashboard: the DashboardActivity; signedIn.user: the user's entry in the stand-in's store
 *   JobHarness.clickText(signedIn.dashboard, "Refer and earn");
 *   Activity next = JobHarness.start(JobHarness.nextStartedActivity(app));
 * </pre>
 */
public final class JobHarness {
    private static StandInServer server;

    private JobHarness() {
    }

    /**
     * Starts the stand-in REST server and its socket.io server on free ports and points the app, the io.evdezo
     * SDK and the Google web APIs at them (the app gets the socket.io server's URL and tokens from the REST
     * server's get-jwt-token paths).
     */
    public static StandInServer startServers() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("drarorex.server.url", server.url());
        System.setProperty("evdezo.server.url", server.url());
        System.setProperty("google.apis.url", server.url());
        return server;
    }

    public static StandInServer server() {
        return server;
    }

    public static void stopServers() {
        System.clearProperty("drarorex.server.url");
        System.clearProperty("evdezo.server.url");
        System.clearProperty("google.apis.url");
        server.stop();
    }

    /**
     * The device's part, before the Application starts: the manifest's normal permissions granted at install,
     * the device id, the runtime's http.agent and key store, Google Play services and the Play Store installed, a Wi-Fi
     * connection's DHCP answer, sounds that play, and bound services created and answering with their own binders (Robolectric
     * hands a null binder unless told to bind real services); then the app (created here) with its content
     * providers started, as a device starts them with the process.
     */
    public static Application setUpDevice() throws Exception {
        shadowOf(new ContextWrapper(null) {
            @Override
            public int getDeviceId() {
                return DEVICE_ID_DEFAULT;
            }
        }).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.RECEIVE_BOOT_COMPLETED);
        // Every device has its id; Robolectric's settings start empty.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
        // Set by the device's runtime for every app; the JVM under Robolectric has none.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        // Android's runtime installs its key store in every app's process; Robolectric has none.
        java.security.Security.addProvider(new standin.device.AndroidKeyStoreProvider());
        System.setProperty("robolectric.bindRealServices", "true");
        newProcess();
        // Installed before the app starts, which asks Play services for the TLS provider at its start. Their
        // advertising-id service doesn't answer here (Robolectric would hand the binding a null binder).
        installPlayServices(ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getActivityThread(), "getSystemContext"));
        ReflectionHelpers.callInstanceMethod(Shadow.extract(InstrumentationRegistry.getInstrumentation()),
                "declareActionUnbindable", ClassParameter.from(String.class, "com.google.android.gms.ads.identifier.service.START"));
        Application app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x1701a8c0; // 192.168.1.23, in the little-endian order the platform gives
        dhcp.gateway = 0x0101a8c0;
        dhcp.dns1 = 0x0101a8c0;
        dhcp.netmask = 0x00ffffff;
        dhcp.leaseDuration = 86400;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // The device plays the app's sounds (Robolectric's player refuses media it wasn't told of): a second each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The shared client is made once a process; earlier tests in this JVM may have made one for another server.
        ApiClient.reset();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        return app;
    }

    /**
     * Google Play services (com.google.android.gms, whose code stands in stubs/) and the Play Store (which opens
     * market:// links), enabled and signed as a device has them: with the Google certificate that the app's
     * play-services-basement accepts for them (public certificate data that basement carries, read from it).
     */
    private static void installPlayServices(Context device) throws Exception {
        java.lang.reflect.Field known = Class.forName("com.google.android.gms.common.zzi").getDeclaredField("zzaj");
        known.setAccessible(true);
        Object[] certificates = (Object[]) known.get(null);
        java.lang.reflect.Method bytes = Class.forName("com.google.android.gms.common.zzd").getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        Signature google = new Signature((byte[]) bytes.invoke(certificates[0]));
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = 12451000;
            info.versionName = "12.4.51";
            info.signatures = new Signature[]{google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_INSTALLED;
            shadowOf(device.getPackageManager()).installPackage(info);
        }
        // The Play Store opens the store's links (market://details?id=...).
        android.content.ComponentName details = new android.content.ComponentName("com.android.vending",
                "com.google.android.finsky.activities.MainActivity");
        android.content.IntentFilter market = new android.content.IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(device.getPackageManager()).addActivityIfNotPresent(details);
        shadowOf(device.getPackageManager()).addIntentFilterForActivity(details, market);
    }

    /**
     * Connects one more client to the stand-in socket.io server as the user, with a token the server issues, as
     * the app's clients connect: the doubts tutor ({@code server().socket().tutor()}) or a second player (another
     * user of {@code server().store()}). listen adds the client's listeners before it connects; waits until it is in.
     */
    public static Socket connect(User user, Consumer<Socket> listen) throws Exception {
        IO.Options options = new IO.Options();
        options.query = "token=" + server.socket().token(user);
        options.transports = new String[]{"websocket"};
        options.reconnection = false;
        Socket socket = IO.socket(server.socket().url(), options);
        listen.accept(socket);
        CountDownLatch connected = new CountDownLatch(1);
        socket.once(Socket.EVENT_CONNECT, args -> connected.countDown());
        socket.connect();
        if (!connected.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the stand-in socket.io server did not let user " + user.id + " in");
        }
        return socket;
    }

    /**
     * Each test's app runs as in a new process: the one-instance holders that a process keeps (and that
     * Robolectric keeps from one test to the next in the class) start empty, so a test may follow another in
     * its class. The earlier app's background work ends with its process (its Rx schedulers' threads and the
     * shared HTTP client's calls), or it would go on calling the servers and fill the shared HTTP client with its
     * own settings. WorkManager and
     * Segment refuse a second start; SessionManager would keep the earlier app's settings, and
     * DeepLinkNavigator would open the dashboard for the earlier app.
     */
    private static void newProcess() throws Exception {
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        java.lang.reflect.Field shared = ApiClient.class.getDeclaredField("retrofit");
        shared.setAccessible(true);
        if (shared.get(null) != null && ((retrofit2.Retrofit) shared.get(null)).callFactory() instanceof okhttp3.OkHttpClient) {
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) ((retrofit2.Retrofit) shared.get(null)).callFactory();
            client.dispatcher().cancelAll();
            client.dispatcher().executorService().shutdownNow();
        }
        ApiClient.reset();
        Object navigator = Class.forName("ixvirio.togyah.app.deeplink.DeepLinkNavigator").getField("INSTANCE").get(null);
        java.lang.reflect.Method handleDeepLink = navigator.getClass().getDeclaredMethod("handleDeepLink", Context.class);
        handleDeepLink.setAccessible(true);
        navigator.getClass().getMethod("setPendingAction", kotlin.jvm.functions.Function1.class).invoke(navigator,
                (kotlin.jvm.functions.Function1<Context, kotlin.Unit>) context -> {
                    try {
                        handleDeepLink.invoke(navigator, context);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return kotlin.Unit.INSTANCE;
                });
        String[][] holders = {{"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
                {"com.segment.analytics.Analytics", "singleton"}, {"com.segment.analytics.Analytics", "INSTANCES"},
                {"drarorex.library.base.SessionManager", "instance"}};
        for (String[] holder : holders) {
            java.lang.reflect.Field field = Class.forName(holder[0]).getDeclaredField(holder[1]);
            field.setAccessible(true);
            if (field.get(null) instanceof java.util.Collection) {
                ((java.util.Collection<?>) field.get(null)).clear();
            } else {
                field.set(null, null);
            }
        }
    }

    /**
     * Runs the app's scheduled background work of this worker class now, as the device's job scheduler does once
     * its time has come and its constraints hold (through WorkManager's own processor and the app's worker
     * factory); returns when the run has ended.
     */
    public static void runScheduledWork(Application app, Class<?> worker) throws Exception {
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(app);
        String id = workManager.getWorkInfosByTag(worker.getName()).get(10, TimeUnit.SECONDS).get(0).getId().toString();
        if (!workManager.getProcessor().startWork(id)) {
            throw new IllegalStateException(worker.getSimpleName() + " did not start");
        }
        await(() -> !workManager.getProcessor().isEnqueued(id));
    }

    /**
     * Turns the device's network off or on again: while it is off the device reports no connection and the
     * stand-in servers can't be reached (their connections close; new ones are refused).
     */
    public static void network(Application app, boolean on) throws Exception {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on && connected == null) {
            connected = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(on ? connected : null);
        server.reachable(on);
    }

    private static android.net.NetworkInfo connected;

    /** Starts the launcher Activity as the device's home screen does. */
    public static Activity launch(Application app) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** A feed activity opened from its link ("exampleapp://app/activity/{activity}/"), alone: its comments screen. */
    public static Activity feedActivity(Application app, String activity) throws Exception {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app/activity/" + activity + "/"))
                .setClassName(app, "ixvirio.togyah.app.deeplink.activities.ActivityFeedDeepLinkActivity"));
        return start(nextStartedActivity(app, "FeedCommentActivity"));
    }

    /** Creates, starts and resumes the Activity that the intent names, with that intent. */
    public static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until the app starts its next screen (30 s at most); gives its intent, or null. */
    public static Intent nextStartedActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Runs the main looper until the condition holds (30 s at most, for answers from the servers). */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The dashboard that a new user reaches after sign-up and onboarding, and the user's entry in the store. */
    public static final class SignedIn {
        public final Activity dashboard;
        public final User user;

        SignedIn(Activity dashboard, User user) {
            this.dashboard = dashboard;
            this.user = user;
        }
    }

    /**
     * A new user signs up from the app's start, as a user does: the launcher (splash), the intro's "Sign up",
     * name and phone (India) on the sign-up screen, the OTP read from the SMS that the stand-in sent, then
     * onboarding (the first class, its first exam, the first board, the class's subjects as offered), which
     * opens the dashboard. Gives the dashboard, built from the intent the app started, and the user's entry in
     * the stand-in's store. The phone is ten digits from 6 to 9; one sign-up a phone.
     */
    public static SignedIn signUp(Application app, String name, String phone) throws Exception {
        return onboard(app, signUpToOtp(app, name, phone), phone);
    }

    /** {@link #signUp}, with a friend's invite code applied on the sign-up screen ("Have a referral code?"). */
    public static SignedIn signUp(Application app, String name, String phone, String inviteCode) throws Exception {
        return onboard(app, signUpToOtp(app, name, phone, inviteCode), phone);
    }

    /** The sign-up of {@link #signUp} up to onboarding's OTP page, once its code is sent: the OnBoardingActivity. */
    public static Activity signUpToOtp(Application app, String name, String phone) throws Exception {
        return signUpToOtp(app, name, phone, null);
    }

    private static Activity signUpToOtp(Application app, String name, String phone, String inviteCode) throws Exception {
        signUpTo(app, name, phone, inviteCode);
        Activity onboarding = start(nextStartedActivity(app, "OnBoardingActivity"));
        // The OTP page asks for a code by SMS.
        String sent = app.getString(R.string.otp_sent);
        check(await(() -> sent.equals(ShadowToast.getTextOfLatestToast())), "no OTP was sent", onboarding);
        return onboarding;
    }

    /**
     * The sign-up of {@link #signUp} as far as the app's start of an onboarding (the old one, for the phones that the
     * server's "latest onboarding" setting keeps on it), which is the app's next started screen.
     */
    public static void signUpTo(Application app, String name, String phone, String inviteCode) throws Exception {
        launch(app);
        Activity intro = start(nextStartedActivity(app, "AppIntroActivity"));
        tap(intro.findViewById(R.id.signUp));
        Activity signUp = start(nextStartedActivity(app, "SignUpActivity"));
        await(() -> signUp.findViewById(R.id.submitSignIn) != null);
        ((TextView) signUp.findViewById(R.id.phone_number_et)).setText(phone);
        ((TextView) signUp.findViewById(R.id.name_et)).setText(name);
        if (inviteCode != null) {
            tap(signUp.findViewById(R.id.have_referral));
            ((TextView) signUp.findViewById(R.id.referral_et)).setText(inviteCode);
            tap(signUp.findViewById(R.id.apply_referral));
            check(await(() -> "Applied".equals(((TextView) signUp.findViewById(R.id.apply_referral)).getText().toString())),
                    "the invite code was not applied", signUp);
        }
        // Asked for the phone state when the user continues: the user allows it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(signUp.findViewById(R.id.submitSignIn));
    }

    /**
     * The rest of {@link #signUp}: on onboarding's OTP page the user types the code of the last SMS, then picks
     * the first class, its first exam and the first board, takes the class's subjects as offered, and reaches
     * the dashboard.
     */
    public static SignedIn onboard(Application app, Activity onboarding, String phone) throws Exception {
        ((TextView) onboarding.findViewById(R.id.et_otp_signup_otp)).setText(lastOtp(phone));
        tap(onboarding.findViewById(R.id.tv_submitSignIn_otp));
        JsonObject klass = server.store().list("classes").get(0);
        JsonObject exam = server.store().where("exams", "class_id", klass.get("id")).get(0);
        String subject = server.store().list("subjects").get(0).get("name").getAsString();
        for (String choice : new String[]{klass.get("id").getAsString(), exam.get("name").getAsString(),
                server.store().list("boards").get(0).get("name").getAsString(), subject}) {
            // The subjects come chosen; a tap would take one off.
            check(await(() -> findText(onboarding.getWindow().getDecorView(), choice) != null
                    && (choice.equals(subject) || clickText(onboarding, choice))), "no choice " + choice, onboarding);
            onboardingNext(app, onboarding);
        }
        Activity dashboard = start(nextStartedActivity(app, "DashboardActivity"));
        return new SignedIn(dashboard, server.store().userByPhone(phone));
    }

    /** The code of the last SMS that the stand-in sent to the phone, as its user reads it. */
    public static String lastOtp(String phone) {
        List<String> sms = server.store().sms(phone);
        return sms.isEmpty() ? null : sms.get(sms.size() - 1).substring(0, 6);
    }

    private static long lastTap;

    /**
     * Taps a view as a user does. The app's buttons take one tap in 500 ms (throttleFirst), so taps in a row are
     * at least that far apart, as a user's are.
     */
    public static void tap(View view) throws InterruptedException {
        long wait = lastTap + 550 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        view.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap on the words: down and up at the middle of the text, dispatched to the root of the topmost
     * window of the screen (its own, a dialog's, a popup's) that shows them, so the tap goes to whichever view lies
     * there. The words are first scrolled onto the window, as a user scrolls to them (of several matches, the first
     * that then lies on the window, not one on a pager's page off it); fails where no window of the screen shows
     * them, or they stay outside it or take no room.
     */
    public static void touch(Activity screen, String words) throws InterruptedException {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int w = windows.size() - 1; w >= 0; w--) {
            View root = windows.get(w);
            Context owner = root.getContext();
            while (owner != screen && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            List<TextView> matches = new ArrayList<>();
            if (owner == screen || root == screen.getWindow().getDecorView()) {
                findTexts(root, words, matches);
            }
            if (matches.isEmpty()) {
                continue;
            }
            TextView text = matches.get(0);
            int[] at = new int[2];
            for (TextView match : matches) {
                match.requestRectangleOnScreen(new Rect(0, 0, match.getWidth(), match.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                match.getLocationOnScreen(at);
                if (match.getGlobalVisibleRect(new Rect()) && at[0] >= 0 && at[0] < root.getWidth()) {
                    text = match;
                    break;
                }
            }
            text.getLocationInWindow(at);
            Layout lines = text.getLayout();
            float x = at[0] + text.getWidth() / 2f;
            float y = at[1] + text.getHeight() / 2f;
            if (lines != null && lines.getLineCount() > 0) {
                x = at[0] + text.getTotalPaddingLeft() - text.getScrollX() + (lines.getLineLeft(0) + lines.getLineRight(0)) / 2;
                y = at[1] + text.getTotalPaddingTop() - text.getScrollY()
                        + (lines.getLineTop(0) + lines.getLineBottom(lines.getLineCount() - 1)) / 2f;
            }
            check(text.getWidth() > 0 && text.getHeight() > 0 && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight(),
                    "[" + words + "] at " + (int) x + "," + (int) y + " (" + text.getWidth() + "x" + text.getHeight()
                            + ") outside the window's " + root.getWidth() + "x" + root.getHeight(), screen);
            long wait = lastTap + 550 - System.currentTimeMillis();
            if (wait > 0) {
                Thread.sleep(wait);
            }
            long down = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
            lastTap = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        check(false, "no window shows [" + words + "]", screen);
    }

    /**
     * A finger on the middle of a view that holds no words (an image, an empty field), dispatched to the root of its
     * window as {@link #touch} dispatches one; fails where the view is not shown, lies off the window or takes no room.
     */
    public static void fingerOn(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError(view + " (" + view.getWidth() + "x" + view.getHeight() + ") at " + x + "," + y
                    + " off the window's " + root.getWidth() + "x" + root.getHeight());
        }
        long wait = lastTap + 550 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the onboarding's Next until the app moves on (another page or screen): its taps are throttled. */
    private static void onboardingNext(Application app, Activity onboarding) throws InterruptedException {
        FragmentManager fragments = ((FragmentActivity) onboarding).getSupportFragmentManager();
        Fragment page = fragments.findFragmentById(R.id.container);
        check(await(() -> {
            View next = onboarding.findViewById(R.id.next_btn_single_section);
            try {
                tap(next.isShown() ? next : onboarding.findViewById(R.id.next_btn));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return fragments.findFragmentById(R.id.container) != page || shadowOf(app).peekNextStartedActivity() != null;
        }), "Next led nowhere", onboarding);
    }

    /** The next screen that the app starts, which must be the named Activity (its simple name). */
    public static Intent nextStartedActivity(Application app, String simpleName) throws InterruptedException {
        Intent next = nextStartedActivity(app);
        if (next == null || !next.getComponent().getClassName().endsWith("." + simpleName)) {
            throw new AssertionError("expected " + simpleName + " to start, not " + next);
        }
        return next;
    }

    /** Taps the shown view with this text (or its nearest clickable parent), as a user taps a label; false if none. */
    public static boolean clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null) {
            try {
                tap(view);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return view != null;
    }

    /** Every shown TextView whose text is this, in the order of the tree. */
    private static void findTexts(View view, String text, List<TextView> found) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            findTexts(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** The shown TextView whose text is this, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void check(boolean condition, String what, Activity screen) {
        if (!condition) {
            throw new AssertionError(what + " on " + screen.getClass().getSimpleName() + ": " + texts(screen)
                    + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The texts a screen shows, in order, as "[text] [text] ...". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** A user's action, which may make the app start a screen. */
    public interface Action {
        void run() throws Exception;
    }

    /** The intent of the screen that the action makes the app start. */
    public static Intent next(Action action) throws Exception {
        action.run();
        Intent next = nextStartedActivity(RuntimeEnvironment.getApplication());
        if (next == null) {
            throw new AssertionError("no screen was started");
        }
        return next;
    }

    /** The screen that the action opens, built with the app's intent. */
    public static Activity open(Action action) throws Exception {
        return start(next(action));
    }

    /** Taps a bottom tab of the dashboard by its title, and lets the app run as long as a user's taps apart. */
    public static void tab(Activity dashboard, String title) throws InterruptedException {
        BottomNavigationView tabs = dashboard.findViewById(R.id.bnv_dashboard);
        check(await(() -> tabs.getMenu().size() > 0), "no tabs", dashboard);
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            if (title.contentEquals(tabs.getMenu().getItem(i).getTitle())) {
                dashboard.findViewById(tabs.getMenu().getItem(i).getItemId()).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Taps an item of the dashboard's side drawer: its row sets the item selected in the dashboard's view model. */
    public static void drawer(Activity dashboard, SideNavItemType item) {
        DashboardActivity screen = (DashboardActivity) dashboard;
        ViewModelProviders.of(screen, screen.getViewModelFactory()).get(DashboardViewModel.class).getSelectedNavIdentifier().setValue(item);
    }

    /** Lets the app run for 0.6 s, its clock going on (the screens post delayed work), as long as a user's taps apart. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** Waits (10 s at most) until the condition holds, the app's clock going on as the time passes. */
    public static boolean awaitWhileTimePasses(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Waits until the screen shows the text; fails with what it shows instead. */
    public static void awaitText(Activity screen, String text) throws InterruptedException {
        check(await(() -> texts(screen).contains(text)), text + " not shown", screen);
    }

    /** Fails if the screen shows one of these words: a Retry where it loaded, a control of another screen. */
    public static void notShown(Activity screen, String... words) {
        for (String word : words) {
            check(!texts(screen).contains("[" + word + "]"), word + " shown", screen);
        }
    }

    /** The first shown view of the screen with this id, once there is one (10 s at most). */
    public static View shown(Activity screen, int id) throws InterruptedException {
        View[] found = new View[1];
        awaitWhileTimePasses(() -> (found[0] = find(screen.getWindow().getDecorView(), id)) != null);
        check(found[0] != null, "no " + screen.getResources().getResourceEntryName(id), screen);
        return found[0];
    }

    /** The first shown view with this id below the root, or null. */
    public static View find(View root, int id) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view.getId() == id && view.isShown()) {
                return view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }

    /** Lets the app run for 0.8 s while its screen is drawn, as a display draws it (pagers settle as they scroll). */
    public static void frames(Activity screen) throws InterruptedException {
        View decor = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            decor.draw(canvas);
            Thread.sleep(50);
        }
    }

    /** A finger's swipe from right to left across the view, then the screen drawn as the view settles. */
    public static void swipeLeft(Activity screen, View view) throws InterruptedException {
        long start = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float from = view.getWidth() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE,
                    from - i * view.getWidth() * 0.06f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP,
                from - view.getWidth() * 0.6f, y, 0));
        frames(screen);
    }

    /** A call of a page's script into the app, as the page makes it (the web page's part, which no WebView runs here). */
    public static void call(Object bridge, String name, Object... args) throws Exception {
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                method.invoke(bridge, args);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " on " + bridge);
    }
}
