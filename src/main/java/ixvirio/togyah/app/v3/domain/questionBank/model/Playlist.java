/*
 * Holds a playlist's optional video count, its list of video items and an optional title, filled
 * from JSON under the keys n_videos, videos and title and carried between Android components as a
 * Parcel. Every method first looks up a patch keyed by this class, a method name and the parameter
 * types, and returns the patch's result in place of its own body when one is found that does not
 * defer. Without a patch, the getters return the final fields, equals and hashCode use all three
 * fields, and writeToParcel writes them in an order that PlaylistCreator.createFromParcel must
 * read back exactly.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.v3.domain.video.models.VideosItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;

@EvdezoInclude
public final class Playlist implements Parcelable {
    /**
     * Nullable; the parcel form marks its presence with a flag int.
     */
    @SerializedName("n_videos")
    private final Integer nVideos;
    /**
     * Never null after construction, since the constructor rejects null; getVideos hands out this
     * same list reference.
     */
    @SerializedName("videos")
    private final ArrayList<VideosItem> videos;
    @SerializedName("title")
    private final String title;

    /**
     * The patch key is "a", not the method name, just as getVideos uses "b" and getTitle uses "c",
     * so a lookup keeps matching only while these keys stay paired with these getters.
     */
    public final Integer getNVideos() {
        // A Evdezo patch, when present, replaces the method body unless it defers to super.
        Patch patch = EvdezoCrashReporter.getPatch(Playlist.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to Integer, so a patch that returns any other type throws
            // ClassCastException here.
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.nVideos;
    }

    public final ArrayList<VideosItem> getVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(Playlist.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList<VideosItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videos;
    }

    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(Playlist.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.title;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Playlist.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Playlist.class, "equals", Object.class);
        // If a patch exists but defers, equals falls back to Object.equals, which is identity, not
        // the field comparison below; hashCode and toString make the same switch, so equals and
        // hashCode stay consistent with each other.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof Playlist) {
                Playlist playlist = (Playlist) other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the
                // video lists match only with equal elements in the same order.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.nVideos, playlist.nVideos) && kotlin.jvm.internal.Intrinsics.areEqual(this.videos, playlist.videos)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.title, (Object) playlist.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Playlist.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Standard 31-multiplier chain with 0 for null fields; e.g. nVideos 2, empty list (hash
        // 1), null title gives ((2*31)+1)*31+0 = 1953.
        int result = 0;
        final Integer nVideos = this.nVideos;
        if (nVideos != null) {
            result = nVideos.hashCode();
        }

        result *= 31;
        final ArrayList<VideosItem> videos = this.videos;
        int i = 0;
        int videosHash;
        if (videos != null) {
            videosHash = videos.hashCode();
        } else {
            videosHash = 0;
        }

        result = (result + videosHash) * 31;
        final String title = this.title;
        if (title != null) {
            i = title.hashCode();
        }

        return result + i;
    }

    /**
     * Throws if videos is null; nVideos and title may be null.
     */
    public Playlist(Integer nVideos, ArrayList<VideosItem> videos, String title) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videos, "videos");
        this.nVideos = nVideos;
        this.videos = videos;
        this.title = title;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Playlist.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "Playlist(nVideos=" + this.nVideos + ", videos=" + this.videos + ", title=" + this.title + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(Playlist.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
        } else {
            // Throws on a null parcel, before anything is written.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // 1/0 flag marks whether the nullable count follows.
            Integer nVideos = this.nVideos;
            // E.g. nVideos 5 writes 1 then 5; null writes only 0, and the reader reads a second
            // int only after a nonzero flag.
            if (nVideos != null) {
                parcel.writeInt(1);
                parcel.writeInt(nVideos.intValue());
            } else {
                parcel.writeInt(0);
            }

            // The size goes first so the reader knows how many items to rebuild; each item then
            // writes its own fields, with flags 0.
            parcel.writeInt(this.videos.size());
            Iterator<VideosItem> iterator = this.videos.iterator();

            while (iterator.hasNext()) {
                VideosItem item = iterator.next();
                item.writeToParcel(parcel, 0);
            }

            // The title is written last, and writeString also takes null, which readString gives
            // back as null.
            parcel.writeString(this.title);
        }
    }

    @EvdezoInclude
    public static final class PlaylistCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(PlaylistCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{in}).toPatchJoinPoint());
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(in, "in");
            // Reads the presence flag and, only when it is nonzero, the count, matching the
            // writer's 1-then-value or lone 0.
            Integer nVideos = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            int count = in.readInt();
            ArrayList<VideosItem> videos = new ArrayList<>(count);
            // Counts down from the written size, decoding one VideosItem per step through that
            // class's own CREATOR, so the items come back in their written order.
            for (; count != 0; count--) {
                videos.add((VideosItem) VideosItem.CREATOR.createFromParcel(in));
            }
            String title = in.readString();
            return new Playlist(nVideos, videos, title);
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(PlaylistCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Returns an array of nulls with the requested length.
            return new Playlist[size];
        }
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, so this name must
     * not change.
     */
    public static final Creator CREATOR = new PlaylistCreator();
}
