// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): DiskCache.
package io.intercom.com.bumptech.glide.load.engine.cache;

/** The disk cache of loaded data. */
public interface DiskCache {

    /** Makes the disk cache when it is first needed. */
    interface Factory {
    }
}
