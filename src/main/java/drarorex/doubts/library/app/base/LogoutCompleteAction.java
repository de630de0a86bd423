/*
 * Completion callback for logoutUser. It logs one info line on the main thread once clearing the
 * doc data finishes.
 */
package drarorex.doubts.library.app.base;

import app.log.Timber;

final class LogoutCompleteAction implements io.reactivex.functions.Action {


    public static final LogoutCompleteAction INSTANCE = new LogoutCompleteAction();

    @Override public final void run(){
        Timber.info("Logged out");
    }
}
