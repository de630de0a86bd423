package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Action;

/**
 * Completion handler for enqueueMessage; success needs no follow-up, only failures.
 * Has no state and does nothing when run, so share INSTANCE rather than creating new ones.
 */
final class NoOpAction implements Action {

    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
