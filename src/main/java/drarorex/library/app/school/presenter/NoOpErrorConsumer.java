/*
 * Swallows any error passed to it. This lets a fire-and-forget request end silently.
 */
package drarorex.library.app.school.presenter;

import io.reactivex.functions.Consumer;

/**
 * A {@link Consumer} which simply ignores the throwable.
 */
final class NoOpErrorConsumer<T> implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public void accept(Object p1) {
        // A non-Throwable argument fails here with a ClassCastException.
        this.ignoreError((Throwable) p1);
    }

    public final void ignoreError(Throwable it) {
    }
}
