package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Error handler for selectOption; passes the throwable to Timber.error only.
 */
final class LogSelectOptionErrorConsumer<T> implements Consumer<Throwable> {

    public static final LogSelectOptionErrorConsumer INSTANCE = new LogSelectOptionErrorConsumer();

    public final void accept(Throwable err) {

        logError(err);
    }

    public final void logError(Throwable err) {
        Timber.error(err);
    }
}
