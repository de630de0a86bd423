/*
 * Forwards each Scheduler call unchanged to a wrapped scheduler. The four overrides are final, so
 * subclasses keep this forwarding and can only add members of their own.
 */
package io.evdezo.visualizer.inspector.common;

import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.core.ResultTask;
import io.evdezo.visualizer.core.Scheduler;

public abstract class DelegatingScheduler implements Scheduler {
    private final Scheduler delegate;

    public DelegatingScheduler(Scheduler delegate) {
        // AdapterFactory.checkNotNull screens the delegate, which then stays fixed for the
        // object's lifetime and receives every forwarded call.
        this.delegate = AdapterFactory.checkNotNull(delegate);
    }

    @Override
    public final <V> V execute(ResultTask<V> task) {
        return this.delegate.execute(task);
    }

    @Override
    public final void quit() {
        this.delegate.quit();
    }

    @Override
    public final void post(Runnable command) {
        this.delegate.post(command);
    }

    @Override
    public final void postDelayed(Runnable command, long delayMillis) {
        this.delegate.postDelayed(command, delayMillis);
    }
}
