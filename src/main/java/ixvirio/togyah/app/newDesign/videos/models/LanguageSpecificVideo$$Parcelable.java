/*
 * Moves a LanguageSpecificVideo through an Android Parcel. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and call the static write and read. Other wrappers can call
 * those same methods with a shared collection, so an object reached twice is written once and read
 * back as one instance. Strings go in as they are, SourceUrls goes through Java serialization, and
 * the download status goes in as its enum constant's name.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

/**
 * Parcelable wrapper around LanguageSpecificVideo, in the form Parceler generates: each field in a fixed order.
 */
public class LanguageSpecificVideo$$Parcelable implements Parcelable, ParcelWrapper<LanguageSpecificVideo> {
    /**
     * Android finds this public static field by its name CREATOR when it rebuilds the wrapper from
     * a Parcel.
     */
    public static final Parcelable.Creator<LanguageSpecificVideo$$Parcelable> CREATOR = new Parcelable.Creator<LanguageSpecificVideo$$Parcelable>() {
        @Override
        public LanguageSpecificVideo$$Parcelable createFromParcel(Parcel parcel) {
            return new LanguageSpecificVideo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LanguageSpecificVideo$$Parcelable[] newArray(int size) {
            return new LanguageSpecificVideo$$Parcelable[size];
        }
    };
    private LanguageSpecificVideo languageVideo;

    public LanguageSpecificVideo$$Parcelable(LanguageSpecificVideo languageVideo) {
        this.languageVideo = languageVideo;
    }

    @Override
    public LanguageSpecificVideo getParcel() {
        return languageVideo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(languageVideo, parcel, flags, new IdentityCollection());
    }

    /** The order of writes must match the order of reads in read(). */
    public static void write(LanguageSpecificVideo languageVideo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object this collection has not seen yet. A seen object is
        // written as its key alone, and read() returns the instance already built for that key.
        int identity = identityMap.getKey(languageVideo);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put records the object and returns its new key. The key goes in ahead of the fields
        // because read() takes it first to decide whether any fields follow.
        parcel.writeInt(identityMap.put(languageVideo));
        parcel.writeString(languageVideo.id);
        parcel.writeString(languageVideo.language);
        parcel.writeString(languageVideo.languageAbbreviation);
        parcel.writeString(languageVideo.deliverySource);
        parcel.writeString(languageVideo.duration);
        parcel.writeString(languageVideo.youtubeId);
        // writeSerializable needs SourceUrls to be Serializable. A null value is written as a null
        // marker and read back as null.
        parcel.writeSerializable(languageVideo.sourceUrls);
        parcel.writeString(languageVideo.subtitle);
        parcel.writeString(languageVideo.localPath);
        // A null status is written as a null string. A name that matches no DownloadStatus
        // constant when read makes Enum.valueOf throw IllegalArgumentException.
        parcel.writeString(languageVideo.offlineAvailabilityStatus == null ? null : languageVideo.offlineAvailabilityStatus.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static LanguageSpecificVideo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map belongs either to a finished object, which is returned and
        // shared, or to one still being built, which is an instance loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LanguageSpecificVideo) identityMap.get(identity);
        }
        // The new instance is registered under a reserved key before its fields are read. Once it
        // is complete, it is registered again under the key taken from the parcel, so later
        // references to that key resolve to it.
        int reserved = identityMap.reserve();
        LanguageSpecificVideo languageVideo = new LanguageSpecificVideo();
        identityMap.put(reserved, languageVideo);
        languageVideo.id = parcel.readString();
        languageVideo.language = parcel.readString();
        languageVideo.languageAbbreviation = parcel.readString();
        languageVideo.deliverySource = parcel.readString();
        languageVideo.duration = parcel.readString();
        languageVideo.youtubeId = parcel.readString();
        // readSerializable returns null for a null marker, so the cast leaves sourceUrls null.
        languageVideo.sourceUrls = (SourceUrls) parcel.readSerializable();
        languageVideo.subtitle = parcel.readString();
        languageVideo.localPath = parcel.readString();
        String offlineAvailabilityStatusName = parcel.readString();
        // Example: a status written as "CAN_DOWNLOAD" reads back as DownloadStatus.CAN_DOWNLOAD,
        // and a null string gives a null status.
        languageVideo.offlineAvailabilityStatus = offlineAvailabilityStatusName == null ? null : Enum.valueOf(DownloadStatus.class, offlineAvailabilityStatusName);
        identityMap.put(identity, languageVideo);
        return languageVideo;
    }
}
