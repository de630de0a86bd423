// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): LruResourceCache.
package io.intercom.com.bumptech.glide.load.engine.cache;

/** A memory cache of the given maximum size in bytes. */
public class LruResourceCache implements MemoryCache {

    private final long maxSize;

    public LruResourceCache(long size) {
        this.maxSize = size;
    }
}
