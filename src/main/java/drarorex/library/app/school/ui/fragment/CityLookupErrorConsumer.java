/*
 * Error consumer for the place lookup in fetchLocationFromService; after a failed lookup, the
 * screen keeps its current city and school.
 */
package drarorex.library.app.school.ui.fragment;

import io.reactivex.functions.Consumer;

final class CityLookupErrorConsumer<T> implements Consumer<Throwable> {
    public static final CityLookupErrorConsumer INSTANCE = new CityLookupErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        handleError(it);
    }

    // Errors are ignored.
    public final void handleError(Throwable e) {
    }
}
