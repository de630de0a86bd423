/*
 * Wraps the list of per-step progress entries carried under the JSON key "steps_progress". No code
 * here assigns the field, so it stays null until something outside fills it. Without a patch, the
 * getter hands back the stored list itself, so changes a caller makes to it show up here too.
 * Equality, hashing and toString all delegate to the ArrayList. Each method is rerouted through an
 * EvdezoCrashReporter patch when one is present and its callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class StepProgressList {

    /**
     * This is null until assigned, and getStepsProgress returns it as is, null included, so
     * callers must check before iterating.
     */
    @SerializedName("steps_progress")
    private ArrayList<StepProgress> stepsProgress;

    public final ArrayList<StepProgress> getStepsProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressList.class, "a", null);
        return patch != null && !patch.callSuper() ? (ArrayList)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.stepsProgress;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressList.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if (this != o) {
            if (o instanceof StepProgressList) {
                StepProgressList other = (StepProgressList)o;
                // ArrayList equality compares the elements pairwise in order using
                // StepProgress.equals, and two null lists also count as equal through the
                // null-safe check.
                if (Intrinsics.areEqual(this.stepsProgress, other.stepsProgress)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressList.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            ArrayList stepsProgress = this.stepsProgress;
            int result;
            if(stepsProgress != null) {
                // The list's hash mixes the element hashes in order, so the same entries in a
                // different order usually hash differently; a null list hashes to 0, the same as
                // an empty list's starting value of 1 does not.
                result = stepsProgress.hashCode();
            } else {
                result = 0;
            }

            return result;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressList.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)super.toString();
        } else {
            // The label stepProgressList differs from both the field name and the JSON key.
            return "StepProgressList(stepProgressList=" + this.stepsProgress + ")";
        }
    }
}
