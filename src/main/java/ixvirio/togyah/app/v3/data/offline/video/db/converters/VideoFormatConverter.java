/*
 * Converts VideoFormat values to and from strings through static methods and a shared INSTANCE,
 * handing over to a crash-reporter patch when one replaces a method's body.
 */
package ixvirio.togyah.app.v3.data.offline.video.db.converters;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class VideoFormatConverter {

    public static final VideoFormatConverter INSTANCE = new VideoFormatConverter();

    private VideoFormatConverter() {
    }

    public static final VideoFormat fromName(String name) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoFormatConverter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoFormat) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(VideoFormatConverter.class)
                    .setArguments(new Object[]{name})
                    .toPatchJoinPoint());
        }
        // The name is lowercased before lookup, so a stored "ABC" or "Abc" both look up a constant
        // named "abc"; only constants with lowercase names can be found, and anything else makes
        // valueOf throw IllegalArgumentException.
        return name != null ? VideoFormat.valueOf(name.toLowerCase()) : null;
    }

    public static final String toName(VideoFormat videoFormat) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoFormatConverter.class, "a", VideoFormat.class);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(VideoFormatConverter.class)
                    .setArguments(new Object[]{videoFormat})
                    .toPatchJoinPoint());
        }
        // Throws on null; otherwise the constant's name is returned as is, without the lowercasing
        // that fromName applies when reading it back.
        Intrinsics.checkParameterIsNotNull(videoFormat, "videoFormat");
        return videoFormat.name();

    }
}
