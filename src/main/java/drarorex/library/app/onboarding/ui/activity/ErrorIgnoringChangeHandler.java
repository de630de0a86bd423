/*
 * Error consumer for the change-syllabus click subscription that accepts any Throwable and
 * discards it, so errors on that stream are handled by doing nothing.
 */
package drarorex.library.app.onboarding.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * Swallows errors of the change syllabus click stream
 */
final class ErrorIgnoringChangeHandler<T> implements Consumer<Throwable> {
    /**
     * Shared instance, passed as the onError argument when subscribing to the change-syllabus
     * clicks.
     */
    public static final ErrorIgnoringChangeHandler INSTANCE = new ErrorIgnoringChangeHandler<>();

    public final void ignoreError(Throwable throwable) {
    }

    @Override
    public void accept(Throwable throwable) {
        this.ignoreError(throwable);
    }
}
