package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Drops errors from fetchSessionStatus; nothing is logged or shown.
 */
final class IgnoreErrorConsumer3<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer3 INSTANCE = new IgnoreErrorConsumer3();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
