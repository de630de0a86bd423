package drarorex.doubts.library.data.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drarorex.doubts.library.data.db.b.DatabaseModule;
import drarorex.doubts.library.data.db.dao.LiveMessageDao;
import drarorex.doubts.library.data.db.entities.LiveMessage;

/** Chat messages kept in the doubts chat database and read back by their delivery status. */
@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private ChatDatabase database;

    @After
    public void tearDown() {
        if (database != null) {
            database.close();
        }
        io.shutdown();
    }

    /** Room refuses the main thread, as in the app; the DAO runs on a worker. */
    private <T> T onWorker(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private static LiveMessage message(String uuid, long id, int sessionId, String status) {
        return new LiveMessage(uuid, id, "", null, "text", "body " + id, 7, "2026/12/16 10:00:00", "student",
                sessionId, null, status, null, null, null, null, null, null, null, null);
    }

    @Test
    public void storedMessagesComeBackByStatusAndFollowStatusChanges() throws Exception {
        DatabaseModule module = new DatabaseModule();
        database = module.provideChatDatabase((Application) RuntimeEnvironment.getApplication());
        final LiveMessageDao dao = module.provideLiveMessageDao(database);

        onWorker(() -> {
            List<LiveMessage> messages = Arrays.asList(message("a", 12, 5, "waiting"), message("b", 10, 5, "waiting"),
                    message("c", 11, 5, "sent"), message("d", 13, 6, "waiting"));
            // the pair the repository's save runs
            dao.insertMessages(messages);
            dao.updateMessages(messages);
            dao.updateStatus("b", "sent");
            return null;
        });

        List<?> waiting = onWorker(() -> (List<?>) LiveMessageDao.LiveMessageDaoDefaults
                .fetchWaitingMessages(dao, 5, null, 2, null).blockingGet());
        assertEquals(1, waiting.size());
        assertEquals("a", ((LiveMessage) waiting.get(0)).getUuid());
        assertEquals("waiting", ((LiveMessage) waiting.get(0)).getUserId());

        long lastSynced = onWorker(() -> (Long) LiveMessageDao.LiveMessageDaoDefaults
                .getLastSyncedMessageId(dao, 5, null, 2, null).blockingGet());
        assertEquals(11L, lastSynced);

        onWorker(() -> {
            LiveMessageDao.LiveMessageDaoDefaults.truncateTable(dao, 0, 1, null);
            return null;
        });
        assertEquals(0, onWorker(() -> dao.fetchWaitingMessages(6, "waiting").blockingGet()).size());
    }
}
