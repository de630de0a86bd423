/*
 * Retrofit interface for test series, previous papers, bookmarks, recorded answers, question info,
 * participants and custom tests. Each method returns an unexecuted Call that the caller runs with
 * execute() or enqueue().
 */
package ixvirio.togyah.app.newDesign.tests;

import com.google.gson.JsonObject;

import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;
import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestsResponse;
import ixvirio.togyah.app.newDesign.tests.models.ParticipantsResponse;
import ixvirio.togyah.app.newDesign.tests.models.PreviousPaperExamResponse;
import ixvirio.togyah.app.newDesign.tests.models.PreviousPaperResponse;
import ixvirio.togyah.app.newDesign.tests.models.ExamCollectionsResponse;
import ixvirio.togyah.app.newDesign.tests.models.TestSeriesResponse;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.PreviousPaperOverviewResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TestSeriesApi {

  /**
   * With encoded = true the path is inserted unescaped, so it may hold slashes and must begin and
   * end with one: "/tests/abc/" and 42 give api/v5.1/tests/abc/test/42/.
   */
  @GET("api/v5.1{testSeriesPath}test/{id}/")
  Call<PreviousPaperOverviewResponse> getPreviousPaperOverview(
      @Path(value = "testSeriesPath", encoded = true) String testseries_path,
      @Path("id") int chapter_id);

  /**
   * The boolean header is sent as the text true or false.
   */
  @GET("api/v5.0{testSeriesPath}")
  Call<TestSeriesResponse> getTestSeries(
          @Path(value ="testSeriesPath", encoded = true)
          String testSeriesPath

      , @Header("INCLUDE-HEADER-COURSE") boolean INCLUDE_HEADER_COURSE
  );

  @GET("api/v5.1/tests/test-series-exams/")
  Call<ExamCollectionsResponse> getTestSeriesOverview();

  @GET("api/v5.0/tests/previous-papers-exams/")
  Call<ExamCollectionsResponse> getPreviousPapersCollections();

  @FormUrlEncoded
  @POST("api/v5.1/bookmark-question/")
  Call<Object> sendBookmarkStatus(@FieldMap Map<String, String> fields);

  /**
   * Each map entry becomes a form field, and choices is repeated once per list element, so
   * ["a","b"] gives choices=a&choices=b.
   */
  @FormUrlEncoded
  @POST("api/v5.0/record-answer/")
  Call<JsonObject> recordAnswer(@FieldMap Map<String, String> fields, @Field("choices") List<String> choices);

  @GET("api/v5.1/tests/previous-papers/{examCourse}/{slug}/")
  Call<PreviousPaperResponse> getPreviousPapers(@Path(value = "examCourse") String examCourse,
                                                @Path(value = "slug") String slug);

  @GET("api/v5.0/tests/exam-names/")
  Call<Object> getSysllabusExam();

  /**
   * An absolute URL passed in replaces the base URL entirely; a relative one is resolved against
   * it.
   */
  @GET
  Call<PreviousPaperExamResponse> getPreviousPaperExam(@Url String url);

  /**
   * encoded = true sends map keys and values as given, so callers must percent-encode them
   * themselves.
   */
  @GET("api/v5.0/question-info/")
  Call<QuestionSetResponse> getQuestionsInfo(@QueryMap(encoded = true) Map<String, String> fields);

  @GET("api/v5.1/tests/test-attempts/{test_id}/")
  Call<ParticipantsResponse> getParticipants(@Path("test_id") String testId);

  @GET("api/v5.0/custom-tests/")
  Call<CustomTestsResponse> getCustomTests();
    
}
