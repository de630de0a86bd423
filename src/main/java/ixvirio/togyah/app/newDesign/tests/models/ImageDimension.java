/*
 * Value type for an image's width and height in whole units, read by Gson from "width" and
 * "height". It supports value equality and hashing and can travel through an Android Parcel.
 * writeToParcel writes width and then height, and ImageDimensionCreator reads them back in the
 * same order to rebuild an equal instance. Every method can be replaced at run time by a patch
 * from EvdezoCrashReporter. When a patch defers via callSuper(), toString, hashCode and equals use
 * Object's identity-based behaviour rather than the width and height logic.
 */
package ixvirio.togyah.app.newDesign.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ImageDimension implements Parcelable {
    /**
     * Android looks this field up by the name CREATOR to rebuild instances, so its name and its
     * public static form must be kept.
     */
    public static final Parcelable.Creator CREATOR = new ImageDimensionCreator();
    @SerializedName("width")
    private final int width;
    @SerializedName("height")
    private final int height;

    public final int getWidth() {
        // Patch keys here are "a" for getWidth and "b" for getHeight, not the method names.
        Patch patch = EvdezoCrashReporter.getPatch(ImageDimension.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.width;
    }

    public final int getHeight() {
        Patch patch = EvdezoCrashReporter.getPatch(ImageDimension.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.height;
    }

    public ImageDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ImageDimension.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch that defers yields Object.toString() with the class name and identity hash,
            // not the width and height text.
            return super.toString();
        }
        return "ImageDimension(width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ImageDimension.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // A deferring patch gives the identity hash, so two equal-looking dimensions would
            // then hash differently.
            return Conversions.intValue(super.hashCode());
        }
        // For 1080 by 1920 this is 1080 * 31 + 1920 = 35400. Distinct pairs can collide: (1, 0)
        // and (0, 31) both give 31. Very large widths wrap around in int arithmetic without error.
        return this.width * 31 + this.height;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageDimension.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        // The same reference is equal at once. Otherwise only another ImageDimension with matching
        // width and height is equal, and null or any other type gives false.
        if (this != o) {
            if (o instanceof ImageDimension) {
                ImageDimension other = (ImageDimension) o;
                if (this.width == other.width && this.height == other.height) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(ImageDimension.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 reports that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The lookup is keyed by the parameter types Parcel and int. flags is boxed to fit the
        // Object[] argument list.
        Patch patch = EvdezoCrashReporter.getPatch(ImageDimension.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        // Throws if parcel is null, before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Width goes first, then height. createFromParcel relies on this order, and a mismatch
        // would swap the two values.
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    @EvdezoInclude
    public static final class ImageDimensionCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(ImageDimensionCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Arguments are evaluated left to right, so the first readInt becomes width, which
            // matches the write order.
            return new ImageDimension(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(ImageDimensionCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // A typed array of the given size with every slot null.
            return new ImageDimension[size];
        }
    }
}
