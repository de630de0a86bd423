/*
 * Rx error handler that drops each Throwable it receives, so a failed stream ends without any
 * report.
 */
package drarorex.doubts.library.app.home.ui;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
