/*
 * Checks under Robolectric that the base URL starts at localhost port 8080 and follows a stored
 * value after setBaseUrl and a fresh init. It also checks that a trailing slash is appended, that
 * UrlConfig's web base URL follows the same value, and that setting null restores the default.
 */
package config;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    @Test
    public void baseUrlDefaultsToThisMachineAndFollowsTheStoredSetting() {
        Context context = RuntimeEnvironment.getApplication();
        ServerConfig.init(context);
        assertEquals("http://localhost:8080/", ServerConfig.getBaseUrl(context));

        ServerConfig.setBaseUrl(context, "http://localhost:9000");
        ServerConfig.init(context);
        assertEquals("http://localhost:9000/", ServerConfig.getBaseUrl(context));
        assertEquals("http://localhost:9000/permalink/",
                UrlConfig.getWebBaseUrl(context) + "permalink/");

        // No init follows this call, yet the default is expected at once, so getBaseUrl must pick
        // up the cleared setting on its own.
        ServerConfig.setBaseUrl(context, null);
        assertEquals("http://localhost:8080/", ServerConfig.getBaseUrl(context));
    }
}
