/*
 * Declares storage for live messages. It covers single and batch inserts, status updates by uuid
 * or by row ids, batch updates, a stream of one session's messages, lookups of waiting messages,
 * ids and rows, and deletion by session. The nested class fills in default arguments for three of
 * these methods.
 */
package drarorex.doubts.library.data.db.dao;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;

import drarorex.doubts.library.data.db.entities.LiveMessage;

public interface LiveMessageDao {

    void insertMessage(LiveMessage message);

    void insertMessages(List<LiveMessage> messages);

    long insertMessageGetId(LiveMessage message);

    void updateStatus(String uuid, String status);

    void updateStatuses(List<Integer> dbIds, String status);

    void updateMessages(List<LiveMessage> messages);

    Flowable<List<LiveMessage>> observeMessages(int sessionId, long messageId);

    Single<List<LiveMessage>> fetchWaitingMessages(int sessionId, String status);

    void deleteSessionMessages(int sessionId);

    void truncateTable(int sessionId);

    Single<Long> getLastSyncedMessageId(int sessionId, String status);

    Single<List<Long>> getMessageIds(int doubtId, List<String> status);

    Single<List<LiveMessage>> getMessagesByIds(List<Integer> messageIds);

    /** Calls with default arguments; each set bit in {@code mask} replaces that argument with its default. */
    final class LiveMessageDaoDefaults {
        /**
         * Only bit 2 is checked. getLastSyncedMessageId(dao, 5, null, 2, null) calls
         * dao.getLastSyncedMessageId(5, "waiting"), while bit 1 changes nothing, so sessionId
         * always passes through.
         */
        public static Single getLastSyncedMessageId(LiveMessageDao dao, int sessionId, String status, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLastSyncedMessageId");
            }
            return dao.getLastSyncedMessageId(sessionId, (mask & 2) != 0 ? "waiting" : status);
        }

        /**
         * Follows the same rule: bit 2 swaps status for "waiting", and with mask 0 the given
         * status, null included, is passed on.
         */
        public static Single fetchWaitingMessages(LiveMessageDao dao, int sessionId, String status, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchWaitingMessages");
            }
            return dao.fetchWaitingMessages(sessionId, (mask & 2) != 0 ? "waiting" : status);
        }

        /**
         * Bit 1 replaces sessionId with 0, so truncateTable(dao, 9, 1, null) calls
         * dao.truncateTable(0).
         */
        public static void truncateTable(LiveMessageDao dao, int sessionId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: truncateTable");
            }
            dao.truncateTable((mask & 1) != 0 ? 0 : sessionId);
        }
    }
}
