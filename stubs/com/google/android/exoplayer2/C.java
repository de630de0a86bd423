// Stand-in for ExoPlayer's C (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2;

public final class C {

    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public static final int TRACK_TYPE_UNKNOWN = -1;

    private C() {
    }
}
