/*
 * Wraps the task that Gson reads from the "recommended_goal" JSON key and returns it from a().
 * Equality, hashing and the string form depend only on that field. Each method first checks
 * EvdezoCrashReporter for a patch for this class and method name. A patch that does not ask for
 * the super call supplies the result in place of the body.
 */
package ixvirio.togyah.app.newDesign.habits.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class HabitGoalModel {
    @SerializedName("recommended_goal")
    private HabitTaskModel goal;

    // Name kept: Evdezo looks this method up by the name "a".
    public final HabitTaskModel a() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitGoalModel.class, "a", null);
        // A missing patch and a patch that asks for the super call both lead to the plain field
        // read.
        if (patch == null || patch.callSuper()) {
            return this.goal;
        }
        return (HabitTaskModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitGoalModel.class, "equals", Object.class);
        if (patch != null) {
            // A patch that asks for the super call switches equals to Object's identity comparison
            // instead of comparing goal.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof HabitGoalModel) {
            // The comparison is null-safe: two models that both lack a goal are equal, while one
            // null and one non-null are not.
            if (Intrinsics.areEqual(this.goal, ((HabitGoalModel) obj).goal)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitGoalModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        HabitTaskModel habitTaskModel = this.goal;
        // Null gives 0, so equal instances, including two with no goal, get equal hashes.
        return habitTaskModel != null ? habitTaskModel.hashCode() : 0;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitGoalModel.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString();
        }
        return "HabitGoalModel(goal=" + this.goal + ")";
    }
}
