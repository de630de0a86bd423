// Stand-in for ExoPlayer's TrackSelector (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
