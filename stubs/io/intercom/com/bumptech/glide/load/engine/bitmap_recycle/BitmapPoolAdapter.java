// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): BitmapPoolAdapter.
package io.intercom.com.bumptech.glide.load.engine.bitmap_recycle;

/** The bitmap pool used when there is no room for one: it keeps nothing. */
public class BitmapPoolAdapter implements BitmapPool {
}
