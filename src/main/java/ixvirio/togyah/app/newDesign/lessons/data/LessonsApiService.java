/*
 * Declares the Retrofit endpoints for the learning section: GET calls that load a chapter's
 * lessons, a lesson's steps, single steps, progress and the recommended lesson, a form POST that
 * updates step progress, and the feedback suggestion and submission calls. Retrofit builds the
 * implementation from these annotations and resolves each relative path against its base URL.
 */
package ixvirio.togyah.app.newDesign.lessons.data;

import ixvirio.togyah.app.newDesign.assessment.BookmarkResponse;
import ixvirio.togyah.app.newDesign.lessons.model.FeedbackSuggestionModel;
import ixvirio.togyah.app.newDesign.lessons.model.FeeddbackSubmitResModel;
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgressResponse;
import ixvirio.togyah.app.newDesign.lessons.model.LessonRecommendedResponse;
import ixvirio.togyah.app.newDesign.lessons.model.LessonsResponse;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgressResponse;
import ixvirio.togyah.app.newDesign.lessons.model.StepQueTaskResponse;
import ixvirio.togyah.app.newDesign.lessons.model.StepResponse;
import ixvirio.togyah.app.newDesign.lessons.model.StepVideoTaskResponse;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LessonsApiService {
    /**
     * Path ids are int values, so marking them encoded makes no difference for these digits-only
     * segments.
     */
    @GET("api/v1.0/learn/chapters/{chapter_id}/lessons/")
    Observable<LessonsResponse> getLessons(@Path(value = "chapter_id", encoded = true) int chapter_id);

    @GET("api/v1.0/learn/lessons/{lesson_id}/steps/")
    Observable<StepResponse> getSteps(@Path(value = "lesson_id", encoded = true) int lesson_id);

    /**
     * getVideoStep and getQueStep hit the same step URL and differ only in the type the body is
     * converted into, so the caller must pick the one that matches the step's kind.
     */
    @GET("api/v1.0/learn/steps/{step_id}/")
    Observable<StepVideoTaskResponse> getVideoStep(@Path(value = "step_id", encoded = true) int step_id);

    @GET("api/v1.0/learn/steps/{step_id}/")
    Observable<StepQueTaskResponse> getQueStep(@Path(value = "step_id", encoded = true) int step_id);

    @GET("api/v1.0/learn/chapters/{chapter_id}/lessons/recommended/")
    Observable<LessonRecommendedResponse> getRecommendation(@Path(value = "chapter_id", encoded = true) int chapter_id);

    @GET("api/v1.0/learn/chapters/{chapter_id}/lessons/progress/")
    Observable<LessonProgressResponse> getLessonsProgress(@Path(value = "chapter_id", encoded = true) int chapter_id);

    @GET("api/v1.0/learn/lessons/{lesson_id}/steps/progress/")
    Observable<StepProgressResponse> getStepsProgess(@Path(value = "lesson_id", encoded = true) int lesson_id);

    /**
     * Each map entry is sent as a form field in the POST body; the reply is parsed as the
     * assessment package's BookmarkResponse.
     */
    @FormUrlEncoded
    @POST("api/v1.0/learn/lessons/{lesson_id}/steps/progress/update/")
    Observable<BookmarkResponse> updateStatus(@Path(value = "lesson_id", encoded = true) int lesson_id, @FieldMap Map<String, String> fields);

    /**
     * Each RequestBody in the list becomes its own part named suggested_feedback_ids, while each
     * map entry becomes a part named by its key.
     */
    @Multipart
    @POST("api/v1.0/feature/feedback/")
    Single<FeeddbackSubmitResModel> submitFeedback(@Part(value = "suggested_feedback_ids") List<RequestBody> suggestedFeedbackIds,
                                               @PartMap Map<String, RequestBody> feedbackImages);

    /**
     * The feedback calls return Single, which emits one result or an error, unlike the Observable
     * lesson calls; feature is sent as a query parameter.
     */
    @GET("api/v1.0/feature/feedback/suggestion/")
    Single<FeedbackSuggestionModel> getFeedbackSuggestions(@Query("feature") String feature);
}
