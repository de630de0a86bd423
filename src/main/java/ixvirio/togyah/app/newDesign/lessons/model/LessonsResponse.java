/*
 * Maps the lessons response envelope of status, status_code, message and data, where data is a
 * LessonsList. getData, keyed "a" for patching, is the only accessor. The remaining fields are
 * read only by equals, hashCode and toString. Each of the four methods asks
 * EvdezoCrashReporter.getPatch first, and a returned patch may take over the call.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LessonsResponse {
    @SerializedName("status")
    private String status;
    /**
     * Primitive, so it defaults to 0 when the key is missing. It is compared by value, not through
     * areEqual.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    /**
     * Null when the JSON has no data key. getData returns that null unchanged, so callers must
     * check it.
     */
    @SerializedName("data")
    private LessonsList data;

    public final LessonsList getData() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsResponse.class, "a", null);
        // The patch result replaces the field only when callSuper() is false.
        if (patch != null && !patch.callSuper()) {
            return (LessonsList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.data;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsResponse.class, "equals", Object.class);
        if (patch != null) {
            // Any patch ends the method. callSuper() true gives Object identity equality, so
            // equal-looking responses differ.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // Each guard below returns false on the first differing field. Reaching the end means all
        // four matched, with nulls counted as equal to nulls.
        if (this != other) {
            if (!(other instanceof LessonsResponse)) {
                return false;
            }
            LessonsResponse response = (LessonsResponse) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.status, (Object) response.status)) {
                return false;
            }
            if (!(this.statusCode == response.statusCode)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.message, (Object) response.message)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, response.data)) {
                return false;
            }
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String statusLocal = this.status;
        int result = (statusLocal != null ? statusLocal.hashCode() : 0);
        // This mirrors LessonRecommendedResponse's scheme. For example, a null status, code 404
        // and null message and data give (0*31+404)*31 = 12524, then 12524*31 = 388244, plus 0.
        result = ((result * 31) + java.lang.Integer.hashCode(statusCode)) * 31;
        String messageLocal = message;
        result = (result + (messageLocal != null ? messageLocal.hashCode() : 0)) * 31;
        LessonsList dataLocal = data;
        return (result + (dataLocal != null ? dataLocal.hashCode() : 0));
    }

    @java.lang.Override()
    public java.lang.String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // As in the other envelope, the code is labelled status_code, not statusCode.
        return "LessonsResponse(status=" + status + ", status_code=" + statusCode + ", message=" + message + ", data=" + data + ")";
    }
}
