/*
 * Error handler for updateMessageStatuses. The shared stateless instance drops the throwable, so
 * local statuses stay as they were.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreMessageStatusesErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreMessageStatusesErrorConsumer INSTANCE = new IgnoreMessageStatusesErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
