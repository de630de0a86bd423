/*
 * Declares the operations on offline videos, choosing the RxJava type by the shape of the result.
 * Single is used for one value, Completable for actions with no value, Flowable for lists that can
 * be emitted repeatedly, and Observable for progress pairs. removeVideo is the only synchronous
 * member. Three methods wrap their result in BaseResponse, and validateVideos returns an
 * AuthResponse.
 */
package ixvirio.togyah.app.v3.domain.offline.videos;

import kotlin.Pair;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineChapterListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineSubjectListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.UpdateDownloadStatusModel;
import ixvirio.togyah.app.v3.domain.offline.videos.models.UpdateOfflineDownloadStatusModel;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQuality;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoStatusUpdateReponseModel;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.library.auth.models.AuthResponse;

import java.util.HashMap;
import java.util.List;

public interface VideosRepository {

    Single<BaseResponse<Object>> getVideosByEncryption(UpdateOfflineDownloadStatusModel downloadStatusUpdate);

    Single<BaseResponse<VideoItemList>> fetchVideoEntry(String courseId, String videoId, boolean forceRefresh);

    Single<AuthResponse> validateVideos(List<OfflineVideoSession> sessions);

    Completable insertVideo(OfflineVideo video);

    Completable saveVideo(OfflineVideoSession session);

    Completable saveVideoUrl(String videoId, String url);

    /**
     * Takes a HashMap rather than a Map, so callers must pass that concrete type.
     */
    Completable saveVideoMetadata(HashMap<String, String> metadata);

    /**
     * Emits pairs of a String and an Integer for the given video id over time, unlike the
     * single-value Single reads.
     */
    Observable<Pair<String, Integer>> observeProgress(String videoId);

    /**
     * Being void and synchronous, it can report failure only by throwing, not through an error
     * signal.
     */
    void removeVideo(VideoQuality quality);

    Single<List<OfflineVideoSession>> getVideosForCourse(String courseId);

    Completable updateVideoRecord(OfflineVideo video);

    Completable updateVideos(List<OfflineVideo> videos);

    /**
     * A Flowable rather than a Single, so subscribers may receive more than one list over the
     * stream's lifetime.
     */
    Flowable<List<OfflineSubjectListDataItem>> observeVideoList();

    Single<List<OfflineVideo>> getAllVideos();

    Flowable<List<OfflineChapterListDataItem>> observeVideoModels(String courseId);

    Single<List<OfflineVideo>> getPendingVideos();

    Flowable<List<OfflineVideoItem>> observeStatuses(String videoId);

    Single<OfflineVideo> getVideoById(String videoId);

    Completable clearVideos();

    Single<List<OfflineVideo>> getCompletedVideos();

    Single<OfflineVideoItem> getVideoStatus(String videoId);

    Single<BaseResponse<VideoStatusUpdateReponseModel>> getVideosByState(UpdateDownloadStatusModel statusUpdate);

    Single<Integer> countVideos();

    Completable deleteVideoById(String videoId);

    Completable resumeVideo(String videoId);

    Single<List<String>> getAllVideoIds();
}
