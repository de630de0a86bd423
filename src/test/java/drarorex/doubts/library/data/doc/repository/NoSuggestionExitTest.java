/*
 * Two waiting messages are stored, one for session 7 and one for session 8, and the view model is
 * told to exit session 7 with a reason. The server captures the exit payload in a queue and acks
 * with session 7. The test pumps the main looper until the view model's exit status is set, then
 * checks that only session 7's stored messages were removed. Room calls run on a separate executor
 * because the Robolectric test thread is the main thread.
 */
package drarorex.doubts.library.data.doc.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtSessionViewModel;
import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.interactors.LiveMessageListSaveUseCase;
import drarorex.doubts.library.domain.interactors.MessagesByIdUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.MarkDoubtReadUseCase;
import drarorex.library.navigation.SchedulerProvider;

/** Leaving a doubt that got no suggestions: the server closes it and its local chat is dropped. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NoSuggestionExitTest {

    /**
     * A single background thread for database work, kept off the main thread that the test runs
     * on.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private DoubtsHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
        io.shutdown();
    }

    /**
     * Builds a stored message in the "waiting" state for the given session, with a body "body
     * <id>". The other arguments are the same for every message.
     */
    private static LiveMessage waiting(String uuid, long id, int sessionId) {
        return new LiveMessage(uuid, id, "", null, "text", "body " + id, 7, "2026/12/16 10:00:00", "student",
                sessionId, null, "waiting", null, null, null, null, null, null, null, null);
    }

    @Test
    public void exitWithReasonClosesTheSessionAndDropsItsMessages() throws Exception {
        // Capacity 1 because only one exit is expected; a second add would throw inside the
        // handler.
        final BlockingQueue<Map> exits = new ArrayBlockingQueue<>(1);
        host = new DoubtsHost(server -> server.addEventListener("doc:exit-session", Map.class, (client, data, ack) -> {
            exits.add(data);
            ack.sendAckData(null, Collections.singletonMap("session", Collections.singletonMap("id", 7)));
        }));
        // get() blocks until both rows are saved and rethrows any failure from the background
        // thread.
        io.submit(() -> new LiveMessageListSaveUseCase(host.repository)
                .execute(Arrays.asList(waiting("a", 1, 7), waiting("b", 2, 8))).blockingAwait()).get();

        AskDoubtSessionViewModel viewModel = new AskDoubtSessionViewModel(new SchedulerProvider(),
                new FetchRecentDoubtsUseCase(host.repository), new MarkDoubtReadUseCase(host.repository));
        viewModel.setSessionInfo("http://localhost/q.jpg", "", 7);
        viewModel.exitSession("Ask a different question");

        // poll returns null after 20 seconds without an exit event, and the next line would then
        // fail on null.
        Map sent = exits.poll(20, TimeUnit.SECONDS);
        assertEquals("Ask a different question", sent.get("exit_reason"));
        // Read through Number because the decoded session id may be any numeric type.
        assertEquals(7, ((Number) sent.get("session_id")).intValue());
        // Up to 200 rounds of 50 ms, about 10 seconds; each round idles the main looper so values
        // posted to the exit status are delivered.
        for (int i = 0; i < 200 && viewModel.getExitStatus().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, viewModel.getExitStatus().getValue());
        MessagesByIdUseCase waitingOf = new MessagesByIdUseCase(host.repository);
        // Session 7's messages are gone after the exit, while session 8's single message stays.
        assertTrue(io.submit(() -> waitingOf.fetchMessagesById(7).blockingGet()).get().isEmpty());
        assertEquals(1, io.submit(() -> waitingOf.fetchMessagesById(8).blockingGet()).get().size());
    }
}
