/*
 * Checks that the remote repository turns the learn endpoints' JSON into the chapter, goal, video
 * and story models the screens use. setUp starts a local HTTP server on a free port, points
 * ServerConfig at it and builds a Retrofit client from that same config, so requests go to the
 * base URL the app itself reads. Each test fills the path-to-body map before calling the
 * repository, blocks on the Rx result and asserts on the mapped fields. The server is stopped
 * after every test.
 */
package ixvirio.togyah.app.v3.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ServerConfig;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AssetReader;
import ixvirio.togyah.app.v3.data.mapping.DataSource;
import ixvirio.togyah.app.v3.data.services.APIServices;
import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.chapterdata.ChapterDetailsResModel;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;
import ixvirio.togyah.app.v3.domain.goal.model.GoalDetailsModels;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.questionBank.mapper.QuestionBankMapper;
import ixvirio.togyah.app.v3.domain.story2.ChapterStoriesResponse;
import ixvirio.togyah.app.v3.domain.usecase.FetchStatsUseCase;
import ixvirio.togyah.app.v3.domain.video.models.VideoDetails2;
import ixvirio.togyah.app.v3.domain.video.models.VideoItem;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A chapter's goals and stats, a goal's videos and stories, and a chapter's videos and stories, from the server to the screens' models. */
@RunWith(RobolectricTestRunner.class)
public class LearnDataRepositoryTest {

    /**
     * Reply bodies keyed by request path, without query string; a test must put its entries before
     * the call that requests them.
     */
    private final Map<String, String> replies = new HashMap<>();
    private HttpServer server;
    private RemoteDataRepository repository;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so parallel runs do not collide; the real port
        // is read back from getAddress.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String json = replies.get(exchange.getRequestURI().getPath());
            // An unknown path still gets HTTP 200, but with a body whose status_code is 404, so a
            // wrong path shows up as a mapping failure rather than a transport error.
            byte[] reply = (json != null ? json : "{\"status_code\":404,\"message\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as Content-Length; the body is complete once the
            // stream below is closed.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // The trailing slash is required by Retrofit's baseUrl, and the endpoint paths are
        // resolved against it.
        ServerConfig.setBaseUrl(context, "http://localhost:" + server.getAddress().getPort() + "/");
        // The Gson converter parses the replies and the RxJava2 adapter lets service methods
        // return the Single values the tests block on.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerConfig.getBaseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        // Real collaborators are used throughout, so the test covers the mapping as well as the
        // HTTP call.
        repository = new RemoteDataRepository(retrofit.create(APIServices.class), new DataSource(), new QuestionBankMapper(),
                new AssetReader(context), new PreferenceDataHelper(context), new Gson());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void chapterStatsPutTheLastViewedGoalFirstAndSortTheRevision() {
        // The revise entries arrive with sequence_no 2 before 1, so the assertions below can show
        // they are reordered.
        replies.put("/api/v5.1/learn/physics/motion/", "{\"status_code\":200,\"data\":{"
                + "\"last_viewed_goal\":{\"id\":5,\"name\":\"Speed\",\"progress\":42.9,\"sequence_no\":2},"
                + "\"goals\":[{\"id\":6,\"name\":\"Force\",\"sequence_no\":1,\"is_locked\":true}],"
                + "\"revise\":[{\"tab\":\"videos\",\"display_name\":\"Videos\",\"count\":3,\"sequence_no\":2},"
                + "{\"tab\":\"stories\",\"display_name\":\"Stories\",\"count\":1,\"sequence_no\":1}],"
                + "\"user_stats\":{\"goals_completed\":4},\"chapter\":{\"level\":3,\"progress\":60}}}");

        // The Chapter has no goal id (null), which is enough for the chapter stats path built from
        // the subject and chapter.
        ChapterDetailsResModel stats = new FetchStatsUseCase(repository).fetchStats(new Chapter("physics", "motion", null)).blockingGet();

        List<GoalItem> goals = stats.getGoals();
        // The last viewed goal is placed ahead of the goals list.
        assertEquals("Speed", goals.get(0).getGoalName());
        assertEquals(GoalItem.GoalType.LAST_VIEWED, goals.get(0).getGoalType());
        // Progress 42.9 is expected as 42, so the fraction is dropped rather than rounded up.
        assertEquals(42, goals.get(0).getGoalProgress());
        // Entries from the goals list are tagged ALL and keep their is_locked flag.
        assertEquals(GoalItem.GoalType.ALL, goals.get(1).getGoalType());
        assertTrue(goals.get(1).isLocked());
        // Sorted by sequence_no ascending: stories (1) comes before videos (2).
        assertEquals("stories", stats.getReviseItems().get(0).getFeatureKey());
        assertEquals("videos", stats.getReviseItems().get(1).getFeatureKey());
        assertEquals(Integer.valueOf(4), stats.getGoalsCompleted());
        // The expected total, 3, is not the number of goal entries in the reply, which is two.
        assertEquals(Integer.valueOf(3), stats.getTotalGoals());
        // The chapter progress 60 comes back as a float; a delta of 0 requires an exact match.
        assertEquals(60f, stats.getPercentageCompleted(), 0f);
    }

    @Test
    public void goalDetailsCarryTheGoalTitleToItsVideosAndNeedAGoalId() {
        replies.put("/api/v5.1/learn/physics/motion/goals/7/", "{\"status_code\":200,\"data\":{\"id\":7,\"name\":\"Speed\","
                + "\"description\":\"How fast\",\"videos\":[{\"id\":11,\"title\":\"Intro\",\"thumbnails\":{\"640\":\"t.png\"}}],"
                + "\"stories\":[{\"id\":21,\"title\":\"Race\",\"sequence_no\":1}]}}");

        // Goal id 7 selects the goals/7/ path registered above.
        GoalDetailsModels goal = repository.getGoalDetails(new Chapter("physics", "motion", 7)).blockingGet();

        // The goal's own title is expected empty even though the reply has a name; that name
        // instead becomes each video's playlist name.
        assertEquals("", goal.getGoalTitle());
        assertEquals("How fast", goal.getGoalDescription());
        assertEquals("Speed", goal.getVideos().get(0).getPlayListName());
        // A video without is_downloadable gets CANNOT_DOWNLOAD; compare the CAN_DOWNLOAD case in
        // the next test.
        assertEquals(DownloadStatus.CANNOT_DOWNLOAD, goal.getVideos().get(0).getOfflineAvailabilityStatus());
        assertEquals("Race", goal.getStoryItems().get(0).getStoryName());
        // test() collects the failure without throwing, so its message can be checked directly.
        assertEquals("goal id should not be null",
                repository.getGoalDetails(new Chapter("physics", "motion", null)).test().errors().get(0).getMessage());
    }

    @Test
    public void chapterVideosAndStoriesAreListedByPlaylistAndFlat() {
        // One playlist with two videos; only the first is marked downloadable, and each has a
        // thumbnail under key "640".
        replies.put("/api/v5.1/learn/physics/motion/videos/", "{\"status_code\":200,\"data\":{\"playlists\":[{\"id\":3,\"name\":\"Basics\","
                + "\"videos\":[{\"id\":11,\"title\":\"Intro\",\"is_downloadable\":true,\"thumbnails\":{\"640\":\"first.png\"}},"
                + "{\"id\":12,\"title\":\"Units\",\"thumbnails\":{\"640\":\"second.png\"}}]}]}}");
        // The second story playlist has no stories key at all, to show how an empty playlist is
        // mapped.
        replies.put("/api/v5.1/learn/physics/motion/stories/", "{\"status_code\":200,\"data\":{\"playlists\":["
                + "{\"id\":4,\"name\":\"Tales\",\"stories\":[{\"id\":21,\"title\":\"Race\"}]},{\"id\":5,\"name\":\"Empty\"}]}}");

        VideoDetails2 videos = repository.getReviseVideos(new Chapter("physics", "motion", null)).blockingGet();
        ChapterStoriesResponse stories = repository.getReviseStories(new Chapter("physics", "motion", null)).blockingGet();

        // The playlist-level image is expected to come from the first video's "640" thumbnail.
        assertEquals("first.png", videos.getPlayListVideos().get(0).getVideoImage());
        List<VideoItem> all = videos.getAllVideos();
        // getAllVideos flattens every playlist into one list, here two videos.
        assertEquals(2, all.size());
        // Each flattened video carries the name of the playlist it came from.
        assertEquals("Basics", all.get(1).getPlayListName());
        assertEquals(DownloadStatus.CAN_DOWNLOAD, all.get(0).getOfflineAvailabilityStatus());
        // getStories has one entry per playlist, the empty one included, while getStoryItems has
        // one per story, tagged with its playlist's title.
        assertEquals(2, stories.getStories().size());
        assertEquals(1, stories.getStoryItems().size());
        assertEquals("Tales", stories.getStoryItems().get(0).getPlayListTitle());
    }
}
