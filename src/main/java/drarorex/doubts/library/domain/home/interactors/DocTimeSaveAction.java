/*
 * Empty RxJava Action that UserStatusInteractor passes to subscribe after
 * saveStudentFeedbackOption, so the completion is ignored.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.functions.Action;

final class DocTimeSaveAction implements Action {

    public static final DocTimeSaveAction INSTANCE = new DocTimeSaveAction();

    @Override
    public final void run() {
    }
}
