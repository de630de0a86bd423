/*
 * Carries the settings for in-game messages: an on/off flag, the message list, and bot rules with
 * their meta, all fixed at construction. Every public method first asks EvdezoCrashReporter for a
 * patch for this class under a fixed key. When a patch exists and does not defer through
 * callSuper, the result of its apply is returned in place of the normal body. Accessors that defer
 * fall back to the field, while equals, hashCode and toString that defer fall back to the Object
 * versions, so field-based logic runs only when no patch is found.
 */
package ixvirio.togyah.app.v3.domain.challenge;

import ixvirio.togyah.app.challengeGame.games.model.gamemessage.GameMessagesList;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRulesMeta;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds four values set once in the constructor. Each accessor, and equals, hashCode and toString,
 * first asks EvdezoCrashReporter for a patch registered under its own method name, so a returned
 * value does not have to come from the fields.
 */
@EvdezoInclude
public final class GameMessageConfig {

    /**
     * whether feature is enabled or not
     */
    private final boolean enabled;
    /**
     * list of messages
     */
    private final GameMessagesList gameMessages;
    /**
     * Bot rules as given to the constructor, with no null check; equals, hashCode and toString all
     * handle null here.
     */
    private final BotRules botRules;
    /**
     * meta for botRules
     */
    private final BotRulesMeta botRulesMeta;


    public final boolean isEnabled() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageConfig.class, "a", (Class[]) null);
        // A patch is used only when it exists and callSuper is false; a patch whose callSuper
        // returns true lets the stored field be returned, so one lookup per call decides the
        // source.
        if (patch != null && !patch.callSuper()) {
            // The join point carries this instance and an empty argument array, and Conversions
            // turns the Object result into a primitive boolean.
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.enabled;
    }

    /**
     * list of messages
     */

    public final GameMessagesList getGameMessages() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageConfig.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            // The apply result is cast, so a patch returning anything other than a
            // GameMessagesList or null fails here with ClassCastException.
            return (GameMessagesList) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.gameMessages;
    }

    public final BotRules getBotRules() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageConfig.class, "c", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (BotRules) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.botRules;
    }

    /**
     * meta for botRules
     */

    public final BotRulesMeta getBotRulesMeta() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageConfig.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (BotRulesMeta) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.botRulesMeta;
    }


    /**
     * Stores the arguments unchanged and unchecked, so any of the three object fields may be null.
     */
    public GameMessageConfig(boolean enabled, GameMessagesList gameMessages,
                             BotRules botRules, BotRulesMeta botRulesMeta) {

        this.enabled = enabled;
        this.gameMessages = gameMessages;
        this.botRules = botRules;
        this.botRulesMeta = botRulesMeta;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageConfig.class, "equals", Object.class);
        if (patch != null) {
            // If the patch defers, equality becomes Object.equals, which means identity rather
            // than the field comparison below; the argument is forwarded to apply in a one-element
            // array.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this != other) {
            if (other instanceof GameMessageConfig) {
                GameMessageConfig that = (GameMessageConfig) other;
                // Intrinsics.areEqual is null-safe: two nulls compare equal, and otherwise it
                // calls equals on the first value.
                if (this.enabled == that.enabled && Intrinsics.areEqual(this.gameMessages, that.gameMessages) && Intrinsics.areEqual(this.botRules, that.botRules) && Intrinsics.areEqual(this.botRulesMeta, that.botRulesMeta)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Keep any patch on hashCode matched by one on equals, since a patch on only one of them
        // lets equal objects produce different hashes.
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageConfig.class, "hashCode", (Class[]) null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            // Uses a 31-multiplier hash over the four fields in declaration order, with null
            // counted as 0. For example, enabled=true with everything else null steps through 31,
            // 961 and 29791, and enabled=false with everything null gives 0.
            int result = (this.enabled ? 1 : 0) * 31;
            GameMessagesList gameMessagesVal = this.gameMessages;
            result = (result + (gameMessagesVal != null ? gameMessagesVal.hashCode() : 0)) * 31;
            BotRules botRulesval = this.botRules;
            result = (result + (botRulesval != null ? botRulesval.hashCode() : 0)) * 31;
            BotRulesMeta btMetaVal = this.botRulesMeta;
            return result + (btMetaVal != null ? btMetaVal.hashCode() : 0);
        }
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageConfig.class, "toString", (Class[]) null);
        // Without a patch the text names each field, for example GameMessageConfig(enabled=false,
        // gameMessages=null, botRules=null, botRulesMeta=null); a deferring patch gives
        // Object.toString instead.
        return patch != null ? (!patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString()) : "GameMessageConfig(enabled=" + this.enabled + ", gameMessages=" + this.gameMessages + ", botRules=" + this.botRules + ", botRulesMeta=" + this.botRulesMeta + ")";
    }

}
