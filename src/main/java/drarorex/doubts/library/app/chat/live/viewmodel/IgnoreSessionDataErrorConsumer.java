/*
 * Error handler for fetchSessionData. The shared stateless instance drops the throwable, so a
 * failed event request changes nothing.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreSessionDataErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreSessionDataErrorConsumer INSTANCE = new IgnoreSessionDataErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
