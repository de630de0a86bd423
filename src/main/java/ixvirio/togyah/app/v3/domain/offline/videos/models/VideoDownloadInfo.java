/*
 * Holds the mutable settings for one video download: language name and id, quality, url, the
 * rsaEncryptedKey string, the cipher and the format. Every field has a setter, so an instance can
 * be filled in or adjusted after construction, and its equality and hash change as it is mutated.
 * Each accessor and Object override first asks EvdezoCrashReporter for a patch keyed by class, a
 * short method key and the parameter type, and a patch that does not defer replaces the body. Only
 * the language, quality and format must be non-null; url, key and cipher may stay null.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class VideoDownloadInfo {
    /**
     * The fields are not final because each has a setter. Since equals and hashCode read them,
     * mutating an instance held in a HashSet or used as a HashMap key strands it under its old
     * hash.
     */
    private String downloadLanguage;
    private String downloadQuality;
    /**
     * No range is enforced on this id, so zero or negative values are stored as given.
     */
    private long langId;
    /**
     * url, rsaEncryptedKey and videoEncryptionCipher are never null-checked, either in the
     * constructor or in their setters, so readers must allow for null.
     */
    private String url;
    private String rsaEncryptedKey;
    private EncryptionMethod videoEncryptionCipher;
    private VideoFormat videoFormat;

    public VideoDownloadInfo(String downloadLanguage, String downloadQuality, long langId, String url, String rsaEncryptedKey, EncryptionMethod videoEncryptionCipher, VideoFormat videoFormat) {
        // Only three parameters are checked. The check throws before any assignment, so a rejected
        // instance has no field set.
        Intrinsics.checkParameterIsNotNull(downloadLanguage, "downloadLanguage");
        Intrinsics.checkParameterIsNotNull(downloadQuality, "downloadQuality");
        Intrinsics.checkParameterIsNotNull(videoFormat, "videoFormat");
        this.downloadLanguage = downloadLanguage;
        this.downloadQuality = downloadQuality;
        this.langId = langId;
        this.url = url;
        this.rsaEncryptedKey = rsaEncryptedKey;
        this.videoEncryptionCipher = videoEncryptionCipher;
        this.videoFormat = videoFormat;
    }

    public final String getDownloadLanguage() {
        // A registered Evdezo patch, unless it defers to the original, runs in place of the method body.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return downloadLanguage;
    }

    public final void setDownloadLanguage(String downloadLanguage) {
        // Setters share keys with getters ("a" here, as for getDownloadLanguage) and are told
        // apart only by the parameter type, String.class versus null. Changing a setter's
        // parameter type therefore changes which patch it picks up.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            // A non-deferring patch replaces the assignment entirely. The field keeps its old
            // value unless the patch itself writes it, and the null check below is skipped, so the
            // patch can receive null.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{downloadLanguage})
                    .toPatchJoinPoint());
            return;
        }
        // The check comes after the patch lookup. On the normal path a null argument throws here
        // and leaves the old value in place.
        Intrinsics.checkParameterIsNotNull(downloadLanguage, "<set-?>");
        this.downloadLanguage = downloadLanguage;
    }

    public final String getDownloadQuality() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return downloadQuality;
    }

    public final void setDownloadQuality(String downloadQuality) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{downloadQuality})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(downloadQuality, "<set-?>");
        this.downloadQuality = downloadQuality;
    }

    public final void setLangId(long langId) {
        // Key "a" again, this time distinguished by long.class. The primitive argument is boxed
        // into a Long because the join point takes an Object array.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(langId)})
                    .toPatchJoinPoint());
            return;
        }
        this.langId = langId;
    }

    public final long getLangId() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // The patch returns an Object, which Conversions turns into the long return value.
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return langId;
    }

    public final void setUrl(String url) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{url})
                    .toPatchJoinPoint());
            return;
        }
        // Accepts null with no check, unlike the language, quality and format setters.
        this.url = url;
    }

    public final String getUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return url;
    }

    public final void setRsaEncryptedKey(String rsaEncryptedKey) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "d", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{rsaEncryptedKey})
                    .toPatchJoinPoint());
            return;
        }
        this.rsaEncryptedKey = rsaEncryptedKey;
    }

    public final String getRsaEncryptedKey() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return rsaEncryptedKey;
    }

    public final void setVideoEncryptionCipher(EncryptionMethod videoEncryptionCipher) {
        // Four setters use key "a", told apart by their String, long, EncryptionMethod and
        // VideoFormat parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "a", EncryptionMethod.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoEncryptionCipher})
                    .toPatchJoinPoint());
            return;
        }
        this.videoEncryptionCipher = videoEncryptionCipher;
    }

    public final EncryptionMethod getVideoEncryptionCipher() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (EncryptionMethod) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return videoEncryptionCipher;
    }

    public final void setVideoFormat(VideoFormat videoFormat) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "a", VideoFormat.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoFormat})
                    .toPatchJoinPoint());
            return;
        }
        // Keeps the format non-null on the normal path: a null argument throws here before the
        // assignment.
        Intrinsics.checkParameterIsNotNull(videoFormat, "<set-?>");
        this.videoFormat = videoFormat;
    }

    public final VideoFormat getVideoFormat() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoFormat) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return videoFormat;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "equals", Object.class);
        if (patch != null) {
            // A deferring patch makes equals fall back to Object identity, bypassing the
            // seven-field comparison below.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof VideoDownloadInfo) {
                VideoDownloadInfo info = (VideoDownloadInfo) other;
                // All seven fields must match. The long id is compared with ==, and the rest go
                // through areEqual, which treats two nulls as equal, so two instances with no url
                // and no key can still compare equal.
                if (Intrinsics.areEqual(downloadLanguage, info.downloadLanguage) && Intrinsics.areEqual(downloadQuality, info.downloadQuality)
                        && langId == info.langId && Intrinsics.areEqual(url, info.url)
                        && Intrinsics.areEqual(rsaEncryptedKey, info.rsaEncryptedKey)
                        && Intrinsics.areEqual(videoEncryptionCipher, info.videoEncryptionCipher)
                        && Intrinsics.areEqual(videoFormat, info.videoFormat)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "hashCode", null);
        // As with equals, a deferring patch yields Object's identity hash, keeping the two methods
        // consistent.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Applies the usual multiplier-31 fold over all seven fields in declaration order. Null
        // fields contribute 0, and int overflow wraps silently.
        int result = (downloadLanguage != null ? downloadLanguage.hashCode() : 0) * 31;
        result = (result + (downloadQuality != null ? downloadQuality.hashCode() : 0)) * 31;
        // langId ^ langId >>> 32 folds the high half into the low half before the int cast, so ids
        // differing only above bit 31 still hash apart. For example, 0x100000002 becomes
        // 0x100000003, which casts to 3.
        result = ((result + (int) (langId ^ langId >>> 32)) * 31 + (url != null ? url.hashCode() : 0)) * 31;
        result = (result + (rsaEncryptedKey != null ? rsaEncryptedKey.hashCode() : 0)) * 31;
        result = (result + (videoEncryptionCipher != null ? videoEncryptionCipher.hashCode() : 0)) * 31;
        return result + (videoFormat != null ? videoFormat.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfo.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Object's default form is returned when a patch defers.
            return super.toString();
        }
        // Every field is printed, nulls as "null" and langId in decimal.
        return "VideoDownloadInfo(downloadLanguage=" + downloadLanguage + ", downloadQuality=" + downloadQuality + ", langId=" + langId + ", url=" + url + ", rsaEncryptedKey=" + rsaEncryptedKey + ", videoEncryptionCipher=" + videoEncryptionCipher + ", videoFormat=" + videoFormat + ")";
    }
}
