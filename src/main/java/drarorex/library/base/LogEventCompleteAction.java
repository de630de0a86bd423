/*
 * No-op completion callback for ScreenTracker's background database inserts of screen events.
 */
package drarorex.library.base;

import io.reactivex.functions.Action;

final class LogEventCompleteAction implements Action {

    public static final LogEventCompleteAction instance = new LogEventCompleteAction();

    @Override
    public final void run() {
    }
}
