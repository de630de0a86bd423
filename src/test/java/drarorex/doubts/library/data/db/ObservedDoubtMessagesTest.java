/*
 * Opens the chat database through DatabaseModule, subscribes to the Flowable of messages for
 * session id 5, and checks that it emits an empty list first and then again after an insert. The
 * insert runs on a single-thread executor. The observer waits on the test thread, so the two never
 * share a thread. tearDown closes the database only if the test got far enough to open it, then
 * shuts the executor down.
 */
package drarorex.doubts.library.data.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drarorex.doubts.library.data.db.b.DatabaseModule;
import drarorex.doubts.library.data.db.dao.DoubtMessageDao;
import drarorex.doubts.library.data.db.entities.DoubtMessage;
import io.reactivex.subscribers.TestSubscriber;

/** A doubt session's message list, observed from the chat database, follows the messages stored later. */
@RunWith(RobolectricTestRunner.class)
public class ObservedDoubtMessagesTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private ChatDatabase database;

    @After
    public void tearDown() {
        if (database != null) {
            database.close();
        }
        io.shutdown();
    }

    /**
     * The assertions below read messageId back through getTopicId, so the expected order there is
     * in message ids.
     */
    private static DoubtMessage message(int messageId, int sessionId) {
        return new DoubtMessage(0, messageId, "android", "text", null, null, 7, "2026/12/16 10:00:00", "student",
                sessionId, null, "sent", null, null, null, null, null, null, null);
    }

    @Test
    public void observedSessionMessagesFollowInserts() throws Exception {
        DatabaseModule module = new DatabaseModule();
        database = module.provideChatDatabase((Application) RuntimeEnvironment.getApplication());
        final DoubtMessageDao dao = module.provideDoubtMessageDao(database);

        TestSubscriber<List<DoubtMessage>> observed = dao.observeMessages(5).test();
        // awaitCount blocks until the initial emission for the empty table arrives.
        observed.awaitCount(1);
        assertEquals(0, observed.values().get(0).size());

        // get() waits for the insert to finish and rethrows any failure, wrapped in an
        // ExecutionException.
        io.submit(() -> dao.insertMessages(Arrays.asList(message(2, 5), message(1, 5), message(3, 6)))).get();

        observed.awaitCount(2);
        // Taking the last value rather than index 1 still works if the database emits more than
        // twice.
        List<DoubtMessage> latest = observed.values().get(observed.valueCount() - 1);
        // message(3, 6) belongs to another session and is filtered out, leaving the two session-5
        // rows; they come back as 1 then 2 although they were inserted as 2 then 1.
        assertEquals(2, latest.size());
        assertEquals(1, latest.get(0).getTopicId());
        assertEquals(2, latest.get(1).getTopicId());
        observed.dispose();
    }
}
