package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;


/** ChallengeInfo as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeInfo {
    @SerializedName("challenge")
    private OpenChallenges challenge;

    public OpenChallenges getChallenge() {
        return challenge;
    }
}
