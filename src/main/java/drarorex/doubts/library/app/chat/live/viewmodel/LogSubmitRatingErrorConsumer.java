package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Error handler for submitRating; passes the throwable to Timber.error only.
 */
final class LogSubmitRatingErrorConsumer<T> implements Consumer<Throwable> {

    public static final LogSubmitRatingErrorConsumer INSTANCE = new LogSubmitRatingErrorConsumer();

    public final void accept(Throwable it) {

        logError(it);
    }

    public final void logError(Throwable it) {
        Timber.error(it);
    }
}
