/*
 * A shared, stateless error consumer that casts its argument to Throwable and discards it.
 * runDelayed uses it as the timer's error handler.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

final class SilentErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer<>();

    @Override
    public void accept(Object value) {
        ignoreError((Throwable) value);
    }

    public final void ignoreError(Throwable it) {
    }
}
