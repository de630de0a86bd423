/*
 * Declares the Retrofit HTTP calls for video ratings and bookmarks, and each method returns a Call
 * that runs only when executed or enqueued. Reading and posting a rating share one path keyed by
 * video id. Bookmark and unbookmark post to a single path, and unbookmark adds an action field.
 */
package ixvirio.togyah.app.newDesign.videoRating;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VideoRatingApiService {
    @GET("api/v5.0/videos/{videoId}/rating/")
    Call<RatingResponse> getRating(@Path("videoId") int videoId);

    /**
     * Sends each map entry as a form field in the request body.
     */
    @FormUrlEncoded
    @POST("api/v5.0/videos/{videoId}/rating/")
    Call<RatingResponse> postRating(@Path("videoId") int videoId, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.1/bookmark-video/")
    Call<Object> bookmarkVideo(@Field("video_id") int videoId);

    @FormUrlEncoded
    @POST("api/v5.1/bookmark-video/")
    Call<Object> unbookmarkVideo(@Field("video_id") int videoId, @Field("action") String action);
}
