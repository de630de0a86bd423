/*
 * Describes one downloadable rendition by language name, quality label, numeric language id and an
 * optional url, filled by Gson from the download_* and url keys or built through the constructors.
 * The four-argument constructor does the work and rejects a null language or quality; the
 * three-argument and mask-taking constructors delegate to it with url either null or passed
 * through. Getters, toString, hashCode and equals each first look up a runtime patch from
 * EvdezoCrashReporter and return its result when it does not call super. equals and hashCode cover
 * all four fields, so unpatched instances with the same values behave as the same map key.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class VideoQuality {
    @SerializedName("download_language")
    private String downloadLanguage;
    @SerializedName("download_quality")
    private String downloadQuality;
    @SerializedName("download_language_id")
    private long langId;
    @SerializedName("url")
    private String url;

    /**
     * Patch key "a"; a patch asking for super falls through to the field.
     */
    public final String getDownloadLanguage() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQuality.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.downloadLanguage;
    }

    /**
     * Uses its own key "b", so patching one getter leaves the other returning its field.
     */
    public final String getDownloadQuality() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQuality.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.downloadQuality;
    }

    public VideoQuality(String downloadLanguage, String downloadQuality, long langId, String url) {
        super();
        // Only language and quality are checked; langId may be any long, including zero or
        // negative, and url may be null.
        Intrinsics.checkParameterIsNotNull(downloadLanguage, "downloadLanguage");
        Intrinsics.checkParameterIsNotNull(downloadQuality, "downloadQuality");
        this.downloadLanguage = downloadLanguage;
        this.downloadQuality = downloadQuality;
        this.langId = langId;
        this.url = url;
    }

    // Default-argument constructor: bit 8 of the mask leaves the url unset
    // The constructor with url left at its default, null
    public VideoQuality(String downloadLanguage, String downloadQuality, long langId) {
        this(downloadLanguage, downloadQuality, langId, (String) null);
    }

    /**
     * Only the 8 bit of mask is tested: mask 8 or 9 drops the passed url and stores null, while
     * mask 0 or 1 keeps it. Both paths go through the four-argument constructor and its null
     * checks.
     */
    public VideoQuality(String languageTag, String qualityLabel, long langId, String url, int mask, DefaultConstructorMarker marker) {
        this(languageTag, qualityLabel, langId, (mask & 8) != 0 ? (String) null : url);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQuality.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // With a super-calling patch the text comes from Object, not from the fields below.
            return super.toString();
        }

        String language = this.downloadLanguage;

        // langId prints as a plain decimal and a null url as the text null.
        return "VideoQuality(downloadLanguage=" + language + ", downloadQuality=" + this.downloadQuality + ", langId=" + this.langId + ", url=" + this.url + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQuality.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Fields fold in the order language, quality, langId, url, each step multiplying the
        // running value by 31; a null string adds 0.
        int result = this.downloadLanguage != null ? this.downloadLanguage.hashCode() : 0;
        result = result * 31 + (this.downloadQuality != null ? this.downloadQuality.hashCode() : 0);
        // Long.hashCode XORs the two 32-bit halves: langId 5 gives 5, while langId 4294967296 (2
        // to the 32nd) gives 1.
        result = result * 31 + Long.valueOf(this.langId).hashCode();
        String urlValue = this.url;
        result = result * 31 + (urlValue != null ? urlValue.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQuality.class, "equals", Object.class);
        if (patch != null) {
            // Falling back to super makes equality reference identity.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }

        if (this != other) {
            if (other instanceof VideoQuality) {
                VideoQuality otherQuality = (VideoQuality) other;
                // langId is compared as a primitive with !=; the three strings use the null-safe
                // Intrinsics.areEqual, so a null url equals only another null url.
                if (!Intrinsics.areEqual((Object) this.downloadLanguage, (Object) otherQuality.downloadLanguage) || !Intrinsics.areEqual((Object) this.downloadQuality, (Object) otherQuality.downloadQuality) || this.langId != otherQuality.langId || !Intrinsics.areEqual((Object) this.url, (Object) otherQuality.url)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }
}
