/*
 * Writes values into a ChatUseCases object, one field per static method. There are 49 of them, one
 * for each field that LiveChatComponentFactory.buildState fills, and each takes the target object
 * and a value, assigns it and returns nothing. They validate nothing, keep nothing and may be
 * called in any order, since none reads a field. Because they assign the fields directly, those
 * ChatUseCases fields cannot be private. ChatUseCases is used here without an import, so it lives
 * in this same package.
 */
package drarorex.doubts.library.app.chat.live.injection;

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
 * Final and without fields, so the class exists only for its static methods. Java still gives it a
 * default public constructor, but an instance has no behaviour of its own.
 */
public final class LiveChatSetters {
    /**
     * The same rules hold for every method below. A null instance throws NullPointerException at
     * the assignment, a null value is stored as is, and calling a setter again on the same object
     * replaces the earlier value.
     */
    public static void setIsDoubtSolvedUseCase(ChatUseCases instance, SocketResponseUseCase isDoubtSolvedUseCase) {
        instance.isDoubtSolvedUseCase = isDoubtSolvedUseCase;
    }

    public static void setInsertOrUpdateLiveMessageUseCase(ChatUseCases instance, LiveMessageListSaveUseCase insertOrUpdateLiveMessageUseCase) {
        instance.insertOrUpdateLiveMessageUseCase = insertOrUpdateLiveMessageUseCase;
    }

    public static void setSendMessageReadUseCase(ChatUseCases instance, ObserveSocketUpdatesUseCase sendMessageReadUseCase) {
        instance.sendMessageReadUseCase = sendMessageReadUseCase;
    }

    public static void setSaveTutorJoinedUseCase(ChatUseCases instance, SetDocFlagUseCase saveTutorJoinedUseCase) {
        instance.saveTutorJoinedUseCase = saveTutorJoinedUseCase;
    }

    public static void setIsTutorJoinedUseCase(ChatUseCases instance, GetDocPendingUseCase isTutorJoinedUseCase) {
        instance.isTutorJoinedUseCase = isTutorJoinedUseCase;
    }

    /**
     * Takes a DocQueryUseCase, the same type as setUpdateSentMessageStatusUseCase further down.
     * buildState gives each of the two its own get() result from one provider.
     */
    public static void setUpdateMessageStatusUseCase(ChatUseCases instance, DocQueryUseCase updateMessageStatusUseCase) {
        instance.updateMessageStatusUseCase = updateMessageStatusUseCase;
    }

    public static void setUpdateMessageByUuidUseCase(ChatUseCases instance, DocSubmitUseCase updateMessageByUuidUseCase) {
        instance.updateMessageByUuidUseCase = updateMessageByUuidUseCase;
    }

    public static void setUpdateMessageUseCase(ChatUseCases instance, LiveMessageSaveUseCase updateMessageUseCase) {
        instance.updateMessageUseCase = updateMessageUseCase;
    }

    public static void setDocConfigUseCase(ChatUseCases instance, GetDocConfigUseCase docConfigUseCase) {
        instance.docConfigUseCase = docConfigUseCase;
    }

    public static void setUploadImageUseCase(ChatUseCases instance, DocImageUseCase uploadImageUseCase) {
        instance.uploadImageUseCase = uploadImageUseCase;
    }

    /**
     * The parameter type fixes what the ChatUseCases field must accept. Here a CountUseCase goes
     * into lastMessageIdSyncedWithServerUseCase, so changing the field's type means changing this
     * signature, and the factory's provider type with it.
     */
    public static void setLastMessageIdSyncedWithServerUseCase(ChatUseCases instance, CountUseCase lastMessageIdSyncedWithServerUseCase) {
        instance.lastMessageIdSyncedWithServerUseCase = lastMessageIdSyncedWithServerUseCase;
    }

    public static void setRemainDoubtCountUseCase(ChatUseCases instance, DoubtCountUseCase remainDoubtCountUseCase) {
        instance.remainDoubtCountUseCase = remainDoubtCountUseCase;
    }

    public static void setLoadMessagesUseCase(ChatUseCases instance, ObserveLiveMessagesUseCase loadMessagesUseCase) {
        instance.loadMessagesUseCase = loadMessagesUseCase;
    }

    public static void setFetchWaitingMessagesUseCase(ChatUseCases instance, MessagesByIdUseCase fetchWaitingMessagesUseCase) {
        instance.fetchWaitingMessagesUseCase = fetchWaitingMessagesUseCase;
    }

    /**
     * A JoinSessionInteractor is stored under the name sendMessageUseCase. Code that reads that
     * field in ChatUseCases gets a JoinSessionInteractor, whatever the name says.
     */
    public static void setSendMessageUseCase(ChatUseCases instance, JoinSessionInteractor sendMessageUseCase) {
        instance.sendMessageUseCase = sendMessageUseCase;
    }

    public static void setIsDoubtSolvedWithReasonAndCommentUseCase(ChatUseCases instance, FetchDoubtInteractor isDoubtSolvedWithReasonAndCommentUseCase) {
        instance.isDoubtSolvedWithReasonAndCommentUseCase = isDoubtSolvedWithReasonAndCommentUseCase;
    }

    public static void setInsertMessageToDbUseCase(ChatUseCases instance, LiveMessageUseCase insertMessageToDbUseCase) {
        instance.insertMessageToDbUseCase = insertMessageToDbUseCase;
    }

    public static void setExitSessionUseCase(ChatUseCases instance, FetchRecentDoubtsUseCase exitSessionUseCase) {
        instance.exitSessionUseCase = exitSessionUseCase;
    }

    public static void setRemoveSessionFromDbUseCase(ChatUseCases instance, MarkDoubtReadUseCase removeSessionFromDbUseCase) {
        instance.removeSessionFromDbUseCase = removeSessionFromDbUseCase;
    }

    public static void setIsSingleSuggestionEnabledUseCase(ChatUseCases instance, GetDocFlagUseCase isSingleSuggestionEnabledUseCase) {
        instance.isSingleSuggestionEnabledUseCase = isSingleSuggestionEnabledUseCase;
    }

    public static void setSuggestionFeedbackOptionUseCase(ChatUseCases instance, SocketStatusUseCase suggestionFeedbackOptionUseCase) {
        instance.suggestionFeedbackOptionUseCase = suggestionFeedbackOptionUseCase;
    }

    public static void setStudentFeedbackUseCase(ChatUseCases instance, SocketConnectionUseCase studentFeedbackUseCase) {
        instance.studentFeedbackUseCase = studentFeedbackUseCase;
    }

    public static void setSendFeedbackUseCase(ChatUseCases instance, FetchDoubtSessionInteractor sendFeedbackUseCase) {
        instance.sendFeedbackUseCase = sendFeedbackUseCase;
    }

    /**
     * Stores a SendMessageInteractor in conceptDetailsUseCase. As elsewhere, only the type links
     * this value to its provider in the factory.
     */
    public static void setConceptDetailsUseCase(ChatUseCases instance, SendMessageInteractor conceptDetailsUseCase) {
        instance.conceptDetailsUseCase = conceptDetailsUseCase;
    }

    public static void setFetchSentOrDeliveredMessageUseCase(ChatUseCases instance, IdListUseCase fetchSentOrDeliveredMessageUseCase) {
        instance.fetchSentOrDeliveredMessageUseCase = fetchSentOrDeliveredMessageUseCase;
    }

    public static void setFetchMessageStatusUseCase(ChatUseCases instance, JsonMapUseCase fetchMessageStatusUseCase) {
        instance.fetchMessageStatusUseCase = fetchMessageStatusUseCase;
    }

    public static void setLiveMessagesByMessageIdsInStringUseCase(ChatUseCases instance, MessagesByIdsUseCase liveMessagesByMessageIdsInStringUseCase) {
        instance.liveMessagesByMessageIdsInStringUseCase = liveMessagesByMessageIdsInStringUseCase;
    }

    public static void setSendStudentTypingUseCase(ChatUseCases instance, GetRoomIdUseCase sendStudentTypingUseCase) {
        instance.sendStudentTypingUseCase = sendStudentTypingUseCase;
    }

    public static void setOnTutorTypingUseCase(ChatUseCases instance, ObserveTutorTypingUseCase onTutorTypingUseCase) {
        instance.onTutorTypingUseCase = onTutorTypingUseCase;
    }

    public static void setContinueSessionWithTutorUseCase(ChatUseCases instance, FetchDoubtsUseCase continueSessionWithTutorUseCase) {
        instance.continueSessionWithTutorUseCase = continueSessionWithTutorUseCase;
    }

    public static void setSessionInfoUseCase(ChatUseCases instance, DoubtSessionUseCase sessionInfoUseCase) {
        instance.sessionInfoUseCase = sessionInfoUseCase;
    }

    public static void setSendDoubtSolvedUseCase(ChatUseCases instance, ObserveSessionStartUseCase sendDoubtSolvedUseCase) {
        instance.sendDoubtSolvedUseCase = sendDoubtSolvedUseCase;
    }

    public static void setSendDoubtNotSolvedUseCase(ChatUseCases instance, ObserveDoubtUpdatesUseCase sendDoubtNotSolvedUseCase) {
        instance.sendDoubtNotSolvedUseCase = sendDoubtNotSolvedUseCase;
    }

    public static void setBroadcastSameDoubtUseCase(ChatUseCases instance, FetchSessionInteractor broadcastSameDoubtUseCase) {
        instance.broadcastSameDoubtUseCase = broadcastSameDoubtUseCase;
    }

    public static void setSessionMessagesUseCase(ChatUseCases instance, FetchDoubtListUseCase sessionMessagesUseCase) {
        instance.sessionMessagesUseCase = sessionMessagesUseCase;
    }

    public static void setSendRatingUseCase(ChatUseCases instance, PauseSessionInteractor sendRatingUseCase) {
        instance.sendRatingUseCase = sendRatingUseCase;
    }

    public static void setOnSessionStateChangeUseCase(ChatUseCases instance, ObserveRecentDoubtsUseCase onSessionStateChangeUseCase) {
        instance.onSessionStateChangeUseCase = onSessionStateChangeUseCase;
    }

    public static void setOnMessageReceivedUseCase(ChatUseCases instance, ObserveDoubtsUseCase onMessageReceivedUseCase) {
        instance.onMessageReceivedUseCase = onMessageReceivedUseCase;
    }

    /**
     * The last of the 39 setters that buildState calls in the factory's field order before it
     * reaches the duplicated status value.
     */
    public static void setOnDeliveredMessageStatusUseCase(ChatUseCases instance, SessionStreamUseCase onDeliveredMessageStatusUseCase) {
        instance.onDeliveredMessageStatusUseCase = onDeliveredMessageStatusUseCase;
    }

    /**
     * The only setter whose field has no same-named provider in the factory. Its value comes from
     * the updateMessageStatusUseCase provider, read a second time, so a null or failing result
     * from that provider affects both status fields.
     */
    public static void setUpdateSentMessageStatusUseCase(ChatUseCases instance, DocQueryUseCase updateSentMessageStatusUseCase) {
        instance.updateSentMessageStatusUseCase = updateSentMessageStatusUseCase;
    }

    /**
     * This and the setters after it take the mappers and the remaining interactors, matching the
     * nine factory fields declared last.
     */
    public static void setMessageToLiveMessageMapper(ChatUseCases instance, LiveMessageMapper messageToLiveMessageMapper) {
        instance.messageToLiveMessageMapper = messageToLiveMessageMapper;
    }

    /**
     * ExperimentalMessageMapper and the ChatMessageMapper set below go into two separate fields.
     * Swapping them would fail to compile because the parameter types differ.
     */
    public static void setExperimentalStartMessageToMessageMapper(ChatUseCases instance, ExperimentalMessageMapper experimentalStartMessageToMessageMapper) {
        instance.experimentalStartMessageToMessageMapper = experimentalStartMessageToMessageMapper;
    }

    public static void setExperimentalEndMessageToMessageMapper(ChatUseCases instance, ChatMessageMapper experimentalEndMessageToMessageMapper) {
        instance.experimentalEndMessageToMessageMapper = experimentalEndMessageToMessageMapper;
    }

    public static void setAskDoubtUseCase(ChatUseCases instance, AskDoubtInteractor askDoubtUseCase) {
        instance.askDoubtUseCase = askDoubtUseCase;
    }

    public static void setConfigUseCase(ChatUseCases instance, CheckDocStatusUseCase configUseCase) {
        instance.configUseCase = configUseCase;
    }

    public static void setSessionUseCase(ChatUseCases instance, DeleteDocUseCase sessionUseCase) {
        instance.sessionUseCase = sessionUseCase;
    }

    /**
     * Stores a SocketDataInteractor in sessionStateUseCase, and the next setter stores a
     * DocRepoHolder in eventUseCase. Neither is checked against any other field.
     */
    public static void setSessionStateUseCase(ChatUseCases instance, SocketDataInteractor sessionStateUseCase) {
        instance.sessionStateUseCase = sessionStateUseCase;
    }

    public static void setEventUseCase(ChatUseCases instance, DocRepoHolder eventUseCase) {
        instance.eventUseCase = eventUseCase;
    }

    /**
     * buildState calls this setter last, so messageDataMapper is the final field set before the
     * object is returned.
     */
    public static void setMessageDataMapper(ChatUseCases instance, DoubtMessageMapper messageDataMapper) {
        instance.messageDataMapper = messageDataMapper;
    }
}
