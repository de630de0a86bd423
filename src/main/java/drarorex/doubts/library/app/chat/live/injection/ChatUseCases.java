/*
 * Holds the chat feature's use cases, interactors and message mappers in one object so they can be
 * injected together and read by other code. The class assigns none of its fields and has only the
 * implicit constructor. Every field therefore stays null until outside code sets it directly, and
 * each getter returns that same reference unchanged. Field names do not track declared types one
 * to one, and two fields share the type DocQueryUseCase. A dependency has to be chosen by its
 * field or getter name, not by its type alone.
 */
package drarorex.doubts.library.app.chat.live.injection;

import drarorex.doubts.library.data.mapper.ChatMessageMapper;
import drarorex.doubts.library.data.mapper.DoubtMessageMapper;
import drarorex.doubts.library.data.mapper.ExperimentalMessageMapper;
import drarorex.doubts.library.data.mapper.LiveMessageMapper;
import drarorex.doubts.library.domain.askdoubt.interactors.SocketDataInteractor;
import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtInteractor;
import drarorex.doubts.library.domain.docupload.CheckDocStatusUseCase;
import drarorex.doubts.library.domain.docupload.DeleteDocUseCase;
import drarorex.doubts.library.domain.docupload.DocImageUseCase;
import drarorex.doubts.library.domain.docupload.DocRepoHolder;
import drarorex.doubts.library.domain.docupload.FetchExperimentalDataUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocFlagUseCase;
import drarorex.doubts.library.domain.docupload.GetDocPendingUseCase;
import drarorex.doubts.library.domain.docupload.SetDocFlagUseCase;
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
import drarorex.doubts.library.domain.socket.usecases.DoubtCountUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtListUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.MarkDoubtReadUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;

/**
 * Its only state is the public fields below, and its only methods are plain getters that neither
 * create, check nor cache a value.
 */
public final class ChatUseCases {

    /**
     * Every field from here through askDoubtUseCase has a getter in the second getter group below.
     * Each getter is named after its field, except the one for askDoubtUseCase.
     */
    public CountUseCase lastMessageIdSyncedWithServerUseCase;

    public DoubtCountUseCase remainDoubtCountUseCase;

    public ObserveLiveMessagesUseCase loadMessagesUseCase;

    public MessagesByIdUseCase fetchWaitingMessagesUseCase;

    /**
     * Declared as JoinSessionInteractor. The SendMessageInteractor type is held by
     * conceptDetailsUseCase instead, so code needing that type must read the latter.
     */
    public JoinSessionInteractor sendMessageUseCase;

    public FetchDoubtInteractor isDoubtSolvedWithReasonAndCommentUseCase;

    /**
     * One of three message-saving fields with different types: this LiveMessageUseCase,
     * insertOrUpdateLiveMessageUseCase (LiveMessageListSaveUseCase) and updateMessageUseCase
     * (LiveMessageSaveUseCase).
     */
    public LiveMessageUseCase insertMessageToDbUseCase;

    /**
     * Read through getExitSessionUseCase(). That is a different getter from
     * getExitSessionWithSuggestionUseCase(), which returns askDoubtUseCase.
     */
    public FetchRecentDoubtsUseCase exitSessionUseCase;

    public MarkDoubtReadUseCase removeSessionFromDbUseCase;

    /**
     * The doc-flag types are spread over several fields: GetDocFlagUseCase here, SetDocFlagUseCase
     * in saveTutorJoinedUseCase and GetDocPendingUseCase in isTutorJoinedUseCase.
     */
    public GetDocFlagUseCase isSingleSuggestionEnabledUseCase;

    public SocketStatusUseCase suggestionFeedbackOptionUseCase;

    public SocketConnectionUseCase studentFeedbackUseCase;

    public FetchDoubtSessionInteractor sendFeedbackUseCase;

    public SendMessageInteractor conceptDetailsUseCase;

    public IdListUseCase fetchSentOrDeliveredMessageUseCase;

    public JsonMapUseCase fetchMessageStatusUseCase;

    public MessagesByIdsUseCase liveMessagesByMessageIdsInStringUseCase;

    public GetRoomIdUseCase sendStudentTypingUseCase;

    public ObserveTutorTypingUseCase onTutorTypingUseCase;

    public FetchDoubtsUseCase continueSessionWithTutorUseCase;

    /**
     * Four fields carry "session" in their names with four different types: this
     * DoubtSessionUseCase, sessionMessagesUseCase (FetchDoubtListUseCase), sessionUseCase
     * (DeleteDocUseCase) and sessionStateUseCase (SocketDataInteractor).
     */
    public DoubtSessionUseCase sessionInfoUseCase;

    public ObserveSessionStartUseCase sendDoubtSolvedUseCase;

    public ObserveDoubtUpdatesUseCase sendDoubtNotSolvedUseCase;

    public FetchSessionInteractor broadcastSameDoubtUseCase;

    public FetchDoubtListUseCase sessionMessagesUseCase;

    public PauseSessionInteractor sendRatingUseCase;

    public ObserveRecentDoubtsUseCase onSessionStateChangeUseCase;

    public ObserveDoubtsUseCase onMessageReceivedUseCase;

    public SessionStreamUseCase onDeliveredMessageStatusUseCase;

    /**
     * Shares the type DocQueryUseCase with updateMessageStatusUseCase. The two fields are assigned
     * independently, so setting one leaves the other null until it is set too.
     */
    public DocQueryUseCase updateSentMessageStatusUseCase;

    public LiveMessageMapper messageToLiveMessageMapper;

    /**
     * The two experimental mappers have different types: ExperimentalMessageMapper for the start
     * field and ChatMessageMapper for the end field below.
     */
    public ExperimentalMessageMapper experimentalStartMessageToMessageMapper;

    public ChatMessageMapper experimentalEndMessageToMessageMapper;

    /**
     * Returned by getExitSessionWithSuggestionUseCase(); no getter carries this field's own name.
     */
    public AskDoubtInteractor askDoubtUseCase;

    /**
     * configUseCase, sessionUseCase and messageDataMapper have no getter. They are
     * reached only through the public field.
     */
    public CheckDocStatusUseCase configUseCase;

    /**
     * Holds a DeleteDocUseCase, a different type from sessionInfoUseCase and sessionStateUseCase
     * despite the similar name.
     */
    public DeleteDocUseCase sessionUseCase;

    /**
     * Its getter, getSessionStateUseCase(), sits near the end of the class rather than beside the
     * getters for the fields around it.
     */
    public SocketDataInteractor sessionStateUseCase;

    /**
     * Holds a DocRepoHolder and is returned by getEventUseCase(), the first getter in the class.
     */
    public DocRepoHolder eventUseCase;

    /**
     * A DoubtMessageMapper, which matches none of the three mapper types declared earlier, so
     * those fields cannot stand in for it.
     */
    public DoubtMessageMapper messageDataMapper;

    /**
     * Each field from here to uploadImageUseCase has a getter in the first getter group below, in
     * the same order.
     */
    public SocketResponseUseCase isDoubtSolvedUseCase;

    public LiveMessageListSaveUseCase insertOrUpdateLiveMessageUseCase;

    public ObserveSocketUpdatesUseCase sendMessageReadUseCase;

    public SetDocFlagUseCase saveTutorJoinedUseCase;

    public GetDocPendingUseCase isTutorJoinedUseCase;

    public DocQueryUseCase updateMessageStatusUseCase;

    public DocSubmitUseCase updateMessageByUuidUseCase;

    public LiveMessageSaveUseCase updateMessageUseCase;

    public GetDocConfigUseCase docConfigUseCase;

    public DocImageUseCase uploadImageUseCase;

    /**
     * Every getter is final and returns its field as stored. A getter called before outside code
     * assigns the field returns null.
     */
    public final DocRepoHolder getEventUseCase() {
        return this.eventUseCase;
    }

    public final SocketResponseUseCase getIsDoubtSolvedUseCase() {
        return isDoubtSolvedUseCase;
    }

    public final LiveMessageListSaveUseCase getInsertOrUpdateLiveMessageUseCase() {
        return insertOrUpdateLiveMessageUseCase;
    }

    public final ObserveSocketUpdatesUseCase getSendMessageReadUseCase() {
        return sendMessageReadUseCase;
    }

    public final SetDocFlagUseCase getSaveTutorJoinedUseCase() {
        return saveTutorJoinedUseCase;
    }

    public final GetDocPendingUseCase getIsTutorJoinedUseCase() {
        return isTutorJoinedUseCase;
    }

    /**
     * Returns updateMessageStatusUseCase, not updateSentMessageStatusUseCase, although both have
     * the type DocQueryUseCase.
     */
    public final DocQueryUseCase getUpdateMessageStatusUseCase() {
        return updateMessageStatusUseCase;
    }

    public final DocSubmitUseCase getUpdateMessageByUuidUseCase() {
        return updateMessageByUuidUseCase;
    }

    public final LiveMessageSaveUseCase getUpdateMessageUseCase() {
        return updateMessageUseCase;
    }

    public final GetDocConfigUseCase getDocConfigUseCase() {
        return docConfigUseCase;
    }

    public final DocImageUseCase getUploadImageUseCase() {
        return uploadImageUseCase;
    }

    /**
     * The second getter group follows the declaration order of the first field group, starting
     * with lastMessageIdSyncedWithServerUseCase.
     */
    public final CountUseCase getLastMessageIdSyncedWithServerUseCase() {
        return lastMessageIdSyncedWithServerUseCase;
    }

    public final DoubtCountUseCase getRemainDoubtCountUseCase() {
        return remainDoubtCountUseCase;
    }

    public final ObserveLiveMessagesUseCase getLoadMessagesUseCase() {
        return loadMessagesUseCase;
    }

    public final MessagesByIdUseCase getFetchWaitingMessagesUseCase() {
        return fetchWaitingMessagesUseCase;
    }

    /**
     * Returns a JoinSessionInteractor despite the getter's name; the SendMessageInteractor comes
     * from getConceptDetailsUseCase().
     */
    public final JoinSessionInteractor getSendMessageUseCase() {
        return sendMessageUseCase;
    }

    public final FetchDoubtInteractor getIsDoubtSolvedWithReasonAndCommentUseCase() {
        return isDoubtSolvedWithReasonAndCommentUseCase;
    }

    public final LiveMessageUseCase getInsertMessageToDbUseCase() {
        return insertMessageToDbUseCase;
    }

    public final FetchRecentDoubtsUseCase getExitSessionUseCase() {
        return exitSessionUseCase;
    }

    public final MarkDoubtReadUseCase getRemoveSessionFromDbUseCase() {
        return removeSessionFromDbUseCase;
    }

    public final GetDocFlagUseCase getIsSingleSuggestionEnabledUseCase() {
        return isSingleSuggestionEnabledUseCase;
    }

    public final SocketStatusUseCase getSuggestionFeedbackOptionUseCase() {
        return suggestionFeedbackOptionUseCase;
    }

    public final SocketConnectionUseCase getStudentFeedbackUseCase() {
        return studentFeedbackUseCase;
    }

    public final FetchDoubtSessionInteractor getSendFeedbackUseCase() {
        return sendFeedbackUseCase;
    }

    /**
     * The only getter that returns the SendMessageInteractor type.
     */
    public final SendMessageInteractor getConceptDetailsUseCase() {
        return conceptDetailsUseCase;
    }

    public final IdListUseCase getFetchSentOrDeliveredMessageUseCase() {
        return fetchSentOrDeliveredMessageUseCase;
    }

    public final JsonMapUseCase getFetchMessageStatusUseCase() {
        return fetchMessageStatusUseCase;
    }

    public final MessagesByIdsUseCase getLiveMessagesByMessageIdsInStringUseCase() {
        return liveMessagesByMessageIdsInStringUseCase;
    }

    public final GetRoomIdUseCase getSendStudentTypingUseCase() {
        return sendStudentTypingUseCase;
    }

    public final ObserveTutorTypingUseCase getOnTutorTypingUseCase() {
        return onTutorTypingUseCase;
    }

    public final FetchDoubtsUseCase getContinueSessionWithTutorUseCase() {
        return continueSessionWithTutorUseCase;
    }

    public final DoubtSessionUseCase getSessionInfoUseCase() {
        return sessionInfoUseCase;
    }

    public final ObserveSessionStartUseCase getSendDoubtSolvedUseCase() {
        return sendDoubtSolvedUseCase;
    }

    public final ObserveDoubtUpdatesUseCase getSendDoubtNotSolvedUseCase() {
        return sendDoubtNotSolvedUseCase;
    }

    public final FetchSessionInteractor getBroadcastSameDoubtUseCase() {
        return broadcastSameDoubtUseCase;
    }

    public final FetchDoubtListUseCase getSessionMessagesUseCase() {
        return sessionMessagesUseCase;
    }

    public final PauseSessionInteractor getSendRatingUseCase() {
        return sendRatingUseCase;
    }

    public final ObserveRecentDoubtsUseCase getOnSessionStateChangeUseCase() {
        return onSessionStateChangeUseCase;
    }

    public final ObserveDoubtsUseCase getOnMessageReceivedUseCase() {
        return onMessageReceivedUseCase;
    }

    public final SessionStreamUseCase getOnDeliveredMessageStatusUseCase() {
        return onDeliveredMessageStatusUseCase;
    }

    /**
     * Reads sessionStateUseCase, which is declared among the later fields but whose getter sits in
     * this group.
     */
    public final SocketDataInteractor getSessionStateUseCase() {
        return this.sessionStateUseCase;
    }

    /**
     * Same return type as getUpdateMessageStatusUseCase() but reads a separate field, so the two
     * getters can return different instances or null independently.
     */
    public final DocQueryUseCase getUpdateSentMessageStatusUseCase() {
        return updateSentMessageStatusUseCase;
    }

    public final LiveMessageMapper getMessageToLiveMessageMapper() {
        return messageToLiveMessageMapper;
    }

    public final ExperimentalMessageMapper getExperimentalStartMessageToMessageMapper() {
        return experimentalStartMessageToMessageMapper;
    }

    public final ChatMessageMapper getExperimentalEndMessageToMessageMapper() {
        return experimentalEndMessageToMessageMapper;
    }

    /**
     * The only getter whose name differs from its field's: it returns askDoubtUseCase.
     */
    public final AskDoubtInteractor getExitSessionWithSuggestionUseCase() {
        return askDoubtUseCase;
    }
}
