/*
 * Declares inserting, bounded deleting and bounded reading of screen tracking rows;
 * ScreenTrackerDaoImpl implements them.
 */
package drarorex.library.data.db.dao;

import io.reactivex.Single;
import drarorex.library.data.db.entities.ScreenTrackerEntity;

import java.util.List;

/**
 * Screen tracking operations
 * **/
public interface ScreenTrackerDao {

    void insert(ScreenTrackerEntity screenTracker);

    void deleteOldest(int maxCount);

    Single<List<ScreenTrackerEntity>> observeRecent(int count);

}
