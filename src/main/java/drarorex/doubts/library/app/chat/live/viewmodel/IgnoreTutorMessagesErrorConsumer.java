/*
 * Error handler for the delivery-status stream in fetchTutorMessages. It drops the throwable, and
 * the stream then delivers nothing more.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreTutorMessagesErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreTutorMessagesErrorConsumer INSTANCE = new IgnoreTutorMessagesErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
