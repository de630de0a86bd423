/*
 * Models one language variant of a video with ten final fields set by the constructor, four
 * mutable fields set only outside the constructors, and getters for most of them. Most methods ask
 * EvdezoCrashReporter for a patch keyed by class, a short method key and the parameter types; when
 * a patch comes back and does not request the normal body, its result is returned instead.
 * LanguageVideoCreator rebuilds instances in exactly the order writeToParcel emits values, so the
 * two must change together. A mask constructor supplies defaults, and the no-argument constructor
 * uses it to default all ten fields.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.videos.models.SourceUrls;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Holds per-language video data. It is read from JSON through the SerializedName keys and passed
 * between Android components as a Parcelable. equals, hashCode and toString cover the same ten
 * fields; the parcel format carries those ten and then thumbnail, title, videoUrl and languageId.
 */
@EvdezoInclude
public final class LanguageVideo implements Parcelable {
    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public
     * and static.
     */
    public static final Creator CREATOR = new LanguageVideoCreator();

    @SerializedName("delivery_source")
    private final String deliverySource;

    @SerializedName("duration")
    private final String duration;

    @SerializedName("id")
    private final Integer id;

    @SerializedName("language")
    private final String language;

    @SerializedName("language_abbr")
    private final String languageAbbr;

    @SerializedName("rating")
    private final String rating;

    /**
     * Stored in a parcel through writeSerializable, so SourceUrls has to be Serializable for
     * parcelling to work.
     */
    @SerializedName("source_urls")
    private final SourceUrls sourceUrls;

    @SerializedName("subtitle")
    private final String subtitle;

    @SerializedName("local_path")
    private final String localPath;

    @SerializedName("youtube_id")
    private final String youtubeId;
    /**
     * The four fields below are not final, and no constructor sets them, so they hold only what
     * createFromParcel or reflective JSON reading assigned and otherwise stay null.
     */
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("title")
    private String title;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("language_id")
    private Integer languageId;

    @EvdezoInclude
    public static final class LanguageVideoCreator implements Creator {

        /**
         * Reads values in exactly the order writeToParcel writes them: the ten constructor
         * arguments first, then the four extra fields. Changing either order without the other
         * shifts every later value.
         */
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoCreator.class, "createFromParcel", Parcel.class);
            // This body runs when there is no patch or the patch asks for the normal body;
            // otherwise the else branch hands the parcel to patch.apply.
            if (patch == null || patch.callSuper()) {

                Intrinsics.checkParameterIsNotNull(parcel, "in");
                // Each nullable Integer is a flag int followed by the value only when the flag is
                // non-zero: flag 0 gives null and reads nothing more, while flag 1 then 42 gives
                // 42. Java evaluates arguments left to right, which keeps these reads in sequence.
                LanguageVideo video = new LanguageVideo(parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString(), parcel.readString(), parcel.readString(), (SourceUrls) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString());
                video.thumbnail = parcel.readString();
                video.title = parcel.readString();
                video.videoUrl = parcel.readString();
                // Uses the same flag-then-value encoding as id and is the last value writeToParcel
                // emits.
                video.languageId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
                return video;
            } else {
                return (Object) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
        }

        /**
         * Parcel uses this to allocate typed arrays; the result has i null slots, and a negative i
         * throws NegativeArraySizeException.
         */
        @Override
        public final Object[] newArray(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoCreator.class, "newArray", Integer.TYPE);
            if (patch == null || patch.callSuper()) {
                return new LanguageVideo[i];
            } else {
                return (Object[]) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
            }
        }
    }

    /* Each set bit in mask replaces the matching argument with its default value. */
    public LanguageVideo(String deliverySource, String duration, Integer id, String language, String languageAbbr, String rating, SourceUrls sourceUrls, String subtitle, String localPath, String youtubeId, int mask, DefaultConstructorMarker marker) {
        // Bit values run from 1 for deliverySource to 512 for youtubeId. For mask 6, bits 2 and 4
        // are set, so duration becomes an empty string and id becomes null while the other eight
        // arguments pass through; mask 1023 sets all ten bits. The marker argument is never read.
        this((mask & 1) != 0 ? null : deliverySource, (mask & 2) != 0 ? "" : duration, (mask & 4) != 0 ? null : id, (mask & 8) != 0 ? "" : language, (mask & 16) != 0 ? "" : languageAbbr, (mask & 32) != 0 ? "" : rating, (mask & 64) != 0 ? null : sourceUrls, (mask & 128) != 0 ? null : subtitle, (mask & 256) != 0 ? null : localPath, (mask & 512) != 0 ? "" : youtubeId);
    }

    /**
     * The patched getters share one shape: each looks up its own one-letter key, from a for
     * deliverySource to h for youtubeId, and returns the field directly when no replacing patch
     * exists.
     */
    public final String getDeliverySource() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.deliverySource;
        } else {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final String getDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.duration;
        } else {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Returns the field named id, which may be null, including after the no-argument constructor.
     */
    public final Integer getVideoId() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return this.id;
        } else {
            return (Integer) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final String getLanguage() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return this.language;
        } else {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final String getLanguageAbbr() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "e", null);
        if (patch == null || patch.callSuper()) {
            return this.languageAbbr;
        } else {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * These four getters do no patch lookup and return the mutable fields as they are, which are
     * null unless createFromParcel or JSON reading set them.
     */
    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final Integer getLanguageId() {
        return this.languageId;
    }

    public final SourceUrls getSourceUrls() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return this.sourceUrls;
        } else {
            return (SourceUrls) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final String getSubtitle() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "g", null);
        if (patch == null || patch.callSuper()) {
            return this.subtitle;
        } else {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final String getYoutubeId() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "h", null);
        if (patch == null || patch.callSuper()) {
            return this.youtubeId;
        } else {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Mask 1023 selects every default. This leaves deliverySource, id, sourceUrls, subtitle and
     * localPath null and makes duration, language, languageAbbr, rating and youtubeId empty
     * strings; all the null arguments passed here are discarded.
     */
    public LanguageVideo() {
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * Stores each argument as given; any field may be null, which equals, hashCode and toString
     * all tolerate.
     */
    public LanguageVideo(String deliverySource, String duration, Integer id, String language, String languageAbbr, String rating, SourceUrls sourceUrls, String subtitle, String localPath, String youtubeId) {
        this.deliverySource = deliverySource;
        this.duration = duration;
        this.id = id;
        this.language = language;
        this.languageAbbr = languageAbbr;
        this.rating = rating;
        this.sourceUrls = sourceUrls;
        this.subtitle = subtitle;
        this.localPath = localPath;
        this.youtubeId = youtubeId;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "describeContents", null);
        if (patch == null || patch.callSuper()) {
            // Zero reports that the written data contains no file descriptors.
            return 0;
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "equals", Object.class);
        if (patch == null) {
            // The same reference is equal at once; otherwise the argument must be a LanguageVideo
            // whose ten fields all match.
            if (this != obj) {
                if (obj instanceof LanguageVideo) {
                    LanguageVideo languageVideo = (LanguageVideo) obj;
                    // Intrinsics.areEqual treats two nulls as equal and a null against a value as
                    // unequal, so a field absent in both objects still matches.
                    if (Intrinsics.areEqual((Object) this.deliverySource, (Object) languageVideo.deliverySource) && Intrinsics.areEqual((Object) this.duration, (Object) languageVideo.duration) && Intrinsics.areEqual(this.id, languageVideo.id) && Intrinsics.areEqual((Object) this.language, (Object) languageVideo.language) && Intrinsics.areEqual((Object) this.languageAbbr, (Object) languageVideo.languageAbbr) && Intrinsics.areEqual((Object) this.rating, (Object) languageVideo.rating) && Intrinsics.areEqual(this.sourceUrls, languageVideo.sourceUrls) && Intrinsics.areEqual((Object) this.subtitle, (Object) languageVideo.subtitle) && Intrinsics.areEqual((Object) this.localPath, (Object) languageVideo.localPath) && Intrinsics.areEqual((Object) this.youtubeId, (Object) languageVideo.youtubeId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        } else {
            return Conversions.booleanValue(patch.callSuper() ? Boolean.valueOf(super.equals(obj)) : patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        }
    }

    @Override
    public int hashCode() {
        // Holds the youtubeId term and stays 0 when that field is null.
        int i = 0;
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "hashCode", null);
        if (patch == null || patch.callSuper()) {
            // Folds the ten fields in declaration order as h = h * 31 + fieldHash, with null
            // contributing 0 and int overflow wrapping silently. With every field null the result
            // is 0. With only youtubeId set to "a", whose hash is 97, the result is 97, while "a"
            // in deliverySource alone gives 97 times 31 to the ninth power, wrapped to int.
            int hashCode;
            int hashCode2;
            String str = this.deliverySource;
            if (str != null) {
                hashCode = str.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode *= 31;
            str = this.duration;
            if (str != null) {
                hashCode2 = str.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = (hashCode + hashCode2) * 31;
            Integer num = this.id;
            if (num != null) {
                hashCode2 = num.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = (hashCode + hashCode2) * 31;
            str = this.language;
            if (str != null) {
                hashCode2 = str.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = (hashCode + hashCode2) * 31;
            str = this.languageAbbr;
            if (str != null) {
                hashCode2 = str.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = (hashCode + hashCode2) * 31;
            str = this.rating;
            if (str != null) {
                hashCode2 = str.hashCode();
            } else {
                hashCode2 = 0;
            }
            // The two locals swap roles for one step: the running total moves into hashCode2 and
            // back at the next step, so the fold order is unchanged.
            hashCode2 = (hashCode + hashCode2) * 31;
            SourceUrls sourceUrls = this.sourceUrls;
            if (sourceUrls != null) {
                hashCode = sourceUrls.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode2 + hashCode) * 31;
            str = this.subtitle;
            if (str != null) {
                hashCode2 = str.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = (hashCode + hashCode2) * 31;
            str = this.localPath;
            if (str != null) {
                hashCode2 = str.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = (hashCode + hashCode2) * 31;
            str = this.youtubeId;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode + i;
        } else {
            return Conversions.intValue(patch.callSuper() ? Integer.valueOf(super.hashCode()) : patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "toString", null);
        if (patch == null || patch.callSuper()) {
            // The labels language_abbr and youtube_id differ from the field names; a null field
            // prints as null.
            return "LanguageVideo(deliverySource=" + this.deliverySource + ", duration=" + this.duration + ", id=" + this.id + ", language=" + this.language + ", language_abbr=" + this.languageAbbr + ", rating=" + this.rating + ", sourceUrls=" + this.sourceUrls + ", subtitle=" + this.subtitle + ", localPath=" + this.localPath + ", youtube_id=" + this.youtubeId + ")";
        } else {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideo.class, "writeToParcel", Parcel.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, new Integer(i)}).toPatchJoinPoint());
        } else {
            // Rejects a null parcel before anything is written, so a failed call leaves the parcel
            // untouched.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.deliverySource);
            parcel.writeString(this.duration);
            // Writes 1 and then the value for a present id, or a lone 0 for null, so the reader
            // knows whether a second int follows.
            Integer num = this.id;
            if (num != null) {
                parcel.writeInt(1);
                parcel.writeInt(num.intValue());
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(this.language);
            parcel.writeString(this.languageAbbr);
            parcel.writeString(this.rating);
            // Written with Java serialization rather than as strings, and read back by
            // readSerializable with a cast to SourceUrls.
            parcel.writeSerializable(this.sourceUrls);
            parcel.writeString(this.subtitle);
            parcel.writeString(this.localPath);
            parcel.writeString(this.youtubeId);
            parcel.writeString(this.thumbnail);
            parcel.writeString(this.title);
            parcel.writeString(this.videoUrl);
            // Uses the same flag encoding as id; this is the last value in the parcel.
            if (this.languageId != null) {
                parcel.writeInt(1);
                parcel.writeInt(this.languageId.intValue());
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
