/*
 * Error callback for ScreenTracker's fragment visibility subscription; it discards the throwable,
 * and under Rx rules that subscription then receives nothing more.
 */
package drarorex.library.base;

import io.reactivex.functions.Consumer;

final class FragmentVisibilityErrorHandler<T> implements Consumer<Throwable> {

    public static final FragmentVisibilityErrorHandler instance = new FragmentVisibilityErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable throwable) {
    }
}
