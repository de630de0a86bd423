/*
 * Error handler for NoSuggestionsFragment's preview click stream, shared as one instance; every
 * error it receives is dropped without any action.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import io.reactivex.functions.Consumer;

final class PreviewErrorConsumer<T> implements Consumer<Throwable> {
    public static final PreviewErrorConsumer INSTANCE;

    @Override
    public void accept(Throwable error) {
        this.handleError(error);
    }

    private final void handleError(Throwable it) {
    }

    static {
        PreviewErrorConsumer instance = new PreviewErrorConsumer();
        INSTANCE = instance;
    }
}
