package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Logs failures of the local "read" update through Timber.d only.
 */
final class LogErrorConsumer7<T> implements Consumer<Throwable> {

    public static final LogErrorConsumer7 INSTANCE = new LogErrorConsumer7();

    public final void accept(Throwable err) {

        logError(err);
    }

    public final void logError(Throwable err) {
        Timber.error(err);
    }
}
