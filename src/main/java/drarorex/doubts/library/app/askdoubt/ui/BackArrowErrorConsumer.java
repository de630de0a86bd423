/*
 * Error handler for NoSuggestionsFragment's back-arrow click stream, shared as one instance; every
 * error it receives is dropped without any action.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import io.reactivex.functions.Consumer;

final class BackArrowErrorConsumer<T> implements Consumer<Throwable> {
    public static final BackArrowErrorConsumer INSTANCE;

    @Override
    public void accept(Throwable error) {
        this.handleError(error);
    }

    private final void handleError(Throwable it) {
    }

    static {
        BackArrowErrorConsumer instance = new BackArrowErrorConsumer();
        INSTANCE = instance;
    }
}
