/*
 * A shared, stateless error consumer that casts its argument to Throwable and discards it.
 * requestLocationPermission uses it as its error handler.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object value) {
        ignoreError((Throwable) value);
    }

    public final void ignoreError(Throwable it) {
    }
}
