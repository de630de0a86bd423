/*
 * Error handler for NoSuggestionsFragment's top-button click stream, shared as one instance; every
 * error it receives is dropped without any action.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import io.reactivex.functions.Consumer;

final class TopButtonErrorConsumer<T> implements Consumer<Throwable> {
    public static final TopButtonErrorConsumer INSTANCE;

    @Override
    public void accept(Throwable error) {
        this.handleError(error);
    }

    private final void handleError(Throwable it) {
    }

    static {
        TopButtonErrorConsumer instance = new TopButtonErrorConsumer();
        INSTANCE = instance;
    }
}
