package drarorex.library.data.db.dao;

import io.c.aa;
import drarorex.library.data.db.entities.ScreenTrackerEntity;

import java.util.List;

/**
 * Screen tracking operations
 * **/
public interface ScreenTrackerDao {

    void insert(ScreenTrackerEntity screenTracker);

    /**
     * maxCount is the number of rows to remove, not the number to keep.
     */
    void deleteOldest(int maxCount);

    aa<List<ScreenTrackerEntity>> observeRecent(int count);

}
