package drarorex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The jobs of drarorex/library (L1-L12), each from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class)
@LazyApplication(LazyLoad.ON)
public class LibraryJobsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        JobHarness.startServers();
    }

    @AfterClass
    public static void stopServers() {
        JobHarness.stopServers();
    }

    @Test
    public void signUpAndOnboardEndOnTheDashboard() throws Exception {
        Application app = JobHarness.setUpDevice();
        long started = System.currentTimeMillis();
        JobHarness.SignedIn signedIn = JobHarness.signUp(app, "Asha Verma", "9123456780");
        System.out.println("Signed in in " + (System.currentTimeMillis() - started) + " ms: " + signedIn.user.profile);
        System.out.println("Screen dashboard: " + JobHarness.texts(signedIn.dashboard));
        assertEquals(10L, signedIn.user.profile.get("class_id"));
        assertNotNull(signedIn.dashboard);
    }
}
