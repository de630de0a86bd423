// Stand-in for ExoPlayer's HlsMediaSource (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/** An HLS stream. */
public final class HlsMediaSource implements MediaSource {

    private HlsMediaSource() {
    }

    public static final class Factory {

        public Factory(HlsDataSourceFactory hlsDataSourceFactory) {
        }

        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            return this;
        }

        /** Nothing is loaded here, so the listener hears no load events. */
        public HlsMediaSource createMediaSource(Uri playlistUri, Handler eventHandler,
                MediaSourceEventListener eventListener) {
            return new HlsMediaSource();
        }
    }
}
