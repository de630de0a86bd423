/*
 * Carries two string-keyed maps of ReplyRules, read from the JSON keys user_initiated and
 * bot_initiated and returned by a() and b(). No constructor is declared and the fields have no
 * setters, so they start null and are set only by reflective binding such as Gson's. Each method
 * consults EvdezoCrashReporter for a patch before running its own body. Equality and hashing
 * follow the contents of the two maps.
 */
package ixvirio.togyah.app.challengeGame.games.model.reply;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class OpponentReplyContext {

    @SerializedName("user_initiated")
    private HashMap<String, ReplyRules> userInitiated;

    @SerializedName("bot_initiated")
    private HashMap<String, ReplyRules> botInitiated;

    // Getter names are the keys Evdezo uses to look up patches.
    @SuppressWarnings("unchecked")
    public final HashMap<String, ReplyRules> a() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentReplyContext.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The cast checks only that the patch result is a HashMap, and a wrong type throws
            // ClassCastException here. Wrong key or value types show up later, wherever a caller
            // reads the entries.
            return (HashMap<String, ReplyRules>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The live map is returned, not a copy, so a caller's changes alter this object's equality
        // and hash.
        return this.userInitiated;
    }

    @SuppressWarnings("unchecked")
    public final HashMap<String, ReplyRules> b() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentReplyContext.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (HashMap<String, ReplyRules>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Key "b" returns the bot_initiated map, shared in the same way as a() and possibly null.
        return this.botInitiated;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentReplyContext.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            // Intrinsics.areEqual treats two null maps as equal and compares non-null maps with
            // HashMap.equals, that is, entry by entry.
            return other instanceof OpponentReplyContext && Intrinsics.areEqual(this.userInitiated, ((OpponentReplyContext) other).userInitiated) && Intrinsics.areEqual(this.botInitiated, ((OpponentReplyContext) other).botInitiated);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentReplyContext.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // A null map contributes 0, so a context with both maps null hashes to 0.
        int userInitiatedHash = this.userInitiated != null ? this.userInitiated.hashCode() : 0;
        int botInitiatedHash = this.botInitiated != null ? this.botInitiated.hashCode() : 0;
        // The maps are mutable and shared. Changing one after this object is placed in a
        // hash-based collection can make it impossible to find there.
        return userInitiatedHash * 31 + botInitiatedHash;
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentReplyContext.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "OpponentReplyContext(userInitiated=" + this.userInitiated + ", botInitiated=" + this.botInitiated + ")";
    }
}
