/*
 * Lists four story reactions, each carrying a key string, a drawable resource id and a display
 * label, all set once by the private constructor. ReactionTypeLookup, reached through the static
 * Companion, maps a key string back to a constant by comparing it with each constant's key. The
 * getters and the lookup each check the crash reporter for a patch first, and they return the
 * patch's result when one exists with callSuper false.
 */
package ixvirio.togyah.app.v3.domain.story2;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public enum ReactionType {
    /**
     * Keys do not always match constant names: LOVED_IT uses "love" and ANGRY uses "anger", so
     * lookups must go through getKey rather than name().
     */
    LOVED_IT("love", R.drawable.ic_story_reaction_love, "Loved It!"),
    GOOD("good", R.drawable.ic_story_reaction_happy, "Good"),
    CONFUSED("confused", R.drawable.ic_story_reaction_confused, "Confused"),
    ANGRY("anger", R.drawable.ic_story_reaction_sad, "Didn't like");

    private final String displayText;
    private final int iconId;
    private final String key;

    @EvdezoInclude
    public static final class ReactionTypeLookup {
        private ReactionTypeLookup() {
        }

        /**
         * The marker argument is ignored; this constructor only calls the private one, and
         * Companion is created through it.
         */
        public ReactionTypeLookup(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        // Finds the reaction with the given key, falling back to CONFUSED.
        public final ReactionType fromKey(String str) {
            Patch patchFromKey = EvdezoCrashReporter.getPatch(ReactionTypeLookup.class, "a", String.class);
            if (patchFromKey != null && !patchFromKey.callSuper()) {
                return (ReactionType) patchFromKey.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchFromKey.getClassForPatch()).setMethod(patchFromKey.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
            }
            // A null key is rejected before the scan.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "key");
            // Scans the constants in declaration order and returns the first exact, case-sensitive
            // match, so "anger" gives ANGRY.
            for (ReactionType reactionType : ReactionType.values()) {
                if (reactionType.getKey().equals(str)) {
                    return reactionType;
                }
            }
            // Any unmatched key, including a differently cased "Love", yields CONFUSED rather than
            // null.
            return ReactionType.CONFUSED;
        }
    }



    /**
     * The single shared lookup instance used to resolve keys.
     */
    public static final ReactionTypeLookup Companion = new ReactionTypeLookup(null);
    public final String getKey() {
        Patch patchGetKey = EvdezoCrashReporter.getPatch(ReactionType.class, "getKey", null);
        return patchGetKey != null && !patchGetKey.callSuper() ? (String) patchGetKey.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchGetKey.getClassForPatch()).setMethod(patchGetKey.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.key;
    }

    public final int getIconId() {
        Patch patchGetIconId = EvdezoCrashReporter.getPatch(ReactionType.class, "getIconId", null);
        // A patched result is unboxed to an int through Conversions.
        return patchGetIconId != null && !patchGetIconId.callSuper() ? Conversions.intValue(patchGetIconId.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchGetIconId.getClassForPatch()).setMethod(patchGetIconId.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.iconId;
    }

    public final String getDisplayText() {
        Patch patchGetDisplayText = EvdezoCrashReporter.getPatch(ReactionType.class, "getDisplayText", null);
        return patchGetDisplayText != null && !patchGetDisplayText.callSuper() ? (String) patchGetDisplayText.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchGetDisplayText.getClassForPatch()).setMethod(patchGetDisplayText.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.displayText;
    }

    private ReactionType(String key, int iconId, String displayText) {
        this.key = key;
        this.iconId = iconId;
        this.displayText = displayText;
    }
}
