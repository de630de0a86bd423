// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): Glide, handing on to the app's Glide 3.
package io.intercom.com.bumptech.glide;

import android.content.Context;
import android.view.View;

import io.intercom.com.bumptech.glide.load.engine.Engine;
import io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import io.intercom.com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import io.intercom.com.bumptech.glide.load.engine.cache.MemoryCache;
import io.intercom.com.bumptech.glide.manager.ConnectivityMonitorFactory;
import io.intercom.com.bumptech.glide.manager.RequestManagerRetriever;
import io.intercom.com.bumptech.glide.request.RequestOptions;

import java.util.Map;

public final class Glide {

    private final Context context;
    private final Engine engine;
    private final MemoryCache memoryCache;
    private final BitmapPool bitmapPool;
    private final ArrayPool arrayPool;
    private final RequestManagerRetriever requestManagerRetriever;
    private final ConnectivityMonitorFactory connectivityMonitorFactory;
    private final int logLevel;
    private final RequestOptions defaultRequestOptions;
    private final Map<Class<?>, TransitionOptions<?, ?>> defaultTransitionOptions;

    /** The components a GlideBuilder made; loads themselves go through the app's Glide 3 (see with()). */
    public Glide(Context context, Engine engine, MemoryCache memoryCache, BitmapPool bitmapPool, ArrayPool arrayPool,
            RequestManagerRetriever requestManagerRetriever, ConnectivityMonitorFactory connectivityMonitorFactory,
            int logLevel, RequestOptions defaultRequestOptions,
            Map<Class<?>, TransitionOptions<?, ?>> defaultTransitionOptions) {
        this.context = context;
        this.engine = engine;
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.requestManagerRetriever = requestManagerRetriever;
        this.connectivityMonitorFactory = connectivityMonitorFactory;
        this.logLevel = logLevel;
        this.defaultRequestOptions = defaultRequestOptions;
        this.defaultTransitionOptions = defaultTransitionOptions;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }

    /**
     * Glide 4 ties a load made from a view to the Fragment that holds it, when there is one; here
     * only the view's context reaches Glide 3, so loads follow that context and not the fragment.
     */
    public static RequestManager with(View view) {
        return new RequestManager(com.bumptech.glide.Glide.with(view.getContext()));
    }
}
