/*
 * Groups a playlist name, a story count, a list of StoryItem2 entries and an image string, all
 * nullable. Each getter and the equals, hashCode and toString overrides first look up an Evdezo
 * patch by a fixed key and return the patch result when its callSuper() is false. Because the list
 * takes part in equality and hashing, those results depend on StoryItem2.equals and
 * StoryItem2.hashCode for every element.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@EvdezoInclude
public final class StoryPlayListItem {
    /**
     * All four fields are non-final, and in this class only the four-argument constructor assigns
     * them.
     */
    private String storyPlayListName;
    private Integer numberOfStories;
    private List<StoryItem2> allStoriesList;
    private String storyImage;

    // Method names are looked up by Evdezo patches and must stay as they are.
    public final String getStoryPlayListName() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryPlayListItem.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyPlayListName;
    }

    /**
     * Returns numberOfStories as stored. It is set separately from allStoriesList, so nothing here
     * keeps it equal to that list's size.
     */
    public final Integer b() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryPlayListItem.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.numberOfStories;
    }

    /**
     * The unchecked cast below trusts a patch to return a List of StoryItem2; a wrong element type
     * surfaces only when an element is later read.
     */
    @SuppressWarnings("unchecked")
    public final List<StoryItem2> getAllStoriesList() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryPlayListItem.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (List<StoryItem2>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the stored list reference itself, so changing that list also changes this item's
        // equals and hashCode results.
        return this.allStoriesList;
    }

    /**
     * Returns storyImage, looked up under patch key "d".
     */
    public final String d() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryPlayListItem.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyImage;
    }

    public StoryPlayListItem(final String storyPlayListName, final Integer numberOfStories, final List<StoryItem2> allStoriesList, final String storyImage) {
        this.storyPlayListName = storyPlayListName;
        this.numberOfStories = numberOfStories;
        this.allStoriesList = allStoriesList;
        this.storyImage = storyImage;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null.
    public StoryPlayListItem(final String storyPlayListName, final Integer numberOfStories, final List<StoryItem2> allStoriesList, final String storyImage, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map to the four parameters in order; mask 6, for example, nulls
        // numberOfStories and allStoriesList.
        this((mask & 1) != 0 ? null : storyPlayListName, (mask & 2) != 0 ? null : numberOfStories, (mask & 4) != 0 ? null : allStoriesList, (mask & 8) != 0 ? null : storyImage);
    }

    public StoryPlayListItem() {
        // Mask 15 sets all four bits, so every argument becomes null; the arguments passed are
        // null anyway, giving an item with every field null.
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(final Object o) {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryPlayListItem.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
            }
            // With a patch present but callSuper() true, equality falls back to Object identity.
            return super.equals(o);
        }
        if (this != o) {
            // Lists compare under the List contract, element by element in order with
            // StoryItem2.equals, so the same stories in another order make the items unequal.
            return o instanceof StoryPlayListItem && Intrinsics.areEqual((Object)this.storyPlayListName, (Object)((StoryPlayListItem)o).storyPlayListName) && Intrinsics.areEqual((Object)this.numberOfStories, (Object)((StoryPlayListItem)o).numberOfStories) && Intrinsics.areEqual((Object)this.allStoriesList, (Object)((StoryPlayListItem)o).allStoriesList) && Intrinsics.areEqual((Object)this.storyImage, (Object)((StoryPlayListItem)o).storyImage);
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryPlayListItem.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return super.hashCode();
        }
        int storyImageHash = 0;
        int nameHash;
        if (this.storyPlayListName != null) {
            nameHash = this.storyPlayListName.hashCode();
        }
        else {
            nameHash = 0;
        }
        int countHash;
        if (this.numberOfStories != null) {
            countHash = this.numberOfStories.hashCode();
        }
        else {
            countHash = 0;
        }
        int storiesHash;
        if (this.allStoriesList != null) {
            storiesHash = this.allStoriesList.hashCode();
        }
        else {
            storiesHash = 0;
        }
        final String storyImage = this.storyImage;
        if (storyImage != null) {
            storyImageHash = storyImage.hashCode();
        }
        // Example: with only numberOfStories = 3 set, ((0 * 31 + 3) * 31 + 0) * 31 + 0 = 93 * 31 =
        // 2883; with every field null the result is 0.
        return (((nameHash * 31 + countHash) * 31 + storiesHash) * 31 + storyImageHash);
    }

    @Override
    public String toString() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryPlayListItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // allStoriesList prints through the list's own toString, which in turn calls
        // StoryItem2.toString for each element.
        return "StoryPlayListItem(storyPlayListName=" + this.storyPlayListName + ", " + "numberOfStories=" + this.numberOfStories + ", " + "allStoriesList=" + this.allStoriesList + ", " + "storyImage=" + this.storyImage + ")";
    }
}
