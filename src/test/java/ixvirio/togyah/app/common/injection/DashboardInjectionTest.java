package ixvirio.togyah.app.common.injection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import drarorex.library.data.preferences.PreferenceDataHelper;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;
import ixvirio.togyah.app.v3.home.ui.fragment.HomeFragment;
import standin.server.StandInServer;

/**
 * The dashboard, reached from the start, is injected through the application's own component:
 * its view model factory, and the injector its tab fragments ask for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class)
@LazyApplication(LazyLoad.ON)
public class DashboardInjectionTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("drarorex.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("drarorex.server.url");
        server.stop(0);
    }

    @Test
    public void dashboardAndItsHomeTabGetTheirViewModelFactory() {
        // The manifest's normal permissions, granted at install as on a device, before the application
        // starts (any context at hand, even the instrumentation's, would create it first).
        shadowOf(new ContextWrapper(null) {
            @Override
            public int getDeviceId() {
                return Context.DEVICE_ID_DEFAULT;
            }
        }).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // A signed-up user's course, as onboarding stores it: the dashboard builds its tabs from it.
        PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication()).setCourse("{}");
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        DashboardActivity activity = controller.create().get();
        assertTrue(activity.getViewModelFactory().create(DashboardViewModel.class) instanceof DashboardViewModel);

        HomeFragment home = new HomeFragment();
        activity.supportFragmentInjector().inject(home);
        assertNotNull(home.getViewModelFactory());
    }
}
