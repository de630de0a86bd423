package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Action;

/**
 * Completion handler for the "read" status report; nothing follows success.
 */
final class NoOpAction4 implements Action {

    public static final NoOpAction4 INSTANCE = new NoOpAction4();

    @Override
    public final void run() {
    }
}
