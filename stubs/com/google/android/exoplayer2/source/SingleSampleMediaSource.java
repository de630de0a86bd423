// Stand-in for ExoPlayer's SingleSampleMediaSource (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

/** One sample, such as a subtitle file. */
public final class SingleSampleMediaSource implements MediaSource {

    private SingleSampleMediaSource() {
    }

    public static final class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public SingleSampleMediaSource createMediaSource(Uri uri, Format format, long durationUs) {
            return new SingleSampleMediaSource();
        }
    }
}
