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
     * Holder's only constructor is private, so INSTANCE, exposed here as HOLDER, is the only
     * Holder there is.
     */
    Holder HOLDER = Holder.INSTANCE;

    @EvdezoInclude
    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    void insert(OfflineVideo video);

    void delete(OfflineVideo video);

    Single<OfflineVideo> getVideo(String userId, String videoId);

    Single<List<OfflineVideo>> getPlaylistVideos(String userId, String playlistId);

    Flowable<List<OfflineSubjectListDataItem>> getSubjectList(String userId);

    Single<OfflineVideoItem> getVideoItem(String userId, String videoId);

    Flowable<List<OfflineChapterListDataItem>> getChapterList(String userId, String subjectName);

    Flowable<List<OfflineVideoItem>> getVideoItems(String userId, String chapterName);

    /**
     * This is the only lookup that takes a numeric id and no user id.
     */
    Single<List<OfflineVideo>> getVideosById(long id);

    Single<List<OfflineVideo>> getVideos(String userId);

    void update(String userId, String videoId, String value);

    void updatePlayPosition(String userId, String videoId, long position);

    void markDeleted(String userId, String videoId);

    void resetPlayPosition(String userId, String videoId);
}
