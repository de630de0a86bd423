/*
 * Error handler for the later-button click stream that discards any Throwable; an error still ends
 * that stream's subscription.
 */
package drarorex.library.app.school.ui;

import io.reactivex.functions.Consumer;

final class LaterErrorConsumer<T> implements Consumer<Throwable> {
    public static final LaterErrorConsumer INSTANCE = new LaterErrorConsumer();

    LaterErrorConsumer() {
    }

    @Override
    public void accept(Throwable th) {
        onError(th);
    }

    public final void onError(Throwable th) {
    }
}
