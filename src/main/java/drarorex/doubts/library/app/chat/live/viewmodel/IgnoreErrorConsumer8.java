package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Drops errors from updateMessageStatuses; the stored statuses then stay unchanged.
 */
final class IgnoreErrorConsumer8<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer8 INSTANCE = new IgnoreErrorConsumer8();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
