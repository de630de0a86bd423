/*
 * Declares two Retrofit GET calls that share one path pattern under api/v5.0 and both yield a Call
 * of GoalsResponse. The second call differs only by a trailing report/ segment.
 */
package ixvirio.togyah.app.newDesign.goals.data;

import ixvirio.togyah.app.newDesign.goals.model.GoalsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GoalsApiService {

    /**
     * With encoded = true, Retrofit inserts each value exactly as given, so the caller must escape
     * it, and a testSeriesPath that holds slashes fills several path segments.
     */
    @GET("api/v5.0/{testSeriesPath}/practice/{subjectSlug}/{chapterSlug}/")
    Call<GoalsResponse> getGoals(@Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
                                 @Path(value = "subjectSlug", encoded = true) String subjectSlug,
                                 @Path(value = "chapterSlug", encoded = true) String chapterSlug);

    @GET("api/v5.0/{testSeriesPath}/practice/{subjectSlug}/{chapterSlug}/report/")
    Call<GoalsResponse> getReport(@Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
                                  @Path(value = "subjectSlug", encoded = true) String subjectSlug,
                                  @Path(value = "chapterSlug", encoded = true) String chapterSlug);
}
