/*
 * Declares the Retrofit contract for the app's main backend calls: practice chapters and
 * recommendations, bookmarks and answer recording, subject lists, question banks and question
 * info, previous papers, profile, notifications, syllabus, goals, chapter revision content and
 * selected exams. Retrofit generates the implementation, and each method returns an RxJava Single
 * that issues its request only when subscribed. Several paths splice an unencoded segment that
 * carries its own slashes between a version prefix and a fixed word, so callers must build that
 * segment with leading and trailing slashes. The interface holds no state and needs no call order.
 */
package ixvirio.togyah.app.v3.data.services;

import ixvirio.togyah.app.dashboard.leaderboard.models.SelectedExams;
import ixvirio.togyah.app.newDesign.concepts.model.ChallengeResult;
import ixvirio.togyah.app.newDesign.home.filter.ChapterSubjectResponse;
import ixvirio.togyah.app.newDesign.profile.models.NotificationCount;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionInfo2;
import ixvirio.togyah.app.v3.data.remote.response.NpsTriggerResponse;
import ixvirio.togyah.app.v3.data.remote.response.SubjectResponse;
import ixvirio.togyah.app.v3.data.recordanswer.PreviousPaperQuestionSetResponse;
import ixvirio.togyah.app.v3.data.recordanswer.QuestionInfoResponse;
import ixvirio.togyah.app.v3.data.recordanswer.QuestionSetResponse;
import ixvirio.togyah.app.v3.data.recordanswer.RecordAnswerResponse;
import ixvirio.togyah.app.v3.domain.chapterdata.ChapterBaseData;
import ixvirio.togyah.app.v3.domain.goal.model.GoalBaseData;
import ixvirio.togyah.app.v3.domain.story2.StoryBaseData;
import ixvirio.togyah.app.v3.domain.video.models.VideoBaseData;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import drarorex.library.onboarding.models.ChangeSyllabusResponseData;
import drarorex.library.response.BaseResponse;

/**
 * Most responses come wrapped in BaseResponse, but recordAnswer, getSubjects, getNpsTrigger, the
 * question bank calls, getQuestionsInfo, getPreviousPaperExam and getConcepts return their own
 * response types directly, so status and payload for those are read through those types instead.
 */
public interface APIServices {

    // region module GET APIs
    @GET("api/v5.2{examPath}practice/{subject}/")
    Single<BaseResponse<ChapterSubjectResponse>> getSubjectChapters(@Path(value = "examPath", encoded = true) String examPath, @Path("subject") String subject);

    /**
     * examPath is inserted without percent-encoding and placed directly between "v5.2" and
     * "practice", so it must start and end with a slash: "/exam-a/" with subject "physics" gives
     * api/v5.2/exam-a/practice/physics/recommended-chapter/, while an empty examPath would give
     * api/v5.2practice/physics/recommended-chapter/. The subject segment, unlike examPath, is
     * percent-encoded.
     */
    @GET("api/v5.2{examPath}practice/{subject}/recommended-chapter/")
    Single<BaseResponse<ChapterSubjectResponse>> getRecommendedChapter(@Path(value = "examPath", encoded = true) String examPath, @Path("subject") String subject);
    // endregion module GET APIs

    // region module POST APIs
    @FormUrlEncoded
    @POST("api/v5.0/bookmark-concept/")
    Single<BaseResponse<Object>> sendBookmarkStatus(@FieldMap Map<String, String> map);

    /**
     * Form-encoded POST in which each map entry becomes a form field, and Retrofit writes each
     * element of choices as its own repeated choices field, so a list of two ids sends choices
     * twice and an empty list sends no choices field at all.
     */
    @FormUrlEncoded
    @POST("api/v5.0/record-answer/")
    Single<RecordAnswerResponse> recordAnswer(@FieldMap Map<String, String> map, @Field("choices") List<String> choices);

    /**
     * Both flags travel as request headers on every call, with the text value true or false taken
     * from the boolean.
     */
    @GET("api/v5.0/subjects/")
    Single<SubjectResponse> getSubjects(@Header("INCLUDE-HEADER-COURSE") boolean isIncludeCourse,
                                               @Header("INCLUDE-HEADER-USER") boolean isIncludeUser);

    /**
     * Get Nps Trigger
     */
    @GET("api/v5.0/nps/show-nps-module/")
    Single<NpsTriggerResponse> getNpsTrigger();
    //endregion module POST APIs

    //region module Question bank APIs
    @GET("api/v5.0{class}practice/{subject}/{chapter}/{slug}/")
    Single<QuestionSetResponse> getQuestionBank(@Path(value = "class", encoded = true) String  className,
                                            @Path(value = "subject", encoded = true) String subject,
                                            @Path(value = "chapter", encoded = true) String chapter,
                                            @Path(value = "slug", encoded = true) String questionBankSlug,
                                            @QueryMap(encoded = true)Map<String, String> pagination);

    /**
     * Same shape as getQuestionBank but with a fixed question-sets segment before the slug. Every
     * path value here and the pagination map are sent unencoded, so a slug or query value with
     * spaces or reserved characters must be percent-encoded by the caller, and className again
     * needs its own surrounding slashes.
     */
    @GET("api/v5.0{class}practice/{subject}/{chapter}/question-sets/{slug}/")
    Single<QuestionSetResponse> getQuestionSetList(@Path(value = "class", encoded = true) String className,
                                               @Path(value = "subject", encoded = true) String subject,
                                               @Path(value = "chapter", encoded = true) String chapterSlug,
                                               @Path(value = "slug", encoded = true) String questionBankSlug,
                                               @QueryMap(encoded = true) Map<String, String> pagination);

    /**
     * The map's entries become query parameters exactly as given, without percent-encoding; an
     * empty map requests the bare path with no query string.
     */
    @GET("api/v5.0/question-info/")
    Single<QuestionInfoResponse> getQuestionsInfo(@QueryMap(encoded = true) Map<String, String> ids);
    //endregion module Question bank APIs

    //region Previous Papers APIs

    @GET("api/v5.0/tests/previous-papers/{previousPapersGroupSlug}/{previousPapersGroupSlug}/{year}/{childPaperTestId}/")
    Single<PreviousPaperQuestionSetResponse> getPreviousPaperExam(
            @Path(value = "previousPapersGroupSlug", encoded = true) String previousPapersGroupSlug,
            @Path(value = "year", encoded = true) int year,
            @Path(value = "childPaperTestId", encoded = true) long childExamId,
            @QueryMap(encoded = true) Map<String, String> info);
    // endregion Previous Papers APIs
    
    // region module profile apis

    @GET("api/v5.1/profile/subscriptions/expiry-info/")
    Single<BaseResponse<SubscriptionInfo2>> getSubscriptionsExpiryInfo();

    // endregion module
    @GET("api/v5.1/profile/{user_id}/")
    Single<BaseResponse<ProfileData>> getProfileOverView(@Path("user_id") long user_id);

    /**
     * The payload type is the nested NotificationCount.Data, so the outer NotificationCount class
     * is not what this call parses.
     */
    @GET("api/v5.0/notifications/badge/")
    Single<BaseResponse<NotificationCount.Data>> getNotificationCount();


    /**
     * Unlike the profile calls around it, this returns ChallengeResult with no BaseResponse
     * wrapper; classSlug follows the same slash-carrying rule as examPath, placed between "v5.1"
     * and "learn".
     */
    @GET("api/v5.1{classSlug}learn/{subjectSlug}/{chapterSlug}/concepts/")
    Single<ChallengeResult> getConcepts(@Path(value = "classSlug", encoded = true) String className,
                                    @Path(value = "subjectSlug", encoded = true) String subjectSlug,
                                    @Path(value = "chapterSlug", encoded = true) String chapterSlug);

    // region syllabus
    @GET("api/v5.3/profile/settings/change-syllabus/")
    Single<BaseResponse<ChangeSyllabusResponseData>> getSyllabus();

    // endregion syllabus

    // region goals

    @GET("api/v5.1/learn/{subjectSlug}/{chapterSlug}/goals/{goalId}/")
    Single<BaseResponse<GoalBaseData>> getGoalDetails(@Path("subjectSlug") String subjectSlug,
                                                             @Path("chapterSlug") String chapterSlug,
                                                             @Path("goalId") int goalId);


    // endregion goals


    // region revise
    @GET("api/v5.1/learn/{subjectSlug}/{chapterSlug}/")
    Single<BaseResponse<ChapterBaseData>> getChapterDetails(@Path("subjectSlug") String subjectSlug, @Path("chapterSlug") String chapterSlug);
    // endregion revise


    // region test-series
    @GET("api/v5.1/tests/test-series-exams/")
    Single<BaseResponse<Object>> getTests();
    // endregion test-series

    // region stories APIs

    @GET("api/v5.1/learn/{subjectSlug}/{chapterSlug}/stories/")
    Single<BaseResponse<StoryBaseData>> getReviseStories(@Path("subjectSlug") String subjectSlug, @Path("chapterSlug") String chapterSlug);

    // endregion stories


    // region videos APIs

    @GET("api/v5.1/learn/{subjectSlug}/{chapterSlug}/videos/")
    Single<BaseResponse<VideoBaseData>> getReviseVideos(@Path("subjectSlug") String subjectSlug, @Path("chapterSlug") String chapterSlug);

    // endregion videos

    @GET("api/v5.0/profile/selected-exams/")
    Single<BaseResponse<SelectedExams>> fetchUserSelecetdExams();

}
