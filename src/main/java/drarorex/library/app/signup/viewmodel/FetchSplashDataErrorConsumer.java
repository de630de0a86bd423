/*
 * Shared error handler for the request started by fetchSplashData; accept() hands each Throwable
 * to ignoreError(), which drops it without logging.
 */
package drarorex.library.app.signup.viewmodel;

import io.reactivex.functions.Consumer;

final class FetchSplashDataErrorConsumer<T> implements Consumer<Throwable> {
    public static final FetchSplashDataErrorConsumer INSTANCE = new FetchSplashDataErrorConsumer();

    @Override
    public void accept(Throwable error) {
        this.ignoreError(error);
    }

    public final void ignoreError(Throwable it) {
    }
}
