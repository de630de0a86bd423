/*
 * Completion handler for the "read" status write in handleDeliveryStatusResponse. It does nothing
 * when run.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Action;

final class NoOpReadStatusAction implements Action {

    public static final NoOpReadStatusAction INSTANCE = new NoOpReadStatusAction();

    @Override
    public final void run() {
    }
}
