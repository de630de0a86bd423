/*
 * Runs the domain use cases against a DoubtsHost's repository. Four messages are saved, one has
 * its status changed by uuid, and the stored messages are then read back by session id and by
 * status. Every use-case call goes through onWorker, and each blocks until its Completable or
 * Single finishes. The host is built with a no-op lambda and closed in tearDown along with the
 * executor.
 */
package drarorex.doubts.library.data.doc.repository;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.interactors.CountUseCase;
import drarorex.doubts.library.domain.interactors.DocSubmitUseCase;
import drarorex.doubts.library.domain.interactors.IdListUseCase;
import drarorex.doubts.library.domain.interactors.LiveMessageListSaveUseCase;
import drarorex.doubts.library.domain.interactors.MessagesByIdUseCase;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageModel;
import drarorex.doubts.library.domain.messagestatus.UUIDMessage;

/** Chat messages kept in the doubts chat database and read back by their delivery status. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ChatMessagesStoreTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private DoubtsHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
        io.shutdown();
    }

    /** Room refuses the main thread, as in the app; the use cases run on a worker. */
    private <T> T onWorker(Callable<T> work) throws Exception {
        // get() blocks the test thread until the work is done and rethrows any failure wrapped in
        // an ExecutionException.
        return io.submit(work).get();
    }

    /**
     * Only uuid, id, session id and status vary; the body is derived from the id so rows stay
     * distinguishable.
     */
    private static LiveMessage message(String uuid, long id, int sessionId, String status) {
        return new LiveMessage(uuid, id, "", null, "text", "body " + id, 7, "2026/12/16 10:00:00", "student",
                sessionId, null, status, null, null, null, null, null, null, null, null);
    }

    @Test
    public void storedMessagesComeBackByStatusAndFollowStatusChanges() throws Exception {
        // The lambda ignores the server it is given.
        host = new DoubtsHost(server -> { });
        final List<LiveMessage> messages = Arrays.asList(message("a", 12, 5, "waiting"),
                message("b", 10, 5, "waiting"), message("c", 11, 5, "sent"), message("d", 13, 6, "waiting"));

        onWorker(() -> {
            // blockingAwait makes the save finish before the status update below runs against
            // those rows.
            new LiveMessageListSaveUseCase(host.repository).execute(messages).blockingAwait();
            // This moves "b" (id 10) from waiting to sent, leaving "a" as the only waiting message
            // in session 5, since "d" is in session 6.
            new DocSubmitUseCase(host.repository).execute(new UUIDMessage("b", "sent")).blockingAwait();
            return null;
        });

        List<LiveMessage> waiting = onWorker(() -> new MessagesByIdUseCase(host.repository).fetchMessagesById(5).blockingGet());
        assertEquals(1, waiting.size());
        assertEquals("a", waiting.get(0).getUuid());
        // Long.valueOf makes the expected value a boxed Long so assertEquals compares it with the
        // Long the use case returns.
        assertEquals(Long.valueOf(11), onWorker(() -> new CountUseCase(host.repository).fetchCount(5).blockingGet()));
        // Filtering session 5 by "sent" or "delivered" matches "b" (10, now sent) and "c" (11);
        // "a" is still waiting and "d" is in session 6. Yielding [10, 11] means the ids come back
        // in ascending order, not save order.
        assertEquals(Arrays.asList(10L, 11L), onWorker(() -> new IdListUseCase(host.repository)
                .execute(new DeliveredMessageModel(5, Arrays.asList("sent", "delivered"))).blockingGet()));
    }
}
