/*
 * Empty RxJava Action that UserStatusInteractor passes to subscribe after saveSuggestionFeedback,
 * so the completion is ignored.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.functions.Action;

final class DocSubjectSaveAction implements Action {

    public static final DocSubjectSaveAction INSTANCE = new DocSubjectSaveAction();

    @Override
    public final void run() {
    }
}
