/*
 * Carries twenty fixed values describing one download entry (identifiers and display names, two
 * remote Uris, a format, a resolution, a duration, an optional cipher and an optional key) plus
 * one mutable local path, and moves them across Android Parcels. Each method first asks
 * EvdezoCrashReporter for a Patch keyed by the owning class, a short string and the parameter
 * types. When that Patch exists and callSuper() is false, the result of apply(), cast or unboxed,
 * replaces the method body. writeToParcel and Creator2.createFromParcel must stay in the same
 * field order, because a Parcel holds only values and no field names. equals, hashCode, toString
 * and parceling all use the twenty constructor values and leave out the local path.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

// Every member first defers to a Evdezo runtime patch registered under its name, if there is one.
@EvdezoInclude
public final class HlsDownload implements android.os.Parcelable {
    /**
     * The constructor rejects null for this field and for every field down to languageId, so a
     * normally built instance holds non-null values in all seventeen of them.
     */
    private final String videoId;
    private final String userId;
    private final String playlistId;
    private final String videoName;
    private final String chapterId;
    private final String chapterName;
    private final String subjectId;
    private final String subjectName;
    private final Uri remoteUrl;
    private final VideoFormat videoFormat;
    private final Uri remoteThumbnailUrl;
    private final String resolution;
    private final String playlistName;
    private final String deliverySource;
    private final String syllabusId;
    private final String language;
    private final String languageId;
    /**
     * A primitive, so it is the one field compared with == in equals and added directly into
     * hashCode without a null branch.
     */
    private final int durationInSecs;
    /**
     * The constructor does not null-check this field. A null value reaches equals and hashCode as
     * null or 0, and writeToParcel encodes it with a 0 flag.
     */
    private final EncryptionMethod cipher;
    /**
     * Not null-checked either. writeString and readString carry a null through the parcel, so null
     * survives a round trip.
     */
    private final String rsaEncryptedKey;
    /**
     * The only non-final field and not a constructor argument, so it starts null. It does not take
     * part in equals, hashCode, toString or the parcel, so a copy rebuilt by CREATOR has a null
     * local path even when the source had one.
     */
    private String localPath;
    /**
     * Android looks up a static field with this exact name to rebuild Parcelable objects. One
     * shared Creator2 instance serves every read.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();

    public final String getVideoId() {
        // The lookup key is the literal "b" with no parameter types. The key differs for each
        // getter and does not follow the method name.
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "b", null);
        // A found Patch whose callSuper() is true is ignored here, and execution falls through to
        // the plain field read below.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        // Direct field read. This value cannot be null for an instance built through the
        // constructor.
        return this.videoId;
    }

    public final String getUserId() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.userId;
    }

    public final String getPlaylistId() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.playlistId;
    }

    public final String getVideoName() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.videoName;
    }

    public final String getChapterId() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.chapterId;
    }

    public final String getChapterName() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.chapterName;
    }

    public final String getSubjectId() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.subjectId;
    }

    public final String getSubjectName() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.subjectName;
    }

    /**
     * Returns the Uri instance held in the field. The shown code makes no copy of it.
     */
    public final Uri getRemoteUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (Uri) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.remoteUrl;
    }

    /**
     * Like the other getters, this casts the Patch result to the declared type, so a Patch that
     * returns an object of another type makes the cast throw ClassCastException.
     */
    public final VideoFormat getVideoFormat() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoFormat) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.videoFormat;
    }

    public final Uri getRemoteThumbnailUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (Uri) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.remoteThumbnailUrl;
    }

    public final String getResolution() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.resolution;
    }

    public final String getPlaylistName() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.playlistName;
    }

    public final String getDeliverySource() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.deliverySource;
    }

    public final String getSyllabusId() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.syllabusId;
    }

    public final String getLanguage() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.language;
    }

    public final String getLanguageId() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.languageId;
    }

    /**
     * The Patch returns an Object, so Conversions.intValue unboxes it into the int this getter
     * must return.
     */
    public final int getDurationInSecs() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
        // Unlike the String getters, the default path here returns a primitive that cannot be
        // null.
        return this.durationInSecs;
    }

    /**
     * Can return null, because the constructor accepts a null cipher and createFromParcel passes
     * null when the presence flag is 0.
     */
    public final EncryptionMethod getCipher() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            return (EncryptionMethod) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.cipher;
    }

    /**
     * Can return null for the same reason as getCipher: neither the constructor nor the parcel
     * reader requires a value.
     */
    public final String getRsaEncryptedKey() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.rsaEncryptedKey;
    }

    public final String getLocalPath() {
        // The key "a" is shared with setLocalPath. The two are told apart only by their parameter
        // types, null here and String.class in the setter.
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        // Holds null until setLocalPath is called, and is null again on any instance rebuilt from
        // a Parcel.
        return this.localPath;
    }

    public final void setLocalPath(String localPath) {
        // Same key "a" as getLocalPath, matched with a single String parameter.
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            // When the Patch runs, this body is skipped, so the field keeps its old value unless
            // the Patch itself assigns it.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{localPath})
                    .toPatchJoinPoint());
        } else {
            // No validation, so null or an empty path is stored as given.
            this.localPath = localPath;
        }
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        } else {
            // 0 tells Android that the flattened form holds no special objects such as file
            // descriptors.
            return 0;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Looked up with Object.class as the parameter type, matching the equals(Object)
        // signature.
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "equals", Object.class);
        if (patch != null) {
            // Here callSuper() true does more than skip the Patch: it routes to Object.equals,
            // which compares identity only and bypasses the field comparison below.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other})
                    .toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        } else {
            // The same reference is always equal, and the fields are not read.
            if (this != other) {
                // Rejects null and objects of other types. HlsDownload is final, so no subclass
                // can make this check asymmetric.
                if (other instanceof HlsDownload) {
                    HlsDownload download = (HlsDownload)other;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on
                    // the first value. All twenty constructor values must match, and localPath is
                    // ignored, so two instances saved to different paths still compare equal.
                    if (Intrinsics.areEqual(this.videoId, download.videoId) && Intrinsics.areEqual(this.userId, download.userId) && Intrinsics.areEqual(this.playlistId, download.playlistId) && Intrinsics.areEqual(this.videoName, download.videoName) && Intrinsics.areEqual(this.chapterId, download.chapterId) && Intrinsics.areEqual(this.chapterName, download.chapterName) && Intrinsics.areEqual(this.subjectId, download.subjectId) && Intrinsics.areEqual(this.subjectName, download.subjectName) && Intrinsics.areEqual(this.remoteUrl, download.remoteUrl) && Intrinsics.areEqual(this.videoFormat, download.videoFormat) && Intrinsics.areEqual(this.remoteThumbnailUrl, download.remoteThumbnailUrl) && Intrinsics.areEqual(this.resolution, download.resolution) && Intrinsics.areEqual(this.playlistName, download.playlistName) && Intrinsics.areEqual(this.deliverySource, download.deliverySource) && Intrinsics.areEqual(this.syllabusId, download.syllabusId) && Intrinsics.areEqual(this.language, download.language) && Intrinsics.areEqual(this.languageId, download.languageId) && this.durationInSecs == download.durationInSecs && Intrinsics.areEqual(this.cipher, download.cipher) && Intrinsics.areEqual(this.rsaEncryptedKey, download.rsaEncryptedKey)) {
                        return true;
                    }
                }

                // Reached when other is not an HlsDownload or when any field comparison fails.
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "hashCode", null);
        // A Patch whose callSuper() is true switches to Object.hashCode, an identity hash, which
        // stays consistent only with the identity-based Object.equals chosen in that same case.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        } else {
            // Builds the hash in the usual 31-based form: add a field's hash (0 for null), then
            // multiply by 31, field by field, in the same order equals uses. Int overflow wraps
            // silently.
            String text = this.videoId;
            // The first field has nothing to add before it, so its hash (or 0) is only multiplied
            // by 31.
            int result = (text != null ? text.hashCode() : 0) * 31;
            text = this.userId;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.playlistId;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.videoName;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.chapterId;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.chapterName;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.subjectId;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.subjectName;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            Uri uri = this.remoteUrl;
            // Uri and the enum hashes feed in like the Strings. An enum's hashCode is
            // identity-based, so this total can differ between process runs.
            result = (result + (uri != null ? uri.hashCode() : 0)) * 31;
            VideoFormat format = this.videoFormat;
            result = (result + (format != null ? format.hashCode() : 0)) * 31;
            uri = this.remoteThumbnailUrl;
            result = (result + (uri != null ? uri.hashCode() : 0)) * 31;
            text = this.resolution;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.playlistName;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.deliverySource;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.syllabusId;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.language;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.languageId;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            int partial = this.durationInSecs;
            // Worked example: with every reference field null and durationInSecs 2, the result is
            // 0 up to here, then (0 + 2) * 31 = 62.
            result = (result + partial) * 31;
            EncryptionMethod method = this.cipher;
            // Continuing the example, a null cipher gives (62 + 0) * 31 = 1922.
            result = (result + (method != null ? method.hashCode() : 0)) * 31;
            // The last field is added without a trailing multiply. The partial variable just
            // carries the running value across this step.
            partial = result;
            text = this.rsaEncryptedKey;
            result = partial;
            // A null rsaEncryptedKey leaves the result unchanged, so the example above returns
            // 1922.
            if (text != null) {
                result = partial + text.hashCode();
            }

            return result;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "toString", null);
        if (patch != null) {
            // callSuper() true gives Object.toString, the class name and hex hash, instead of the
            // field listing.
            return !patch.callSuper()
                    ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint())
                    : (String) super.toString();
        } else {
            // Lists the twenty constructor values in declaration order. Null fields print as
            // "null", and localPath is not included.
            return "HlsDownload(videoId=" + this.videoId + ", userId=" + this.userId + ", playlistId=" + this.playlistId + ", videoName=" + this.videoName + ", chapterId=" + this.chapterId + ", chapterName=" + this.chapterName + ", subjectId=" + this.subjectId + ", subjectName=" + this.subjectName + ", remoteUrl=" + this.remoteUrl + ", videoFormat=" + this.videoFormat + ", remoteThumbnailUrl=" + this.remoteThumbnailUrl + ", resolution=" + this.resolution + ", playlistName=" + this.playlistName + ", deliverySource=" + this.deliverySource + ", syllabusId=" + this.syllabusId + ", language=" + this.language + ", languageId=" + this.languageId + ", durationInSecs=" + this.durationInSecs + ", cipher=" + this.cipher + ", rsaEncryptedKey=" + this.rsaEncryptedKey + ")";
        }
    }

    /**
     * The argument order here is the order createFromParcel must pass values in, and it matches
     * the write order in writeToParcel.
     */
    public HlsDownload(String videoId, String userId, String playlistId, String videoName, String chapterId, String chapterName, String subjectId, String subjectName, Uri remoteUrl, VideoFormat videoFormat, Uri remoteThumbnailUrl, String resolution, String playlistName, String deliverySource, String syllabusId, String language, String languageId, int durationInSecs, EncryptionMethod cipher, String rsaEncryptedKey) {
        super();
        // Each checked argument throws at once when null, before any field is assigned, so a
        // rejected call leaves no partly built object in use. durationInSecs, cipher and
        // rsaEncryptedKey are not checked.
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        Intrinsics.checkParameterIsNotNull(videoName, "videoName");
        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        Intrinsics.checkParameterIsNotNull(chapterName, "chapterName");
        Intrinsics.checkParameterIsNotNull(subjectId, "subjectId");
        Intrinsics.checkParameterIsNotNull(subjectName, "subjectName");
        Intrinsics.checkParameterIsNotNull(remoteUrl, "remoteUrl");
        Intrinsics.checkParameterIsNotNull(videoFormat, "videoFormat");
        Intrinsics.checkParameterIsNotNull(remoteThumbnailUrl, "remoteThumbnailUrl");
        Intrinsics.checkParameterIsNotNull(resolution, "resolution");
        Intrinsics.checkParameterIsNotNull(playlistName, "playlistName");
        Intrinsics.checkParameterIsNotNull(deliverySource, "deliverySource");
        Intrinsics.checkParameterIsNotNull(syllabusId, "syllabusId");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(languageId, "languageId");
        // Assignment happens only after all seventeen checks pass.
        this.videoId = videoId;
        this.userId = userId;
        this.playlistId = playlistId;
        this.videoName = videoName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.remoteUrl = remoteUrl;
        this.videoFormat = videoFormat;
        this.remoteThumbnailUrl = remoteThumbnailUrl;
        this.resolution = resolution;
        this.playlistName = playlistName;
        this.deliverySource = deliverySource;
        this.syllabusId = syllabusId;
        this.language = language;
        this.languageId = languageId;
        this.durationInSecs = durationInSecs;
        this.cipher = cipher;
        this.rsaEncryptedKey = rsaEncryptedKey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Integer.TYPE matches the primitive int parameter, so this lookup targets this exact
        // two-argument signature.
        Patch patch = EvdezoCrashReporter.getPatch(HlsDownload.class, "writeToParcel", Parcel.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)})
                    .toPatchJoinPoint());
        } else {
            // Checked only on the default path. A Patch that replaces this method receives the
            // parcel unchecked.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Write order matters: createFromParcel reads positionally, so adding, removing or
            // reordering a write here needs the same change there.
            parcel.writeString(this.videoId);
            parcel.writeString(this.userId);
            parcel.writeString(this.playlistId);
            parcel.writeString(this.videoName);
            parcel.writeString(this.chapterId);
            parcel.writeString(this.chapterName);
            parcel.writeString(this.subjectId);
            parcel.writeString(this.subjectName);
            // The Uri is written as a nested Parcelable and read back with HlsDownload's class
            // loader.
            parcel.writeParcelable(this.remoteUrl, flags);
            // The enum travels as its constant name and is read back with Enum.valueOf, so
            // renaming a VideoFormat constant breaks reading of parcels written before the rename.
            parcel.writeString(this.videoFormat.name());
            parcel.writeParcelable(this.remoteThumbnailUrl, flags);
            parcel.writeString(this.resolution);
            parcel.writeString(this.playlistName);
            parcel.writeString(this.deliverySource);
            parcel.writeString(this.syllabusId);
            parcel.writeString(this.language);
            parcel.writeString(this.languageId);
            // Written as a plain int, matched by a readInt in createFromParcel just before the
            // cipher flag is read.
            parcel.writeInt(this.durationInSecs);
            // The nullable cipher is preceded by a presence flag
            EncryptionMethod cipher = this.cipher;
            if (cipher != null) {
                parcel.writeInt(1);
                // The cipher is written by constant name, like videoFormat, and resolved with
                // Enum.valueOf on read.
                parcel.writeString(cipher.name());
            } else {
                parcel.writeInt(0);
            }

            // Written last. writeString accepts null, so no presence flag is needed, unlike the
            // cipher.
            parcel.writeString(this.rsaEncryptedKey);
        }
    }
    /**
     * Rebuilds HlsDownload objects from Parcels and allocates typed arrays for them. Its methods
     * check for Patches registered against Creator2.class rather than HlsDownload.class.
     */
    @EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The key is the method name itself, matched with a single Parcel parameter.
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{parcel})
                        .toPatchJoinPoint());
            } else {
                // The label "in" is the name reported in the exception if the parcel is null.
                Intrinsics.checkParameterIsNotNull(parcel, "in");
                // Arguments are evaluated left to right, so the reads happen in constructor order
                // and mirror writeToParcel. A null string read for a checked field, or an unknown
                // enum name, makes the constructor or Enum.valueOf throw. The cipher is read only
                // when the preceding int is non-zero, keeping later reads aligned with the flag
                // written earlier.
                return new HlsDownload(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (Uri)parcel.readParcelable(HlsDownload.class.getClassLoader()), Enum.valueOf(VideoFormat.class, parcel.readString()), (Uri)parcel.readParcelable(HlsDownload.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0 ? Enum.valueOf(EncryptionMethod.class, parcel.readString()) : null, parcel.readString());
            }
        }

        @Override
        public final Object[] newArray(int size) {
            // Integer.TYPE matches newArray's primitive int parameter.
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", Integer.TYPE);
            if (patch != null && !patch.callSuper()) {
                // A Patch result must be an array, or this cast throws.
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{new Integer(size)})
                        .toPatchJoinPoint());
            } else {
                // Every slot starts null. A negative size makes the allocation throw
                // NegativeArraySizeException.
                return new HlsDownload[size];
            }
        }
    }
}
