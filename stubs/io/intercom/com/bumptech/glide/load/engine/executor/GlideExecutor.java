// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): GlideExecutor.
package io.intercom.com.bumptech.glide.load.engine.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** A pool of named background threads for one kind of loading work; threads start on first use. */
public final class GlideExecutor implements Executor {

    private final ThreadPoolExecutor delegate;

    private GlideExecutor(String name, int threads, boolean unlimited) {
        AtomicInteger count = new AtomicInteger();
        delegate = unlimited
                ? new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10, TimeUnit.SECONDS, new SynchronousQueue<>(),
                        runnable -> newThread(runnable, name, count))
                : new ThreadPoolExecutor(threads, threads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                        runnable -> newThread(runnable, name, count));
    }

    private static Thread newThread(Runnable runnable, String name, AtomicInteger count) {
        Thread thread = new Thread(runnable, "glide-" + name + "-thread-" + count.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }

    /** Network and decoding work: one thread per core, at most four. */
    public static GlideExecutor newSourceExecutor() {
        return new GlideExecutor("source", Math.min(4, Runtime.getRuntime().availableProcessors()), false);
    }

    /** Disk cache reads and writes: one thread, so the cache sees them in order. */
    public static GlideExecutor newDiskCacheExecutor() {
        return new GlideExecutor("disk-cache", 1, false);
    }

    /** Animated image frames: two threads on four or more cores, else one. */
    public static GlideExecutor newAnimationExecutor() {
        return new GlideExecutor("animation", Runtime.getRuntime().availableProcessors() >= 4 ? 2 : 1, false);
    }

    /** Source work that must not wait for a free thread. */
    public static GlideExecutor newUnlimitedSourceExecutor() {
        return new GlideExecutor("source-unlimited", 0, true);
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
