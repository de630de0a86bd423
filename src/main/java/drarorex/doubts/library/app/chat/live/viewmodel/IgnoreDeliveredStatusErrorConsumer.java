/*
 * Error handler for the "delivered" status write in handleDeliveryStatusResponse. The shared
 * stateless instance drops every throwable it receives.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreDeliveredStatusErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreDeliveredStatusErrorConsumer INSTANCE = new IgnoreDeliveredStatusErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
