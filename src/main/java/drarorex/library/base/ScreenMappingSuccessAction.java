/*
 * Completion callback for loading the screen-mapping asset; it runs on the main thread and logs
 * success through Timber.
 */
package drarorex.library.base;

import io.reactivex.functions.Action;

final class ScreenMappingSuccessAction implements Action {

    public static final ScreenMappingSuccessAction instance = new ScreenMappingSuccessAction();

    @Override
    public final void run() {
        timber.log.Timber.i("Successfully mapped class to screen");
    }
}
