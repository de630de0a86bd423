/*
 * Empty RxJava Action that UserStatusInteractor passes to subscribe after saveComposeState, so the
 * completion is ignored.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.functions.Action;

final class UserStatusSaveAction implements Action {

    public static final UserStatusSaveAction INSTANCE = new UserStatusSaveAction();

    @Override
    public final void run() {
    }
}
