// Stand-in for ExoPlayer's MediaSource (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.source;

/** Media to play. */
public interface MediaSource {

    /** Names one period of the media. */
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
