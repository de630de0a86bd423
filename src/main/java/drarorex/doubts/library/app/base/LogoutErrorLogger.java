package drarorex.doubts.library.app.base;

import app.log.Timber;

/**
 * Unlike the socket handlers, this passes logout failures to Timber.error rather than dropping them.
 */
final class LogoutErrorLogger implements io.reactivex.functions.Consumer<Throwable> {


    public static final LogoutErrorLogger INSTANCE = new LogoutErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        logError(throwable);
    }

    public final void logError(Throwable it){

        Timber.error(it);
    }
}
