package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Drops errors from fetchSessionData; the session state stays as it was.
 */
final class IgnoreErrorConsumer5<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer5 INSTANCE = new IgnoreErrorConsumer5();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
