/*
 * Checks that the story repository builds the right request for a goal's story and for a shared
 * story, and turns reaction replies into a success or failure code. setUp starts a local HTTP
 * server that logs each request as method, decoded URI and body, and answers from a queue of
 * status and body pairs that each test fills in the order of its calls. The repository is built on
 * a Retrofit client pointed at that server through ServerConfig.
 */
package ixvirio.togyah.app.v3.data.story.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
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
import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;
import ixvirio.togyah.app.v3.domain.story2.GetStoryRequest;
import ixvirio.togyah.app.v3.domain.story2.ReactionResultCode;
import ixvirio.togyah.app.v3.domain.story2.ReactionType;
import ixvirio.togyah.app.v3.domain.story2.StoryReaction;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A story loaded by id, for a goal or shared (encrypted id), and a reaction sent on a card with its outcome. */
@RunWith(RobolectricTestRunner.class)
public class StoryRepositoryImplTest {

    /**
     * Each entry is the method, the decoded URI with its query string, and the body, separated by
     * spaces.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Status and body pairs, taken from the front one per request, so their order must match the
     * order of calls.
     */
    private final List<Object[]> replies = new ArrayList<>();
    private HttpServer server;
    private StoryRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            requests.add(exchange.getRequestMethod() + " " + URLDecoder.decode(exchange.getRequestURI().toString(), "UTF-8")
                    + " " + body.toString("UTF-8"));
            // An empty queue makes remove throw, so a request the test did not expect fails the
            // exchange.
            Object[] reply = replies.remove(0);
            byte[] bytes = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            // The HTTP status comes from the queued pair, which lets a test send a 500 as well as
            // a 200.
            exchange.sendResponseHeaders((Integer) reply[0], bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        ServerConfig.setBaseUrl(context, "http://localhost:" + server.getAddress().getPort() + "/");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerConfig.getBaseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        repository = new StoryRepositoryImpl(retrofit.create(StoryBoardApiService.class));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void storiesAreLoadedForAGoalOrAsASharedStory() {
        replies.add(new Object[]{200, "{\"status_code\":200,\"data\":{\"story\":{\"id\":12,\"title\":\"Race\"}}}"});
        replies.add(new Object[]{200, "{\"status_code\":200,\"data\":{\"story\":{\"id\":13,\"title\":\"Shared\"}}}"});

        // Not shared: the first argument is used as the story id in the path and the goal id "7"
        // as a query parameter.
        String goalStory = repository.loadStoryList(new GetStoryRequest("12", "Motion", false, "7")).blockingGet().getStory().getTitle();
        // Shared: the same field is sent as feature_component_id with feature=stories, and no goal
        // id is added.
        String shared = repository.loadStoryList(new GetStoryRequest("x9Q", "Motion", true, "7")).blockingGet().getStory().getTitle();

        assertEquals("Race", goalStory);
        assertEquals("Shared", shared);
        // The trailing space stands for the empty body of a GET.
        assertEquals("GET /api/v5.2/story/12/?goal_id=7 ", requests.get(0));
        assertEquals("GET /api/v5.1/shared-feature/?feature_component_id=x9Q&feature=stories ", requests.get(1));
    }

    @Test
    public void aReactionSucceedsOnlyOnStatus200() {
        // The replies are an HTTP 200 with status_code 200, an HTTP 200 with status_code 201, then
        // an HTTP 500.
        replies.add(new Object[]{200, "{\"status_code\":200}"});
        replies.add(new Object[]{200, "{\"status_code\":201}"});
        replies.add(new Object[]{500, "{}"});
        StoryReaction love = new StoryReaction("c9", "12", ReactionType.LOVED_IT);

        assertEquals(ReactionResultCode.SUCCESS, repository.loadStoryDetail(love).blockingGet());
        // A status_code of 201 counts as failure, so only 200 in the body succeeds.
        assertEquals(ReactionResultCode.FAILURE, repository.loadStoryDetail(love).blockingGet());
        // An HTTP 500 also yields FAILURE rather than an error, since blockingGet returns a value
        // here.
        assertEquals(ReactionResultCode.FAILURE, repository.loadStoryDetail(love).blockingGet());
        // The first argument "c9" goes into the path, and LOVED_IT is sent as the form field
        // reaction=love.
        assertEquals("POST /api/v1.0/story/c9/reaction/ reaction=love", requests.get(0));
    }
}
