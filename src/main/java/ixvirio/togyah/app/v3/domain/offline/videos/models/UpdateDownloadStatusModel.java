/*
 * Holds a fixed set of three values: a video id, an EntryState and a quality string. The
 * constructor rejects nulls and the three getters read the values back. Every public method first
 * asks EvdezoCrashReporter for a patch, keyed by this class, a method key and a parameter type,
 * and a patch that does not defer replaces the method body at run time. Equality, hashing and
 * printing otherwise cover all three fields, so two instances built from equal arguments compare
 * equal and hash alike.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EntryState;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class UpdateDownloadStatusModel {
    /**
     * The fields are final and set only in the constructor, so an instance's hash code stays
     * stable while it serves as a set element or map key.
     */
    private final String videoId;
    private final EntryState downloadStatus;
    private final String videoQuality;

    public UpdateDownloadStatusModel(String videoId, EntryState downloadStatus, String videoQuality) {
        // Each check throws before any field is assigned, so an object built through this
        // constructor never holds null.
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
        Intrinsics.checkParameterIsNotNull(videoQuality, "videoQuality");
        this.videoId = videoId;
        this.downloadStatus = downloadStatus;
        this.videoQuality = videoQuality;
    }

    public final String getVideoId() {
        // A registered Evdezo patch, unless it defers to the original, runs in place of the method body.
        Patch patch = EvdezoCrashReporter.getPatch(UpdateDownloadStatusModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return videoId;
    }

    public final EntryState getDownloadStatus() {
        // The lookup key is the short string plus the parameter type. Getters pass null because
        // they take no arguments, so "b" with null picks out only this getter within this class.
        Patch patch = EvdezoCrashReporter.getPatch(UpdateDownloadStatusModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (EntryState) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return downloadStatus;
    }

    public final String getVideoQuality() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateDownloadStatusModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return videoQuality;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateDownloadStatusModel.class, "equals", Object.class);
        // Unlike the getters, a patch that defers does not fall through to the field comparison
        // below. It yields Object's identity equals, so two distinct instances with equal fields
        // then compare unequal.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof UpdateDownloadStatusModel) {
                UpdateDownloadStatusModel model = (UpdateDownloadStatusModel) other;
                // Intrinsics.areEqual tolerates null on either side and otherwise calls equals.
                // The EntryState is compared the same way as the strings.
                if (Intrinsics.areEqual(videoId, model.videoId) && Intrinsics.areEqual(downloadStatus, model.downloadStatus)
                        && Intrinsics.areEqual(videoQuality, model.videoQuality)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateDownloadStatusModel.class, "hashCode", null);
        // As with equals, a deferring patch returns Object's identity hash rather than the
        // field-based one, which keeps the two methods consistent with each other.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the fields in declaration order with multiplier 31, giving (a*31 + b)*31 + c. With
        // field hashes 1, 2 and 3 the result is (31 + 2)*31 + 3 = 1026; larger values wrap on int
        // overflow.
        int result = (videoId != null ? videoId.hashCode() : 0) * 31;
        result = (result + (downloadStatus != null ? downloadStatus.hashCode() : 0)) * 31;
        return result + (videoQuality != null ? videoQuality.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateDownloadStatusModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A deferring patch prints Object's default class-name-and-hash form instead of the
            // field listing below.
            return super.toString();
        }
        return "UpdateDownloadStatusModel(videoId=" + videoId + ", downloadStatus=" + downloadStatus + ", videoQuality=" + videoQuality + ")";
    }
}
