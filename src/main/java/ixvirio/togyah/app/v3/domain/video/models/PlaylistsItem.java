/*
 * Holds one playlist read from JSON: the SerializedName annotations map keys such as chapter_id,
 * n_videos and videos onto twelve private fields, with the JSON key name landing in the field
 * title. No constructor or setter is declared, so the fields are filled only from outside the
 * class's own code, for example by Gson's field mapping. Five getters expose the videos, the video
 * count, the id, the title and the thumbnail, while equals, hashCode and toString cover all twelve
 * fields. Each of these methods first asks EvdezoCrashReporter.getPatch for a replacement and uses
 * the field logic here only when no patch applies.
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

/**
 * Every field has a reference or wrapper type, so a key missing from the JSON leaves its field
 * null, and any getter may return null.
 */
@EvdezoInclude
public final class PlaylistsItem {
    @SerializedName(value="chapter_id")
    private Integer chapterId;
    @SerializedName(value="created_on")
    private String createdOn;
    @SerializedName(value="description")
    private String description;
    @SerializedName(value="id")
    private Integer id;
    @SerializedName(value="modified_on")
    private String modifiedOn;
    /**
     * Count taken from the n_videos key; it is stored independently of videos, so nothing here
     * keeps it equal to the list's size.
     */
    @SerializedName(value="n_videos")
    private Integer nVideos;
    /**
     * Filled from the JSON key name and returned by getTitle.
     */
    @SerializedName(value="name")
    private String title;
    @SerializedName(value="sequence_no")
    private Integer sequenceNo;
    @SerializedName(value="status")
    private String status;
    /**
     * Returned by getThumbnailUrl, whose name differs from the field's.
     */
    @SerializedName(value="thumbnail")
    private String thumbnail;
    @SerializedName(value="total_duration")
    private String totalDuration;
    /**
     * Holds the list set during deserialization; getVideos hands out this same reference, so a
     * caller that modifies the list also changes what equals and hashCode see.
     */
    @SerializedName(value="videos")
    private List<VideosItem> videos;

    public final List<VideosItem> getVideos() {
        // Patch keys here run from "a" to "e" in getter order, and the lookup also passes
        // PlaylistsItem.class.
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistsItem.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                // The raw List cast accepts any List from the patch; element types are not checked
                // at this point.
                return (List)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.videos;
    }

    public final Integer getNVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistsItem.class, "b", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (Integer)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.nVideos;
    }

    public final Integer getId() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistsItem.class, "c", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (Integer)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.id;
    }

    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistsItem.class, "d", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.title;
    }

    public final String getThumbnailUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistsItem.class, "e", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.thumbnail;
    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistsItem.class, "equals", new Class[]{Object.class});
        // Compares the twelve fields with Intrinsics.areEqual, which is true when both are null,
        // in the same order hashCode and toString use; videos is compared through the list's own
        // equals, so element order and each VideosItem's equals decide that field.
        if (patch == null) return this == object || (object instanceof PlaylistsItem && Intrinsics.areEqual((Object)this.modifiedOn, (Object)((PlaylistsItem)object).modifiedOn) && Intrinsics.areEqual((Object)this.totalDuration, (Object)((PlaylistsItem)object).totalDuration) && Intrinsics.areEqual((Object)this.createdOn, (Object)((PlaylistsItem)object).createdOn) && Intrinsics.areEqual((Object)this.description, (Object)((PlaylistsItem)object).description) && Intrinsics.areEqual(this.videos, ((PlaylistsItem)object).videos) && Intrinsics.areEqual(this.nVideos, ((PlaylistsItem)object).nVideos) && Intrinsics.areEqual(this.id, ((PlaylistsItem)object).id) && Intrinsics.areEqual(this.chapterId, ((PlaylistsItem)object).chapterId) && Intrinsics.areEqual((Object)this.title, (Object)((PlaylistsItem)object).title) && Intrinsics.areEqual(this.sequenceNo, ((PlaylistsItem)object).sequenceNo) && Intrinsics.areEqual((Object)this.thumbnail, (Object)((PlaylistsItem)object).thumbnail) && Intrinsics.areEqual((Object)this.status, (Object)((PlaylistsItem)object).status));
        // With callSuper() true, equality becomes identity through Object.equals.
        if (patch.callSuper()) return super.equals(object);
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{object}).toPatchJoinPoint()));
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistsItem.class, "hashCode", null);
        // Uses the same multiply-by-31 scheme as the other models, from modifiedOn through status,
        // with 0 for null fields. Example: if only nVideos is set, to 3, it is multiplied by 31
        // once for each of the six later fields: 3 * 887503681 = 2662511043, which wraps to
        // -1632456253 as an int.
        if (patch == null) return (((((((((((this.modifiedOn != null ? this.modifiedOn.hashCode() : 0) * 31 + (this.totalDuration != null ? this.totalDuration.hashCode() : 0)) * 31 + (this.createdOn != null ? this.createdOn.hashCode() : 0)) * 31 + (this.description != null ? this.description.hashCode() : 0)) * 31 + (this.videos != null ? this.videos.hashCode() : 0)) * 31 + (this.nVideos != null ? this.nVideos.hashCode() : 0)) * 31 + (this.id != null ? this.id.hashCode() : 0)) * 31 + (this.chapterId != null ? this.chapterId.hashCode() : 0)) * 31 + (this.title != null ? this.title.hashCode() : 0)) * 31 + (this.sequenceNo != null ? this.sequenceNo.hashCode() : 0)) * 31 + (this.thumbnail != null ? this.thumbnail.hashCode() : 0)) * 31 + (this.status != null ? this.status.hashCode() : 0);
        if (patch.callSuper()) return super.hashCode();
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistsItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch whose callSuper() is true produces Object.toString instead of the field
            // list.
            return super.toString();
        }
        // videos is printed through the list's own toString, so each VideosItem's toString appears
        // inside it.
        return "PlaylistsItem(modifiedOn=" + this.modifiedOn + ", totalDuration=" + this.totalDuration + ", createdOn=" + this.createdOn + ", description=" + this.description + ", videos=" + this.videos + ", nVideos=" + this.nVideos + ", id=" + this.id + ", chapterId=" + this.chapterId + ", title=" + this.title + ", sequenceNo=" + this.sequenceNo + ", thumbnail=" + this.thumbnail + ", status=" + this.status + ")";
    }
}
