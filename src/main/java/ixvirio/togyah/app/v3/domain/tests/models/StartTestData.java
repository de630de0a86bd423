/*
 * Holds two nullable Long ids and a completion flag for starting a test, and offers the accessors
 * a, b and c plus value-based equals, hashCode and toString. Every method first asks
 * EvdezoCrashReporter for a patch keyed by this class and the method name, and a found patch can
 * supply the result. Only when no patch answers does the method read the fields, which are set
 * once in the constructor and never reassigned here.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing the data required to start a test.
 *
 * @property answerSheetId The answer sheet ID for the test.
 * @property tobeStartedTestId The ID of the test to be started.
 * @property isTestCompleted Boolean flag indicating if the test has been completed.
 */

@EvdezoInclude
public final class StartTestData {

    /**
     * Either id may be null, because the constructor does no null check; equals and hashCode treat
     * null as a value of its own.
     */
    private Long answerSheetId;
    private Long tobeStartedTestId;
    private boolean isTestCompleted;

    public StartTestData(Long answerSheetId, Long tobeStartedTestId, boolean isTestCompleted) {
        this.answerSheetId = answerSheetId;
        this.tobeStartedTestId = tobeStartedTestId;
        this.isTestCompleted = isTestCompleted;
    }

    public final Long getAnswerSheetId() {
         // Looks up a patch under the name "a" with no parameter types. If one exists and
         // callSuper() is false, the result of its apply is cast to Long and returned instead of
         // the field; that call gets a join point carrying this object and an empty argument
         // array.
         Patch patch = EvdezoCrashReporter.getPatch(StartTestData.class, "a", null);
         if(patch != null && !patch.callSuper()){
             return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return answerSheetId;
    }

    public final Long getTobeStartedTestId() {
         Patch patch = EvdezoCrashReporter.getPatch(StartTestData.class, "b", null);
         if(patch != null && !patch.callSuper()){
             return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return tobeStartedTestId;
    }

    /**
     * Uses the same patch dispatch as a(), but Conversions.booleanValue turns the patch's Object
     * result into the primitive this method returns.
     */
    public final boolean isTestCompleted() {
         Patch patch = EvdezoCrashReporter.getPatch(StartTestData.class, "c", null);
         if(patch != null && !patch.callSuper()){
             return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
         }

        return isTestCompleted;
    }

    @Override
    public boolean equals(Object o) {
         Patch patch = EvdezoCrashReporter.getPatch(StartTestData.class, "equals", Object.class);
         // Unlike in the accessors, any found patch short-circuits here. With callSuper() true the
         // answer comes from Object.equals, which compares identity, not the fields below.
         if(patch != null){
             return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
         }

        if (this == o) {
            return true;
        } else if (o instanceof StartTestData) {
            StartTestData other = (StartTestData) o;
            // Intrinsics.areEqual is null-safe, so two null ids match. All three fields must
            // match, and a null argument or one of any other type falls through to false.
            if (Intrinsics.areEqual(this.answerSheetId, other.answerSheetId) && Intrinsics.areEqual(this.tobeStartedTestId, other.tobeStartedTestId) && this.isTestCompleted == other.isTestCompleted) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
         Patch patch = EvdezoCrashReporter.getPatch(StartTestData.class, "hashCode", null);
         if(patch != null){
             return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
         }

        int answerSheetIdHash = this.answerSheetId != null ? this.answerSheetId.hashCode() : 0;
        // Folds the fields with multiplier 31, a null id counting as 0. For example, ids 5 and 7
        // with the flag true give (5*31+7)*31+1 = 5023, because Long.hashCode of a small positive
        // value is that value. Overflow wraps silently.
        int result = (answerSheetIdHash * 31 + (this.tobeStartedTestId != null ? this.tobeStartedTestId.hashCode() : 0)) * 31;

        // The flag adds 1 or 0, so two instances differing only in completion hash exactly one
        // apart.
        return result + (this.isTestCompleted ? 1 : 0);
    }

    @Override
    public String toString() {
         Patch patch = EvdezoCrashReporter.getPatch(StartTestData.class, "toString", null);
         if(patch != null){
             // With callSuper() true this returns Object.toString, the class name with an identity
             // hash, instead of the field listing.
             return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.toString());
         }

        return "StartTestData(answerSheetId=" + this.answerSheetId + ", tobeStartedTestId=" + this.tobeStartedTestId + ", isTestCompleted=" + this.isTestCompleted + ")";
    }
}
