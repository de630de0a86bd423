/*
 * Reports the download progress of one video: its id, a DownloadStatus, a percent figure and a
 * size figure, and lets Android pass it between components as a Parcelable. writeToParcel stores
 * the four values as string, status name, float and float. The nested Creator2, published through
 * the static CREATOR field, reads them back in the same order to build a new instance. Equality
 * and hashing cover all four fields, with the floats compared by bit pattern. Every method,
 * including those on Creator2, first asks EvdezoCrashReporter.getPatch whether a patch should
 * answer instead.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import android.os.Parcel;
import android.os.Parcelable;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class VideoDownloadProgress implements Parcelable {

    private final String videoId;
    /**
     * It is not final like the other fields, but nothing in this class assigns it after the
     * constructor.
     */
    private DownloadStatus downloadStatus;
    private final float downloadedPercent;
    /**
     * It is exposed through getActualSize, not through a getter named after the field.
     */
    private final float sizeInKb;

    public VideoDownloadProgress(String videoId, DownloadStatus downloadStatus, float downloadedPercent, float sizeInKb) {
        // Both object arguments are checked for null. The two floats are stored as given with no
        // range check, so a percent outside 0 to 100 is kept as is.
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
        this.videoId = videoId;
        this.downloadStatus = downloadStatus;
        this.downloadedPercent = downloadedPercent;
        this.sizeInKb = sizeInKb;
    }

    // Each method first asks Evdezo for a runtime patch keyed by its name; an installed patch replaces the body.
    public final String getVideoId() {
        // Getter patch keys run from a to d in getter order. A patch with callSuper() true falls
        // through to the stored field.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadProgress.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            String str = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return str;
        }

        return this.videoId;
    }

    public final DownloadStatus getDownloadStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadProgress.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            DownloadStatus str = (DownloadStatus) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return str;
        }

        return this.downloadStatus;
    }

    public final float getDownloadedPercent() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadProgress.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            Float str = Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            return str;
        }

        return this.downloadedPercent;
    }

    public final float getActualSize() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadProgress.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            Float str = Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            return str;
        }

        return this.sizeInKb;
    }

    @Override
    public int describeContents() {
        // Unless patched it returns 0, meaning the parcel carries no special contents such as file
        // descriptors.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadProgress.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            Integer str = Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            return str;
        }

        return 0;
    }

    @Override
    public boolean equals(Object other) {

        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadProgress.class, "equals", Object.class);
        // A patch with callSuper() true makes equality identity-only through Object.equals,
        // whereas the patched getters fall through to their fields.
        if (patch != null) {
            Boolean str = Conversions.booleanValue(!patch.callSuper() ?
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) :
                    super.equals(other));
            return str;
        }

        if (this != other) {
            matched:
            {
                if (other instanceof VideoDownloadProgress) {
                    VideoDownloadProgress progress = (VideoDownloadProgress) other;
                    // Float.compare, rather than ==, makes NaN equal to NaN and makes 0.0f differ
                    // from -0.0f. This matches floatToIntBits in hashCode, so unpatched equal
                    // objects always hash alike.
                    if (Intrinsics.areEqual(this.videoId, progress.videoId) && Intrinsics.areEqual(this.downloadStatus, progress.downloadStatus) && Float.compare(this.downloadedPercent, progress.downloadedPercent) == 0 && Float.compare(this.sizeInKb, progress.sizeInKb) == 0) {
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
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadProgress.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper())
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                        .toPatchJoinPoint()));
            else
                return Conversions.intValue(super.hashCode());
        }

        // Example: for 0.0f versus -0.0f, floatToIntBits gives 0 versus Integer.MIN_VALUE, so the
        // hashes differ just as equals says they should. A null id or status counts as 0.
        String id = this.videoId;
        int result = (id != null ? id.hashCode() : 0) * 31;
        DownloadStatus status = this.downloadStatus;
        return ((result + (status != null ? status.hashCode() : 0)) * 31 + Float.floatToIntBits(this.downloadedPercent)) * 31 + Float.floatToIntBits(this.sizeInKb);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadProgress.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper())
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                        .toPatchJoinPoint());
            else
                return super.toString();
        }

        // The labels match the field names, so sizeInKb appears here even though its getter is
        // getActualSize.
        return "VideoDownloadProgress(videoId=" + this.videoId + ", downloadStatus=" + this.downloadStatus + ", downloadedPercent=" + this.downloadedPercent + ", sizeInKb=" + this.sizeInKb + ")";
    }

    @EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                Object obj = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{parcel})
                        .toPatchJoinPoint());

                return obj;
            } else {
                // Reads must follow writeToParcel's order exactly: id, status name, percent, then
                // size. Enum.valueOf throws if the stored name is null or is not a DownloadStatus
                // constant, and the constructor throws if the id read back is null.
                Intrinsics.checkParameterIsNotNull(parcel, "in");
                return new VideoDownloadProgress(parcel.readString(), Enum.valueOf(DownloadStatus.class, parcel.readString()), parcel.readFloat(), parcel.readFloat());
            }
        }

        @Override
        public final Object[] newArray(int size) {
            // The int argument is boxed into an Integer because patch arguments travel as an
            // Object array.
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                Object[] obj = (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{new Integer(size)})
                        .toPatchJoinPoint());

                return obj;
            } else {
                // It returns an array typed as VideoDownloadProgress, not plain Object, so callers
                // can hold it as that type.
                return new VideoDownloadProgress[size];
            }
        }
    }

    /**
     * Android finds the creator through a public static field with exactly this name. Renaming the
     * field stops the class from being read back from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadProgress.class, "writeToParcel", Parcel.class, int.class);
        // A patch with callSuper() false writes in place of the code below, so whatever it writes
        // must still match what createFromParcel reads.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)})
                    .toPatchJoinPoint());

        } else {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.videoId);
            // The status is written as its constant name. Renaming a DownloadStatus constant
            // therefore makes parcels written under the old name fail in Enum.valueOf when they
            // are read back.
            parcel.writeString(this.downloadStatus.name());
            parcel.writeFloat(this.downloadedPercent);
            parcel.writeFloat(this.sizeInKb);
        }
    }
}
