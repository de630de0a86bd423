/*
 * Bundles the result of a video lookup: playlist items, a flat list of videos, and an error
 * message and status code that are set only through the constructor. Code here never reassigns a
 * field after construction, and only the two lists have getters. Each method checks
 * EvdezoCrashReporter.getPatch for a patch under this class and a key before running its own
 * logic. A registered patch can therefore override the getters, equality, hashing and text output.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class VideoDetails2 {
    private List<VideoPlayListItem> playListVideos;
    private List<VideoItem> allVideos;
    private String errorMsg;
    private Integer statusCode;

    /**
     * No argument is checked, so any of them may be null, and equals, hashCode and toString all
     * handle null fields. The lists are stored by reference, so later changes a caller makes to a
     * passed list show up in the getters and in hashCode.
     */
    public VideoDetails2(List<VideoPlayListItem> list, List<VideoItem> list2, String str, Integer num) {
        this.playListVideos = list;
        this.allVideos = list2;
        this.errorMsg = str;
        this.statusCode = num;
    }

    public final List<VideoPlayListItem> getPlayListVideos() {
        // Keys "a" and "b" select which getter a patch replaces. When callSuper() is true the
        // patch is passed over and the stored field is returned.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetails2.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.playListVideos;
    }

    public final List<VideoItem> getAllVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetails2.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.allVideos;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetails2.class, "equals", Object.class);
        if (patch != null) {
            // A patch that calls through makes equality fall back to Object.equals (reference
            // identity) instead of the four-field comparison below.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoDetails2) {
            VideoDetails2 videoDetails = (VideoDetails2) obj;
            // All four fields take part, including errorMsg and statusCode. Two results with
            // identical lists but different status codes are therefore unequal.
            return Intrinsics.areEqual(this.playListVideos, videoDetails.playListVideos) && Intrinsics.areEqual(this.allVideos, videoDetails.allVideos) && Intrinsics.areEqual((Object) this.errorMsg, (Object) videoDetails.errorMsg) && Intrinsics.areEqual(this.statusCode, videoDetails.statusCode);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetails2.class, "hashCode", null);
        if (patch != null) {
            // A call-through patch yields Object.hashCode, the identity hash, which stays
            // consistent with the identity equality used in that case.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        List list = this.playListVideos;
        int i = 0;
        // Worked example: playListVideos null, allVideos an empty list (hash 1 under the List
        // contract), errorMsg null and statusCode 200. This gives 0*31=0, then (0+1)*31=31, then
        // (31+0)*31=961, then 961+200=1161.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List list2 = this.allVideos;
        hashCode = (hashCode + (list2 != null ? list2.hashCode() : 0)) * 31;
        String str = this.errorMsg;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = this.statusCode;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // If a patch is present, it either supplies the text or falls back to Object.toString; the
        // field listing is built only when no patch exists.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetails2.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VideoDetails(playListVideos=");
        stringBuilder.append(this.playListVideos);
        stringBuilder.append(", allVideos=");
        stringBuilder.append(this.allVideos);
        stringBuilder.append(", errorMsg=");
        stringBuilder.append(this.errorMsg);
        stringBuilder.append(", statusCode=");
        stringBuilder.append(this.statusCode);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
