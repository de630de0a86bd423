/*
 * Holds a lookup table that turns a DownloadStatus into a small case number, so code can switch on
 * status.ordinal() through this array instead of on the enum directly.
 */
package ixvirio.togyah.app.v3.chapter.ui;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class DownloadStateMapping {
    // Maps each DownloadStatus ordinal to its case index for switch statements.
    public static final int[] $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        // Case numbers follow the order assigned here, from 1 to 10; for example, DOWNLOADING's
        // slot holds 2 whatever its ordinal is. The array is sized from values().length, so any
        // status not assigned here keeps 0 and matches no case.
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.CAN_DOWNLOAD.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.PAUSED.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.COMPLETED.ordinal()] = 4;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.DOWNLOAD_ERROR.ordinal()] = 5;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.INVALID.ordinal()] = 6;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.CANCELLED.ordinal()] = 7;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.CANNOT_DOWNLOAD.ordinal()] = 8;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.UNKNOWN.ordinal()] = 9;
        $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$model$DownloadStatus[DownloadStatus.QUEUED.ordinal()] = 10;
    }
}
