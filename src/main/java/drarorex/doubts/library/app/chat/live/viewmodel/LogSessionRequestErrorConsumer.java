/*
 * The shared stateless instance is all callers need. An error from getRoomId is only logged, and
 * after onError that subscription delivers nothing more.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Error handler for fetchSessionRequest; passes the throwable to Timber.error.
 */
final class LogSessionRequestErrorConsumer<T> implements Consumer<Throwable> {

    public static final LogSessionRequestErrorConsumer INSTANCE = new LogSessionRequestErrorConsumer();

    public final void accept(Throwable err) {
        logError(err);
    }

    public final void logError(Throwable err) {
        Timber.error(err);
    }
}
