// Stand-in for ExoPlayer's Format (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2;

/** What a track holds. */
public final class Format {

    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;
    public final int bitrate;
    public final int width;
    public final int height;

    private Format(String id, String sampleMimeType, int selectionFlags, String language, int bitrate, int width,
            int height) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags,
            String language) {
        return new Format(id, sampleMimeType, selectionFlags, language, -1, -1, -1);
    }
}
