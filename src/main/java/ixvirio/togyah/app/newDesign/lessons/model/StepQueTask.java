/*
 * Pairs a step with the list of Question items found under the JSON keys "step_details" and
 * "step". Only the question list is exposed, through getTask; the step is read just by equals,
 * hashCode and toString. As in the other models, every method first checks
 * EvdezoCrashReporter.getPatch. It uses a patch's apply result when one exists with callSuper()
 * false.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.assessment.Question;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class StepQueTask {

    @SerializedName("step_details")
    private ArrayList<Question> stepDetails;
    @SerializedName("step")
    private Step step;

    /**
     * The getter name differs from both the field and the key step_details. Without a patch, it
     * returns the same ArrayList that is stored, or null if none was assigned.
     */
    public final ArrayList<Question> getTask() {
        Patch patch = EvdezoCrashReporter.getPatch(StepQueTask.class, "a", null);
        return patch != null && !patch.callSuper() ? (ArrayList)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.stepDetails;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(StepQueTask.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if (this != o) {
            if (o instanceof StepQueTask) {
                StepQueTask other = (StepQueTask)o;
                // The question lists are compared with ArrayList.equals, which is order-sensitive,
                // so the same questions in another order make the two tasks unequal.
                if (Intrinsics.areEqual(this.stepDetails, other.stepDetails) && Intrinsics.areEqual(this.step, other.step)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(StepQueTask.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            ArrayList stepDetails = this.stepDetails;
            int result;
            if(stepDetails != null) {
                result = stepDetails.hashCode();
            }else {
                result = 0;
            }
            // The hash is the question-list hash times 31 plus the step hash: a list hash of 4 and
            // a step hash of 1 give 125, and null fields count as 0.
            result *= 31;
            Step step = this.step;
            return result + (step != null ? step.hashCode() : 0);
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepQueTask.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)super.toString();
        } else {
            // The label stepTasksList matches neither the field name, the getter name nor the JSON
            // key.
            return "StepQueTask(stepTasksList=" + this.stepDetails + ", step=" + this.step + ")";
        }
    }
}
