/*
 * Writes and reads one YoutubeViewModel in a fixed order: an identity key, the exam path, subject
 * slug and chapter slug, the current video as a Serializable, the item count with each item, and
 * then the position. An IdentityCollection shared across one write or one read makes a model met a
 * second time appear only as its key, and the reader then returns the instance it has already
 * built. CREATOR starts a fresh collection for each parcel it reads.
 */
package ixvirio.togyah.app.chapter.videoPlayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcelable wrapper around YoutubeViewModel, in the form Parceler generates. The video and the
 * playlist items are Serializable lecture items.
 */
public class YoutubeViewModel$$Parcelable implements Parcelable, ParcelWrapper<YoutubeViewModel> {
    public static final Parcelable.Creator<YoutubeViewModel$$Parcelable> CREATOR = new Parcelable.Creator<YoutubeViewModel$$Parcelable>() {
        @Override
        public YoutubeViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new YoutubeViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public YoutubeViewModel$$Parcelable[] newArray(int size) {
            return new YoutubeViewModel$$Parcelable[size];
        }
    };
    private YoutubeViewModel youtubeViewModel;

    public YoutubeViewModel$$Parcelable(YoutubeViewModel youtubeViewModel) {
        this.youtubeViewModel = youtubeViewModel;
    }

    @Override
    public YoutubeViewModel getParcel() {
        return youtubeViewModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(youtubeViewModel, parcel, flags, new IdentityCollection());
    }

    /** The order of writes must match the order of reads in read(). */
    public static void write(YoutubeViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this model has not been written yet in this parcel. Any other key means it was
        // already written, so only that key is written and the reader will reuse the same
        // instance.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put gives the model a new key, and that key goes first so read can tell a new model from
        // a repeated one.
        parcel.writeInt(identityMap.put(model));
        parcel.writeString(model.examPath);
        parcel.writeString(model.subjectSlug);
        parcel.writeString(model.chapterSlug);
        parcel.writeSerializable(model.currentVideo);
        // -1 marks a null list, which is kept apart from 0, an empty list. For example, two items
        // are written as 2, item, item.
        if (model.playlistItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.playlistItems.size());
            for (LectureItem item : model.playlistItems) {
                parcel.writeSerializable(item);
            }
        }
        parcel.writeInt(model.positionInPlaylist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static YoutubeViewModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key that is already known is either finished, so the built instance is returned, or
        // only reserved, which means the model is still being built and refers back to itself.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (YoutubeViewModel) identityMap.get(identity);
        }
        // A key is reserved and the new model is stored under it before the fields are read, so a
        // reference to this model met during the reads finds it already registered.
        int reserved = identityMap.reserve();
        YoutubeViewModel model = new YoutubeViewModel();
        identityMap.put(reserved, model);
        model.examPath = parcel.readString();
        model.subjectSlug = parcel.readString();
        model.chapterSlug = parcel.readString();
        model.currentVideo = (YoutubeVideo) parcel.readSerializable();
        int count = parcel.readInt();
        // For -1, playlistItems is left at its default of null, which mirrors the null write.
        if (count >= 0) {
            ArrayList<LectureItem> items = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                items.add((LectureItem) parcel.readSerializable());
            }
            model.playlistItems = items;
        }
        // The position is read last, just as write puts it last.
        model.positionInPlaylist = parcel.readInt();
        // Stores the model under the writer's key, so a later repeat of that key in the same
        // parcel returns this instance.
        identityMap.put(identity, model);
        return model;
    }
}
