package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Drops errors from the sent-or-delivered query in fetchConceptSuggestionsPlaceholder.
 */
final class IgnoreErrorConsumer14<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer14 INSTANCE = new IgnoreErrorConsumer14();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
