/*
 * Carries the details for playing or decrypting one video rendition: url, format, quality label,
 * source, key text and cipher. Gson fills all six fields from the listed JSON keys, since no
 * constructor is declared. Several fields are exposed through two getters each, such as getUrl and
 * getStreamUrl, and every getter has its own patch key, so a patch on one leaves its twin
 * returning the plain field. Every method consults EvdezoCrashReporter.getPatch first and returns
 * the patch's result when one exists and does not call super. equals, hashCode and toString read
 * all six fields, including videoSource, which has no getter.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class VideoQualityMeta {
    /**
     * Read by both getUrl and getStreamUrl; stays null when the JSON has no url key.
     */
    @SerializedName("url")
    private String url;
    @SerializedName("video_format")
    private VideoFormat videoFormat;
    @SerializedName("video_quality")
    private String videoQuality;
    /**
     * Used only by equals, hashCode and toString; no getter returns it.
     */
    @SerializedName("video_source")
    private String videoSource;
    @SerializedName("encrypted_key")
    private String encryptedKey;
    @SerializedName("encryption_type")
    private EncryptionMethod videoEncryptionCipher;

    /**
     * May return null if the JSON lacked a url; a patch with callSuper true still reaches this
     * field.
     */
    public final String getUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.url;
    }

    /**
     * Returns whatever Gson mapped from video_format into VideoFormat, or null when the key was
     * absent.
     */
    public final VideoFormat getVideoFormat() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoFormat) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoFormat;
    }

    /**
     * Despite the method name, this returns the video_quality value, the same field that
     * getVideoQuality returns.
     */
    public final String getResolution() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoQuality;
    }

    /**
     * Returns the encrypted_key text exactly as stored; nothing in this class transforms it.
     */
    public final String getEncryptedKey() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.encryptedKey;
    }

    /**
     * Returns the value read from encryption_type, the same field that getEncryptionCipher
     * returns.
     */
    public final EncryptionMethod getVideoEncryptionCipher() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (EncryptionMethod) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoEncryptionCipher;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "equals", Object.class);
        if (patch != null) {
            // A super-calling patch reduces equality to reference identity.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // Identity is equal at once, and null or another type is not. Otherwise all six fields
        // must match through the null-safe Intrinsics.areEqual, so two instances missing the same
        // keys compare equal.
        if (this != other) {
            if (other instanceof VideoQualityMeta) {
                VideoQualityMeta otherMeta = (VideoQualityMeta) other;
                if (!Intrinsics.areEqual((Object) this.url, (Object) otherMeta.url) || !Intrinsics.areEqual(this.videoFormat, otherMeta.videoFormat) || !Intrinsics.areEqual((Object) this.videoQuality, (Object) otherMeta.videoQuality) || !Intrinsics.areEqual((Object) this.videoSource, (Object) otherMeta.videoSource) || !Intrinsics.areEqual((Object) this.encryptedKey, (Object) otherMeta.encryptedKey) || !Intrinsics.areEqual(this.videoEncryptionCipher, otherMeta.videoEncryptionCipher)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Twin of getUrl under patch key "f"; both return url unless one of them is patched.
     */
    public final String getStreamUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.url;
    }

    /**
     * Twin of getVideoFormat under key "g"; both read videoFormat.
     */
    public final VideoFormat getFormatType() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoFormat) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoFormat;
    }

    /**
     * Twin of getResolution under key "h"; both read videoQuality.
     */
    public final String getVideoQuality() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoQuality;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "hashCode", null);
        if (patch != null) {
            // The patch's Object result is turned into an int by Conversions.intValue; the super
            // branch gives Object's identity hash instead.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }

        // The six fields fold in declaration order with factor 31, and nulls add 0. Example: a url
        // hashing to 1 with all else null gives 31 to the fifth power, 28629151; an instance with
        // every field null hashes to 0.
        int hash = this.url != null ? url.hashCode() : 0;
        hash = hash * 31 + (this.videoFormat != null ? this.videoFormat.hashCode() : 0);
        hash = hash * 31 + (this.videoQuality != null ? this.videoQuality.hashCode() : 0);
        hash = hash * 31 + (this.videoSource != null ? this.videoSource.hashCode() : 0);
        hash = hash * 31 + (this.encryptedKey != null ? this.encryptedKey.hashCode() : 0);
        hash = hash * 31 + (this.videoEncryptionCipher != null ? this.videoEncryptionCipher.hashCode() : 0);
        return hash;
    }

    /**
     * Twin of getEncryptedKey under key "i"; both read encryptedKey.
     */
    public final String getEncryptionKey() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.encryptedKey;
    }

    /**
     * Twin of getVideoEncryptionCipher under key "j"; both read videoEncryptionCipher.
     */
    public final EncryptionMethod getEncryptionCipher() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (EncryptionMethod) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoEncryptionCipher;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQualityMeta.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A super-calling patch yields Object's text instead of the field listing.
            return super.toString();
        }

        // Labels follow the field names rather than the JSON keys, and null fields print as null.
        return "VideoQualityMeta(url=" + this.url + ", videoFormat=" + this.videoFormat + ", videoQuality=" + this.videoQuality + ", videoSource=" + this.videoSource + ", encryptedKey=" + this.encryptedKey + ", videoEncryptionCipher=" + this.videoEncryptionCipher + ")";
    }
}
