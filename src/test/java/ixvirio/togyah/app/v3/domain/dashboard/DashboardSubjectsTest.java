/*
 * Runs the dashboard use cases over Retrofit, with Gson and RxJava 2 adapters, against a local JDK
 * HTTP server, and checks what they emit. The server answers each request with the next queued
 * body and records the path and course header it saw, so each test queues one body per call, in
 * call order. The subjects test covers a full reply, a 200 reply without data and a non-200
 * status; the NPS test covers a reply with a config and one without.
 */
package ixvirio.togyah.app.v3.domain.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ServerConfig;
import drarorex.library.data.preferences.PreferenceDataHelper;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.v3.data.dashboard.repo.DashboardApiService;
import ixvirio.togyah.app.v3.data.dashboard.repo.DashboardRepositoryImpl;
import ixvirio.togyah.app.v3.domain.home.model.HomeScreenLandingInfo;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The dashboard's subjects and NPS prompt, fetched from the server and mapped, with the failures the screen is told of. */
@RunWith(RobolectricTestRunner.class)
public class DashboardSubjectsTest {

    /**
     * Bodies are served first in, first out: each request removes the first one.
     */
    private final List<String> replies = new ArrayList<>();
    /**
     * Each entry is the path, a space and the INCLUDE-HEADER-COURSE value, or "null" when the
     * request lacked that header.
     */
    private final List<String> headers = new ArrayList<>();
    private HttpServer server;
    private DashboardRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            headers.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("INCLUDE-HEADER-COURSE"));
            byte[] reply = replies.remove(0).getBytes(StandardCharsets.UTF_8);
            // The length passed is the byte count of the UTF-8 body, which a fixed-length response
            // needs.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        ServerConfig.setBaseUrl(context, "http://localhost:" + server.getAddress().getPort() + "/");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerConfig.getBaseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        repository = new DashboardRepositoryImpl(retrofit.create(DashboardApiService.class), new PreferenceDataHelper(context),
                GameChatRules.getInstance(context));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void subjectsComeWithTheirSettingsAndOnlyStatus200Passes() {
        // Three bodies for three calls: a full reply, then a 200 reply without data, then status
        // 201.
        replies.add("{\"status_code\":200,\"data\":{\"subjects\":[{\"name\":\"Physics\",\"slug\":\"physics\"},{\"name\":\"Maths\"}],"
                + "\"search_enabled\":true,\"show_school_reminder\":true,\"top_schools\":[{\"name\":\"DPS\"}],\"school_reminder_duration\":3,"
                + "\"offline_video_expiry_duration\":30}}");
        replies.add("{\"status_code\":200}");
        replies.add("{\"status_code\":201,\"data\":{\"subjects\":[]}}");
        GetSubjectResponse useCase = new GetSubjectResponse(repository);

        HomeScreenLandingInfo subjects = useCase.execute().blockingGet();
        HomeScreenLandingInfo empty = useCase.execute().blockingGet();

        // The subjects call goes to /api/v5.0/subjects/ with the course header set to "true".
        assertEquals("/api/v5.0/subjects/ true", headers.get(0));
        assertEquals(2, subjects.getSubjects().size());
        assertEquals("physics", subjects.getSubjects().get(0).getSlug());
        assertTrue(subjects.getSearchConfig().a());
        assertEquals("DPS", subjects.getSchoolReminderConfig().getTopSchools().get(0).getSchoolName());
        assertEquals(3, subjects.getSchoolReminderConfig().getSchoolReminderDuration());
        assertEquals(Integer.valueOf(30), subjects.getOfflineVideoExpiryDuration());
        // A 200 reply without data still maps, to no subjects, no school reminder and no video
        // expiry.
        assertTrue(empty.getSubjects().isEmpty());
        assertFalse(empty.getSchoolReminderConfig().isShowSchoolReminder());
        assertNull(empty.getOfflineVideoExpiryDuration());
        // Status 201 fails with "api failure"; the call adapter from create() runs the call on the
        // subscribing thread, so test() already holds the error without waiting.
        assertEquals("api failure", useCase.execute().test().errors().get(0).getMessage());
    }

    @Test
    public void npsPromptNeedsAConfig() {
        replies.add("{\"config\":{\"show_nps\":true,\"nps_link\":\"https://nps.example/form\"}}");
        // The second body has no config, and that call fails with "network error".
        replies.add("{}");
        GetNpsTrigger useCase = new GetNpsTrigger(repository);

        assertEquals("https://nps.example/form", useCase.execute().blockingGet().getNpsLink());
        assertEquals("network error", useCase.execute().test().errors().get(0).getMessage());
    }
}
