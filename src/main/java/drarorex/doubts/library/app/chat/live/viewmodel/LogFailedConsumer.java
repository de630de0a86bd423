/*
 * Error handler for the upsert in sendMessagesToDb. It logs the fixed text "failed" through
 * Timber.error instead of the throwable itself.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

final class LogFailedConsumer<T> implements Consumer<Throwable> {

    public static final LogFailedConsumer INSTANCE = new LogFailedConsumer();

    public final void accept(Throwable it) {
        logFailure(it);
    }

    public final void logFailure(Throwable it) {
        Timber.error("failed");
    }
}
