package ixvirio.togyah.app.harness;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drarorex.library.data.network.ApiClient;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.User;

/**
 * What the program's start and every job test share: the stand-in servers on this machine, the device's part of
 * the start (what a device has before the app runs), and following the app from one screen to the next.
 * A job test's class is {@code @Config(application = DrarorexApplication.class)} with
 * {@code @LazyApplication(LazyLoad.ON)}: it calls {@link #startServers()} in {@code @BeforeClass}, then
 * {@link #setUpDevice()}, which creates the app, before anything else.
 */
public final class JobHarness {
    private static StandInServer server;

    private JobHarness() {
    }

    /**
     * Starts the stand-in REST server and its socket.io server on free ports and points the app and the io.evdezo
     * SDK at them (the app gets the socket.io server's URL and tokens from the REST server's get-jwt-token paths).
     */
    public static StandInServer startServers() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("drarorex.server.url", server.url());
        System.setProperty("evdezo.server.url", server.url());
        return server;
    }

    public static StandInServer server() {
        return server;
    }

    public static void stopServers() {
        System.clearProperty("drarorex.server.url");
        System.clearProperty("evdezo.server.url");
        server.stop();
    }

    /**
     * The device's part, before the Application starts: the manifest's normal permissions granted at install,
     * the device id, the runtime's http.agent, Google Play services and the Play Store installed, a Wi-Fi
     * connection's DHCP answer, and bound services created and answering with their own binders (Robolectric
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
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();
        installPlayServices(app);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x1701a8c0; // 192.168.1.23, in the little-endian order the platform gives
        dhcp.gateway = 0x0101a8c0;
        dhcp.dns1 = 0x0101a8c0;
        dhcp.netmask = 0x00ffffff;
        dhcp.leaseDuration = 86400;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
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
     * Google Play services (com.google.android.gms, whose code stands in stubs/) and the Play Store, enabled and
     * signed as a device has them: with the Google certificate that the app's play-services-basement accepts
     * for them (public certificate data that basement carries, read from it).
     */
    private static void installPlayServices(Application app) throws Exception {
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
            shadowOf(app.getPackageManager()).installPackage(info);
        }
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

    /** Starts the launcher Activity as the device's home screen does. */
    public static Activity launch(Application app) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Creates, starts and resumes the Activity that the intent names, with that intent. */
    public static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * As a device does when the app binds one of its own services: the service is created (and started) and
     * its binder is handed to whoever binds it. Robolectric hands a null binder otherwise.
     */
    public static <T extends Service> T bindable(Application app, Class<T> type) {
        T service = Robolectric.buildService(type).create().get();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                service.onBind(intent));
        return service;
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
}
