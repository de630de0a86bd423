/*
 * Collects optional components for a Glide image loader and builds it, creating a default for each
 * component left unset. Here only the request manager factory has a setter. a(Context) fills the
 * executors, memory size calculator and connectivity monitor first, then the pools and memory
 * cache sized from that calculator, then the disk cache factory and the Engine that uses them. The
 * engine, caches, pools, retriever, k, locked request options and transition map a then go into
 * the Glide constructor.
 */
package io.intercom.a.a.a;

import android.content.Context;

import io.intercom.com.bumptech.glide.load.engine.cache.MemoryCache;
import io.intercom.com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import io.intercom.com.bumptech.glide.manager.RequestManagerRetriever;
import io.intercom.com.bumptech.glide.request.RequestOptions;
import io.intercom.com.bumptech.glide.TransitionOptions;

import java.util.Map;

/**
 * Builder for {@link io.intercom.com.bumptech.glide.Glide}
 */
public final class d_2 {
    /**
     * Transition options keyed by class, starting empty and handed to Glide as the same map.
     */
    private final Map<Class<?>, TransitionOptions<?, ?>> a = new androidx.collection.ArrayMap<>();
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
    /**
     * Passed unchanged to the Glide constructor; nothing in this builder changes it.
     */
    private int k = 4;
    private MemoryCache e;
    private RequestOptions l = new RequestOptions();
    /**
     * Handed to the Engine constructor as its last argument.
     */
    private boolean o = true;

    /**
     * Stores the factory that the RequestManagerRetriever built in a(Context) receives; null is
     * stored as given.
     */
    void a(RequestManagerRetriever.RequestManagerFactory listener) {
        this.m = listener;
    }

    /**
     * Returns an initialized {@link io.intercom.com.bumptech.glide.Glide}
     *
     * @param context A {@link Context} handed to the created components
     */
    public io.intercom.com.bumptech.glide.Glide a(Context context) {

        // Each unset executor gets its default: f the source executor, g the disk cache one, n the
        // animation one.
        if (f == null)
            f = io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.newSourceExecutor();

        if (g == null)
            g = io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.newDiskCacheExecutor();

        if (n == null)
            n = io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.newAnimationExecutor();

        if (i == null)
            i = new MemorySizeCalculator.Builder(context).build();

        if (j == null)
            j = new io.intercom.com.bumptech.glide.manager.DefaultConnectivityMonitorFactory();

        // i must already exist at this point, because c, d and e are sized from its bitmap pool,
        // array pool and memory cache sizes.
        if(c == null) {
            int memorySize = i.getBitmapPoolSize();
            // A size of zero or less selects BitmapPoolAdapter instead of LruBitmapPool.
            if(memorySize > 0)
                c = new io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(memorySize);
            else c = new io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter();
        }

        if(d == null)
            d = new io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool(i.getArrayPoolSizeInBytes());

        if(e == null)
            e = new io.intercom.com.bumptech.glide.load.engine.cache.LruResourceCache(i.getMemoryCacheSize());

        if (h == null)
            h = new io.intercom.com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context);

        // Beside e, h, g and f, the Engine gets a new unlimited source executor and a new
        // animation executor of its own, apart from n, so this step must come after the caches and
        // disk factory are set.
        if (b == null)
            b = new io.intercom.com.bumptech.glide.load.engine.Engine(e, h, g, f, io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.newUnlimitedSourceExecutor(), io.intercom.com.bumptech.glide.load.engine.executor.GlideExecutor.newAnimationExecutor(), o);


        RequestManagerRetriever listener = new RequestManagerRetriever(m);

        // The request options are locked before being passed on.
        return new io.intercom.com.bumptech.glide.Glide(context, b, e, c, d, listener, j, k, l.lock(), a);
    }
}
