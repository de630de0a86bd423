/*
 * Error handler for the school tap stream, built once in the static block and shared; accept casts
 * the error to Throwable and hands it to an empty method, so the error is dropped.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import io.reactivex.functions.Consumer;

/**
 * Swallows errors from the school picker click stream.
 */
final class ErrorIgnoringConsumerTwo<T> implements Consumer<Object> {
    public static final ErrorIgnoringConsumerTwo INSTANCE;

    public final void ignoreErrorTwo(Throwable throwable) {
    }

    @Override
    public void accept(Object o) {
        ignoreErrorTwo((Throwable) o);
    }

    static {
        ErrorIgnoringConsumerTwo instance = new ErrorIgnoringConsumerTwo();
        INSTANCE = instance;
    }

}
