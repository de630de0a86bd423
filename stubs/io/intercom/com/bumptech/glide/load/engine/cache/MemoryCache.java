// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): MemoryCache.
package io.intercom.com.bumptech.glide.load.engine.cache;

/** The in-memory cache of decoded resources. */
public interface MemoryCache {
}
