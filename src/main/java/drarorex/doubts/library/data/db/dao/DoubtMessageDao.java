/*
 * Declares storage operations for doubt messages keyed by session: batch insert, removal by
 * session id, the latest message id, and a live stream of one session's messages.
 */
package drarorex.doubts.library.data.db.dao;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;

import drarorex.doubts.library.data.db.entities.DoubtMessage;

public interface DoubtMessageDao {

    void insertMessages(List<DoubtMessage> messages);

    void truncateTable(int sessionId);

    Single<Long> getLastMessageId(int sessionId);

    Flowable<List<DoubtMessage>> observeMessages(int sessionId);

    /** Calls with default arguments; each set bit in {@code mask} replaces that argument with its default. */
    final class DoubtMessageDaoDefaults {
        /**
         * A non-null handler always throws. With mask 1, truncateTable(dao, 7, 1, null) calls
         * dao.truncateTable(Integer.MIN_VALUE), and with mask 0 it passes 7.
         */
        public static void truncateTable(DoubtMessageDao dao, int sessionId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: truncateTable");
            }
            dao.truncateTable((mask & 1) != 0 ? Integer.MIN_VALUE : sessionId);
        }
    }
}
