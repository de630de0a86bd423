/*
 * Declares the Retrofit endpoints for the feed, likes, comments, notifications, profile feed,
 * question doubts, feedback and server pings. Most calls return the raw ResponseBody, so callers
 * parse the body themselves. The one exception is getData, which returns a typed
 * QuestionSetResponse. Request data goes in as string maps: GET calls put it in the query string,
 * and form POSTs put it in the body.
 */
package ixvirio.togyah.app.dashboard;

import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * With encoded = true the map's keys and values are sent as given, so callers must
     * percent-encode them beforehand. The APIVersion header value of 8 is sent only on this call
     * and getProfileFeed.
     */
    @GET("api/v5.0/friends/activity/")
    @Headers("APIVersion:8")
    Call<ResponseBody> getFeed(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * FormUrlEncoded with FieldMap sends each map entry as a form field in the request body.
     */
    @FormUrlEncoded
    @POST("api/v5.0/activity/like/")
    Call<ResponseBody> likePost(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.0/activity/unlike/")
    Call<ResponseBody> unlikePost(@FieldMap Map<String, String> params);

    @GET("api/v5.0/activity/comments/")
    Call<ResponseBody> getComments(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.0/activity/add-comment/")
    Call<ResponseBody> postComment(@FieldMap Map<String, String> params);

    /**
     * This POST carries no body; the comment id travels only in the path.
     */
    @POST("api/v5.0/activity/comment/{id}/delete/")
    Call<ResponseBody> deleteComment(@Path("id") String commentId);

    /**
     * This is the one typed call: the converter maps the response to QuestionSetResponse, unlike
     * the raw bodies returned elsewhere.
     */
    @GET("api/v5.0/permalink/{type}/{id}/")
    Call<QuestionSetResponse> getData(@Path("type") String type, @Path("id") String id, @QueryMap Map<String, String> params);

    @GET("api/v5.0/friends/suggestions/")
    Call<ResponseBody> getSuggestions();

    @POST("api/v5.0/data-collection/record/")
    @FormUrlEncoded
    Call<ResponseBody> dataCollection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.0/app-ping/")
    Call<ResponseBody> pingServer(@FieldMap Map<String, String> params);

    @GET("api/v5.0/notifications/")
    Call<ResponseBody> getNotifications(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.0/notifications/status-update/")
    Call<ResponseBody> updateNotification(@FieldMap Map<String, String> params);

    /**
     * The profile id is a long placed in the path, and the query map is pre-encoded as in getFeed.
     */
    @GET("api/v5.0/profile/{id}/")
    @Headers("APIVersion:8")
    Call<ResponseBody> getProfileFeed(@Path("id") long profileId, @QueryMap(encoded = true) Map<String, String> params);

    /**
     * The boolean is sent as a single app_html query parameter with the value true or false.
     */
    @GET("api/v5.0/question/{id}/doubts/")
    Call<ResponseBody> getQuestionDoubts(@Path("id") long questionId, @Query("app_html") boolean appHtml);

    @FormUrlEncoded
    @POST("api/v5.0/question/{id}/ask-doubt/")
    Call<ResponseBody> submitDoubt(@Path("id") long questionId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.0/feedback/")
    Call<ResponseBody> sendFeedback(@FieldMap Map<String, String> params);
}
