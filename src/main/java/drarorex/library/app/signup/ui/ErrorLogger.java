/*
 * RxJava error consumer shared through one static instance. It casts each value to Throwable and
 * logs it at debug level via Timber.
 */
package drarorex.library.app.signup.ui;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public void accept(Object throwable) {
        logError((Throwable) throwable);
    }

    public final void logError(Throwable it) {
        timber.log.Timber.d(it);
    }
}
