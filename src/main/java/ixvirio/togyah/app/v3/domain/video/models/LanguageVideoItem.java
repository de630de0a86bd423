/*
 * Carries the data for one language variant of a video: a delivery source, an offline download
 * status, text fields such as duration, language and subtitle, a SourceUrls object and a local
 * path. Instances are built by the ten-argument constructor, either directly or through the
 * mask-based constructor that fills in defaults first, and are read back only through getters.
 * Every getter, and each of equals, hashCode and toString, first asks EvdezoCrashReporter.getPatch
 * for a replacement; when none is registered it falls back to plain field access or the
 * field-by-field logic written here. Because the class implements Serializable, Java serialization
 * writes all ten non-transient fields, so DownloadStatus and SourceUrls values must be
 * serializable as well.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.videos.models.SourceUrls;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

/**
 * Final, and no setter is declared, so outside code reads the fields only through the getters
 * below.
 */
@EvdezoInclude
public final class LanguageVideoItem
implements Serializable {
    private String deliverySource;
    private final String duration;
    private final String id;
    private String localPath;
    private final String language;
    private final String languageAbbreviation;
    /**
     * Set to DownloadStatus.CAN_DOWNLOAD when the mask constructor is called with bit 2 set; the
     * main constructor rejects null here.
     */
    private DownloadStatus offlineAvailabilityStatus;
    private SourceUrls sourceUrls;
    private String subtitle;
    private final String youtubeId;

    /**
     * Assigns each argument to its field as given, with no validation beyond the two null checks;
     * the parameter order differs from the field declaration order, so callers must follow this
     * signature rather than the field list.
     */
    public LanguageVideoItem(String deliverySource, DownloadStatus offlineAvailabilityStatus, String duration, String languageAbbreviation, String language, String youtubeId, String id, SourceUrls sourceUrls, String subtitle, String localPath) {
        // Only deliverySource and offlineAvailabilityStatus are passed to Intrinsics.checkParameterIsNotNull. The other eight
        // arguments are stored as given and may be null.
        Intrinsics.checkParameterIsNotNull(deliverySource, "deliverySource");
        Intrinsics.checkParameterIsNotNull(offlineAvailabilityStatus, "offlineAvailabilityStatus");
        this.deliverySource = deliverySource;
        this.offlineAvailabilityStatus = offlineAvailabilityStatus;
        this.duration = duration;
        this.languageAbbreviation = languageAbbreviation;
        this.language = language;
        this.youtubeId = youtubeId;
        this.id = id;
        this.sourceUrls = sourceUrls;
        this.subtitle = subtitle;
        this.localPath = localPath;
    }

    // Default-arguments constructor: each bit set in mask replaces that argument with its default value.
    public LanguageVideoItem(String deliverySource, DownloadStatus offlineAvailabilityStatus, String duration, String languageAbbreviation, String language, String youtubeId, String id, SourceUrls sourceUrls, String subtitle, String localPath, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so deliverySource always comes from the argument and is then
        // null-checked by the main constructor. Example: mask 6 (2 | 4) gives
        // offlineAvailabilityStatus CAN_DOWNLOAD and duration null, while the other eight
        // arguments pass through unchanged; marker is not used.
        this(deliverySource,
                (mask & 2) != 0 ? DownloadStatus.CAN_DOWNLOAD : offlineAvailabilityStatus,
                (mask & 4) != 0 ? null : duration,
                (mask & 8) != 0 ? null : languageAbbreviation,
                (mask & 16) != 0 ? null : language,
                (mask & 32) != 0 ? null : youtubeId,
                (mask & 64) != 0 ? null : id,
                (mask & 128) != 0 ? null : sourceUrls,
                (mask & 256) != 0 ? null : subtitle,
                (mask & 512) != 0 ? null : localPath);
    }

    public final String getDeliverySource() {
        // Each getter first asks EvdezoCrashReporter for a patch under its own method name. If a
        // patch exists and callSuper() is false, the patch result is cast to the getter's type and
        // returned; a result of another type throws ClassCastException. With no patch, or with
        // callSuper() true, the stored field is returned.
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                // The join point carries the patch's own class and method, this instance as
                // target, and an empty argument array because the getter takes no parameters.
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.deliverySource;
    }

    public final DownloadStatus getOfflineAvailabilityStatus() {
        // Patch key "b". Without a patch this returns the value null-checked in the constructor;
        // with an active patch it returns whatever the patch produces, cast to DownloadStatus.
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "b", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (DownloadStatus)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.offlineAvailabilityStatus;
    }

    public final String getDuration() {
        // Keys "c" through "j" continue in declaration order for the remaining getters, one
        // distinct key per getter.
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "c", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.duration;
    }

    public final String getLanguageAbbreviation() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "d", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.languageAbbreviation;
    }

    public final String getLanguage() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "e", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.language;
    }

    public final String getYoutubeId() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "f", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.youtubeId;
    }

    public final String getId() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "g", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.id;
    }

    public final SourceUrls getSourceUrls() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "h", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (SourceUrls)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Returns the stored SourceUrls reference itself, not a copy.
        return this.sourceUrls;
    }

    public final String getSubtitle() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "i", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.subtitle;
    }

    public final String getLocalPath() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "j", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.localPath;
    }

    @Override
    public boolean equals(Object object) {
        // Looked up with Object.class as its parameter type, matching the signature of
        // equals(Object).
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "equals", new Class[]{Object.class});
        // The ten fields are compared pairwise with Intrinsics.areEqual in the same order hashCode combines them.
        // A field added to one of the two methods must be added to the other, so equal objects
        // keep equal hashes.
        if (patch == null) return this == object || (object instanceof LanguageVideoItem && Intrinsics.areEqual((Object)this.deliverySource, (Object)((LanguageVideoItem)object).deliverySource) && Intrinsics.areEqual(this.offlineAvailabilityStatus, ((LanguageVideoItem)object).offlineAvailabilityStatus) && Intrinsics.areEqual((Object)this.duration, (Object)((LanguageVideoItem)object).duration) && Intrinsics.areEqual((Object)this.languageAbbreviation, (Object)((LanguageVideoItem)object).languageAbbreviation) && Intrinsics.areEqual((Object)this.language, (Object)((LanguageVideoItem)object).language) && Intrinsics.areEqual((Object)this.youtubeId, (Object)((LanguageVideoItem)object).youtubeId) && Intrinsics.areEqual((Object)this.id, (Object)((LanguageVideoItem)object).id) && Intrinsics.areEqual(this.sourceUrls, ((LanguageVideoItem)object).sourceUrls) && Intrinsics.areEqual((Object)this.subtitle, (Object)((LanguageVideoItem)object).subtitle) && Intrinsics.areEqual((Object)this.localPath, (Object)((LanguageVideoItem)object).localPath));
        // With a patch whose callSuper() is true, equality falls back to Object.equals, which is
        // identity; hashCode falls back to Object.hashCode under the same condition on its own
        // patch.
        if (patch.callSuper()) return super.equals(object);
        // Otherwise the patch receives the compared object as its single argument, and its result
        // is turned into a boolean by Conversions.booleanValue.
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{object}).toPatchJoinPoint()));
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "hashCode", null);
        // Starts from deliverySource's hash, then for each later field multiplies the running
        // value by 31 and adds that field's hash, using 0 for a null field; int overflow wraps
        // silently. Example: if deliverySource contributes 1 and the other nine fields contribute
        // 0, the result is 31 to the ninth power, wrapped to int.
        if (patch == null) return (((((((((this.deliverySource != null ? this.deliverySource.hashCode() : 0) * 31 + (this.offlineAvailabilityStatus != null ? this.offlineAvailabilityStatus.hashCode() : 0)) * 31 + (this.duration != null ? this.duration.hashCode() : 0)) * 31 + (this.languageAbbreviation != null ? this.languageAbbreviation.hashCode() : 0)) * 31 + (this.language != null ? this.language.hashCode() : 0)) * 31 + (this.youtubeId != null ? this.youtubeId.hashCode() : 0)) * 31 + (this.id != null ? this.id.hashCode() : 0)) * 31 + (this.sourceUrls != null ? this.sourceUrls.hashCode() : 0)) * 31 + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31 + (this.localPath != null ? this.localPath.hashCode() : 0);
        if (patch.callSuper()) return super.hashCode();
        // The patch result is converted with Conversions.intValue; the join point carries no
        // arguments.
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageVideoItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch whose callSuper() is true produces Object.toString, the class name and
            // identity hash, instead of the field list.
            return super.toString();
        }
        // Lists all ten fields in constructor-parameter order; string concatenation prints null
        // fields as the text null, and sourceUrls and the status are printed through their own
        // toString.
        return "LanguageVideoItem(deliverySource=" + this.deliverySource + ", offlineAvailabilityStatus=" + this.offlineAvailabilityStatus + ", duration=" + this.duration + ", languageAbbreviation=" + this.languageAbbreviation + ", language=" + this.language + ", youtubeId=" + this.youtubeId + ", id=" + this.id + ", sourceUrls=" + this.sourceUrls + ", subtitle=" + this.subtitle + ", localPath=" + this.localPath + ")";
    }
}
