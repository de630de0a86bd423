/*
 * Builds an in-memory ScreenTrackingDatabase, inserts three screen events with timestamps 100, 200
 * and 300, reads a page of two and deletes the oldest rows. It checks the DAO's page size, the
 * state in the second row of the page and which row remains.
 */
package drarorex.library.data.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drarorex.library.data.db.dao.ScreenTrackerDao;
import drarorex.library.data.db.entities.ScreenState;
import drarorex.library.data.db.entities.ScreenTrackerEntity;

/**
 * Screen events recorded into the screen_tracker table are read back in a page and the oldest
 * rows deleted after an upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenTrackingDatabaseTest {

    @Test
    public void recordsReadsAPageAndDeletesTheOldest() {
        // allowMainThreadQueries lets the DAO calls below run on the test thread without Room
        // throwing.
        ScreenTrackingDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                ScreenTrackingDatabase.class).allowMainThreadQueries().build();
        ScreenTrackerDao dao = db.screenTrackerDao();
        dao.insert(new ScreenTrackerEntity(0, "u1", "t1", "home", ScreenState.ENTRY, 100L));
        dao.insert(new ScreenTrackerEntity(0, "u1", "t1", "home", ScreenState.EXIT, 200L));
        dao.insert(new ScreenTrackerEntity(0, "u1", "t2", "tests", ScreenState.ENTRY, 300L));

        // blockingGet waits for the Rx result, so the assertions below see the loaded rows.
        List<ScreenTrackerEntity> page = dao.observeRecent(2).blockingGet();
        assertEquals(2, page.size());
        assertEquals(ScreenState.EXIT, page.get(1).getScreenState());

        // Removing the two oldest rows (timestamps 100 and 200) leaves only the "tests" row at
        // 300.
        dao.deleteOldest(2);
        List<ScreenTrackerEntity> rest = dao.observeRecent(100).blockingGet();
        assertEquals(1, rest.size());
        assertEquals("tests", rest.get(0).getScreenName());
        // Closing releases the in-memory database, whose data goes with it.
        db.close();
    }
}
