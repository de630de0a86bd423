/*
 * Builds one ChatUseCases object out of 48 injected providers. The constructor, or the static
 * create method that forwards to it, only stores each provider in a final field. Nothing is asked
 * of the providers until get() or buildState runs. buildState makes a new ChatUseCases, asks each
 * provider for its value, and passes that value to the matching static LiveChatSetters method,
 * which writes it into one ChatUseCases field. The updateMessageStatusUseCase provider is read
 * twice, so 49 fields are filled from 48 providers. Apart from the providers the class holds no
 * state, so each call produces a separate ChatUseCases.
 */
package drarorex.doubts.library.app.chat.live.injection;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.data.mapper.ChatMessageMapper;
import drarorex.doubts.library.data.mapper.DoubtMessageMapper;
import drarorex.doubts.library.data.mapper.ExperimentalMessageMapper;
import drarorex.doubts.library.data.mapper.LiveMessageMapper;
import drarorex.doubts.library.domain.askdoubt.interactors.SocketDataInteractor;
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
 * Implements dagger's Factory without a type argument, so get() is declared to return Object and
 * its callers must cast to ChatUseCases. buildState is public and returns the typed object
 * directly.
 */
public final class LiveChatComponentFactory implements Factory {
    /**
     * Each field keeps a Provider rather than a value, so the dependency is obtained when
     * buildState runs, not when the factory is built. A field is named after the ChatUseCases
     * field its value ends up in, while the Provider type gives the value's real type. For
     * example, isDoubtSolvedUseCase yields a SocketResponseUseCase that setIsDoubtSolvedUseCase
     * stores in ChatUseCases.isDoubtSolvedUseCase.
     */
    private final Provider<SocketResponseUseCase> isDoubtSolvedUseCase;
    private final Provider<LiveMessageListSaveUseCase> insertOrUpdateLiveMessageUseCase;
    private final Provider<ObserveSocketUpdatesUseCase> sendMessageReadUseCase;
    private final Provider<SetDocFlagUseCase> saveTutorJoinedUseCase;
    private final Provider<GetDocPendingUseCase> isTutorJoinedUseCase;
    /**
     * This is the only provider that buildState reads twice. One get() result goes to
     * updateMessageStatusUseCase and a second goes to updateSentMessageStatusUseCase, and both
     * fields take a DocQueryUseCase.
     */
    private final Provider<DocQueryUseCase> updateMessageStatusUseCase;
    private final Provider<DocSubmitUseCase> updateMessageByUuidUseCase;
    private final Provider<LiveMessageSaveUseCase> updateMessageUseCase;
    private final Provider<GetDocConfigUseCase> docConfigUseCase;
    private final Provider<DocImageUseCase> uploadImageUseCase;
    private final Provider<CountUseCase> lastMessageIdSyncedWithServerUseCase;
    private final Provider<DoubtCountUseCase> remainDoubtCountUseCase;
    private final Provider<ObserveLiveMessagesUseCase> loadMessagesUseCase;
    private final Provider<MessagesByIdUseCase> fetchWaitingMessagesUseCase;
    /**
     * As with the other fields, the type is what counts when changing wiring. This provider yields
     * a JoinSessionInteractor, and setSendMessageUseCase must keep accepting that type or
     * buildState stops compiling.
     */
    private final Provider<JoinSessionInteractor> sendMessageUseCase;
    private final Provider<FetchDoubtInteractor> isDoubtSolvedWithReasonAndCommentUseCase;
    private final Provider<LiveMessageUseCase> insertMessageToDbUseCase;
    private final Provider<FetchRecentDoubtsUseCase> exitSessionUseCase;
    private final Provider<MarkDoubtReadUseCase> removeSessionFromDbUseCase;
    private final Provider<GetDocFlagUseCase> isSingleSuggestionEnabledUseCase;
    private final Provider<SocketStatusUseCase> suggestionFeedbackOptionUseCase;
    private final Provider<SocketConnectionUseCase> studentFeedbackUseCase;
    private final Provider<FetchDoubtSessionInteractor> sendFeedbackUseCase;
    private final Provider<SendMessageInteractor> conceptDetailsUseCase;
    private final Provider<IdListUseCase> fetchSentOrDeliveredMessageUseCase;
    private final Provider<JsonMapUseCase> fetchMessageStatusUseCase;
    private final Provider<MessagesByIdsUseCase> liveMessagesByMessageIdsInStringUseCase;
    private final Provider<GetRoomIdUseCase> sendStudentTypingUseCase;
    private final Provider<ObserveTutorTypingUseCase> onTutorTypingUseCase;
    private final Provider<FetchDoubtsUseCase> continueSessionWithTutorUseCase;
    private final Provider<DoubtSessionUseCase> sessionInfoUseCase;
    private final Provider<ObserveSessionStartUseCase> sendDoubtSolvedUseCase;
    private final Provider<ObserveDoubtUpdatesUseCase> sendDoubtNotSolvedUseCase;
    private final Provider<FetchSessionInteractor> broadcastSameDoubtUseCase;
    private final Provider<FetchDoubtListUseCase> sessionMessagesUseCase;
    private final Provider<PauseSessionInteractor> sendRatingUseCase;
    private final Provider<ObserveRecentDoubtsUseCase> onSessionStateChangeUseCase;
    private final Provider<ObserveDoubtsUseCase> onMessageReceivedUseCase;
    private final Provider<SessionStreamUseCase> onDeliveredMessageStatusUseCase;
    /**
     * The nine fields from here to the end yield mappers and the remaining interactors. buildState
     * handles them, in this declaration order, only after the second read of
     * updateMessageStatusUseCase.
     */
    private final Provider<LiveMessageMapper> messageToLiveMessageMapper;
    private final Provider<ExperimentalMessageMapper> experimentalStartMessageToMessageMapper;
    /**
     * This ChatMessageMapper and the ExperimentalMessageMapper above it go into two separate
     * ChatUseCases fields. Neither is derived from the other.
     */
    private final Provider<ChatMessageMapper> experimentalEndMessageToMessageMapper;
    private final Provider<AskDoubtInteractor> askDoubtUseCase;
    private final Provider<CheckDocStatusUseCase> configUseCase;
    private final Provider<DeleteDocUseCase> sessionUseCase;
    private final Provider<SocketDataInteractor> sessionStateUseCase;
    private final Provider<DocRepoHolder> eventUseCase;
    /**
     * Declared last and read last in buildState. Its get() therefore runs only after all 47 other
     * providers have returned without throwing.
     */
    private final Provider<DoubtMessageMapper> messageDataMapper;

    /**
     * Delegates to buildState, so every call creates a new ChatUseCases and queries every provider
     * again. Whether the objects inside are shared between calls depends on how each provider is
     * scoped, not on this class.
     */
    @Override
    public Object get() {
        return buildState();
    }

    /**
     * Copies the 48 providers into the fields of the same name without calling them or checking
     * them for null. A null provider only shows up as a NullPointerException when buildState
     * reaches its get() call. Adding a dependency means a new parameter here, in create and in
     * create's argument list, plus a field, a setter and a call in buildState.
     */
    public LiveChatComponentFactory(Provider<SocketResponseUseCase> isDoubtSolvedUseCase,
                                    Provider<LiveMessageListSaveUseCase> insertOrUpdateLiveMessageUseCase,
                                    Provider<ObserveSocketUpdatesUseCase> sendMessageReadUseCase,
                                    Provider<SetDocFlagUseCase> saveTutorJoinedUseCase,
                                    Provider<GetDocPendingUseCase> isTutorJoinedUseCase,
                                    Provider<DocQueryUseCase> updateMessageStatusUseCase,
                                    Provider<DocSubmitUseCase> updateMessageByUuidUseCase,
                                    Provider<LiveMessageSaveUseCase> updateMessageUseCase,
                                    Provider<GetDocConfigUseCase> docConfigUseCase,
                                    Provider<DocImageUseCase> uploadImageUseCase,
                                    Provider<CountUseCase> lastMessageIdSyncedWithServerUseCase,
                                    Provider<DoubtCountUseCase> remainDoubtCountUseCase,
                                    Provider<ObserveLiveMessagesUseCase> loadMessagesUseCase,
                                    Provider<MessagesByIdUseCase> fetchWaitingMessagesUseCase,
                                    Provider<JoinSessionInteractor> sendMessageUseCase,
                                    Provider<FetchDoubtInteractor> isDoubtSolvedWithReasonAndCommentUseCase,
                                    Provider<LiveMessageUseCase> insertMessageToDbUseCase,
                                    Provider<FetchRecentDoubtsUseCase> exitSessionUseCase,
                                    Provider<MarkDoubtReadUseCase> removeSessionFromDbUseCase,
                                    Provider<GetDocFlagUseCase> isSingleSuggestionEnabledUseCase,
                                    Provider<SocketStatusUseCase> suggestionFeedbackOptionUseCase,
                                    Provider<SocketConnectionUseCase> studentFeedbackUseCase,
                                    Provider<FetchDoubtSessionInteractor> sendFeedbackUseCase,
                                    Provider<SendMessageInteractor> conceptDetailsUseCase,
                                    Provider<IdListUseCase> fetchSentOrDeliveredMessageUseCase,
                                    Provider<JsonMapUseCase> fetchMessageStatusUseCase,
                                    Provider<MessagesByIdsUseCase> liveMessagesByMessageIdsInStringUseCase,
                                    Provider<GetRoomIdUseCase> sendStudentTypingUseCase,
                                    Provider<ObserveTutorTypingUseCase> onTutorTypingUseCase,
                                    Provider<FetchDoubtsUseCase> continueSessionWithTutorUseCase,
                                    Provider<DoubtSessionUseCase> sessionInfoUseCase,
                                    Provider<ObserveSessionStartUseCase> sendDoubtSolvedUseCase,
                                    Provider<ObserveDoubtUpdatesUseCase> sendDoubtNotSolvedUseCase,
                                    Provider<FetchSessionInteractor> broadcastSameDoubtUseCase,
                                    Provider<FetchDoubtListUseCase> sessionMessagesUseCase,
                                    Provider<PauseSessionInteractor> sendRatingUseCase,
                                    Provider<ObserveRecentDoubtsUseCase> onSessionStateChangeUseCase,
                                    Provider<ObserveDoubtsUseCase> onMessageReceivedUseCase,
                                    Provider<SessionStreamUseCase> onDeliveredMessageStatusUseCase,
                                    Provider<LiveMessageMapper> messageToLiveMessageMapper,
                                    Provider<ExperimentalMessageMapper> experimentalStartMessageToMessageMapper,
                                    Provider<ChatMessageMapper> experimentalEndMessageToMessageMapper,
                                    Provider<AskDoubtInteractor> askDoubtUseCase,
                                    Provider<CheckDocStatusUseCase> configUseCase,
                                    Provider<DeleteDocUseCase> sessionUseCase,
                                    Provider<SocketDataInteractor> sessionStateUseCase,
                                    Provider<DocRepoHolder> eventUseCase,
                                    Provider<DoubtMessageMapper> messageDataMapper) {
        // Each assignment stores only the reference to the provider, so building the factory
        // cannot fail because of a dependency that cannot be produced.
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
     * Each line evaluates provider.get() first and then calls the setter, so providers are queried
     * strictly in the order written. If any get() throws, the exception leaves this method and the
     * partly filled ChatUseCases is never returned or kept.
     */
    public ChatUseCases buildState() {
        // A fresh target per call, so two calls never write into the same ChatUseCases. Until the
        // setters below run, its fields hold whatever ChatUseCases itself starts them with.
        ChatUseCases chatUseCases = new ChatUseCases();

        // The setters only assign a field and return nothing, and none of them reads another
        // field. Reordering these lines therefore changes only the order in which providers are
        // queried, not the finished object.
        LiveChatSetters.setIsDoubtSolvedUseCase(chatUseCases, isDoubtSolvedUseCase.get());
        LiveChatSetters.setInsertOrUpdateLiveMessageUseCase(chatUseCases, insertOrUpdateLiveMessageUseCase.get());
        LiveChatSetters.setSendMessageReadUseCase(chatUseCases, sendMessageReadUseCase.get());
        LiveChatSetters.setSaveTutorJoinedUseCase(chatUseCases, saveTutorJoinedUseCase.get());
        LiveChatSetters.setIsTutorJoinedUseCase(chatUseCases, isTutorJoinedUseCase.get());
        LiveChatSetters.setUpdateMessageStatusUseCase(chatUseCases, updateMessageStatusUseCase.get());
        LiveChatSetters.setUpdateMessageByUuidUseCase(chatUseCases, updateMessageByUuidUseCase.get());
        LiveChatSetters.setUpdateMessageUseCase(chatUseCases, updateMessageUseCase.get());
        LiveChatSetters.setDocConfigUseCase(chatUseCases, docConfigUseCase.get());
        LiveChatSetters.setUploadImageUseCase(chatUseCases, uploadImageUseCase.get());
        LiveChatSetters.setLastMessageIdSyncedWithServerUseCase(chatUseCases, lastMessageIdSyncedWithServerUseCase.get());
        LiveChatSetters.setRemainDoubtCountUseCase(chatUseCases, remainDoubtCountUseCase.get());
        LiveChatSetters.setLoadMessagesUseCase(chatUseCases, loadMessagesUseCase.get());
        LiveChatSetters.setFetchWaitingMessagesUseCase(chatUseCases, fetchWaitingMessagesUseCase.get());
        LiveChatSetters.setSendMessageUseCase(chatUseCases, sendMessageUseCase.get());
        LiveChatSetters.setIsDoubtSolvedWithReasonAndCommentUseCase(chatUseCases, isDoubtSolvedWithReasonAndCommentUseCase.get());
        LiveChatSetters.setInsertMessageToDbUseCase(chatUseCases, insertMessageToDbUseCase.get());
        LiveChatSetters.setExitSessionUseCase(chatUseCases, exitSessionUseCase.get());
        LiveChatSetters.setRemoveSessionFromDbUseCase(chatUseCases, removeSessionFromDbUseCase.get());
        LiveChatSetters.setIsSingleSuggestionEnabledUseCase(chatUseCases, isSingleSuggestionEnabledUseCase.get());
        LiveChatSetters.setSuggestionFeedbackOptionUseCase(chatUseCases, suggestionFeedbackOptionUseCase.get());
        LiveChatSetters.setStudentFeedbackUseCase(chatUseCases, studentFeedbackUseCase.get());
        LiveChatSetters.setSendFeedbackUseCase(chatUseCases, sendFeedbackUseCase.get());
        LiveChatSetters.setConceptDetailsUseCase(chatUseCases, conceptDetailsUseCase.get());
        LiveChatSetters.setFetchSentOrDeliveredMessageUseCase(chatUseCases, fetchSentOrDeliveredMessageUseCase.get());
        LiveChatSetters.setFetchMessageStatusUseCase(chatUseCases, fetchMessageStatusUseCase.get());
        LiveChatSetters.setLiveMessagesByMessageIdsInStringUseCase(chatUseCases, liveMessagesByMessageIdsInStringUseCase.get());
        LiveChatSetters.setSendStudentTypingUseCase(chatUseCases, sendStudentTypingUseCase.get());
        LiveChatSetters.setOnTutorTypingUseCase(chatUseCases, onTutorTypingUseCase.get());
        LiveChatSetters.setContinueSessionWithTutorUseCase(chatUseCases, continueSessionWithTutorUseCase.get());
        LiveChatSetters.setSessionInfoUseCase(chatUseCases, sessionInfoUseCase.get());
        LiveChatSetters.setSendDoubtSolvedUseCase(chatUseCases, sendDoubtSolvedUseCase.get());
        LiveChatSetters.setSendDoubtNotSolvedUseCase(chatUseCases, sendDoubtNotSolvedUseCase.get());
        LiveChatSetters.setBroadcastSameDoubtUseCase(chatUseCases, broadcastSameDoubtUseCase.get());
        LiveChatSetters.setSessionMessagesUseCase(chatUseCases, sessionMessagesUseCase.get());
        LiveChatSetters.setSendRatingUseCase(chatUseCases, sendRatingUseCase.get());
        LiveChatSetters.setOnSessionStateChangeUseCase(chatUseCases, onSessionStateChangeUseCase.get());
        LiveChatSetters.setOnMessageReceivedUseCase(chatUseCases, onMessageReceivedUseCase.get());
        // Up to this line each provider is read exactly once and in field order, 39 providers so
        // far.
        LiveChatSetters.setOnDeliveredMessageStatusUseCase(chatUseCases, onDeliveredMessageStatusUseCase.get());
        // The same provider also fills the sent-message status field with a fresh instance
        LiveChatSetters.setUpdateSentMessageStatusUseCase(chatUseCases, updateMessageStatusUseCase.get());
        // From here field order resumes with the nine providers declared last. Across the whole
        // method 49 setters run for 48 providers. Without the second status call above,
        // updateSentMessageStatusUseCase would keep whatever value ChatUseCases starts it with.
        LiveChatSetters.setMessageToLiveMessageMapper(chatUseCases, messageToLiveMessageMapper.get());
        LiveChatSetters.setExperimentalStartMessageToMessageMapper(chatUseCases, experimentalStartMessageToMessageMapper.get());
        LiveChatSetters.setExperimentalEndMessageToMessageMapper(chatUseCases, experimentalEndMessageToMessageMapper.get());
        LiveChatSetters.setAskDoubtUseCase(chatUseCases, askDoubtUseCase.get());
        LiveChatSetters.setConfigUseCase(chatUseCases, configUseCase.get());
        LiveChatSetters.setSessionUseCase(chatUseCases, sessionUseCase.get());
        LiveChatSetters.setSessionStateUseCase(chatUseCases, sessionStateUseCase.get());
        LiveChatSetters.setEventUseCase(chatUseCases, eventUseCase.get());
        // After this call each of the 49 LiveChatSetters methods has run exactly once on this
        // object.
        LiveChatSetters.setMessageDataMapper(chatUseCases, messageDataMapper.get());
        // No reference to the object stays in the factory, so the caller is its only holder and
        // can change it freely.
        return chatUseCases;
    }

    /**
     * Static counterpart to the constructor that only forwards its arguments. Like the
     * constructor, it resolves no provider, so it cannot fail because a dependency is unavailable.
     */
    public static LiveChatComponentFactory create(Provider<SocketResponseUseCase> isDoubtSolvedUseCase,
                                                  Provider<LiveMessageListSaveUseCase> insertOrUpdateLiveMessageUseCase,
                                                  Provider<ObserveSocketUpdatesUseCase> sendMessageReadUseCase,
                                                  Provider<SetDocFlagUseCase> saveTutorJoinedUseCase,
                                                  Provider<GetDocPendingUseCase> isTutorJoinedUseCase,
                                                  Provider<DocQueryUseCase> updateMessageStatusUseCase,
                                                  Provider<DocSubmitUseCase> updateMessageByUuidUseCase,
                                                  Provider<LiveMessageSaveUseCase> updateMessageUseCase,
                                                  Provider<GetDocConfigUseCase> docConfigUseCase,
                                                  Provider<DocImageUseCase> uploadImageUseCase,
                                                  Provider<CountUseCase> lastMessageIdSyncedWithServerUseCase,
                                                  Provider<DoubtCountUseCase> remainDoubtCountUseCase,
                                                  Provider<ObserveLiveMessagesUseCase> loadMessagesUseCase,
                                                  Provider<MessagesByIdUseCase> fetchWaitingMessagesUseCase,
                                                  Provider<JoinSessionInteractor> sendMessageUseCase,
                                                  Provider<FetchDoubtInteractor> isDoubtSolvedWithReasonAndCommentUseCase,
                                                  Provider<LiveMessageUseCase> insertMessageToDbUseCase,
                                                  Provider<FetchRecentDoubtsUseCase> exitSessionUseCase,
                                                  Provider<MarkDoubtReadUseCase> removeSessionFromDbUseCase,
                                                  Provider<GetDocFlagUseCase> isSingleSuggestionEnabledUseCase,
                                                  Provider<SocketStatusUseCase> suggestionFeedbackOptionUseCase,
                                                  Provider<SocketConnectionUseCase> studentFeedbackUseCase,
                                                  Provider<FetchDoubtSessionInteractor> sendFeedbackUseCase,
                                                  Provider<SendMessageInteractor> conceptDetailsUseCase,
                                                  Provider<IdListUseCase> fetchSentOrDeliveredMessageUseCase,
                                                  Provider<JsonMapUseCase> fetchMessageStatusUseCase,
                                                  Provider<MessagesByIdsUseCase> liveMessagesByMessageIdsInStringUseCase,
                                                  Provider<GetRoomIdUseCase> sendStudentTypingUseCase,
                                                  Provider<ObserveTutorTypingUseCase> onTutorTypingUseCase,
                                                  Provider<FetchDoubtsUseCase> continueSessionWithTutorUseCase,
                                                  Provider<DoubtSessionUseCase> sessionInfoUseCase,
                                                  Provider<ObserveSessionStartUseCase> sendDoubtSolvedUseCase,
                                                  Provider<ObserveDoubtUpdatesUseCase> sendDoubtNotSolvedUseCase,
                                                  Provider<FetchSessionInteractor> broadcastSameDoubtUseCase,
                                                  Provider<FetchDoubtListUseCase> sessionMessagesUseCase,
                                                  Provider<PauseSessionInteractor> sendRatingUseCase,
                                                  Provider<ObserveRecentDoubtsUseCase> onSessionStateChangeUseCase,
                                                  Provider<ObserveDoubtsUseCase> onMessageReceivedUseCase,
                                                  Provider<SessionStreamUseCase> onDeliveredMessageStatusUseCase,
                                                  Provider<LiveMessageMapper> messageToLiveMessageMapper,
                                                  Provider<ExperimentalMessageMapper> experimentalStartMessageToMessageMapper,
                                                  Provider<ChatMessageMapper> experimentalEndMessageToMessageMapper,
                                                  Provider<AskDoubtInteractor> askDoubtUseCase,
                                                  Provider<CheckDocStatusUseCase> configUseCase,
                                                  Provider<DeleteDocUseCase> sessionUseCase,
                                                  Provider<SocketDataInteractor> sessionStateUseCase,
                                                  Provider<DocRepoHolder> eventUseCase,
                                                  Provider<DoubtMessageMapper> messageDataMapper) {
        // Arguments are passed by position. Because every parameter has a different Provider type
        // and Java generics are invariant, an argument out of place here is a compile error rather
        // than a silent mix-up.
        return new LiveChatComponentFactory(isDoubtSolvedUseCase, insertOrUpdateLiveMessageUseCase, sendMessageReadUseCase, saveTutorJoinedUseCase, isTutorJoinedUseCase, updateMessageStatusUseCase, updateMessageByUuidUseCase, updateMessageUseCase, docConfigUseCase, uploadImageUseCase, lastMessageIdSyncedWithServerUseCase, remainDoubtCountUseCase, loadMessagesUseCase, fetchWaitingMessagesUseCase, sendMessageUseCase, isDoubtSolvedWithReasonAndCommentUseCase, insertMessageToDbUseCase, exitSessionUseCase, removeSessionFromDbUseCase, isSingleSuggestionEnabledUseCase, suggestionFeedbackOptionUseCase, studentFeedbackUseCase, sendFeedbackUseCase, conceptDetailsUseCase, fetchSentOrDeliveredMessageUseCase, fetchMessageStatusUseCase, liveMessagesByMessageIdsInStringUseCase, sendStudentTypingUseCase, onTutorTypingUseCase, continueSessionWithTutorUseCase, sessionInfoUseCase, sendDoubtSolvedUseCase, sendDoubtNotSolvedUseCase, broadcastSameDoubtUseCase, sessionMessagesUseCase, sendRatingUseCase, onSessionStateChangeUseCase, onMessageReceivedUseCase, onDeliveredMessageStatusUseCase, messageToLiveMessageMapper, experimentalStartMessageToMessageMapper, experimentalEndMessageToMessageMapper, askDoubtUseCase, configUseCase, sessionUseCase, sessionStateUseCase, eventUseCase, messageDataMapper);
    }
}
