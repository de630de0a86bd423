/*
 * Static helpers that each write one collaborator into a field of a PreviousMessagesViewModel,
 * called by PreviousDoubtViewModelFactory right after it constructs the view model. Every method
 * is a single assignment with no checks, so a null argument is stored as is and a second call
 * overwrites the earlier value.
 */
package drarorex.doubts.library.app.chat.previous.history;

import drarorex.doubts.library.data.mapper.DoubtMessageMapper;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.messages.LoadMessagesInteractor;
import drarorex.doubts.library.domain.messages.SaveMessagesInteractor;
import drarorex.doubts.library.domain.messages.SendMessageInteractor;
import drarorex.doubts.library.domain.messages.UnreadCountInteractor;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtListUseCase;

/**
 * The field each method writes is set by its body, not by the method or parameter name, so read
 * the assignment before changing which dependency the factory passes in.
 */
public final class PreviousDoubtInjector {
    /**
     * For example, the FetchDocsInteractor passed here lands in setBookmarkOnSessionUseCase, and
     * injectAnalytics stores its LoadMessagesInteractor in loadPreviousMessagesUseCase.
     */
    public static void injectHomeModel(PreviousMessagesViewModel instance,
                                       FetchDocsInteractor homeModel) {
        instance.setBookmarkOnSessionUseCase = homeModel;
    }

    public static void injectDoubtRepository(PreviousMessagesViewModel instance,
                                             SendMessageInteractor doubtRepository) {
        instance.getConceptDetailsUseCase = doubtRepository;
    }

    public static void injectDataStore(PreviousMessagesViewModel instance,
                                       FetchDoubtListUseCase dataStore) {
        instance.getSessionMessagesUseCase = dataStore;
    }

    public static void injectMessageMapper(PreviousMessagesViewModel instance,
                                           DoubtMessageMapper messageMapper) {
        instance.messageMapper = messageMapper;
    }

    public static void injectSessionRepository(PreviousMessagesViewModel instance,
                                               SaveMessagesInteractor sessionRepository) {
        instance.insertPreviousMessagesUseCase = sessionRepository;
    }

    public static void injectChatRepository(PreviousMessagesViewModel instance,
            UnreadCountInteractor chatRepository) {
        instance.getLastSyncedMessageIdUseCase = chatRepository;
    }

    public static void injectAnalytics(PreviousMessagesViewModel instance,
            LoadMessagesInteractor analytics) {
        instance.loadPreviousMessagesUseCase = analytics;
    }
}
