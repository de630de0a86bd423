package ixvirio.togyah.app.newDesign.tests.models.challenges;

import com.google.gson.annotations.SerializedName;


/** ChallengeResponse as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeResponse {
    @SerializedName("challenge_report")
    private ChallengeReport challengeReport;
    @SerializedName("report")
    private ChallengeReport report;

    public ChallengeReport getChallengeReport() {
        return challengeReport;
    }

    public ChallengeReport getReport() {
        return report;
    }
}
