/*
 * Room database base class whose only DAO is ScreenTrackerDao; ScreenTrackingDatabase_Impl
 * supplies it.
 */
package drarorex.library.data.db;

import androidx.room.RoomDatabase;
import drarorex.library.data.db.dao.ScreenTrackerDao;

public abstract class ScreenTrackingDatabase extends RoomDatabase {
    public abstract ScreenTrackerDao screenTrackerDao();
}
