package drarorex.doubts.library.app.chat.live.injection;

import dagger.a.d_2;

import javax.a.a_2;

import drarorex.doubts.library.data.mapper.ChatMessageMapper;
import drarorex.doubts.library.data.mapper.DoubtMessageMapper;
import drarorex.doubts.library.data.mapper.ExperimentalMessageMapper;
import drarorex.doubts.library.data.mapper.LiveMessageMapper;
import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtInteractor;
import drarorex.doubts.library.domain.interactors.CountUseCase;
import drarorex.doubts.library.domain.interactors.DocQueryUseCase;
import drarorex.doubts.library.domain.interactors.DocSubmitUseCase;
import drarorex.doubts.library.domain.interactors.DoubtSessionUseCase;
import drarorex.doubts.library.domain.interactors.FetchDoubtInteractor;
import drarorex.doubts.library.domain.interactors.FetchDoubtSessionInteractor;
import drarorex.doubts.library.domain.interactors.FetchSessionInteractor;
import drarorex.doubts.library.domain.interactors.GetRoomIdUseCase;
import drarorex.doubts.library.domain.interactors.IdListUseCase;
import drarorex.doubts.library.domain.interactors.JoinSessionInteractor;
import drarorex.doubts.library.domain.interactors.JsonMapUseCase;
import drarorex.doubts.library.domain.interactors.LiveMessageListSaveUseCase;
import drarorex.doubts.library.domain.interactors.LiveMessageSaveUseCase;
import drarorex.doubts.library.domain.interactors.LiveMessageUseCase;
import drarorex.doubts.library.domain.interactors.MessagesByIdUseCase;
import drarorex.doubts.library.domain.interactors.MessagesByIdsUseCase;
import drarorex.doubts.library.domain.interactors.ObserveDoubtUpdatesUseCase;
import drarorex.doubts.library.domain.interactors.ObserveLiveMessagesUseCase;
import drarorex.doubts.library.domain.interactors.ObserveSessionStartUseCase;
import drarorex.doubts.library.domain.interactors.ObserveSocketUpdatesUseCase;
import drarorex.doubts.library.domain.interactors.ObserveTutorTypingUseCase;
import drarorex.doubts.library.domain.interactors.PauseSessionInteractor;
import drarorex.doubts.library.domain.interactors.SessionStreamUseCase;
import drarorex.doubts.library.domain.interactors.SocketConnectionUseCase;
import drarorex.doubts.library.domain.interactors.SocketResponseUseCase;
import drarorex.doubts.library.domain.interactors.SocketStatusUseCase;
import drarorex.doubts.library.domain.messages.SendMessageInteractor;
import drarorex.doubts.library.domain.docupload.CheckDocStatusUseCase;
import drarorex.doubts.library.domain.docupload.DeleteDocUseCase;
import drarorex.doubts.library.domain.docupload.DocImageUseCase;
import drarorex.doubts.library.domain.docupload.DocRepoHolder;
import drarorex.doubts.library.domain.docupload.FetchExperimentalDataUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocFlagUseCase;
import drarorex.doubts.library.domain.docupload.GetDocPendingUseCase;
import drarorex.doubts.library.domain.docupload.SetDocFlagUseCase;
import drarorex.doubts.library.domain.socket.usecases.DoubtCountUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtListUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.MarkDoubtReadUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;

/**
 * Builds one ChatUseCases by taking a value from each of its 48 holders and storing it through
 * LiveChatSetters. Construction only keeps the holders. Nothing is asked of them until buildState
 * runs, so a fault in any one shows up at build time, not here.
 */
public final class LiveChatComponentFactory implements d_2 {
    /**
     * Each field is named after the ChatUseCases field it fills, while its type argument is the
     * type that field holds. Here a SocketResponseUseCase goes into isDoubtSolvedUseCase. Read the
     * type, not the name, to know what is stored.
     */
    private final a_2<SocketResponseUseCase> isDoubtSolvedUseCase;
    private final a_2<LiveMessageListSaveUseCase> insertOrUpdateLiveMessageUseCase;
    private final a_2<ObserveSocketUpdatesUseCase> sendMessageReadUseCase;
    private final a_2<SetDocFlagUseCase> saveTutorJoinedUseCase;
    private final a_2<GetDocPendingUseCase> isTutorJoinedUseCase;
    /**
     * This holder feeds two ChatUseCases fields, updateMessageStatusUseCase and
     * updateSentMessageStatusUseCase, both of type DocQueryUseCase. It is the only holder with
     * more than one use.
     */
    private final a_2<DocQueryUseCase> updateMessageStatusUseCase;
    private final a_2<DocSubmitUseCase> updateMessageByUuidUseCase;
    private final a_2<LiveMessageSaveUseCase> updateMessageUseCase;
    private final a_2<GetDocConfigUseCase> docConfigUseCase;
    private final a_2<DocImageUseCase> uploadImageUseCase;
    private final a_2<CountUseCase> lastMessageIdSyncedWithServerUseCase;
    private final a_2<DoubtCountUseCase> remainDoubtCountUseCase;
    private final a_2<ObserveLiveMessagesUseCase> loadMessagesUseCase;
    private final a_2<MessagesByIdUseCase> fetchWaitingMessagesUseCase;
    private final a_2<JoinSessionInteractor> sendMessageUseCase;
    private final a_2<FetchDoubtInteractor> isDoubtSolvedWithReasonAndCommentUseCase;
    private final a_2<LiveMessageUseCase> insertMessageToDbUseCase;
    private final a_2<FetchRecentDoubtsUseCase> exitSessionUseCase;
    private final a_2<MarkDoubtReadUseCase> removeSessionFromDbUseCase;
    private final a_2<GetDocFlagUseCase> isSingleSuggestionEnabledUseCase;
    private final a_2<SocketStatusUseCase> suggestionFeedbackOptionUseCase;
    private final a_2<SocketConnectionUseCase> studentFeedbackUseCase;
    private final a_2<FetchDoubtSessionInteractor> sendFeedbackUseCase;
    private final a_2<SendMessageInteractor> conceptDetailsUseCase;
    private final a_2<IdListUseCase> fetchSentOrDeliveredMessageUseCase;
    private final a_2<JsonMapUseCase> fetchMessageStatusUseCase;
    private final a_2<MessagesByIdsUseCase> liveMessagesByMessageIdsInStringUseCase;
    private final a_2<GetRoomIdUseCase> sendStudentTypingUseCase;
    private final a_2<ObserveTutorTypingUseCase> onTutorTypingUseCase;
    private final a_2<FetchDoubtsUseCase> continueSessionWithTutorUseCase;
    private final a_2<DoubtSessionUseCase> sessionInfoUseCase;
    private final a_2<ObserveSessionStartUseCase> sendDoubtSolvedUseCase;
    private final a_2<ObserveDoubtUpdatesUseCase> sendDoubtNotSolvedUseCase;
    private final a_2<FetchSessionInteractor> broadcastSameDoubtUseCase;
    private final a_2<FetchDoubtListUseCase> sessionMessagesUseCase;
    private final a_2<PauseSessionInteractor> sendRatingUseCase;
    private final a_2<ObserveRecentDoubtsUseCase> onSessionStateChangeUseCase;
    private final a_2<ObserveDoubtsUseCase> onMessageReceivedUseCase;
    private final a_2<SessionStreamUseCase> onDeliveredMessageStatusUseCase;
    private final a_2<LiveMessageMapper> messageToLiveMessageMapper;
    private final a_2<ExperimentalMessageMapper> experimentalStartMessageToMessageMapper;
    private final a_2<ChatMessageMapper> experimentalEndMessageToMessageMapper;
    private final a_2<AskDoubtInteractor> askDoubtUseCase;
    private final a_2<CheckDocStatusUseCase> configUseCase;
    private final a_2<DeleteDocUseCase> sessionUseCase;
    private final a_2<FetchExperimentalDataUseCase> sessionStateUseCase;
    private final a_2<DocRepoHolder> eventUseCase;
    private final a_2<DoubtMessageMapper> messageDataMapper;

    /**
     * Returns the result as Object, so callers of a() must cast to ChatUseCases; buildState gives
     * the same result already typed. Each call builds a new ChatUseCases, because buildState
     * creates one per call.
     */
    @Override
    public Object a() {
        return buildState();
    }

    /**
     * Stores every holder exactly as given, with no null check. A null holder passes construction
     * and only fails with a NullPointerException when buildState calls a() on it.
     */
    public LiveChatComponentFactory(a_2<SocketResponseUseCase> isDoubtSolvedUseCase,
                                    a_2<LiveMessageListSaveUseCase> insertOrUpdateLiveMessageUseCase,
                                    a_2<ObserveSocketUpdatesUseCase> sendMessageReadUseCase,
                                    a_2<SetDocFlagUseCase> saveTutorJoinedUseCase,
                                    a_2<GetDocPendingUseCase> isTutorJoinedUseCase,
                                    a_2<DocQueryUseCase> updateMessageStatusUseCase,
                                    a_2<DocSubmitUseCase> updateMessageByUuidUseCase,
                                    a_2<LiveMessageSaveUseCase> updateMessageUseCase,
                                    a_2<GetDocConfigUseCase> docConfigUseCase,
                                    a_2<DocImageUseCase> uploadImageUseCase,
                                    a_2<CountUseCase> lastMessageIdSyncedWithServerUseCase,
                                    a_2<DoubtCountUseCase> remainDoubtCountUseCase,
                                    a_2<ObserveLiveMessagesUseCase> loadMessagesUseCase,
                                    a_2<MessagesByIdUseCase> fetchWaitingMessagesUseCase,
                                    a_2<JoinSessionInteractor> sendMessageUseCase,
                                    a_2<FetchDoubtInteractor> isDoubtSolvedWithReasonAndCommentUseCase,
                                    a_2<LiveMessageUseCase> insertMessageToDbUseCase,
                                    a_2<FetchRecentDoubtsUseCase> exitSessionUseCase,
                                    a_2<MarkDoubtReadUseCase> removeSessionFromDbUseCase,
                                    a_2<GetDocFlagUseCase> isSingleSuggestionEnabledUseCase,
                                    a_2<SocketStatusUseCase> suggestionFeedbackOptionUseCase,
                                    a_2<SocketConnectionUseCase> studentFeedbackUseCase,
                                    a_2<FetchDoubtSessionInteractor> sendFeedbackUseCase,
                                    a_2<SendMessageInteractor> conceptDetailsUseCase,
                                    a_2<IdListUseCase> fetchSentOrDeliveredMessageUseCase,
                                    a_2<JsonMapUseCase> fetchMessageStatusUseCase,
                                    a_2<MessagesByIdsUseCase> liveMessagesByMessageIdsInStringUseCase,
                                    a_2<GetRoomIdUseCase> sendStudentTypingUseCase,
                                    a_2<ObserveTutorTypingUseCase> onTutorTypingUseCase,
                                    a_2<FetchDoubtsUseCase> continueSessionWithTutorUseCase,
                                    a_2<DoubtSessionUseCase> sessionInfoUseCase,
                                    a_2<ObserveSessionStartUseCase> sendDoubtSolvedUseCase,
                                    a_2<ObserveDoubtUpdatesUseCase> sendDoubtNotSolvedUseCase,
                                    a_2<FetchSessionInteractor> broadcastSameDoubtUseCase,
                                    a_2<FetchDoubtListUseCase> sessionMessagesUseCase,
                                    a_2<PauseSessionInteractor> sendRatingUseCase,
                                    a_2<ObserveRecentDoubtsUseCase> onSessionStateChangeUseCase,
                                    a_2<ObserveDoubtsUseCase> onMessageReceivedUseCase,
                                    a_2<SessionStreamUseCase> onDeliveredMessageStatusUseCase,
                                    a_2<LiveMessageMapper> messageToLiveMessageMapper,
                                    a_2<ExperimentalMessageMapper> experimentalStartMessageToMessageMapper,
                                    a_2<ChatMessageMapper> experimentalEndMessageToMessageMapper,
                                    a_2<AskDoubtInteractor> askDoubtUseCase,
                                    a_2<CheckDocStatusUseCase> configUseCase,
                                    a_2<DeleteDocUseCase> sessionUseCase,
                                    a_2<FetchExperimentalDataUseCase> sessionStateUseCase,
                                    a_2<DocRepoHolder> eventUseCase,
                                    a_2<DoubtMessageMapper> messageDataMapper) {
        // All fields are final and written once here, so the holders cannot change after
        // construction and the order of these assignments has no effect.
        this.isDoubtSolvedUseCase = isDoubtSolvedUseCase;
        this.insertOrUpdateLiveMessageUseCase = insertOrUpdateLiveMessageUseCase;
        this.sendMessageReadUseCase = sendMessageReadUseCase;
        this.saveTutorJoinedUseCase = saveTutorJoinedUseCase;
        this.isTutorJoinedUseCase = isTutorJoinedUseCase;
        this.updateMessageStatusUseCase = updateMessageStatusUseCase;
        this.updateMessageByUuidUseCase = updateMessageByUuidUseCase;
        this.updateMessageUseCase = updateMessageUseCase;
        this.docConfigUseCase = docConfigUseCase;
        this.uploadImageUseCase = uploadImageUseCase;
        this.lastMessageIdSyncedWithServerUseCase = lastMessageIdSyncedWithServerUseCase;
        this.remainDoubtCountUseCase = remainDoubtCountUseCase;
        this.loadMessagesUseCase = loadMessagesUseCase;
        this.fetchWaitingMessagesUseCase = fetchWaitingMessagesUseCase;
        this.sendMessageUseCase = sendMessageUseCase;
        this.isDoubtSolvedWithReasonAndCommentUseCase = isDoubtSolvedWithReasonAndCommentUseCase;
        this.insertMessageToDbUseCase = insertMessageToDbUseCase;
        this.exitSessionUseCase = exitSessionUseCase;
        this.removeSessionFromDbUseCase = removeSessionFromDbUseCase;
        this.isSingleSuggestionEnabledUseCase = isSingleSuggestionEnabledUseCase;
        this.suggestionFeedbackOptionUseCase = suggestionFeedbackOptionUseCase;
        this.studentFeedbackUseCase = studentFeedbackUseCase;
        this.sendFeedbackUseCase = sendFeedbackUseCase;
        this.conceptDetailsUseCase = conceptDetailsUseCase;
        this.fetchSentOrDeliveredMessageUseCase = fetchSentOrDeliveredMessageUseCase;
        this.fetchMessageStatusUseCase = fetchMessageStatusUseCase;
        this.liveMessagesByMessageIdsInStringUseCase = liveMessagesByMessageIdsInStringUseCase;
        this.sendStudentTypingUseCase = sendStudentTypingUseCase;
        this.onTutorTypingUseCase = onTutorTypingUseCase;
        this.continueSessionWithTutorUseCase = continueSessionWithTutorUseCase;
        this.sessionInfoUseCase = sessionInfoUseCase;
        this.sendDoubtSolvedUseCase = sendDoubtSolvedUseCase;
        this.sendDoubtNotSolvedUseCase = sendDoubtNotSolvedUseCase;
        this.broadcastSameDoubtUseCase = broadcastSameDoubtUseCase;
        this.sessionMessagesUseCase = sessionMessagesUseCase;
        this.sendRatingUseCase = sendRatingUseCase;
        this.onSessionStateChangeUseCase = onSessionStateChangeUseCase;
        this.onMessageReceivedUseCase = onMessageReceivedUseCase;
        this.onDeliveredMessageStatusUseCase = onDeliveredMessageStatusUseCase;
        this.messageToLiveMessageMapper = messageToLiveMessageMapper;
        this.experimentalStartMessageToMessageMapper = experimentalStartMessageToMessageMapper;
        this.experimentalEndMessageToMessageMapper = experimentalEndMessageToMessageMapper;
        this.askDoubtUseCase = askDoubtUseCase;
        this.configUseCase = configUseCase;
        this.sessionUseCase = sessionUseCase;
        this.sessionStateUseCase = sessionStateUseCase;
        this.eventUseCase = eventUseCase;
        this.messageDataMapper = messageDataMapper;
    }

    /**
     * Calls a() on every holder once per build, except updateMessageStatusUseCase, which is called
     * twice. The calls run in the order below, so any side effect of an a() happens in that order.
     * If one a() throws, no ChatUseCases is returned and the setters after it never run.
     */
    public ChatUseCases buildState() {
        // Stays local until the return, so no caller can see an instance with only some fields
        // set, even when a later a() throws.
        ChatUseCases chatUseCases = new ChatUseCases();

        // No setter reads the instance, and each one writes a different field. Reordering these
        // lines therefore changes only the order of the a() calls, not the resulting fields.
        LiveChatSetters.setIsDoubtSolvedUseCase(chatUseCases, isDoubtSolvedUseCase.a());
        LiveChatSetters.setInsertOrUpdateLiveMessageUseCase(chatUseCases, insertOrUpdateLiveMessageUseCase.a());
        LiveChatSetters.setSendMessageReadUseCase(chatUseCases, sendMessageReadUseCase.a());
        LiveChatSetters.setSaveTutorJoinedUseCase(chatUseCases, saveTutorJoinedUseCase.a());
        LiveChatSetters.setIsTutorJoinedUseCase(chatUseCases, isTutorJoinedUseCase.a());
        LiveChatSetters.setUpdateMessageStatusUseCase(chatUseCases, updateMessageStatusUseCase.a());
        LiveChatSetters.setUpdateMessageByUuidUseCase(chatUseCases, updateMessageByUuidUseCase.a());
        LiveChatSetters.setUpdateMessageUseCase(chatUseCases, updateMessageUseCase.a());
        LiveChatSetters.setDocConfigUseCase(chatUseCases, docConfigUseCase.a());
        LiveChatSetters.setUploadImageUseCase(chatUseCases, uploadImageUseCase.a());
        LiveChatSetters.setLastMessageIdSyncedWithServerUseCase(chatUseCases, lastMessageIdSyncedWithServerUseCase.a());
        LiveChatSetters.setRemainDoubtCountUseCase(chatUseCases, remainDoubtCountUseCase.a());
        LiveChatSetters.setLoadMessagesUseCase(chatUseCases, loadMessagesUseCase.a());
        LiveChatSetters.setFetchWaitingMessagesUseCase(chatUseCases, fetchWaitingMessagesUseCase.a());
        LiveChatSetters.setSendMessageUseCase(chatUseCases, sendMessageUseCase.a());
        LiveChatSetters.setIsDoubtSolvedWithReasonAndCommentUseCase(chatUseCases, isDoubtSolvedWithReasonAndCommentUseCase.a());
        LiveChatSetters.setInsertMessageToDbUseCase(chatUseCases, insertMessageToDbUseCase.a());
        LiveChatSetters.setExitSessionUseCase(chatUseCases, exitSessionUseCase.a());
        LiveChatSetters.setRemoveSessionFromDbUseCase(chatUseCases, removeSessionFromDbUseCase.a());
        LiveChatSetters.setIsSingleSuggestionEnabledUseCase(chatUseCases, isSingleSuggestionEnabledUseCase.a());
        LiveChatSetters.setSuggestionFeedbackOptionUseCase(chatUseCases, suggestionFeedbackOptionUseCase.a());
        LiveChatSetters.setStudentFeedbackUseCase(chatUseCases, studentFeedbackUseCase.a());
        LiveChatSetters.setSendFeedbackUseCase(chatUseCases, sendFeedbackUseCase.a());
        LiveChatSetters.setConceptDetailsUseCase(chatUseCases, conceptDetailsUseCase.a());
        LiveChatSetters.setFetchSentOrDeliveredMessageUseCase(chatUseCases, fetchSentOrDeliveredMessageUseCase.a());
        LiveChatSetters.setFetchMessageStatusUseCase(chatUseCases, fetchMessageStatusUseCase.a());
        LiveChatSetters.setLiveMessagesByMessageIdsInStringUseCase(chatUseCases, liveMessagesByMessageIdsInStringUseCase.a());
        LiveChatSetters.setSendStudentTypingUseCase(chatUseCases, sendStudentTypingUseCase.a());
        LiveChatSetters.setOnTutorTypingUseCase(chatUseCases, onTutorTypingUseCase.a());
        LiveChatSetters.setContinueSessionWithTutorUseCase(chatUseCases, continueSessionWithTutorUseCase.a());
        LiveChatSetters.setSessionInfoUseCase(chatUseCases, sessionInfoUseCase.a());
        LiveChatSetters.setSendDoubtSolvedUseCase(chatUseCases, sendDoubtSolvedUseCase.a());
        LiveChatSetters.setSendDoubtNotSolvedUseCase(chatUseCases, sendDoubtNotSolvedUseCase.a());
        LiveChatSetters.setBroadcastSameDoubtUseCase(chatUseCases, broadcastSameDoubtUseCase.a());
        LiveChatSetters.setSessionMessagesUseCase(chatUseCases, sessionMessagesUseCase.a());
        LiveChatSetters.setSendRatingUseCase(chatUseCases, sendRatingUseCase.a());
        LiveChatSetters.setOnSessionStateChangeUseCase(chatUseCases, onSessionStateChangeUseCase.a());
        LiveChatSetters.setOnMessageReceivedUseCase(chatUseCases, onMessageReceivedUseCase.a());
        LiveChatSetters.setOnDeliveredMessageStatusUseCase(chatUseCases, onDeliveredMessageStatusUseCase.a());
        // The same provider also fills the sent-message status field with a fresh instance
        LiveChatSetters.setUpdateSentMessageStatusUseCase(chatUseCases, updateMessageStatusUseCase.a());
        // The four mappers and the remaining use cases are set after all message and session use
        // cases. As above, this order affects only when each a() is called.
        LiveChatSetters.setMessageToLiveMessageMapper(chatUseCases, messageToLiveMessageMapper.a());
        LiveChatSetters.setExperimentalStartMessageToMessageMapper(chatUseCases, experimentalStartMessageToMessageMapper.a());
        LiveChatSetters.setExperimentalEndMessageToMessageMapper(chatUseCases, experimentalEndMessageToMessageMapper.a());
        LiveChatSetters.setAskDoubtUseCase(chatUseCases, askDoubtUseCase.a());
        LiveChatSetters.setConfigUseCase(chatUseCases, configUseCase.a());
        LiveChatSetters.setSessionUseCase(chatUseCases, sessionUseCase.a());
        LiveChatSetters.setSessionStateUseCase(chatUseCases, sessionStateUseCase.a());
        LiveChatSetters.setEventUseCase(chatUseCases, eventUseCase.a());
        LiveChatSetters.setMessageDataMapper(chatUseCases, messageDataMapper.a());
        // All 49 fields written by LiveChatSetters are set by now. A null returned by any a() is
        // stored as null, with no check here.
        return chatUseCases;
    }

    /**
     * Static entry point equal to calling the constructor with the same 48 arguments in the same
     * order. It adds no checks of its own.
     */
    public static LiveChatComponentFactory create(a_2<SocketResponseUseCase> isDoubtSolvedUseCase,
                                                  a_2<LiveMessageListSaveUseCase> insertOrUpdateLiveMessageUseCase,
                                                  a_2<ObserveSocketUpdatesUseCase> sendMessageReadUseCase,
                                                  a_2<SetDocFlagUseCase> saveTutorJoinedUseCase,
                                                  a_2<GetDocPendingUseCase> isTutorJoinedUseCase,
                                                  a_2<DocQueryUseCase> updateMessageStatusUseCase,
                                                  a_2<DocSubmitUseCase> updateMessageByUuidUseCase,
                                                  a_2<LiveMessageSaveUseCase> updateMessageUseCase,
                                                  a_2<GetDocConfigUseCase> docConfigUseCase,
                                                  a_2<DocImageUseCase> uploadImageUseCase,
                                                  a_2<CountUseCase> lastMessageIdSyncedWithServerUseCase,
                                                  a_2<DoubtCountUseCase> remainDoubtCountUseCase,
                                                  a_2<ObserveLiveMessagesUseCase> loadMessagesUseCase,
                                                  a_2<MessagesByIdUseCase> fetchWaitingMessagesUseCase,
                                                  a_2<JoinSessionInteractor> sendMessageUseCase,
                                                  a_2<FetchDoubtInteractor> isDoubtSolvedWithReasonAndCommentUseCase,
                                                  a_2<LiveMessageUseCase> insertMessageToDbUseCase,
                                                  a_2<FetchRecentDoubtsUseCase> exitSessionUseCase,
                                                  a_2<MarkDoubtReadUseCase> removeSessionFromDbUseCase,
                                                  a_2<GetDocFlagUseCase> isSingleSuggestionEnabledUseCase,
                                                  a_2<SocketStatusUseCase> suggestionFeedbackOptionUseCase,
                                                  a_2<SocketConnectionUseCase> studentFeedbackUseCase,
                                                  a_2<FetchDoubtSessionInteractor> sendFeedbackUseCase,
                                                  a_2<SendMessageInteractor> conceptDetailsUseCase,
                                                  a_2<IdListUseCase> fetchSentOrDeliveredMessageUseCase,
                                                  a_2<JsonMapUseCase> fetchMessageStatusUseCase,
                                                  a_2<MessagesByIdsUseCase> liveMessagesByMessageIdsInStringUseCase,
                                                  a_2<GetRoomIdUseCase> sendStudentTypingUseCase,
                                                  a_2<ObserveTutorTypingUseCase> onTutorTypingUseCase,
                                                  a_2<FetchDoubtsUseCase> continueSessionWithTutorUseCase,
                                                  a_2<DoubtSessionUseCase> sessionInfoUseCase,
                                                  a_2<ObserveSessionStartUseCase> sendDoubtSolvedUseCase,
                                                  a_2<ObserveDoubtUpdatesUseCase> sendDoubtNotSolvedUseCase,
                                                  a_2<FetchSessionInteractor> broadcastSameDoubtUseCase,
                                                  a_2<FetchDoubtListUseCase> sessionMessagesUseCase,
                                                  a_2<PauseSessionInteractor> sendRatingUseCase,
                                                  a_2<ObserveRecentDoubtsUseCase> onSessionStateChangeUseCase,
                                                  a_2<ObserveDoubtsUseCase> onMessageReceivedUseCase,
                                                  a_2<SessionStreamUseCase> onDeliveredMessageStatusUseCase,
                                                  a_2<LiveMessageMapper> messageToLiveMessageMapper,
                                                  a_2<ExperimentalMessageMapper> experimentalStartMessageToMessageMapper,
                                                  a_2<ChatMessageMapper> experimentalEndMessageToMessageMapper,
                                                  a_2<AskDoubtInteractor> askDoubtUseCase,
                                                  a_2<CheckDocStatusUseCase> configUseCase,
                                                  a_2<DeleteDocUseCase> sessionUseCase,
                                                  a_2<FetchExperimentalDataUseCase> sessionStateUseCase,
                                                  a_2<DocRepoHolder> eventUseCase,
                                                  a_2<DoubtMessageMapper> messageDataMapper) {
        // Arguments pass straight through in declaration order. All 48 type arguments are
        // distinct, and generic types with different arguments do not convert into one another.
        // Swapping two arguments here therefore fails to compile rather than wiring the wrong
        // value.
        return new LiveChatComponentFactory(isDoubtSolvedUseCase, insertOrUpdateLiveMessageUseCase, sendMessageReadUseCase, saveTutorJoinedUseCase, isTutorJoinedUseCase, updateMessageStatusUseCase, updateMessageByUuidUseCase, updateMessageUseCase, docConfigUseCase, uploadImageUseCase, lastMessageIdSyncedWithServerUseCase, remainDoubtCountUseCase, loadMessagesUseCase, fetchWaitingMessagesUseCase, sendMessageUseCase, isDoubtSolvedWithReasonAndCommentUseCase, insertMessageToDbUseCase, exitSessionUseCase, removeSessionFromDbUseCase, isSingleSuggestionEnabledUseCase, suggestionFeedbackOptionUseCase, studentFeedbackUseCase, sendFeedbackUseCase, conceptDetailsUseCase, fetchSentOrDeliveredMessageUseCase, fetchMessageStatusUseCase, liveMessagesByMessageIdsInStringUseCase, sendStudentTypingUseCase, onTutorTypingUseCase, continueSessionWithTutorUseCase, sessionInfoUseCase, sendDoubtSolvedUseCase, sendDoubtNotSolvedUseCase, broadcastSameDoubtUseCase, sessionMessagesUseCase, sendRatingUseCase, onSessionStateChangeUseCase, onMessageReceivedUseCase, onDeliveredMessageStatusUseCase, messageToLiveMessageMapper, experimentalStartMessageToMessageMapper, experimentalEndMessageToMessageMapper, askDoubtUseCase, configUseCase, sessionUseCase, sessionStateUseCase, eventUseCase, messageDataMapper);
    }
}
