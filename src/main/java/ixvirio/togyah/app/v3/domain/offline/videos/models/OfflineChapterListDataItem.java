/*
 * Describes one chapter in an offline chapter list: its id, its name and a count of videos, which
 * Gson reads from the JSON keys chapter_id, chapter_name and video_count. Equality, hashing and
 * the text form all use the three fields. Every method first asks EvdezoCrashReporter.getPatch
 * whether a patch should answer instead.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class OfflineChapterListDataItem {

    @SerializedName("chapter_id")
    private final String chapterId;

    @SerializedName("chapter_name")
    private final String chapterName;

    /**
     * The JSON key video_count maps to videosCount, so the annotation, not the field name, fixes
     * the wire format.
     */
    @SerializedName("video_count")
    private final int videosCount;


    public OfflineChapterListDataItem(String chapterId, String chapterName, int videosCount) {

        // Both strings are checked here, but the count is not, so zero or a negative value is
        // stored unchanged.
        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        Intrinsics.checkParameterIsNotNull(chapterName, "chapterName");
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.videosCount = videosCount;
    }

    // Each method first asks Evdezo for a runtime patch keyed by its name; an installed patch replaces the body.
    public final String getChapterId() {
        // Getter patches are keyed a, b and c rather than by method name. A patch with callSuper()
        // true falls through to the stored field.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineChapterListDataItem.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            String str = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint());
            return str;
        }

        return this.chapterId;
    }

    public final String getChapterName() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineChapterListDataItem.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            String str = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint());
            return str;
        }

        return this.chapterName;
    }

    public final int getVideosCount() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineChapterListDataItem.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            Integer str = Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            return str;
        }

        return this.videosCount;
    }

    @Override
    public boolean equals(Object other) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineChapterListDataItem.class, "equals", Object.class);
        // With a patch whose callSuper() is true, equality drops to Object.equals, which means
        // identity only.
        if (patch != null) {
            Boolean str = Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{other}).toPatchJoinPoint()) : super.equals(other));
            return str;
        }

        // break matched is the only route to return true for a distinct object. It needs the same
        // type, a null-safe equal id and name, and an equal count.
        if (this != other) {
            matched:
            {
                if (other instanceof OfflineChapterListDataItem) {
                    OfflineChapterListDataItem item = (OfflineChapterListDataItem) other;
                    if (Intrinsics.areEqual(this.chapterId, item.chapterId) && Intrinsics.areEqual(this.chapterName, item.chapterName) && this.videosCount == item.videosCount) {
                        break matched;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineChapterListDataItem.class, "hashCode", null);
        if (patch != null) {
            // Both patch branches pass through Conversions.intValue. The callSuper() branch yields
            // Object's identity hash, matching the patched equals.
            if (!patch.callSuper())
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                        .toPatchJoinPoint()));
            else
                return Conversions.intValue(super.hashCode());
        }

        // Null strings hash as 0, and the count is added last without scaling. Example: id "a"
        // (97), name "b" (98) and count 3 give (97 * 31 + 98) * 31 + 3 = 96258.
        String text = this.chapterId;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.chapterName;
        return (result + (text != null ? text.hashCode() : 0)) * 31 + this.videosCount;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineChapterListDataItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper())
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{}).toPatchJoinPoint());
            else
                return super.toString();
        }

        // The labels are the field names, not the JSON keys, so video_count appears as
        // videosCount.
        return "OfflineChapterListDataItem(chapterId=" + this.chapterId + ", chapterName=" + this.chapterName + ", videosCount=" + this.videosCount + ")";
    }
}
