/*
 * Holds a lookup table from each DownloadStatus constant, indexed by ordinal, to a fixed integer
 * from 1 to 10. The table is filled once, when the class is initialised.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class VideoStatusSwitchMap
{
  /**
   * Sized to the current number of DownloadStatus constants; any constant not assigned below keeps
   * the default 0, which no listed constant uses.
   */
  public static final int[] $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus = new int[DownloadStatus.values().length];

  static {
    // Each constant gets its own code regardless of the enum's declaration order; for example
    // CANCELLED's slot holds 1 and QUEUED's holds 10.
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.CANCELLED.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.CAN_DOWNLOAD.ordinal()] = 2;
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 3;
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.PAUSED.ordinal()] = 4;
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.COMPLETED.ordinal()] = 5;
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.DOWNLOAD_ERROR.ordinal()] = 6;
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.INVALID.ordinal()] = 7;
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.CANNOT_DOWNLOAD.ordinal()] = 8;
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.UNKNOWN.ordinal()] = 9;
    $SwitchMap$ixvirio$togyah$app$v3$domain$offline$videos$metadata$DownloadStatus[DownloadStatus.QUEUED.ordinal()] = 10;
  }
}
