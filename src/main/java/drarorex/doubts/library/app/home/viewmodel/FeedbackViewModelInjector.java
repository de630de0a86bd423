/*
 * Writes the feedback interactor into a FeedbackViewModel's public field, which is the
 * member-injection step the factory runs after construction.
 */
package drarorex.doubts.library.app.home.viewmodel;

import drarorex.doubts.library.domain.home.interactors.DocFeedbackInteractor;

public final class FeedbackViewModelInjector {
    public static void injectSendFeedbackUseCase(FeedbackViewModel instance, DocFeedbackInteractor useCase) {
        instance.sendFeedbackUseCase = useCase;
    }

}
