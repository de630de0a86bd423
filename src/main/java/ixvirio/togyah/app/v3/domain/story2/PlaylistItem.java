/*
 * Holds one playlist as Gson fills it from JSON: its stories, the counts of stories and of stories
 * seen, identifiers, name, status and timestamps. Without patches, value equality, hashing and the
 * string form all cover the same eleven fields, including those with no accessor here. Two items
 * equal by equals therefore also hash alike.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * Gson-mapped playlist entry. Every accessor and Object method first asks EvdezoCrashReporter for
 * a patch under its key. When one is found that does not call super, the patch's result replaces
 * the field value.
 */
@EvdezoInclude
public final class PlaylistItem {

    /**
     * Gson sets these fields by reflection after the no-argument constructor runs. Boxed fields
     * stay null when their JSON key is missing, and equals, hashCode and toString treat null as an
     * ordinary value.
     */
    @SerializedName("stories")
    private List<StoryItem> stories;

    @SerializedName("n_stories")
    private Integer nStories;


    /**
     * JSON "id" is stored as goalId and JSON "name" as title. The SerializedName values, not the
     * field names, decide which keys are read, so renaming a field keeps the mapping but changing
     * an annotation does not.
     */
    @SerializedName("id")
    private Integer goalId;

    @SerializedName("description")
    private String description;

    @SerializedName("chapter_id")
    private Integer chapterId;

    @SerializedName("name")
    private String title;

    @SerializedName("sequence_no")
    private Integer sequenceNo;

    @SerializedName("status")
    private String status;

    @SerializedName("created_on")
    private String createdOn;

    @SerializedName("modified_on")
    private String modifiedOn;

    @SerializedName("n_stories_seen")
    private Integer nStoriesSeen;

    public final List<StoryItem> getStories() {
        // Each accessor looks up its own key with no parameter types, so a patch for one key
        // affects only that accessor. The patch result is cast to the return type, and a result of
        // another type fails with ClassCastException here.
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistItem.class, "a", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.stories;
    }

    public final Integer getNStories() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistItem.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.nStories;
    }


    public final Integer getGoalId() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistItem.class, "c", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.goalId;
    }


    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistItem.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.title;
    }

    public PlaylistItem() {
    }

    public boolean equals(Object target) {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistItem.class, "equals", new Class[]{Object.class});
        // When a patch exists but calls super, Object.equals is used, so equality falls back to
        // identity rather than the field comparison below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{target}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(target)));
        } else if (this != target) {
            if (target instanceof PlaylistItem) {
                PlaylistItem other = (PlaylistItem) target;
                // All eleven fields must match. Intrinsics.areEqual counts two nulls as equal and
                // otherwise calls equals. This means stories is compared through List.equals, and
                // so through StoryItem.equals for each element.
                if (Intrinsics.areEqual(this.modifiedOn, other.modifiedOn) && Intrinsics.areEqual(this.nStoriesSeen, other.nStoriesSeen) && Intrinsics.areEqual(this.stories, other.stories) && Intrinsics.areEqual(this.createdOn, other.createdOn) && Intrinsics.areEqual(this.nStories, other.nStories) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.goalId, other.goalId) && Intrinsics.areEqual(this.chapterId, other.chapterId) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.sequenceNo, other.sequenceNo) && Intrinsics.areEqual(this.status, other.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistItem.class, "hashCode", (Class[]) null);
        // A patch that calls super yields the identity hash from Object.hashCode instead of the
        // field hash.
        if (patch != null) {
            Object result = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode());
            return Conversions.intValue(result);
        } else {
            // Folds the fields in the same order as equals, multiplying the running value by 31
            // before each next field and adding 0 for a null field. With every field null the
            // result is 0. With only status set, the result is status.hashCode(), because status
            // is added last without a further multiply.
            String modified = this.modifiedOn;
            int statusHash = 0;
            int hash = (modified != null ? modified.hashCode() : 0) * 31;
            Integer number = this.nStoriesSeen;
            int partialHash = (hash + (number != null ? number.hashCode() : 0)) * 31;
            List list = this.stories;
            int storiesHash = (partialHash + (list != null ? list.hashCode() : 0)) * 31;
            String text = this.createdOn;
            hash = (storiesHash + (text != null ? text.hashCode() : 0)) * 31;
            number = this.nStories;
            partialHash = (hash + (number != null ? number.hashCode() : 0)) * 31;
            text = this.description;
            hash = (partialHash + (text != null ? text.hashCode() : 0)) * 31;
            number = this.goalId;
            partialHash = (hash + (number != null ? number.hashCode() : 0)) * 31;
            number = this.chapterId;
            hash = (partialHash + (number != null ? number.hashCode() : 0)) * 31;
            text = this.title;
            partialHash = (hash + (text != null ? text.hashCode() : 0)) * 31;
            number = this.sequenceNo;
            partialHash = (partialHash + (number != null ? number.hashCode() : 0)) * 31;
            text = this.status;
            hash = statusHash;
            if (text != null) {
                hash = text.hashCode();
            }

            return partialHash + hash;
        }
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistItem.class, "toString", (Class[]) null);
        // Without a patch, the text lists every field in equals order after the prefix
        // PlaylistsItem(. With a patch that calls super, it is Object.toString instead.
        return patch != null ? (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString()) : "PlaylistsItem(modifiedOn=" + this.modifiedOn + ", nStoriesSeen=" + this.nStoriesSeen + ", stories=" + this.stories + ", createdOn=" + this.createdOn + ", nStories=" + this.nStories + ", description=" + this.description + ", goalId=" + this.goalId + ", chapterId=" + this.chapterId + ", title=" + this.title + ", sequenceNo=" + this.sequenceNo + ", status=" + this.status + ")";
    }
}
