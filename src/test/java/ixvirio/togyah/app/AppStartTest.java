package ixvirio.togyah.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import drarorex.library.data.preferences.PreferenceDataHelper;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;
import ixvirio.togyah.app.v3.home.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The program's start: the Application that the manifest names, then its launcher Activity, against the
 * stand-in server on this machine, up to the next screen that the launcher opens. It prints what each
 * screen shows (README: the start command). One test a process: the app's libraries keep one instance each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest extends StandInServersRunning {
    @Test
    public void launcherOpensTheNextScreen() throws Exception {
        Application app = JobHarness.setUpDevice();
        assertEquals(app.getClass().getName(), app.getApplicationInfo().className);
        Activity splash = JobHarness.launch(app);
        System.out.println("Screen " + splash.getClass().getSimpleName() + ": " + JobHarness.texts(splash));
        Intent next = JobHarness.nextStartedActivity(app);
        assertNotNull("the launcher opened no screen", next);
        Activity shown = JobHarness.start(next);
        System.out.println("Screen " + shown.getClass().getSimpleName() + ": " + JobHarness.texts(shown));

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
}
