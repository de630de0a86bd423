package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Drops doc config errors; options stay empty, so a later call retries.
 */
final class IgnoreErrorConsumer15<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer15 INSTANCE = new IgnoreErrorConsumer15();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
