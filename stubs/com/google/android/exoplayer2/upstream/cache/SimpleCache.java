// Stand-in for ExoPlayer's SimpleCache (exoplayer 2.10, served only at 2.14+ with another API): a cache folder that nothing is downloaded into here.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache implements Cache {

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        cacheDir.mkdirs();
    }
}
