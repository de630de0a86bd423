/*
 * Gson-mapped set of boolean feature flags read from the JSON keys practice, learn, test_series,
 * challenges, doubts and live-classes, and exposed only through read-only getters. A key missing
 * from the JSON leaves its flag false, because boolean fields default to false.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessFlags implements Serializable {


    @SerializedName("practice")
    private boolean practice;

    @SerializedName("learn")
    private boolean learn;

    @SerializedName("test_series")
    private boolean testSeries;

    @SerializedName("challenges")
    private boolean challenges;

    @SerializedName("doubts")
    private boolean doubts;

    /**
     * The hyphenated JSON key cannot be a Java field name, so the annotation supplies it.
     */
    @SerializedName("live-classes")
    private boolean isLiveClassesEnabled;


    public boolean isPracticeAccessible() {
        return practice;
    }

    public boolean isLearnAccessible() {
        return learn;
    }

    public boolean isTestSeriesAccessible() {
        return testSeries;
    }

    public boolean isChallengesAccessible() {
        return challenges;
    }

    public boolean isDoubtsAccessible() {
        return doubts;
    }

    public boolean isLiveClassesEnabled() {
        return isLiveClassesEnabled;
    }
}
