/*
 * Holds the nine nullable fields of one story entry and gives it value semantics: equals, hashCode
 * and toString each read all nine fields. Every getter and each of those three overrides first
 * asks EvdezoCrashReporter.getPatch for a patch under a fixed key, and a patch whose callSuper()
 * is false supplies the result in place of the field-based code. Both constructors end in the same
 * field assignments; the masked one first replaces chosen arguments with null and then delegates.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryItem2 {
    /**
     * storyName through isLocked are non-final, while id and goalId are final and fixed once the
     * constructor runs.
     */
    private String storyName;
    private String storyDuration;
    private Integer storySequenceNumber;
    private String storyImage;
    private String playListTitle;
    private Boolean isWatched;
    private Boolean isLocked;
    private final Integer id;
    private final Integer goalId;

    // Method names are looked up by Evdezo patches and must stay as they are.
    public final String getStoryName() {
        // Getters use letter keys ("a" here, then "b", "c" and so on in getter order) instead of
        // their method names, so changing a key string changes which patch this getter picks up.
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "a", null);
        // A patch whose callSuper() is true is ignored here and the field is returned; equals,
        // hashCode and toString instead fall back to Object's versions in that case.
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to String, so a patch returning any other non-null type
            // makes this getter throw ClassCastException.
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return storyName;
    }

    public final String getStoryDuration() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return storyDuration;
    }

    public final Integer getStorySequenceNumber() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return storySequenceNumber;
    }

    public final String getPlayListTitle() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return playListTitle;
    }

    public final Boolean getIsLocked() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return isLocked;
    }

    public final Integer getId() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return id;
    }

    public final Integer getGoalId() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return goalId;
    }

    /**
     * Stores every argument as given, nulls included; no argument is checked here.
     */
    public StoryItem2(final String storyName, final String storyDuration, final Integer storySequenceNumber, final String storyImage, final String playListTitle, final Boolean isWatched, final Boolean isLocked,  Integer id,  Integer goalId) {
        this.storyName = storyName;
        this.storyDuration = storyDuration;
        this.storySequenceNumber = storySequenceNumber;
        this.storyImage = storyImage;
        this.playListTitle = playListTitle;
        this.isWatched = isWatched;
        this.isLocked = isLocked;
        this.id = id;
        this.goalId = goalId;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null.
    public StoryItem2(final String storyName, final String storyDuration, final Integer storySequenceNumber, final String storyImage, final String playListTitle, final Boolean isWatched, final Boolean isLocked, Integer id, Integer goalId, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 0x40 map to the first seven parameters in order, and id and goalId always
        // pass through. For example, mask 0x21 (0x20 plus 1) nulls storyName and isWatched and
        // keeps the rest.
        this((mask & 1) != 0 ? null : storyName, (mask & 2) != 0 ? null : storyDuration, (mask & 4) != 0 ? null : storySequenceNumber, (mask & 8) != 0 ? null : storyImage, (mask & 0x10) != 0 ? null : playListTitle, (mask & 0x20) != 0 ? null : isWatched, (mask & 0x40) != 0 ? null : isLocked, id, goalId);
    }

    @Override
    public boolean equals(final Object o) {
        // Unlike the getters, equals is looked up by its real name, with Object.class as the
        // parameter type.
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
            }
            // With a patch present but callSuper() true, equality becomes Object identity rather
            // than a field comparison.
            return super.equals(o);
        }
        if (this != o) {
            // Intrinsics.areEqual counts two nulls as equal, so two items with all fields null are
            // equal; null or an object of another class fails the instanceof test and gives false.
            return o instanceof StoryItem2 && Intrinsics.areEqual((Object)this.storyName, (Object)((StoryItem2)o).storyName) && Intrinsics.areEqual((Object)this.storyDuration, (Object)((StoryItem2)o).storyDuration) && Intrinsics.areEqual((Object)this.storySequenceNumber, (Object)((StoryItem2)o).storySequenceNumber) && Intrinsics.areEqual((Object)this.storyImage, (Object)((StoryItem2)o).storyImage) && Intrinsics.areEqual((Object)this.playListTitle, (Object)((StoryItem2)o).playListTitle) && Intrinsics.areEqual((Object)this.isWatched, (Object)((StoryItem2)o).isWatched) && Intrinsics.areEqual((Object)this.isLocked, (Object)((StoryItem2)o).isLocked) && Intrinsics.areEqual((Object)this.id, (Object)((StoryItem2)o).id) && Intrinsics.areEqual((Object)this.goalId, (Object)((StoryItem2)o).goalId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return super.hashCode();
        }
        // Starts at 0 so that only the non-null branch for goalId has to assign it.
        int goalIdHash = 0;
        int storyNameHash;
        if (this.storyName != null) {
            storyNameHash = this.storyName.hashCode();
        }
        else {
            storyNameHash = 0;
        }
        int storyDurationHash;
        if (this.storyDuration != null) {
            storyDurationHash = this.storyDuration.hashCode();
        }
        else {
            storyDurationHash = 0;
        }
        int sequenceNumberHash;
        if (this.storySequenceNumber != null) {
            sequenceNumberHash = this.storySequenceNumber.hashCode();
        }
        else {
            sequenceNumberHash = 0;
        }
        int storyImageHash;
        if (this.storyImage != null) {
            storyImageHash = this.storyImage.hashCode();
        }
        else {
            storyImageHash = 0;
        }
        int playListTitleHash;
        if (this.playListTitle != null) {
            playListTitleHash = this.playListTitle.hashCode();
        }
        else {
            playListTitleHash = 0;
        }
        int isWatchedHash;
        if (this.isWatched != null) {
            isWatchedHash = this.isWatched.hashCode();
        }
        else {
            isWatchedHash = 0;
        }
        int isLockedHash;
        if (this.isLocked != null) {
            isLockedHash = this.isLocked.hashCode();
        }
        else {
            isLockedHash = 0;
        }
        int idHash;
        if (this.id != null) {
            idHash = this.id.hashCode();
        }
        else {
            idHash = 0;
        }
        final Integer goalId = this.goalId;
        if (goalId != null) {
            goalIdHash = goalId.hashCode();
        }
        // Each earlier hash is multiplied by 31 once for every later field, with int overflow
        // wrapping silently. With every field null the result is 0; with only goalId = 5 it is 5;
        // with only id = 5 it is 5 * 31 = 155.
        return ((((((((storyNameHash * 31 + storyDurationHash) * 31 + sequenceNumberHash) * 31 + storyImageHash) * 31 + playListTitleHash) * 31 + isWatchedHash) * 31 + isLockedHash) * 31 + idHash) * 31 + goalIdHash);
    }

    @Override
    public String toString() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryItem2.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The text begins with "StoryItem(" and lists all nine fields in declaration order; null
        // fields print as the word null.
        return "StoryItem(storyName=" + this.storyName + ", " + "storyDuration=" + this.storyDuration + ", " + "storySequenceNumber=" + this.storySequenceNumber + ", " + "storyImage=" + this.storyImage + ", " + "playListTitle=" + this.playListTitle + ", " + "isWatched=" + this.isWatched + ", " + "isLocked=" + this.isLocked + ", " + "id=" + this.id + ", " + "goalId=" + this.goalId + ")";
    }
}
