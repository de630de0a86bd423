/*
 * Gives each DownloadStatus a small int by ordinal so switches can branch on plain numbers. Any
 * status left unassigned keeps 0, the default value of a new int array.
 */
package ixvirio.togyah.app.v3.tests.services;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

// Ordinal lookup tables used by switches over DownloadStatus.
@EvdezoInclude
public final class DownloadStatusSwitchMap {
    public static final int[] statusOrdinals = new int[DownloadStatus.values().length];
    public static final int[] statusOrdinalsAlt = new int[DownloadStatus.values().length];

    static {
        statusOrdinals[DownloadStatus.COMPLETED.ordinal()] = 1;

        statusOrdinals[DownloadStatus.DOWNLOAD_ERROR.ordinal()] = 2;
        statusOrdinals[DownloadStatus.CANCELLED.ordinal()] = 3;

        statusOrdinals[DownloadStatus.QUEUED.ordinal()] = 4;
        // The second table numbers only CANCELLED as 1 and DOWNLOAD_ERROR as 2, so COMPLETED and
        // QUEUED read 0 from it.
        statusOrdinalsAlt[DownloadStatus.CANCELLED.ordinal()] = 1;

        statusOrdinalsAlt[DownloadStatus.DOWNLOAD_ERROR.ordinal()] = 2;
    }
}
