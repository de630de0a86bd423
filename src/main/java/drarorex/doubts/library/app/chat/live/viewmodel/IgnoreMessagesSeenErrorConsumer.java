/*
 * Error handler for the read-receipt request in markMessagesSeen. The shared stateless instance
 * drops the throwable without any retry.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreMessagesSeenErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreMessagesSeenErrorConsumer INSTANCE = new IgnoreMessagesSeenErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
