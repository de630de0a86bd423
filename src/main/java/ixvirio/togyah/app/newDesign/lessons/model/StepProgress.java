/*
 * Holds one step together with the learner's progress on it, bound to the Gson JSON keys
 * "progress" and "step". Every accessor and Object method first asks EvdezoCrashReporter.getPatch
 * for a patch, keyed by this class, a short name and a parameter type. When a patch comes back and
 * its callSuper() is false, the result of its apply call replaces the plain body. Otherwise the
 * fields are used directly, and equality and hashing combine both fields so two instances match by
 * value.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StepProgress {

    /**
     * Nullable: the constructor accepts a null item without any check, and setProgress can replace
     * it later, so every reader must handle null.
     */
    @SerializedName("progress")
    private StepProgressItem progress;
    @SerializedName("step")
    private final Step step;

    /**
     * Only step is checked, so passing a null step fails fast through Kotlin's parameter check
     * before any field is set, while a null progress item is stored as given.
     */
    public StepProgress(StepProgressItem stepProgressItem, Step step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        this.progress = stepProgressItem;
        this.step = step;
    }

    public final StepProgressItem getProgress() {
        // The getter passes the name "a" with a null parameter type, while setProgress passes "a"
        // with StepProgressItem.class. That third argument is the only difference between the two
        // lookups.
        Patch patch = EvdezoCrashReporter.getPatch(StepProgress.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (StepProgressItem) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.progress;
        }
    }

    public final void setProgress(StepProgressItem stepProgressItem) {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgress.class, "a", StepProgressItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stepProgressItem}).toPatchJoinPoint());
        } else {
            this.progress = stepProgressItem;
        }
    }

    public final Step getStep() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgress.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Step) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.step;
        }
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgress.class, "equals", Object.class);
        // A non-null patch whose callSuper() is true makes this fall back to Object.equals, which
        // is reference identity, not the field comparison below; hashCode and toString fall back
        // the same way.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if (this != o) {
            if (o instanceof StepProgress) {
                StepProgress other = (StepProgress)o;
                if (Intrinsics.areEqual(this.progress, other.progress) && Intrinsics.areEqual(this.step, other.step)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(StepProgress.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            StepProgressItem progress = this.progress;
            int result;
            if(progress != null) {
                result = progress.hashCode();
            }else {
                result = 0;
            }
            // This is the usual 31-multiplier mix: a progress hash of 7 and a step hash of 2 give
            // 7*31+2 = 219, and null fields count as 0, so two all-null instances hash alike.
            result *= 31;
            Step step = this.step;
            return result + (step != null ? step.hashCode() : 0);
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgress.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)super.toString();
        } else {
            return "StepProgress(progress=" + this.progress + ", step=" + this.step + ")";
        }
    }
}
