/*
 * Same behaviour as ErrorLogger: one shared consumer that casts each error to Throwable and logs
 * it at Timber debug level.
 */
package drarorex.library.app.signup.ui;

import io.reactivex.functions.Consumer;

final class SignUpErrorLogger<T> implements Consumer {
    public static final SignUpErrorLogger instance = new SignUpErrorLogger();

    @Override
    public void accept(Object throwable) {
        logError((Throwable) throwable);
    }

    public final void logError(Throwable it) {
        timber.log.Timber.d(it);
    }
}
