/*
 * Retrofit endpoints for listing bookmarks with filters and paging, and for recording the bookmark
 * of an answered question as a form post.
 */
package ixvirio.togyah.app.newDesign.home;

import com.google.gson.JsonObject;

import ixvirio.togyah.app.newDesign.home.filter.BookmarkResponse;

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

public interface SubjectApiService {
    /**
     * A null showAllChapters leaves out show_all. The chapter list becomes repeated parameters, so
     * ["a","b"] gives chapter=a&chapter=b.
     */
    @GET("api/v5.1/bookmarks/{filter}/{subject}/")
    Call<BookmarkResponse> getBookmarks(@Path("filter") String filter, @Path("subject") String subjectSlug, @Query("page") int page, @Query("show_all") Boolean showAllChapters, @Query("chapter") List<String> chapterList);

    /**
     * Sends each entry of params as a form field, with choices repeated once per list element.
     */
    @POST("api/v1.0/record-answer-bookmarks/")
    @FormUrlEncoded
    Call<JsonObject> recordAnswerBookmark(@FieldMap Map<String, String> params, @Field("choices") List<String> choices);
}
