/*
 * Declares the Retrofit HTTP endpoints for lecture videos: a chapter's video list, one video's
 * concepts, activity and session recording, the back-press nudge and shared videos. Most methods
 * return a Call that the caller must execute or enqueue itself, while getSharedVideo returns an
 * RxJava Single that sends the request when subscribed.
 */
package ixvirio.togyah.app.newDesign.videos.data;

import com.google.gson.JsonObject;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.videos.models.SharedVideoResponse;
import ixvirio.togyah.app.newDesign.videos.models.VideoList;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideosApiService {
    /**
     * With encoded = true, Retrofit inserts each slug as given and does not percent-encode it, so
     * any reserved character in a slug reaches the URL unchanged.
     */
    @GET("api/v5.2/{classSlug}/learn/{subjectSlug}/{chapterSlug}/lectures/")
    Call<VideoList> getVideos(@Path(value = "classSlug", encoded = true) String classSlug,
                              @Path(value = "subjectSlug", encoded = true) String subjectSlug,
                              @Path(value = "chapterSlug", encoded = true) String chapterSlug);

    /**
     * The concepts come back as a raw JsonObject, so the caller reads the fields itself.
     */
    @GET("api/v5.0/{classSlug}/learn/{subjectSlug}/{chapterSlug}/lectures/{playListId}/videos/{videoId}/concepts/")
    Call<JsonObject> getConceptsOfVideo(@Path(value = "classSlug", encoded = true) String classSlug,
                                        @Path(value = "subjectSlug", encoded = true) String subjectSlug,
                                        @Path(value = "chapterSlug", encoded = true) String chapterSlug,
                                        @Path(value = "playListId", encoded = true) String playListId,
                                        @Path(value = "videoId", encoded = true) String videoId);

    /**
     * Each map entry is sent as one form-encoded field in the POST body.
     */
    @FormUrlEncoded
    @POST("api/v5.0/lectures/record-activity/")
    Call<Object> recordActivity(@FieldMap Map<String, String> map);

    /**
     * The session id goes into the path, and the map entries are sent as form fields.
     */
    @FormUrlEncoded
    @POST("api/v5.0/lectures/record-session/{sessionId}/")
    Call<JsonObject> recordSession(@Path(value = "sessionId", encoded = true) String sessionId, @FieldMap Map<String, String> map);

    /**
     * Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("api/v5.1/growth/in-app-nudge/")
    Call<InAppNudgeResponse> backPressNudge(@Query("source") String source,
                                            @Query("subject_slug") String subjectSlug,
                                            @Query("chapter_slug") String chapterSlug);

    /**
     * The fixed feature=videos query in the path is kept, and feature_component_id is appended
     * after it.
     */
    @GET("api/v5.1/shared-feature/?feature=videos")
    Single<SharedVideoResponse> getSharedVideo(@Query("feature_component_id") String featureComponentId);
}
