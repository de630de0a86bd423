/*
 * Error handler for the doc-config fetch in getOptionsLiveDataState. It drops the throwable, so
 * optionsLiveData keeps its current value.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreDocConfigErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreDocConfigErrorConsumer INSTANCE = new IgnoreDocConfigErrorConsumer();

    public final void accept(Throwable it) {
        ignoreError(it);
    }

    public final void ignoreError(Throwable it) {
    }
}
