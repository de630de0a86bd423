package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Error handler for fetchTutorStatus; passes the throwable to Timber.error only.
 */
final class LogTutorStatusErrorConsumer<T> implements Consumer<Throwable> {

    public static final LogTutorStatusErrorConsumer INSTANCE = new LogTutorStatusErrorConsumer();

    public final void accept(Throwable it) {
        logError(it);
    }

    public final void logError(Throwable it) {

        Timber.error(it);
    }
}
