/*
 * Carries a learner's statistics as eleven nullable fields read from JSON keys such as
 * "qs_attempted", "accuracy" and "suggestion", the last being a nested Suggestion2. The fields are
 * not final and no method here assigns them; Gson fills them by their serialized names.
 * getGoalsCompleted is the one accessor. equals, hashCode and toString walk the same eleven fields
 * in the same order, from qsAttempted to speed. Every method first asks for a patch: with
 * callSuper true, getGoalsCompleted falls back to the field, while equals, hashCode and toString
 * fall back to Object's versions.
 */
package ixvirio.togyah.app.v3.domain.chapterdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class UserStats {
    @SerializedName("goals_completed")
    private Integer goalsCompleted;
    @SerializedName("accuracy")
    private Integer accuracy;
    @SerializedName("qs_correct")
    private Integer qsCorrect;
    @SerializedName("time_in_hr")
    private Double timeInHr;
    @SerializedName("time_total")
    private String timeTotal;
    @SerializedName("speed")
    private String speed;
    @SerializedName("time_practiced")
    private Integer timePracticed;
    @SerializedName("time_practiced_unit")
    private String timePracticedUnit;
    @SerializedName("qs_per_hr")
    private String qsPerHr;
    @SerializedName("qs_attempted")
    private Integer qsAttempted;
    /**
     * This is a nested object, so its equals, hashCode and toString, including any patch on them,
     * feed into this class's results.
     */
    @SerializedName("suggestion")
    private Suggestion2 suggestion;

    public final Integer getGoalsCompleted() {
        // The patch is looked up under the name "a" rather than the method's name. A patch with
        // callSuper false supplies the value, cast to Integer; otherwise the field is returned as
        // is, which may be null.
        Patch patch = EvdezoCrashReporter.getPatch(UserStats.class, "a", null);
        return patch != null && !patch.callSuper() ? (Integer) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
            patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) :
            this.goalsCompleted;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(UserStats.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.callSuper() ?
                super.equals(other) : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                    other}).toPatchJoinPoint()));
        } else if (this != other) {
            if (other instanceof UserStats) {
                UserStats other2 = (UserStats) other;
                // All eleven fields must match, and areEqual treats two nulls as equal. timeInHr
                // compares through Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
                if (Intrinsics.areEqual(this.qsAttempted, other2.qsAttempted) && Intrinsics.areEqual(this.timeTotal, other2.timeTotal) && Intrinsics.areEqual(this.timePracticed, other2.timePracticed) && Intrinsics.areEqual(this.qsPerHr, other2.qsPerHr) && Intrinsics.areEqual(this.timeInHr, other2.timeInHr) && Intrinsics.areEqual(this.suggestion, other2.suggestion) && Intrinsics.areEqual(this.accuracy, other2.accuracy) && Intrinsics.areEqual(this.qsCorrect, other2.qsCorrect) && Intrinsics.areEqual(this.goalsCompleted, other2.goalsCompleted) && Intrinsics.areEqual(this.timePracticedUnit, other2.timePracticedUnit) && Intrinsics.areEqual(this.speed, other2.speed)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(UserStats.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(patch.callSuper() ?
                super.hashCode() : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        Integer num = this.qsAttempted;
        int i = 0;
        // This is a 31-multiplier fold over the fields in equals order, with null counting as 0,
        // and int overflow wraps silently. For example, qsAttempted = 1 with every other field
        // null gives 31 to the power 10, which exceeds int range and wraps.
        int result = (num != null ? num.hashCode() : 0) * 31;
        String str = this.timeTotal;
        int result2 = (((((result + (str != null ? str.hashCode() : 0)) * 31) + (this.timePracticed != null ? this.timePracticed.hashCode() : 0)) * 31) + (this.qsPerHr != null ? this.qsPerHr.hashCode() : 0)) * 31;
        Double d = this.timeInHr;
        // suggestion contributes Suggestion2.hashCode, which may itself be replaced by a patch.
        int result3 = (((result2 + (d != null ? d.hashCode() : 0)) * 31) + (this.suggestion != null ? this.suggestion.hashCode() : 0)) * 31;
        Integer num2 = this.accuracy;
        int result4 = (((result3 + (num2 != null ? num2.hashCode() : 0)) * 31) + (this.qsCorrect != null ? this.qsCorrect.hashCode() : 0)) * 31;
        Integer num3 = this.goalsCompleted;
        int result5 = (((result4 + (num3 != null ? num3.hashCode() : 0)) * 31) + (this.timePracticedUnit != null ? this.timePracticedUnit.hashCode() : 0)) * 31;
        String str2 = this.speed;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return result5 + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(UserStats.class, "toString", null);
        // The unpatched string embeds suggestion through its own toString, or "null" when it is
        // absent.
        return patch != null ? (String) (
            patch.callSuper() ?
                super.toString() : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) :
            "UserStats(qsAttempted=" + this.qsAttempted + ", timeTotal=" + this.timeTotal + ", timePracticed=" + this.timePracticed + ", qsPerHr=" + this.qsPerHr + ", timeInHr=" + this.timeInHr + ", suggestion=" + this.suggestion + ", accuracy=" + this.accuracy + ", qsCorrect=" + this.qsCorrect + ", goalsCompleted=" + this.goalsCompleted + ", timePracticedUnit=" + this.timePracticedUnit + ", speed=" + this.speed + ")";
    }
}
