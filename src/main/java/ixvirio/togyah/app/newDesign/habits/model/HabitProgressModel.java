/*
 * Carries progress figures deserialized by Gson: two integer totals and a list of per-entry time
 * records. The getters a(), b() and c() expose them. Every method first looks up an
 * EvdezoCrashReporter patch for this class and method name and defers to it unless there is none
 * or it asks for the super call. Equality and hashing combine all three fields. Without a patch,
 * equals and hashCode agree, so the class can be used as a map key or set member.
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
public final class HabitProgressModel {
    @SerializedName("time_spent")
    private int timeSpent;
    @SerializedName("target_time")
    private int targetTime;
    @SerializedName("weekly_time_spent")
    private List<TimeSpentEntry> weeklyTimeSpent;

    // Getter names a, b, c kept: Evdezo looks these methods up by name.
    public final int a() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitProgressModel.class, "a", null);
        // Only a patch that does not ask for the super call changes the result. Its return value
        // is unboxed to int by Conversions.
        if (patch == null || patch.callSuper()) {
            return this.timeSpent;
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int b() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitProgressModel.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.targetTime;
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final List<TimeSpentEntry> c() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitProgressModel.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return this.weeklyTimeSpent;
        }
        // The patch result is cast to List without a type check, so a wrong element type would
        // only fail when an element is used.
        return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitProgressModel.class, "equals", Object.class);
        if (patch != null) {
            // A patch that asks for the super call makes equality fall back to Object's identity
            // check.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof HabitProgressModel) {
            HabitProgressModel habitProgressModel = (HabitProgressModel) obj;
            // All three fields must match, compared in this order: the two ints by value, then the
            // list through areEqual. areEqual is null-safe and otherwise relies on List.equals
            // comparing elements in order.
            if (!(this.timeSpent == habitProgressModel.timeSpent) || !(this.targetTime == habitProgressModel.targetTime) || !Intrinsics.areEqual(this.weeklyTimeSpent, habitProgressModel.weeklyTimeSpent)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitProgressModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        // Standard 31-multiplier combination. For example, timeSpent 2 and targetTime 3 give
        // ((2*31)+3)*31 = 2015. With a null list the hash stays 2015. Large values wrap around
        // silently in int arithmetic.
        int result = ((this.timeSpent * 31) + this.targetTime) * 31;
        List<TimeSpentEntry> list = this.weeklyTimeSpent;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitProgressModel.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString();
        }
        // The list appears through its own toString, or as "null" when absent.
        return "HabitProgressModel(timeSpent=" + this.timeSpent + ", targetTime=" + this.targetTime + ", weeklyTimeSpent=" + this.weeklyTimeSpent + ")";
    }
}
