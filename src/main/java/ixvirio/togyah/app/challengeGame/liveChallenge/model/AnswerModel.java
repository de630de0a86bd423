/*
 * Holds one answer result read from JSON under the keys named by @SerializedName: whether it was
 * the last question, whether both sides have answered, the answered question as an AnsweredChoice,
 * and a list of User2. All four fields are final and set once by the constructor, so an instance
 * does not change after it is built. Each getter and equals, hashCode and toString first asks
 * EvdezoCrashReporter.getPatch for a patch under its own key, and a patch whose callSuper() is
 * false supplies the result instead of the method body. Without a patch, equals and hashCode use
 * all four fields, so two models match only when every field matches.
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
public final class AnswerModel implements Serializable {
    @SerializedName("was_last_question")
    private final boolean wasLastQuestion;
    @SerializedName("is_both_answered")
    private final boolean isBothAnswered;
    @SerializedName("question")
    private final AnsweredChoice question;
    @SerializedName("users")
    private final List<User2> users;

    /**
     * The question is checked before any field is assigned, so a null question fails without
     * building an object; users is not checked and may be null, which equals, hashCode and
     * toString all accept.
     */
    public AnswerModel(boolean wasLastQuestion, boolean isBothAnswered, AnsweredChoice question, List<User2> users) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        this.wasLastQuestion = wasLastQuestion;
        this.isBothAnswered = isBothAnswered;
        this.question = question;
        this.users = users;
    }

    public final AnsweredChoice getQuestion() {
        // The lookup key is "a", not the method name, so a patch for this getter must be
        // registered under "a"; when a patch exists but callSuper() is true, control falls through
        // to the plain field read.
        Patch patch = EvdezoCrashReporter.getPatch(AnswerModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (AnsweredChoice) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.question;
    }

    @SuppressWarnings("unchecked")
    public final List<User2> getUsers() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (List<User2>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.users;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerModel.class, "equals", Object.class);
        // Unlike the getters, a patch whose callSuper() is true does not reach the field
        // comparison below: it switches to Object.equals, which is reference identity.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this == other) {
            return true;
        } else {
            if (other instanceof AnswerModel) {
                AnswerModel that = (AnswerModel) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // users lists are compared element by element in order.
                if (this.wasLastQuestion == that.wasLastQuestion && this.isBothAnswered == that.isBothAnswered && Intrinsics.areEqual(this.question, that.question) && Intrinsics.areEqual(this.users, that.users)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Each step adds one field's hash and multiplies by 31, with int overflow wrapping; for
        // example, both flags true, a question hash of 5 and null users give 31, then (31+1)*31 =
        // 992, then (992+5)*31 = 30907, plus 0.
        int result = (this.wasLastQuestion ? 1 : 0) * 31;
        result = (result + (this.isBothAnswered ? 1 : 0)) * 31;
        result = (result + (this.question != null ? this.question.hashCode() : 0)) * 31;
        return result + (this.users != null ? this.users.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The labels use the JSON key spellings, not the Java field names.
        return "AnswerModel(was_last_question=" + this.wasLastQuestion + ", is_both_answered=" + this.isBothAnswered + ", question=" + this.question + ", users=" + this.users + ")";
    }
}
