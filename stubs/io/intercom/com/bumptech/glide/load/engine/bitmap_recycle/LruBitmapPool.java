// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): LruBitmapPool.
package io.intercom.com.bumptech.glide.load.engine.bitmap_recycle;

/** A bitmap pool of the given maximum size in bytes. */
public class LruBitmapPool implements BitmapPool {

    private final long maxSize;

    public LruBitmapPool(long maxSize) {
        this.maxSize = maxSize;
    }
}
