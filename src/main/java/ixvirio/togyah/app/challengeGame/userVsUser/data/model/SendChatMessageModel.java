/*
 * Carries a chat message sent during a game, with the game id and an optional question id, under
 * the JSON keys message, game_id and question_id. The constructor requires a non-null message.
 * equals, hashCode and toString each look for an EvdezoCrashReporter patch before comparing,
 * hashing or printing the three fields.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class SendChatMessageModel {
    @SerializedName("message")
    private final String message;
    @SerializedName("game_id")
    private final int gameId;
    /**
     * A boxed Long, so it may be null; the constructor does not check it.
     */
    @SerializedName("question_id")
    private final Long questionId;

    public SendChatMessageModel(String message, int gameId, Long questionId){
        // Throws before any field is assigned if message is null, so each instance built here has
        // a non-null message.
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.message = message;
        this.gameId = gameId;
        this.questionId = questionId;}

    @Override

    public boolean equals(Object o) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(SendChatMessageModel.class, "equals", Object.class);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.booleanValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
                } else {

                    // A patch that asks for the super call gets identity equality from Object, not
                    // the field comparison below.
                    return super.equals(o);

                }
            }
        }
        if (this == o)
            return true;
        if (!(o instanceof SendChatMessageModel))
            return false;
        SendChatMessageModel that = (SendChatMessageModel) o;
        // gameId is compared with ==, while message and questionId use null-safe
        // Intrinsics.areEqual, so two null questionIds are equal.
        return Intrinsics.areEqual((Object) message, (Object) that.message) &&
                gameId == that.gameId &&
                Intrinsics.areEqual(questionId, that.questionId);}

    @Override

    public int hashCode() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(SendChatMessageModel.class, "hashCode", null);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.intValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                } else {

                    return super.hashCode();

                }
            }
        }
        // Worked example: message "a" hashes to 97, gameId 5 gives 31*97+5 = 3012, and questionId
        // 7 gives 31*3012+7 = 93379, since a small non-negative Long hashes to its own value.
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + gameId;
        result = 31 * result + (questionId != null ? questionId.hashCode() : 0);
        return result;}

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SendChatMessageModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {

                return super.toString();

            }
        }
        // questionId prints as null when absent.
        return "SendChatMessageModel(message=" + this.message + ", gameId=" + this.gameId + ", questionId=" + this.questionId + ")";
    }
}
