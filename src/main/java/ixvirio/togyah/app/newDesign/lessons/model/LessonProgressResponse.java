/*
 * Models the envelope of a lesson progress reply: status, status_code and message alongside a data
 * object that holds the LessonProgressList. Only data has a getter, so status, statusCode and
 * message are read here only by equals, hashCode and toString. Every method first asks
 * EvdezoCrashReporter for a patch, and a patch that is found replaces or bypasses the body.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class LessonProgressResponse {
    public final LessonProgressList getData() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressResponse.class, "a", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            // Unless patched, this returns the field as Gson set it, which is null when the data
            // key was absent or null.
            return (ixvirio.togyah.app.newDesign.lessons.model.LessonProgressList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //End Evdezo
        return data;
    }

    @SerializedName("status")
    private String status;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private LessonProgressList data;

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressResponse.class, "equals", java.lang.Object.class);
        //Start Evdezo
        if (patch != null) {
            // Any patch, with or without callSuper, skips the field comparison below; callSuper
            // gives reference identity.
            return (boolean) Conversions.booleanValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) :
                            super.equals(other)));
        }
        //End Evdezo

        if (this == other) {
            return true;
        }
        if (!(other instanceof LessonProgressResponse)) {
            return false;
        }
        LessonProgressResponse lessonProgressResponse = (LessonProgressResponse) other;
        // All four fields take part, with the strings and data compared through null-safe
        // Intrinsics.areEqual. Equality therefore descends through LessonProgressList into each
        // LessonProgress and its Lesson.
        if (!Intrinsics.areEqual(status, lessonProgressResponse.status)) {
            return false;
        }
        if (statusCode != lessonProgressResponse.statusCode) {
            return false;
        }
        if (!Intrinsics.areEqual(message, lessonProgressResponse.message)) {
            return false;
        }
        return Intrinsics.areEqual(data, lessonProgressResponse.data);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressResponse.class, "hashCode", null);
        //Start Evdezo
        if (patch != null) {
            return (int) Conversions.intValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.hashCode()));
        }
        //End Evdezo

        int result = (status != null ? status.hashCode() : 0) * 31;
        // The steps are folded together but give the usual 31-chain. Example: null status,
        // statusCode 200, null message and null data give 0, then (0 + 200) * 31 + 0 = 6200, then
        // 6200 * 31 + 0 = 192200.
        result = (result + statusCode) * 31 + (message != null ? message.hashCode() : 0);
        LessonProgressList lessonProgressList = data;
        return result * 31 + (lessonProgressList != null ? lessonProgressList.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressResponse.class, "toString", null);
        //Start Evdezo
        if (patch != null) {
            // A patch that is found replaces the text below. Otherwise the text prints statusCode
            // under the label status_code and nests the data's own toString.
            return (java.lang.String) (
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.toString());
        }
        //End Evdezo

        return "LessonProgressResponse(status=" + status + ", status_code=" + statusCode + ", message=" + message + ", data=" + data + ")";
    }
}
