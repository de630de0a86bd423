package io.intercom.a.a.a;

import android.content.Context;

import io.intercom.com.bumptech.glide.load.engine.cache.MemoryCache;
import io.intercom.com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import io.intercom.com.bumptech.glide.manager.RequestManagerRetriever;
import io.intercom.com.bumptech.glide.request.RequestOptions;

import java.util.Map;

/**
 * Builder for {@link c_2}
 */
public final class d_2 {
    private final Map<Class<?>, k<?, ?>> a = new androidx.collection.ArrayMap<>();
    private MemorySizeCalculator i;
    private io.intercom.com.bumptech.glide.load.engine.cache.DiskCache.Factory h;
    private io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor f;
    private io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor g;
    private io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor n;
    private io.intercom.com.bumptech.glide.manager.ConnectivityMonitorFactory j;
    private io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool d;
    private io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool c;
    private io.intercom.com.bumptech.glide.load.engine.Engine b;
    private RequestManagerRetriever.RequestManagerFactory m;
    private int k = 4;
    private MemoryCache e;
    private RequestOptions l = new RequestOptions();
    private boolean o = true;

    void a(RequestManagerRetriever.RequestManagerFactory listener) {
        this.m = listener;
    }

    /**
     * Returns an initialized {@link c_2}
     *
     * @param context A {@link Context} handed to the created components
     */
    public io.intercom.com.bumptech.glide.Glide a(Context context) {

        // Each component not already set gets a default here. Later calls reuse what an earlier
        // call created.
        if (f == null)
            f = io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.b();

        if (g == null)
            g = io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.a();

        if (n == null)
            n = io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.d();

        if (i == null)
            i = new MemorySizeCalculator.Builder(context).a();

        if (j == null)
            j = new io.intercom.com.bumptech.glide.manager.DefaultConnectivityMonitorFactory();

        // i must already exist at this point, because c, d and e are sized from i.b(), i.c() and
        // i.a().
        if(c == null) {
            int memorySize = i.b();
            // A size of zero or less selects f_2 instead of k.
            if(memorySize > 0)
                c = new io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(memorySize);
            else c = new io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter();
        }

        if(d == null)
            d = new io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool(i.c());

        if(e == null)
            e = new io.intercom.com.bumptech.glide.load.engine.cache.LruResourceCache(i.a());

        if (h == null)
            h = new io.intercom.com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context);

        // e and h are assigned above, so they are never null when passed here.
        if (b == null)
            b = new io.intercom.com.bumptech.glide.load.engine.Engine(e, h, g, f, io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.c(), io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.d(), o);


        RequestManagerRetriever listener = new RequestManagerRetriever(m);

        return new io.intercom.com.bumptech.glide.Glide(context, b, e, c, d, listener, j, k, l.j(), a);
    }
}
