/*
 * Describes one step of a lesson: its id, position, task count, type, name, duration and
 * description, which Gson fills from JSON. The six getters are patch keys "a" through "f", in
 * declaration order. Each method first calls EvdezoCrashReporter.getPatch and, given a patch, may
 * return its result instead. equals and hashCode use all seven fields, including description,
 * which has no getter here. StepList holds a list of these.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Step {

    /**
     * Gson reads either step_id or id into this field and writes step_id when serializing. If
     * neither key appears, the int stays 0.
     */
    @SerializedName(value = "step_id", alternate = "id")
    private int stepId;

    /**
     * Defaults to 0 when absent, so 0 cannot tell a missing sequence number from a real zero.
     */
    @SerializedName("sequence_number")
    private int sequenceNumber;

    /**
     * Defaults to 0 when total_tasks is absent.
     */
    @SerializedName("total_tasks")
    private int totalTasks;

    @SerializedName("type")
    private java.lang.String type;

    @SerializedName("name")
    private java.lang.String name;

    /**
     * Defaults to 0 when absent. The code gives no unit for it.
     */
    @SerializedName("total_duration")
    private int totalDuration;

    /**
     * Only equals, hashCode and toString read this field.
     */
    @SerializedName("description")
    private java.lang.String description;

    public final int getStepId() {
        Patch patch = EvdezoCrashReporter.getPatch(Step.class, "a", null);
        // An int-returning patch goes through Conversions.intValue to turn the patch's Object
        // result back into a primitive.
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.stepId;
    }

    public final int getSequenceNumber() {
        Patch patch = EvdezoCrashReporter.getPatch(Step.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.sequenceNumber;
    }

    public final int getTotalTasks() {
        Patch patch = EvdezoCrashReporter.getPatch(Step.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.totalTasks;
    }

    public final java.lang.String getType() {
        Patch patch = EvdezoCrashReporter.getPatch(Step.class, "d", null);
        // For String getters the patch result is cast directly, so a non-String result would throw
        // ClassCastException.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.type;
    }

    public final java.lang.String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(Step.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    public final int getTotalDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(Step.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.totalDuration;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Step.class, "equals", Object.class);
        // Any patch ends the method. With callSuper() true, two distinct steps with identical
        // fields compare unequal.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof Step) {
                Step step = (Step) other;
                // The nested checks run stepId, sequenceNumber, totalTasks, type, name,
                // totalDuration, then description. Each failure returns false, and only a full
                // match reaches the final true.
                if (this.stepId == step.stepId) {
                    if (this.sequenceNumber == step.sequenceNumber) {
                        // areEqual counts a null type or name as equal only to another null.
                        if ((this.totalTasks == step.totalTasks) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.type, (Object) step.type) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) step.name)) {
                            // This is the last stage. Either a different duration or a different
                            // description returns false.
                            if (!(this.totalDuration == step.totalDuration) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.description, (Object) step.description)) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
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
        Patch patch = EvdezoCrashReporter.getPatch(Step.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Each field in turn is multiplied into the result by 31. For example, stepId 1,
        // sequenceNumber 2, totalTasks 3, all strings null and duration 0 give 1, then 33, then
        // 1026. Further multiplications by 31 give 31806, 985986, 30565566 and 947532546. Larger
        // values wrap around in int arithmetic.
        int result = java.lang.Integer.hashCode(stepId);
        result = (result * 31) + java.lang.Integer.hashCode(sequenceNumber);
        result = (result * 31) + java.lang.Integer.hashCode(totalTasks);
        // The extra multiplication here, together with the trailing *31 on each of the next lines,
        // prepares the slot that the next field is added into.
        result = result * 31;
        java.lang.String typeLocal = this.type;
        result = (result + (typeLocal != null ? typeLocal.hashCode() : 0)) * 31;

        java.lang.String nameLocal = this.name;
        result = (result + (nameLocal != null ? nameLocal.hashCode() : 0)) * 31;
        result = (result + java.lang.Integer.hashCode(totalDuration)) * 31;

        java.lang.String descriptionLocal = this.description;
        return (result + (descriptionLocal != null ? descriptionLocal.hashCode() : 0));
    }

    @java.lang.Override()
    public java.lang.String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Step.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The labels total= and duration= differ from the field names totalTasks and
        // totalDuration.
        return "Step(stepId=" + stepId + ", sequenceNumber=" + sequenceNumber + ", total=" + totalTasks + ", type=" + type + ", name=" + name + ", duration=" + totalDuration + ", description=" + description + ")";
    }
}
