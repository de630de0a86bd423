/*
 * Completion handler for the local "read" update in handleMessagesResponse. It does nothing when
 * run.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Action;

final class NoOpMarkReadAction implements Action {

    public static final NoOpMarkReadAction INSTANCE = new NoOpMarkReadAction();

    @Override
    public final void run() {
    }
}
