/*
 * Shared RxJava Consumer that casts each value it receives to Throwable and then ignores it,
 * serving as a do-nothing error handler.
 */
package drarorex.doubts.library.app.chat.previous.history;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer {
    public void accept(Object value) {
        this.ignoreError((Throwable) value);
    }

    public final void ignoreError(Throwable it) {
    }
    public static final NoOpErrorConsumer instance = new NoOpErrorConsumer();
}
