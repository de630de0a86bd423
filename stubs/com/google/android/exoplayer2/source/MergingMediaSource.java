// Stand-in for ExoPlayer's MergingMediaSource (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.source;

/** Plays several sources side by side, such as a video and its subtitles. */
public final class MergingMediaSource implements MediaSource {

    public MergingMediaSource(MediaSource... mediaSources) {
    }
}
