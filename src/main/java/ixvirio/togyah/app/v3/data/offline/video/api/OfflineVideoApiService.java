package ixvirio.togyah.app.v3.data.offline.video.api;

import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoStatusUpdateReponseModel;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.library.auth.models.AuthResponse;

/**
 * Api to support video offline downloads
 */
public interface OfflineVideoApiService {

    /**
     * Fetch the download info of a video
     *
     * @param objectID    id of video
     * @param state       public key
     * @param forceM3U8    whether an m3u8 stream is forced
     * @return download info
     */
    @FormUrlEncoded
    @POST("api/v5.0/offline-video/download/")
    Single<BaseResponse<VideoItemList>> fetchVideoDownloadInfo(
            @Field("video_id") String objectID,
            @Field("public_key") String state,
            @Field("force_m3u8") int forceM3U8
    );

    /**
     * Update download status
     *
     * @param videoId    video id of video
     * @param status      state of video
     */
    @FormUrlEncoded
    @POST("api/v5.0/offline-video/status/")
    Single<BaseResponse<Object>> updateOfflineDownloadStatus(
            @Field("video_id") String videoId,
            @Field("status") String status
    );

    /**
     * Record an offline session
     *
     * @param fields form fields of the session
     */
    @FormUrlEncoded
    @POST("api/v5.0/offline-video/record-offline-session/")
    Single<AuthResponse> recordOfflineSession(
            @FieldMap Map<String, String> fields
    );

    /**
     * Update the download status of the video to server
     *
     * @param videoVersionId id of video
     * @param downloadState  state in which video is present
     * @param quality        quality of the video
     * @return update status of the video
     */
    @FormUrlEncoded
    @POST("api/v5.0/offline-video/download-status/")
    Single<BaseResponse<VideoStatusUpdateReponseModel>> updateDownloadStatus(
            @Field("video_id") String videoVersionId,
            @Field("download_state") String downloadState,
            @Field("video_quality") String quality
    );
}
