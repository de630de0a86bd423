/*
 * Maps a response envelope of status, status_code, message and data, where data holds one
 * LessonRecommended. Only the recommendation has a getter, keyed "a" for patching. The other three
 * fields are read only by equals, hashCode and toString. Each method consults
 * EvdezoCrashReporter.getPatch before running its own body.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LessonRecommendedResponse {

    @SerializedName("status")
    private String status;

    /**
     * A primitive int, so a missing status_code key leaves 0 rather than null, and equals compares
     * it with == instead of areEqual.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private LessonRecommended recommendation;

    public final LessonRecommended getRecommendation() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonRecommendedResponse.class, "a", null);
        // A patch runs only when callSuper() is false; otherwise the stored recommendation is
        // returned, which may be null if data was absent.
        if (patch != null && !patch.callSuper()) {
            return (LessonRecommended) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.recommendation;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonRecommendedResponse.class, "equals", Object.class);
        // Any patch ends the method here. With callSuper() true, two distinct instances holding
        // identical fields compare unequal.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // The same instance returns true without reading any field. Otherwise the fields are
        // checked in declaration order and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof LessonRecommendedResponse)) {
                return false;
            }

            LessonRecommendedResponse response = (LessonRecommendedResponse) other;
            // Null-safe comparison: a null status equals only another null status.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.status, (Object) response.status)) {
                return false;
            } else if (!(this.statusCode == response.statusCode)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.message, (Object) response.message)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.recommendation, response.recommendation)) {
                return false;
            }
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonRecommendedResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String statusLocal = this.status;
        int result = (statusLocal != null ? statusLocal.hashCode() : 0);
        // Fields are folded in declaration order with multiplier 31. For example, a null status,
        // status_code 200, null message and null data give (0*31+200)*31 = 6200, then 6200*31 =
        // 192200, plus 0 for data.
        result = ((result * 31) + java.lang.Integer.hashCode(statusCode)) * 31;
        String messageLocal = message;
        result = (result + (messageLocal != null ? messageLocal.hashCode() : 0)) * 31;

        LessonRecommended recommendationLocal = recommendation;
        return (result + (recommendationLocal != null ? recommendationLocal.hashCode() : 0));
    }

    @java.lang.Override()
    public java.lang.String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonRecommendedResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The status code is labelled status_code, the JSON key, rather than with its field name.
        return "LessonRecommendedResponse(status=" + status + ", status_code=" + statusCode + ", message=" + message + ", recommendation=" + recommendation + ")";
    }
}
