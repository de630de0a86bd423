/*
 * Holds one snapshot of a download: its status, the percentage downloaded, a size in kilobytes and
 * an optional error. Equality, hashing and text form are all based on these values. Every method
 * first asks EvdezoCrashReporter for a patch registered under this class, a string key and the
 * parameter types. When a patch exists and does not request the normal path, the patch's result is
 * used in place of the body below. Status and error can be replaced after construction, while
 * percent and size stay fixed.
 */
package ixvirio.togyah.app.v3.offline.download;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class DownloadProgress {

    private DownloadStatus downloadStatus;
    private final float downloadedPercent;
    private final float sizeInKb;
    private Throwable error;

    public final DownloadStatus getDownloadStatus() {
        // The key "a" with no parameter types is kept apart from setError, which also uses "a" but
        // adds a Throwable parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(DownloadProgress.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (DownloadStatus) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadProgress.this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.downloadStatus;
        }
    }


    public DownloadProgress(DownloadStatus downloadStatus, float downloadedPercent, float sizeInKb, Throwable error) {
        super();
        // A null status throws at once, while error may be null.
        Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
        this.downloadStatus = downloadStatus;
        this.downloadedPercent = downloadedPercent;
        this.sizeInKb = sizeInKb;
        this.error = error;
    }

    // The constructor with error left at its default, null
    public DownloadProgress(DownloadStatus downloadStatus, float downloadedPercent, float sizeInKb) {
        this(downloadStatus, downloadedPercent, sizeInKb, (Throwable) null);
    }

    // Default-argument constructor: bit 8 of the mask leaves error as null
    public DownloadProgress(DownloadStatus downloadStatus, float downloadedPercent, float sizeInKb, Throwable error, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 8 with a non-null error still gives a null error, while mask 0 keeps
        // the passed error. The marker argument is never read.
        this(downloadStatus, downloadedPercent, sizeInKb, (mask & 8) != 0 ? (Throwable) null : error);
    }

    public final float getDownloadedPercent() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadProgress.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadProgress.this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.downloadedPercent;
        }
    }

    public final float getActualSize() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadProgress.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadProgress.this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.sizeInKb;
        }
    }

    /**
     * Replacing error changes what equals and hashCode return for this object.
     */
    public final void setError(Throwable error) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadProgress.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadProgress.this).setArguments(new Object[]{error}).toPatchJoinPoint());
        } else {
            this.error = error;
        }
    }

    public final Throwable getError() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadProgress.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Throwable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadProgress.this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.error;
        }
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadProgress.class, "equals", Object.class);
        if (patch != null) {
            // When a patch exists with callSuper true, Object.equals is used, which means identity
            // and not the field comparison below.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadProgress.this).setArguments(new Object[]{other}).toPatchJoinPoint()) : super.equals(other));
        } else {
            if (this != other) {
                if (other instanceof DownloadProgress) {
                    DownloadProgress that = (DownloadProgress) other;
                    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                    // which matches the floatToIntBits values used in hashCode.
                    if (Intrinsics.areEqual(this.downloadStatus, that.downloadStatus) && Float.compare(this.downloadedPercent, that.downloadedPercent) == 0 && Float.compare(this.sizeInKb, that.sizeInKb) == 0 && Intrinsics.areEqual(this.error, that.error)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }

        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadProgress.class, "hashCode", null);
        if (patch != null) {
            // With callSuper true the identity hash is returned, which matches the identity
            // equality that equals falls back to.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadProgress.this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode());
        } else {
            DownloadStatus status = this.downloadStatus;
            // The fields are combined in declaration order with the multiplier 31, and a null
            // status or error contributes 0. With status hash h, percent bits p, size bits s and a
            // null error, the result is ((h*31+p)*31+s)*31, and overflow wraps silently.
            int result = (status != null ? status.hashCode() : 0) * 31 + Float.floatToIntBits(this.downloadedPercent);
            result = result * 31 + Float.floatToIntBits(this.sizeInKb);
            result *= 31;
            Throwable cause = this.error;
            return result + (cause != null ? cause.hashCode() : 0);

        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadProgress.class, "toString", null);
        if (patch != null) {
            return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadProgress.this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        } else {
            return "DownloadProgress(downloadStatus=" + this.downloadStatus + ", downloadedPercent=" + this.downloadedPercent + ", sizeInKb=" + this.sizeInKb + ", error=" + this.error + ")";

        }
    }


}
