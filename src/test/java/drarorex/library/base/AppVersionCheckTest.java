/*
 * Serves a chosen JSON body from a local HTTP server and reads it through the real AppVersionCheck
 * Retrofit interface. Each check builds the response from a minimum and a latest version code,
 * parses it into AppVersion and wraps it in a VersionChecker. The body field is shared with the
 * server handler, so it must be set before each request is made. A final case with no version data
 * shows that a missing block asks for nothing.
 */
package drarorex.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

/**
 * The app-version check as AppActivity runs it: the versions come from the server's
 * app-versions endpoint, and this build (700767) must update when the server's minimum is above
 * it, is offered an update when the latest is above it, and neither when they equal it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckTest {
    private HttpServer server;
    private String body;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the OS pick a free port; check reads the real port back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler sends whatever body holds when the request arrives, with its byte length as
        // the content length.
        server.createContext("/api/v5.0/app-versions/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private VersionChecker check(long min, long latest) throws Exception {
        body = "{\"status\":\"success\",\"data\":{\"android\":{\"latest_version\":\"7.1\",\"latest_version_code\":"
                + latest + ",\"min_version_code\":" + min + ",\"message\":\"m\"}}}";
        // No converter factory is added, so checkAppVersion must return a raw body, which
        // Retrofit's built-in converters cover; execute runs the call on the test thread.
        AppVersionCheck api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build().create(AppVersionCheck.class);
        AppVersion version = new AppVersion(new JSONObject(api.checkAppVersion().execute().body().string()));
        assertEquals("7.1", version.latestVersion);
        return new VersionChecker(version);
    }

    @Test
    public void forcesOrOffersAnUpdateByTheServersVersionCodes() throws Exception {
        // Minimum 700768 is above this build's 700767, so an update is forced and, with latest
        // 700770, also available.
        VersionChecker forced = check(700768, 700770);
        assertTrue(forced.isForceUpdateRequired());
        assertTrue(forced.isUpdateAvailable());

        // Minimum 700000 is below the build and latest 700768 is above it: an update is offered
        // but not forced.
        VersionChecker offered = check(700000, 700768);
        assertFalse(offered.isForceUpdateRequired());
        assertTrue(offered.isUpdateAvailable());

        // Both codes equal 700767, so neither check fires.
        VersionChecker current = check(700767, 700767);
        assertFalse(current.isForceUpdateRequired());
        assertFalse(current.isUpdateAvailable());

        VersionChecker none = new VersionChecker(new AppVersion(new JSONObject("{\"status\":\"success\"}")));
        assertFalse(none.isForceUpdateRequired());
        assertFalse(none.isUpdateAvailable());
    }
}
