/*
 * Implements the doubt repository by routing calls to the REST services, the socket API, the
 * preference store and two message DAOs. Preference-backed objects are kept as Gson JSON strings.
 * Completable savers write them, and matching getters read them back; most of those getters emit
 * an error when nothing usable is stored. Socket replies are reshaped by the small mapper classes
 * in this package, and socket event streams become Flowables, each with its own backpressure
 * strategy. Completables built from actions do nothing until subscribed, and they run their action
 * again on every subscription.
 */
package drarorex.doubts.library.data.doc.repository;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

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

public final class DocRepositoryImpl implements DoubtRepository {
    private final DocApiService docApiService;
    private final DocSocketApi docSocketService;
    private final UpgradeApiService upgradeApiService;
    private final PreferenceDataHelper preferenceDataHelper;
    /**
     * One Gson instance does every preference round trip, so each saver and its matching getter
     * must agree on how a type is serialised.
     */
    private final Gson gson;
    /**
     * Live-chat message store. Inserts, status updates, per-session deletes, id lookups and full
     * truncation all go through it.
     */
    private final LiveMessageDao liveMessageDao;
    /**
     * Per-session doubt message store. saveDoubtMessages writes to it, getDoubtMessages and
     * getLastMessageId read from it, and disconnectSocket truncates it.
     */
    private final DoubtMessageDao sessionMessagesDao;

    /**
     * Every dependency is checked before it is assigned, so a null argument fails here with an
     * exception naming the parameter, not later inside a stream.
     */
    public DocRepositoryImpl(DocApiService docApiService,
                             DocSocketApi docSocketService,
                             UpgradeApiService upgradeApiService,
                             PreferenceDataHelper preferenceDataHelper,
                             Gson gson,
                             LiveMessageDao liveMessageDao,
                             DoubtMessageDao sessionMessagesDao) {
        Intrinsics.checkParameterIsNotNull(docApiService, "docApiService");
        Intrinsics.checkParameterIsNotNull(docSocketService, "docSocketService");
        Intrinsics.checkParameterIsNotNull(upgradeApiService, "upgradeApiService");
        Intrinsics.checkParameterIsNotNull(preferenceDataHelper, "preferenceDataHelper");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(liveMessageDao, "liveMessageDao");
        Intrinsics.checkParameterIsNotNull(sessionMessagesDao, "sessionMessagesDao");
        this.docApiService = docApiService;
        this.docSocketService = docSocketService;
        this.upgradeApiService = upgradeApiService;
        this.preferenceDataHelper = preferenceDataHelper;
        this.gson = gson;
        this.liveMessageDao = liveMessageDao;
        this.sessionMessagesDao = sessionMessagesDao;
    }

    @Override
    public Single<ExperimentalData> getExperimentalData(int sessionId) {
        // The JSON is parsed when this method is called, not later. Gson returns null when nothing
        // is stored for the session, and that null becomes an error of the returned value.
        final ExperimentalData experimentalData =
                gson.fromJson(
                        preferenceDataHelper.getExperimentalData(sessionId),
                        ExperimentalData.class);
        // Single.just holds the object parsed above, so each subscriber gets that same object and
        // preferences are not read again.
        Single<ExperimentalData> single = experimentalData != null
                ? Single.just(experimentalData)
                : Single.error(new RuntimeException("Unable to get experimentalData"));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(gson.fromJso…imentalData::class.java))");
        return single;
    }

    /**
     * Reads the per-session experiment data flag at call time. Single.just then replays that one
     * boolean to every subscriber, so a flag change made after this call is not seen through the
     * returned value.
     */
    @Override
    public Single<Boolean> isMessageDelivered(
            int sessionId) {
        Single<Boolean> single = Single.just(preferenceDataHelper.getExperimentDataFlag(sessionId));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…imentDataFlag(sessionId))");
        return single;
    }

    /**
     * Sets to true the same experiment data flag that isMessageDelivered reads, keyed here by
     * messageId. Nothing is written until the Completable is subscribed.
     */
    @Override
    public io.reactivex.Completable deleteMessage(final int messageId) {
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> preferenceDataHelper.setExperimentDataFlag(messageId, true));
    }

    @Override
    public Single<DocConfigResponse> getTutorDetails() {
        // Goes through the service's defaults helper, not a direct call, and returns its
        // configuration reply unchanged.
        return DocApiService.Defaults.getConfiguration(docApiService, false, false, 3, null);
    }

    @Override
    public io.reactivex.Completable setSocketEnabled(final boolean enabled) {
        // The flag is stored only when the Completable is subscribed, and it is stored again on
        // each subscription.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> preferenceDataHelper.setSocketEnabled(enabled));
    }

    @Override
    public Single<Boolean> hasActiveSession() {
        // The tutor-joined preference is read once, when this method is called, not when the
        // Single is subscribed.
        Single<Boolean> single =
                Single.just(preferenceDataHelper.getTutorJoined());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDataHelper.tutorJoined)");
        return single;
    }

    @Override
    public Single<Boolean> clearCache() {
        // Returns the single-suggestion-enabled preference as read at call time; nothing stored is
        // changed.
        Single<Boolean> single =
                Single.just(preferenceDataHelper.isSingleSuggestionEnabled());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…sSingleSuggestionEnabled)");
        return single;
    }

    @Override
    public Single<StudentFeedbackOption> getSocketState() {
        // Single.create defers the read. The stored student feedback JSON is parsed on each
        // subscription, so a value saved by saveStudentFeedbackOption after this call is still
        // picked up.
        Single<StudentFeedbackOption> single = Single.create((SingleOnSubscribe) (subscriber) -> {
            Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
            StudentFeedbackOption feedbackOption =
                    gson.fromJson(
                            preferenceDataHelper.getStudentFeedbackOptionJson(),
                            StudentFeedbackOption.class);
            // A missing entry parses to null and ends the Single with an error, not a value.
            if (feedbackOption != null) {
                subscriber.onSuccess(feedbackOption);
            } else {
                subscriber.onError((Throwable) new RuntimeException("Unable to get studentFeedbackOptionJson"));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { subscrib…\n            }\n\n        }");
        return single;
    }

    @Override
    public Single<SuggestionFeedback> getSocketConnection() {
        // Parses, on each subscription, the JSON written by saveSuggestionFeedback. An entry that
        // parses to null fails the Single.
        Single<SuggestionFeedback> single = Single.create((SingleOnSubscribe) (subscriber) -> {
            Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
            SuggestionFeedback feedbackOption =
                    gson.fromJson(
                            preferenceDataHelper.getSuggestionFeedbackOptionsJson(),
                            SuggestionFeedback.class);
            if (feedbackOption != null) {
                subscriber.onSuccess(feedbackOption);
            } else {
                subscriber.onError((Throwable) new RuntimeException("Unable to get suggestionFeedbackOptionsJson"));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { subscrib…\n            }\n\n        }");
        return single;
    }

    @Override
    public Single<Boolean> checkSessionStatus(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Sends the request through the socket's exitSessionWithSuggestion call. The reply maps to
        // true only when it carries a doubt session.
        Single<Boolean> single = docSocketService
                .exitSessionWithSuggestion(jsonObject, true)
                .map(ResponseNotNullPredicate.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "docSocketService.sendExi…es.doubtSession != null }");
        return single;
    }

    @Override
    public Single<BaseResponse<NpsConfig>> getTutorListResult() {
        // Returns the REST reply that holds the NPS config unchanged.
        return docApiService.getNpsTrigger();
    }

    // ************ Upgrade Flow ************
    @Override
    public Single<BaseResponse<UpgradeData>> getHomeDoubts() {
        // Returns the upgrade service's data reply unchanged.
        return upgradeApiService.getUpgradeData();
    }

    @Override
    public Single<UpgradeModelsResponse> getPlanDetails(String kclass, String year) {
        // Both strings are required. A null throws before any request is built.
        Intrinsics.checkParameterIsNotNull(kclass, "kclass");
        Intrinsics.checkParameterIsNotNull(year, "year");
        return upgradeApiService.getUpgradeModulesOnYear(kclass, year);
    }

    @Override
    public Single<UpgradeClassValidationOption> getUserSettings() {
        // Returns the class-based validation reply from the upgrade service unchanged.
        return upgradeApiService.getClassBasedValidation();
    }

    @Override
    public Single<LiveMessage> sendLiveMessage(
            LiveMessage doubtMessage) {
        Intrinsics.checkParameterIsNotNull(doubtMessage, "doubtMessage");
        // Inserts the message into the live DAO on each subscription and then emits the same
        // object that was passed in, not a row read back from the DAO.
        Single<LiveMessage> single =
                Single.create((SingleOnSubscribe) (subscriber) -> {
                    Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
                    liveMessageDao.insertMessageGetId(doubtMessage);
                    subscriber.onSuccess(doubtMessage);
                });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { subscrib…s(doubtMessage)\n        }");
        return single;
    }

    // ***** Socket APIs *****

    @Override
    public Single<SessionMessage> fetchSessionUpdate(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Sends the params through the socket's sendIsDoubtSolved defaults helper.
        // updateDoubtStatus sends the same event directly, with true as its second argument.
        return DocSocketApi.Defaults.sendIsDoubtSolved(docSocketService, params, false, 2, null);
    }

    @Override
    public Single<DoubtSession> createDoubtSession(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Sends the params through the socket's saveFeedback call and returns its doubt session
        // reply.
        return docSocketService.saveFeedback(params, true);
    }

    @Override
    public Maybe<ReadDeliveryMessageResponse> observeDoubtUpdates(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Wraps the read-acknowledgement reply as a Maybe. Because it comes from a Single, it ends
        // with a value or an error, never empty.
        Maybe<ReadDeliveryMessageResponse> maybe =
                docSocketService
                        .sendMessageReadAck(params, true)
                        .toMaybe();
        Intrinsics.checkExpressionValueIsNotNull(maybe, "docSocketService.sendMes…t(params, true).toMaybe()");
        return maybe;
    }

    @Override
    public Single<List<LiveMessage>> getLiveMessagesBySession(int sessionId) {
        // Loads the session's waiting live messages through the DAO's defaults helper.
        return LiveMessageDao.LiveMessageDaoDefaults.fetchWaitingMessages(liveMessageDao, sessionId, null, 2, null);
    }

    @Override
    public Single<HashMap<String, String>> getSessionMap(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Returns the socket's delivery status reply as a string map, unchanged.
        return docSocketService.getMessagesDeliveryStatus(jsonObject, true);
    }

    @Override
    public Flowable<Integer> observeTutorIsTyping() {
        // Each typing event is reduced to its session id. With DROP, events that arrive while the
        // subscriber has no outstanding demand are thrown away, so a slow consumer misses typing
        // updates instead of queueing them.
        Flowable<Integer> flowable =
                docSocketService.observeTutorTyping()
                        .map(TypingCountMapper.INSTANCE)
                        .toFlowable(io.reactivex.BackpressureStrategy.DROP);
        Intrinsics.checkExpressionValueIsNotNull(flowable, "docSocketService.subscri…ackpressureStrategy.DROP)");
        return flowable;
    }

    @Override
    public Single<JSONObject> postSessionEvent(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Sends the JSON through the socket's getQuestionSolution defaults helper and returns the
        // raw JSON reply.
        return DocSocketApi.Defaults.getQuestionSolution(docSocketService, jsonObject, false, 2, null);
    }

    @Override
    public Single<JSONObject> sendFeedback(androidx.collection.ArrayMap<String, String> feedback) {
        // A null map throws here, with the label param, before the REST call is built.
        Intrinsics.checkParameterIsNotNull(feedback, "param");
        return docApiService.sendFeedback(feedback);
    }

    /**
     * Compression runs at call time on the calling thread, before anything subscribes. This gives
     * three outcomes. When bytes are produced, the upload request is returned. When the result is
     * null, for example a file that cannot be decoded, the Single fails with UploadFailureSource's
     * message. When compressing throws, the exception is captured and the returned Single fails
     * with it.
     */
    @Override
    public Single<BaseResponse<MediaResponse>> uploadImage(ImageAttachment params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        try {
            byte[] bytes = compressAttachment(params);
            if (bytes != null) {
                return uploadImageBytes(bytes, params);
            }
        } catch (Exception e) {
            Single<BaseResponse<MediaResponse>>
                    single = Single.create((SingleOnSubscribe) new ErrorSingleSource(e));
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { subscrib….onError(e)\n            }");
            return single;
        }
        Single<BaseResponse<MediaResponse>>
                single = Single.create((SingleOnSubscribe) UploadFailureSource.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { subscrib… uploadImage\"))\n        }");
        return single;
    }

    /**
     * Decodes the file, passing the attachment's max dimension as both the width and height limit.
     * Then it compresses the bitmap with the attachment's format, quality and max file size.
     * Returns null when the file cannot be decoded.
     */
    private byte[] compressAttachment(ImageAttachment params) {
        ImageCompressor imageCompressor = new ImageCompressor();
        Bitmap image =
                imageCompressor.decodeSampledBitmap(params.getFilePath(), params.getMaxDimension(), params.getMaxDimension());
        if (image == null)
            return null;
        byte[] compressedBytes =
                imageCompressor.compress(image, params.getCompressFormat(), params.getQuality(), params.getMaxFileSize());
        // The bitmap is released only after compress has read it; recycling it first would hand
        // compress freed pixels.
        image.recycle();
        return compressedBytes;
    }

    @Override
    public Single<Boolean> isConnected() {
        // Returns the FCM-registered preference as read at call time.
        Single<Boolean> single = Single.just(preferenceDataHelper.isFcmRegistered());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDataHelper.isFcmRegistered)");
        return single;
    }

    /**
     * Wraps the bytes as a form-data part named image with file name image.jpg, then picks one of
     * two REST calls by transaction id.
     */
    private Single<BaseResponse<MediaResponse>> uploadImageBytes(
            byte[] bytes,
            ImageAttachment params) {
        MultipartBody.Part filePart =
                MultipartBody.Part
                        .createFormData("image", "image.jpg",
                                (RequestBody) new ImageRequestBody(bytes, null));
        String transactionId = params.getTransactionId();
        // A missing transaction id is treated like an empty one, so both take the plain upload
        // path.
        if (transactionId == null) {
            transactionId = "";
        }
        // send different request to support both upload api
        // (with transactionId as Param and without)
        boolean isEmptyTransactionId = ((CharSequence) transactionId).length() == 0;
        // Example: an id of null or "" goes to imageUploadRequest with only the image part; an id
        // of "t42" is also sent, as a text/plain body beside the image part.
        if (isEmptyTransactionId != false) {
            DocApiService docApiService = this.docApiService;
            Intrinsics.checkExpressionValueIsNotNull(filePart, "filePart");
            return docApiService.imageUploadRequest(filePart);
        } else {
            DocApiService docApiService = this.docApiService;
            Intrinsics.checkExpressionValueIsNotNull(filePart, "filePart");
            RequestBody requestBody =
                    RequestBody
                            .create(MediaType.parse("text/plain"),
                                    transactionId);
            Intrinsics.checkExpressionValueIsNotNull(requestBody, "RequestBody.create(Media…t/plain\"), transactionId)");

            return docApiService.imageUploadRequestWithTransactionId(filePart, requestBody);
        }
    }

    @Override
    public io.reactivex.Completable markSessionRead(int sessionId) {
        // Removes the session's live messages from the DAO when subscribed.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> liveMessageDao.deleteSessionMessages(sessionId));
    }

    @Override
    public Single<VisionResponse> submitDoubt(JsonObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Takes a Gson JsonObject, not the org.json type the socket calls use, and sends it to the
        // OCR text extraction endpoint.
        return docApiService.getOCRExtractedText(params);
    }

    @Override
    public Single<SessionMessage> updateDoubtStatus(JSONObject isDoubtSolvedJSON) {
        Intrinsics.checkParameterIsNotNull(isDoubtSolvedJSON, "isDoubtSolvedJSON");
        // Calls sendIsDoubtSolved directly with true, unlike fetchSessionUpdate, which goes
        // through the defaults helper.
        return docSocketService.sendIsDoubtSolved(isDoubtSolvedJSON, true);
    }

    @Override
    public io.reactivex.Completable markUuidMessage(UUIDMessage uuidMessage) {
        Intrinsics.checkParameterIsNotNull(uuidMessage, "uuidMessage");
        // The uuid and status are read from the model inside the action, at subscription time. The
        // status is then set on the matching live message.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> liveMessageDao.updateStatus(uuidMessage.getUuid(), uuidMessage.getStatus()));
    }

    @Override
    public Flowable<DeliveredMessageStatusResponse> observeSessionEvents() {
        // BUFFER queues every delivery status update until the subscriber asks for it. No update
        // is lost, but the queue can grow without bound if the consumer lags.
        Flowable<DeliveredMessageStatusResponse> flowable =
                docSocketService.observeMessageDeliveryStatus()
                        .toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
        Intrinsics.checkExpressionValueIsNotNull(flowable, "docSocketService.subscri…kpressureStrategy.BUFFER)");
        return flowable;
    }

    @Override
    public Single<SessionMessage> fetchDoubtDetails(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Sends the JSON through broadcastSameDoubt and returns its session message reply.
        return docSocketService.broadcastSameDoubt(jsonObject, true);
    }

    @Override
    public Single<DoubtSession> getDoubtSession(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Requests the session details over the socket and returns the doubt session reply.
        return docSocketService.getSessionDetails(jsonObject, true);
    }

    @Override
    public Single<SessionMessage> joinSession(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Sends the JSON through the socket's sendMessage call. The reply is the resulting session
        // message.
        return docSocketService.sendMessage(jsonObject, true);
    }

    @Override
    public Flowable<SocketEvent> observeLibraryStatus() {
        // LATEST keeps only the newest connection event while the subscriber is busy, so a lagging
        // consumer sees the current state, not every change.
        Flowable<SocketEvent> flowable =
                docSocketService.observeConnectionState()
                        .toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        Intrinsics.checkExpressionValueIsNotNull(flowable, "docSocketService.subscri…kpressureStrategy.LATEST)");
        return flowable;
    }

    @Override
    public Single<BaseResponse<AppVersion>> getAttachments() {
        // Returns the app version reply from the REST service unchanged.
        return docApiService.getAppVersions();
    }

    @Override
    public io.reactivex.Completable updateSessionData(HashMap<String, String> param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        // Stores five version-check values from the map when subscribed. Each missing key has a
        // fallback: -1 for both version codes, the current time in milliseconds for the last check
        // time, and false for both flags. A version string that is present but not numeric makes
        // Long.parseLong throw. That fails the Completable and leaves the later keys unwritten.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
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
                    // Boolean.parseBoolean gives true only for "true" in any letter case. For
                    // example, "TRUE" stores true, while "yes" or "1" store false.
                    String isForceUpdateAvailable =
                            param.get("is_force_update_available");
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
    public Single<Long> getCurrentTime() {
        // Reads the last check time that updateSessionData stores and parses it at call time. A
        // non-numeric value therefore throws to the caller instead of failing the Single. Nothing
        // stored gives -1, and "5000" gives 5000.
        String sessionTimeResponse = preferenceDataHelper.getLastCheckVersionTime();
        Single<Long> single =
                Single.just(Long.valueOf(sessionTimeResponse != null ? Long.parseLong(sessionTimeResponse) : -1L));
        Intrinsics.areEqual(single,
                "Single.just(preferenceDa…sionTime?.toLong() ?: -1)");
        return single;
    }

    @Override
    public Single<DocConfig> getDocConfig() {
        // Reads and parses on each subscription. An empty or missing string fails with the
        // not-available error. A string that Gson cannot parse fails with the corrupted error
        // instead of the parse exception.
        Single<DocConfig>
                single = Single.create((SingleOnSubscribe)
                (subscriber) -> {
                    Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
                    String docConfigString =
                            preferenceDataHelper.getDocConfigJson();
                    if (TextUtils.isEmpty((CharSequence) docConfigString)) {
                        subscriber.onError(new Throwable("DocConfig not available!"));
                    } else {
                        try {
                            subscriber.onSuccess(gson.fromJson(docConfigString, DocConfig.class));
                        } catch (Exception e) {
                            subscriber.onError(new Throwable("DocConfig is corrupted!"));
                        }
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { subscrib…}\n            }\n        }");
        return single;
    }

    @Override
    public io.reactivex.Completable saveDocConfig(DocConfig docConfig) {
        // Serialises the config at subscription time into the JSON that getDocConfig reads back,
        // so it captures the object's state at that moment.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> preferenceDataHelper.setDocConfigJson(gson.toJson(docConfig)));
    }

    @Override
    public io.reactivex.Completable setDoubtScreenVisible(boolean visible) {
        // The visibility flag is written only when the Completable is subscribed.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> preferenceDataHelper.setDoubtScreenVisible(visible));
    }

    @Override
    public io.reactivex.Completable saveStudentFeedbackOption(final StudentFeedbackOption feedbackOption) {
        // The stored JSON is what getSocketState parses back on its next subscription.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> preferenceDataHelper.setStudentFeedbackOptionJson(gson.toJson(feedbackOption)));
    }

    @Override
    public io.reactivex.Completable saveSuggestionFeedback(final SuggestionFeedback suggestionFeedback) {
        Intrinsics.checkParameterIsNotNull(suggestionFeedback, "suggestionFeedback");
        // The stored JSON is what getSocketConnection parses back on its next subscription.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> preferenceDataHelper.setSuggestionFeedbackOptionsJson(gson.toJson(suggestionFeedback)));
    }

    @Override
    public Single<UserStateResponse> getHomeState() {
        // Asks the socket for the user state; no request params are sent.
        return docSocketService.getUserState(true);
    }

    @Override
    public Single<Boolean> leaveSession(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Sends the message-delivered event through the socket's defaults helper. The reply maps
        // to true only when it lists at least one delivered message.
        Single<Boolean> single =
                DocSocketApi.Defaults.sendMessageDeliveredEvent(docSocketService, params, false, 2, null)
                        .map(DeliveredNotEmptyPredicate.INSTANCE);
        Intrinsics.areEqual(single,
                "docSocketService.sendMes…?.isNotEmpty() ?: false }");
        return single;
    }

    @Override
    public Flowable<SessionMessage> observeSocketEvents() {
        // BUFFER keeps every received message while the subscriber lags, so none is dropped.
        Flowable<SessionMessage> flowable =
                docSocketService
                        .observeReceiveMessages()
                        .toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
        Intrinsics.checkExpressionValueIsNotNull(flowable, "docSocketService.subscri…kpressureStrategy.BUFFER)");
        return flowable;
    }

    @Override
    public Flowable<SessionMessage> observeSessionUpdates() {
        // LATEST keeps only the newest session state update while the subscriber lags.
        Flowable<SessionMessage> flowable =
                docSocketService.observeSessionStateUpdate()
                        .toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        Intrinsics.checkExpressionValueIsNotNull(flowable, "docSocketService.subscri…kpressureStrategy.LATEST)");
        return flowable;
    }

    @Override
    public Single<SessionsList> fetchRoomState(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Fetches the previous sessions over the socket as a sessions list.
        return docSocketService.getPreviousSessions(params, true);
    }

    @Override
    public Single<JSONObject> encodeMessage(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Sends the params through the socket's getConceptDetails defaults helper and returns the
        // raw JSON reply.
        return DocSocketApi.Defaults.getConceptDetails(docSocketService, params, false, 2, null);
    }

    @Override
    public Single<SessionMessage> confirmDoubt(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Requests the session messages over the socket.
        return docSocketService.getSessionMessages(params, true);
    }

    @Override
    public Single<SessionsList> updateSocketConfig(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Requests the doubt bookmarks over the socket, returned as a sessions list.
        return docSocketService.getDoubtBookmarks(params, true);
    }

    @Override
    public Single<BookmarkModel> fetchHomeResponse(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Sends the bookmark request and returns the bookmark reply.
        return docSocketService.bookmarkDoubt(params, true);
    }

    @Override
    public Single<ComposeState> getHomeSummary() {
        // Parses, on each subscription, the JSON that saveComposeState stored under the max active
        // session limit preference.
        Single<ComposeState>
                single = Single.create((SingleOnSubscribe)
                (subscriber) -> {
                    Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
                    subscriber.onSuccess(gson.fromJson(
                            preferenceDataHelper.getMaxActiveSessionLimit(), ComposeState.class));
                });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { subscrib…veSessionLimit)\n        }");
        return single;
    }

    @Override
    public io.reactivex.Completable saveComposeState(final ComposeState maxSessionModel) {
        Intrinsics.checkParameterIsNotNull(maxSessionModel, "maxSessionModel");
        // The JSON is built and stored when subscribed, and getHomeSummary reads it back.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> preferenceDataHelper.setMaxActiveSessionLimit(gson.toJson(maxSessionModel)));
    }

    @Override
    public Single<StartSessionResModel> startSession(final JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Starts a session over the socket and returns its start reply.
        return docSocketService.startSession(params, true);
    }

    @Override
    public Single<SessionMessage> resumeSession(final JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Uses the socket's continueSessionWithTutor call.
        return docSocketService.continueSessionWithTutor(params, true);
    }

    @Override
    public Single<SessionMessage> finishSession(final JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Uses the socket's sendStartSessionWithSameTutor call through its defaults helper.
        return DocSocketApi.Defaults.sendStartSessionWithSameTutor(docSocketService, params, false, 2, null);
    }

    @Override
    public Single<Map<String, Integer>> getRemainingCounts() {
        // Wraps the remaining doubt count in a map with one entry, keyed doubts. A missing count
        // becomes 0.
        Single<Map<String, Integer>> single =
                docSocketService.getRemainingDoubtCount(true)
                        .map(RemainingDoubtsMapper.INSTANCE);
        Intrinsics.areEqual(single,
                "docSocketService.getRema…ainingDoubtsMap\n        }");
        return single;
    }

    @Override
    public io.reactivex.Completable deleteLiveMessage(
            LiveMessage doubtMessage) {
        Intrinsics.checkParameterIsNotNull(doubtMessage, "doubtMessage");
        // Inserts the given message into the live DAO when subscribed.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> liveMessageDao.insertMessage(doubtMessage));
    }

    @Override
    public io.reactivex.Completable saveDoubtMessages(final List<DoubtMessage> messages) {
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        // Inserts the whole list into the doubt message DAO in one call when subscribed.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> sessionMessagesDao.insertMessages(messages));
    }

    @Override
    public Flowable<List<LiveMessage>> observeLiveMessages(
            SessionDataId sessionDataId) {
        Intrinsics.checkParameterIsNotNull(sessionDataId, "sessionDataId");
        // Streams live messages from the DAO, passing the model's session id and message id.
        return liveMessageDao
                .observeMessages(
                        sessionDataId.getSessionId(),
                        sessionDataId.getMessageId());
    }

    @Override
    public Flowable<List<DoubtMessage>> getDoubtMessages(int sessionId) {
        // Streams the doubt messages stored for the session.
        return sessionMessagesDao.observeMessages(sessionId);
    }

    @Override
    public Single<SessionMessage> pauseSession(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Uses the socket's sendSessionRating call through its defaults helper.
        return DocSocketApi.Defaults.sendSessionRating(docSocketService, jsonObject, false, 2, null);
    }

    @Override
    public Single<SessionMessage> cancelSession(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Uses the socket's sendExitSessionWithReason call through its defaults helper.
        return DocSocketApi.Defaults.sendExitSessionWithReason(docSocketService, jsonObject, false, 2, null);
    }

    @Override
    public io.reactivex.Completable deleteLiveMessages(List<LiveMessage> messages) {
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        // Calls insertMessages and then updateMessages on the same list in one action. If the
        // insert throws, the update is skipped and the Completable fails.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> {
                    liveMessageDao.insertMessages(messages);
                    liveMessageDao.updateMessages(messages);
                });
    }

    @Override
    public io.reactivex.Completable saveHomeData(MessageStatus messageStatus) {
        Intrinsics.checkParameterIsNotNull(messageStatus, "messageStatus");
        // Applies one status to every id in the model's list with a single DAO call.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> liveMessageDao.updateStatuses(messageStatus.getMessageIdList(), messageStatus.getStatus()));
    }

    @Override
    public Maybe<SessionMessage> observeSessionStart(JSONObject doubtSolvedJSON) {
        Intrinsics.checkParameterIsNotNull(doubtSolvedJSON, "doubtSolvedJSON");
        // Sends the doubt-solved event and exposes the reply as a Maybe that yields a value or an
        // error.
        Maybe<SessionMessage> maybe =
                DocSocketApi.Defaults.sendDoubtSolved(docSocketService, doubtSolvedJSON, false, 2, null)
                        .toMaybe();
        Intrinsics.checkExpressionValueIsNotNull(maybe, "docSocketService.sendDou…oubtSolvedJSON).toMaybe()");
        return maybe;
    }

    @Override
    public Maybe<SessionMessage> observeTutorJoin(JSONObject doubtNotSolvedJSON) {
        Intrinsics.checkParameterIsNotNull(doubtNotSolvedJSON, "doubtNotSolvedJSON");
        // Sends the doubt-not-solved event and exposes the reply the same way, as a Maybe.
        Maybe<SessionMessage> maybe =
                DocSocketApi.Defaults.sendDoubtNotSolved(docSocketService, doubtNotSolvedJSON, false, 2, null)
                        .toMaybe();
        Intrinsics.checkExpressionValueIsNotNull(maybe, "docSocketService.sendDou…tNotSolvedJSON).toMaybe()");
        return maybe;
    }

    @Override
    public Maybe<String> observeRoomId(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Sends the student-typing event; the reply string becomes the Maybe's value.
        Maybe<String> maybe =
                DocSocketApi.Defaults.sendStudentTyping(docSocketService, jsonObject, false, 2, null)
                        .toMaybe();
        Intrinsics.checkExpressionValueIsNotNull(maybe, "docSocketService.sendStu…ing(jsonObject).toMaybe()");
        return maybe;
    }

    @Override
    public Single<Long> getMessageCountBySession(int sessionId) {
        // Gets the last synced message id through the DAO's defaults helper.
        return LiveMessageDao.LiveMessageDaoDefaults.getLastSyncedMessageId(liveMessageDao, sessionId, null, 2, null);
    }

    @Override
    public Single<Long> getLastMessageId(int sessionId) {
        // Reads the last message id from the doubt message DAO.
        return sessionMessagesDao.getLastMessageId(sessionId);
    }

    @Override
    public Single<List<LiveMessage>> getLiveMessagesByUuid(List<String> messageIds) {
        // Converts each string id to an int before querying. For example, ["12", "7"] becomes [12,
        // 7], and an empty list queries with an empty id list. Parsing runs at call time, so a
        // non-numeric id throws NumberFormatException to the caller instead of failing the Single.
        Intrinsics.checkParameterIsNotNull(messageIds, "messageIds");
        List<Integer> messageArr =
                (List<Integer>) new ArrayList<Integer>();
        for (String messageId : messageIds) {
            messageArr.add(Integer.parseInt(messageId));
        }
        return liveMessageDao.getMessagesByIds(messageArr);
    }

    @Override
    public Single<List<Long>> getDeliveredMessageIds(
            DeliveredMessageModel deliveredMessageModel) {
        Intrinsics.checkParameterIsNotNull(deliveredMessageModel, "deliveredMessageModel");
        // Queries live message ids, passing the session id and status list from the model.
        return liveMessageDao.getMessageIds(deliveredMessageModel.getSessionId(), deliveredMessageModel.getMessageStatusList());
    }

    @Override
    public io.reactivex.Completable clearMessages() {
        // Truncates the live message table through the DAO's defaults helper when subscribed.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> LiveMessageDao.LiveMessageDaoDefaults.truncateTable(liveMessageDao, 0, 1, null));
    }

    @Override
    public io.reactivex.Completable disconnectSocket() {
        // Truncates the doubt message table through its DAO defaults helper when subscribed.
        return (io.reactivex.Completable) new CompletableFromAction((io.reactivex.functions.Action)
                () -> DoubtMessageDao.DoubtMessageDaoDefaults.truncateTable(sessionMessagesDao, 0, 1, null));
    }
}
