/*
 * Drops Rx error signals: accept casts each item to Throwable and passes it to handleError, whose
 * body is empty.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    ErrorConsumer() {
    }

    @Override
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }

    public final void handleError(Throwable error) {
    }
}
