/*
 * Holds one goal's name, progress, sequence number, type, lock flag and id, and implements
 * java.io.Serializable. The constructor rejects a null goalType. After construction,
 * setGoalProgress is the only shown method that changes a field, and id is final. Each accessor,
 * the setter, equals, hashCode, toString and the nested GoalType.getValue first ask
 * EvdezoCrashReporter for a patch, keyed by class, name and parameter types. If a patch is found
 * and its callSuper() is false, the method performs that patch's apply call instead of its own
 * body. GoalType pairs each of its three constants with a display string.
 */
package ixvirio.togyah.app.v3.domain.chapterdata;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class GoalItem implements Serializable {
    private String goalName;
    private int goalProgress;
    private Integer goalSequenceNumber;
    private GoalType goalType;
    private boolean isLocked;
    /**
     * id is assigned once in the constructor and read through getGoalId.
     */
    private final int id;

    public GoalItem(String goalName, int goalProgress, Integer goalSequenceNumber, GoalType goalType, boolean isLocked, int id) {
        // goalType is passed to Intrinsics.checkParameterIsNotNull with its parameter name before any field is assigned. No other
        // argument goes through it.
        Intrinsics.checkParameterIsNotNull(goalType, "goalType");
        this.goalName = goalName;
        this.goalProgress = goalProgress;
        this.goalSequenceNumber = goalSequenceNumber;
        this.goalType = goalType;
        this.isLocked = isLocked;
        this.id = id;
    }

    // Method names are kept short: Evdezo looks up patches by these names.
    public final String getGoalName() {
        // This lookup uses key "a" with null parameter types. setGoalProgress also uses "a" but
        // passes {Integer.TYPE}, so the two lookups differ only in the parameter-type array.
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "a", null);
        return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.goalName;
    }

    public final void setGoalProgress(int goalProgress) {
        // Integer.TYPE is the primitive int class, which matches the setter's int parameter. The
        // argument itself is autoboxed into the Object array passed to apply.
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "a", new Class[]{Integer.TYPE});
        // When the patch runs, this method does not write goalProgress itself; only the no-patch
        // or callSuper() path assigns the field.
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{goalProgress}).toPatchJoinPoint());
        } else {
            this.goalProgress = goalProgress;
        }
    }

    public final int getGoalProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "b", null);
        // Conversions.intValue turns apply's Object result into the primitive int return value.
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.goalProgress;
    }

    public final Integer getGoalSequenceNumber() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "c", null);
        return patch != null && !patch.callSuper() ? (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.goalSequenceNumber;
    }

    public final GoalType getGoalType() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "d", null);
        return patch != null && !patch.callSuper() ? (GoalType)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.goalType;
    }

    public final boolean isLocked() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "e", null);
        return patch != null && !patch.callSuper() ? Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.isLocked;
    }

    public final int getGoalId() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "f", null);
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.id;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            // Any patch that is found decides the result here. When callSuper() is true, this is
            // Object's identity comparison, not the six-field check below.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : (super.equals(other)));
        } else if (this != other) {
            if (other instanceof GoalItem) {
                GoalItem that = (GoalItem)other;
                // All six fields must match. goalType is an enum, so comparing it reduces to
                // identity. goalName and goalSequenceNumber count as equal when both are null.
                if (Intrinsics.areEqual(this.goalName, that.goalName) && this.goalProgress == that.goalProgress && Intrinsics.areEqual(this.goalSequenceNumber, that.goalSequenceNumber) && Intrinsics.areEqual(this.goalType, that.goalType) && this.isLocked == that.isLocked && this.id == that.id) {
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
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "hashCode", null);
        if (patch != null) {
            return !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : Conversions.intValue(super.hashCode());
        } else {
            // Folds the fields in declaration order with multiplier 31, with the boolean counting
            // as 1 or 0. Example: goalName and goalSequenceNumber null, goalProgress 2, isLocked
            // false, id 3 gives 1847045 + 961·g, where g is goalType.hashCode(). Because an enum's
            // hash is its identity hash, this total can differ between runs.
            int result = ((this.goalName != null ? this.goalName.hashCode() : 0) * 31 + this.goalProgress) * 31;
            result = (result + (this.goalSequenceNumber != null ? this.goalSequenceNumber.hashCode() : 0)) * 31;
            result = (result + (this.goalType != null ? this.goalType.hashCode() : 0)) * 31;
            return (result + (this.isLocked ? 1 : 0)) * 31 + this.id;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalItem.class, "toString", null);
        if (patch != null) {
            return (String)(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (super.toString()));
        } else {
            // goalType prints through the enum's default toString, which gives the constant name,
            // such as ALL, not the string that getValue returns.
            return (new StringBuilder()).append("GoalItem(goalName=").append(this.goalName).append(", goalProgress=").append(this.goalProgress).append(", goalSequenceNumber=").append(this.goalSequenceNumber).append(", goalType=").append(this.goalType).append(", isLocked=").append(this.isLocked).append(", id=").append(this.id).append(")").toString();
        }
    }

    @EvdezoInclude
    public static enum GoalType {
        /**
         * Each constant's name and its value string are separate: LAST_VIEWED prints as
         * LAST_VIEWED, but getValue returns "LAST VIEWED GOAL".
         */
        LOADING("LOADING"),
        LAST_VIEWED("LAST VIEWED GOAL"),
        ALL("ALL GOALS");

        private final String value;

        private GoalType(String value) {
            this.value = value;
        }

        public final String getValue() {
            // Unlike the single-letter keys in the outer class, this lookup uses the full method
            // name "getValue".
            Patch patch = EvdezoCrashReporter.getPatch(GoalType.class, "getValue", null);
            return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.value;
        }
    }
}
