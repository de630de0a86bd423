/*
 * Declares the HTTP calls for bookmarks, notebooks and bookmarked videos as a Retrofit interface,
 * with paths relative to the client's base URL under both v5.0 and v5.1 prefixes. Methods that
 * return Single send nothing until subscribed. Methods that return Call run only when executed or
 * enqueued, and each Call can be run once.
 */
package ixvirio.togyah.app.bookmarks;

import ixvirio.togyah.app.bookmarks.model.BookmarkVideoPage;
import ixvirio.togyah.app.bookmarks.model.EditNoteResponse;
import ixvirio.togyah.app.bookmarks.model.NotebooksResponse;
import ixvirio.togyah.app.newDesign.home.filter.BookmarkResponse;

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

public interface BookmarksService {

    /**
     * The bookmark_type value is placed into the path, and each map entry becomes a form field.
     */
    @FormUrlEncoded
    @POST("api/v5.1/{bookmark_type}/")
    Single<Object> unbookmark(@Path("bookmark_type") String string,@FieldMap Map<String, String> params);

    @GET("api/v5.0/notebooks/")
    Single<NotebooksResponse> getNotebooks();

    @GET("api/v5.0/notebooks/")
    Single<NotebooksResponse> getNotebooksOfType(@QueryMap Map<String,String> examSlug);

    @FormUrlEncoded
    @POST("api/v5.0/edit-notebook/")
    Single<EditNoteResponse> postEditNotebooks(@FieldMap Map<String,String> examSlug);

    @FormUrlEncoded
    @POST("api/v5.0/notebooks/{id}/edit-note/")
    Single<EditNoteResponse> postEditNote(@Path("id") int id,@FieldMap Map<String,String> map);

    @GET("api/v5.0/notebooks/{id}/videos/")
    Single<BookmarkVideoPage> getVideos(@Path("id") int id,@Query("page") int page);

    /**
     * Each chapter element is sent as its own query parameter, so ["a","b"] becomes
     * chapter=a&chapter=b.
     */
    @GET("api/v5.0/bookmarks/videos/{subjectName}/")
    Single<BookmarkVideoPage> getVideoBookmarks(@Path("subjectName") String subjectName, @Query("page") int page, @Query("chapter") List<String> chapter);


    @FormUrlEncoded
    @POST("api/v5.1/bookmark-video/")
    Call<Object> bookmarkVideo(@Field("video_id") int videoId);

    /**
     * Posts to the same endpoint as bookmarkVideo; the only difference is the extra action field.
     */
    @FormUrlEncoded
    @POST("api/v5.1/bookmark-video/")
    Call<Object> unbookmarkVideo(@Field("video_id") int videoId , @Field("action") String action);

    @GET("api/v5.0/notebooks/{id}/{type}/")
    Call<BookmarkResponse> getBookmarks(@Path("id") int id, @Path("type") String type, @Query("page") int page);
}
