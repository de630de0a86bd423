/*
 * Holds four image URLs for one thumbnail, filled by Gson from the JSON keys "640", "360", "240"
 * and "120" and passed between Android components as a Parcelable. Getters a, b, c and d return
 * the 640, 360, 240 and 120 URLs in that order. Every method first asks EvdezoCrashReporter for a
 * patch, and a patch that does not call super replaces the body, so the field logic runs only when
 * no such patch is found. writeToParcel and ThumbnailsCreator.createFromParcel must keep the same
 * field order.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Thumbnails implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Thumbnails from a
     * parcel, so the field must keep that name and stay public and static.
     */
    public static final Parcelable.Creator CREATOR = new ThumbnailsCreator();
    @SerializedName("640")
    private final String imageUrl640;
    @SerializedName("360")
    private final String imageUrl360;
    @SerializedName("240")
    private final String imageUrl240;
    @SerializedName("120")
    private final String imageUrl120;

    // Evdezo looks patches up by method name, so a server-side patch may replace this body.
    public final String getUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(Thumbnails.class, "a", null);
        // When the patch asks to call super, this getter falls through to its own body. equals,
        // hashCode and toString instead fall back to Object's versions in that case.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return imageUrl640;
    }

    // Bits of mask mark the arguments that take the default value "".
    public Thumbnails(String imageUrl640, String imageUrl360, String imageUrl240, String imageUrl120, int mask,
                      DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) gives imageUrl640 and imageUrl240 the value "" and passes
        // imageUrl360 and imageUrl120 through unchanged, while mask 0 keeps every argument.
        this((mask & 1) != 0 ? "" : imageUrl640, (mask & 2) != 0 ? "" : imageUrl360,
                (mask & 4) != 0 ? "" : imageUrl240, (mask & 8) != 0 ? "" : imageUrl120);
    }

    public final String getThumbnail360() {
        Patch patch = EvdezoCrashReporter.getPatch(Thumbnails.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return imageUrl360;
    }

    public final String getThumbnail240() {
        Patch patch = EvdezoCrashReporter.getPatch(Thumbnails.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return imageUrl240;
    }

    public final String getThumbnail120() {
        Patch patch = EvdezoCrashReporter.getPatch(Thumbnails.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return imageUrl120;
    }

    /**
     * Stores the four URLs as given, so any of them may be null. hashCode and toString both handle
     * null fields.
     */
    public Thumbnails(String imageUrl640, String imageUrl360, String imageUrl240, String imageUrl120) {
        this.imageUrl640 = imageUrl640;
        this.imageUrl360 = imageUrl360;
        this.imageUrl240 = imageUrl240;
        this.imageUrl120 = imageUrl120;
    }

    public Thumbnails() {
        // Mask 15 sets all four low bits, so every URL starts as "" rather than null. If Gson
        // creates the instance through this constructor, any key missing from the JSON keeps that
        // "".
        this(null, null, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Thumbnails.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Returns 0 because the parcel carries only strings and no file descriptors that would
        // need the CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Thumbnails.class, "equals", Object.class);
        // Any patch skips the field comparison. A patch that calls super falls back to Object's
        // identity equality.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // The same reference is equal at once. Another Thumbnails is equal only when all four
        // field pairs pass Intrinsics.areEqual, and an object of any other type is never equal.
        if (this != other) {
            if (other instanceof Thumbnails) {
                Thumbnails thumbnails = (Thumbnails) other;
                if (Intrinsics.areEqual((Object) imageUrl640, (Object) thumbnails.imageUrl640)
                        && Intrinsics.areEqual((Object) imageUrl360, (Object) thumbnails.imageUrl360)
                        && Intrinsics.areEqual((Object) imageUrl240, (Object) thumbnails.imageUrl240)
                        && Intrinsics.areEqual((Object) imageUrl120, (Object) thumbnails.imageUrl120)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Thumbnails.class, "hashCode", null);
        int result = 0;
        // As in equals, a callSuper patch gives Object's identity hash, which keeps hashCode
        // consistent with the identity-based equals.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the fields as h = h*31 + fieldHash, with null counted as 0. For example, four URLs
        // of "a" (hash 97) give ((97*31+97)*31+97)*31+97 = 2986048, and four nulls give 0.
        String url640 = this.imageUrl640;
        int hashCode = (url640 != null ? url640.hashCode() : 0) * 31;
        String url360 = this.imageUrl360;
        int hashCode360 = (hashCode + (url360 != null ? url360.hashCode() : 0)) * 31;
        String url240 = this.imageUrl240;
        int hashCode240 = (hashCode360 + (url240 != null ? url240.hashCode() : 0)) * 31;
        String url120 = this.imageUrl120;
        // result is still 0 at this point, so a null imageUrl120 adds nothing to the sum.
        return hashCode240 + (url120 != null ? url120.hashCode() : result);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Thumbnails.class, "toString", null);
        // A non-null patch returns its own text or Object's default text and never the field
        // listing below.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "Thumbnails(imageUrl_640=" + this.imageUrl640 + ", imageUrl_360=" + this.imageUrl360 + ", imageUrl_240=" + this.imageUrl240 + ", imageUrl_120=" + this.imageUrl120 + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(Thumbnails.class, "writeToParcel", Parcel.class, int.class);
        // The write order here is the read order that createFromParcel expects, so a replacement
        // body has to write the same four strings in the same order.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This order (640, 360, 240, 120) must match the four readString calls in
        // createFromParcel. Reordering either side swaps URLs without any error. Parcel's
        // writeString and readString both carry null, so null fields survive the round trip.
        parcel.writeString(this.imageUrl640);
        parcel.writeString(this.imageUrl360);
        parcel.writeString(this.imageUrl240);
        parcel.writeString(this.imageUrl120);
    }

    @EvdezoInclude
    public static final class ThumbnailsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(ThumbnailsCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{in}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the reads consume the parcel in write
            // order. The four-argument constructor keeps a null read as null instead of applying
            // the "" defaults.
            return new Thumbnails(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(ThumbnailsCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Returns a typed Thumbnails array so the result can be cast to Thumbnails[], with
            // every slot starting as null.
            return new Thumbnails[size];
        }
    }
}
