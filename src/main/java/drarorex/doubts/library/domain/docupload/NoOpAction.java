/*
 * Stateless singleton passed as the completion callback of the background config save in
 * FetchDocConfigUseCase.
 */
package drarorex.doubts.library.domain.docupload;

import io.reactivex.functions.Action;

// Completion callback that does nothing.
final class NoOpAction implements Action {

    public static final NoOpAction INSTANCE;

    @Override
    public final void run() {

    }

    static {
        NoOpAction instance = new NoOpAction();
        INSTANCE = instance;
    }
}
