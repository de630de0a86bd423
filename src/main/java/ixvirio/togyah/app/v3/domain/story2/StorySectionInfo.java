/*
 * Describes one section of a story as an inclusive range of card indices, plus the section's own
 * index and a card count. containsIndex tests a position against that range, and the
 * default-arguments constructor can derive the count from the bounds. When numCards is passed
 * explicitly it is stored as given, with no check against the bounds. equals, hashCode and
 * toString fall back to Object's versions when a patch asks for callSuper.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;

@EvdezoInclude
public final class StorySectionInfo {
    private final int sectionNumberIndex;
    /**
     * First and last card index of the section, both inclusive, as containsIndex and the derived
     * numCards both treat them.
     */
    private final int sectionStartIndex;
    private final int sectionEndIndex;
    /**
     * Card count; it equals end - start + 1 only when the mask constructor derives it.
     */
    private final int numCards;

    // Method names stay as they are: Evdezo looks patches up by them.
    public final int getSectionNumberIndex() {
        // Each accessor first asks Evdezo for a patch. A patch without callSuper replaces the
        // result. No patch, or a callSuper patch, returns the stored field.
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionInfo.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.sectionNumberIndex;
    }

    /**
     * The getters are keyed "a" to "d" in field order, each with no parameter types.
     */
    public final int getSectionStartIndex() {
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionInfo.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.sectionStartIndex;
    }

    public final int getSectionEndIndex() {
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionInfo.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.sectionEndIndex;
    }

    public final int getNumCards() {
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionInfo.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.numCards;
    }

    public StorySectionInfo(int sectionNumberIndex, int sectionStartIndex, int sectionEndIndex, int numCards) {
        // Values are stored as given, with no ordering or range check between start, end and
        // numCards.
        this.sectionNumberIndex = sectionNumberIndex;
        this.sectionStartIndex = sectionStartIndex;
        this.sectionEndIndex = sectionEndIndex;
        this.numCards = numCards;
    }

    // Default-arguments constructor: numCards is derived from the section bounds when its mask bit is set.
    public StorySectionInfo(int sectionNumberIndex, int sectionStartIndex, int sectionEndIndex, int numCards, int mask, DefaultConstructorMarker marker) {
        // Only mask bit 8, the fourth argument, is checked. Example: start 3 and end 7 with bit 8
        // set store numCards 7 - 3 + 1 = 5, and a section whose start equals its end gets 1.
        this(sectionNumberIndex, sectionStartIndex, sectionEndIndex, (mask & 8) != 0 ? (sectionEndIndex - sectionStartIndex) + 1 : numCards);
    }

    public final boolean containsIndex(int index) {
        // Registered as "a" with an int parameter type, which keeps it apart from
        // getSectionNumberIndex's "a" with none; the index is boxed to fit the Object argument
        // array.
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionInfo.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(index)}).toPatchJoinPoint()));
        }
        {
            // Both bounds are inclusive: with start 3 and end 7, indexes 3 and 7 return true while
            // 2 and 8 return false; if start exceeds end no index is contained.
            if ((this.sectionStartIndex > index) || (this.sectionEndIndex < index)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionInfo.class, "equals", Object.class);
        if (patch != null) {
            // A callSuper patch switches to Object.equals, which is reference identity, and skips
            // the field comparison.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (obj != this) {
            {
                if (obj instanceof StorySectionInfo) {
                    {
                        StorySectionInfo storySectionInfo = (StorySectionInfo) obj;
                        // All four ints must match, so two sections with the same bounds but
                        // different numCards are unequal.
                        if (!((this.sectionNumberIndex == storySectionInfo.sectionNumberIndex) && (this.sectionStartIndex == storySectionInfo.sectionStartIndex) && (this.sectionEndIndex == storySectionInfo.sectionEndIndex) && (this.numCards == storySectionInfo.numCards))) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionInfo.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // callSuper gives the identity-based Object.hashCode instead of the field hash below.
            return Conversions.intValue(super.hashCode());
        }
        // For fields (1, 2, 3, 4) this is ((1*31 + 2)*31 + 3)*31 + 4 = 31810; large values wrap
        // silently under int overflow.
        return (((((this.sectionNumberIndex * 31) + this.sectionStartIndex) * 31) + this.sectionEndIndex) * 31) + this.numCards;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionInfo.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The text is labelled StoryUiSingleSectionInfo rather than the class name, so log lines
        // show that label.
        return "StoryUiSingleSectionInfo(sectionNumberIndex=" + this.sectionNumberIndex + ", sectionStartIndex=" + this.sectionStartIndex + ", sectionEndIndex=" + this.sectionEndIndex + ", numCards=" + this.numCards + ")";
    }
}
