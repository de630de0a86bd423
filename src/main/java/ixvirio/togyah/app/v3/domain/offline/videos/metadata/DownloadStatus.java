/*
 * Eleven states a download can be in; DownloadStatusKt maps each of them to display text.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.metadata;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Describes the state of a download
 */
@EvdezoInclude
public enum DownloadStatus {
    CAN_DOWNLOAD,
    STARTED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    DOWNLOAD_ERROR,
    INVALID,
    CANNOT_DOWNLOAD,
    UNKNOWN,
    QUEUED,
    CANCELLED
}
