/*
 * Maps a DownloadStatus to the short label shown for it, after first checking the crash reporter
 * for a runtime patch.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.metadata;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class DownloadStatusKt {
    // Text shown for a download status; empty where no status text is shown
    public static final String getDisplayText(DownloadStatus status) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStatusKt.class, "a", DownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(DownloadStatusKt.class)
                    .setArguments(new Object[]{status})
                    .toPatchJoinPoint();
            return (String) patch.apply(joinPoint);
        }
        Intrinsics.checkParameterIsNotNull(status, "$this$getStatusText");
        String statusText;
        // All eleven constants have a case, so the default branch is reached only by a constant
        // added to the enum without a case here, and it throws NoWhenBranchMatchedException rather
        // than returning a blank label.
        switch (status) {
            case DOWNLOADING:
            // STARTED shares the Downloading label, so a download that has just begun reads the
            // same as one in progress.
            case STARTED:
                statusText = "Downloading";
                break;
            case PAUSED:
                statusText = "Paused";
                break;
            case QUEUED:
                statusText = "Queued";
                break;
            case DOWNLOAD_ERROR:
                statusText = "Download failed. Retry!";
                break;
            // These six states all yield the same result, so the label alone cannot tell them
            // apart.
            case CAN_DOWNLOAD:
            case COMPLETED:
            case INVALID:
            case CANNOT_DOWNLOAD:
            case UNKNOWN:
            case CANCELLED:
                statusText = "";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return statusText;
    }
}
