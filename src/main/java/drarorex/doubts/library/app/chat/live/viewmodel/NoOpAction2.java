package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Action;

/**
 * Completion handler for the local "read" update; success needs nothing further.
 */
final class NoOpAction2 implements Action {

    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    @Override
    public final void run() {
    }
}
