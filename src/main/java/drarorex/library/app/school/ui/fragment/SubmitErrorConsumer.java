/*
 * Error consumer for the submit button stream in bindClicks; after an error, submit taps no longer
 * reach submitSelection.
 */
package drarorex.library.app.school.ui.fragment;

import io.reactivex.functions.Consumer;

final class SubmitErrorConsumer<T> implements Consumer<Throwable> {
    public static final SubmitErrorConsumer INSTANCE = new SubmitErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        handleError(it);
    }

    // Errors are ignored.
    public final void handleError(Throwable e) {
    }
}
