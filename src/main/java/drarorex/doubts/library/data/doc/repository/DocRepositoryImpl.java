package drarorex.doubts.library.data.doc.repository;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import d.g.b.k;

import io.c.aa;
import io.c.ad;
import io.c.e.e.a.g;
import io.c.i_2;
import io.c.n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import drarorex.doubts.library.data.common.models.AppVersion;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.common.models.DocConfigResponse;
import drarorex.doubts.library.data.common.models.ImageAttachment;
import drarorex.doubts.library.data.db.dao.DoubtMessageDao;
import drarorex.doubts.library.data.db.dao.LiveMessageDao;
import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.data.doc.service.DocApiService;
import drarorex.doubts.library.data.doc.service.UpgradeApiService;
import drarorex.doubts.library.data.dto.model.NpsConfig;
import drarorex.doubts.library.data.socket.api.DocSocketApi;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.askdoubt.models.ExperimentalData;
import drarorex.doubts.library.domain.askdoubt.models.StartSessionResModel;
import drarorex.doubts.library.domain.askdoubt.models.VisionResponse;
import drarorex.doubts.library.domain.attachment.MediaResponse;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.home.models.ComposeState;
import drarorex.doubts.library.domain.home.models.UserStateResponse;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageModel;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageStatusResponse;
import drarorex.doubts.library.domain.messagestatus.MessageStatus;
import drarorex.doubts.library.domain.messagestatus.SessionDataId;
import drarorex.doubts.library.domain.messagestatus.UUIDMessage;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.ReadDeliveryMessageResponse;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.models.SessionsList;
import drarorex.doubts.library.domain.socket.models.StudentFeedbackOption;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedback;
import drarorex.doubts.library.domain.upgrade.UpgradeData;
import drarorex.doubts.library.util.ImageRequestBody;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.socket.SocketEvent;
import drarorex.library.utils.ImageCompressor;

/**
 * Repository over three sources: REST services, the socket API, and local storage (preferences
 * plus two DAOs). Most methods pass calls straight through. The ones with their own logic,
 * fallbacks or edge cases are commented below.
 */
public final class DocRepositoryImpl implements DoubtRepository {
    private final DocApiService docApiService;
    private final DocSocketApi docSocketService;
    private final UpgradeApiService upgradeApiService;
    private final PreferenceDataHelper preferenceDataHelper;
    private final Gson gson;
    private final LiveMessageDao liveMessageDao;
    private final DoubtMessageDao sessionMessagesDao;

    public DocRepositoryImpl(DocApiService docApiService,
                             DocSocketApi docSocketService,
                             UpgradeApiService upgradeApiService,
                             PreferenceDataHelper preferenceDataHelper,
                             Gson gson,
                             LiveMessageDao liveMessageDao,
                             DoubtMessageDao sessionMessagesDao) {
        k.b(docApiService, "docApiService");
        k.b(docSocketService, "docSocketService");
        k.b(upgradeApiService, "upgradeApiService");
        k.b(preferenceDataHelper, "preferenceDataHelper");
        k.b(gson, "gson");
        k.b(liveMessageDao, "liveMessageDao");
        k.b(sessionMessagesDao, "sessionMessagesDao");
        this.docApiService = docApiService;
        this.docSocketService = docSocketService;
        this.upgradeApiService = upgradeApiService;
        this.preferenceDataHelper = preferenceDataHelper;
        this.gson = gson;
        this.liveMessageDao = liveMessageDao;
        this.sessionMessagesDao = sessionMessagesDao;
    }

    @Override
    public aa<ExperimentalData> getExperimentalData(int sessionId) {
        // The JSON is parsed when this method is called, not later. Gson returns null when nothing
        // is stored for the session, and that null is handed on as is.
        final ExperimentalData experimentalData =
                gson.fromJson(
                        preferenceDataHelper.getExperimentalData(sessionId),
                        ExperimentalData.class);
        aa<ExperimentalData> single = aa.a(experimentalData);
        k.a(single, "Single.just(gson.fromJso…imentalData::class.java))");
        return single;
    }

    @Override
    public aa<Boolean> isMessageDelivered(
            int sessionId) {
        // Reads the per-session experiment flag. deleteMessage is the method that sets this same
        // flag to true.
        aa<Boolean> single = aa.a(preferenceDataHelper.getExperimentDataFlag(sessionId));
        k.a(single, "Single.just(preferenceDa…imentDataFlag(sessionId))");
        return single;
    }

    @Override
    public io.c.b_2 deleteMessage(final int messageId) {
        // Only sets the experiment flag for this id to true. No message row is touched.
        // isMessageDelivered reads the flag back.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> preferenceDataHelper.setExperimentDataFlag(messageId, true));
    }

    @Override
    public aa<DocConfigResponse> getTutorDetails() {
        return DocApiService.Defaults.getConfiguration(docApiService, false, false, 3, null);
    }

    @Override
    public io.c.b_2 setSocketEnabled(final boolean enabled) {
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> preferenceDataHelper.setSocketEnabled(enabled));
    }

    @Override
    public aa<Boolean> hasActiveSession() {
        // Answers from the stored tutor-joined preference. No socket or network call is made.
        aa<Boolean> single =
                aa.a(preferenceDataHelper.getTutorJoined());
        k.a(single, "Single.just(preferenceDataHelper.tutorJoined)");
        return single;
    }

    @Override
    public aa<Boolean> clearCache() {
        // Returns the single-suggestion-enabled preference. Nothing is cleared here.
        aa<Boolean> single =
                aa.a(preferenceDataHelper.isSingleSuggestionEnabled());
        k.a(single, "Single.just(preferenceDa…sSingleSuggestionEnabled)");
        return single;
    }

    @Override
    public aa<StudentFeedbackOption> getSocketState() {
        // The option is read from JSON saved by sendSocketRequest.
        aa<StudentFeedbackOption> single = aa.a((ad) (subscriber) -> {
            k.b(subscriber, "subscriber");
            StudentFeedbackOption feedbackOption =
                    gson.fromJson(
                            preferenceDataHelper.getStudentFeedbackOptionJson(),
                            StudentFeedbackOption.class);
            // When fromJson gives null (nothing stored), the subscriber gets a RuntimeException
            // instead of a value.
            if (feedbackOption != null) {
                subscriber.a(feedbackOption);
            } else {
                subscriber.a((Throwable) new RuntimeException("Unable to get studentFeedbackOptionJson"));
            }
        });
        k.a(single, "Single.create { subscrib…\n            }\n\n        }");
        return single;
    }

    @Override
    public aa<SuggestionFeedback> getSocketConnection() {
        // The feedback is read from JSON saved by sendSocketEvent. A null parse result becomes an
        // error in the same way as in getSocketState.
        aa<SuggestionFeedback> single = aa.a((ad) (subscriber) -> {
            k.b(subscriber, "subscriber");
            SuggestionFeedback feedbackOption =
                    gson.fromJson(
                            preferenceDataHelper.getSuggestionFeedbackOptionsJson(),
                            SuggestionFeedback.class);
            if (feedbackOption != null) {
                subscriber.a(feedbackOption);
            } else {
                subscriber.a((Throwable) new RuntimeException("Unable to get suggestionFeedbackOptionsJson"));
            }
        });
        k.a(single, "Single.create { subscrib…\n            }\n\n        }");
        return single;
    }

    @Override
    public aa<Boolean> checkSessionStatus(JSONObject jsonObject) {
        k.b(jsonObject, "jsonObject");
        // The result is true only when the socket reply carries a doubt session. A reply without
        // one yields false, not an error.
        aa<Boolean> single = docSocketService
                .exitSessionWithSuggestion(jsonObject, true)
                .d(ResponseNotNullPredicate.INSTANCE);
        k.a(single, "docSocketService.sendExi…es.doubtSession != null }");
        return single;
    }

    @Override
    public aa<BaseResponse<NpsConfig>> getTutorListResult() {
        return docApiService.getNpsTrigger();
    }

    // ************ Upgrade Flow ************
    @Override
    public aa<BaseResponse<UpgradeData>> getHomeDoubts() {
        return upgradeApiService.getUpgradeData();
    }

    @Override
    public aa<UpgradeModelsResponse> getPlanDetails(String kclass, String year) {
        k.b(kclass, "kclass");
        k.b(year, "year");
        return upgradeApiService.getUpgradeModulesOnYear(kclass, year);
    }

    @Override
    public aa<UpgradeClassValidationOption> getUserSettings() {
        return upgradeApiService.getClassBasedValidation();
    }

    @Override
    public aa<LiveMessage> sendLiveMessage(
            LiveMessage doubtMessage) {
        k.b(doubtMessage, "doubtMessage");
        aa<LiveMessage> single =
                aa.a((ad) (subscriber) -> {
                    k.b(subscriber, "subscriber");
                    // The message is stored before it is emitted, so the subscriber only sees it
                    // after the insert. The id returned by the insert is ignored, and the same
                    // object that was passed in is emitted.
                    liveMessageDao.insertMessageGetId(doubtMessage);
                    subscriber.a(doubtMessage);
                });
        k.a(single, "Single.create { subscrib…s(doubtMessage)\n        }");
        return single;
    }

    // ***** Socket APIs *****

    @Override
    public aa<SessionMessage> fetchSessionUpdate(JSONObject params) {
        k.b(params, "params");
        return DocSocketApi.Defaults.startSession(docSocketService, params, false, 2, null);
    }

    @Override
    public aa<DoubtSession> createDoubtSession(JSONObject params) {
        k.b(params, "params");
        return docSocketService.saveFeedback(params, true);
    }

    @Override
    public n<ReadDeliveryMessageResponse> observeDoubtUpdates(JSONObject params) {
        k.b(params, "params");
        n<ReadDeliveryMessageResponse> maybe =
                docSocketService
                        .sendMessageReadAck(params, true)
                        .d();
        k.a(maybe, "docSocketService.sendMes…t(params, true).toMaybe()");
        return maybe;
    }

    @Override
    public aa<List<LiveMessage>> getLiveMessagesBySession(int sessionId) {
        return LiveMessageDao.LiveMessageDaoDefaults.fetchWaitingMessages(liveMessageDao, sessionId, null, 2, null);
    }

    @Override
    public aa<HashMap<String, String>> getSessionMap(JSONObject jsonObject) {
        k.b(jsonObject, "jsonObject");
        return docSocketService.getMessagesDeliveryStatus(jsonObject, true);
    }

    @Override
    public i_2<Integer> observeTutorIsTyping() {
        // Each typing event is reduced to its session id. This stream uses DROP, while the message
        // and delivery streams use BUFFER and the state streams use LATEST.
        i_2<Integer> flowable =
                docSocketService.observeTutorTyping()
                        .map(TypingCountMapper.INSTANCE)
                        .toFlowable(io.c.a_2.DROP);
        k.a(flowable, "docSocketService.subscri…ackpressureStrategy.DROP)");
        return flowable;
    }

    @Override
    public aa<JSONObject> postSessionEvent(JSONObject jsonObject) {
        k.b(jsonObject, "jsonObject");
        return DocSocketApi.Defaults.getConceptDetails(docSocketService, jsonObject, false, 2, null);
    }

    @Override
    public aa<JSONObject> sendFeedback(androidx.b.a_2<String, String> feedback) {
        k.b(feedback, "param");
        return docApiService.sendFeedback(feedback);
    }

    @Override
    public aa<BaseResponse<MediaResponse>> uploadImage(ImageAttachment params) {
        k.b(params, "params");
        // uploadImageBytes also runs inside this try, so an exception while compressing or while
        // building the request both end up as an error of the returned value. Nothing is thrown to
        // the caller.
        try {
            byte[] bytes = compressAttachment(params);
            if (bytes != null) {
                return uploadImageBytes(bytes, params);
            }
        } catch (Exception e) {
            aa<BaseResponse<MediaResponse>>
                    single = aa.a((ad) new ErrorSingleSource(e));
            k.a(single, "Single.create { subscrib….onError(e)\n            }");
            return single;
        }
        // Reached only when compressAttachment returned null, which means the file could not be
        // decoded.
        aa<BaseResponse<MediaResponse>>
                single = aa.a((ad) UploadFailureSource.INSTANCE);
        k.a(single, "Single.create { subscrib… uploadImage\"))\n        }");
        return single;
    }

    /**
     * Decodes the file bounded by maxDimension on both sides, then compresses it with the
     * attachment's format, quality and size cap. Returns null if decoding fails.
     */
    private byte[] compressAttachment(ImageAttachment params) {
        ImageCompressor imageCompressor = new ImageCompressor();
        Bitmap image =
                imageCompressor.decodeBitmap(params.getFilePath(), params.getMaxDimension(), params.getMaxDimension());
        if (image == null)
            return null;
        byte[] compressedBytes =
                imageCompressor.compress(image, params.getCompressFormat(), params.getQuality(), params.getMaxFileSize());
        // The bitmap is recycled once the bytes exist. It must not be used after this line.
        image.recycle();
        return compressedBytes;
    }

    @Override
    public aa<Boolean> isConnected() {
        // Answers from the stored FCM-registered flag, not from a live connection check.
        aa<Boolean> single = aa.a(preferenceDataHelper.isFcmRegistered());
        k.a(single, "Single.just(preferenceDataHelper.isFcmRegistered)");
        return single;
    }

    private aa<BaseResponse<MediaResponse>> uploadImageBytes(
            byte[] bytes,
            ImageAttachment params) {
        // The part always uses field name "image" and file name "image.jpg", whatever compress
        // format was used.
        MultipartBody.Part filePart =
                MultipartBody.Part
                        .createFormData("image", "image.jpg",
                                (RequestBody) new ImageRequestBody(bytes, null));
        String transactionId = params.getTransactionId();
        // A null transaction id is treated like an empty one, so both take the endpoint without
        // the id.
        if (transactionId == null) {
            transactionId = "";
        }
        // send different request to support both upload api
        // (with transactionId as Param and without)
        boolean isEmptyTransactionId = ((CharSequence) transactionId).length() == 0;
        if (isEmptyTransactionId != false) {
            DocApiService docApiService = this.docApiService;
            k.a(filePart, "filePart");
            return docApiService.imageUploadRequest(filePart);
        } else {
            DocApiService docApiService = this.docApiService;
            k.a(filePart, "filePart");
            // The id is sent as a separate text/plain part next to the image.
            RequestBody requestBody =
                    RequestBody
                            .create(MediaType.b("text/plain"),
                                    transactionId);
            k.a(requestBody, "RequestBody.create(Media…t/plain\"), transactionId)");

            return docApiService.imageUploadRequestWithTransactionId(filePart, requestBody);
        }
    }

    @Override
    public io.c.b_2 markSessionRead(int sessionId) {
        // Deletes every live message of the session.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> liveMessageDao.deleteSessionMessages(sessionId));
    }

    @Override
    public aa<VisionResponse> submitDoubt(JsonObject params) {
        k.b(params, "params");
        return docApiService.getOCRExtractedText(params);
    }

    @Override
    public aa<SessionMessage> updateDoubtStatus(JSONObject isDoubtSolvedJSON) {
        k.b(isDoubtSolvedJSON, "isDoubtSolvedJSON");
        return docSocketService.sendIsDoubtSolved(isDoubtSolvedJSON, true);
    }

    @Override
    public io.c.b_2 markUuidMessage(UUIDMessage uuidMessage) {
        k.b(uuidMessage, "uuidMessage");
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> liveMessageDao.updateStatus(uuidMessage.getUuid(), uuidMessage.getStatus()));
    }

    @Override
    public i_2<DeliveredMessageStatusResponse> observeSessionEvents() {
        i_2<DeliveredMessageStatusResponse> flowable =
                docSocketService.observeMessageDeliveryStatus()
                        .toFlowable(io.c.a_2.BUFFER);
        k.a(flowable, "docSocketService.subscri…kpressureStrategy.BUFFER)");
        return flowable;
    }

    @Override
    public aa<SessionMessage> fetchDoubtDetails(JSONObject jsonObject) {
        k.b(jsonObject, "jsonObject");
        return docSocketService.broadcastSameDoubt(jsonObject, true);
    }

    @Override
    public aa<DoubtSession> getDoubtSession(JSONObject jsonObject) {
        k.b(jsonObject, "jsonObject");
        return docSocketService.getSessionDetails(jsonObject, true);
    }

    @Override
    public aa<SessionMessage> joinSession(JSONObject jsonObject) {
        k.b(jsonObject, "jsonObject");
        return docSocketService.sendMessage(jsonObject, true);
    }

    @Override
    public i_2<SocketEvent> observeLibraryStatus() {
        i_2<SocketEvent> flowable =
                docSocketService.observeConnectionState()
                        .toFlowable(io.c.a_2.LATEST);
        k.a(flowable, "docSocketService.subscri…kpressureStrategy.LATEST)");
        return flowable;
    }

    @Override
    public aa<BaseResponse<AppVersion>> getAttachments() {
        return docApiService.getAppVersions();
    }

    @Override
    public io.c.b_2 updateSessionData(HashMap<String, String> param) {
        k.b(param, "param");
        // Saves app-version data from the map in a fixed order. Missing keys fall back as follows:
        // both versions to -1, the last check time to the current time in milliseconds, and both
        // update flags to false. A non-numeric version makes Long.parseLong throw, which fails the
        // action, and any values already written earlier in the action stay saved.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> {
                    String minAppVersionCodeResponse =
                            param.get("min_app_version");
                    preferenceDataHelper.setMinAppVersion(
                            minAppVersionCodeResponse != null ? Long.parseLong(minAppVersionCodeResponse) :
                                    -1L);
                    String latestAppVersionResponse =
                            param.get("latest_app_version");
                    preferenceDataHelper.setLatestAppVersion(
                            latestAppVersionResponse != null ? Long.parseLong(latestAppVersionResponse)
                                    : -1L);
                    String lastCheckVersionTimeResponse =
                            param.get("last_check_version_time");
                    preferenceDataHelper.setLastCheckVersionTime(
                            lastCheckVersionTimeResponse != null ? lastCheckVersionTimeResponse :
                                    String.valueOf(System.currentTimeMillis()));
                    String isForceUpdateAvailable =
                            param.get("is_force_update_available");
                    // Boolean.parseBoolean ignores case, so "TRUE" gives true, while "yes" or "1"
                    // give false.
                    preferenceDataHelper.setForceUpdateAvailable(
                            isForceUpdateAvailable != null ?
                                    Boolean.parseBoolean(isForceUpdateAvailable) : false);
                    String isShowUpdateAvailable =
                            param.get("is_show_update_available");
                    preferenceDataHelper.setShowUpdateAvailable(
                            isShowUpdateAvailable != null ?
                                    Boolean.parseBoolean(isShowUpdateAvailable) : false);
                });
    }

    @Override
    public aa<Long> getCurrentTime() {
        // Reads the millisecond text written by updateSessionData, or -1 when absent. Parsing
        // happens at call time, so a non-numeric stored value throws from this method itself
        // rather than through the returned value.
        String sessionTimeResponse = preferenceDataHelper.getLastCheckVersionTime();
        aa<Long> single =
                aa.a(Long.valueOf(sessionTimeResponse != null ? Long.parseLong(sessionTimeResponse) : -1L));
        k.a(single,
                "Single.just(preferenceDa…sionTime?.toLong() ?: -1)");
        return single;
    }

    @Override
    public aa<DocConfig> getDocConfig() {
        aa<DocConfig>
                single = aa.a((ad)
                (subscriber) -> {
                    k.b(subscriber, "subscriber");
                    String docConfigString =
                            preferenceDataHelper.getDocConfigJson();
                    // A missing or empty config and an unparseable one produce different error
                    // messages, so "never saved" can be told apart from "corrupted".
                    if (TextUtils.isEmpty((CharSequence) docConfigString)) {
                        subscriber.a(new Throwable("DocConfig not available!"));
                    } else {
                        try {
                            subscriber.a(gson.fromJson(docConfigString, DocConfig.class));
                        } catch (Exception e) {
                            subscriber.a(new Throwable("DocConfig is corrupted!"));
                        }
                    }
                });
        k.a(single, "Single.create { subscrib…}\n            }\n        }");
        return single;
    }

    @Override
    public io.c.b_2 saveDocConfig(DocConfig docConfig) {
        // Stored as JSON. getDocConfig parses it back.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> preferenceDataHelper.setDocConfigJson(gson.toJson(docConfig)));
    }

    @Override
    public io.c.b_2 setDoubtScreenVisible(boolean visible) {
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> preferenceDataHelper.setDoubtScreenVisible(visible));
    }

    @Override
    public io.c.b_2 saveStudentFeedbackOption(final StudentFeedbackOption feedbackOption) {
        // Stored as JSON. getSocketState reads it back.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> preferenceDataHelper.setStudentFeedbackOptionJson(gson.toJson(feedbackOption)));
    }

    @Override
    public io.c.b_2 saveSuggestionFeedback(final SuggestionFeedback suggestionFeedback) {
        k.b(suggestionFeedback, "suggestionFeedback");
        // Stored as JSON. getSocketConnection reads it back.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> preferenceDataHelper.setSuggestionFeedbackOptionsJson(gson.toJson(suggestionFeedback)));
    }

    @Override
    public aa<UserStateResponse> getHomeState() {
        return docSocketService.getUserState(true);
    }

    @Override
    public aa<Boolean> leaveSession(JSONObject params) {
        k.b(params, "params");
        // The result is true only when the reply has a non-null, non-empty message list.
        aa<Boolean> single =
                DocSocketApi.Defaults.getQuestionSolution(docSocketService, params, false, 2, null)
                        .d(DeliveredNotEmptyPredicate.INSTANCE);
        k.a(single,
                "docSocketService.sendMes…?.isNotEmpty() ?: false }");
        return single;
    }

    @Override
    public i_2<SessionMessage> observeSocketEvents() {
        i_2<SessionMessage> flowable =
                docSocketService
                        .observeReceiveMessages()
                        .toFlowable(io.c.a_2.BUFFER);
        k.a(flowable, "docSocketService.subscri…kpressureStrategy.BUFFER)");
        return flowable;
    }

    @Override
    public i_2<SessionMessage> observeSessionUpdates() {
        i_2<SessionMessage> flowable =
                docSocketService.observeSessionStateUpdate()
                        .toFlowable(io.c.a_2.LATEST);
        k.a(flowable, "docSocketService.subscri…kpressureStrategy.LATEST)");
        return flowable;
    }

    @Override
    public aa<SessionsList> fetchRoomState(JSONObject params) {
        k.b(params, "params");
        return docSocketService.getPreviousSessions(params, true);
    }

    @Override
    public aa<JSONObject> encodeMessage(JSONObject params) {
        k.b(params, "params");
        return DocSocketApi.Defaults.getSessionDetails(docSocketService, params, false, 2, null);
    }

    @Override
    public aa<SessionMessage> confirmDoubt(JSONObject params) {
        k.b(params, "params");
        return docSocketService.getSessionMessages(params, true);
    }

    @Override
    public aa<SessionsList> updateSocketConfig(JSONObject params) {
        k.b(params, "params");
        return docSocketService.getDoubtBookmarks(params, true);
    }

    @Override
    public aa<BookmarkModel> fetchHomeResponse(JSONObject params) {
        k.b(params, "params");
        return docSocketService.bookmarkDoubt(params, true);
    }

    @Override
    public aa<ComposeState> getHomeSummary() {
        aa<ComposeState>
                single = aa.a((ad)
                (subscriber) -> {
                    k.b(subscriber, "subscriber");
                    // The max-active-session-limit preference holds the ComposeState JSON written
                    // by saveHomeData.
                    subscriber.a(gson.fromJson(
                            preferenceDataHelper.getMaxActiveSessionLimit(), ComposeState.class));
                });
        k.a(single, "Single.create { subscrib…veSessionLimit)\n        }");
        return single;
    }

    @Override
    public io.c.b_2 saveComposeState(final ComposeState maxSessionModel) {
        k.b(maxSessionModel, "maxSessionModel");
        // Stored as JSON. getHomeSummary reads it back.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> preferenceDataHelper.setMaxActiveSessionLimit(gson.toJson(maxSessionModel)));
    }

    @Override
    public aa<StartSessionResModel> startSession(final JSONObject params) {
        k.b(params, "params");
        return docSocketService.startSession(params, true);
    }

    @Override
    public aa<SessionMessage> resumeSession(final JSONObject params) {
        k.b(params, "params");
        return docSocketService.continueSessionWithTutor(params, true);
    }

    @Override
    public aa<SessionMessage> finishSession(final JSONObject params) {
        k.b(params, "params");
        return DocSocketApi.Defaults.getPreviousSessions(docSocketService, params, false, 2, null);
    }

    @Override
    public aa<Map<String, Integer>> getRemainingCounts() {
        aa<Map<String, Integer>> single =
                docSocketService.getRemainingDoubtCount(true)
                        .d(RemainingDoubtsMapper.INSTANCE);
        k.a(single,
                "docSocketService.getRema…ainingDoubtsMap\n        }");
        return single;
    }

    @Override
    public io.c.b_2 deleteLiveMessage(
            LiveMessage doubtMessage) {
        k.b(doubtMessage, "doubtMessage");
        // Inserts the given message. Nothing is removed.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> liveMessageDao.insertMessage(doubtMessage));
    }

    @Override
    public io.c.b_2 saveDoubtMessages(final List<DoubtMessage> messages) {
        k.b(messages, "messages");
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> sessionMessagesDao.insertMessages(messages));
    }

    @Override
    public i_2<List<LiveMessage>> observeLiveMessages(
            SessionDataId sessionDataId) {
        k.b(sessionDataId, "sessionDataId");
        return liveMessageDao
                .observeMessages(
                        sessionDataId.getSessionId(),
                        sessionDataId.getMessageId());
    }

    @Override
    public i_2<List<DoubtMessage>> getDoubtMessages(int sessionId) {
        return sessionMessagesDao.observeMessages(sessionId);
    }

    @Override
    public aa<SessionMessage> pauseSession(JSONObject jsonObject) {
        k.b(jsonObject, "jsonObject");
        return DocSocketApi.Defaults.continueSessionWithTutor(docSocketService, jsonObject, false, 2, null);
    }

    @Override
    public aa<SessionMessage> cancelSession(JSONObject jsonObject) {
        k.b(jsonObject, "jsonObject");
        return DocSocketApi.Defaults.sendStartSessionWithSameTutor(docSocketService, jsonObject, false, 2, null);
    }

    @Override
    public io.c.b_2 deleteLiveMessages(List<LiveMessage> messages) {
        k.b(messages, "messages");
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> {
                    // Insert runs first, then update on the same list, both inside one action.
                    liveMessageDao.insertMessages(messages);
                    liveMessageDao.updateMessages(messages);
                });
    }

    @Override
    public io.c.b_2 saveHomeData(MessageStatus messageStatus) {
        k.b(messageStatus, "messageStatus");
        // Matches on message id, while markUuidMessage matches on uuid.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> liveMessageDao.updateStatuses(messageStatus.getMessageIdList(), messageStatus.getStatus()));
    }

    @Override
    public n<SessionMessage> observeSessionStart(JSONObject doubtSolvedJSON) {
        k.b(doubtSolvedJSON, "doubtSolvedJSON");
        n<SessionMessage> maybe =
                DocSocketApi.Defaults.sendDoubtSolved(docSocketService, doubtSolvedJSON, false, 2, null)
                        .d();
        k.a(maybe, "docSocketService.sendDou…oubtSolvedJSON).toMaybe()");
        return maybe;
    }

    @Override
    public n<SessionMessage> observeTutorJoin(JSONObject doubtNotSolvedJSON) {
        k.b(doubtNotSolvedJSON, "doubtNotSolvedJSON");
        n<SessionMessage> maybe =
                DocSocketApi.Defaults.sendDoubtNotSolved(docSocketService, doubtNotSolvedJSON, false, 2, null)
                        .d();
        k.a(maybe, "docSocketService.sendDou…tNotSolvedJSON).toMaybe()");
        return maybe;
    }

    @Override
    public n<String> observeRoomId(JSONObject jsonObject) {
        k.b(jsonObject, "jsonObject");
        n<String> maybe =
                DocSocketApi.Defaults.sendStudentTyping(docSocketService, jsonObject, false, 2, null)
                        .d();
        k.a(maybe, "docSocketService.sendStu…ing(jsonObject).toMaybe()");
        return maybe;
    }

    @Override
    public aa<Long> getMessageCountBySession(int sessionId) {
        return LiveMessageDao.LiveMessageDaoDefaults.getLastSyncedMessageId(liveMessageDao, sessionId, null, 2, null);
    }

    @Override
    public aa<Long> getLastMessageId(int sessionId) {
        return sessionMessagesDao.getLastMessageId(sessionId);
    }

    @Override
    public aa<List<LiveMessage>> getLiveMessagesByUuid(List<String> messageIds) {
        k.b(messageIds, "messageIds");
        // Every id is parsed as an int before any query runs. For example, ["12", "40"] queries 12
        // and 40. A non-numeric id throws NumberFormatException from this method.
        List<Integer> messageArr =
                (List<Integer>) new ArrayList<Integer>();
        for (String messageId : messageIds) {
            messageArr.add(Integer.parseInt(messageId));
        }
        return liveMessageDao.getMessagesByIds(messageArr);
    }

    @Override
    public aa<List<Long>> getDeliveredMessageIds(
            DeliveredMessageModel deliveredMessageModel) {
        k.b(deliveredMessageModel, "deliveredMessageModel");
        return liveMessageDao.getMessageIds(deliveredMessageModel.getSessionId(), deliveredMessageModel.getMessageStatusList());
    }

    @Override
    public io.c.b_2 clearMessages() {
        // Empties the live-message table. disconnectSocket empties the doubt-message table
        // instead.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> LiveMessageDao.LiveMessageDaoDefaults.truncateTable(liveMessageDao, 0, 1, null));
    }

    @Override
    public io.c.b_2 disconnectSocket() {
        // Empties the doubt-message table. The socket itself is not touched here.
        return (io.c.b_2) new g((io.c.d.a_2)
                () -> DoubtMessageDao.DoubtMessageDaoDefaults.truncateTable(sessionMessagesDao, 0, 1, null));
    }
}
