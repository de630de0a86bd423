// Stand-in for ExoPlayer's MediaCodecUtil (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {

    private MediaCodecUtil() {
    }

    /** Thrown when the device's decoders can't be listed. */
    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super(cause);
        }
    }
}
