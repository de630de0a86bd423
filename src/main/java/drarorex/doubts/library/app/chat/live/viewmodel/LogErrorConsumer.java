package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Error handler for loadMessages; passes the throwable to Timber.error only.
 */
final class LogErrorConsumer<T> implements Consumer<Throwable> {

    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    public final void accept(Throwable it) {
        logError(it);
    }

    public final void logError(Throwable it) {

        Timber.error(it);
    }
}
