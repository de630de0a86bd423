/*
 * Moves a Thumbnails through a Parcel: an identity key, then the four image addresses from largest
 * width to smallest. writeToParcel and the CREATOR start a fresh IdentityCollection, while callers
 * sharing a collection get a Thumbnails seen twice written once and read back as one instance.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around Thumbnails, in the form Parceler generates: the four image addresses.
 */
public class Thumbnails$$Parcelable implements Parcelable, ParcelWrapper<Thumbnails> {
    /**
     * Android finds this public static field by its name CREATOR when it rebuilds the wrapper.
     */
    public static final Parcelable.Creator<Thumbnails$$Parcelable> CREATOR = new Parcelable.Creator<Thumbnails$$Parcelable>() {
        @Override
        public Thumbnails$$Parcelable createFromParcel(Parcel parcel) {
            return new Thumbnails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Thumbnails$$Parcelable[] newArray(int size) {
            return new Thumbnails$$Parcelable[size];
        }
    };
    private Thumbnails thumbnails;

    public Thumbnails$$Parcelable(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    @Override
    public Thumbnails getParcel() {
        return thumbnails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(thumbnails, parcel, flags, new IdentityCollection());
    }

    /** The order of writes must match the order of reads in read(). */
    public static void write(Thumbnails thumbnails, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the object is new to this collection. A known object is written as its key
        // alone.
        int identity = identityMap.getKey(thumbnails);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key comes first, because read() reads it before deciding whether any strings follow.
        parcel.writeInt(identityMap.put(thumbnails));
        // Since all four values are strings, swapping two writes here without swapping the
        // matching reads would fail silently, putting one width's address in another width's slot.
        parcel.writeString(thumbnails.imageUrl640);
        parcel.writeString(thumbnails.imageUrl360);
        parcel.writeString(thumbnails.imageUrl240);
        parcel.writeString(thumbnails.imageUrl120);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Thumbnails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved key is an object still being built and counts as an instance loop. Any other
        // known key returns the shared instance.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Thumbnails) identityMap.get(identity);
        }
        // The instance is registered before its four strings are read, then registered again under
        // the parcel's key once it is filled.
        int reserved = identityMap.reserve();
        Thumbnails thumbnails = new Thumbnails();
        identityMap.put(reserved, thumbnails);
        thumbnails.imageUrl640 = parcel.readString();
        thumbnails.imageUrl360 = parcel.readString();
        thumbnails.imageUrl240 = parcel.readString();
        thumbnails.imageUrl120 = parcel.readString();
        identityMap.put(identity, thumbnails);
        return thumbnails;
    }
}
