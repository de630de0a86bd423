/*
 * Aggregates progress totals, a list of task models and a list of time entries into one
 * immutable-field value, either built through the constructor or filled by Gson from the
 * snake_case keys. The getters a() to d() return the fields, each unless an EvdezoCrashReporter
 * patch for this class and method name overrides it. equals, hashCode and toString are value-based
 * over all four fields in declaration order. They check for a patch first, and one that asks for
 * the super call switches them to Object's identity-based versions.
 */
package ixvirio.togyah.app.newDesign.habits.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class HabitResModel {
    @SerializedName("time_spent")
    private final int timeSpent;
    @SerializedName("target_time")
    private final int targetTime;
    @SerializedName("recommended_tasks")
    private final List<HabitTaskModel> recommendedTasks;
    @SerializedName("weekly_time_spent")
    private final List<TimeSpentEntry> weeklyTimeSpent;

    /**
     * The parameter name recommendsTasks is what the null checks report and what toString uses as
     * the label for recommendedTasks.
     */
    public HabitResModel(int timeSpent, int targetTime, List<HabitTaskModel> recommendsTasks, List<TimeSpentEntry> weeklyTimeSpent) {
        // Both lists must be non-null, and a null throws before any field is assigned. The two
        // ints have no range check, so negative or zero totals are accepted.
        Intrinsics.checkParameterIsNotNull(recommendsTasks, "recommendsTasks");
        Intrinsics.checkParameterIsNotNull(weeklyTimeSpent, "weeklyTimeSpent");
        this.timeSpent = timeSpent;
        this.targetTime = targetTime;
        this.recommendedTasks = recommendsTasks;
        this.weeklyTimeSpent = weeklyTimeSpent;
    }

    // Getter names a, b, c, d kept: Evdezo looks these methods up by name.
    public final int a() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitResModel.class, "a", null);
        // A patch that asks for the super call is treated the same as no patch: the stored value
        // comes back.
        if (patch == null || patch.callSuper()) {
            return this.timeSpent;
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int b() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitResModel.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.targetTime;
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final List<HabitTaskModel> c() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitResModel.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return this.recommendedTasks;
        }
        // The patch's result is cast to List unchecked. Element types are only verified when
        // elements are read.
        return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final List<TimeSpentEntry> d() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitResModel.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return this.weeklyTimeSpent;
        }
        return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitResModel.class, "equals", Object.class);
        if (patch != null) {
            // A patch here takes over equality. If that patch asks for the super call, equality
            // becomes Object's identity comparison.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof HabitResModel) {
            HabitResModel habitResModel = (HabitResModel) obj;
            // Evaluation stops at the first mismatch. The ints are compared first because they are
            // cheapest, then the two lists through null-safe areEqual, which uses List.equals and
            // so depends on element order.
            if (!(this.timeSpent == habitResModel.timeSpent) || !(this.targetTime == habitResModel.targetTime) || !Intrinsics.areEqual(this.recommendedTasks, habitResModel.recommendedTasks) || !Intrinsics.areEqual(this.weeklyTimeSpent, habitResModel.weeklyTimeSpent)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitResModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        // Starts from the two ints: timeSpent 2 and targetTime 3 give ((2*31)+3)*31 = 2015.
        int result = ((this.timeSpent * 31) + this.targetTime) * 31;
        List<HabitTaskModel> list = this.recommendedTasks;
        int weeklyHash = 0;
        // Continuing the example with two empty lists, whose List.hashCode is 1 each: (2015+1)*31
        // = 62496, then adding the weekly hash gives 62497. Overflow wraps silently.
        int hashCode = (result + (list != null ? list.hashCode() : 0)) * 31;
        List<TimeSpentEntry> weeklyList = this.weeklyTimeSpent;
        // The null guards on the lists only matter for instances that bypassed the constructor's
        // checks.
        if (weeklyList != null) {
            weeklyHash = weeklyList.hashCode();
        }
        return hashCode + weeklyHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitResModel.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString();
        }
        return "HabitResModel(timeSpent=" + this.timeSpent + ", targetTime=" + this.targetTime + ", recommendsTasks=" + this.recommendedTasks + ", weeklyTimeSpent=" + this.weeklyTimeSpent + ")";
    }
}
