// Stand-in for ExoPlayer's TrackSelection (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    /** Makes the selections a track selector hands out. */
    interface Factory {
    }
}
