/*
 * Flattens a Video into an Android Parcel and rebuilds it from one. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection and hand it to the static write and read. Those methods
 * pass the same map on to the Resolutions, LanguageSpecificVideo and Thumbnails wrappers, so an
 * object met twice in one parcel is written once and read back as the same instance. write and
 * read must visit the fields in exactly the same order and with the same encodings, because the
 * parcel carries no field names. Before running its own body, each method except the constructor
 * looks up a patch by class, name and parameter types, and hands the call to that patch when one
 * is found that does not call super.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

/**
 * Parcelable wrapper around Video. Every method first asks EvdezoCrashReporter for a patch, and a
 * patch that does not call super replaces the whole method body.
 */
@EvdezoInclude
public class Video$$Parcelable implements Parcelable, ParcelWrapper<Video> {
    /**
     * Android finds this static field by name to rebuild the wrapper; the public methods return
     * raw Object types and delegate to the typed a overloads below.
     */
    public static final Parcelable.Creator<Video$$Parcelable> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // getClass() resolves to this anonymous creator class, which the patch is registered for
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            return a(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
            }
            return a(i);
        }

        // Starts a new IdentityCollection for every top-level read, so identity keys from one
        // parcel never resolve to objects from another; the rebuilt Video is wrapped again so
        // callers get a Video$$Parcelable.
        public Video$$Parcelable a(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return (Video$$Parcelable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            return new Video$$Parcelable(Video$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Returns an array of i null slots, as Parcelable.Creator requires; a negative i throws
        // NegativeArraySizeException.
        public Video$$Parcelable[] a(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Video$$Parcelable[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
            }
            return new Video$$Parcelable[i];
        }
    };
    /**
     * The wrapped model that write serialises and getParcel returns.
     */
    private Video video;

    public Video$$Parcelable(Video video) {
        this.video = video;
    }

    @Override
    public Video getParcel() {
        // A null parameter-type array is how a no-argument method is looked up.
        Patch patch = EvdezoCrashReporter.getPatch(Video$$Parcelable.class, "getParcel", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.video : (Video) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String methodName = "writeToParcel";
        Class cls = Video$$Parcelable.class;
        Class[] clsArr = new Class[2];
        clsArr[0] = Parcel.class;
        clsArr[1] = Integer.TYPE;
        Patch patch = EvdezoCrashReporter.getPatch(cls, methodName, clsArr);
        if (patch == null || patch.callSuper()) {
            // A fresh identity map per call keeps the keys written here consistent with the fresh
            // map the CREATOR uses when reading.
            write(this.video, parcel, flags, new IdentityCollection());
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, Integer.valueOf(flags)}).toPatchJoinPoint());
    }

    public static void write(Video video, Parcel parcel, int i, IdentityCollection identityMap) {
        float floatValue;
        // statusName stays null unless a status is present, and that null is written as is.
        String statusName = null;
        String methodName = "write";
        Class cls = Video$$Parcelable.class;
        Class[] clsArr = new Class[4];
        clsArr[0] = Video.class;
        clsArr[1] = Parcel.class;
        clsArr[2] = Integer.TYPE;
        clsArr[3] = IdentityCollection.class;
        Patch patch = EvdezoCrashReporter.getPatch(cls, methodName, clsArr);
        if (patch == null || patch.callSuper()) {
            // getKey yields -1 for an object not yet written in this parcel; otherwise only the
            // earlier key is written, and the reader resolves it back to the instance it already
            // built.
            int identity = identityMap.getKey(video);
            if (identity != -1) {
                parcel.writeInt(identity);
                return;
            } else {
                int flag;
                // The key is written before any field, so read can register the instance under it
                // before it descends into nested objects.
                parcel.writeInt(identityMap.put(video));
                parcel.writeString(video.storyId);
                // The nullable Boolean uses a presence marker: null writes just -1, TRUE writes 1
                // then 1, and FALSE writes 1 then 0.
                if (video.isBookmarked == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    if (video.isBookmarked.booleanValue()) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    parcel.writeInt(flag);
                }
                // Primitive booleans are written as the ints 1 or 0, and read treats anything
                // other than 1 as false.
                if (video.hasStory) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                parcel.writeInt(flag);
                DownloadStatus downloadStatus = video.offlineAvailabilityStatus;
                if (downloadStatus != null) {
                    statusName = downloadStatus.name();
                }
                // The enum travels by its constant name and is restored with Enum.valueOf.
                parcel.writeString(statusName);
                parcel.writeString(video.description);
                // downloadProgress and the other fields reached through InjectionUtil are looked
                // up by name string, so renaming them in Video fails only at runtime, and the same
                // names must appear in read.
                floatValue = InjectionUtil.getField(Float.TYPE, Video.class, video, "downloadProgress").floatValue();
                parcel.writeFloat(floatValue);
                // Sharing identityMap with the nested wrappers lets a Resolutions instance that is
                // referenced elsewhere in the graph be written only once.
                Resolutions$$Parcelable.write(video.resolutions, parcel, i, identityMap);
                parcel.writeString(video.language);
                parcel.writeString(video.source);
                parcel.writeString(video.title);
                parcel.writeString(video.createdOn);
                if (video.isOutOfSyllabus) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                parcel.writeInt(flag);
                if (InjectionUtil.getField(Boolean.TYPE, Video.class, video, "isDownloadExpried").booleanValue()) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                parcel.writeInt(flag);
                parcel.writeString(InjectionUtil.getField(String.class, Video.class, video, "subjectId"));
                parcel.writeString(video.duration);
                parcel.writeString(video.defaultLanguage);
                if (video.isDownloadable) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                parcel.writeInt(flag);
                parcel.writeString(video.provider);
                parcel.writeString(video.youtubeUrl);
                parcel.writeInt(video.chapterId);
                if (video.isLocked) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                parcel.writeInt(flag);
                parcel.writeString(InjectionUtil.getField(String.class, Video.class, video, "localPath"));
                parcel.writeDouble(video.avgRating);
                parcel.writeString(video.youtubeId);
                parcel.writeInt(video.id);
                parcel.writeString(InjectionUtil.getField(String.class, Video.class, video, "subjectName"));
                parcel.writeInt(video.playlistId);
                parcel.writeInt(video.sequenceNumber);
                parcel.writeString(video.thumbnail);
                if (video.isPlaying) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                parcel.writeInt(flag);
                // A list is written as its size followed by each element, and null is written as
                // -1, so an empty list (0) and a null list stay distinct; for example, three
                // languages write 3 and then three nested records.
                if (video.languages == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(video.languages.size());
                    for (LanguageSpecificVideo languageVideo : video.languages) {
                        LanguageSpecificVideo$$Parcelable.write(languageVideo, parcel, i, identityMap);
                    }
                }
                parcel.writeString(video.author);
                parcel.writeString(video.videoType);
                parcel.writeString(video.chapterName);
                parcel.writeString(video.languageId);
                if (video.isWatched) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                parcel.writeInt(flag);
                parcel.writeString(video.playlistTitle);
                parcel.writeString(video.url);
                parcel.writeString(InjectionUtil.getField(String.class, Video.class, video, "playlistName"));
                parcel.writeInt(video.size);
                parcel.writeString(video.lastPublishedOn);
                parcel.writeString(video.activeLanguage);
                parcel.writeString(video.subtitle);
                parcel.writeInt(video.durationS);
                parcel.writeString(video.youtubeDemoId);
                // Thumbnails and status close the record, and anything added here must be appended
                // at the same point in read.
                Thumbnails$$Parcelable.write(video.thumbnails, parcel, i, identityMap);
                parcel.writeString(video.status);
            }
        } else {
            // Because write is static, the class itself is passed as the patch target.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Video$$Parcelable.class).setArguments(new Object[]{video, parcel, Integer.valueOf(i), identityMap}).toPatchJoinPoint());
        }
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Video$$Parcelable.class, "describeContents", (Class[]) null);
        // Reports 0, meaning no file descriptors, unless a patch supplies a value, which
        // Conversions turns into an int.
        return (patch == null || patch.callSuper()) ? 0 : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public static Video read(Parcel parcel, IdentityCollection identityMap) {
        Class[] clsArr = new Class[2];
        clsArr[0] = Parcel.class;
        clsArr[1] = IdentityCollection.class;
        Patch patch = EvdezoCrashReporter.getPatch(Video$$Parcelable.class, "read", clsArr);
        if (patch != null && !patch.callSuper()) {
            return (Video) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Video$$Parcelable.class).setArguments(new Object[]{parcel, identityMap}).toPatchJoinPoint());
        }
        // Mirrors the key that write puts first.
        int readInt = parcel.readInt();
        ArrayList arrayList;
        // A known key means this object was already read from this parcel, so the same instance is
        // returned and shared references survive.
        if (identityMap.containsKey(readInt)) {
            if (identityMap.isReserved(readInt)) {
                // A key that is still only reserved has no finished instance to hand back, so
                // reading stops with an exception instead of looping.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Video) identityMap.get(readInt);
        }
        boolean flag;
        int reservation = identityMap.reserve();
        Video video = new Video();
        // The empty Video is stored under its reservation before any field is read, so nested
        // records are read while this instance is already present in the map.
        identityMap.put(reservation, video);
        video.storyId = parcel.readString();
        // Only the -1 marker from write is negative; any other value means a second int holds the
        // flag.
        if (parcel.readInt() < 0) {
            video.isBookmarked = null;
        } else {
            if (parcel.readInt() == 1) {
                flag = true;
            } else {
                flag = false;
            }
            video.isBookmarked = Boolean.valueOf(flag);
        }
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        video.hasStory = flag;
        String readString = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name is not a DownloadStatus
        // constant.
        video.offlineAvailabilityStatus = readString == null ? null : Enum.valueOf(DownloadStatus.class, readString);
        video.description = parcel.readString();
        // Values must come back in exactly the order write used; each read call consumes the next
        // slot, so one mismatch shifts every later field.
        InjectionUtil.setField(Video.class, video, "downloadProgress", Float.valueOf(parcel.readFloat()));
        video.resolutions = Resolutions$$Parcelable.read(parcel, identityMap);
        video.language = parcel.readString();
        video.source = parcel.readString();
        video.title = parcel.readString();
        video.createdOn = parcel.readString();
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        video.isOutOfSyllabus = flag;
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        InjectionUtil.setField(Video.class, video, "isDownloadExpried", Boolean.valueOf(flag));
        InjectionUtil.setField(Video.class, video, "subjectId", parcel.readString());
        video.duration = parcel.readString();
        video.defaultLanguage = parcel.readString();
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        video.isDownloadable = flag;
        video.provider = parcel.readString();
        video.youtubeUrl = parcel.readString();
        video.chapterId = parcel.readInt();
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        video.isLocked = flag;
        InjectionUtil.setField(Video.class, video, "localPath", parcel.readString());
        video.avgRating = parcel.readDouble();
        video.youtubeId = parcel.readString();
        video.id = parcel.readInt();
        InjectionUtil.setField(Video.class, video, "subjectName", parcel.readString());
        video.playlistId = parcel.readInt();
        video.sequenceNumber = parcel.readInt();
        video.thumbnail = parcel.readString();
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        video.isPlaying = flag;
        // A negative count restores null; otherwise the list is presized and filled with that many
        // nested records.
        int languageCount = parcel.readInt();
        if (languageCount < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(languageCount);
            for (int i = 0; i < languageCount; i++) {
                arrayList.add(LanguageSpecificVideo$$Parcelable.read(parcel, identityMap));
            }
        }
        video.languages = arrayList;
        video.author = parcel.readString();
        video.videoType = parcel.readString();
        video.chapterName = parcel.readString();
        video.languageId = parcel.readString();
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        video.isWatched = flag;
        video.playlistTitle = parcel.readString();
        video.url = parcel.readString();
        InjectionUtil.setField(Video.class, video, "playlistName", parcel.readString());
        video.size = parcel.readInt();
        video.lastPublishedOn = parcel.readString();
        video.activeLanguage = parcel.readString();
        video.subtitle = parcel.readString();
        video.durationS = parcel.readInt();
        video.youtubeDemoId = parcel.readString();
        video.thumbnails = Thumbnails$$Parcelable.read(parcel, identityMap);
        video.status = parcel.readString();
        // Registers the finished Video under the writer's key, so any later reference with that
        // key in this parcel returns this instance.
        identityMap.put(readInt, video);
        return video;
    }
}
