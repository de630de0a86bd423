// Stand-in for ExoPlayer's PlaybackParameters (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
