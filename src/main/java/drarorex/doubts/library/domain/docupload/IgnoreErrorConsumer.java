/*
 * Shared, stateless singleton used as the onError callback of the background config save in
 * FetchDocConfigUseCase, so a failed save does not reach RxJava's global error handler.
 */
package drarorex.doubts.library.domain.docupload;

import io.reactivex.functions.Consumer;

// Error callback that swallows the error.
final class IgnoreErrorConsumer<T> implements Consumer {

    public static final IgnoreErrorConsumer INSTANCE;

    @Override
    public void accept(Object value) {
        // Casts the value to Throwable, so a value of any other type fails here.
        ignoreError((Throwable) value);
    }

    public final void ignoreError(Throwable it) {
    }

    static {
        IgnoreErrorConsumer instance = new IgnoreErrorConsumer();
        INSTANCE = instance;
    }
}
