/*
 * Error callback for ScreenTracker's ten-second presence timer; it ignores the throwable, and
 * after an error that timer emits no more ticks.
 */
package drarorex.library.base;

import io.reactivex.functions.Consumer;

final class PresenceErrorHandler<T> implements Consumer<Throwable> {

    public static final PresenceErrorHandler instance = new PresenceErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable throwable) {
    }
}
