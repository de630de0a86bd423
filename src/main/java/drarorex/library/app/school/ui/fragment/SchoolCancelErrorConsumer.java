/*
 * Error consumer for the school clear-button stream; after an error that stream ends, so later
 * taps on the button do nothing.
 */
package drarorex.library.app.school.ui.fragment;

import io.reactivex.functions.Consumer;

final class SchoolCancelErrorConsumer<T> implements Consumer<Throwable> {
    public static final SchoolCancelErrorConsumer INSTANCE = new SchoolCancelErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        handleError(it);
    }

    // Errors are ignored.
    public final void handleError(Throwable e) {
    }
}
