package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Error handler for fetchSessionRequest; passes the throwable to Timber.d.
 */
final class LogErrorConsumer5<T> implements Consumer<Throwable> {

    public static final LogErrorConsumer5 INSTANCE = new LogErrorConsumer5();

    public final void accept(Throwable err) {
        logError(err);
    }

    public final void logError(Throwable err) {
        Timber.error(err);
    }
}
