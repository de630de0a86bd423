/*
 * Error consumer for the runDelayed timer; if the timer fails, the delayed block never runs.
 */
package drarorex.library.app.school.ui.fragment;

import io.reactivex.functions.Consumer;

final class TimerErrorConsumer<T> implements Consumer<Throwable> {
    public static final TimerErrorConsumer INSTANCE = new TimerErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        handleError(it);
    }

    // Errors are ignored.
    public final void handleError(Throwable e) {
    }
}
