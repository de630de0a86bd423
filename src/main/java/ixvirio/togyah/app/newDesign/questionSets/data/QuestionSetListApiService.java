/*
 * Declares a Retrofit endpoint that fetches in-app nudges for one screen, passed as the screen
 * query parameter.
 */
package ixvirio.togyah.app.newDesign.questionSets.data;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QuestionSetListApiService {

    @GET("api/v5.2/growth/in-app-nudge/")
    Call<InAppNudgeResponse> getInAppNudges(@Query("screen") String screen);
}
