/*
 * Static setters that assign the three public use-case fields of a PreviousChatViewModel after it
 * is constructed; PreviousChatViewModelFactory calls them right after building the model, so those
 * fields are null until then.
 */
package drarorex.doubts.library.app.chat.previous.history;

import drarorex.doubts.library.domain.docfetch.DocFetchInteractor;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtListUseCase;

public final class PreviousChatMembersInjector {
    public static void setGetQuestionSolutionUseCase(PreviousChatViewModel instance, DocFetchInteractor getQuestionSolutionUseCase) {
        instance.getQuestionSolutionUseCase=getQuestionSolutionUseCase;
    }

    public static void setGetSessionMessagesUseCase(PreviousChatViewModel instance, FetchDoubtListUseCase getSessionMessagesUseCase) {
        instance.getSessionMessagesUseCase=getSessionMessagesUseCase;
    }

    /**
     * Writes the field spelled setBookMarkOnSessionUseCase, with a capital M, unlike this method's
     * name.
     */
    public static void setSetBookmarkOnSessionUseCase(PreviousChatViewModel instance, FetchDocsInteractor setBookmarkOnSessionUseCase) {
        instance.setBookMarkOnSessionUseCase=setBookmarkOnSessionUseCase;
    }
}
