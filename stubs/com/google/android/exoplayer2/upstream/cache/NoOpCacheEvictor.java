// Stand-in for ExoPlayer's NoOpCacheEvictor (exoplayer 2.10, served only at 2.14+ with another API): keeps everything.
package com.google.android.exoplayer2.upstream.cache;

public final class NoOpCacheEvictor implements CacheEvictor {
}
