/*
 * Shared completion callback for the request started by fetchSplashData; run() does nothing when
 * it completes.
 */
package drarorex.library.app.signup.viewmodel;

import io.reactivex.functions.Action;

final class FetchSplashDataAction implements Action {
    public static final FetchSplashDataAction INSTANCE = new FetchSplashDataAction();

    FetchSplashDataAction() {
    }

    @Override
    public final void run() {
    }
}
