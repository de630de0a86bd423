/*
 * Retrofit endpoint declarations for test series overviews, in-app nudges, bookmarks, challenges,
 * test instructions, starting, questions, answer recording and finishing. Each method returns an
 * unexecuted Call whose body is either a typed response or a raw ResponseBody.
 */
package ixvirio.togyah.app.testSeries.test;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ixvirio.togyah.app.bookmarks.model.BookmarkResData;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.PreviousPaperOverviewResponse;

public interface TestSeriesApiService {
    /**
     * The path segment is inserted encoded, and the template has no slashes around it, so the
     * caller supplies both. For example, "/series/" and id "42" give api/v5.1/series/test/42/.
     */
    @GET("api/v5.1{testSeriesPath}test/{id}/")
    Call<PreviousPaperOverviewResponse> getPreviousPaperOverview(@Path(value = "testSeriesPath", encoded = true) String pathName, @Path("id") String id);

    @GET("api/v5.1/growth/in-app-nudge/")
    Call<InAppNudgeResponse> inAppNudges(@Query("source") String nudgeTYpe);

    @FormUrlEncoded
    @POST("api/v5.1/bookmark-question/")
    Call<BookmarkResData> sendBookmarkStatus(@FieldMap Map<String, String> data);

    @GET("api/v5.0/challenges/{test_id}/solve/")
    Call<ResponseBody> startChallengeTest(@Path("test_id") String test_id);

    @GET("api/v5.0{test_series_path}test/{test_id}/")
    Call<TestInstructionsResponse> getTestInstructions(@Path(value = "test_series_path", encoded = true) String testSeriesPath, @Path("test_id") String testId);

    @POST("api/v5.0{test_series_path}test/{test_id}/start/")
    Call<TestInstructionsResponse> startTestRequest(@Path(value = "test_series_path", encoded = true) String testSeriesPath, @Path("test_id") String testId);

    @GET("api/v5.0{test_series_path}test/{test_id}/solve/")
    Call<ResponseBody> getTestQuestionsRequest(@Path(value = "test_series_path", encoded = true) String testSeriesPath, @Path("test_id") String testId);

    @FormUrlEncoded
    @POST("api/v5.0/challenges/{test_id}/finish/")
    Call<ResponseBody> submitChallenge(@Path("test_id") String test_id, @Field("answers") List<String> answers, @Field("answer_sheet_id") String answer_sheet_id, @Field("from_habits") boolean fromHabits);

    @FormUrlEncoded
    @POST("api/v5.0/record-answer/")
    Call<ResponseBody> submitTestQuestion(@Field("choice") List<Integer> selections, @FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("api/v5.0{test_series_path}test/{test_id}/finish/")
    Call<ResponseBody> submitTest(@Field("answers") List<String> answers, @FieldMap Map<String, String> data,@Path(value = "test_series_path", encoded = true) String testSeriesPath, @Path("test_id") String testId);
}
