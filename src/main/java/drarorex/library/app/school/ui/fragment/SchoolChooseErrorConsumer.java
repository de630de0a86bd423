/*
 * Error consumer for the school row click stream; once an error reaches it, that row's clicks are
 * no longer handled.
 */
package drarorex.library.app.school.ui.fragment;

import io.reactivex.functions.Consumer;

final class SchoolChooseErrorConsumer<T> implements Consumer<Throwable> {
    public static final SchoolChooseErrorConsumer INSTANCE = new SchoolChooseErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        handleError(it);
    }

    // Errors are ignored.
    public final void handleError(Throwable e) {
    }
}
