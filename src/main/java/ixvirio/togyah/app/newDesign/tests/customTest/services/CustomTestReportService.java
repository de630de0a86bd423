/*
 * Declares the Retrofit GET request that fetches an in-app nudge response, passing the caller's
 * string as the source query parameter.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.services;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomTestReportService {
    @GET(value = "api/v5.1/growth/in-app-nudge/")
    Call<InAppNudgeResponse> inAppNudges(@Query("source") String source);
}
