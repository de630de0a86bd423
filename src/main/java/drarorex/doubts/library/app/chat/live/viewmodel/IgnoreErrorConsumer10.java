package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Drops errors from the "read" status report in handleDeliveryStatusResponse.
 */
final class IgnoreErrorConsumer10<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer10 INSTANCE = new IgnoreErrorConsumer10();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
