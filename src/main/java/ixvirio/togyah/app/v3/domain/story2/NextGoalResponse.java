/*
 * Carries one goal's progress as read from JSON, with the SerializedName keys "id", "name",
 * "completed_levels" and "total_levels" mapped onto the four fields through Gson. Equality,
 * hashing and the text form all go through an EvdezoCrashReporter patch lookup first.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class NextGoalResponse {
    @SerializedName("id")
    private String goalId;
    @SerializedName("name")
    private String goalName;
    /**
     * completedLevels and totalLevels are primitive ints, so when those keys are absent they hold
     * 0 rather than null.
     */
    @SerializedName("completed_levels")
    private int completedLevels;
    @SerializedName("total_levels")
    private int totalLevels;

    @Override
    public boolean equals(Object o) {
        Patch h = EvdezoCrashReporter.getPatch(NextGoalResponse.class, "equals", Object.class);
        // When a patch is found, its callSuper() flag picks between the patch result and Object's
        // own identity equality. The field comparison below runs only when no patch is found.
        if (h != null) {
            return Conversions.booleanValue(!h.callSuper() ? h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ o}).toPatchJoinPoint()) : super.equals(o));
        }
        if (this == o) {
            return true;
        } else {
            return o instanceof NextGoalResponse && Intrinsics.areEqual(this.goalId, ((NextGoalResponse) o).goalId) && Intrinsics.areEqual(this.goalName, ((NextGoalResponse) o).goalName) && this.completedLevels == ((NextGoalResponse) o).completedLevels && this.totalLevels == ((NextGoalResponse) o).totalLevels;
        }
    }

    @Override
    public int hashCode() {
        Patch h = EvdezoCrashReporter.getPatch(NextGoalResponse.class, "hashCode", null);
        if (h != null) {
            return Conversions.intValue(!h.callSuper() ? h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode());
        }
        // Example: with goalId and goalName null, completedLevels 2 and totalLevels 5, the result
        // is (0*31 + 2)*31 + 5 = 67.
        return (((((this.goalId != null ? this.goalId.hashCode() : 0) * 31 + (this.goalName != null ? this.goalName.hashCode() : 0)) * 31 + this.completedLevels) * 31 + this.totalLevels));
    }

    @Override
    public String toString() {
        Patch h = EvdezoCrashReporter.getPatch(NextGoalResponse.class, "toString", null);
        if (h != null) {
            // With callSuper() true, the text comes from Object.toString (class name and identity
            // hash), not from the field listing below.
            return (String) (!h.callSuper() ? h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        }
        return "NextGoalResponse(goalId=" + this.goalId + ", goalName=" + this.goalName + ", completedLevels=" + this.completedLevels + ", totalLevels=" + this.totalLevels + ")";
    }
}
