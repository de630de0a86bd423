package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

// Errors from the OTP editor action stream are ignored.
final class OtpChangeErrorHandler<T> implements Consumer {
    /**
     * Shared stateless instance. As onError, it keeps editor-action failures from going unhandled,
     * though the stream still ends.
     */
    public static final OtpChangeErrorHandler INSTANCE = new OtpChangeErrorHandler();

    OtpChangeErrorHandler() {
    }

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }

    public final void ignoreError(Throwable th) {
    }
}
