/*
 * Error handler for fetchSessionInfo. The shared stateless instance drops the throwable, so
 * currentSession is not replaced.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreSessionInfoErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreSessionInfoErrorConsumer INSTANCE = new IgnoreSessionInfoErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
