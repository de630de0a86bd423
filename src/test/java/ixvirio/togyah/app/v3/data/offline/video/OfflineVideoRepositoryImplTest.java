/*
 * Checks the offline video repository against an in-memory Room database and a local HTTP server.
 * Downloaded videos are inserted for one user with different states and expiries, then read back
 * by id, as completed and as pending. Watch-session events are saved, read for their session,
 * uploaded in one form request and deleted once their ids are reported as sent. Every repository
 * call runs on a single worker thread through onWorker, and tearDown closes the database, stops
 * the server and shuts the worker down.
 */
package ixvirio.togyah.app.v3.data.offline.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ServerConfig;
import drarorex.library.data.preferences.PreferenceDataHelper;
import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;
import ixvirio.togyah.app.v3.data.offline.video.api.OfflineVideoApiModule;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;
import ixvirio.togyah.app.v3.data.offline.video.local.di.OfflineVideoDaoModule;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;
import ixvirio.togyah.app.v3.offline.download.DownloadStorage;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Downloaded videos kept per user with their state and expiry; watch sessions recorded, uploaded and cleared. */
@RunWith(RobolectricTestRunner.class)
public class OfflineVideoRepositoryImplTest {

    /**
     * One background thread for all repository calls; Room refuses queries on the main thread
     * unless told otherwise, and one thread keeps the steps in order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Each entry is the request path, a space, then the URL-decoded form body, so assertions can
     * search for plain text.
     */
    private final List<String> requests = new ArrayList<>();
    private DrarorexDatabase database;
    private HttpServer server;

    @After
    public void tearDown() {
        // Both are created inside the test, so they are null if it failed before reaching that
        // point.
        if (database != null) {
            database.close();
        }
        if (server != null) {
            server.stop(0);
        }
        io.shutdown();
    }

    /**
     * Submits the work and blocks until it ends; an exception thrown by the work comes back
     * wrapped in an ExecutionException, which fails the test.
     */
    private <T> T onWorker(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    /**
     * Builds a video for user u1 in which only the id, status and expiry vary; the id is also
     * reused in its URLs and title.
     */
    private static OfflineVideo video(String id, DownloadStatus status, Long expiry) {
        return new OfflineVideo(id, "u1", "http://cdn/" + id, "/videos/" + id, "c1", "p1", "Motion", "s1", "Physics", status,
                VideoFormat.m3u8, "http://cdn/" + id + ".jpg", 100f, null, null, expiry, null, "1", "english", null, "Video " + id,
                2048f, 600, "480p", "Basics", "cloudfront", "jee", 0, EncryptionMethod.NONE, null);
    }

    /**
     * Builds an event for session s9 and video v1, with a duration of end minus start, e.g. 30 to
     * 45 gives 15.
     */
    private static OfflineVideoSession event(String type, long start, long end) {
        return new OfflineVideoSession("s9", "u1", "v1", type, "p1", "c1", start, end, 0, (int) (end - start), 0, "offline", "1",
                "cloudfront", "2026-12-16 10:00:00", "offline");
    }

    @Test
    public void videosKeepTheirStateAndExpiryAndSessionsAreUploadedThenCleared() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read reports no more bytes, so the whole form body is captured before it
            // is decoded.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // URL-decoding turns the encoded form fields back into text, so the JSON quotes in
            // event data can be matched below.
            requests.add(exchange.getRequestURI().getPath() + " " + URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            byte[] reply = "{\"status_code\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ServerConfig.setBaseUrl(app, "http://localhost:" + server.getAddress().getPort() + "/");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerConfig.getBaseUrl(app))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        // An in-memory database starts empty for each run and is dropped when closed.
        database = Room.inMemoryDatabaseBuilder(app, DrarorexDatabase.class).build();
        PreferenceDataHelper preferences = new PreferenceDataHelper(app);
        // The inserted videos belong to u1, so the stored user id must match for the per-user
        // reads to find them.
        preferences.setUserId("u1");
        OfflineVideoDaoModule daos = new OfflineVideoDaoModule();
        final OfflineVideoRepositoryImpl repository = new OfflineVideoRepositoryImpl(daos.a(database), daos.b(database),
                new OfflineVideoApiModule().provideOfflineVideoApiService(retrofit), preferences, new DownloadStorage(app));

        onWorker(() -> {
            // v1 is completed with no expiry, v2 completed with expiry 1000, and v3 still queued.
            repository.insertVideo(video("v1", DownloadStatus.COMPLETED, null)).blockingAwait();
            repository.insertVideo(video("v2", DownloadStatus.COMPLETED, 1000L)).blockingAwait();
            repository.insertVideo(video("v3", DownloadStatus.QUEUED, null)).blockingAwait();
            return null;
        });
        assertEquals(DownloadStatus.QUEUED, onWorker(() -> repository.getVideoById("v3").blockingGet()).getDownloadStatus());
        // Only v1 is expected: v3 is queued, and v2 is left out although completed, since it has
        // an expiry.
        List<OfflineVideo> completed = onWorker(() -> repository.getCompletedVideos().blockingGet());
        assertEquals(1, completed.size());
        assertEquals("v1", completed.get(0).getVideoId());
        // The pending list is expected to hold only v2, the completed video with an expiry set.
        List<OfflineVideo> expired = onWorker(() -> repository.getPendingVideos().blockingGet());
        assertEquals(1, expired.size());
        assertEquals("v2", expired.get(0).getVideoId());

        // a watch session: events recorded, uploaded in one request, then cleared up to the last one sent
        List<OfflineVideoSession> events = onWorker(() -> {
            // test() subscribes to each save without waiting; the read that follows on the same
            // thread still finds both events.
            repository.saveVideo(event("play", 0, 30)).test();
            repository.saveVideo(event("pause", 30, 45)).test();
            return repository.getVideosForCourse("s9").blockingGet();
        });
        assertEquals(2, events.size());
        // blockingGet waits for the upload reply, so the request list is filled before the next
        // assertion.
        onWorker(() -> repository.validateVideos(events).blockingGet());
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("/api/v5.0/offline-video/record-offline-session/ "));
        assertTrue(request, request.contains("local_session_id=s9"));
        // Event data travels as JSON inside a form field, so its quoted keys appear in the decoded
        // body.
        assertTrue(request, request.contains("\"event_type\":\"pause\""));
        HashMap<String, String> sent = new HashMap<>();
        sent.put("session_id", "s9");
        // The id of the second and last event is reported as sent, which is expected to remove
        // both events of the session.
        sent.put("event_id", String.valueOf(events.get(1).getEventId()));
        assertEquals(0, onWorker(() -> {
            repository.saveVideoMetadata(sent).test();
            return repository.getVideosForCourse("s9").blockingGet();
        }).size());
    }
}
