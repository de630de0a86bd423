/*
 * Error consumer for the locate button stream; after an error, taps no longer start the permission
 * and location flow.
 */
package drarorex.library.app.school.ui.fragment;

import io.reactivex.functions.Consumer;

final class LocationFinderErrorConsumer<T> implements Consumer<Throwable> {
    public static final LocationFinderErrorConsumer INSTANCE = new LocationFinderErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        handleError(it);
    }

    // Errors are ignored.
    public final void handleError(Throwable e) {
    }
}
