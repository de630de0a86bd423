/*
 * Writes collaborators straight into SessionViewModel fields, one static setter per field, so the
 * factory can inject after construction; each setter only assigns, with no null check.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtInteractor;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocFlagUseCase;
import drarorex.doubts.library.domain.interactors.DoubtSessionUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.MarkDoubtReadUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;

/**
 * Injection class for SessionViewModel
 *
 * @see SessionViewModel
 *
 */
public final class SessionViewModelInjector {

    public static void setGetSessionInfoUseCase(SessionViewModel instance, DoubtSessionUseCase sessionInfoUseCase) {
        instance.getSessionInfoUseCase = sessionInfoUseCase;
    }

    /**
     * Stores the FetchRecentDoubtsUseCase in the exitSessionUseCase field, not in a field named
     * after this setter.
     */
    public static void setSocketMessageUseCase(SessionViewModel instance, FetchRecentDoubtsUseCase useCase) {
        instance.exitSessionUseCase = useCase;
    }

    /**
     * Stores the MarkDoubtReadUseCase in removeSessionFromDbUseCase.
     */
    public static void setSocketStatusUseCase(SessionViewModel instance, MarkDoubtReadUseCase useCase) {
        instance.removeSessionFromDbUseCase = useCase;
    }

    /**
     * Stores the ObserveRecentDoubtsUseCase in onSessionStateChangedUseCase.
     */
    public static void setSessionStateUseCase(SessionViewModel instance, ObserveRecentDoubtsUseCase useCase) {
        instance.onSessionStateChangedUseCase = useCase;
    }

    public static void setObserveDocConfigUseCase(SessionViewModel instance, GetDocFlagUseCase useCase) {
        instance.observeDocConfigUseCase = useCase;
    }

    /**
     * Despite the setter's name, the value is a GetDocConfigUseCase and goes into the
     * getDocConfigUseCase field.
     */
    public static void setFeedbackRepository(SessionViewModel instance, GetDocConfigUseCase useCase) {
        instance.getDocConfigUseCase = useCase;
    }

    /**
     * The AskDoubtInteractor goes into exitSessionWithSuggestionUseCase.
     */
    public static void setExitSessionWithSuggestionUseCase(SessionViewModel instance, AskDoubtInteractor askDoubtInteractor) {
        instance.exitSessionWithSuggestionUseCase = askDoubtInteractor;
    }
}
