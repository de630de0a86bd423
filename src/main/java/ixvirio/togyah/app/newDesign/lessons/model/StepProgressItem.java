/*
 * Records a completed-task sequence number and a completion flag for one step, bound to the JSON
 * keys "completed_task_sequence_number" and "is_complete". Each getter, setter and Object method
 * first consults EvdezoCrashReporter.getPatch. It runs the patch's apply instead of the plain body
 * when a patch exists and its callSuper() is false. Both fields can be changed through setters,
 * and hashCode reads them directly. An instance stored in a hash-based collection therefore
 * changes its hash after either setter runs.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StepProgressItem {

    @SerializedName("completed_task_sequence_number")
    private int completedTaskSequenceNumber;
    @SerializedName("is_complete")
    private boolean isComplete;

    public StepProgressItem(int completedTaskSequenceNumber, boolean isComplete) {
        this.completedTaskSequenceNumber = completedTaskSequenceNumber;
        this.isComplete = isComplete;
    }

    public final int getCompletedTaskSequenceNumber() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressItem.class, "a", null);
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.completedTaskSequenceNumber;
    }

    public final void setCompletedTaskSequenceNumber(int sequenceNumber) {
        // The primitive parameter type Integer.TYPE, not Integer.class, is passed for this lookup,
        // and the int argument is boxed into an Integer because the join point takes an Object
        // array.
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressItem.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(sequenceNumber)}).toPatchJoinPoint());
        } else {
            this.completedTaskSequenceNumber = sequenceNumber;
        }
    }

    public final void setComplete(boolean complete) {
        // This shares the name "a" with the sequence-number getter and setter; only the
        // Boolean.TYPE parameter type sets this lookup apart, and the flag is boxed before apply.
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressItem.class, "a", Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(complete)}).toPatchJoinPoint());
        } else {
            this.isComplete = complete;
        }
    }

    public final boolean isComplete() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressItem.class, "b", null);
        return patch != null && !patch.callSuper() ? Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.isComplete;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressItem.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else {
            boolean result;
            if (this != o) {
                // The labeled block lets a full match break out with result true, while every
                // other path inside falls through to the reset to false below. For (5, true)
                // against (5, false), the sequence check sets true, the flag check sets false, no
                // break happens, and result ends false. A non-StepProgressItem argument, null
                // included, skips straight to that reset.
                compare: {
                    if (o instanceof StepProgressItem) {
                        StepProgressItem other = (StepProgressItem)o;
                        if (this.completedTaskSequenceNumber == other.completedTaskSequenceNumber) {
                            result = true;
                        } else {
                            result = false;
                        }

                        if (result && this.isComplete == other.isComplete) {
                            result = true;
                        } else {
                            result = false;
                        }

                        if (result) {
                            break compare;
                        }
                    }

                    result = false;
                }
            } else {
                result = true;
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressItem.class, "hashCode", null);
        // Without a patch, the hash is completedTaskSequenceNumber*31 plus 1 when complete or 0
        // otherwise: (5, true) gives 156 and (3, false) gives 93. A patch with callSuper() true
        // returns Object's identity hash instead, and large sequence numbers wrap on int overflow.
        return patch != null ? Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode())) : (this.completedTaskSequenceNumber * 31 + (this.isComplete ? 1 : 0));
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressItem.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)super.toString();
        } else {
            // The labels lastCompletedSeqNo and isCompleted differ from both the field names and
            // the JSON keys, so logs and debug output show these labels rather than the names used
            // in code.
            return "StepProgressItem(lastCompletedSeqNo=" + this.completedTaskSequenceNumber + ", isCompleted=" + this.isComplete + ")";
        }
    }
}
