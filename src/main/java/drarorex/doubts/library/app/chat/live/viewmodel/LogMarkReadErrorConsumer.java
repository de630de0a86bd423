package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Logs failures of the local "read" update through Timber.error only.
 */
final class LogMarkReadErrorConsumer<T> implements Consumer<Throwable> {

    public static final LogMarkReadErrorConsumer INSTANCE = new LogMarkReadErrorConsumer();

    public final void accept(Throwable err) {

        logError(err);
    }

    public final void logError(Throwable err) {
        Timber.error(err);
    }
}
