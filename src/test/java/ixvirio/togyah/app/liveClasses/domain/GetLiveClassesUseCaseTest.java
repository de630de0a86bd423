/*
 * Checks that GetLiveClassesUseCase, run through the real repository and a Retrofit API over a
 * local HTTP server, tags today's classes TODAY and upcoming ones UPCOMING. It also checks that
 * the use case returns empty lists when the payload has neither array. load starts a server that
 * answers with one fixed JSON body, builds the API against that server's port and blocks for the
 * result. tearDown stops whichever server load started last.
 */
package ixvirio.togyah.app.liveClasses.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesApiServices;
import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepositoryImpl;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassDayGroup;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainPageData;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The live classes page from the server: today's and upcoming classes tagged with their section. */
@RunWith(RobolectricTestRunner.class)
public class GetLiveClassesUseCaseTest {

    /**
     * Holds only the latest server; each call to load overwrites it.
     */
    private HttpServer server;

    private LiveClassMainPageData load(String json) throws Exception {
        // Port 0 lets the system choose a free port, which the base URL then reads back.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Any request under this path prefix gets the same body, whatever its query.
        server.createContext("/api/v5.2/live-classes/", exchange -> {
            byte[] reply = json.getBytes(StandardCharsets.UTF_8);
            // Sending the exact byte length sets Content-Length, and closing the body stream ends
            // the exchange.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        LiveClassesApiServices api = new Retrofit.Builder()
                .baseUrl("http://localhost:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(LiveClassesApiServices.class);
        // blockingGet waits for the use case to emit and rethrows any error, which fails the test.
        return new GetLiveClassesUseCase(new LiveClassesRepositoryImpl(api)).execute().blockingGet();
    }

    @After
    public void tearDown() {
        // Null when load never reached create, so there is nothing to stop.
        if (server != null) server.stop(0);
    }

    @Test
    public void classesAreTaggedTodayOrUpcomingAndMissingSectionsAreEmpty() throws Exception {
        LiveClassMainPageData data = load("{\"status_code\":200,\"data\":{"
                + "\"todays_live_classes\":[{\"id\":1,\"title\":\"Optics\"},{\"id\":2,\"title\":\"Cells\"}],"
                + "\"upcoming_live_classes\":[{\"id\":3,\"title\":\"Atoms\"}]}}");
        assertEquals(2, data.getTodaysLiveClasses().size());
        assertEquals(LiveClassDayGroup.TODAY, data.getTodaysLiveClasses().get(0).getSectionType());
        assertEquals(LiveClassDayGroup.TODAY, data.getTodaysLiveClasses().get(1).getSectionType());
        assertEquals(LiveClassDayGroup.UPCOMING, data.getUpcomingLiveClasses().get(0).getSectionType());
        assertEquals("today", data.getTodaysLiveClasses().get(0).getSectionType().getSectionName());
        // Stops the first server before the second load overwrites the field, because tearDown
        // only reaches the last one.
        server.stop(0);

        // This payload has no class arrays at all, and the use case must still give empty lists
        // rather than null.
        LiveClassMainPageData empty = load("{\"status_code\":200,\"data\":{\"main_title\":\"Live\"}}");
        assertTrue(empty.getTodaysLiveClasses().isEmpty());
        assertTrue(empty.getUpcomingLiveClasses().isEmpty());
    }
}
