/*
 * Holds an answer_sheet_id and test_id pair read from JSON by Gson, and implements Serializable.
 * Each public method first asks EvdezoCrashReporter for a patch and uses the patch's result when
 * one exists and callSuper() is false. Otherwise the getters return the fields, and equals,
 * hashCode and toString work on both ids.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class CreateTest implements Serializable {
    /**
     * No constructor or setter assigns these fields, so an instance made with new keeps both ids
     * null. They get values only when set reflectively, as Gson does when reading JSON.
     */
    @SerializedName("answer_sheet_id")
    private Long answerSheetId;
    @SerializedName("test_id")
    private Long testId;

    // Each method defers to a Evdezo patch registered under its name, when there is one.
    public final Long getAnswerSheetId() {
        // Keyed "a", with null for the empty parameter list. A patched result must be a Long or
        // null.
        Patch patch = EvdezoCrashReporter.getPatch(CreateTest.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.answerSheetId;
    }

    public final Long getTestId() {
        // Keyed "b", with the same cast rule as above.
        Patch patch = EvdezoCrashReporter.getPatch(CreateTest.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testId;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(CreateTest.class, "equals", Object.class);
        if (patch != null) {
            // With callSuper() true, equality falls back to Object.equals identity, so two
            // distinct instances with the same ids are unequal.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if (this != o) {
            if (o instanceof CreateTest) {
                CreateTest other = (CreateTest) o;
                // Both ids compare null-safely, so two fresh instances whose ids are both null are
                // equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.answerSheetId, other.answerSheetId) && kotlin.jvm.internal.Intrinsics.areEqual(this.testId, other.testId)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(CreateTest.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            Long number = this.answerSheetId;
            int last = 0;
            // For answerSheetId 2 and testId 5, Long.hashCode gives 2 and 5, so the result is 2 *
            // 31 + 5 = 67. If both ids are null, the result is 0.
            int result = (number != null ? number.hashCode() : 0) * 31;
            number = this.testId;
            if (number != null) {
                last = number.hashCode();
            }

            return result + last;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CreateTest.class, "toString", null);
        if (patch != null) {
            // With callSuper() true the result is Object.toString's class name and hex hash
            // instead of the ids.
            return !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            // Prints CreateTest(answerSheetId=2, testId=5), showing null for an unset id.
            builder.append("CreateTest(answerSheetId=");
            builder.append(this.answerSheetId);
            builder.append(", testId=");
            builder.append(this.testId);
            builder.append(")");
            return builder.toString();
        }
    }
}
