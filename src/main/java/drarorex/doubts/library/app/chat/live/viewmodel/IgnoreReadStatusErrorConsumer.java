/*
 * Error handler for the "read" status write in handleDeliveryStatusResponse. The shared stateless
 * instance drops the throwable.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreReadStatusErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreReadStatusErrorConsumer INSTANCE = new IgnoreReadStatusErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
