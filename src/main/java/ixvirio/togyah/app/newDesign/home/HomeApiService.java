/*
 * Retrofit endpoints for the practice area: a single chapter, chapter lists, the recommended
 * chapter, a recommendation for one chapter, and a subject's bookmark count. Each method returns a
 * Call that the caller executes or enqueues, and Gson-style response classes receive the body.
 */
package ixvirio.togyah.app.newDesign.home;

import ixvirio.togyah.app.newDesign.home.filter.BookmarkCountResponse;
import ixvirio.togyah.app.newDesign.home.filter.ChapterResponse;
import ixvirio.togyah.app.newDesign.home.filter.ChaptersResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HomeApiService {
    /**
     * testSeriesPath sits directly between "v5.0" and "practice" with no slashes added and is not
     * encoded. It must therefore carry its own leading and trailing slash: "/x/" gives
     * "api/v5.0/x/practice/s/c/".
     */
    @GET("api/v5.0{testSeriesPath}practice/{subjectSlug}/{chapterSlug}/")
    Call<ChapterResponse> getChapter(@Path(encoded = true, value = "testSeriesPath") String testSeriesPath, @Path("subjectSlug") String subjectSlug, @Path("chapterSlug") String chapterSlug);

    @GET("api/v5.0{testSeriesPath}practice/{subject}/")
    Call<ChaptersResponse> getChapters(@Path(encoded = true, value = "testSeriesPath") String testSeriesPath, @Path("subject") String subjectSlug);

    /**
     * Same path as getChapters, but under the v5.2 prefix.
     */
    @GET("api/v5.2{testSeriesPath}practice/{subject}/")
    Call<ChaptersResponse> getChaptersOnly(@Path(encoded = true, value = "testSeriesPath") String testSeriesPath, @Path("subject") String subjectSlug);

    /**
     * The only endpoint here that takes no testSeriesPath.
     */
    @GET("api/v5.0/bookmarks/{subject}/")
    Call<BookmarkCountResponse> getBookmarkCount(@Path("subject") String subjectSlug);

    @GET("api/v5.2{testSeriesPath}practice/{subject}/recommended-chapter/")
    Call<ChaptersResponse> getRecommendedChapter(@Path(encoded = true, value = "testSeriesPath") String testSeriesPath, @Path("subject") String subjectSlug);

    @GET("api/v5.0{testSeriesPath}practice/{subjectSlug}/{chapterSlug}/recommendation/")
    Call<ChapterResponse> getRecommendationForChapter(@Path(encoded = true, value = "testSeriesPath") String testSeriesPath, @Path("subjectSlug") String subjectSlug, @Path("chapterSlug") String chapterSlug);
}
