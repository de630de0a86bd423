/*
 * Gives switches over VideoFormat and DownloadStatus an int to branch on by mapping each enum
 * constant's ordinal to a small case number counted from 1. Each table is sized to its enum's
 * value count and filled once in the static initializer. Any constant not assigned keeps the array
 * default 0, which matches no case number, so a switch using that table takes its default branch.
 * For example, DOWNLOAD_STATUS[DownloadStatus.QUEUED.ordinal()] yields 6.
 */
package ixvirio.togyah.app.v3.offline.videos.services;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Ordinal-to-case lookup tables used by switches over {@link VideoFormat} and {@link DownloadStatus}.
 */
@EvdezoInclude
public final class DownloadSwitchMaps {
    /**
     * Created in its own initializer, which runs before the static block below because static
     * initializers run in textual order, so the block can fill it straight away.
     */
    public static final int[] VIDEO_FORMAT = new int[VideoFormat.values().length];
    public static final int[] DOWNLOAD_STATUS;
    /**
     * Lists five statuses and leaves DOWNLOADING unassigned, so DOWNLOADING reads 0 here and falls
     * to a switch's default.
     */
    public static final int[] DOWNLOAD_STATUS_NOT_DOWNLOADING;
    /**
     * Only CANCELLED (1) and DOWNLOAD_ERROR (2) get a case; every other status reads 0.
     */
    public static final int[] DOWNLOAD_STATUS_CANCELLED_OR_ERROR;

    static {
        VIDEO_FORMAT[VideoFormat.m3u8.ordinal()] = 1;
        VIDEO_FORMAT[VideoFormat.mp4.ordinal()] = 2;
        DOWNLOAD_STATUS = new int[DownloadStatus.values().length];
        DOWNLOAD_STATUS[DownloadStatus.STARTED.ordinal()] = 1;
        DOWNLOAD_STATUS[DownloadStatus.DOWNLOADING.ordinal()] = 2;
        DOWNLOAD_STATUS[DownloadStatus.CANCELLED.ordinal()] = 3;
        DOWNLOAD_STATUS[DownloadStatus.COMPLETED.ordinal()] = 4;
        DOWNLOAD_STATUS[DownloadStatus.DOWNLOAD_ERROR.ordinal()] = 5;
        DOWNLOAD_STATUS[DownloadStatus.QUEUED.ordinal()] = 6;
        // The numbering here starts again at 1 and is separate from DOWNLOAD_STATUS, so CANCELLED
        // is 3 there but 1 here.
        DOWNLOAD_STATUS_NOT_DOWNLOADING = new int[DownloadStatus.values().length];
        DOWNLOAD_STATUS_NOT_DOWNLOADING[DownloadStatus.CANCELLED.ordinal()] = 1;
        DOWNLOAD_STATUS_NOT_DOWNLOADING[DownloadStatus.COMPLETED.ordinal()] = 2;
        DOWNLOAD_STATUS_NOT_DOWNLOADING[DownloadStatus.DOWNLOAD_ERROR.ordinal()] = 3;
        DOWNLOAD_STATUS_NOT_DOWNLOADING[DownloadStatus.QUEUED.ordinal()] = 4;
        DOWNLOAD_STATUS_NOT_DOWNLOADING[DownloadStatus.STARTED.ordinal()] = 5;
        DOWNLOAD_STATUS_CANCELLED_OR_ERROR = new int[DownloadStatus.values().length];
        DOWNLOAD_STATUS_CANCELLED_OR_ERROR[DownloadStatus.CANCELLED.ordinal()] = 1;
        DOWNLOAD_STATUS_CANCELLED_OR_ERROR[DownloadStatus.DOWNLOAD_ERROR.ordinal()] = 2;
    }
}
