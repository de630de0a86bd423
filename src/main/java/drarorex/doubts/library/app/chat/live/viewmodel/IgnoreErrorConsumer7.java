package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Drops errors from the read report sent by markMessagesSeen.
 */
final class IgnoreErrorConsumer7<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer7 INSTANCE = new IgnoreErrorConsumer7();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
