/*
 * Static setters that write AskDoubtPresenter's public dependency fields one by one. They check
 * nothing, so a null argument is stored as given, and calling a setter again simply overwrites the
 * earlier value. AskDoubtPresenterFactory calls all nine right after constructing the presenter,
 * which is what makes its request methods usable.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import com.google.gson.Gson;

import drarorex.doubts.library.data.mapper.SessionWithSuggestionMapper;
import drarorex.doubts.library.domain.askdoubt.interactors.SocketDataInteractor;
import drarorex.doubts.library.domain.askdoubt.interactors.StartSessionInteractor;
import drarorex.doubts.library.domain.docupload.DeleteDocUseCase;
import drarorex.doubts.library.domain.docupload.DocRepoHolder;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.socket.usecases.DoubtCountUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtsUseCase;

public final class AskDoubtPresenterInjector {
    /**
     * Feeds the blocking config reads in startSession and isFreeDoubtExhausted.
     */
    public static void setGetDocConfigUseCase(AskDoubtPresenter instance, GetDocConfigUseCase getDocConfigUseCase) {
        instance.getDocConfigUseCase = getDocConfigUseCase;
    }

    public static void setStartSessionUseCase(AskDoubtPresenter instance, StartSessionInteractor startSessionUseCase) {
        instance.startSessionUseCase = startSessionUseCase;
    }

    /**
     * The value set here is the interactor used by startSessionWithSameTutor.
     */
    public static void setStartSessionWithSameTutorUseCase(AskDoubtPresenter instance, SocketDataInteractor startSessionWithSameTutorUseCase) {
        instance.startSessionWithSameTutorUseCase = startSessionWithSameTutorUseCase;
    }

    public static void setGetRemainDoubtCountUseCase(AskDoubtPresenter instance, DoubtCountUseCase getRemainDoubtCountUseCase) {
        instance.getRemainDoubtCountUseCase = getRemainDoubtCountUseCase;
    }

    public static void setGson(AskDoubtPresenter instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * The value set here is the use case that continueSession executes.
     */
    public static void setContinueSessionUseCase(AskDoubtPresenter instance, FetchDoubtsUseCase continueSessionUseCase) {
        instance.continueSessionUseCase = continueSessionUseCase;
    }

    /**
     * getSessionJson and startSession's reply mapping depend on the gson and mapper set by these
     * two setters.
     */
    public static void setSessionMapper(AskDoubtPresenter instance, SessionWithSuggestionMapper sessionMapper) {
        instance.sessionMapper = sessionMapper;
    }

    public static void setUserSessionUseCase(AskDoubtPresenter askDoubtPresenter, DeleteDocUseCase deleteDocUseCase) {
        askDoubtPresenter.userSessionUseCase = deleteDocUseCase;
    }

    public static void setSessionStatusUseCase(AskDoubtPresenter askDoubtPresenter, DocRepoHolder docRepoHolder) {
        askDoubtPresenter.sessionStatusUseCase = docRepoHolder;
    }
}
