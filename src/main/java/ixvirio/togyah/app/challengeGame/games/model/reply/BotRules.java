/*
 * Holds one set of bot reply settings read from JSON by Gson: each private field is filled from
 * the key in its @SerializedName, and the single-letter methods a() through l() each return one of
 * them. Every method, including equals, hashCode and toString, first asks
 * EvdezoCrashReporter.getPatch for a patch registered under this class and the method's own name.
 * When one exists and does not ask for the super call, the result of the patch's apply replaces
 * the normal body. No method here writes a field, so once Gson fills an instance it is only read.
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
public final class BotRules {


    /**
     * Gson sets each field from the JSON key named in its annotation, and there is no constructor
     * or initializer. A key missing from the payload therefore leaves its field null, or 0 for
     * textProb and emoticonProb.
     */
    @SerializedName("opponent_reply_context")
    private OpponentReplyContext opponentReplyContext;

    /**
     * Returned unchanged by b(); any int from the payload passes through without a range check.
     */
    @SerializedName("text_prob")
    private int textProb;

    @SerializedName("time_btw_each_msg")
    private Distribution timeBtwEachMsg;

    @SerializedName("bot_response_prob")
    private Distribution botResponseProb;

    @SerializedName("games_bot_first_msg_time")
    private Distribution gamesBotFirstMsgTime;

    @SerializedName("no_of_msg_in_each_resp_prob")
    private NoOfMsgInEachRespProb noOfMsgInEachRespProb;

    @SerializedName("bot_initiating_prob")
    private Distribution botInitiatingProb;

    /**
     * Like textProb, a plain int returned by h() with no range check.
     */
    @SerializedName("emoticon_prob")
    private int emoticonProb;

    @SerializedName("bot_first_msg_after_user_ans")
    private String botFirstMsgAfterUserAns;

    @SerializedName("reply_after_seconds")
    private ReplyDelay replyAfterSeconds;

    @SerializedName("challenges_bot_first_msg_time")
    private Distribution challengesBotFirstMsgTime;

    @SerializedName("prob_to_select_no_of_response")
    private ResponseCountProb probToSelectNoOfResponse;


    /**
     * Returns opponentReplyContext when no patch is registered for key "a" or the patch's
     * callSuper() is true. Otherwise it builds a join point with this object as the target and no
     * arguments, and casts what the patch's apply returns. The other getters repeat this shape,
     * each with its own method name as the key.
     */
    public final OpponentReplyContext a() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "a", null);
        return betaPatch == null || betaPatch.callSuper() ? this.opponentReplyContext : (OpponentReplyContext) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Conversions.intValue turns the patch's Object result into the int return; the unpatched path
     * returns textProb directly.
     */
    public final int b() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "b", null);
        return betaPatch == null || betaPatch.callSuper() ? this.textProb : Conversions.intValue(betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * c(), d(), e(), g() and k() all return Distribution fields and differ only in the field read
     * and the patch key.
     */
    public final Distribution c() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "c", null);
        return betaPatch == null || betaPatch.callSuper() ? this.timeBtwEachMsg : (Distribution) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Distribution d() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "d", null);
        return betaPatch == null || betaPatch.callSuper() ? this.botResponseProb : (Distribution) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Distribution e() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "e", null);
        return betaPatch == null || betaPatch.callSuper() ? this.gamesBotFirstMsgTime : (Distribution) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final NoOfMsgInEachRespProb f() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "f", null);
        return betaPatch == null || betaPatch.callSuper() ? this.noOfMsgInEachRespProb : (NoOfMsgInEachRespProb) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Distribution g() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "g", null);
        return betaPatch == null || betaPatch.callSuper() ? this.botInitiatingProb : (Distribution) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final int h() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "h", null);
        return betaPatch == null || betaPatch.callSuper() ? this.emoticonProb : Conversions.intValue(betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Because of the cast to String, a patch that returns any other type fails with
     * ClassCastException here rather than later.
     */
    public final String i() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "i", null);
        return betaPatch == null || betaPatch.callSuper() ? this.botFirstMsgAfterUserAns : (String) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final ReplyDelay j() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "j", null);
        return betaPatch == null || betaPatch.callSuper() ? this.replyAfterSeconds : (ReplyDelay) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Distribution k() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "k", null);
        return betaPatch == null || betaPatch.callSuper() ? this.challengesBotFirstMsgTime : (Distribution) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final ResponseCountProb l() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "l", null);
        return betaPatch == null || betaPatch.callSuper() ? this.probToSelectNoOfResponse : (ResponseCountProb) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        // The no-argument methods pass null as the third argument, but this lookup passes
        // Object.class, matching equals's single parameter; the argument array below carries obj
        // to the patch.
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "equals", Object.class);
        if (betaPatch != null) {
            // Under a callSuper() patch the answer comes from Object.equals, which compares
            // identity, so two instances with equal fields compare unequal.
            return Conversions.booleanValue(betaPatch.callSuper() ? Boolean.valueOf(super.equals(obj)) : betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        } else if (this != obj) {
            // A null obj fails this instanceof test and yields false.
            if (obj instanceof BotRules) {
                BotRules botRules = (BotRules) obj;
                // All twelve fields must match: references through Intrinsics.areEqual, which
                // treats two nulls as equal, and the two ints by ==. A field added to the class
                // has to be added here, in hashCode and in toString, so that equal objects still
                // hash alike.
                if (!Intrinsics.areEqual(this.opponentReplyContext, botRules.opponentReplyContext) || !(this.textProb == botRules.textProb) || !Intrinsics.areEqual(this.timeBtwEachMsg, botRules.timeBtwEachMsg) || !Intrinsics.areEqual(this.botResponseProb, botRules.botResponseProb) || !Intrinsics.areEqual(this.gamesBotFirstMsgTime, botRules.gamesBotFirstMsgTime) || !Intrinsics.areEqual(this.noOfMsgInEachRespProb, botRules.noOfMsgInEachRespProb) || !Intrinsics.areEqual(this.botInitiatingProb, botRules.botInitiatingProb) || !(this.emoticonProb == botRules.emoticonProb) || !Intrinsics.areEqual((Object) this.botFirstMsgAfterUserAns, (Object) botRules.botFirstMsgAfterUserAns) || !Intrinsics.areEqual(this.replyAfterSeconds, botRules.replyAfterSeconds) || !Intrinsics.areEqual(this.challengesBotFirstMsgTime, botRules.challengesBotFirstMsgTime) || !Intrinsics.areEqual(this.probToSelectNoOfResponse, botRules.probToSelectNoOfResponse)) {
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
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "hashCode", null);
        if (betaPatch != null) {
            // A callSuper() patch yields Object.hashCode, the identity hash, rather than a value
            // built from the fields.
            return Conversions.intValue(betaPatch.callSuper() ? Integer.valueOf(super.hashCode()) : betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        OpponentReplyContext replyContext = this.opponentReplyContext;
        int i = 0;
        // Folds the fields in declaration order as h = h*31 + fieldHash, using 0 for a null
        // reference and the raw value for the two int fields. Int overflow wraps silently, and
        // with every field null or 0 the result is 0.
        int hashCode = (((replyContext != null ? replyContext.hashCode() : 0) * 31) + this.textProb) * 31;
        Distribution timeBetweenMessages = this.timeBtwEachMsg;
        int hashCode2 = (hashCode + (timeBetweenMessages != null ? timeBetweenMessages.hashCode() : 0)) * 31;
        Distribution responseProb = this.botResponseProb;
        int hashCode3 = (hashCode2 + (responseProb != null ? responseProb.hashCode() : 0)) * 31;
        Distribution gamesFirstMsgTime = this.gamesBotFirstMsgTime;
        int hashCode4 = (hashCode3 + (gamesFirstMsgTime != null ? gamesFirstMsgTime.hashCode() : 0)) * 31;
        NoOfMsgInEachRespProb messageCountProb = this.noOfMsgInEachRespProb;
        int hashCode5 = (hashCode4 + (messageCountProb != null ? messageCountProb.hashCode() : 0)) * 31;
        Distribution initiatingProb = this.botInitiatingProb;
        int hashCode6 = (((hashCode5 + (initiatingProb != null ? initiatingProb.hashCode() : 0)) * 31) + this.emoticonProb) * 31;
        String str = this.botFirstMsgAfterUserAns;
        int hashCode7 = (hashCode6 + (str != null ? str.hashCode() : 0)) * 31;
        ReplyDelay replyDelay = this.replyAfterSeconds;
        int hashCode8 = (hashCode7 + (replyDelay != null ? replyDelay.hashCode() : 0)) * 31;
        Distribution challengesFirstMsgTime = this.challengesBotFirstMsgTime;
        int hashCode9 = (hashCode8 + (challengesFirstMsgTime != null ? challengesFirstMsgTime.hashCode() : 0)) * 31;
        ResponseCountProb responseCountProb = this.probToSelectNoOfResponse;
        if (responseCountProb != null) {
            i = responseCountProb.hashCode();
        }
        // The last field is added without a trailing *31, which closes the fold.
        return hashCode9 + i;
    }

    @Override
    public String toString() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(BotRules.class, "toString", null);
        // With no patch, builds a string that lists all twelve fields by name, printing null
        // references as "null". A callSuper() patch gives Object.toString instead, unlike the
        // getters, where callSuper() returns the field.
        return betaPatch == null ? "BotRules(opponentReplyContext=" + this.opponentReplyContext + ", textProb=" + this.textProb + ", timeBtwEachMsg=" + this.timeBtwEachMsg + ", botResponseProb=" + this.botResponseProb + ", gamesBotFirstMsgTime=" + this.gamesBotFirstMsgTime + ", noOfMsgInEachRespProb=" + this.noOfMsgInEachRespProb + ", botInitiatingProb=" + this.botInitiatingProb + ", emoticonProb=" + this.emoticonProb + ", botFirstMsgAfterUserAns=" + this.botFirstMsgAfterUserAns + ", replyAfterSeconds=" + this.replyAfterSeconds + ", challengesBotFirstMsgTime=" + this.challengesBotFirstMsgTime + ", probToSelectNoOfResponse=" + this.probToSelectNoOfResponse + ")" : betaPatch.callSuper() ? super.toString() : (String) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
