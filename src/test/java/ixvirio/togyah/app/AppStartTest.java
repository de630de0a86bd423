package ixvirio.togyah.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import drarorex.library.data.network.ApiClient;

import drarorex.library.data.preferences.PreferenceDataHelper;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;
import ixvirio.togyah.app.v3.home.ui.fragment.HomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import standin.server.StandInServer;

/**
 * The program's start: the Application that the manifest names, then its launcher Activity, against the
 * stand-in server on this machine, up to the next screen that the launcher opens. It prints what each
 * screen shows (README: the start command). One test a process: the app's libraries keep one instance each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        System.setProperty("drarorex.server.url", url);
        System.setProperty("evdezo.server.url", url);
        // Set by the device's runtime for every app; the JVM under Robolectric has none.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("drarorex.server.url");
        System.clearProperty("evdezo.server.url");
        server.stop(0);
    }

    @Test
    public void launcherOpensTheNextScreen() throws Exception {
        // The manifest's normal permissions, granted at install as on a device, before the Application starts.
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
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getClass().getName(), app.getApplicationInfo().className);
        // The shared client is made once a process; earlier tests in this JVM may have made one for another server.
        ApiClient.reset();
        // The manifest's content providers (Firebase's start among them), which a device starts with the process.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen " + splash.getClass().getSimpleName() + ": " + texts(splash.getWindow().getDecorView()));
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull("the launcher opened no screen", next);
        Activity shown = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen " + shown.getClass().getSimpleName() + ": " + texts(shown.getWindow().getDecorView()));

        // The dashboard, reached once signed up, is injected through the application's own component: its view
        // model factory, and the injector its tab fragments ask for. A signed-up user's course, as onboarding
        // stores it, gives its tabs.
        PreferenceDataHelper.getInstance(app).setCourse("{}");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).create().get();
        assertTrue(dashboard.getViewModelFactory().create(DashboardViewModel.class) instanceof DashboardViewModel);
        HomeFragment home = new HomeFragment();
        dashboard.supportFragmentInjector().inject(home);
        assertNotNull(home.getViewModelFactory());
    }

    private static String texts(View view) {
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
}
