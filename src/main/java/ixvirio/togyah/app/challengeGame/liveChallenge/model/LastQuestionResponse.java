/*
 * Describes one answered question in a live challenge: the answering profileId, the chosen
 * choices, whether the answer was correct, the action, the time taken, the answerAt text, and the
 * challenge and question ids. Gson fills it from the snake_case keys, and it implements
 * Serializable. Each method begins with an EvdezoCrashReporter patch lookup, and a patch with
 * callSuper() false replaces the result. Conversions unboxes the patch's Object result for the int
 * and boolean getters. answerAt, challengeId and timeTaken have no getters and appear only in
 * toString, hashCode and equals.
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

@EvdezoInclude
public final class LastQuestionResponse implements Serializable {

    @SerializedName(value = "answer_at")
    private String answerAt;
    @SerializedName(value = "challenge_id")
    private int     challengeId;
    /**
     * This is null when choices is missing, while an empty JSON array gives an empty list; the two
     * hash differently (0 versus 1) and are not equal.
     */
    @SerializedName(value = "choices")
    private List<Integer> choices;
    @SerializedName(value = "profile_id")
    private int     profileId;
    /**
     * This is a primitive, so a missing is_correct reads as false.
     */
    @SerializedName(value = "is_correct")
    private boolean isCorrect;
    @SerializedName(value = "action")
    private String  action;
    @SerializedName(value = "time_taken")
    private int     timeTaken;
    @SerializedName(value = "question_id")
    private int     questionId;

    // Getter names are the keys under which Evdezo looks up patches.
    public final List<Integer> getChoices() {
        // Without a patch, the stored list reference is returned directly, so a caller that
        // mutates it changes this object's equals and hashCode results.
        Patch patch = EvdezoCrashReporter.getPatch(LastQuestionResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List<Integer>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return choices;
    }

    public final int getProfileId() {
        Patch patch = EvdezoCrashReporter.getPatch(LastQuestionResponse.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue unboxes the patch's Object result for the primitive return
            // type; keys "b" through "e" serve the getters that follow.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return profileId;
    }

    public final boolean isCorrect() {
        Patch patch = EvdezoCrashReporter.getPatch(LastQuestionResponse.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // Under key "c", Conversions.booleanValue unboxes the patch result to a boolean.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return isCorrect;
    }

    public final String getAction() {
        Patch patch = EvdezoCrashReporter.getPatch(LastQuestionResponse.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return action;
    }

    public final int getQuestionId() {
        Patch patch = EvdezoCrashReporter.getPatch(LastQuestionResponse.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return questionId;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LastQuestionResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }

        // In this text the choices list is labelled selectedChoice and challengeId is labelled
        // challengeID.
        return "LastQuestionResponse(answerAt=" + this.answerAt + ", challengeID=" + this.challengeId + ", selectedChoice=" + this.choices + ", profileId=" + this.profileId + ", isCorrect=" + this.isCorrect + ", action=" + this.action + ", timeTaken=" + this.timeTaken + ", questionId=" + this.questionId + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LastQuestionResponse.class, "hashCode", null);
        if (patch != null) {
            // With callSuper() true, the result is Object's identity hash passed through
            // Conversions.intValue, not the field fold below.
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return Conversions.intValue(super.hashCode());
        }
        // An eight-field fold with multiplier 31 in declaration order, where null strings and a
        // null list count 0 and isCorrect counts 1 or 0. Example: with every field null or 0
        // except isCorrect true, the value is 31 after the boolean step, then (31*31+0)*31+0 =
        // 29791.
        String text = this.answerAt;
        int result = ((text != null ? text.hashCode() : 0) * 31 + this.challengeId) * 31;
        List<Integer> selected = this.choices;
        int choicesHash = selected != null ? selected.hashCode() : 0;
        result = ((result + choicesHash) * 31 + this.profileId) * 31;
        boolean correct = this.isCorrect;
        int correctHash = correct ? 1 : 0;
        result = (result + correctHash) * 31;
        text = this.action;
        return ((result + (text != null ? text.hashCode() : 0)) * 31 + this.timeTaken) * 31 + this.questionId;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(LastQuestionResponse.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof LastQuestionResponse) {
                LastQuestionResponse other = (LastQuestionResponse) o;
                // choices are compared with List.equals, so the same ids in a different order make
                // the objects unequal; the ints and the boolean are compared with ==.
                if (Intrinsics.areEqual(this.answerAt, other.answerAt) && this.challengeId == other.challengeId && Intrinsics
                        .areEqual(this.choices,
                                other.choices
                        ) && this.profileId == other.profileId && this.isCorrect == other.isCorrect && Intrinsics
                        .areEqual(this.action,
                                other.action
                        ) && this.timeTaken == other.timeTaken && this.questionId == other.questionId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
