// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): BitmapPool.
package io.intercom.com.bumptech.glide.load.engine.bitmap_recycle;

/** Bitmaps kept for reuse. */
public interface BitmapPool {
}
