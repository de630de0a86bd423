// Stand-in for ExoPlayer's Timeline (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2;

public abstract class Timeline {
}
