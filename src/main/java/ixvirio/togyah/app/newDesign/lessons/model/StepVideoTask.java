/*
 * Gson-mapped pair of a Video list under "step_details" and a Step under "step"; getTask returns
 * only the list. Every method first looks up an EvdezoCrashReporter patch for this class. A patch
 * that does not call super supplies the result. A super-calling patch lets getTask return the
 * field, but makes equals, hashCode and toString use Object's versions. Equality and hashing
 * otherwise combine both fields, treating null safely.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.videos.models.Video;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StepVideoTask {

    /**
     * Gson builds this ArrayList from the JSON array; it stays null if the key is absent.
     */
    @SerializedName("step_details")
    private ArrayList<Video> stepDetails;

    @SerializedName("step")
    private Step step;

    // Method name is the Evdezo patch lookup key.
    public final ArrayList<Video> getTask() {
        // Key "a" also appears in other classes, but the lookup includes StepVideoTask.class, so
        // the patches are kept apart.
        Patch patch = EvdezoCrashReporter.getPatch(StepVideoTask.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The cast is unchecked, so a patch returning a list of other objects fails only
            // later, when an element is read as a Video.
            return (ArrayList<Video>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.stepDetails;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(StepVideoTask.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof StepVideoTask) {
                StepVideoTask that = (StepVideoTask) other;
                // ArrayList equality compares elements in order, so the same videos in a different
                // order make two tasks unequal.
                if (Intrinsics.areEqual(this.stepDetails, that.stepDetails) && Intrinsics.areEqual(this.step, that.step)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(StepVideoTask.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        ArrayList<Video> stepDetails = this.stepDetails;
        // Null counts as 0. A list hashing to 5 with a null step gives 5*31+0 = 155; both null
        // gives 0.
        int result = (stepDetails != null ? stepDetails.hashCode() : 0) * 31;
        Step step = this.step;
        return result + (step != null ? step.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepVideoTask.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The list is printed under the label "stepTasksList", not its field name, so log searches
        // must use that label.
        return "StepVideoTask(stepTasksList=" + this.stepDetails + ", step=" + this.step + ")";
    }
}
