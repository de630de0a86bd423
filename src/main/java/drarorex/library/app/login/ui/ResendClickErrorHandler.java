package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

// Errors from the resend button click stream are ignored.
final class ResendClickErrorHandler<T> implements Consumer {
    /**
     * Shared stateless instance. As onError, it keeps resend failures from going unhandled, though
     * the stream still ends.
     */
    public static final ResendClickErrorHandler INSTANCE = new ResendClickErrorHandler();

    ResendClickErrorHandler() {
    }

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }

    public final void ignoreError(Throwable th) {
    }
}
