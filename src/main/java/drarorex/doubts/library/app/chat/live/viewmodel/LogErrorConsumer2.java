package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Error handler for fetchTutorStatus; passes the throwable to Timber.d only.
 */
final class LogErrorConsumer2<T> implements Consumer<Throwable> {

    public static final LogErrorConsumer2 INSTANCE = new LogErrorConsumer2();

    public final void accept(Throwable it) {
        logError(it);
    }

    public final void logError(Throwable it) {

        Timber.error(it);
    }
}
