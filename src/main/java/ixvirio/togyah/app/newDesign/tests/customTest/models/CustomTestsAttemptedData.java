/*
 * Maps a JSON payload of tests, stats, user profiles, an attempted-text string and an attempted
 * flag through Gson's field names. Only tests has both getter and setter, and stats has a getter,
 * so the other three fields are read only by equals, hashCode and toString. Equality and hashing
 * use all five fields, and hashCode folds them in the order tests, userAttemptedText,
 * testAttempted, stats, userProfiles.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.models;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.testSeries.test.Test;
import ixvirio.togyah.app.v3.data.tests.models.Stats;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class CustomTestsAttemptedData {

    @SerializedName("tests")
    private List<Test> tests;

    public final List<Test> getTests() {
        return this.tests;
    }

    public final void setTests(List<Test> list) {
        this.tests = list;
    }

    @SerializedName("stats")
    private Stats stats;

    public final Stats getStats() {
        return this.stats;
    }

    @SerializedName("user_profiles")
    private List<Object> userProfiles;

    @SerializedName("user_attempted_text")
    private String userAttemptedText;

    @SerializedName("test_attempted")
    private boolean testAttempted;

    @Override
    public boolean equals(Object obj) {
        // Each object field is compared null-safely through Intrinsics.areEqual, so two instances
        // with all fields null are equal.
        return this == obj || (obj instanceof CustomTestsAttemptedData && Intrinsics.areEqual(this.tests, ((CustomTestsAttemptedData) obj).tests) && Intrinsics.areEqual((Object) this.userAttemptedText, (Object) ((CustomTestsAttemptedData) obj).userAttemptedText) && this.testAttempted == ((CustomTestsAttemptedData) obj).testAttempted && Intrinsics.areEqual(this.stats, ((CustomTestsAttemptedData) obj).stats) && Intrinsics.areEqual(this.userProfiles, ((CustomTestsAttemptedData) obj).userProfiles));
    }

    @Override
    public int hashCode() {
        List<Test> list = this.tests;
        int profilesHash = 0;
        // A null field adds 0, so null tests and null text leave hashCode at (0 * 31 + 0) * 31 =
        // 0.
        int hashCode = (((list != null ? list.hashCode() : 0) * 31)
                + (this.userAttemptedText != null ? this.userAttemptedText
                .hashCode() : 0)) * 31;
        boolean attempted = this.testAttempted;
        if (attempted) {
            attempted = true;
        }
        // True adds 1 and false adds 0; with all object fields null and testAttempted true the
        // result is (0 + 1) * 31 = 31, then (31 + 0) * 31 = 961, plus 0 = 961.
        int attemptedHash = (hashCode + (attempted ? 1 : 0)) * 31;
        Stats currentStats = this.stats;
        int statsHash = (attemptedHash + (currentStats != null ? currentStats.hashCode() : 0)) * 31;
        List<Object> profiles = this.userProfiles;
        if (profiles != null) {
            profilesHash = profiles.hashCode();
        }
        return statsHash + profilesHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The tests field is printed under the label attemptedTests, so log output uses that name
        // and not the field name.
        sb.append("CustomTestsAttemptedData(attemptedTests=");
        sb.append(this.tests);
        sb.append(", userAttemptedText=");
        sb.append(this.userAttemptedText);
        sb.append(", testAttempted=");
        sb.append(this.testAttempted);
        sb.append(", stats=");
        sb.append(this.stats);
        sb.append(", userProfiles=");
        sb.append(this.userProfiles);
        sb.append(")");
        return sb.toString();
    }
}
