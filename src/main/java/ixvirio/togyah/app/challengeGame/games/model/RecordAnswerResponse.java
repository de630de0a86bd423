/*
 * Models a Gson-mapped reply that carries the recorded question, two boolean flags, the game and a
 * list of game users. Only recordedQuestion has a getter, and like toString, hashCode and equals
 * it first checks EvdezoCrashReporter for a patch. A patch that does not call super supplies the
 * result in place of the code below it. Without a patch the overrides use all five fields and call
 * the hashCode and equals of RecordedQuestion, Game and the List of GameUser, tolerating null in
 * each reference field.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class RecordAnswerResponse {
    @SerializedName("recorded_question")
    private RecordedQuestion recordedQuestion;
    @SerializedName("is_both_answered")
    private boolean isBothAnswered;
    @SerializedName("game")
    private Game game;
    @SerializedName("was_last_question")
    private boolean wasLastQuestion;
    @SerializedName("gameUsers")
    private List<GameUser> gameUsers;

    // Returns recordedQuestion; Evdezo looks patches up by this method's name.
    public final RecordedQuestion getData() {
        // Looked up under the key "a" with a null parameter type; the patch result is cast to
        // RecordedQuestion, so a result of any other non-null type throws ClassCastException here.
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerResponse.class, "a", null);
        // A patch that calls super is ignored here, and the field is returned as if no patch
        // existed.
        if (patch != null && !patch.callSuper()) {
            return (RecordedQuestion) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.recordedQuestion;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
            // With a patch that calls super, Object's identity-based toString is used.
            return super.toString();
        }
        return "RecordAnswerResponse(recordedQuestion=" + this.recordedQuestion + ", isBothAnswered=" + this.isBothAnswered + ", game=" + this.game + ", wasLastQuestion=" + this.wasLastQuestion + ", gameUsers=" + this.gameUsers + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.hashCode());
        } else {
            RecordedQuestion question = this.recordedQuestion;
            int partial = (question != null ? question.hashCode() : 0) * 31;
            // Booleans count as 1 or 0; e.g. all reference fields null and both flags true give
            // ((0*31+1)*31+0)*31 = 961, then (961+1)*31 = 29822, plus 0 for gameUsers.
            int bothAnswered = this.isBothAnswered ? 1 : 0;
            partial = (partial + bothAnswered) * 31;
            Game gameValue = this.game;
            int result = (partial + (gameValue != null ? gameValue.hashCode() : 0)) * 31;
            partial = this.wasLastQuestion ? 1 : 0;
            result = (result + partial) * 31;
            List<GameUser> users = this.gameUsers;
            // The list's hashCode combines each GameUser's hashCode in order, with a null list
            // counting as 0.
            return (result + (users != null ? users.hashCode() : 0));
        }
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerResponse.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this != other) {
            if (other instanceof RecordAnswerResponse) {
                RecordAnswerResponse response = (RecordAnswerResponse)other;
                // References are compared with the null-safe Intrinsics.areEqual and the flags
                // with ==, so equality also depends on how RecordedQuestion, Game and GameUser
                // define equals.
                if (Intrinsics.areEqual(this.recordedQuestion, response.recordedQuestion) && this.isBothAnswered == response.isBothAnswered && Intrinsics.areEqual(this.game, response.game) && this.wasLastQuestion == response.wasLastQuestion && Intrinsics.areEqual(this.gameUsers, response.gameUsers)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
