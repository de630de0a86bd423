/*
 * Serializable goal summary holding a name, progress, sequence number, id and a
 * ChapterSubjectInfo, filled by the constructor or by Gson through the SerializedName keys. Two
 * getters, equals, hashCode and toString each check EvdezoCrashReporter for a patch first.
 * Otherwise they use the fields directly: equals, hashCode and toString follow the Kotlin
 * data-class pattern over all five fields.
 */
package ixvirio.togyah.app.v3.domain.goal.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class GoalInfo implements Serializable {
    /**
     * Has no SerializedName, and since GoalInfo is Serializable, Java serialization of a GoalInfo
     * also needs this object to be serializable whenever it is non-null.
     */
    private final ChapterSubjectInfo chapterSubjectInfo;
    @SerializedName("goal_id")
    private final Integer id;
    @SerializedName("goal_name")
    private String goalName;
    /**
     * A primitive int, so unlike the Integer fields it can never be null and defaults to 0 when
     * nothing sets it.
     */
    @SerializedName("goal_progress")
    private int goalProgress;
    @SerializedName("goal_sequence")
    private Integer goalSequenceNumber;

    /**
     * No argument is checked, so every reference field may hold null, and equals and hashCode
     * allow for that.
     */
    public GoalInfo(String goalName, int goalProgress, Integer goalSequenceNumber, Integer id, ChapterSubjectInfo chapterSubjectInfo) {
        this.goalName = goalName;
        this.goalProgress = goalProgress;
        this.goalSequenceNumber = goalSequenceNumber;
        this.id = id;
        this.chapterSubjectInfo = chapterSubjectInfo;
    }

    /**
     * Patch key a; getChapterSubjectInfo uses key b, both with no parameter type.
     */
    public final Integer getGoalSequenceNumber() {
        // A downloaded patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(GoalInfo.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.goalSequenceNumber;
        }
        return (Integer) patch.apply(
            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    public final ChapterSubjectInfo getChapterSubjectInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalInfo.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.chapterSubjectInfo;
        }
        return (ChapterSubjectInfo) patch.apply(
            new PatchJoinPoint
                .PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        // Keyed by method name and Object.class, apart from the letter keys of the getters.
        Patch patch = EvdezoCrashReporter.getPatch(GoalInfo.class, "equals", Object.class);
        if (patch != null) {
            Object result;
            // A callSuper patch switches equality to Object.equals, which is identity only,
            // bypassing the field checks below.
            if (patch.callSuper()) {
                result = Boolean.valueOf(super.equals(obj));
            } else {
                result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
            }

            return Conversions.booleanValue(result);
        }
        // The same instance is equal without comparing fields.
        if (this != obj) {
            boolean equal;

            if (obj instanceof GoalInfo) {
                GoalInfo goalInfo = (GoalInfo) obj;
                // goalName is compared first; if it differs, the remaining fields are never read.
                if (Intrinsics.areEqual(this.goalName, goalInfo.goalName)) {
                    // The ternary yields non-null only when both progress values are the same int,
                    // so this part is a plain equality test. The Integer and ChapterSubjectInfo
                    // fields are then compared null-safely, with two nulls counting as equal.
                    if ((this.goalProgress == goalInfo.goalProgress ? 1 : null) != null && Intrinsics.areEqual(this.goalSequenceNumber, goalInfo.goalSequenceNumber) && Intrinsics.areEqual(this.id, goalInfo.id) && Intrinsics.areEqual(this.chapterSubjectInfo, goalInfo.chapterSubjectInfo)) {
                        equal = true;

                        return equal;
                    }
                }
            }
            // Reached for null, for another type, or for any field mismatch.
            equal = false;
            return equal;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalInfo.class, "hashCode", null);
        if (patch != null) {
            Object obj;
            if (patch.callSuper()) {
                // A callSuper patch uses the identity hash, which matches the identity equality
                // equals then uses.
                obj = Integer.valueOf(super.hashCode());
            } else {
                obj = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return Conversions.intValue(obj);
        }
        String name = this.goalName;
        int i = 0;
        // goalProgress is added as it is, with no boxing. For example, with goalName null,
        // progress 5 and the rest null, this gives 155, then 4805, then 148955, and the method
        // returns 148955.
        int hashCode = (((name != null ? name.hashCode() : 0) * 31) + this.goalProgress) * 31;
        Integer number = this.goalSequenceNumber;
        int combined = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        number = this.id;
        combined = (combined + (number != null ? number.hashCode() : 0)) * 31;
        ChapterSubjectInfo chapterSubjectInfo = this.chapterSubjectInfo;
        // i stays 0 for a null chapterSubjectInfo, the usual null rule for the last field.
        if (chapterSubjectInfo != null) {
            i = chapterSubjectInfo.hashCode();
        }
        return combined + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalInfo.class, "toString", null);
        if (patch != null) {
            Object obj;
            if (patch.callSuper()) {
                obj = super.toString();
            } else {
                obj = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            // The patch or super result is cast to String, so a patch must return a String or
            // null.
            return (String) obj;
        }
        // Fields print in the same order that equals and hashCode use them.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GoalInfo(goalName=");
        stringBuilder.append(this.goalName);
        stringBuilder.append(", goalProgress=");
        stringBuilder.append(this.goalProgress);
        stringBuilder.append(", goalSequenceNumber=");
        stringBuilder.append(this.goalSequenceNumber);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", chapterSubjectInfo=");
        stringBuilder.append(this.chapterSubjectInfo);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
