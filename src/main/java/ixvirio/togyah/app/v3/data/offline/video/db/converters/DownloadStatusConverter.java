/*
 * Maps DownloadStatus values to their enum constant names for storage and back, through static
 * methods with one shared INSTANCE. Each method first checks the crash reporter for a patch and
 * returns its result when one replaces the body.
 */
package ixvirio.togyah.app.v3.data.offline.video.db.converters;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts {@link DownloadStatus} to {@link String} and vice-versa
 */
@EvdezoInclude
public final class DownloadStatusConverter {

    /**
     * Only instance; the private constructor keeps others from being made, though both methods are
     * static.
     */
    public static final DownloadStatusConverter INSTANCE = new DownloadStatusConverter();

    private DownloadStatusConverter() {

    }

    public static final DownloadStatus fromName(String name) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStatusConverter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (DownloadStatus) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(DownloadStatusConverter.class)
                    .setArguments(new Object[]{name})
                    .toPatchJoinPoint());
        }
        // A null name gives null; a name that does not match a constant's name exactly, case
        // included, makes valueOf throw IllegalArgumentException.
        return name != null ? DownloadStatus.valueOf(name) : null;
    }

    public static final String toName(DownloadStatus downloadStatus) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStatusConverter.class, "a", DownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(DownloadStatusConverter.class)
                    .setArguments(new Object[]{downloadStatus})
                    .toPatchJoinPoint());
        }
        // Unlike fromName, null is rejected here: the check throws before name() is reached, so
        // the output is always a constant name that fromName can read back.
        Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
        return downloadStatus.name();

    }
}
