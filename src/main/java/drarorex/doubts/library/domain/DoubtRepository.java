/*
 * Declares the data-access contract for the doubt feature in RxJava 2 types. Single returns one
 * result, Completable reports only success or failure, Maybe may finish with no value, and
 * Flowable emits over time. Many remote calls take a raw org.json JSONObject of parameters instead
 * of a typed request. Use cases such as JoinSessionInteractor and ObserveTutorTypingUseCase each
 * wrap one method here and get an implementation through their constructors.
 */
package drarorex.doubts.library.domain;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import drarorex.doubts.library.data.common.models.AppVersion;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.common.models.DocConfigResponse;
import drarorex.doubts.library.data.common.models.ImageAttachment;
import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.data.dto.model.NpsConfig;
import drarorex.doubts.library.domain.askdoubt.models.ExperimentalData;
import drarorex.doubts.library.domain.askdoubt.models.StartSessionResModel;
import drarorex.doubts.library.domain.askdoubt.models.VisionResponse;
import drarorex.doubts.library.domain.attachment.MediaResponse;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageModel;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageStatusResponse;
import drarorex.doubts.library.domain.messagestatus.MessageStatus;
import drarorex.doubts.library.domain.messagestatus.SessionDataId;
import drarorex.doubts.library.domain.messagestatus.UUIDMessage;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.home.models.ComposeState;
import drarorex.doubts.library.domain.home.models.UserStateResponse;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.ReadDeliveryMessageResponse;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.models.SessionsList;
import drarorex.doubts.library.domain.socket.models.StudentFeedbackOption;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedback;
import drarorex.doubts.library.domain.upgrade.UpgradeData;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.data.socket.SocketEvent;

/**
 * Nothing in this contract fixes threading or caching, so subscribers pick schedulers and
 * implementations decide where data lives.
 */
public interface DoubtRepository {
    Single<DocConfigResponse> getTutorDetails();

    Single<ExperimentalData> getExperimentalData(int id);

    /**
     * Form fields arrive as an androidx ArrayMap of string keys to string values, and the reply is
     * emitted as a JSONObject.
     */
    Single<JSONObject> sendFeedback(androidx.collection.ArrayMap<String, String> formData);

    Single<VisionResponse> submitDoubt(JsonObject body);

    Single<UpgradeModelsResponse> getPlanDetails(String planId, String classId);

    Single<Boolean> checkSessionStatus(JSONObject params);

    /**
     * The result is wrapped in BaseResponse, as in getTutorListResult, getHomeDoubts and
     * getAttachments, so callers unwrap the payload themselves.
     */
    Single<BaseResponse<MediaResponse>> uploadImage(ImageAttachment attachment);

    Single<LiveMessage> sendLiveMessage(LiveMessage message);

    /**
     * Takes a DeliveredMessageModel, which is a session id plus a list of message status strings,
     * and emits a list of long ids.
     */
    Single<List<Long>> getDeliveredMessageIds(DeliveredMessageModel model);

    /**
     * The Completable methods from here to setSocketEnabled give callers only completion or an
     * error, never a value.
     */
    Completable updateSessionData(HashMap<String, String> data);

    Completable saveDoubtMessages(List<DoubtMessage> messages);

    Completable saveDocConfig(DocConfig config);

    /**
     * The argument bundles a list of integer message ids, one session id and a status string.
     */
    Completable saveHomeData(MessageStatus messageStatus);

    /**
     * The argument pairs a single uuid string with a status string.
     */
    Completable markUuidMessage(UUIDMessage message);

    Completable saveComposeState(ComposeState state);

    Completable saveStudentFeedbackOption(StudentFeedbackOption option);

    Completable saveSuggestionFeedback(SuggestionFeedback feedback);

    Completable setSocketEnabled(boolean enabled);

    /**
     * ObserveLiveMessagesUseCase forwards here. The SessionDataId key holds both an int session id
     * and a long message id, and the Flowable can emit more than one list.
     */
    Flowable<List<LiveMessage>> observeLiveMessages(SessionDataId sessionDataId);

    Single<Boolean> hasActiveSession();

    Single<Boolean> isMessageDelivered(int sessionId);

    /**
     * FetchDoubtInteractor forwards to this method, while FetchSessionInteractor uses
     * fetchDoubtDetails instead, even though both take and return the same types.
     */
    Single<SessionMessage> fetchSessionUpdate(JSONObject params);

    Completable deleteLiveMessages(List<LiveMessage> messages);

    Completable deleteLiveMessage(LiveMessage message);

    Completable setDoubtScreenVisible(boolean visible);

    Single<Boolean> clearCache();

    Single<List<LiveMessage>> getLiveMessagesByUuid(List<String> uuids);

    /**
     * FetchDoubtSessionInteractor forwards here. getDoubtSession has the same parameter and result
     * types but is a separate method.
     */
    Single<DoubtSession> createDoubtSession(JSONObject params);

    Completable deleteMessage(int id);

    Single<StudentFeedbackOption> getSocketState();

    Single<List<LiveMessage>> getLiveMessagesBySession(int sessionId);

    /**
     * ObserveSocketUpdatesUseCase forwards here. As a Maybe, the result may complete without
     * emitting a response.
     */
    Maybe<ReadDeliveryMessageResponse> observeDoubtUpdates(JSONObject params);

    Single<SuggestionFeedback> getSocketConnection();

    Single<HashMap<String, String>> getSessionMap(JSONObject params);

    Completable markSessionRead(int sessionId);

    Single<BaseResponse<NpsConfig>> getTutorListResult();

    Single<JSONObject> postSessionEvent(JSONObject params);

    /**
     * Streams DoubtMessage lists for one session id, unlike getLiveMessagesBySession, which
     * returns LiveMessage lists once as a Single.
     */
    Flowable<List<DoubtMessage>> getDoubtMessages(int sessionId);

    Single<BaseResponse<UpgradeData>> getHomeDoubts();

    Single<Long> getMessageCountBySession(int sessionId);

    Single<SessionMessage> updateDoubtStatus(JSONObject params);

    Single<UpgradeClassValidationOption> getUserSettings();

    Single<Long> getLastMessageId(int sessionId);

    Single<SessionMessage> fetchDoubtDetails(JSONObject params);

    Single<DoubtSession> getDoubtSession(JSONObject params);

    /**
     * Emits bare integers with no session filtering. ObserveTutorTypingUseCase keeps only the
     * values equal to its session id.
     */
    Flowable<Integer> observeTutorIsTyping();

    Single<Boolean> isConnected();

    /**
     * JoinSessionInteractor forwards here unchanged.
     */
    Single<SessionMessage> joinSession(JSONObject params);

    Single<Boolean> leaveSession(JSONObject params);

    /**
     * Each emitted DeliveredMessageStatusResponse carries one session id with its ChatMessage
     * list.
     */
    Flowable<DeliveredMessageStatusResponse> observeSessionEvents();

    Single<SessionsList> fetchRoomState(JSONObject params);

    Flowable<SocketEvent> observeLibraryStatus();

    Single<BaseResponse<AppVersion>> getAttachments();

    Single<JSONObject> encodeMessage(JSONObject params);

    Single<Long> getCurrentTime();

    Single<SessionMessage> confirmDoubt(JSONObject params);

    Single<DocConfig> getDocConfig();

    Single<SessionsList> updateSocketConfig(JSONObject params);

    Single<UserStateResponse> getHomeState();

    Single<BookmarkModel> fetchHomeResponse(JSONObject params);

    Single<StartSessionResModel> startSession(JSONObject params);

    Flowable<SessionMessage> observeSocketEvents();

    Single<SessionMessage> resumeSession(JSONObject params);

    Flowable<SessionMessage> observeSessionUpdates();

    Single<ComposeState> getHomeSummary();

    Single<SessionMessage> finishSession(JSONObject params);

    Single<Map<String, Integer>> getRemainingCounts();

    /**
     * PauseSessionInteractor forwards here. resumeSession, finishSession and cancelSession share
     * the same JSONObject-in, SessionMessage-out shape.
     */
    Single<SessionMessage> pauseSession(JSONObject params);

    Single<SessionMessage> cancelSession(JSONObject params);

    Completable clearMessages();

    Completable disconnectSocket();

    /**
     * ObserveSessionStartUseCase forwards here.
     */
    Maybe<SessionMessage> observeSessionStart(JSONObject params);

    /**
     * ObserveDoubtUpdatesUseCase.observeUpdates forwards to this method.
     */
    Maybe<SessionMessage> observeTutorJoin(JSONObject params);

    /**
     * GetRoomIdUseCase forwards here. The Maybe may complete with no room id.
     */
    Maybe<String> observeRoomId(JSONObject params);
}
