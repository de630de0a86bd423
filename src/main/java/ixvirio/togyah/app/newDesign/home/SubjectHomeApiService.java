/*
 * Fetches in-app nudges for a given source through a single Retrofit GET endpoint.
 */
package ixvirio.togyah.app.newDesign.home;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SubjectHomeApiService {
    @GET("api/v5.1/growth/in-app-nudge/")
    Call<InAppNudgeResponse> getInAppNudges(@Query("source") String source);
}
