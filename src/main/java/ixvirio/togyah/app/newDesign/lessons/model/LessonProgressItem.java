/*
 * Holds one progress record, a completed step sequence number and a state string, which Gson reads
 * from completed_step_sequence_number and state. Both getters, equals, hashCode and toString
 * consult EvdezoCrashReporter for a patch before they use the fields. LessonProgress keeps an
 * instance of this class and compares and hashes it through these equals and hashCode methods.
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
public final class LessonProgressItem {

    public final int getCompletedStepSequenceNumber() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressItem.class, "a", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            // A patched result is converted with Conversions.intValue. Otherwise the field is
            // returned, which is 0 when the JSON lacked the key, since int fields default to zero.
            return (int) Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        //End Evdezo
        return completedStepSequenceNumber;
    }

    @SerializedName("completed_step_sequence_number")
    private int completedStepSequenceNumber;

    public final String getState() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressItem.class, "b", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast straight to String, so a patch that returns another type
            // throws ClassCastException here.
            return (java.lang.String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //End Evdezo
        return state;
    }

    @SerializedName("state")
    private String state;

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressItem.class, "equals", java.lang.Object.class);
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
        if (!(other instanceof LessonProgressItem)) {
            return false;
        }
        LessonProgressItem lessonProgressItem = (LessonProgressItem) other;
        // Both fields take part. The states compare with Intrinsics.areEqual, so two items with
        // the same step number and null states are equal.
        if (completedStepSequenceNumber != lessonProgressItem.completedStepSequenceNumber) {
            return false;
        }
        return Intrinsics.areEqual((Object) state, (Object) lessonProgressItem.state);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressItem.class, "hashCode", null);
        //Start Evdezo
        if (patch != null) {
            return (int) Conversions.intValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.hashCode()));
        }
        //End Evdezo

        int result = completedStepSequenceNumber * 31;
        // Example: completedStepSequenceNumber 3 with a null state gives 3 * 31 = 93. With state
        // "x", whose String hash is 120, the result is 93 + 120 = 213.
        String str = state;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressItem.class, "toString", null);
        //Start Evdezo
        if (patch != null) {
            // With callSuper this falls back to Object.toString. The text built below prints the
            // step number under the label completedStepSeqNo.
            return (java.lang.String) (
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.toString());
        }
        //End Evdezo

        return "LessonProgressItem(completedStepSeqNo=" + completedStepSequenceNumber + ", state=" + state + ")";
    }
}
