// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): InternalCacheDiskCacheFactory.
package io.intercom.com.bumptech.glide.load.engine.cache;

import android.content.Context;

/** A disk cache in the app's internal cache folder. */
public final class InternalCacheDiskCacheFactory implements DiskCache.Factory {

    private final Context context;

    public InternalCacheDiskCacheFactory(Context context) {
        this.context = context;
    }
}
