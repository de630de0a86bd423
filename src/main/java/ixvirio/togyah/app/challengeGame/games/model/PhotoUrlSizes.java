/*
 * Holds four photo URL strings, keyed in JSON as "256", "128", "64" and "32", as an immutable
 * Parcelable value nested inside GameUser. Only the "64" entry has a getter; the other three are
 * used only by equals, hashCode, toString and parceling. Each public method first checks
 * EvdezoCrashReporter.getPatch and returns a patch's result when its callSuper() is false.
 * writeToParcel and PhotoUrlSizesCreator.createFromParcel pass the four strings in a fixed order
 * that both must keep.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class PhotoUrlSizes implements Parcelable {

    /**
     * GameUser.GameUserCreator calls this creator directly after reading a non-zero presence flag,
     * and Android also finds it by this name.
     */
    public static final Parcelable.Creator CREATOR = new PhotoUrlSizesCreator();

    /**
     * The JSON key is the number in the annotation; Gson matches on that key, not on the field
     * name.
     */
    @SerializedName("256")
    private final String _256;

    @SerializedName("128")
    private final String _128;

    @SerializedName("64")
    private final String _64;

    @SerializedName("32")
    private final String _32;

    /**
     * All four URLs are required. Every check runs before any field is assigned, so a null
     * argument throws before the object holds any value.
     */
    public PhotoUrlSizes(String _256, String _128, String _64, String _32) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(_256, "_256");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(_128, "_128");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(_64, "_64");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(_32, "_32");
        this._256 = _256;
        this._128 = _128;
        this._64 = _64;
        this._32 = _32;
    }

    // Every method first defers to a Evdezo hot patch registered under its name, if any.
    // Returns the 64px photo URL.
    public final String getUrl64() {
        // The lookup key is "a" paired with PhotoUrlSizes.class. A patch with callSuper() true is
        // ignored and the stored value is returned.
        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this._64;
    }

    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 because only strings are written, so no file descriptors are involved.
        return 0;
    }

    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes.class, "equals", Object.class);
        // A registered patch with callSuper() true falls back to identity comparison through
        // Object.equals, not to the URL comparison.
        if (patch != null) {
            return !patch.callSuper()
                    ? Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other}).toPatchJoinPoint()))
                    : super.equals(other);
        } else {
            // The same reference is equal at once; otherwise all four URLs must match pairwise,
            // and null matches only null.
            if (this != other) {
                if (other instanceof PhotoUrlSizes) {
                    PhotoUrlSizes sizes = (PhotoUrlSizes) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this._256, (Object) sizes._256)
                            && kotlin.jvm.internal.Intrinsics.areEqual((Object) this._128, (Object) sizes._128)
                            && kotlin.jvm.internal.Intrinsics.areEqual((Object) this._64, (Object) sizes._64)
                            && kotlin.jvm.internal.Intrinsics.areEqual((Object) this._32, (Object) sizes._32)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes.class, "hashCode", null);
        // A patch with callSuper() true gives Object's identity hash instead of the URL-based one
        // below.
        if (patch != null) {
            return !patch.callSuper()
                    ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()))
                    : super.hashCode();
        } else {
            // Combines the four URL hashes from largest size to smallest with multiplier 31, nulls
            // counting as 0. Example: hashes 1, 2, 3, 4 for _256, _128, _64, _32 give
            // ((1*31+2)*31+3)*31+4 = 31810.
            int result = (this._256 != null ? this._256.hashCode() : 0) * 31
                    + (this._128 != null ? this._128.hashCode() : 0);
            int partial = result * 31
                    + (this._64 != null ? this._64.hashCode() : 0);
            String url32 = this._32;
            return partial * 31 + (url32 != null ? url32.hashCode() : 0);
        }
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes.class, "toString", null);
        // A patch with callSuper() true returns Object.toString instead of the field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        } else {
            return "PhotoUrlSizes(_256=" + this._256 + ", _128=" + this._128 + ", _64=" + this._64 + ", _32=" + this._32 + ")";
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes.class, "writeToParcel", Parcel.class, Integer.TYPE);
        // A handling patch returns before anything is written, so it alone decides the parcel
        // contents, and createFromParcel must then match its layout.
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[]{parcel, flags};
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arguments).toPatchJoinPoint());
            return;
        }

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Four strings in the fixed order 256, 128, 64, 32. No presence flag is written here,
        // because GameUser writes one before calling this method.
        parcel.writeString(this._256);
        parcel.writeString(this._128);
        parcel.writeString(this._64);
        parcel.writeString(this._32);
    }

    /**
     * Rebuilds PhotoUrlSizes from the four strings that writeToParcel emits.
     */
    @EvdezoInclude
    public static final class PhotoUrlSizesCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes.PhotoUrlSizesCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                Object[] arguments = new Object[]{parcel};
                return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(arguments).toPatchJoinPoint());
            }

            // The four reads run left to right and so match the write order. If any read returns
            // null, the constructor's checks throw.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            return new PhotoUrlSizes(parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }

        /**
         * A patch replaces the array creation only when its callSuper() is false.
         */
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes.PhotoUrlSizesCreator.class, "newArray", Integer.TYPE);
            if (patch != null && !patch.callSuper()) {
                Object[] arguments = new Object[]{size};
                return (Object[]) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(arguments).toPatchJoinPoint());
            }

            // A PhotoUrlSizes array of the requested length with every slot null.
            return new PhotoUrlSizes[size];
        }
    }
}
