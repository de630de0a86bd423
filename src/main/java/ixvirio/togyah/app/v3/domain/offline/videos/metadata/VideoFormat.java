/*
 * Two lower-case video formats, mp4 and m3u8, used by DownloadUtilsKt to pick a Downloader.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.metadata;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum VideoFormat {
    mp4,
    m3u8
}
