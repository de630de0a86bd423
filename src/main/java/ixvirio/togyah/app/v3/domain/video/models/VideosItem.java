/*
 * Holds one video record: Gson fills it from JSON, and Android can flatten it into a Parcel and
 * rebuild it. Most methods call EvdezoCrashReporter.getPatch with a lookup key and parameter
 * types. Getters and Parcel methods fall through to local code when callSuper() is true, but
 * equals, hashCode and toString then use Object's versions instead. writeToParcel and
 * VideosItemCreator.createFromParcel share one fixed field order, so they must change together.
 * slug is not a constructor parameter, so equals, hashCode and toString never look at it.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Gson/Parcelable model for one video. Every method first asks EvdezoCrashReporter for a runtime
 * patch by method name, and only runs the code below when no patch replaces it.
 */
@EvdezoInclude
public final class VideosItem implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; it is declared with
     * the raw Parcelable.Creator type, so its results are plain Objects that callers cast.
     */
    public static final Parcelable.Creator CREATOR = new VideosItemCreator();
    @SerializedName("is_locked")
    private final boolean isLocked;
    @SerializedName("story_id")
    private final Integer storyId;
    @SerializedName("description")
    private final String description;
    @SerializedName("language")
    private final String language;
    @SerializedName("source")
    private final String source;
    @SerializedName("title")
    private final String title;
    @SerializedName("last_published_on")
    private final String lastPublishedOn;
    @SerializedName("duration")
    private final String duration;
    @SerializedName("is_watched")
    private final boolean isWatched;
    @SerializedName("provider")
    private final String provider;
    @SerializedName("is_bookmarked")
    private final boolean isBookmarked;
    @SerializedName("avg_rating")
    private final Integer avgRating;
    @SerializedName("id")
    private final Integer videoId;
    @SerializedName("thumbnail")
    private final String thumbnail;
    @SerializedName("unique_key")
    private final String uniqueKey;
    @SerializedName("author")
    private final String author;
    @SerializedName("default_language")
    private final String defaultLanguage;
    @SerializedName("youtube_id")
    private final String youtubeId;
    @SerializedName("url")
    private final String url;
    @SerializedName("video_type")
    private final String videoType;
    @SerializedName("youtube_demo_id")
    private final String youtubeDemoId;
    @SerializedName("size")
    private final Integer size;
    @SerializedName("created_on")
    private final String createdOn;
    @SerializedName("is_downloadable")
    private final boolean isDownloadable;
    @SerializedName("is_story_linked")
    private final boolean isStoryLinked;
    @SerializedName("youtube_url")
    private final String youtubeUrl;
    @SerializedName("thumbnails")
    private final Thumbnails thumbnails;
    @SerializedName("sequence_no")
    private Integer sequenceNo;
    /**
     * Kept apart from the String duration field: e() returns the string form, while getDurationSec
     * returns this Integer, which may be null.
     */
    @SerializedName("duration_s")
    private final Integer durationSec;
    /**
     * May be null; writeToParcel then writes a single 0 flag, and createFromParcel turns that flag
     * back into null rather than an empty list.
     */
    @SerializedName("languages")
    private final ArrayList<LanguageVideo> languageVideos;
    @SerializedName("status")
    private final String status;
    /**
     * Non-final because createFromParcel assigns it after the constructor runs; equals, hashCode
     * and toString leave it out.
     */
    @SerializedName("slug")
    private String slug;

    // Getter names are kept short because Evdezo looks patches up by these method names.
    public final boolean getLocked() {
        // Looks the patch up under the key "a"; the null Class array means the lookup is for a
        // method with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "a", (Class[]) null);
        // The patch is used only when one exists and callSuper() is false; in every other case the
        // stored field is returned.
        if (patch != null && !patch.callSuper()) {
            // The join point carries this object as target and an empty argument array;
            // Conversions.booleanValue turns the Object returned by apply into the primitive
            // result.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isLocked;
    }

    /**
     * Same patch check as getLocked, under key "b"; without a patch the language field is returned
     * as stored, possibly null.
     */
    public final String getLanguage() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.language;
    }

    public final String getSource() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "c", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.source;
    }

    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.title;
    }

    /**
     * Returns the String duration field (JSON "duration"), not durationSec, unless a patch under
     * key "e" replaces it.
     */
    public final String e() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "e", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.duration;
    }

    /**
     * Returns the is_watched value, unless a patch under key "f" replaces it.
     */
    public final boolean getCompleted() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "f", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isWatched;
    }

    public final boolean getBookmarked() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "g", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isBookmarked;
    }

    /**
     * Returns the Integer from the JSON "id" key, which may be null; the patch result is cast to
     * Integer, so a patch must return an Integer or null.
     */
    public final Integer getVideoId() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "h", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoId;
    }

    public final String getDefaultLanguage() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "i", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.defaultLanguage;
    }

    public final String getYoutubeId() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "j", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.youtubeId;
    }

    /**
     * Returns the is_downloadable flag; a patch under key "k" must return a value that
     * Conversions.booleanValue can turn into a boolean.
     */
    public final boolean isDownloadable() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "k", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isDownloadable;
    }

    /**
     * Returns the thumbnails object, which the constructor requires to be non-null, unless a patch
     * under key "l" replaces it.
     */
    public final Thumbnails getThumbnails() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "l", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Thumbnails) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.thumbnails;
    }

    /**
     * Returns sequenceNo, which may be null, unless a patch under key "m" replaces it.
     */
    public final Integer getSequenceNumber() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "m", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.sequenceNo;
    }

    public final Integer getDurationSec() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "n", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.durationSec;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this item and its
     * equals and hashCode results.
     */
    public final ArrayList<LanguageVideo> getLanguageVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "o", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.languageVideos;
    }

    /**
     * getType, getDescription and getSlug never consult EvdezoCrashReporter, so no patch can
     * replace what they return; getType gives the video_type value.
     */
    public final String getType() {
        return this.videoType;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Null unless createFromParcel set it, or the field was filled some other way, because no
     * constructor parameter carries slug.
     */
    public final String getSlug() {
        return this.slug;
    }

    /**
     * Takes every field except slug, in declaration order, and assigns each one unchanged.
     */
    public VideosItem(
            boolean isLocked, Integer storyId, String description, String language, String source,
            String title, String lastPublishedOn, String duration, boolean isWatched, String provider,
            boolean isBookmarked, Integer avgRating, Integer videoId, String thumbnail, String uniqueKey,
            String author, String defaultLanguage, String youtubeId, String url, String videoType,
            String youtubeDemoId, Integer size, String createdOn, boolean isDownloadable,
            boolean isStoryLinked, String youtubeUrl,
            Thumbnails thumbnails,
            Integer sequenceNo,
            Integer durationSec,
            ArrayList<LanguageVideo> languageVideos,
            String status
    ) {

        // Throws before any field is assigned if thumbnails is null; writeToParcel calls
        // thumbnails.writeToParcel with no null check of its own.
        Intrinsics.checkNotNullParameter(thumbnails, "thumbnails");

        this.isLocked = isLocked;
        this.storyId = storyId;
        this.description = description;
        this.language = language;
        this.source = source;
        this.title = title;
        this.lastPublishedOn = lastPublishedOn;
        this.duration = duration;
        this.isWatched = isWatched;
        this.provider = provider;
        this.isBookmarked = isBookmarked;
        this.avgRating = avgRating;
        this.videoId = videoId;
        this.thumbnail = thumbnail;
        this.uniqueKey = uniqueKey;
        this.author = author;
        this.defaultLanguage = defaultLanguage;
        this.youtubeId = youtubeId;
        this.url = url;
        this.videoType = videoType;
        this.youtubeDemoId = youtubeDemoId;
        this.size = size;
        this.createdOn = createdOn;
        this.isDownloadable = isDownloadable;
        this.isStoryLinked = isStoryLinked;
        this.youtubeUrl = youtubeUrl;
        this.thumbnails = thumbnails;
        this.sequenceNo = sequenceNo;
        this.durationSec = durationSec;
        this.languageVideos = languageVideos;
        this.status = status;
    }

    /**
     * Returns 0, the Parcelable value for contents with no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "describeContents", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Looked up by method name together with the parameter types Parcel and int, so the key
        // matches this exact signature.
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "writeToParcel", Parcel.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            // flags is boxed into an Integer because the join point's argument array holds
            // Objects.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            // Returns at once, so when patched none of the local writes happen and the patch alone
            // decides what the Parcel holds.
            return;
        }
        // Throws if parcel is null. The check sits after the patch branch, so a patch receives the
        // argument unchecked.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Booleans go out as an int of 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(this.isLocked ? 1 : 0);
        // Nullable values are written as a presence flag followed by the value.
        Integer storyId = this.storyId;
        // With storyId 42 this writes the ints 1 then 42; with null it writes the single int 0, so
        // the reader must test the flag before reading a value.
        if (storyId != null) {
            parcel.writeInt(1);
            parcel.writeInt(storyId);
        } else {
            parcel.writeInt(0);
        }

        // Strings need no presence flag because Parcel.writeString records null itself and
        // readString returns it as null.
        parcel.writeString(this.description);
        parcel.writeString(this.language);
        parcel.writeString(this.source);
        parcel.writeString(this.title);
        parcel.writeString(this.lastPublishedOn);
        parcel.writeString(this.duration);
        parcel.writeInt(this.isWatched ? 1 : 0);
        parcel.writeString(this.provider);
        parcel.writeInt(this.isBookmarked ? 1 : 0);
        // Same flag-then-value layout as storyId; each nullable Integer costs one int when null
        // and two when set.
        Integer avgRating = this.avgRating;
        if (avgRating != null) {
            parcel.writeInt(1);
            parcel.writeInt(avgRating);
        } else {
            parcel.writeInt(0);
        }

        Integer videoId = this.videoId;
        if (videoId != null) {
            parcel.writeInt(1);
            parcel.writeInt(videoId);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.thumbnail);
        parcel.writeString(this.uniqueKey);
        parcel.writeString(this.author);
        parcel.writeString(this.defaultLanguage);
        parcel.writeString(this.youtubeId);
        parcel.writeString(this.url);
        parcel.writeString(this.videoType);
        parcel.writeString(this.youtubeDemoId);
        Integer size = this.size;
        if (size != null) {
            parcel.writeInt(1);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.createdOn);
        parcel.writeInt(this.isDownloadable ? 1 : 0);
        parcel.writeInt(this.isStoryLinked ? 1 : 0);
        parcel.writeString(this.youtubeUrl);
        // Thumbnails is written inline with flags 0 and no presence flag, so createFromParcel
        // always reads exactly one Thumbnails back at this position.
        this.thumbnails.writeToParcel(parcel, 0);
        Integer sequenceNo = this.sequenceNo;
        if (sequenceNo != null) {
            parcel.writeInt(1);
            parcel.writeInt(sequenceNo);
        } else {
            parcel.writeInt(0);
        }

        Integer durationSec = this.durationSec;
        if (durationSec != null) {
            parcel.writeInt(1);
            parcel.writeInt(durationSec);
        } else {
            parcel.writeInt(0);
        }

        Collection<LanguageVideo> languageVideos = this.languageVideos;
        // The layout is flag, size, then each element in order: two entries give 1, 2, element,
        // element; an empty list gives 1, 0; null gives just 0.
        if (languageVideos != null) {
            parcel.writeInt(1);
            parcel.writeInt(languageVideos.size());

            for (LanguageVideo next : languageVideos) {
                // writeToParcel is called on every element, so each element must be non-null, and
                // LanguageVideo.CREATOR must read back the same layout.
                next.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        // status is followed only by slug. Any new field has to be added at the same position here
        // and in createFromParcel, or every later read shifts.
        parcel.writeString(this.status);
        // slug is the last value in the Parcel and createFromParcel reads it last.
        parcel.writeString(this.slug);
    }

    /**
     * When a patch exists but callSuper() is true, Object's identity hash is returned instead of
     * the field-based hash below.
     */
    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "hashCode", (Class[]) null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Starts from isLocked as 1 or 0, then folds in each field as result * 31 + hash, with 0
        // for null and 1 or 0 for booleans. For example, isLocked true and storyId null give 1 *
        // 31 + 0 = 31, and a description of "a" (hash 97) then gives 31 * 31 + 97 = 1058. Overflow
        // wraps silently in int arithmetic.
        int result = this.isLocked ? 1 : 0;
        result = result * 31 + (this.storyId != null ? this.storyId.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31 + (this.language != null ? this.language.hashCode() : 0);
        result = result * 31 + (this.source != null ? this.source.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.lastPublishedOn != null ? this.lastPublishedOn.hashCode() : 0);
        result = result * 31 + (this.duration != null ? this.duration.hashCode() : 0);
        result = result * 31 + (this.isWatched ? 1 : 0);
        result = result * 31 + (this.provider != null ? this.provider.hashCode() : 0);
        result = result * 31 + (this.isBookmarked ? 1 : 0);
        result = result * 31 + (this.avgRating != null ? this.avgRating.hashCode() : 0);
        result = result * 31 + (this.videoId != null ? this.videoId.hashCode() : 0);
        result = result * 31 + (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
        result = result * 31 + (this.uniqueKey != null ? this.uniqueKey.hashCode() : 0);
        result = result * 31 + (this.author != null ? this.author.hashCode() : 0);
        result = result * 31 + (this.defaultLanguage != null ? this.defaultLanguage.hashCode() : 0);
        result = result * 31 + (this.youtubeId != null ? this.youtubeId.hashCode() : 0);
        result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
        result = result * 31 + (this.videoType != null ? this.videoType.hashCode() : 0);
        result = result * 31 + (this.youtubeDemoId != null ? this.youtubeDemoId.hashCode() : 0);
        result = result * 31 + (this.size != null ? this.size.hashCode() : 0);
        result = result * 31 + (this.createdOn != null ? this.createdOn.hashCode() : 0);
        result = result * 31 + (this.isDownloadable ? 1 : 0);
        result = result * 31 + (this.isStoryLinked ? 1 : 0);
        result = result * 31 + (this.youtubeUrl != null ? this.youtubeUrl.hashCode() : 0);
        result = result * 31 + (this.thumbnails != null ? this.thumbnails.hashCode() : 0);
        result = result * 31 + (this.sequenceNo != null ? this.sequenceNo.hashCode() : 0);
        result = result * 31 + (this.durationSec != null ? this.durationSec.hashCode() : 0);
        // Uses ArrayList.hashCode, which depends on element order and on each LanguageVideo's
        // hashCode.
        result = result * 31 + (this.languageVideos != null ? this.languageVideos.hashCode() : 0);
        // status is the last field folded in; slug is not, so items that differ only in slug get
        // the same hash, which matches equals.
        result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
        return result;
    }

    /**
     * When a patch exists but callSuper() is true, Object.toString is returned rather than the
     * field listing.
     */
    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "toString", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Prints every field but slug; null values print as "null", videoId is labelled "id", and
        // languageVideos is labelled "languageVideosList".
        return new StringBuilder()
                .append("VideosItem(isLocked=")
                .append(this.isLocked)
                .append(", storyId=")
                .append(this.storyId)
                .append(", description=")
                .append(this.description)
                .append(", language=")
                .append(this.language)
                .append(", source=")
                .append(this.source)
                .append(", title=")
                .append(this.title)
                .append(", lastPublishedOn=")
                .append(this.lastPublishedOn)
                .append(", duration=")
                .append(this.duration)
                .append(", isWatched=")
                .append(this.isWatched)
                .append(", provider=")
                .append(this.provider)
                .append(", isBookmarked=")
                .append(this.isBookmarked)
                .append(", avgRating=")
                .append(this.avgRating)
                .append(", id=")
                .append(this.videoId)
                .append(", thumbnail=")
                .append(this.thumbnail)
                .append(", uniqueKey=")
                .append(this.uniqueKey)
                .append(", author=")
                .append(this.author)
                .append(", defaultLanguage=")
                .append(this.defaultLanguage)
                .append(", youtubeId=")
                .append(this.youtubeId)
                .append(", url=")
                .append(this.url)
                .append(", videoType=")
                .append(this.videoType)
                .append(", youtubeDemoId=")
                .append(this.youtubeDemoId)
                .append(", size=")
                .append(this.size)
                .append(", createdOn=")
                .append(this.createdOn)
                .append(", isDownloadable=")
                .append(this.isDownloadable)
                .append(", isStoryLinked=")
                .append(this.isStoryLinked)
                .append(", youtubeUrl=")
                .append(this.youtubeUrl)
                .append(", thumbnails=")
                .append(this.thumbnails)
                .append(", sequenceNo=")
                .append(this.sequenceNo)
                .append(", durationSec=")
                .append(this.durationSec)
                .append(", languageVideosList=")
                .append(this.languageVideos)
                .append(", status=")
                .append(this.status)
                .append(")")
                .toString();
    }

    /**
     * When a patch exists but callSuper() is true, this falls back to Object.equals, which is true
     * only when both are the same reference.
     */
    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosItem.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }

        // The same reference is equal at once, without comparing any fields.
        if (this != other) {
            // Anything that is not a VideosItem, null included, falls through to false.
            if (other instanceof VideosItem) {
                VideosItem item = (VideosItem) other;
                // same carries the result of each primitive comparison. The nested checks compare
                // fields in declaration order and stop at the first mismatch.
                boolean same;
                if (this.isLocked == item.isLocked) {
                    same = true;
                } else {
                    same = false;
                }

                // Intrinsics.areEqual is null-safe: two nulls count as equal, one null against a
                // value does not, and otherwise equals is used.
                if (same
                        && Intrinsics.areEqual(this.storyId, item.storyId)
                        && Intrinsics.areEqual(this.description, item.description)
                        && Intrinsics.areEqual(this.language, item.language)
                        && Intrinsics.areEqual(this.source, item.source)
                        && Intrinsics.areEqual(this.title, item.title)
                        && Intrinsics.areEqual(this.lastPublishedOn, item.lastPublishedOn)
                        && Intrinsics.areEqual(this.duration, item.duration)) {
                    if (this.isWatched == item.isWatched) {
                        same = true;
                    } else {
                        same = false;
                    }

                    if (same
                            && Intrinsics.areEqual(this.provider, item.provider)) {
                        if (this.isBookmarked == item.isBookmarked) {
                            same = true;
                        } else {
                            same = false;
                        }

                        if (same
                                && Intrinsics.areEqual(this.avgRating, item.avgRating)
                                && Intrinsics.areEqual(this.videoId, item.videoId)
                                && Intrinsics.areEqual(this.thumbnail, item.thumbnail)
                                && Intrinsics.areEqual(this.uniqueKey, item.uniqueKey)
                                && Intrinsics.areEqual(this.author, item.author)
                                && Intrinsics.areEqual(this.defaultLanguage, item.defaultLanguage)
                                && Intrinsics.areEqual(this.youtubeId, item.youtubeId)
                                && Intrinsics.areEqual(this.url, item.url)
                                && Intrinsics.areEqual(this.videoType, item.videoType)
                                && Intrinsics.areEqual(this.youtubeDemoId, item.youtubeDemoId)
                                && Intrinsics.areEqual(this.size, item.size)
                                && Intrinsics.areEqual(this.createdOn, item.createdOn)) {
                            if (this.isDownloadable == item.isDownloadable) {
                                same = true;
                            } else {
                                same = false;
                            }

                            if (same) {
                                if (this.isStoryLinked == item.isStoryLinked) {
                                    same = true;
                                } else {
                                    same = false;
                                }

                                // thumbnails is compared with Thumbnails.equals. languageVideos is
                                // compared with ArrayList.equals, which requires the same size and
                                // equal elements in the same order. slug is never compared.
                                if (same
                                        && Intrinsics.areEqual(this.youtubeUrl, item.youtubeUrl)
                                        && Intrinsics.areEqual(this.thumbnails, item.thumbnails)
                                        && Intrinsics.areEqual(this.sequenceNo, item.sequenceNo)
                                        && Intrinsics.areEqual(this.durationSec, item.durationSec)
                                        && Intrinsics.areEqual(this.languageVideos, item.languageVideos)
                                        && Intrinsics.areEqual(this.status, item.status)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            // Reached on any mismatch, and for objects that are not a VideosItem.
            return false;
        }

        return true;
    }

    /**
     * Android calls createFromParcel to rebuild one item and newArray to size arrays of items. Its
     * patches are looked up on this class, apart from VideosItem's own.
     */
    @EvdezoInclude
    public static final class VideosItemCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(VideosItemCreator.class, "newArray", Integer.TYPE);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // The array's runtime element type is VideosItem even though it is declared as
            // Object[]; every slot starts as null.
            return new VideosItem[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(VideosItemCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }

            // Throws if parcel is null; the name "in" appears only in the exception message.
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Every read follows the exact order of writeToParcel. Reading one value too many or
            // too few shifts every later field onto the wrong data.
            boolean isLocked = parcel.readInt() != 0;
            // Reads the flag first. The ints 1, 42 give 42, while a 0 gives null with no second
            // read, so the next read lands on description.
            Integer storyId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            String description = parcel.readString();
            String language = parcel.readString();
            String source = parcel.readString();
            String title = parcel.readString();
            String lastPublishedOn = parcel.readString();
            String duration = parcel.readString();
            boolean isWatched = parcel.readInt() != 0;
            String provider = parcel.readString();
            boolean isBookmarked = parcel.readInt() != 0;
            Integer avgRating = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Integer videoId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            String thumbnail = parcel.readString();
            String uniqueKey = parcel.readString();
            String author = parcel.readString();
            String defaultLanguage = parcel.readString();
            String youtubeId = parcel.readString();
            String url = parcel.readString();
            String videoType = parcel.readString();
            String youtubeDemoId = parcel.readString();
            Integer size = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            String createdOn = parcel.readString();
            boolean isDownloadable = parcel.readInt() != 0;
            boolean isStoryLinked = parcel.readInt() != 0;
            String youtubeUrl = parcel.readString();
            // Read with no presence flag, matching the write. The result goes into the
            // constructor, whose null check throws if this is null.
            Thumbnails thumbnails = (Thumbnails) Thumbnails.CREATOR.createFromParcel(parcel);
            Integer sequenceNo = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Integer durationSec = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            ArrayList<LanguageVideo> languageVideos;
            // A flag of 0 restores null, which stays distinct from an empty list, written as flag
            // 1 and count 0.
            if (parcel.readInt() != 0) {
                // count is used as the initial capacity, so a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                int count = parcel.readInt();
                languageVideos = new ArrayList<>(count);
                // Counts down to zero, so a count of 3 reads exactly three LanguageVideo records
                // from the Parcel in the order they were written.
                for (; count != 0; count--) {
                    languageVideos.add((LanguageVideo) LanguageVideo.CREATOR.createFromParcel(parcel));
                }
            } else {
                languageVideos = null;
            }
            // Read after the list, and before slug, in the order they are written.
            String status = parcel.readString();
            String slug = parcel.readString();

            // slug is not a constructor parameter, so it is assigned on the new item afterwards.
            VideosItem item = new VideosItem(isLocked, storyId, description, language, source, title,
                    lastPublishedOn, duration, isWatched, provider, isBookmarked, avgRating,
                    videoId, thumbnail, uniqueKey, author, defaultLanguage, youtubeId,
                    url, videoType, youtubeDemoId, size, createdOn, isDownloadable,
                    isStoryLinked, youtubeUrl, thumbnails, sequenceNo, durationSec, languageVideos, status);
            // Without this assignment slug would be lost across the Parcel, since nothing else
            // sets it on the rebuilt item.
            item.slug = slug;
            return item;
        }
    }
}
