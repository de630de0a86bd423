package ixvirio.togyah.app.v3.data.offline.video.dao;

import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineChapterListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineSubjectListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;

import io.c.aa;
import io.c.i_2;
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

    aa<OfflineVideo> getVideo(String userId, String videoId);

    aa<List<OfflineVideo>> getPlaylistVideos(String userId, String playlistId);

    i_2<List<OfflineSubjectListDataItem>> getSubjectList(String userId);

    aa<OfflineVideoItem> getVideoItem(String userId, String videoId);

    i_2<List<OfflineChapterListDataItem>> getChapterList(String userId, String subjectName);

    i_2<List<OfflineVideoItem>> getVideoItems(String userId, String chapterName);

    /**
     * This is the only lookup that takes a numeric id and no user id.
     */
    aa<List<OfflineVideo>> getVideosById(long id);

    aa<List<OfflineVideo>> getVideos(String userId);

    void update(String userId, String videoId, String value);

    void updatePlayPosition(String userId, String videoId, long position);

    void markDeleted(String userId, String videoId);

    void resetPlayPosition(String userId, String videoId);
}
