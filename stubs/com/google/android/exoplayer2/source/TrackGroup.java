// Stand-in for ExoPlayer's TrackGroup (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

/** Tracks that hold the same content in different forms. */
public final class TrackGroup {

    public final int length;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
