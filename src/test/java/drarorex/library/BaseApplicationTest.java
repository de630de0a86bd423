/*
 * One HTTP server for the whole class is started in @BeforeClass, before Robolectric creates the
 * application for the test. Its URL goes into a system property that the test application starts
 * the SDK against. Each request body to the experience path is added to a queue, and the test
 * waits for the first one and checks the app id in its device details.
 */
package drarorex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The application's start runs the in-app SDK with the app's id: its experience sync reaches the
 * SDK server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class BaseApplicationTest {
    /**
     * Static and thread-safe: the server's handler thread adds request bodies and the test thread
     * polls them.
     */
    private static final LinkedBlockingQueue<String> sdkStarts = new LinkedBlockingQueue<>();
    private static HttpServer server;

    @BeforeClass
    public static void serveSdk() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dashboard/experience/v1/getdata", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Copies the whole request body into memory before it is decoded as UTF-8.
            exchange.getRequestBody().transferTo(body);
            sdkStarts.add(body.toString("UTF-8"));
            byte[] answer = "{\"is_error\":false}".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Set here so the application created for the test sees it at start.
        System.setProperty("evdezo.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stop() {
        // Cleared so the property does not carry over into other test classes in the same JVM.
        System.clearProperty("evdezo.server.url");
        server.stop(0);
    }

    @Test
    public void startsTheSdkWithTheAppsId() throws Exception {
        // Waits up to 30 seconds for the first sync; null means none arrived, and assertNotNull
        // reports that.
        String sync = sdkStarts.poll(30, TimeUnit.SECONDS);
        assertNotNull(sync);
        assertEquals("ixvirio.togyah.app", new JSONObject(sync).getJSONObject("device_details").getString("app_id"));
    }
}
