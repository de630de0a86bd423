/*
 * Holds one story entry as listed in a playlist, read from JSON: its id, title, position, read
 * time, and whether it was seen or is locked. Each accessor and each Object method first asks
 * EvdezoCrashReporter for a patch and uses the patch's result when it does not call super. Without
 * patches, equality and hashing cover the same six fields, so equal entries hash alike.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StoryItem {
    @SerializedName("id")
    private Integer storyId;

    @SerializedName("title")
    private String title;

    /**
     * sequenceNo, watched and locked are primitives, so a missing JSON key gives 0 or false rather
     * than null. An entry whose flag was absent cannot be told apart from one sent as false.
     */
    @SerializedName("sequence_no")
    private int sequenceNo;

    @SerializedName("has_seen")
    private boolean watched;

    @SerializedName("is_locked")
    private boolean locked;

    @SerializedName("read_time")
    private String readTime;

    public final boolean isLocked() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryItem.class, "a", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            // The patch result is unboxed through Conversions.booleanValue because this accessor
            // returns a primitive.
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.locked;
    }

    public final String getReadTime() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryItem.class, "b", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.readTime;
    }

    public final boolean isWatched() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryItem.class, "c", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.watched;
    }

    public final Integer getStoryId() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryItem.class, "d", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyId;
    }

    public final int getSequenceNo() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryItem.class, "e", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.sequenceNo;
    }

    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryItem.class, "f", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.title;
    }

    public StoryItem() {
    }


    public boolean equals(Object target) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryItem.class, "equals", new Class[]{Object.class});
        if(patch != null) {
            // With a patch that calls super, equality becomes Object identity instead of the field
            // check.
            return Conversions.booleanValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{target}).toPatchJoinPoint()): Boolean.valueOf(super.equals(target)));
        } else if(this != target) {
            if(target instanceof StoryItem) {
                StoryItem other = (StoryItem)target;
                // The primitive fields are compared with ==. The boxed id and the strings are
                // compared with Intrinsics.areEqual, where two nulls count as equal.
                if(this.locked == other.locked && Intrinsics.areEqual(this.readTime, other.readTime) && this.watched == other.watched && Intrinsics.areEqual(this.storyId, other.storyId) && this.sequenceNo == other.sequenceNo && Intrinsics.areEqual(this.title, other.title)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryItem.class, "hashCode", (Class[])null);
        if(patch != null) {
            Object result = !patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()): Integer.valueOf(super.hashCode());
            return Conversions.intValue(result);
        } else {
            // Booleans enter the hash as 1 or 0, and sequenceNo enters as its own value. For
            // example, locked true, watched false, sequenceNo 2 and the rest null gives (31 + 0) ×
            // 31 = 961. Next, ((961 + 0) × 31 + 0) × 31 + 2 = 923523, and finally 923523 × 31 + 0
            // = 28629213.
            int lockedHash = this.locked ? 1 : 0;
            if(lockedHash != 0) {
                lockedHash = 1;
            }

            String text = this.readTime;
            int titleHash = 0;
            int hash = (lockedHash * 31 + (text != null?text.hashCode():0)) * 31;
            int watchedHash = this.watched ? 1 : 0;
            if(watchedHash != 0) {
                watchedHash = 1;
            }

            Integer id = this.storyId;
            // Folds in watched, storyId and sequenceNo in that order, matching equals. Title is
            // added last, after one more multiply by 31 of this partial value.
            int partialHash = ((hash + watchedHash) * 31 + (id != null?id.hashCode():0)) * 31 + this.sequenceNo;
            text = this.title;
            if(text != null) {
                titleHash = text.hashCode();
            }

            return titleHash + partialHash * 31;
        }
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryItem.class, "toString", (Class[])null);
        // Without a patch, the text starts with StoriesItem(. It labels locked as isLocked,
        // watched as isWatched and storyId as id.
        return patch != null? (String)(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()): super.toString()):  "StoriesItem(isLocked=" + this.locked + ", readTime=" + this.readTime + ", isWatched=" + this.watched + ", id=" + this.storyId + ", sequenceNo=" + this.sequenceNo + ", title=" + this.title + ")";
    }

}
