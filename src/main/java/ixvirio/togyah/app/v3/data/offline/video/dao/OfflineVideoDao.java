/*
 * Declares data access for offline videos. It covers writing and removing OfflineVideo rows,
 * one-shot lookups that return a Single, streams of subject, chapter and video lists that return a
 * Flowable, and updates that take a user id.
 */
package ixvirio.togyah.app.v3.data.offline.video.dao;

import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineChapterListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineSubjectListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

public interface OfflineVideoDao {
    /**
     * HOLDER is always the one Holder, since Holder's constructor is private and only INSTANCE
     * calls it; Holder has no fields or methods of its own.
     */
    Holder HOLDER = Holder.INSTANCE;

    @EvdezoInclude
    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    void insertVideo(OfflineVideo video);

    void deleteVideo(OfflineVideo video);

    Single<OfflineVideo> getVideo(String userId, String videoId);

    Single<List<OfflineVideo>> getVideosForPlaylist(String userId);

    Flowable<List<OfflineSubjectListDataItem>> observeSessions(String userId);

    Single<OfflineVideoItem> getVideoSummary(String userId, String videoId);

    Flowable<List<OfflineChapterListDataItem>> observeSessionEvents(String userId, String subjectName);

    Flowable<List<OfflineVideoItem>> observeVideoSummaries(String userId, String chapterId);

    /**
     * This is the only lookup that takes a number (an expiry time) and no user id.
     */
    Single<List<OfflineVideo>> getVideosById(long expiry);

    Single<List<OfflineVideo>> getDownloadedVideos(String userId, String status);

    /**
     * initialState comes before finalState, and both are String, so swapping them at a call site
     * still compiles.
     */
    void updateVideoField(String userId, String initialState, String finalState);

    void updateProgress(String userId, String videoId, long expiry);

    void markVideoDeleted(String userId, String videoId);

    void deleteVideoProgress(String userId, String videoId);
}
