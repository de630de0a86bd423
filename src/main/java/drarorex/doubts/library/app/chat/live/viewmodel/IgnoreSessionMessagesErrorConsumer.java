/*
 * Error handler for the merged stream in fetchSessionMessagesOnce. It drops the throwable, and
 * after onError that subscription delivers nothing more.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreSessionMessagesErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreSessionMessagesErrorConsumer INSTANCE = new IgnoreSessionMessagesErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
