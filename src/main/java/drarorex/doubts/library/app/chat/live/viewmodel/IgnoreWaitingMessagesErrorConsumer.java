/*
 * Error handler for fetchConceptSuggestionsPlaceholder. The shared stateless instance drops the
 * throwable, so none of the fetched messages are resent.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreWaitingMessagesErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreWaitingMessagesErrorConsumer INSTANCE = new IgnoreWaitingMessagesErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
