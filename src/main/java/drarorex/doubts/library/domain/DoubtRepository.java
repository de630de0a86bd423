package drarorex.doubts.library.domain;

import com.google.gson.JsonObject;

import io.c.aa;
import io.c.b_2;
import io.c.i_2;
import io.c.n;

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
 * Contract the interactors in this package forward to. Each of them null-checks its argument
 * first, so calls made through them never pass null params here.
 */
public interface DoubtRepository {
    aa<DocConfigResponse> getTutorDetails();

    aa<ExperimentalData> getExperimentalData(int id);

    aa<JSONObject> sendFeedback(androidx.b.a_2<String, String> formData);

    aa<VisionResponse> submitDoubt(JsonObject body);

    aa<UpgradeModelsResponse> getPlanDetails(String planId, String classId);

    aa<Boolean> checkSessionStatus(JSONObject params);

    aa<BaseResponse<MediaResponse>> uploadImage(ImageAttachment attachment);

    aa<LiveMessage> sendLiveMessage(LiveMessage message);

    /**
     * The model holds a session id and a non-null list of status strings, serialized as session_id
     * and message_status_list.
     */
    aa<List<Long>> getDeliveredMessageIds(DeliveredMessageModel model);

    b_2 updateSessionData(HashMap<String, String> data);

    b_2 saveDoubtMessages(List<DoubtMessage> messages);

    b_2 saveDocConfig(DocConfig config);

    /**
     * Takes a MessageStatus whose id list and status are non-null when it was built through its
     * constructor.
     */
    b_2 saveHomeData(MessageStatus messageStatus);

    /**
     * UUIDMessage equality covers both uuid and status, so the same uuid with another status is a
     * different value.
     */
    b_2 markUuidMessage(UUIDMessage message);

    b_2 saveComposeState(ComposeState state);

    b_2 saveStudentFeedbackOption(StudentFeedbackOption option);

    b_2 saveSuggestionFeedback(SuggestionFeedback feedback);

    b_2 setSocketEnabled(boolean enabled);

    /**
     * Keyed by a SessionDataId that pairs an int session id with a long message id.
     */
    i_2<List<LiveMessage>> observeLiveMessages(SessionDataId sessionDataId);

    aa<Boolean> hasActiveSession();

    aa<Boolean> isMessageDelivered(int sessionId);

    /**
     * Backs FetchDoubtInteractor; fetchDoubtDetails below backs FetchSessionInteractor instead.
     */
    aa<SessionMessage> fetchSessionUpdate(JSONObject params);

    b_2 deleteLiveMessages(List<LiveMessage> messages);

    b_2 deleteLiveMessage(LiveMessage message);

    b_2 setDoubtScreenVisible(boolean visible);

    aa<Boolean> clearCache();

    aa<List<LiveMessage>> getLiveMessagesByUuid(List<String> uuids);

    /**
     * Backs FetchDoubtSessionInteractor, which forwards its params here unchanged.
     */
    aa<DoubtSession> createDoubtSession(JSONObject params);

    b_2 deleteMessage(int id);

    aa<StudentFeedbackOption> getSocketState();

    aa<List<LiveMessage>> getLiveMessagesBySession(int sessionId);

    /**
     * Backs ObserveSocketUpdatesUseCase, whose items are ReadDeliveryMessageResponse rather than
     * SessionMessage.
     */
    n<ReadDeliveryMessageResponse> observeDoubtUpdates(JSONObject params);

    aa<SuggestionFeedback> getSocketConnection();

    aa<HashMap<String, String>> getSessionMap(JSONObject params);

    b_2 markSessionRead(int sessionId);

    aa<BaseResponse<NpsConfig>> getTutorListResult();

    aa<JSONObject> postSessionEvent(JSONObject params);

    i_2<List<DoubtMessage>> getDoubtMessages(int sessionId);

    aa<BaseResponse<UpgradeData>> getHomeDoubts();

    aa<Long> getMessageCountBySession(int sessionId);

    aa<SessionMessage> updateDoubtStatus(JSONObject params);

    aa<UpgradeClassValidationOption> getUserSettings();

    aa<Long> getLastMessageId(int sessionId);

    aa<SessionMessage> fetchDoubtDetails(JSONObject params);

    aa<DoubtSession> getDoubtSession(JSONObject params);

    /**
     * ObserveTutorTypingUseCase compares each emitted Integer with a session id and keeps only
     * equal ones.
     */
    i_2<Integer> observeTutorIsTyping();

    aa<Boolean> isConnected();

    /**
     * Backs JoinSessionInteractor.
     */
    aa<SessionMessage> joinSession(JSONObject params);

    aa<Boolean> leaveSession(JSONObject params);

    i_2<DeliveredMessageStatusResponse> observeSessionEvents();

    aa<SessionsList> fetchRoomState(JSONObject params);

    i_2<SocketEvent> observeLibraryStatus();

    aa<BaseResponse<AppVersion>> getAttachments();

    aa<JSONObject> encodeMessage(JSONObject params);

    aa<Long> getCurrentTime();

    aa<SessionMessage> confirmDoubt(JSONObject params);

    aa<DocConfig> getDocConfig();

    aa<SessionsList> updateSocketConfig(JSONObject params);

    aa<UserStateResponse> getHomeState();

    aa<BookmarkModel> fetchHomeResponse(JSONObject params);

    aa<StartSessionResModel> startSession(JSONObject params);

    i_2<SessionMessage> observeSocketEvents();

    aa<SessionMessage> resumeSession(JSONObject params);

    i_2<SessionMessage> observeSessionUpdates();

    aa<ComposeState> getHomeSummary();

    aa<SessionMessage> finishSession(JSONObject params);

    aa<Map<String, Integer>> getRemainingCounts();

    /**
     * Backs PauseSessionInteractor.
     */
    aa<SessionMessage> pauseSession(JSONObject params);

    aa<SessionMessage> cancelSession(JSONObject params);

    b_2 clearMessages();

    b_2 disconnectSocket();

    n<SessionMessage> observeSessionStart(JSONObject params);

    /**
     * Backs ObserveDoubtUpdatesUseCase; observeDoubtUpdates above feeds a different use case.
     */
    n<SessionMessage> observeTutorJoin(JSONObject params);

    /**
     * Backs GetRoomIdUseCase.
     */
    n<String> observeRoomId(JSONObject params);
}
