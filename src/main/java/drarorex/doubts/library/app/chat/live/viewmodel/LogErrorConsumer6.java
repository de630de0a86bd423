package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Logs errors from the isTypingSubject subscription; an error ends that forwarding.
 */
final class LogErrorConsumer6<T> implements Consumer<Throwable> {

    public static final LogErrorConsumer6 INSTANCE = new LogErrorConsumer6();

    public final void accept(Throwable err) {

        logError(err);
    }

    public final void logError(Throwable err) {
        Timber.error(err);
    }
}
