/*
 * Wraps a JSON reply made of a status, a numeric status code, a message and a nested
 * ChallengesData, which Gson fills through their @SerializedName keys. Only data has a getter;
 * status, statusCode and message are read only by hashCode, toString and equals. Each method first
 * checks EvdezoCrashReporter for a patch. In the getter, a patch is used only when its callSuper()
 * is false; in the other three methods, any registered patch bypasses the field logic.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class LiveChallengeAttemptedResponse implements Serializable {
    /**
     * This class never checks status, statusCode or message for success, so callers decide how to
     * read them.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    /**
     * This field is null when the reply has no "data" object, and getData then returns null.
     */
    @SerializedName("data")
    private ChallengesData data;

    public final ChallengesData getData() {
        // A remotely delivered Evdezo patch may replace this method's body
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttemptedResponse.class, "a", null);
        // A patch with callSuper() true is ignored here, and the field is returned.
        if (patch != null && !patch.callSuper()) {
            return (ChallengesData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.data;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttemptedResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String str = this.status;
        int i = 0;
        // This is a 31-based chain over status, statusCode, message and data, with 0 for each
        // null. For example, null strings, statusCode 200 and null data give ((0 * 31 + 200) * 31
        // + 0) * 31 + 0 = 192200.
        int result = ((((str != null ? str.hashCode() : 0) * 31) + this.statusCode) * 31) + (this.message != null ? this.message.hashCode() : 0);
        int result2 = result * 31;
        ChallengesData challengesData = this.data;
        // The hash of data comes from ChallengesData.hashCode, which may itself use its own patch
        // first.
        if (challengesData != null) {
            i = challengesData.hashCode();
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttemptedResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Unpatched, data prints through ChallengesData.toString, so the nested part reads
        // Data(challenges=..., total=...).
        return "LiveChallengeAttemptedResponse(status=" + this.status + ", status_code=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
    }

    @Override
    public boolean equals(Object p1) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttemptedResponse.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p1})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(p1)));
        }
        if (this != p1) {
            if (p1 instanceof LiveChallengeAttemptedResponse) {
                LiveChallengeAttemptedResponse liveChallengeAttemptedResponse = (LiveChallengeAttemptedResponse) p1;
                // The two objects are equal only when all four fields match. The strings and data
                // are compared with Intrinsics.areEqual, which handles null, and statusCode as an
                // int. Comparing data passes on to ChallengesData.equals, which compares its list
                // and total.
                if (Intrinsics.areEqual((Object) this.status, (Object) liveChallengeAttemptedResponse.status)) {
                    if ((this.statusCode == liveChallengeAttemptedResponse.statusCode) && Intrinsics.areEqual((Object) this.message, (Object) liveChallengeAttemptedResponse.message) && Intrinsics.areEqual(this.data, liveChallengeAttemptedResponse.data)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

}
