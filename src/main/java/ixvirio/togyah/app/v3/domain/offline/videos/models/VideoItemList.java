/*
 * Holds a video id and its list of offline video streams, read by Gson from the video_id and
 * videos keys. No constructor is declared, so both fields start null and stay null when the JSON
 * lacks those keys. Each method first consults EvdezoCrashReporter.getPatch and returns the
 * patch's result when one exists and does not call super. equals and hashCode read the same two
 * fields, which keeps them consistent while no patch is installed.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@EvdezoInclude
public final class VideoItemList {
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("videos")
    private List<OfflineVideoStream> videos;

    /**
     * May return null when the JSON had no videos key; callers receive the stored list itself, not
     * a copy.
     */
    public final List<OfflineVideoStream> getVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItemList.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videos;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItemList.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch that asks for super yields Object's default text rather than the field
            // listing.
            return super.toString();
        }

        StringBuilder builder = (new StringBuilder()).append("VideoItemList(videoId=");

        // StringBuilder appends a null id, and likewise a null list, as the text null, so this
        // method does not throw on missing fields.
        String id = videoId;

        return builder.append(id).append(", videos=").append(this.videos).append(")").toString();
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItemList.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Null fields add 0. Example: videoId null and videos hashing to 7 give 0 * 31 + 7 = 7.
        int result = this.videoId != null ? this.videoId.hashCode() : 0;
        result = result * 31 + (this.videos != null ? this.videos.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItemList.class, "equals", Object.class);
        if (patch != null) {
            // A super call means Object.equals, so only the same instance is equal.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // Identity short-circuits to true; a non-VideoItemList, including null, is false;
        // otherwise the id and the list must both match, with two nulls counting as equal.
        if (this != other) {
            if (other instanceof VideoItemList) {
                VideoItemList otherList = (VideoItemList) other;
                if (!Intrinsics.areEqual((Object) videoId, (Object) otherList.videoId) || !Intrinsics.areEqual(this.videos, otherList.videos)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }
}
