// Stand-in for ExoPlayer's Cache (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
