/*
 * Holds video metadata that Gson fills from the JSON keys chapter, subject, playlists and
 * video_ratings, and exposes only the playlists list through a getter. Each method first asks
 * EvdezoCrashReporter.getPatch for a patch registered under this class and a method key. When a
 * patch is found it can replace the method's result, so the field-based logic below runs only when
 * no patch exists, or, for the getter, when the patch calls through. equals and hashCode use the
 * same four fields, so equal objects get equal hashes.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class VideoBaseData {
    /**
     * Gson matches JSON keys to the SerializedName strings, so a field can be renamed freely, but
     * each annotation string must keep matching the payload key.
     */
    @SerializedName("chapter")
    private Chapter chapter;
    @SerializedName("subject")
    private Subject2 subject;
    @SerializedName("playlists")
    private List<PlaylistsItem> playlists;
    @SerializedName("video_ratings")
    private List<Object> videoRatings;

    public final List<PlaylistsItem> getPlaylists() {
        // The patch is looked up under key "a" with no parameter types. If one exists and
        // callSuper() is false, its apply result is cast to List and returned instead of the
        // field.
        Patch patch = EvdezoCrashReporter.getPatch(VideoBaseData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.playlists;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoBaseData.class, "equals", Object.class);
        if (patch != null) {
            // If a patch exists but callSuper() is true, this falls back to Object.equals, which
            // compares references rather than the fields below. Conversions.booleanValue unboxes
            // whichever result is chosen.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoBaseData) {
            VideoBaseData videoBaseData = (VideoBaseData) obj;
            // Intrinsics.areEqual is null-safe: two null fields count as equal, and null against
            // non-null counts as unequal, so partly filled objects compare without throwing.
            return Intrinsics.areEqual(this.chapter, videoBaseData.chapter) && Intrinsics.areEqual(this.subject, videoBaseData.subject) && Intrinsics.areEqual(this.playlists, videoBaseData.playlists) && Intrinsics.areEqual(this.videoRatings, videoBaseData.videoRatings);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoBaseData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        Chapter chapter = this.chapter;
        int i = 0;
        // Uses a 31-multiplier fold in which a null field adds 0. For example, a chapter hash of 1
        // with the rest null gives 1*31=31, 31*31=961, 961*31=29791, plus 0 = 29791. All-null
        // gives 0, and large values wrap in int arithmetic.
        int hashCode = (chapter != null ? chapter.hashCode() : 0) * 31;
        Subject2 subject = this.subject;
        hashCode = (hashCode + (subject != null ? subject.hashCode() : 0)) * 31;
        List list = this.playlists;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        List list2 = this.videoRatings;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoBaseData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VideoBaseData(chapter=");
        stringBuilder.append(this.chapter);
        stringBuilder.append(", subject=");
        stringBuilder.append(this.subject);
        stringBuilder.append(", playlists=");
        stringBuilder.append(this.playlists);
        stringBuilder.append(", videoRatings=");
        stringBuilder.append(this.videoRatings);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
