/*
 * The server's bookmark state lives in a map shared by its handlers: doc:bookmark-doubt writes to
 * it and doc:get-previous-sessions-v2 reads it on each request. Because of this, bookmarking
 * session 41 before listing is what makes the full list show it as bookmarked. The bookmarks event
 * always returns only session 42. Each SessionsList is turned into PreviousDoubt rows with
 * DoubtSessionMapper before the checks.
 */
package drarorex.doubts.library.data.doc.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import drarorex.doubts.library.data.mapper.DoubtSessionMapper;
import drarorex.doubts.library.domain.home.interactors.DoubtRequestInteractor;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.home.interactors.SocketRequestInteractor;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.home.models.PreviousDoubt;
import drarorex.doubts.library.domain.socket.models.SessionsList;

/** The previous doubts list, its bookmarks filter, and bookmarking a doubt, over the socket. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PreviousSessionsTest {

    private DoubtsHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /**
     * Every session built here has the state student_rated, the subject Physics and a first
     * message "doubt <id>"; only the id and the bookmark flag differ.
     */
    private static Map<String, Object> session(int id, boolean bookmarked) {
        Map<String, Object> session = new HashMap<>();
        session.put("id", id);
        session.put("state", "student_rated");
        session.put("is_bookmarked", bookmarked);
        session.put("subject", Collections.singletonMap("name", "Physics"));
        session.put("first_message", Collections.singletonMap("body", "doubt " + id));
        return session;
    }

    @Test
    public void allAndBookmarkedSessionsAreListedAndABookmarkIsSaved() throws Exception {
        // Session 41 starts unbookmarked and 42 bookmarked, so a true flag on 41 can only come
        // from the bookmark call.
        final Map<Integer, Boolean> bookmarks = new HashMap<>();
        bookmarks.put(41, false);
        bookmarks.put(42, true);
        host = new DoubtsHost(server -> {
            // The list is built from the map at each request, so it reflects earlier bookmark
            // calls.
            server.addEventListener("doc:get-previous-sessions-v2", Map.class, (client, data, ack) -> ack.sendAckData(null,
                    Collections.singletonMap("sessions", Arrays.asList(session(41, bookmarks.get(41)), session(42, bookmarks.get(42))))));
            server.addEventListener("doc:get-doubt-bookmarks", Map.class, (client, data, ack) -> ack.sendAckData(null,
                    Collections.singletonMap("sessions", Collections.singletonList(session(42, true)))));
            server.addEventListener("doc:bookmark-doubt", Map.class, (client, data, ack) -> {
                // The request's fields are cast to Integer and Boolean, so they must decode as
                // those types; the ack sends the request straight back.
                bookmarks.put((Integer) data.get("session_id"), (Boolean) data.get("is_bookmarked"));
                ack.sendAckData(null, data);
            });
        });
        // The same page-1 request is used for both lists.
        JSONObject page = new JSONObject().put("page", 1);

        // This must run before the lists are fetched; it changes 41 to bookmarked on the server.
        BookmarkModel saved = new FetchDocsInteractor(host.repository)
                .execute(new JSONObject().put("session_id", 41).put("is_bookmarked", true)).timeout(20, TimeUnit.SECONDS).blockingGet();
        assertEquals(41, saved.getSessionId());
        assertTrue(saved.isBookmarked());

        List<PreviousDoubt> all = toDoubts(new SocketRequestInteractor(host.repository).execute(page).timeout(20, TimeUnit.SECONDS).blockingGet());
        assertEquals(2, all.size());
        // Session 41 is first in the server's list and is now bookmarked.
        assertTrue(all.get(0).isBookmarked());
        assertEquals("doubt 41", all.get(0).getFirstMessage());
        List<PreviousDoubt> bookmarked = toDoubts(new DoubtRequestInteractor(host.repository).execute(page).timeout(20, TimeUnit.SECONDS).blockingGet());
        assertEquals(1, bookmarked.size());
        assertEquals(42, bookmarked.get(0).getSessionId());
    }

    /**
     * Maps each session in order. A fixed-size list comes back, and an empty session list gives an
     * empty list.
     */
    private static List<PreviousDoubt> toDoubts(SessionsList list) {
        DoubtSessionMapper mapper = new DoubtSessionMapper();
        PreviousDoubt[] doubts = new PreviousDoubt[list.getSessions().size()];
        for (int i = 0; i < doubts.length; i++) {
            doubts[i] = mapper.toHomeModel(list.getSessions().get(i));
        }
        return Arrays.asList(doubts);
    }
}
