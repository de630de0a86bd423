/*
 * Runs the screen-tracker upload worker synchronously against a local server. The server counts
 * events per upload and simulates an expired token. Rows are inserted through the application's
 * DAO, and doWork is called directly on the test thread. Every request's Authorization header and
 * event count are logged in uploads, in order, for the assertions. The token endpoint issues new
 * tokens only for refresh token r1, so one test gets a successful refresh and another a refused
 * one. Each test resets ApiClient after pointing ServerConfig at the server, and again in
 * teardown.
 */
package drarorex.library.screentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import config.ServerConfig;
import drarorex.library.TestBaseApplication;
import drarorex.library.data.db.entities.ScreenState;
import drarorex.library.data.db.entities.ScreenTrackerEntity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * The periodic upload of recorded screen events: the rows go up in pages of 100 and each uploaded
 * page is deleted; an expired access token is refreshed once and the page sent again with the new
 * one; a refused refresh ends the session and leaves the rows for the next run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class ScreenTrackerUploadTest {
    private HttpServer server;
    /**
     * Synchronised because the server's handler threads append while the test thread later reads.
     */
    private final List<String> uploads = Collections.synchronizedList(new ArrayList<>());
    private TestBaseApplication app;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A token of "OAuth old" counts as expired and gets a 401, logged with "-". Any other
        // token gets a 200 and is logged with the number of events in the body.
        server.createContext("/api/v1.0/users/session-tracking/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            boolean expired = "OAuth old".equals(auth);
            // Counts occurrences of the "tracker_id" key: a body with 100 events splits into 101
            // pieces, giving 100. The -1 limit keeps trailing empty pieces, so a key at the very
            // end still counts.
            uploads.add(auth + " " + (expired ? "-" : String.valueOf(body.toString("UTF-8").split("\"tracker_id\"", -1).length - 1)));
            byte[] answer = "{}".getBytes();
            exchange.sendResponseHeaders(expired ? 401 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        // Returns fresh tokens (access new, refresh r2) only when the form body carries
        // refresh_token=r1. Any other refresh token gets an empty JSON object, still with status
        // 200.
        server.createContext("/oauth/access_token/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            byte[] answer = (body.toString("UTF-8").contains("refresh_token=r1")
                    ? "{\"access_token\":\"new\",\"refresh_token\":\"r2\",\"expires_in\":3600}" : "{}").getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        app = (TestBaseApplication) RuntimeEnvironment.getApplication();
        ServerConfig.setBaseUrl(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ApiClient.reset();
    }

    @After
    public void stop() {
        server.stop(0);
        ApiClient.reset();
    }

    private void record(int rows) {
        for (int i = 0; i < rows; i++) {
            // Each row gets distinct tracker and timestamp values (t0/0, t1/1, …), all for user u1
            // on the home screen.
            app.screenTrackerDao.insert(new ScreenTrackerEntity(0, "u1", "t" + i, "home", ScreenState.ENTRY, i));
        }
    }

    private void runUpload() {
        // Runnable::run as the task executor keeps any worker-internal scheduling on the calling
        // thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        // doWork is called directly, so every upload finishes before runUpload returns.
        new ScreenTrackerDataUploadWorker(app, params, app.prefsHelper, app.screenTrackerDao).doWork();
    }

    @Test
    public void uploadsTheRecordedEventsInPagesAndDeletesThem() {
        PreferenceDataHelper.getInstance(app).setAccessToken("t");
        record(250);
        runUpload();
        // 250 rows in pages of 100 give two full pages and a remainder of 50.
        assertEquals(List.of("OAuth t 100", "OAuth t 100", "OAuth t 50"), uploads);
        // An empty recent-rows query shows that each uploaded page was deleted.
        assertEquals(0, app.screenTrackerDao.observeRecent(100).blockingGet().size());
    }

    @Test
    public void refreshesAnExpiredTokenAndSendsThePageAgain() {
        PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(app);
        prefs.setAccessToken("old");
        prefs.setRefreshToken("r1");
        record(3);
        runUpload();
        // The first attempt is refused as expired; after the refresh, the same three rows are sent
        // again with the new token.
        assertEquals(List.of("OAuth old -", "OAuth new 3"), uploads);
        assertEquals("new", prefs.getAccessToken());
        assertEquals("r2", prefs.getRefreshToken());
    }

    @Test
    public void aRefusedRefreshLogsOutAndKeepsTheRows() {
        PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(app);
        prefs.setAccessToken("old");
        prefs.setRefreshToken("revoked");
        record(3);
        runUpload();
        // No retry follows the refused refresh, and all three rows stay in the table.
        assertEquals(List.of("OAuth old -"), uploads);
        assertTrue(app.getLoggedOut());
        assertEquals(3, app.screenTrackerDao.observeRecent(100).blockingGet().size());
    }
}
