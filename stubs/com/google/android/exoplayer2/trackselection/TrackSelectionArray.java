// Stand-in for ExoPlayer's TrackSelectionArray (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    public final int length;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.length = trackSelections.length;
    }
}
