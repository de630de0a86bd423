/*
 * Holds the payload of an attempted-tests response: a list of tests, a text, an attempted flag,
 * stats and user profiles. Gson fills each field from the JSON key named in its @SerializedName. A
 * key absent from the JSON leaves its field at the default, null or false, so equals, hashCode and
 * toString treat every reference field as possibly null. Only attemptedTests has a getter. That
 * getter and the three Object methods defer to a patch from EvdezoCrashReporter.getPatch when one
 * is registered.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.data.tests.models.Stats;
import ixvirio.togyah.app.v3.data.tests.models.UserProfile;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class CustomTestsAttemptedData {

    /**
     * Gson matches on the annotation value "tests", not on the field name, so renaming the field
     * keeps parsing intact but changing the string does not.
     */
    @SerializedName("tests")
    private List<Test> attemptedTests;
    @SerializedName("user_attempted_text")
    private String userAttemptedText;
    /**
     * Primitive, so a missing "test_attempted" key reads as false rather than null.
     */
    @SerializedName("test_attempted")
    private boolean testAttempted;
    @SerializedName("stats")
    private Stats stats;
    @SerializedName("user_profiles")
    private List<UserProfile> userProfiles;

    /**
     * The cast is unchecked. A patch that returns a List holding other element types passes here
     * and fails only when an element is read as Test.
     */
    @SuppressWarnings("unchecked")
    public final List<Test> getAttemptedTests() {
        // Evdezo may replace this method with a runtime patch.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestsAttemptedData.class, "a", null);
        // A patch with callSuper() true does not take over here; the field is returned as if no
        // patch existed.
        if (patch != null && !patch.callSuper()) {
            return (List<Test>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.attemptedTests;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestsAttemptedData.class, "equals", Object.class);
        if (patch != null) {
            // Unlike the getter, callSuper() true here yields Object.equals. Two distinct
            // instances holding equal data then compare unequal while such a patch is registered.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof CustomTestsAttemptedData) {
                CustomTestsAttemptedData data = (CustomTestsAttemptedData) other;
                // All five fields must match. The list fields compare through List.equals via
                // Intrinsics.areEqual, so element order and each element's own equals decide the
                // result.
                if (Intrinsics.areEqual(this.attemptedTests, data.attemptedTests) && Intrinsics.areEqual(this.userAttemptedText, data.userAttemptedText) && this.testAttempted == data.testAttempted && Intrinsics.areEqual(this.stats, data.stats) && Intrinsics.areEqual(this.userProfiles, data.userProfiles)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestsAttemptedData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Chains the five field hashes in declaration order with multiplier 31, with null counting
        // as 0. Example: every reference field null and testAttempted true gives 0, then 0, then
        // 31, then 961, and adding 0 for userProfiles leaves 961.
        int result = (this.attemptedTests != null ? this.attemptedTests.hashCode() : 0) * 31;
        result = (result + (this.userAttemptedText != null ? this.userAttemptedText.hashCode() : 0)) * 31;
        result = (result + (this.testAttempted ? 1 : 0)) * 31;
        result = (result + (this.stats != null ? this.stats.hashCode() : 0)) * 31;
        return result + (this.userProfiles != null ? this.userProfiles.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestsAttemptedData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Both lists and stats print through their own toString, so the string grows with the
        // number of tests and profiles.
        return "CustomTestsAttemptedData(attemptedTests=" + this.attemptedTests + ", userAttemptedText=" + this.userAttemptedText + ", testAttempted=" + this.testAttempted + ", stats=" + this.stats + ", userProfiles=" + this.userProfiles + ")";
    }
}
