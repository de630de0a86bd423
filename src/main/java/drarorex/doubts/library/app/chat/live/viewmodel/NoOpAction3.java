package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Action;

/**
 * Completion handler for the "delivered" status report; nothing follows success.
 */
final class NoOpAction3 implements Action {

    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    @Override
    public final void run() {
    }
}
