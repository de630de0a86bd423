/*
 * Retrofit interface with two calls: a GET for a chapter's lecture playlist and a form-encoded
 * POST that sends lecture activity as form fields.
 */
package ixvirio.togyah.app.chapter.videoPlayer.data;

import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistResponse;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface YoutubeApiService {
    /**
     * testSeriesPath is inserted without URL encoding, so it may carry its own slashes, and it
     * sits directly against subjectSlug with no separator.
     */
    @GET("api/v5.1/learn{testSeriesPath}{subjectSlug}/{chapterSlug}/lectures")
    Call<PlaylistResponse> getPlaylist(@Path(value = "testSeriesPath", encoded = true) String testSeriesPath, @Path("subjectSlug") String subjectSlug, @Path("chapterSlug") String chapterSlug);

    @FormUrlEncoded
    @POST("api/v5.1/lectures/record-activity/")
    Call<JSONObject> recordActivity(@FieldMap Map<String, String> map);
}
