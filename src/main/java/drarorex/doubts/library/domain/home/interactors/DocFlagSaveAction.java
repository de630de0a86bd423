/*
 * Empty RxJava Action that UserStatusInteractor passes to subscribe after setDoubtScreenVisible,
 * so the completion is ignored.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.functions.Action;

final class DocFlagSaveAction implements Action {

    public static final DocFlagSaveAction INSTANCE = new DocFlagSaveAction();

    @Override
    public final void run() {
    }
}
