/*
 * Error handler for the sent-or-delivered lookup in markMessagesDelivered. It drops the throwable,
 * so no status lookup follows.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreSentOrDeliveredErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreSentOrDeliveredErrorConsumer INSTANCE = new IgnoreSentOrDeliveredErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
