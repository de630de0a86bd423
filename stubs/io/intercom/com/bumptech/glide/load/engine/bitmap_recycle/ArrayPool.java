// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): ArrayPool.
package io.intercom.com.bumptech.glide.load.engine.bitmap_recycle;

/** Byte and int arrays kept for reuse while decoding. */
public interface ArrayPool {
}
