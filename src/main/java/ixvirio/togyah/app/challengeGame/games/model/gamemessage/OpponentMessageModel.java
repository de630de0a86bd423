/*
 * Carries one opponent message from JSON: the game_users integer list, the message text and its
 * message_key, of which only the key has a getter. Each method first looks up an
 * EvdezoCrashReporter patch and returns the patch's result when one exists and its callSuper() is
 * false. Otherwise equals, hashCode and toString work from all three fields.
 */
package ixvirio.togyah.app.challengeGame.games.model.gamemessage;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class OpponentMessageModel {
    @SerializedName("game_users")
    private List<Integer> gameUsers;

    @SerializedName("message")
    private String message;

    @SerializedName("message_key")
    private String messageKey;

    public final String getMessageKey() {
        // The patch is looked up under the key "a", not under the getter's own name.
        Patch patch = EvdezoCrashReporter.getPatch(OpponentMessageModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return messageKey;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentMessageModel.class, "equals", Object.class);
        if (patch != null) {
            // Any patch skips the field comparison; with callSuper() true, identity equality from
            // Object decides.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this != obj) {
            if (obj instanceof OpponentMessageModel) {
                OpponentMessageModel opponentMessageModel = (OpponentMessageModel) obj;
                // Each field compares null-safely, and gameUsers compares as a list, so order
                // matters: [1, 2] does not equal [2, 1].
                if (Intrinsics.areEqual(this.gameUsers, opponentMessageModel.gameUsers) && Intrinsics.areEqual(this.message, opponentMessageModel.message) && Intrinsics.areEqual(this.messageKey, opponentMessageModel.messageKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentMessageModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode());
        }
        List<Integer> users = this.gameUsers;
        int i = 0;
        // Folds the fields as (h(gameUsers) * 31 + h(message)) * 31 + h(messageKey), with null
        // counting 0. With all three null the result is 0, and with only messageKey set the result
        // is that string's hash unchanged.
        int usersPart = (users != null ? users.hashCode() : 0) * 31;
        String text = this.message;
        int messagePart = (usersPart + (text != null ? text.hashCode() : 0)) * 31;
        String key = this.messageKey;
        if (key != null) {
            i = key.hashCode();
        }
        return messagePart + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentMessageModel.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String) super.toString();
        }
        return "OpponentMessageModel(gameUsers=" + this.gameUsers + ", message=" + this.message + ", messageKey=" + this.messageKey + ")";
    }
}
