/*
 * Carries a video id paired with a RecordState, both fixed at construction; the constructor
 * rejects nulls. Each accessor and Object override first consults EvdezoCrashReporter for a
 * run-time patch keyed by class, method key and parameter type. Otherwise equality, hashing and
 * printing depend on both fields.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.RecordState;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class UpdateOfflineDownloadStatusModel {
    private final String videoId;
    private final RecordState downloadStatus;

    public UpdateOfflineDownloadStatusModel(String videoId, RecordState downloadStatus) {
        // Both checks run before any assignment, so a failed check leaves no partly built object
        // reachable.
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
        this.videoId = videoId;
        this.downloadStatus = downloadStatus;
    }

    public final String getVideoId() {
        // A registered Evdezo patch, unless it defers to the original, runs in place of the method body.
        Patch patch = EvdezoCrashReporter.getPatch(UpdateOfflineDownloadStatusModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return videoId;
    }

    public final RecordState getDownloadStatus() {
        // Key "b" with no parameter type. The same key appears in the other model classes, but the
        // class argument keeps those lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(UpdateOfflineDownloadStatusModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The cast throws ClassCastException if the patch returns anything other than an
            // RecordState.
            return (RecordState) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return downloadStatus;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateOfflineDownloadStatusModel.class, "equals", Object.class);
        // When a patch exists but defers, the answer comes from Object's identity equals rather
        // than the field comparison, so distinct instances with equal values compare unequal in
        // that case.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof UpdateOfflineDownloadStatusModel) {
                UpdateOfflineDownloadStatusModel model = (UpdateOfflineDownloadStatusModel) other;
                // Both fields must match. areEqual handles nulls, and RecordState values are
                // compared through their own equals.
                if (Intrinsics.areEqual(videoId, model.videoId) && Intrinsics.areEqual(downloadStatus, model.downloadStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateOfflineDownloadStatusModel.class, "hashCode", null);
        // Mirrors equals: a deferring patch yields the identity hash, which keeps equal objects on
        // equal hashes under either path.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Gives a*31 + b; for field hashes 10 and 4 that is 310 + 4 = 314. The sum wraps silently
        // on int overflow.
        int result = (videoId != null ? videoId.hashCode() : 0) * 31;
        return result + (downloadStatus != null ? downloadStatus.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateOfflineDownloadStatusModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A deferring patch falls back to Object's default form, not the field listing.
            return super.toString();
        }
        return "UpdateOfflineDownloadStatusModel(videoId=" + videoId + ", downloadStatus=" + downloadStatus + ")";
    }
}
