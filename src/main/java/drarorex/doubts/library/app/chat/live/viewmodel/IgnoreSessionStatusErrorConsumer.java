/*
 * Error handler for fetchSessionStatus. The shared stateless instance drops the throwable, so no
 * scripted messages are played.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreSessionStatusErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreSessionStatusErrorConsumer INSTANCE = new IgnoreSessionStatusErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
