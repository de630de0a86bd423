/*
 * Declares storage for playback session events: insert one, delete a session's events up to a
 * bound, list a user's session ids, read a limited batch, and count a session's events.
 */
package ixvirio.togyah.app.v3.data.offline.video.dao;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;

import io.reactivex.Single;

import java.util.List;

public interface OfflineVideoSessionDao {
    void insertSessionEvent(OfflineVideoSession session);

    void deleteSessionEventsBefore(String sessionId, int lastCount);

    Single<List<String>> getDistinctSessionIds(String userId);

    Single<List<OfflineVideoSession>> getSessionEvents(String sessionId, int count);

    int countSessionEvents(String sessionId);
}
