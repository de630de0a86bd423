/*
 * Error handler for NoSuggestionsFragment's bottom-button click stream, shared as one single
 * instance; every error it receives is dropped without any action.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import io.reactivex.functions.Consumer;

final class BottomButtonErrorConsumer<T> implements Consumer<Throwable> {
    public static final BottomButtonErrorConsumer INSTANCE;

    @Override
    public void accept(Throwable error) {
        this.handleError(error);
    }

    private final void handleError(Throwable it) {
    }

    static {
        BottomButtonErrorConsumer instance = new BottomButtonErrorConsumer();
        INSTANCE = instance;
    }
}
