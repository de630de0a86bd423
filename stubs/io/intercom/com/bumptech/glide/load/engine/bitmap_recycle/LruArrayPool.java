// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): LruArrayPool.
package io.intercom.com.bumptech.glide.load.engine.bitmap_recycle;

/** An array pool of the given maximum size in bytes. */
public final class LruArrayPool implements ArrayPool {

    private final int maxSize;

    public LruArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
