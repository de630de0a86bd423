package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Action;

/**
 * Completion handler for storing the refreshed delivery statuses; the stored rows reach the screen
 * through the message stream, so success needs nothing further.
 */
final class MessagesUpdatedAction implements Action {

    public static final MessagesUpdatedAction INSTANCE = new MessagesUpdatedAction();

    @Override
    public final void run() {
    }
}
