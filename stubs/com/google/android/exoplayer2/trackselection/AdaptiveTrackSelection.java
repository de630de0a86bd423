// Stand-in for ExoPlayer's AdaptiveTrackSelection (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection implements TrackSelection {

    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {

        public Factory() {
        }

        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
