/*
 * Error handler for the status lookup nested in markMessagesDelivered. The shared stateless
 * instance drops the throwable, so nothing is updated.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreStatusLookupErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreStatusLookupErrorConsumer INSTANCE = new IgnoreStatusLookupErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
