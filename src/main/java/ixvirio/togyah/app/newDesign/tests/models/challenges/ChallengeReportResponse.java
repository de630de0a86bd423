package ixvirio.togyah.app.newDesign.tests.models.challenges;

import com.google.gson.annotations.SerializedName;


/** The report of one challenge (ChallengesApiService.getReport), read by the challenge report screen. */
public class ChallengeReportResponse {
    @SerializedName("challenge_report")
    private ChallengeReport challengeReport;

    public ChallengeReport getChallengeReport() {
        return challengeReport;
    }
}
