/*
 * Declares the Retrofit calls the search feature makes. Reads come back as RxJava Single values,
 * and the click log comes back as a Completable that carries no body. Paths starting with a slash
 * resolve from the host root, while the rest resolve under the base URL's path.
 */
package ixvirio.togyah.app.drarorexSearch.service;

import ixvirio.togyah.app.newDesign.home.filter.ChapterResponse;
import ixvirio.togyah.app.drarorexSearch.model.RecentSearchResultsData;
import ixvirio.togyah.app.drarorexSearch.model.SearchData;
import ixvirio.togyah.app.drarorexSearch.model.VideoAccessible;
import ixvirio.togyah.app.drarorexSearch.model.VideoDetails;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DrarorexSearchApiService {

    @GET("/search/api/v1/recent-search")
    Single<RecentSearchResultsData> getRecentSearchData(
            @Header("user-profile-id") String profileId
    );

    @GET("/search/api/v4/")
    Single<SearchData> getSearchData(
            @Header("user-profile-id") String profileId,
            @Query("searchTerm") String searchTerm,
            @Query("syllabusId") String syllabusId,
            @Query("featureExperiment") String... featureExperiment
    );

    /**
     * Each map entry is sent as a form field of a URL-encoded body.
     */
    @FormUrlEncoded
    @POST("/search/api/v1/save-search-log/")
    Completable logSearchResultClick(
            @Header("user-profile-id") String profileId,
            @FieldMap Map<String, String> body
    );

    @GET("api/v5.0/video/{videoId}/")
    Single<VideoDetails> getVideos(
           @Path("videoId") String videoId
    );

    /**
     * testSeriesPath is inserted without encoding, so its slashes survive. It must begin and end
     * with a slash to join the segments around it; for example, "/x/" gives api/v5.0/x/practice/.
     */
    @GET("api/v5.0{testSeriesPath}practice/{subjectSlug}/{chapterSlug}/")
    Single<ChapterResponse> getChapterDetails(
            @Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
            @Path("subjectSlug") String subjectSlug,
            @Path("chapterSlug") String chapterSlug
    );

    @GET("api/v5.0/search/result-user-details/")
    Single<VideoAccessible> checkVideoAccessible(
          @QueryMap Map<String, String> queryMap
    );
}
