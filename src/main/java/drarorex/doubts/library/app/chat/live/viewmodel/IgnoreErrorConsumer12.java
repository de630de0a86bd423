package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Drops errors from the status lookup inside markMessagesDelivered.
 */
final class IgnoreErrorConsumer12<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer12 INSTANCE = new IgnoreErrorConsumer12();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
