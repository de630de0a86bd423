/*
 * Error handler for the five-second timer in leaveUnresolvedSession. The shared stateless instance
 * drops the throwable.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
