/*
 * Logs errors from the isTypingSubject subscription made in startTypingTimer through Timber.error.
 * After such an error, tutorStatusLiveDataHolder receives no further typing values.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import app.log.Timber;

import io.reactivex.functions.Consumer;

final class LogTypingErrorConsumer<T> implements Consumer<Throwable> {

    public static final LogTypingErrorConsumer INSTANCE = new LogTypingErrorConsumer();

    public final void accept(Throwable err) {

        logError(err);
    }

    public final void logError(Throwable err) {
        Timber.error(err);
    }
}
