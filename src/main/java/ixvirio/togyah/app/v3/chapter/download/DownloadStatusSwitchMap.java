/*
 * Maps the ordinal of each DownloadStatus constant to a fixed case number from 1 to 10. A switch
 * over these numbers therefore keeps working if the enum's declaration order changes.
 */
package ixvirio.togyah.app.v3.chapter.download;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class DownloadStatusSwitchMap {
    /**
     * Sized from DownloadStatus.values(), so any constant not assigned below keeps the default 0.
     * Example: QUEUED's slot holds 10 whatever its ordinal is.
     */
    public static final int[] $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        // These ten assignments run once, when the class is first initialized.
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.CANCELLED.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.CAN_DOWNLOAD.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.PAUSED.ordinal()] = 4;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.COMPLETED.ordinal()] = 5;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.DOWNLOAD_ERROR.ordinal()] = 6;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.INVALID.ordinal()] = 7;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.CANNOT_DOWNLOAD.ordinal()] = 8;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.UNKNOWN.ordinal()] = 9;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.QUEUED.ordinal()] = 10;
    }
}
