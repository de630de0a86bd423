/*
 * Error handler for fetchSession. The shared stateless instance drops the throwable, so a failed
 * state request changes nothing.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreFetchSessionErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreFetchSessionErrorConsumer INSTANCE = new IgnoreFetchSessionErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
