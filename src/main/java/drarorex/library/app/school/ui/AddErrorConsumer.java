/*
 * Error handler for the add-button click stream that discards any Throwable, so a failure ends
 * that subscription without reaching RxJava's global error handler.
 */
package drarorex.library.app.school.ui;

import io.reactivex.functions.Consumer;

final class AddErrorConsumer<T> implements Consumer<Throwable> {
    public static final AddErrorConsumer INSTANCE = new AddErrorConsumer();

    AddErrorConsumer() {
    }

    @Override
    public void accept(Throwable th) {
        onError(th);
    }

    public final void onError(Throwable th) {
    }
}
