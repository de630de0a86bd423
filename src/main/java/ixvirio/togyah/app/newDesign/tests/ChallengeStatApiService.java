/*
 * Retrofit interface for creating a challenge invite and fetching in-app nudges; its paths are
 * resolved against the Retrofit base URL.
 */
package ixvirio.togyah.app.newDesign.tests;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeInviteResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChallengeStatApiService {

    @POST("api/v5.0/challenges/{challengeId}/invite/")
    Call<ChallengeInviteResponse> getShareURL(@Path("challengeId") String challengeId);

    /**
     * Retrofit leaves out of the URL any of the three query values passed as null.
     */
    @GET("api/v5.1/growth/in-app-nudge/")
    Call<InAppNudgeResponse> getInAppNudges(@Query("source") String source, @Query("subject_slug") String subject_slug, @Query("chapter_slug") String chapter_slug);

}
