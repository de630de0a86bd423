package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Drops errors from fetchSessionInfo; the session state stays as it was.
 */
final class IgnoreErrorConsumer11<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer11 INSTANCE = new IgnoreErrorConsumer11();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
