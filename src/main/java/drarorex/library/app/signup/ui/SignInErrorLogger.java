/*
 * Same behaviour as ErrorLogger: a single static consumer that casts each error to Throwable and
 * logs it through Timber.
 */
package drarorex.library.app.signup.ui;

import io.reactivex.functions.Consumer;

final class SignInErrorLogger<T> implements Consumer {
    public static final SignInErrorLogger instance = new SignInErrorLogger();

    @Override
    public void accept(Object throwable) {
        logError((Throwable) throwable);
    }

    public final void logError(Throwable it) {
        timber.log.Timber.d(it);
    }
}
