/*
 * Declares Retrofit HTTP endpoints for custom tests: listing subjects, creating a test, fetching a
 * test's content and finishing it.
 */
package ixvirio.togyah.app.newDesign.custom.api.service;

import ixvirio.togyah.app.newDesign.custom.api.model.CreateTestResponse;
import ixvirio.togyah.app.newDesign.custom.api.model.CustomTestSubject2;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomApiService {
  @GET("api/v5.0/custom-tests/subjects/") Observable<CustomTestSubject2> getCustomTestSubjects();

  /**
   * Form-encoded POST, where Retrofit sends one chapter_ids field for each list element.
   */
  @FormUrlEncoded @POST("api/v5.2/custom-tests/create-test/") Observable<CreateTestResponse> createTest(
      @Field("chapter_ids") List<Long> chapterIds, @Field("duration") int duration,
      @Field("subject_id") long subjectId, @Field("subject_slug") String subjectSlug);

  /**
   * Returns a raw ResponseBody Call, so the caller must execute it and parse the body itself.
   */
  @GET("api/v5.0/custom-tests/{id}/solve/") Call<ResponseBody> getTestSet(@Path("id") long id);

  /**
   * The id string fills the URL path, while id2 is sent as the answer_sheet_id form field.
   */
  @FormUrlEncoded @POST("api/v5.0/custom-tests/{id}/finish/") Call<ResponseBody> finishTest(
      @Path("id") String id, @Field("answer_sheet_id") long id2);
}
