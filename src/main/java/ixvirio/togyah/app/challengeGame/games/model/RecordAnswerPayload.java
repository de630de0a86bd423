/*
 * Carries one answer record with a game id, question id, action string, sequence number, time
 * taken and a list of Long choices, mapped to JSON keys through Gson's SerializedName. The
 * constructor rejects a null action or choices, and the fields are read only by toString, hashCode
 * and equals. Those three overrides first consult EvdezoCrashReporter: a patch that does not call
 * super supplies the answer, a patch that calls super falls back to Object's identity versions,
 * and without a patch all six fields are used.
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
public final class RecordAnswerPayload {
    @SerializedName("game_id")
    private int gameId;
    @SerializedName("question_id")
    private long questionId;
    @SerializedName("action")
    private String action;
    @SerializedName("sequence_no")
    private int sequenceNo;
    @SerializedName("time_taken")
    private long timeTaken;
    @SerializedName("choices")
    private List<Long> choices;

    public RecordAnswerPayload(int gameId, long questionId, String action, int sequenceNo, long timeTaken, List<Long> choices) {
        // checkParameterIsNotNull throws when action or choices is null; choices is stored by
        // reference, so later changes to the caller's list show up in toString, hashCode and
        // equals.
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(choices, "choices");
        this.gameId = gameId;
        this.questionId = questionId;
        this.action = action;
        this.sequenceNo = sequenceNo;
        this.timeTaken = timeTaken;
        this.choices = choices;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerPayload.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
            // A patch that calls super gets Object's toString instead of the field listing.
            return super.toString();
        }
        return "RecordAnswerPayload(gameId=" + this.gameId + ", questionId=" + this.questionId + ", action=" + this.action + ", sequenceNo=" + this.sequenceNo + ", timeTaken=" + this.timeTaken + ", choices=" + this.choices + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerPayload.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.hashCode());
        } else {
            int partial = this.gameId * 31;
            long longValue = this.questionId;
            // A long is folded to an int by XOR of its high and low 32 bits before the cast; e.g.
            // questionId 2^32+1 gives 0x100000001 ^ 0x1 = 0x100000000, which casts to 0.
            int result = (partial + (int)(longValue ^ longValue >>> 32)) * 31;
            String actionValue = this.action;
            partial = actionValue != null ? actionValue.hashCode() : 0;
            result = ((result + partial) * 31 + this.sequenceNo) * 31;
            longValue = this.timeTaken;
            partial = (result + (int)(longValue ^ longValue >>> 32)) * 31;
            List<Long> choicesValue = this.choices;
            // choices contributes List.hashCode, which depends on element order, so the same
            // values in a different order usually hash differently.
            return (partial + (choicesValue != null ? choicesValue.hashCode() : 0));
        }
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerPayload.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this != other) {
            if (other instanceof RecordAnswerPayload) {
                RecordAnswerPayload payload = (RecordAnswerPayload)other;
                // Primitives are compared with == and action and choices with the null-safe
                // Intrinsics.areEqual; list equality is order-sensitive, so choices [1, 2] and [2,
                // 1] make two payloads unequal.
                if (this.gameId == payload.gameId && this.questionId == payload.questionId && Intrinsics.areEqual(this.action, payload.action) && this.sequenceNo == payload.sequenceNo && this.timeTaken == payload.timeTaken && Intrinsics.areEqual(this.choices, payload.choices)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
