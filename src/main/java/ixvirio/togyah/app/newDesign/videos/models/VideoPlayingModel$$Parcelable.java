/*
 * Flattens a VideoPlayingModel into an Android Parcel and rebuilds it field by field, in one fixed
 * order, so the player screen's model can travel in an Intent or in saved state. write() and
 * read() share an IdentityCollection with Video$$Parcelable. The first time an object is met, a
 * new key is written followed by its fields. Each later meeting writes only the key, and read()
 * turns a known key back into the object it already built. The playlist is written as a count
 * followed by one tagged entry per item.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Parcelable wrapper around VideoPlayingModel, in the form Parceler generates. Playlist items that
 * are videos go through Video$$Parcelable, so a video shared by the selection and the playlist
 * comes back as one object; other items are written as Serializable.
 */
public class VideoPlayingModel$$Parcelable implements Parcelable, ParcelWrapper<VideoPlayingModel> {
    /**
     * Android calls this to rebuild the wrapper. Each parcel gets a fresh IdentityCollection, so
     * keys are shared only within one parcel.
     */
    public static final Parcelable.Creator<VideoPlayingModel$$Parcelable> CREATOR = new Parcelable.Creator<VideoPlayingModel$$Parcelable>() {
        @Override
        public VideoPlayingModel$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoPlayingModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VideoPlayingModel$$Parcelable[] newArray(int size) {
            return new VideoPlayingModel$$Parcelable[size];
        }
    };
    private VideoPlayingModel videoPlayingModel;

    public VideoPlayingModel$$Parcelable(VideoPlayingModel videoPlayingModel) {
        this.videoPlayingModel = videoPlayingModel;
    }

    @Override
    public VideoPlayingModel getParcel() {
        return videoPlayingModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(videoPlayingModel, parcel, flags, new IdentityCollection());
    }

    /** The order of writes must match the order of reads in read(). */
    public static void write(VideoPlayingModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this model has not yet been written into this parcel; otherwise only its key
        // goes out, and read() resolves that key to the model it already built.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(model));
        parcel.writeString(model.courseSlug);
        parcel.writeString(model.subjectSlug);
        parcel.writeString(model.chapterSlug);
        Video$$Parcelable.write(model.selectedVideo, parcel, flags, identityMap);
        // The count carries three cases: -1 for a null list, 0 for an empty one, and the size
        // otherwise, so read() can give back null rather than an empty list.
        if (model.playlistItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.playlistItems.size());
            for (Object item : model.playlistItems) {
                // A tag goes ahead of each item: 1 for a Video and 0 for anything else, which
                // read() checks to choose how to read the item. A non-Video item that is not
                // Serializable fails the cast below with a ClassCastException.
                if (item instanceof Video) {
                    parcel.writeInt(1);
                    Video$$Parcelable.write((Video) item, parcel, flags, identityMap);
                } else {
                    parcel.writeInt(0);
                    parcel.writeSerializable((Serializable) item);
                }
            }
        }
        parcel.writeInt(model.positionInPlaylist);
        parcel.writeInt(model.currentPosition);
        parcel.writeString(model.defaultLang);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static VideoPlayingModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VideoPlayingModel) identityMap.get(identity);
        }
        // The empty model is registered under a reserved key before any field is read; the key
        // read from the parcel is bound to it at the end.
        int reserved = identityMap.reserve();
        VideoPlayingModel model = new VideoPlayingModel();
        identityMap.put(reserved, model);
        model.courseSlug = parcel.readString();
        model.subjectSlug = parcel.readString();
        model.chapterSlug = parcel.readString();
        model.selectedVideo = Video$$Parcelable.read(parcel, identityMap);
        int count = parcel.readInt();
        // A count of -1 leaves playlistItems null; a count of 2, for example, reads two
        // tag-and-item pairs.
        if (count >= 0) {
            ArrayList<Object> items = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                items.add(parcel.readInt() == 1 ? Video$$Parcelable.read(parcel, identityMap) : parcel.readSerializable());
            }
            model.playlistItems = items;
        }
        model.positionInPlaylist = parcel.readInt();
        model.currentPosition = parcel.readInt();
        model.defaultLang = parcel.readString();
        identityMap.put(identity, model);
        return model;
    }
}
