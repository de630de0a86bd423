/*
 * Empty RxJava Action that UserStatusInteractor passes to subscribe after saveDocConfig, so the
 * completion is ignored.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.functions.Action;

final class DocConfigSaveAction implements Action {

    public static final DocConfigSaveAction INSTANCE = new DocConfigSaveAction();

    @Override
    public final void run() {
    }
}
