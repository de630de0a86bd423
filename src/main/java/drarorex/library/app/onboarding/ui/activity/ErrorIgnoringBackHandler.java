/*
 * Error consumer for the back-button click subscription that accepts any Throwable and discards
 * it, so errors on that stream are handled by doing nothing.
 */
package drarorex.library.app.onboarding.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * Swallows errors of the back button click stream
 */
final class ErrorIgnoringBackHandler<T> implements Consumer<Throwable> {
    /**
     * Shared instance, passed as the onError argument in
     * SyllabusDetailsActivity.bindClickListeners.
     */
    public static final ErrorIgnoringBackHandler INSTANCE = new ErrorIgnoringBackHandler<>();

    public final void ignoreError(Throwable throwable) {
    }

    @Override
    public void accept(Throwable throwable) {
        this.ignoreError(throwable);
    }
}
