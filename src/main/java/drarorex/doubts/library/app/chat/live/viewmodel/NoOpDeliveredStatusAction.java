/*
 * Completion handler for the "delivered" status write in handleDeliveryStatusResponse. A
 * successful write needs no further step.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Action;

final class NoOpDeliveredStatusAction implements Action {

    public static final NoOpDeliveredStatusAction INSTANCE = new NoOpDeliveredStatusAction();

    @Override
    public final void run() {
    }
}
