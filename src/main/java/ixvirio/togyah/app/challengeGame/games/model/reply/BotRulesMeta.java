/*
 * Groups three settings read from JSON by Gson (user reply context, opponent state and user state)
 * and exposes them through read-only getters. Each method first asks EvdezoCrashReporter.getPatch
 * for a patch under this class and its own name. Unless none exists or the patch asks for the
 * super call, the method returns what the patch's apply gives. equals, hashCode and toString all
 * cover the same three fields.
 */
package ixvirio.togyah.app.challengeGame.games.model.reply;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class BotRulesMeta {

    /**
     * Gson fills the fields from the annotated keys and no constructor sets them, so a missing key
     * leaves its field null and every getter may return null.
     */
    @SerializedName("user_reply_context")
    private UserReplyContextIDs userReplyContext;

    @SerializedName("opponent_state")
    private OpponentState opponentState;

    @SerializedName("user_state")
    private UserStateIDs userState;


    /**
     * Patch keys here are the full method names, such as "getUserReplyContextIds", so a
     * replacement must be registered under that name.
     */
    public final UserReplyContextIDs getUserReplyContextIds() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRulesMeta.class, "getUserReplyContextIds", null);
        return betaPatch == null || betaPatch.callSuper() ? this.userReplyContext : (UserReplyContextIDs) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final OpponentState getOpponentState() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRulesMeta.class, "getOpponentState", null);
        return betaPatch == null || betaPatch.callSuper() ? this.opponentState : (OpponentState) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final UserStateIDs getUserStateIds() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRulesMeta.class, "getUserStateIds", null);
        return betaPatch == null || betaPatch.callSuper() ? this.userState : (UserStateIDs) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRulesMeta.class, "equals", Object.class);
        if (betaPatch != null) {
            // Under a callSuper() patch, equality is Object.equals, meaning identity, in place of
            // the field comparison.
            return Conversions.booleanValue(betaPatch.callSuper() ? Boolean.valueOf(super.equals(obj)) : betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        } else if (this != obj) {
            // A null obj or an object of another type falls through to false.
            if (obj instanceof BotRulesMeta) {
                BotRulesMeta botRulesMeta = (BotRulesMeta) obj;
                // Intrinsics.areEqual compares null-safely, so two instances whose three fields
                // are all null are equal.
                if (!Intrinsics.areEqual(this.userReplyContext, botRulesMeta.userReplyContext) || !Intrinsics.areEqual(this.opponentState, botRulesMeta.opponentState) || !Intrinsics.areEqual(this.userState, botRulesMeta.userState)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRulesMeta.class, "hashCode", null);
        if (betaPatch != null) {
            return Conversions.intValue(betaPatch.callSuper() ? Integer.valueOf(super.hashCode()) : betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        UserReplyContextIDs userReplyContextIDs = this.userReplyContext;
        int i = 0;
        // Folds h = h*31 + fieldHash over the three fields with 0 for null. If only userState is
        // set and its hash is 7, the result is (0*31 + 0)*31 + 7 = 7; if all are null, the result
        // is 0.
        int hashCode = ((userReplyContextIDs != null ? userReplyContextIDs.hashCode() : 0) * 31) + (this.opponentState != null ? this.opponentState.hashCode() : 0);
        UserStateIDs userStateIDs = this.userState;
        if (userStateIDs != null) {
            i = userStateIDs.hashCode();
        }
        return (hashCode * 31) + i;
    }

    @Override
    public String toString() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRulesMeta.class, "toString", null);
        // With no patch, prints the three fields by name; a callSuper() patch gives
        // Object.toString.
        return betaPatch == null ? "BotRulesMeta(userReplyContext=" + this.userReplyContext + ", opponentState=" + this.opponentState + ", userState=" + this.userState + ")" : betaPatch.callSuper() ? super.toString() : (String) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
