// Stand-in for ExoPlayer's ExoPlayer (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    void prepare(MediaSource mediaSource);
}
