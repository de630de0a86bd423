/*
 * Declares a Retrofit call that fetches a chapter's lecture list as a raw response body, so the
 * caller must parse it.
 */
package ixvirio.togyah.app.chapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Network calls for the Chapter module
 */
public interface ChapterAPIInterface {

    /**
     * No slash separates learn, testSeriesPath and subjectSlug, and testSeriesPath is not encoded,
     * so its value must carry those separators itself.
     */
    @GET("api/v5.0/learn{testSeriesPath}{subjectSlug}/{chapterSlug}/lectures/")
    Call<ResponseBody> getLectures(@Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
                         @Path("subjectSlug") String subjectSlug,
                         @Path("chapterSlug") String chapterSlug);
}
