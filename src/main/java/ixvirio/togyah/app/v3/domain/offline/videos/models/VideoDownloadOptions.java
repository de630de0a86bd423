/*
 * Wraps the language and resolution option lists, filled by Gson from the language_options and
 * resolution_options keys or set by the constructor after it rejects null lists. The getter falls
 * through to its body when a patch asks for super, while toString, hashCode and equals then return
 * Object's versions instead of the field-based ones below. Value equality, hashing and the text
 * form all read both lists, so instances with equal lists compare equal and hash alike while no
 * patch is installed.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds two option lists read from JSON. Each public method first asks EvdezoCrashReporter for a
 * runtime patch. If a patch exists and does not call super, the patch runs instead of the body.
 */
@EvdezoInclude
public final class VideoDownloadOptions {
    /**
     * Set only by Gson or the constructor; no getter exposes it, so it is read only by equals,
     * hashCode and toString.
     */
    @SerializedName("language_options")
    private final List<VideoDownloadLanguageOption> languageOptions;
    @SerializedName("resolution_options")
    private final List<VideoResolutionModel> resolutionOptions;

    /**
     * Returns the stored resolution list itself rather than a copy; a patch under key "a" that
     * calls super falls through to this field.
     */
    public final List<VideoResolutionModel> getOptions() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadOptions.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to List without a check, so a patch returning another type
            // fails here with ClassCastException.
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.resolutionOptions;
    }

    public VideoDownloadOptions(List<VideoDownloadLanguageOption> langOpts, List<VideoResolutionModel> resOpts) {
        super();
        // Both checks run before any assignment, so a null argument throws before either field is
        // set.
        Intrinsics.checkParameterIsNotNull(langOpts, "langOpts");
        Intrinsics.checkParameterIsNotNull(resOpts, "resOpts");
        this.languageOptions = langOpts;
        this.resolutionOptions = resOpts;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadOptions.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // With a super-calling patch the text is Object's class-name-and-hash form, not the
            // field listing below.
            return super.toString();
        }

        // Labels use the constructor parameter names langOpts and resOpts, not the field or JSON
        // key names.
        return "VideoDownloadOptions(langOpts=" + this.languageOptions + ", resOpts=" + this.resolutionOptions + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadOptions.class, "hashCode", null);
        if (patch != null) {
            // The patch's Object result is turned into an int by Conversions.intValue; the super
            // branch gives Object's identity hash.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }

        // A null list adds 0. Example: a language list hashing to 2 and a resolution list hashing
        // to 5 give 2 * 31 + 5 = 67; larger values wrap silently in int arithmetic.
        int result = this.languageOptions != null ? this.languageOptions.hashCode() : 0;
        result = result * 31 + (this.resolutionOptions != null ? this.resolutionOptions.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadOptions.class, "equals", Object.class);
        if (patch != null) {
            // When the patch asks for super, equality falls back to Object.equals, which is
            // reference identity.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }

        // The same reference is equal at once; null or any other type is not; otherwise both lists
        // must match through the null-safe Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof VideoDownloadOptions) {
                VideoDownloadOptions otherOptions = (VideoDownloadOptions) other;
                if (!Intrinsics.areEqual(this.languageOptions, otherOptions.languageOptions) || !Intrinsics.areEqual(this.resolutionOptions, otherOptions.resolutionOptions)) {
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
