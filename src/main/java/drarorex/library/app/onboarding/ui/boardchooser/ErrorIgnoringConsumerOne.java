/*
 * Error handler for the city tap stream, created once in the static block and shared; accept casts
 * each error to Throwable and passes it to an empty method, so nothing is logged or rethrown.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import io.reactivex.functions.Consumer;

/**
 * Swallows errors from the city picker click stream.
 */
final class ErrorIgnoringConsumerOne<T> implements Consumer<Object> {
    public static final ErrorIgnoringConsumerOne INSTANCE;

    @Override
    public void accept(Object o) {
        this.ignoreErrorOne((Throwable) o);

    }

    public final void ignoreErrorOne(Throwable throwable) {
    }

    static {
        ErrorIgnoringConsumerOne instance = new ErrorIgnoringConsumerOne();
        INSTANCE = instance;
    }
}
