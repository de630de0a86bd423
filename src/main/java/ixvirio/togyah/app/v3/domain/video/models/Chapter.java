/*
 * Holds one chapter's name, video count, id, goal count, slug and status, which Gson fills from
 * the JSON keys given in @SerializedName. The fields are never changed after construction. equals,
 * hashCode and toString all cover the six fields. Each of these methods first consults
 * EvdezoCrashReporter, and any patch it finds replaces the field logic; a patch that calls super
 * falls back to Object's identity behaviour.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Chapter {
    @SerializedName("name")
    private final String chapterName;
    @SerializedName("n_videos")
    private final Integer videoCount;
    @SerializedName("id")
    private final Integer chapterId;
    @SerializedName("goal_count")
    private final Integer goalCount;
    @SerializedName("slug")
    private final String slug;
    @SerializedName("status")
    private final String status;

    /**
     * Stores the six values as given. The three Integer fields may be null, and hashCode counts a
     * null field as 0.
     */
    public Chapter(String chapterName, Integer videoCount, Integer chapterId, Integer goalCount,
                   String slug, String status) {
        this.chapterName = chapterName;
        this.videoCount = videoCount;
        this.chapterId = chapterId;
        this.goalCount = goalCount;
        this.slug = slug;
        this.status = status;
    }

    // Bits of mask mark the arguments that take their default value ("" or null).
    public Chapter(String chapterName, Integer videoCount, Integer chapterId, Integer goalCount, String slug,
                   String status, int mask, DefaultConstructorMarker marker) {
        // Example: mask 18 (bits 2 and 16) makes videoCount null and slug "" and keeps the other
        // four arguments. The counts default to null rather than 0, so an absent count stays
        // distinct from a count of zero.
        this((mask & 1) != 0 ? "" : chapterName, (mask & 2) != 0 ? (Integer) null : videoCount,
                (mask & 4) != 0 ? (Integer) null : chapterId, (mask & 8) != 0 ? (Integer) null : goalCount,
                (mask & 16) != 0 ? "" : slug, (mask & 32) != 0 ? "" : status);
    }

    public Chapter() {
        // Mask 63 sets all six bits, so name, slug and status become "" and the three Integer
        // fields become null.
        this(null, null, null, null, null, null, 63, null);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // Another Chapter is equal only if all six field pairs pass Intrinsics.areEqual. They are checked in
        // declaration order, and the first failure stops the check.
        if (this != other) {
            if (other instanceof Chapter) {
                Chapter chapter = (Chapter) other;
                if (Intrinsics.areEqual((Object) this.chapterName, (Object) chapter.chapterName)
                        && Intrinsics.areEqual(this.videoCount, chapter.videoCount) && Intrinsics.areEqual(this.chapterId, chapter.chapterId)
                        && Intrinsics.areEqual(this.goalCount, chapter.goalCount) && Intrinsics.areEqual((Object) this.slug, (Object) chapter.slug)
                        && Intrinsics.areEqual((Object) this.status, (Object) chapter.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "hashCode", null);
        int result = 0;
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the six fields as h = h*31 + fieldHash, with null counted as 0, and lets int
        // overflow wrap. For example, name "a" (hash 97) with every other field null gives 97*31^5
        // = 2777027647, which wraps to -1517939649.
        String name = this.chapterName;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        Integer videos = this.videoCount;
        int hashCodeVideos = (hashCode + (videos != null ? videos.hashCode() : 0)) * 31;
        Integer id = this.chapterId;
        int hashCodeId = (hashCodeVideos + (id != null ? id.hashCode() : 0)) * 31;
        Integer goals = this.goalCount;
        int hashCodeGoals = (hashCodeId + (goals != null ? goals.hashCode() : 0)) * 31;
        String chapterSlug = this.slug;
        int hashCodeSlug = (hashCodeGoals + (chapterSlug != null ? chapterSlug.hashCode() : 0)) * 31;
        String chapterStatus = this.status;
        return hashCodeSlug + (chapterStatus != null ? chapterStatus.hashCode() : result);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "Chapter(name=" + this.chapterName + ", nVideos=" + this.videoCount + ", id=" + this.chapterId + ", goalCount=" + this.goalCount + ", slug=" + this.slug + ", status=" + this.status + ")";
    }
}
