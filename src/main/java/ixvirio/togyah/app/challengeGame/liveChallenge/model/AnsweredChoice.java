/*
 * Holds the answered state of one question read from JSON: an action string, a correctness flag,
 * the selected choice values as an Integer list, the question id and the list of right answers.
 * All fields are final and set once by the constructor. Only the selected choices have a getter;
 * the other fields are read only by equals, hashCode and toString. Each of these methods first
 * asks EvdezoCrashReporter.getPatch for a registered patch and uses the patch's result when one
 * applies.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

// Every method first defers to a Evdezo code patch when one is registered for it.
@EvdezoInclude
public final class AnsweredChoice implements Serializable {
    @SerializedName("action")
    private final String action;
    @SerializedName("is_correctly_answer")
    private final boolean isCorrectlyAnswer;
    @SerializedName("selected_choice")
    private final List<Integer> selectedChoice;
    @SerializedName("id")
    private final int id;
    @SerializedName("right_answers")
    private final List<Integer> rightAnswers;

    /**
     * action and selectedChoice must be non-null and are checked before assignment; rightAnswers
     * is not checked and may be null.
     */
    public AnsweredChoice(String action, boolean isCorrectlyAnswer, List<Integer> selectedChoice, int id, List<Integer> rightAnswers) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // The label passed here is the JSON key "selected_choice", so a failure message names the
        // argument by that key.
        Intrinsics.checkParameterIsNotNull(selectedChoice, "selected_choice");
        this.action = action;
        this.isCorrectlyAnswer = isCorrectlyAnswer;
        this.selectedChoice = selectedChoice;
        this.id = id;
        this.rightAnswers = rightAnswers;
    }

    @SuppressWarnings("unchecked")
    public final List<Integer> getSelectedChoice() {
        // The patch key is "a"; a patch whose callSuper() is true leaves this getter returning the
        // field as usual.
        Patch patch = EvdezoCrashReporter.getPatch(AnsweredChoice.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List<Integer>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.selectedChoice;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(AnsweredChoice.class, "equals", Object.class);
        // When a patch exists and callSuper() is true, the result is Object.equals, so only the
        // same instance compares equal, skipping the field checks below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this == other) {
            return true;
        } else {
            if (other instanceof AnsweredChoice) {
                AnsweredChoice that = (AnsweredChoice) other;
                // List equality is order-sensitive, so selected choices [1, 2] and [2, 1] make two
                // otherwise identical answers unequal.
                if (Intrinsics.areEqual(this.action, that.action) && this.isCorrectlyAnswer == that.isCorrectlyAnswer && Intrinsics.areEqual(this.selectedChoice, that.selectedChoice) && this.id == that.id && Intrinsics.areEqual(this.rightAnswers, that.rightAnswers)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AnsweredChoice.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // id is added unhashed after the selected-choice term and then multiplied by 31 once, so
        // two answers that differ only by id 7 versus id 8 get hashes exactly 31 apart.
        int result = (this.action != null ? this.action.hashCode() : 0) * 31;
        result = (result + (this.isCorrectlyAnswer ? 1 : 0)) * 31;
        result = ((result + (this.selectedChoice != null ? this.selectedChoice.hashCode() : 0)) * 31 + this.id) * 31;
        return result + (this.rightAnswers != null ? this.rightAnswers.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(AnsweredChoice.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The labels use the JSON key spellings, not the Java field names.
        return "AnsweredChoice(action=" + this.action + ", is_correctly_answer=" + this.isCorrectlyAnswer + ", selected_choice=" + this.selectedChoice + ", id=" + this.id + ", right_answers=" + this.rightAnswers + ")";
    }
}
