/*
 * Declares the Retrofit HTTP endpoints for practice assessments: skill tests (start, questions,
 * end stats), adaptive and regular assessment questions, question info, answer recording,
 * bookmarks, assessment status and in-app nudges. Each method only builds a Call; nothing is sent
 * until the caller runs enqueue or execute. Exam path placeholders are marked encoded, so their
 * slashes pass through unescaped and the value is spliced straight between the version prefix and
 * "practice/". For example, "/jee/" turns "api/v5.1{exam_path}practice/" into
 * "api/v5.1/jee/practice/". Subject and chapter slugs are percent-encoded by Retrofit unless
 * marked encoded, as in getSkillTestStat.
 */
package ixvirio.togyah.app.newDesign.assessment;

import ixvirio.togyah.app.newDesign.assessment.models.MLQuestionsResponse;
import ixvirio.togyah.app.newDesign.assessment.models.InstructionsResponse;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.skillTestQ.model.SkillTestStatResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AssessmentApiService {

    /**
     * Its placeholder is named testSeriesPath, but it fills the same slot as exam_path does in the
     * other endpoints.
     */
    @GET("api/v5.1{testSeriesPath}practice/{subjectSlug}/{chapterSlug}/skilltest-end/")
    Call<SkillTestStatResponse> getSkillTestStat(
            @Path(value = "testSeriesPath", encoded = true) String examPath,
            @Path(value = "subjectSlug", encoded = true) String subjectSlug,
            @Path(value = "chapterSlug", encoded = true) String chapterSlug
    );

    /**
     * A POST with no body parameters; it returns the instructions shown before a skill test.
     */
    @POST("api/v5.1{exam_path}practice/{subject}/{chapter}/skilltest-start/")
    Call<InstructionsResponse> getInstructionsForSkillTest(
            @Path(value = "exam_path", encoded = true) String examPath,
            @Path("subject") String subjectSlug,
            @Path("chapter") String chapterSlug
    );

    @GET("api/v5.1{exam_path}practice/{subject}/{chapter}/skilltest-questions/")
    Call<MLQuestionsResponse> getSkillTestQuestions(
            @Path(value = "exam_path", encoded = true) String examPath,
            @Path("subject") String subjectSlug,
            @Path("chapter") String chapterSlug,
            @QueryMap Map<String,String> queryParams
    );

    /**
     * The map is marked encoded, so its keys and values must already be URL-encoded; Retrofit adds
     * them as they are.
     */
    @GET("api/v5.0/question-info/")
    Call<AssessmentData> getQuestionsInfo(
            @QueryMap(encoded = true) Map<String,String> queryParams
    );

    @GET("api/v5.1/growth/in-app-nudge/")
    Call<InAppNudgeResponse> backPressNudge(
            @Query("source") String source ,
            @Query("subject_slug") String subject ,
            @Query("chapter_slug") String chapter) ;

    /**
     * FormUrlEncoded is required for the Field parameters. Retrofit sends a list field once per
     * element, e.g. goal_ids=3&goal_ids=7.
     */
    @FormUrlEncoded
    @POST("api/v5.0{exam_path}practice/{subject}/{chapter}/assess/")
    Call<AssessmentData> getAssessment(
            @Path(value = "exam_path", encoded = true) String examPath,
            @Path("subject") String subjectSlug,
            @Path("chapter") String chapterSlug,
            @Field("goal_ids") ArrayList<Integer> goalIds
    );

    @FormUrlEncoded
    @POST("api/v5.0{exam_path}practice/{subject}/{chapter}/assessment-end/")
    Call<FinishAssessmentResponse> finishAssessment(
            @Path(value = "exam_path", encoded = true) String examPath,
            @Path("subject") String subjectSlug,
            @Path("chapter") String chapterSlug,
            @Field("screen") String screen
    );

    @FormUrlEncoded
    @POST("api/v5.1/bookmark-question/")
    Call<BookmarkResponse> bookmarkQuestion(
            @FieldMap Map<String,String> queryParams
    );

    /**
     * Shares its URL with getQuestions; only the parsed response type differs. The goal_ids list
     * becomes one repeated query parameter per element.
     */
    @GET("api/v5.1{exam_path}practice/{subject}/{chapter}/assessment-questions/")
    Call<MLQuestionsResponse> getMLQuestions(
            @Path(value = "exam_path", encoded = true) String examPath,
            @Path("subject") String subjectSlug,
            @Path("chapter") String chapterSlug,
            @Query("goal_ids") ArrayList<Integer> goalIds,
            @QueryMap Map<String,String> queryParams
    );

    @GET("api/v5.1{exam_path}practice/{subject}/{chapter}/assessment-questions/")
    Call<AssessmentData> getQuestions(
            @Path(value = "exam_path", encoded = true) String examPath,
            @Path("subject") String subjectSlug,
            @Path("chapter") String chapterSlug,
            @Query("goal_ids") ArrayList<Integer> goalIds,
            @QueryMap Map<String,String> queryParams
    );

    /**
     * Each element of choices becomes its own form field, and from_habits is sent as the text
     * "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/v5.0/record-answer/")
    Call<RecordAnswerResponse> recordAnswer(
            @Field("choices") ArrayList<Object> choices,
            @FieldMap Map<String,String> queryParams,
            @Field("from_habits") boolean fromHabits
    );

    @GET("api/v5.0{exam_path}practice/{subject}/{chapter}/assessment-status/")
    Call<AssessmentResult> getAssessmentStatus(
            @Path(value = "exam_path", encoded = true) String examPath,
            @Path("subject") String subjectSlug,
            @Path("chapter") String chapterSlug
    );

    /**
     * Uses the same URL as getAssessmentStatus and adds the caller's extra query parameters.
     */
    @GET("api/v5.0{exam_path}practice/{subject}/{chapter}/assessment-status/")
    Call<AssessmentResult> getSkillAssessmentStatus(
            @Path(value = "exam_path", encoded = true) String examPath,
            @Path("subject") String subjectSlug,
            @Path("chapter") String chapterSlug,
            @QueryMap Map<String, String> queryParams
    );

}
