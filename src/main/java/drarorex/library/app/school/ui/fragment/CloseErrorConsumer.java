/*
 * Error consumer for the close button stream; after an error, tapping close no longer finishes the
 * activity.
 */
package drarorex.library.app.school.ui.fragment;

import io.reactivex.functions.Consumer;

final class CloseErrorConsumer<T> implements Consumer<Throwable> {
    public static final CloseErrorConsumer INSTANCE = new CloseErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        handleError(it);
    }

    // Errors are ignored.
    public final void handleError(Throwable e) {
    }
}
