/*
 * Holds one lesson's fields, which Gson reads from JSON keys such as id, sequence_number, name and
 * total_steps, and exposes them through getters. Every method except getState first asks
 * EvdezoCrashReporter for a patch, keyed by this class, a method key and a parameter type; a patch
 * that is found can replace or bypass the body. equals and hashCode both use the same six fields:
 * lessonId, sequenceNumber, description, name, status and totalSteps. So state never affects
 * equality, hashing or toString.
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
public final class Lesson {
    public final int getId() {
        // Each method first asks Evdezo for a patch registered under this class and method name.
        // If one exists and does not request callSuper, its result replaces the body below.
        Patch patch = EvdezoCrashReporter.getPatch(Lesson.class, "a", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            // The patch returns an Object, which goes through Conversions.intValue and is then
            // cast to int. When the patch asks for callSuper, control falls through and the plain
            // field value is returned.
            return (int) Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        //End Evdezo
        return lessonId;
    }

    @SerializedName("id")
    private int lessonId;

    /**
     * Looked up under the key "b", this follows the same get-patch-or-return-field pattern as
     * getId.
     */
    public final int getSequenceNumber() {
        Patch patch = EvdezoCrashReporter.getPatch(Lesson.class, "b", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            return (int) Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        //End Evdezo
        return sequenceNumber;
    }

    @SerializedName("sequence_number")
    private int sequenceNumber;
    /**
     * One of the lesson map's states: "lesson_started", "lesson_in_progress" or "lesson_completed".
     */
    public final String getState() {
        // No patch lookup happens here, unlike in the other getters, so this returns the field
        // exactly as Gson set it, or null if the key was missing.
        return state;
    }
    @SerializedName("state")
    private String state;
    @SerializedName("description")
    private String description;

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(Lesson.class, "c", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //End Evdezo
        return name;
    }

    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private boolean status;

    public final int getTotalSteps() {
        Patch patch = EvdezoCrashReporter.getPatch(Lesson.class, "d", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            return (int) Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        //End Evdezo
        return totalSteps;
    }

    @SerializedName("total_steps")
    private int totalSteps;

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Lesson.class, "equals", java.lang.Object.class);
        //Start Evdezo
        if (patch != null) {
            // Any patch found for equals skips the field comparison below. With callSuper the
            // result is Object.equals, which is reference identity; otherwise the patch's result,
            // converted to boolean, decides.
            return (boolean) Conversions.booleanValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) :
                            super.equals(other)));
        }
        //End Evdezo

        if (this == other) {
            return true;
        }
        // A null other fails this instanceof check and returns false. Since Lesson is final, a
        // match here means other is exactly a Lesson.
        if (!(other instanceof Lesson)) {
            return false;
        }
        Lesson lesson = (Lesson) other;
        if (lessonId != lesson.lessonId) {
            return false;
        }
        if (sequenceNumber != lesson.sequenceNumber) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two lessons
        // that both lack a description still match on that field.
        if (!Intrinsics.areEqual(description, lesson.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, lesson.name)) {
            return false;
        }
        if (status != lesson.status) {
            return false;
        }
        return totalSteps == lesson.totalSteps;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Lesson.class, "hashCode", null);
        //Start Evdezo
        if (patch != null) {
            // As in equals, a patch that is found bypasses the field hash; with callSuper this
            // falls back to the identity-based Object.hashCode.
            return (int) Conversions.intValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.hashCode()));
        }
        //End Evdezo

        int result = lessonId;
        // This multiplies by 31 and adds each field in turn, over the same fields equals checks,
        // and int overflow wraps silently. Example: lessonId 1, sequenceNumber 2, null description
        // and name, status false and totalSteps 5 give 1, 33, 1023, 31713, 983103, then 30476198.
        int prime = 31;
        result = result * prime + sequenceNumber;
        result = result * prime + (description != null ? description.hashCode() : 0);
        result = result * prime + (name != null ? name.hashCode() : 0);
        result = result * prime + (status ? 1 : 0);
        result = result * prime + totalSteps;
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Lesson.class, "toString", null);
        //Start Evdezo
        if (patch != null) {
            // A patch that is found replaces the text built below; with callSuper, Object.toString
            // gives the class name and identity hash instead.
            return (java.lang.String) (
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.toString());
        }
        //End Evdezo

        return "Lesson(lessonId=" + lessonId + ", sequenceNumber=" + sequenceNumber + ", description=" + description + ", name=" + name + ", status=" + status + ", totalSteps=" + totalSteps + ")";
    }
}
