package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

// Errors from the back button click stream are ignored.
final class BackClickErrorHandler<T> implements Consumer {
    /**
     * Shared stateless instance. As onError, it keeps back-click failures from going unhandled,
     * though the stream still ends.
     */
    public static final BackClickErrorHandler INSTANCE = new BackClickErrorHandler();

    BackClickErrorHandler() {
    }

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }

    public final void ignoreError(Throwable th) {
    }
}
