/*
 * Error callback for ScreenTracker's screen-event inserts; it accepts and discards the throwable,
 * so a failed insert leaves no log.
 */
package drarorex.library.base;

import io.reactivex.functions.Consumer;

final class LogEventErrorHandler<T> implements Consumer<Throwable> {

    public static final LogEventErrorHandler instance = new LogEventErrorHandler();

    @Override
    public void accept(Throwable it) {
        handleError(it);
    }

    public final void handleError(Throwable it) {
    }
}
