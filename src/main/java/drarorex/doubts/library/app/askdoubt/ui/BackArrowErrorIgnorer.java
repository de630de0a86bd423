/*
 * An RxJava error consumer that discards every error it receives; SimilarQuestionsFragment passes
 * the shared instance to its back-arrow click subscription.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import io.reactivex.functions.Consumer;

final class BackArrowErrorIgnorer<T> implements Consumer<Throwable> {
    public static final BackArrowErrorIgnorer instance = new BackArrowErrorIgnorer();

    public final void ignoreError(Throwable error) {
    }

    @Override
    public void accept(Throwable throwable) {
        ignoreError(throwable);
    }
}
