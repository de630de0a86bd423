/*
 * Holds one test's download progress (parent test id, name, status and percentage) as a value
 * object that can travel through an Android Parcel. Every method first asks
 * EvdezoCrashReporter.getPatch for a patch keyed by this class and a method key. When a patch
 * exists and its callSuper() is false, the patch's apply result replaces the method body.
 * writeToParcel writes the four fields in a fixed order that the nested creator reads back in the
 * same order. equals and hashCode use the same four fields, so instances work as map keys and set
 * members.
 */
package ixvirio.togyah.app.v3.offline.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestDownloadProgress implements Parcelable {
    private final long parentTestId;

    private final String testName;

    private DownloadStatus downloadStatus;

    /**
     * Stored exactly as given: the constructor does not clamp it to any range. equals compares it
     * with Float.compare, so NaN equals NaN while 0.0f and -0.0f count as different.
     */
    private final float downloadedPercent;

    /**
     * @return The value of the property data field 'parentTestId'.
     */
    public final long getParentTestId() {
        // With an active patch the returned Object is unboxed by Conversions.longValue. With no
        // patch, or a patch with callSuper() true, the stored id is returned.
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgress.class, "a", null);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                            .toPatchJoinPoint()));

        }
        return parentTestId;
    }

    /**
     * @return The value of the property data field 'downloadStatus'.
     */
    public final DownloadStatus getDownloadStatus() {
        // The patch result is cast to DownloadStatus, so a patch returning another type fails here
        // with ClassCastException.
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgress.class, "b", null);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            return (DownloadStatus) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                            .toPatchJoinPoint());

        }
        return downloadStatus;
    }

    /**
     * @return The value of the property data field 'downloadedPercent'.
     */
    public final float getDownloadedPercent() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgress.class, "c", null);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            return Conversions.floatValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                            .toPatchJoinPoint()));

        }
        return downloadedPercent;
    }

    /**
     * The id and percentage are primitives and accept any value. Only the two reference arguments
     * are checked.
     */
    public TestDownloadProgress(
            long parentTestId,
            String testName,
            DownloadStatus downloadStatus,
            float downloadedPercent
    ) {
        // A null testName or downloadStatus makes the Kotlin intrinsic throw before any field is
        // assigned, so no half-built instance exists.
        Intrinsics.checkParameterIsNotNull(testName, "testName");
        Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
        this.parentTestId = parentTestId;
        this.testName = testName;
        this.downloadStatus = downloadStatus;
        this.downloadedPercent = downloadedPercent;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel.
     * It is a raw Creator, so createFromParcel returns Object.
     */
    public static final Parcelable.Creator CREATOR = new TestDownloadProgress.TestDownloadProgressCreator();

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgress.class, "describeContents", null);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                            .toPatchJoinPoint()));

        }
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgress.class, "equals", Object.class);
        //  Null check for patch and patch should not be disabled.
        if (patch != null) {
            // Unlike the getters, a patch with callSuper() true does not fall through to the field
            // comparison. It returns Object.equals, which compares identity only.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other}).toPatchJoinPoint())
                    : super.equals(other));
        }
        if (this != other) {
            if (other instanceof TestDownloadProgress) {
                TestDownloadProgress progress = (TestDownloadProgress) other;
                // All four fields must match. A null argument or any non-TestDownloadProgress
                // argument skips these checks and reaches the false return.
                if ((parentTestId == progress.parentTestId ? 1 : 0) != 0) {
                    if (Intrinsics.areEqual((Object) testName, (Object) progress.testName)) {
                        if (Intrinsics.areEqual(downloadStatus, progress.downloadStatus) &&
                                Float.compare(downloadedPercent, progress.downloadedPercent) == 0
                        ) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgress.class, "hashCode", null);
        //  Null check for patch and patch should not be disabled.
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                                .toPatchJoinPoint()));

            } else {
                // This mirrors equals: under a callSuper() patch both use Object's identity
                // versions, so equal objects still get equal hashes.
                return Conversions.intValue(super.hashCode());
            }
        }
        long parentTestId = this.parentTestId;
        // The long is folded into an int by XOR of its halves. For example, parentTestId
        // 0x100000005 gives 5 ^ 1 = 4.
        int result = (int) (parentTestId ^ (parentTestId >>> 32));
        result =
                31 * result + ((this.testName != null) ? this.testName.hashCode() : 0);
        result =
                31 * result + ((this.downloadStatus != null) ? this.downloadStatus.hashCode() : 0);
        // floatToIntBits agrees with Float.compare in equals, so NaN values hash alike and 0.0f
        // and -0.0f hash differently, as equality requires.
        result =
                31 * result + Float.floatToIntBits(this.downloadedPercent);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgress.class, "toString", null);
        //  Null check for patch and patch should not be disabled.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                                .toPatchJoinPoint());

            } else {
                return super.toString();
            }
        }
        // Output looks like TestDownloadProgress(parentTestId=7, testName=Mock 1,
        // downloadStatus=<status>, downloadedPercent=42.5).
        return "TestDownloadProgress(parentTestId=" + this.parentTestId + ", testName=" + this.testName + ", " +
                "downloadStatus=" + this.downloadStatus + ", downloadedPercent=" + this.downloadedPercent + ")";
    }

    /**
     * Rebuilds instances and typed arrays from parcels for the CREATOR field.
     */
    @EvdezoInclude
    public static final class TestDownloadProgressCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgressCreator.class, "createFromParcel",
                    Parcel.class);
            //  Null check for patch and patch should not be disabled.
            if (patch != null && !patch.callSuper()) {
                return (Object) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{in})
                                .toPatchJoinPoint());

            }
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Reads must follow writeToParcel's order exactly: long, name, status name, float. A
            // null or unknown status name makes Enum.valueOf throw. A null name fails the
            // constructor check.
            return new TestDownloadProgress(in.readLong(), in.readString(), Enum.valueOf(DownloadStatus.class, in.readString()), in.readFloat());
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgressCreator.class, "newArray",
                    Integer.TYPE);
            //  Null check for patch and patch should not be disabled.
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{size})
                                .toPatchJoinPoint());

            }
            // Returns a TestDownloadProgress[] rather than Object[], so callers can cast the array
            // to the element type.
            return new TestDownloadProgress[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadProgress.class, "writeToParcel",
                Parcel.class, Integer.TYPE);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, flags})
                    .toPatchJoinPoint());

            // A patched write returns without writing anything itself. The parcel then holds only
            // what the patch wrote, and the creator must read that layout.
            return;
        }
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order here defines the parcel layout that createFromParcel reads back.
        // Changing one side without the other corrupts every field after the change.
        parcel.writeLong(parentTestId);
        parcel.writeString(testName);
        // The enum is stored by name, not ordinal. Reordering DownloadStatus constants keeps
        // parcels readable, but renaming a constant breaks Enum.valueOf on read.
        parcel.writeString(downloadStatus.name());
        parcel.writeFloat(downloadedPercent);
    }
}
