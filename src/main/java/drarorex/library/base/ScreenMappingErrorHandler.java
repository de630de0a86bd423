/*
 * Error callback for loading the screen-mapping asset; it logs a fixed Timber message without the
 * throwable, and screenMapping stays null.
 */
package drarorex.library.base;

import io.reactivex.functions.Consumer;

final class ScreenMappingErrorHandler<T> implements Consumer<Throwable> {

    public static final ScreenMappingErrorHandler instance = new ScreenMappingErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable throwable) {
        timber.log.Timber.e("Failed while mapping class to screen");
    }
}
