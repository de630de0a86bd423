/*
 * Groups four JSON-mapped values: a Challenge, a Question, a list of User2 and a list of
 * LastQuestionResponse. Each value has a getter that an EvdezoCrashReporter patch keyed "a" to "d"
 * can override. A patch that calls super lets a getter return its field, but it sends equals,
 * hashCode and toString to Object's versions. Without patches, equals and hashCode use all four
 * fields in the same order, so equal instances produce equal hashes.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.assessment.Question;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.List;

@EvdezoInclude
public final class Rejoin implements Serializable {

    @SerializedName("challenge")
    private Challenge challenge;
    @SerializedName("question")
    private Question question;
    /**
     * Either list is null when its key is absent from the input, and the getters pass that null
     * straight through. A caller that iterates must check for null first.
     */
    @SerializedName("users")
    private List<User2> users;
    @SerializedName("last_question_response")
    private List<LastQuestionResponse> lastQuestionResponse;

    /**
     * Getters a to d return the stored reference itself, so callers share the same list instances.
     * A EvdezoCrashReporter patch that does not call super supplies the value instead.
     */
    public final Challenge getChallenge() {
        // The string "a" is the key this getter passes to getPatch. Keys "b", "c" and "d" below do
        // the same for the other getters, so renaming a key changes which patch a getter picks up.
        Patch patch = EvdezoCrashReporter.getPatch(Rejoin.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Challenge) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return challenge;
    }

    public final Question getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(Rejoin.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Question) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return question;
    }

    @SuppressWarnings("unchecked")
    public final List<User2> getUsers() {
        Patch patch = EvdezoCrashReporter.getPatch(Rejoin.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // The cast is unchecked: whatever the patch returns is taken as List<User2> without
            // checking element types. A mismatch shows up only when an element is read as User2.
            return (List<User2>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return users;
    }

    @SuppressWarnings("unchecked")
    public final List<LastQuestionResponse> getLastQuestionResponse() {
        Patch patch = EvdezoCrashReporter.getPatch(Rejoin.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (List<LastQuestionResponse>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return lastQuestionResponse;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Rejoin.class, "equals", Object.class);
        if (patch != null) {
            // This uses the same patch handling as the other equals methods. A patch that calls
            // super reduces equality to reference identity.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this == other) {
            return true;
        } else {
            if (!(other instanceof Rejoin)) {
                return false;
            } else {
                Rejoin data = (Rejoin) other;
                // The lists compare through List.equals, element by element in order. The same
                // users in a different order therefore make two instances unequal.
                return Intrinsics.areEqual(challenge, data.challenge) &&
                        Intrinsics.areEqual(question, data.question) &&
                        Intrinsics.areEqual(users, data.users) &&
                        Intrinsics.areEqual(lastQuestionResponse, data.lastQuestionResponse);
            }
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Rejoin.class, "hashCode", null);
        if (patch != null) {
            // A patch that calls super returns Object's identity hash, which matches the identity
            // equals above.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            // The field order matches equals. List.hashCode depends on element order, so this hash
            // does too.
            int result = challenge != null ? challenge.hashCode() : 0;
            result = result * 31 + (question != null ? question.hashCode() : 0);
            result = result * 31 + (users != null ? users.hashCode() : 0);
            // Example: with challenge and question null, users an empty list (List hash 1) and
            // lastQuestionResponse null, the steps give 0, 0, 1 and finally 1 × 31 + 0 = 31.
            result = result * 31 + (lastQuestionResponse != null ? lastQuestionResponse.hashCode() : 0);
            return result;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Rejoin.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Object.toString gives the class name and identity hash instead of the fields.
            return super.toString();
        } else {
            // Both lists print through their own toString, and null references print as "null".
            return "Rejoin(challenge=" + challenge + ", question=" + question + ", users=" + users + ", lastQuestionResponse=" + lastQuestionResponse + ")";
        }
    }

}
