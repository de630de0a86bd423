/*
 * Declares the Retrofit endpoints behind the question-set screens: nudges, a chapter's question
 * sets, question lists and banks, bookmarking, answer recording and question info. GET calls build
 * their URLs from slug path segments and optional query maps, and POST calls send form-encoded
 * fields. The methods share no state, so they can be called in any order. Each returns a Call to
 * execute or enqueue, except one that returns an RxJava Single for the same request.
 */
package ixvirio.togyah.app.newDesign.questionSets.data;

import com.google.gson.JsonObject;

import ixvirio.togyah.app.bookmarks.model.BookmarkResData;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;

import io.reactivex.Single;

import java.util.List;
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

public interface QuestionSetsApiService {

    @GET("api/v5.1/growth/in-app-nudge/")
    Call<InAppNudgeResponse> getInAppNudges(@Query("source") String source);

    /**
     * The path has no slash on either side of {classSlug}, so the class slug must carry both
     * itself; for example "/class-10/" gives "api/v5.0/class-10/practice/...". encoded = true
     * keeps those slashes unescaped. The Call variant below requests the same URL.
     */
    @GET("api/v5.0{classSlug}practice/{subjectSlug}/{chapterSlug}/question-sets/")
    Single<QuestionSetResponse> getQuestionSetsRx(
            @Path(value = "classSlug", encoded = true) String classSlug,
            @Path(value = "subjectSlug", encoded = true) String subjectSlug,
            @Path(value = "chapterSlug", encoded = true) String chapterSlug);

    @GET("api/v5.0{classSlug}practice/{subjectSlug}/{chapterSlug}/question-sets/")
    Call<QuestionSetResponse> getQuestionSets(
            @Path(value = "classSlug", encoded = true) String classSlug,
            @Path(value = "subjectSlug", encoded = true) String subjectSlug,
            @Path(value = "chapterSlug", encoded = true) String chapterSlug);

    /**
     * The prefix rules match those above, and the extra slug goes after question-sets/. The
     * options map is appended as query parameters with no further encoding, so its keys and values
     * must already be URL-encoded.
     */
    @GET("api/v5.0{class}practice/{subject}/{chapter}/question-sets/{slug}/")
    Call<QuestionSetResponse> getQuestionSetsList(@Path(value = "class", encoded = true) String classSlug,
                                                  @Path(value = "subject", encoded = true) String subjectSlug,
                                                  @Path(value = "chapter", encoded = true) String chapterSlug,
                                                  @Path(value = "slug", encoded = true) String slug,
                                                  @QueryMap(encoded = true) Map<String, String> options);

    /**
     * Unlike the list endpoint, slug comes straight after the chapter, with no question-sets
     * segment between them.
     */
    @GET("api/v5.0{class}practice/{subject}/{chapter}/{slug}/")
    Call<QuestionSetResponse> getQuestionBank(@Path(value = "class", encoded = true) String classSlug,
                                              @Path(value = "subject", encoded = true) String subjectSlug,
                                              @Path(value = "chapter", encoded = true) String chapterSlug,
                                              @Path(value = "slug", encoded = true) String slug,
                                              @QueryMap(encoded = true) Map<String, String> options);


    /**
     * Each map entry becomes one form field in the request body.
     */
    @FormUrlEncoded
    @POST("api/v5.1/bookmark-question/")
    Call<BookmarkResData> sendBookmarkStatus(@FieldMap Map<String, String> options);

    /**
     * The options become form fields, and each element of choices is sent as its own choices
     * field, so two choices give choices=a&choices=b.
     */
    @FormUrlEncoded
    @POST("api/v5.0/record-answer/")
    Call<JsonObject> recordAnwser(@FieldMap() Map<String, String> options, @Field("choices") List<String> choices);

    @FormUrlEncoded
    @POST("api/v5.0/record-answer-lesson/")
    Call<JsonObject> recordLessonAnwser(@FieldMap() Map<String, String> options, @Field("choices") List<String> choices);

    /**
     * Takes only query parameters, which must already be URL-encoded, as with the other encoded
     * query maps.
     */
    @GET("api/v5.0/question-info/")
    Call<QuestionSetResponse> getQuestionsInfo(@QueryMap(encoded = true) Map<String, String> options);
}
