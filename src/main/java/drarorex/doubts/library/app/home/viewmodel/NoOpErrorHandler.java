/*
 * Shared error consumer that casts each error to Throwable and then drops it, so subscribers using
 * INSTANCE let failures pass without any effect.
 */
package drarorex.doubts.library.app.home.viewmodel;

import io.reactivex.functions.Consumer;

final class NoOpErrorHandler<T> implements Consumer {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler<>();

    @Override
    public void accept(Object p1) {
        this.onError((Throwable)p1);
    }

    public final void onError(Throwable it) {
    }
}
