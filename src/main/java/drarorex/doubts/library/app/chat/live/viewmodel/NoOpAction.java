package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Action;

/**
 * Completion handler for enqueueMessage; success needs no follow-up, only failures.
 */
final class NoOpAction implements Action {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
