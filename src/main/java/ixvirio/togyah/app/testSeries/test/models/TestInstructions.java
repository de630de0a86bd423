package ixvirio.togyah.app.testSeries.test.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.testSeries.test.Test;

/**
 * What the test's instructions request returns: the test with its settings, and whether the
 * student already completed it; a challenge taken on the test comes with its created challenge.
 */
public class TestInstructions {
    @SerializedName("test")
    private Test test;
    @SerializedName("settings")
    private JsonObject settings;
    @SerializedName("is_completed")
    private boolean completed;
    @SerializedName("challenge")
    private ChallengeCreatedData challengeData;

    public Test getTest() {
        return test;
    }

    public JsonObject getSettings() {
        return settings;
    }

    public boolean isCompleted() {
        return completed;
    }

    public ChallengeCreatedData getChallengeData() {
        return challengeData;
    }
}
