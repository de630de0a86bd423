/*
 * Pairs a card id and a story id with a ReactionType value. All three fields are final, and only
 * reactionType is required to be non-null at construction. Getters are provided for cardId and
 * reactionType, while storyId is read inside this class only by equals, hashCode and toString.
 * Each of these methods first checks for an Evdezo patch under a fixed key and returns the patch's
 * result when its callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryReaction {
    private final String cardId;
    private final String storyId;
    private final ReactionType reactionType;

    // Method names are looked up by Evdezo patches and must stay as they are.
    public final String getCardId() {
        // Key "a" belongs to this getter and "b" to getReactionType; the keys follow getter order,
        // not field order.
        final Patch patch = EvdezoCrashReporter.getPatch(StoryReaction.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.cardId;
    }

    public final ReactionType getReactionType() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryReaction.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to ReactionType, so a patch returning another non-null type
            // throws ClassCastException here.
            return (ReactionType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.reactionType;
    }

    public StoryReaction(final String cardId, final String storyId, final ReactionType reactionType) {
        // Only reactionType goes through Intrinsics.checkParameterIsNotNull. cardId and storyId are stored exactly as
        // given, including null.
        Intrinsics.checkParameterIsNotNull((Object)reactionType, "reactionType");
        this.cardId = cardId;
        this.storyId = storyId;
        this.reactionType = reactionType;
    }

    @Override
    public boolean equals(final Object o) {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryReaction.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
            }
            // With a patch present but callSuper() true, equality becomes Object identity.
            return super.equals(o);
        }
        if (this != o) {
            // Two reactions with null cardId and storyId and the same reactionType are equal,
            // because Intrinsics.areEqual treats two nulls as equal.
            return o instanceof StoryReaction && Intrinsics.areEqual((Object)this.cardId, (Object)((StoryReaction)o).cardId) && Intrinsics.areEqual((Object)this.storyId, (Object)((StoryReaction)o).storyId) && Intrinsics.areEqual((Object)this.reactionType, (Object)((StoryReaction)o).reactionType);
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryReaction.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return super.hashCode();
        }
        // Starts at 0 so that only the non-null branch for reactionType assigns it.
        int reactionTypeHash = 0;
        int cardIdHash;
        if (this.cardId != null) {
            cardIdHash = this.cardId.hashCode();
        }
        else {
            cardIdHash = 0;
        }
        int storyIdHash;
        if (this.storyId != null) {
            storyIdHash = this.storyId.hashCode();
        }
        else {
            storyIdHash = 0;
        }
        final ReactionType reactionType = this.reactionType;
        if (reactionType != null) {
            reactionTypeHash = reactionType.hashCode();
        }
        // With both ids null the first two terms are 0, so the result is just
        // reactionType.hashCode(); with cardId hash 2 and storyId hash 1 it is (2 * 31 + 1) * 31 +
        // that value = 1953 plus reactionType's hash.
        return (cardIdHash * 31 + storyIdHash) * 31 + reactionTypeHash;
    }

    @Override
    public String toString() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryReaction.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // reactionType prints through its own toString, and null ids print as the word null.
        return "StoryReaction(cardId=" + this.cardId + ", " + "storyId=" + this.storyId + ", " + "reactionType=" + this.reactionType + ")";
    }
}
