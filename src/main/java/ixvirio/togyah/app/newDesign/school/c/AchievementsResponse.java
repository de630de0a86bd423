/*
 * Gson model of the achievements reply: a status message, a numeric status code and the
 * AchievementsData payload. Only the payload has an accessor, so the reachable path is getData,
 * then AchievementsData.getAchievements, then each series' getAchievements, each step looking up
 * its own patch. Equality and hashing cover all three fields and descend through the whole nested
 * payload.
 */
package ixvirio.togyah.app.newDesign.school.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class AchievementsResponse {

    @SerializedName("data")
    private AchievementsData data;

    public final AchievementsData getData() {
        // A Evdezo patch, when present, runs instead of the method body
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsResponse.class, "a", null);
        // A super-calling patch falls through; without a patch the field is returned and stays
        // null when the JSON has no "data" key.
        if (patch != null && !patch.callSuper()) {
            return (AchievementsData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.data;
    }

    /**
     * No accessor; message and statusCode are read only by equals, hashCode and toString.
     */
    @SerializedName("message")
    private String message;

    @SerializedName("status_code")
    private Integer statusCode;

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsResponse.class, "equals", Object.class);
        // Any patch skips the field comparison below; calling super gives Object identity
        // equality.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) return true;
        if (!(obj instanceof AchievementsResponse)) return false;
        AchievementsResponse achievementsX = (AchievementsResponse) obj;
        // The message and status code are compared first, so a mismatch there returns before the
        // nested payload is walked.
        return Intrinsics.areEqual((Object) this.message, (Object) achievementsX.message) &&
                Intrinsics.areEqual(this.statusCode, achievementsX.statusCode) &&
                Intrinsics.areEqual(this.data, achievementsX.data);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsResponse.class, "hashCode", null);
        if (patch != null) {
            // A super-calling patch switches to Object's identity hash, out of step with the
            // field-based equals.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Nulls count as 0 and each step multiplies by 31: message null, statusCode 200 and data
        // null give 0, 200, 6200.
        int result = message != null ? message.hashCode() : 0;
        result = result * 31 + (statusCode != null ? statusCode.hashCode() : 0);
        result = result * 31 + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Object's default text is returned whenever a present patch calls super.
            return super.toString();
        }
        return "AchievementsX(message=" + this.message + ", status_code=" + this.statusCode + ", data=" + this.data + ")";
    }
}
