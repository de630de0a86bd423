/*
 * Moves a Resolutions through a Parcel using the same identity scheme as the other Parceler
 * wrappers. One Resolutions referenced twice under one IdentityCollection is written once and read
 * back as a single shared instance. If Resolutions ever gains fields, write and read must add them
 * in the same order, between the key and the method's end.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around Resolutions, in the form Parceler generates: the class has no fields, so only its identity is written.
 */
public class Resolutions$$Parcelable implements Parcelable, ParcelWrapper<Resolutions> {
    /**
     * Android rebuilds the wrapper from a Parcel through this public static field, found by the
     * name CREATOR.
     */
    public static final Parcelable.Creator<Resolutions$$Parcelable> CREATOR = new Parcelable.Creator<Resolutions$$Parcelable>() {
        @Override
        public Resolutions$$Parcelable createFromParcel(Parcel parcel) {
            return new Resolutions$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Resolutions$$Parcelable[] newArray(int size) {
            return new Resolutions$$Parcelable[size];
        }
    };
    private Resolutions resolutions;

    public Resolutions$$Parcelable(Resolutions resolutions) {
        this.resolutions = resolutions;
    }

    @Override
    public Resolutions getParcel() {
        return resolutions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(resolutions, parcel, flags, new IdentityCollection());
    }

    /** The order of writes must match the order of reads in read(). */
    public static void write(Resolutions resolutions, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this collection has not seen the object yet; otherwise only its
        // existing key is written.
        int identity = identityMap.getKey(resolutions);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // For this class the parcel entry is just this one int key.
        parcel.writeInt(identityMap.put(resolutions));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Resolutions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved key means the object is still being built, which counts as a loop. Any other
        // known key returns the instance already made.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Resolutions) identityMap.get(identity);
        }
        // The empty instance is registered under a reserved key, then under the parcel's key, so
        // any later reference to that key gets this same object.
        int reserved = identityMap.reserve();
        Resolutions resolutions = new Resolutions();
        identityMap.put(reserved, resolutions);

        identityMap.put(identity, resolutions);
        return resolutions;
    }
}
