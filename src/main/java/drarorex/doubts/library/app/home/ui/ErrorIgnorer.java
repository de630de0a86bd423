package drarorex.doubts.library.app.home.ui;

import io.reactivex.functions.Consumer;

// Swallows errors emitted by the filter click stream
final class ErrorIgnorer<T> implements Consumer<Throwable> {
    /**
     * Used as the error consumer, it keeps RxJava from raising OnErrorNotImplementedException. The
     * click stream still ends.
     */
    public static final ErrorIgnorer instance = new ErrorIgnorer();

    @Override
    public void accept(Throwable throwable) {
        ignoreError(throwable);
    }

    public final void ignoreError(Throwable th) {
    }
}
