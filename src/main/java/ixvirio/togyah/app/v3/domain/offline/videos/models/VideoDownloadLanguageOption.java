/*
 * Pairs a numeric language id with a language string as an immutable value that Gson maps from the
 * JSON keys video_lang_id and language. Equality, hashing and printing use both fields. Each of
 * these sits behind an optional EvdezoCrashReporter patch lookup keyed by class, method name and
 * parameter type.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class VideoDownloadLanguageOption {
    /**
     * Gson reads and writes this field under the JSON key given here, not under the Java field
     * name, so renaming the field leaves the JSON format unchanged.
     */
    @SerializedName("video_lang_id")
    private final long videoLanguageId;
    @SerializedName("language")
    private final String language;

    public VideoDownloadLanguageOption(long videoLanguageId, String language) {
        // The null check runs only when this constructor is called. An instance created by other
        // means gets no such check, and hashCode allows for that by treating a null language as 0.
        Intrinsics.checkParameterIsNotNull(language, "language");
        this.videoLanguageId = videoLanguageId;
        this.language = language;
    }

    @Override
    public boolean equals(Object other) {
        // A registered Evdezo patch, unless it defers to the original, runs in place of the method body.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadLanguageOption.class, "equals", Object.class);
        if (patch != null) {
            // A deferring patch falls back to Object identity, not to the two-field comparison.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof VideoDownloadLanguageOption) {
                VideoDownloadLanguageOption option = (VideoDownloadLanguageOption) other;
                // The id is compared as a primitive with ==, and the language through areEqual.
                if (videoLanguageId == option.videoLanguageId && Intrinsics.areEqual(language, option.language)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadLanguageOption.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the long id to an int, multiplies by 31 and adds the language hash. Id 5 with a
        // language hash of h gives 155 + h.
        return (int) (videoLanguageId ^ videoLanguageId >>> 32) * 31 + (language != null ? language.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadLanguageOption.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A deferring patch gives Object's default form instead of the field listing.
            return super.toString();
        }
        return "VideoDownloadLanguageOption(videoLanguageId=" + videoLanguageId + ", language=" + language + ")";
    }
}
