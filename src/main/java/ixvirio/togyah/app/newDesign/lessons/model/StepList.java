/*
 * Pairs a lesson with its list of Step objects, filled by Gson from the keys lesson and steps.
 * Only the steps list has an accessor, keyed "a" for patching; the lesson is read only by equals,
 * hashCode and toString. Each method checks EvdezoCrashReporter.getPatch first and, given a patch,
 * may defer to it. Value equality therefore depends on Step and Lesson equality, with nulls
 * allowed for both fields.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class StepList {

    /**
     * Null if the JSON has no steps key. Otherwise the getter returns this list itself, not a
     * copy.
     */
    @SerializedName("steps")
    private ArrayList<Step> steps;

    @SerializedName("lesson")
    private Lesson lesson;

    @SuppressWarnings("unchecked")
    public final ArrayList<Step> getSteps() {
        Patch patch = EvdezoCrashReporter.getPatch(StepList.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The unchecked cast trusts the patch to return a list of Step. Any mismatch would
            // surface only when an element is read.
            return (ArrayList<Step>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.steps;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(StepList.class, "equals", Object.class);
        if (patch != null) {
            // A patch ends the method either way. callSuper() true means identity equality instead
            // of field comparison.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof StepList) {
                StepList step = (StepList) other;
                // Both the list and the lesson must match under null-safe areEqual. List equality
                // compares elements in order through Step.equals.
                if (kotlin.jvm.internal.Intrinsics.areEqual(steps, step.steps) && kotlin.jvm.internal.Intrinsics.areEqual(lesson, step.lesson)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(StepList.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        ArrayList<Step> stepsLocal = this.steps;
        // For example, a steps hash of 10 and a null lesson give 10*31+0 = 310. An empty list
        // gives the same result as a null one only if the list's hash is 0.
        int result = (stepsLocal != null ? stepsLocal.hashCode() : 0);

        Lesson lessonLocal = this.lesson;
        return result * 31 + (lessonLocal != null ? lessonLocal.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepList.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The steps are labelled stepsList=, which differs from the field name steps.
        return "StepList(stepsList=" + steps + ", lesson=" + lesson + ")";
    }
}
