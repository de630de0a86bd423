/*
 * Dagger factory that returns a new SchedulerProvider from every get call, while create always
 * hands back the same static factory instance.
 */
package drarorex.library.navigation;

import dagger.internal.Factory;

public final class SchedulersFactory implements Factory {
    private static final SchedulersFactory INSTANCE = new SchedulersFactory();

    @Override
    public Object get() {
        return newProvider();
    }

    public SchedulerProvider newProvider() {
        return new SchedulerProvider();
    }

    public static SchedulersFactory create() {
        return INSTANCE;
    }
}
