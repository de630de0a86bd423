/*
 * Error consumer for the city row click stream in bindClicks; after an error, later taps on the
 * row open no picker.
 */
package drarorex.library.app.school.ui.fragment;

import io.reactivex.functions.Consumer;

final class CityChooseErrorConsumer<T> implements Consumer<Throwable> {
    public static final CityChooseErrorConsumer INSTANCE = new CityChooseErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        handleError(it);
    }

    // Errors are ignored.
    public final void handleError(Throwable e) {
    }
}
