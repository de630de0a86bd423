/*
 * Value type for two image slugs read from JSON. It can be compared, hashed and sent through an
 * Android Parcel. Equality and hashing use both slugs, and either slug may be null. A GameImages
 * is written as the primary string and then the secondary string. GameImagesCreator reads them
 * back in that same order, so the two methods must change together. When a patch defers with
 * callSuper(), toString, hashCode and equals fall back to Object's versions. They do not fall back
 * to the slug-based bodies.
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

/**
 * Parcelable pair of image slugs that Gson fills from "primary_slug" and "secondary_slug". Every
 * method first asks EvdezoCrashReporter for a patch. When one exists and callSuper() is false, the
 * patch's result is returned and the body below does not run.
 */
@EvdezoInclude
public final class GameImages implements Parcelable {
    /**
     * Android finds this field by the name CREATOR when it rebuilds a GameImages from a Parcel, so
     * the field must stay public, static and named exactly this.
     */
    public static final Parcelable.Creator CREATOR = new GameImagesCreator();
    @SerializedName("primary_slug")
    private final String primarySlug;
    @SerializedName("secondary_slug")
    private String secondarySlug;

    public final String getPrimarySlug() {
        // The patch is looked up under the key "a", not the method name. getSecondarySlug uses
        // "b", so a patch must be registered under these keys to replace these getters.
        Patch patch = EvdezoCrashReporter.getPatch(GameImages.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.primarySlug;
    }

    public final String getSecondarySlug() {
        Patch patch = EvdezoCrashReporter.getPatch(GameImages.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.secondarySlug;
    }

    public GameImages(String primarySlug, String secondarySlug) {
        this.primarySlug = primarySlug;
        this.secondarySlug = secondarySlug;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GameImages.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch that defers here yields Object.toString(), which is the class name plus an
            // identity hash, not the slug text built below.
            return super.toString();
        }
        return "GameImages(gameImagePrimary=" + this.primarySlug + ", gameImageSecondary=" + this.secondarySlug + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(GameImages.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The result is 31 times the primary hash plus the secondary hash, with null counted as 0.
        // Two null slugs give 0. A null primary and a secondary whose hash is 5 give 5.
        String value = this.primarySlug;
        int result = value != null ? value.hashCode() : 0;
        value = this.secondarySlug;
        return result * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(GameImages.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        // The same reference is equal at once. Otherwise both slugs must match by
        // Intrinsics.areEqual, which counts two nulls as equal. Any other type, including null,
        // gives false.
        if (this != o) {
            if (o instanceof GameImages) {
                GameImages other = (GameImages) o;
                if (Intrinsics.areEqual(this.primarySlug, other.primarySlug) && Intrinsics.areEqual(this.secondarySlug, other.secondarySlug)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(GameImages.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 means the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The lookup names the parameter types Parcel and int. flags is boxed into an Integer so
        // it can travel in the Object[] argument array.
        Patch patch = EvdezoCrashReporter.getPatch(GameImages.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        // Throws at once if parcel is null, before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Written primary first, then secondary. createFromParcel reads in this same order, and
        // swapping either side would exchange the two slugs.
        parcel.writeString(this.primarySlug);
        parcel.writeString(this.secondarySlug);
    }

    @EvdezoInclude
    public static final class GameImagesCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(GameImagesCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the first readString becomes primarySlug,
            // which matches the write order.
            return new GameImages(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(GameImagesCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Gives a typed array of the requested size with every element null, for the Parcel
            // machinery to fill.
            return new GameImages[size];
        }
    }
}
