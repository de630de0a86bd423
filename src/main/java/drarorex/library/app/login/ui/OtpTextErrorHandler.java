package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

// Errors from the OTP text change stream are ignored.
final class OtpTextErrorHandler<T> implements Consumer {
    /**
     * Shared stateless instance. As onError, it keeps text-change failures from going unhandled,
     * though the stream ends.
     */
    public static final OtpTextErrorHandler INSTANCE = new OtpTextErrorHandler();

    OtpTextErrorHandler() {
    }

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }

    public final void ignoreError(Throwable th) {
    }
}
