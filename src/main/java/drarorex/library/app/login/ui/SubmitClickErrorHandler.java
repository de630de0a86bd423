package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

// Errors from the submit button click stream are ignored.
final class SubmitClickErrorHandler<T> implements Consumer {
    /**
     * Shared stateless instance. As onError, it keeps submit failures from going unhandled, though
     * the stream still ends.
     */
    public static final SubmitClickErrorHandler INSTANCE = new SubmitClickErrorHandler();

    SubmitClickErrorHandler() {
    }

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }

    public final void ignoreError(Throwable th) {
    }
}
