/*
 * An RxJava error consumer that discards every error it receives; SimilarQuestionsFragment passes
 * the shared instance to its image-preview click subscription.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import io.reactivex.functions.Consumer;

final class ImagePreviewErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ImagePreviewErrorIgnorer instance = new ImagePreviewErrorIgnorer();

    public final void ignoreError(Throwable error) {
    }

    @Override
    public void accept(Throwable throwable) {
        ignoreError(throwable);
    }
}
