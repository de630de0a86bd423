/*
 * Holds an answer sheet, test section info, a series path, a time-left count and a completion
 * flag, in immutable fields that Gson maps from the JSON keys given. The accessors return a
 * replacing patch's result when one is registered under their key, and the field otherwise.
 * equals, hashCode and toString use the same lookup but fall back to Object's versions when the
 * patch calls super. Without a patch they compare, hash and print all five fields, testSeriesPath
 * included.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method first asks Evdezo for a runtime patch registered under its key.
 */
@EvdezoInclude
public final class TestDetails {

    @SerializedName("answer_sheet")
    private final AnswerSheet answerSheet;
    @SerializedName("test")
    private final TestSectionInfo test;
    @SerializedName("test_series_path")
    private final String testSeriesPath;
    /**
     * Boxed, so it can be null; its hash is the int value itself, so timeLeft=5 contributes 5
     * before any later multiplication.
     */
    @SerializedName("time_left")
    private final Integer timeLeft;
    @SerializedName("test_completed")
    private final Boolean testCompleted;


    public final AnswerSheet getAnswerSheet() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetails.class, "a", null);
        // A patch that calls super is skipped and the stored answer sheet is returned; the cast
        // fails if a replacing patch returns another non-null type.
        if (patch != null && !patch.callSuper()) {
            return (AnswerSheet) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.answerSheet;
    }


    public final TestSectionInfo getTest() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetails.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (TestSectionInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.test;
    }

    /**
     * Key "c". The result may be null, so unboxing it to int without a check throws
     * NullPointerException.
     */
    public final Integer getTimeLeft() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetails.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.timeLeft;
    }


    /**
     * Key "d". Boxed like timeLeft, so null stands apart from true and false.
     */
    public final Boolean getTestCompleted() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetails.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testCompleted;
    }


    /**
     * Assigns every argument unchecked, so each field may be null.
     */
    public TestDetails(AnswerSheet answerSheet, TestSectionInfo test, String testSeriesPath, Integer timeLeft, Boolean testCompleted) {
        this.answerSheet = answerSheet;
        this.test = test;
        this.testSeriesPath = testSeriesPath;
        this.timeLeft = timeLeft;
        this.testCompleted = testCompleted;
    }


    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetails.class, "equals", Object.class);
        if (patch != null) {
            // With callSuper the result is Object.equals, which is identity only; otherwise the
            // patch's answer is turned into a boolean.
            return Conversions.booleanValue(patch.callSuper() ? Boolean.valueOf(super.equals(o)) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
        }
        // The same reference returns true at once. Otherwise o must be a TestDetails (null fails
        // instanceof) and all five fields must match.
        if (this != o) {
            if (o instanceof TestDetails) {
                TestDetails other = (TestDetails) o;
                // Intrinsics.areEqual counts two nulls as equal and otherwise defers to the first
                // value's equals.
                if (Intrinsics.areEqual(this.answerSheet, other.answerSheet) && Intrinsics.areEqual(this.test, other.test) && Intrinsics.areEqual(this.testSeriesPath, other.testSeriesPath) && Intrinsics.areEqual(this.timeLeft, other.timeLeft) && Intrinsics.areEqual(this.testCompleted, other.testCompleted)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(TestDetails.class, "hashCode", null);
        if (patch != null) {
            // The patch overrides the whole hash. Keep it consistent with any equals patch so that
            // equal objects keep equal hashes.
            return Conversions.intValue(patch.callSuper() ? Integer.valueOf(super.hashCode()) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        AnswerSheet answerSheetValue = this.answerSheet;
        // Folds the fields with multiplier 31 in declaration order, with null as 0 and int
        // overflow wrapping. Example: timeLeft=5, testCompleted=TRUE and the rest null gives
        // combined=(0+5)*31=155, then 155+1231=1386.
        int hash = (answerSheetValue != null ? answerSheetValue.hashCode() : 0) * 31;
        TestSectionInfo testValue = this.test;
        int combined = (hash + (testValue != null ? testValue.hashCode() : 0)) * 31;
        String pathValue = this.testSeriesPath;
        hash = (combined + (pathValue != null ? pathValue.hashCode() : 0)) * 31;
        Integer timeLeftValue = this.timeLeft;
        combined = (hash + (timeLeftValue != null ? timeLeftValue.hashCode() : 0)) * 31;
        Boolean completedValue = this.testCompleted;
        return combined + (completedValue != null ? completedValue.hashCode() : 0);
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetails.class, "toString", null);
        if (patch != null) {
            return patch.callSuper() ? super.toString() : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Concatenation prints nested objects through their own toString and null fields as
        // "null".
        return "TestDetails(answerSheet=" + this.answerSheet + ", test=" + this.test + ", testSeriesPath=" + this.testSeriesPath + ", timeLeft=" + this.timeLeft + ", isTestCompleted=" + this.testCompleted + ")";
    }
}
