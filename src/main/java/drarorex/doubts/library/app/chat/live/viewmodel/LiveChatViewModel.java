/*
 * Runs a live doubt-chat screen. It sends the student's messages, pages through the session
 * history, tracks message statuses and session state, and exposes all of this as LiveData. Most
 * requests go through the ChatUseCases facade, run on an io scheduler, return their results on the
 * main thread and add their Disposable to getDisposables(). Server replies flow into
 * handleSessionResponse, applySessionUpdate, applyMatchingSession or applySuggestionSession, which
 * check the session id, update the LiveData fields and pass chat messages on for storage and read
 * receipts. An outgoing message is saved locally, uploaded first if it carries a file, then sent,
 * with its status string kept in the message's userId field.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

import app.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import drarorex.library.navigation.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.app.chat.live.injection.ChatUseCases;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.constants.DoubtConstants;
import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.data.mapper.LiveMessageMapper;
import drarorex.doubts.library.domain.askdoubt.models.ExperimentalData;
import drarorex.doubts.library.domain.askdoubt.models.SessionWithSuggestionModel;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageModel;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageStatusResponse;
import drarorex.doubts.library.domain.messagestatus.MessageStatus;
import drarorex.doubts.library.domain.messagestatus.SessionDataId;
import drarorex.doubts.library.domain.messagestatus.UUIDMessage;
import drarorex.doubts.library.domain.config.DoubtsEnums;
import drarorex.doubts.library.domain.attachment.MediaResponse;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.ErrorResponse;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.RatingOption;
import drarorex.doubts.library.domain.socket.models.ReadDeliveryMessageResponse;
import drarorex.doubts.library.domain.socket.models.Reason;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.models.StudentFeedbackOption;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.doubts.library.domain.socket.models.Suggestion;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedback;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedbackQuestion;
import drarorex.doubts.library.domain.socket.models.Tutor;
import drarorex.doubts.library.util.MessageStatusMapper;

/**
 * getSchedulers(), getDisposables() and getMutableErrorMessage() are not declared here, so they
 * come from the base class; nearly every request below relies on all three.
 */
public final class LiveChatViewModel extends BaseSocketViewModel {

    /**
     * Public and assigned from outside this class. buildSuggestionJson, handleMessageError and
     * buildSuggestionsJsonString read it without a null check, so it must be set before any of
     * them runs.
     */
    public Gson gson;
    private final MutableLiveData<List<LiveMessage>> messages;
    /**
     * Gates fetchMessagesSince, which returns at once while this is false. A session response that
     * carries isLive false stops the paging loop, and fetchSessionMessages sets it back to true
     * before it starts paging again.
     */
    private boolean isLive;
    private final MutableLiveData<Boolean> sendingLiveData;
    private final MutableLiveData<String> errorLiveData;
    private final MutableLiveData<Long> timerLiveData;
    private final MutableLiveData<Integer> unreadCountLiveData;
    private final MutableLiveData<Boolean> typingLiveData;
    private final MutableLiveData<Boolean> tutorStatusLiveData;
    private final MutableLiveData<Boolean> endSessionLiveData;
    private final MutableLiveData<Integer> sessionIdLiveData;
    /**
     * The tutor's name from the latest matching session, or "N/A" when the session has no tutor or
     * the tutor has no name. It starts as an empty string until a session is applied.
     */
    private String tutorName;
    private MutableLiveData<Integer> sessionStatusLiveData;
    private MutableLiveData<Long> elapsedTimeLiveData;
    private MutableLiveData<Integer> sessionStatusUpdateLiveData;
    private MutableLiveData<Boolean> tutorAssignedLiveData;
    private final MutableLiveData<List<String>> optionsLiveData;
    private final MutableLiveData<Boolean> ratingVisibleLiveData;
    private final MutableLiveData<Boolean> tutorStatusLiveDataHolder;
    private final MutableLiveData<Integer> readCountLiveData;
    private final MutableLiveData<MediaResponse> subjectLiveData;
    private final MutableLiveData<String> sessionNameLiveData;
    /**
     * Created on the first getValue(). Every true or false pushed here is forwarded to
     * tutorStatusLiveDataHolder by the subscription that startTypingTimer makes in the
     * constructor.
     */
    private final Lazy<PublishSubject<Boolean>> isTypingSubject;
    private final MutableLiveData<DoubtSession> sessionLiveData;
    private Boolean liveFlagCache;
    private Disposable feedbackDisposable;
    private Subject subject;
    /**
     * Counts consecutive session-closed send failures in handleMessageError, so the notice appears
     * only when the count is 1. A successful send or any other kind of failure sets it back to 1.
     */
    private int loadingStep;
    /**
     * The latest session message, read by resolveSession and leaveUnresolvedSession.
     * handleSessionResponse fills it only while it is null. fetchSessionInfo, fetchSessionStatus,
     * fetchSessionMessagesOnce and leaveUnresolvedSession overwrite it.
     */
    private SessionMessage currentSession;
    private final MutableLiveData<Boolean> ratingVisibleFlagLiveData;
    private StudentFeedbackOption cachedSessionConfig;
    /**
     * Filled only by getCachedFeedbackConfig. resolveSession reads this field directly, so its
     * feedback ids stay null until that getter has loaded the config.
     */
    private SuggestionFeedback cachedFeedbackConfig;
    private final MutableLiveData<List<LiveMessage>> messagesUpdateLiveData;
    private SparseArray<RatingOption> ratingOptions;
    /**
     * While this is non-null, applySessionDetails skips the rating and tutor-assigned flags and
     * applyMatchingSession keeps the current suggestions. The first history page also plays
     * scripted start messages through applyRatingSession.
     */
    private ExperimentalData experimentalData;
    private List<SuggestionFeedbackQuestion> feedbackQuestions;
    /**
     * Taken from a matching session only while experimentalData is null.
     * buildSuggestionsJsonString serialises it through getSuggestions2.
     */
    private List<Suggestion> suggestions;
    /**
     * A mutable copy of the session's exit reasons, replaced on every applySessionDetails call. It
     * is null when the session gives no exit reasons.
     */
    private List<String> options;
    /**
     * The countdown started by stopRefreshTimerAndEnd. Each new start overwrites this field, and
     * stopIntervalTimer disposes whichever one it holds.
     */
    private Disposable intervalDisposable;

    public LiveChatViewModel(drarorex.library.navigation.Schedulers schedulerProvider, ChatUseCases liveChatUseCaseFacade) {
        super(schedulerProvider);
        useCaseFacade = liveChatUseCaseFacade;
        messages = new MutableLiveData<>();
        // Starting as true lets the first fetchMessagesSince call page before any response has
        // reported the session's live state.
        isLive = true;
        sendingLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        timerLiveData = new MutableLiveData<>();
        unreadCountLiveData = new MutableLiveData<>();
        typingLiveData = new MutableLiveData<>();
        tutorStatusLiveData = new MutableLiveData<>();
        endSessionLiveData = new MutableLiveData<>();
        sessionIdLiveData = new MutableLiveData<>();
        tutorName = "";
        sessionStatusLiveData = new MutableLiveData<>();
        elapsedTimeLiveData = new MutableLiveData<>();
        sessionStatusUpdateLiveData = new MutableLiveData<>();
        tutorAssignedLiveData = new MutableLiveData<>();
        optionsLiveData = new MutableLiveData<>();
        ratingVisibleLiveData = new MutableLiveData<>();
        tutorStatusLiveDataHolder = new MutableLiveData<>();
        readCountLiveData = new MutableLiveData<>();
        subjectLiveData = new MutableLiveData<>();
        sessionNameLiveData = new MutableLiveData<>();
        isTypingSubject = LazyKt.lazy(() -> PublishSubject.create());
        sessionLiveData = new MutableLiveData<>();
        // At 1, the first session-closed failure after construction shows the notice.
        loadingStep = 1;
        ratingVisibleFlagLiveData = new MutableLiveData<>();
        messagesUpdateLiveData = new MutableLiveData<>();
        // Must run last. It subscribes to isTypingSubject and posts into
        // tutorStatusLiveDataHolder, and both would still be null if this call came before their
        // assignments.
        startTypingTimer();
    }

    public final MutableLiveData<Integer> getSessionStatusLiveData() {
        return sessionStatusLiveData;
    }

    public final void setSubject(Subject subject) {
        this.subject = subject;
    }

    public final Subject getSubject() {
        return subject;
    }

    public final MutableLiveData<Boolean> getTypingLiveData() {
        // Backed by tutorAssignedLiveData. applySessionDetails sets it from the session's
        // tutor-assigned flag only when that flag changes.
        return tutorAssignedLiveData;
    }

    public final void setRatingOptions(SparseArray<RatingOption> ratingOptions) {
        this.ratingOptions = ratingOptions;
    }

    public final SparseArray<RatingOption> getRatingOptions() {
        return ratingOptions;
    }

    public final MutableLiveData<Boolean> getEndSessionLiveData() {
        // Backed by ratingVisibleLiveData. applySessionDetails sets it from the session's
        // rating-visible flag while experimentalData is null.
        return ratingVisibleLiveData;
    }

    public final void setRatingVisible(Boolean ratingVisible) {
        liveFlagCache = ratingVisible;
    }

    public final void setExperimentalData(ExperimentalData experimentalDataModel) {
        experimentalData = experimentalDataModel;
    }

    public final ExperimentalData getExperimentalData() {
        return experimentalData;
    }

    @Override
    public void onUpdateNotRequired() {
    }

    private final ChatUseCases useCaseFacade;


    public final LiveData<DoubtSession> getSessionLiveData() {
        return sessionLiveData;
    }

    public final LiveData<Long> getElapsedTimeLiveData() {
        return timerLiveData;
    }

    public final LiveData<String> getSessionNameLiveData() {
        return sessionNameLiveData;
    }

    public final LiveData<Long> getTimerLiveData() {
        // Backed by elapsedTimeLiveData, which holds the session's remaining solving time. Session
        // responses set it, and stopRefreshTimerAndEnd lowers it by 60 on each one-minute tick.
        return elapsedTimeLiveData;
    }


    public final LiveData<String> getTutorNameLiveData() {
        // Backed by errorLiveData. setTutorName fills it with the session's state string; the
        // tutor's name itself is returned by getTutorName().
        return errorLiveData;
    }

    public final String getTutorName() {
        return tutorName;
    }

    /**
     * Returns the LiveData at once. When no options are held yet, it also starts a doc-config
     * fetch whose exit reasons fill the LiveData later. Every call made while the list is still
     * null or empty starts another fetch, and a failed fetch leaves the value unchanged.
     */
    public final MutableLiveData<List<String>> getOptionsLiveDataState() {

        List<String> optionsList = this.optionsLiveData.getValue();
        int size = optionsList != null ? optionsList.size() : 0;
        if (size == 0) {
            getDisposables().add(this.useCaseFacade.getDocConfigUseCase().execute().subscribeOn(getSchedulers().computation()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                public final void accept(Object obj) {
                    handleResult((DocConfig) obj);
                }

                public final void handleResult(DocConfig docConfig) {
                    optionsLiveData.setValue(docConfig.getExitReasons());
                }
            }, (Consumer) IgnoreDocConfigErrorConsumer.INSTANCE));

        }
        return this.optionsLiveData;
    }

    public final LiveData<List<LiveMessage>> getMessagesLiveData() {
        return messages;
    }

    public final LiveData<List<LiveMessage>> getMessagesUpdateLiveData() {
        return messagesUpdateLiveData;
    }

    public final LiveData<Integer> getReadCountLiveData() {
        return readCountLiveData;
    }

    public final LiveData<Integer> getSessionIdLiveData() {
        return sessionIdLiveData;
    }

    public final void setSessionId(Integer sessionId) {
        // A null id is stored as 0, so this setter never puts null into sessionIdLiveData.
        sessionIdLiveData.setValue(sessionId == null ? Integer.valueOf(0) : sessionId);
    }

    public final List<Suggestion> getSuggestions2() {
        return suggestions;
    }

    /**
     * Builds the suggestion payload from the first loaded message, the cached suggestions and the
     * current subject. A missing session, attachment or subject id becomes -1, and a missing or
     * empty message list is treated as no message.
     */
    public final String buildSuggestionJson() {
        List<LiveMessage> list = getMessagesLiveData().getValue();
        LiveMessage str = list != null && !list.isEmpty() ? list.get(0) : null;

        // gson is read without a null check, so it must be assigned before this is called. Values
        // missing from the first message fall back to -1 or null before serialisation.
        Gson gson = LiveChatViewModel.this.gson;
        List<Suggestion> suggestions1 = LiveChatViewModel.this.suggestions;
        int suggestionType = str != null ? str.getType() : -1;
        List<SuggestionFeedbackQuestion> feedbackQuestions1 = LiveChatViewModel.this.feedbackQuestions;
        String feedbackSuggestionReasonAnswer = str != null ? str.getAnswer() : null;
        int feedbackSuggestionQuestionId = str != null && (str.getRating() != null) ? str.getRating() : -1;
        String feedbackResolvedMessageId = str != null ? str.getAudioUrl() : null;
        int subjectId = this.subject != null && (this.subject.getId() != null) ? this.subject.getId() : -1;

        String suggestionJson = gson.toJson(new SessionWithSuggestionModel(suggestions1, null,
                true, suggestionType, "", false, "", feedbackQuestions1,
                feedbackSuggestionReasonAnswer, feedbackResolvedMessageId, feedbackSuggestionQuestionId, subjectId,
                null, null, false, 4096, null));
        return suggestionJson;
    }

    public final LiveData<Integer> getUnreadCountLiveData() {
        return unreadCountLiveData;
    }

    public final LiveData<Boolean> getTutorAssignedLiveData() {
        // Backed by tutorStatusLiveData. createLocalMessage sets it to true after each message it
        // saves.
        return tutorStatusLiveData;
    }

    public final LiveData<Boolean> getRatingVisibleLiveData() {
        // Backed by endSessionLiveData. pulseTyping sets it to true and straight back to false.
        return endSessionLiveData;
    }

    public final void resetUnreadCount() {
        // Uses 0 rather than null, so the next stored batch in sendMessagesToDb counts up from 0
        // and pulses when the count reaches 1.
        unreadCountLiveData.setValue(0);
    }

    /**
     * Subscribes to the stored messages for a session through a SessionDataId built from the
     * session id and a message id. Each emitted list replaces messages outright. Earlier
     * subscriptions from previous calls are not disposed here.
     */
    public final void loadMessages(final int sessionId) {
        // Long.MAX_VALUE, used when nothing has been loaded yet. Otherwise the timestamp of the
        // first loaded message is passed, so a list that starts with a message stamped 1700 gives
        // 1700.
        long messageId = 9223372036854775807L;

        List<LiveMessage> liveMessageList = messages.getValue();
        int listSize = liveMessageList != null ? liveMessageList.size() : 0;
        if (listSize > 0) {
            List<LiveMessage> liveMessageList2 = messages.getValue();
            if (liveMessageList2 != null) {
                LiveMessage liveMessageObj = liveMessageList2.get(0);
                if (liveMessageObj != null) {
                    messageId = liveMessageObj.getTimestamp();
                }
            }
        }

        getDisposables().add(this.useCaseFacade.getLoadMessagesUseCase().observeLiveMessages(new SessionDataId(sessionId, messageId)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

            public final void accept(Object obj) {
                handleResult((List) obj);
            }

            public final void handleResult(List list) {

                messages.setValue(list);
            }
        }, (Consumer) LogErrorConsumer.INSTANCE));
    }

    /**
     * True only for a non-null session whose id equals sessionId. Both callers use it to ignore
     * responses that belong to another session.
     */
    private final boolean applySession(DoubtSession session, int sessionId) {
        return session != null && session.getId() == sessionId;
    }

    /**
     * Applies a session fetched by id, for fetchSessionInfo, fetchSessionDetails and
     * submitFeedback. Its own LiveData writes use postValue, so they land after the current
     * main-thread callback, which is later than the direct setValue calls inside
     * applySessionDetails.
     */
    private final void applyMatchingSession(DoubtSession session, int sessionId) {

        if (session != null && applySession(session, sessionId)) {
            Tutor tutor = session.getTutor();
            tutorName = tutor != null ? tutor.getName() : null;
            // A missing tutor, or a tutor with no name, leaves "N/A" in tutorName.
            if (tutorName == null) {
                tutorName = "N/A";
            }
            feedbackQuestions = session.getFeedbackQuestions();
            if (experimentalData == null) {
                // With experimentalData set, the suggestions already held are kept and the
                // session's list is not taken.
                suggestions = session.getSuggestions();
            }
            Long elapsedTime = session.getDoubtSolvingTimeRemaining();
            elapsedTimeLiveData.postValue(elapsedTime);
            sessionStatusUpdateLiveData.postValue(session.getStatusCode());
            applySessionDetails(session);
            // The state string, not the tutor's name, is what goes to setTutorName. A null state
            // becomes an empty string.
            String status = session.getState();
            if (status == null) {
                status = "";
            }
            setTutorName(status);
            sessionStatusLiveData.postValue(session.getStatusCode());
        }
    }

    /**
     * Starts paging the history from the last message id synced with the server. If that lookup
     * fails, it pages from 0, which fetchMessagesSince treats as the first page and sends without
     * doubt_message_id. isLive is reset first so that an earlier end of paging does not block this
     * run.
     */
    public final void fetchSessionMessages(final int sessionId) {
        isLive = true;

        // There is no observeOn here, so fetchMessagesSince is called on the io thread. That call
        // only builds a payload and subscribes, and it observes its own results on the main
        // thread.
        getDisposables().add(useCaseFacade.getLastMessageIdSyncedWithServerUseCase().execute(sessionId).subscribeOn(getSchedulers().io()).subscribe(new Consumer() {

            public final void accept(Object obj) {
                handleResult((Long) obj);
            }

            public final void handleResult(Long messageId) {

                fetchMessagesSince(sessionId, messageId.longValue(), DoubtsEnums.SortOrder.DESC.getValue());
            }
        }, new Consumer() {

            public final void accept(Object obj) {
                handleError((Throwable) obj);
            }

            public final void handleError(Throwable throwable) {

                Timber.error(throwable);
                fetchMessagesSince(sessionId, 0L, DoubtsEnums.SortOrder.DESC.getValue());
            }
        }));
    }

    /**
     * Shared by history pages, sends, ratings, fetchSession and fetchSessionData. It keeps only
     * the first response it sees as currentSession. For a matching session it updates details,
     * status and remaining time with setValue, which must happen on the main thread, then updates
     * isLive and stores any chat messages.
     */
    private final void handleSessionResponse(SessionMessage sessionMessage, int sessionId) {
        if (currentSession == null) {
            currentSession = sessionMessage;
        }


        if (applySession(sessionMessage.getDoubtSession(), sessionId)) {
            DoubtSession session = sessionMessage.getDoubtSession();
            if (session != null) {
                applySessionDetails(session);
                // When the response carries an error, the state string is not pushed. Status,
                // remaining time and details are still applied.
                if (sessionMessage.getError() == null) {
                    String tutorName = session.getState();
                    if (tutorName == null) {
                        tutorName = "";
                    }
                    setTutorName(tutorName);
                }
                int sessionStatus = session.getStatusCode();
                sessionStatusLiveData.setValue(sessionStatus);
                Long elapsedTime = session.getDoubtSolvingTimeRemaining();
                elapsedTimeLiveData.setValue(elapsedTime);
                int sessionStatusUpdate = session.getStatusCode();
                sessionStatusUpdateLiveData.setValue(sessionStatusUpdate);
            }

            // A null value leaves the paging state as it was. false makes fetchMessagesSince stop
            // after the page being handled.
            Boolean liveM = sessionMessage.getIsLive();
            if (liveM != null) {

                isLive = liveM;
            }

            ArrayList<ChatMessage> liveMessages = sessionMessage.getDoubtMessages();
            if (liveMessages != null) {
                handleSocketMessages(liveMessages, sessionId);
            }
        }
    }

    /**
     * Fetches the session's messages through the waiting-messages use case and passes each one, in
     * list order, to persistLiveMessage to be sent. Both subscribeOn and observeOn use the io
     * scheduler, so this loop runs off the main thread. Each send observes its own result on the
     * main thread.
     */
    public final void fetchConceptSuggestionsPlaceholder(final int sessionId) {

        getDisposables().add(useCaseFacade.getFetchWaitingMessagesUseCase().fetchMessagesById(sessionId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer() {

            public final void accept(Object obj) {
                handleResult((List) obj);
            }

            public final void handleResult(List list) {

                List<LiveMessage> liveMessages = list;
                Iterator<LiveMessage> it = liveMessages.iterator();
                while (it.hasNext()) {
                    LiveMessage liveMessage = it.next();
                    persistLiveMessage(liveMessage);
                }
            }
        }, (Consumer) IgnoreWaitingMessagesErrorConsumer.INSTANCE));

    }

    /**
     * Inserts a new local message, then continues in onMsgAddedToDb with the message the insert
     * emits. There is no observeOn, so both callbacks run on the scheduler the insert finishes on,
     * and the error branch therefore posts rather than sets.
     */
    private final void saveMessageToDb(LiveMessage liveMessage) {
        Single storeMessage = this.useCaseFacade.getInsertMessageToDbUseCase().execute(liveMessage).subscribeOn(getSchedulers().io());
        // A Kotlin function reference with arity 1 and this view model as its receiver. It is
        // wrapped in CallbackConsumer as the insert's success handler.
        final class OnMsgAddedToDbRef extends FunctionReference implements Function1 {
            OnMsgAddedToDbRef(LiveChatViewModel receiver) {
                super(1, receiver);
            }

            /**
             * Forwards to onMsgAddedToDb and returns Unit, as a Kotlin Function1 has to.
             */
            public final Object invoke(Object obj) {

                onAddedToDb((LiveMessage) obj);
                return Unit.INSTANCE;
            }

            public final void onAddedToDb(LiveMessage msg) {

                ((LiveChatViewModel) receiver).onMsgAddedToDb(msg);
            }

            public final KDeclarationContainer e() {
                return Reflection.getOrCreateKotlinClass(LiveChatViewModel.class);
            }

            public final String f() {
                return "onMsgAddedToDb";
            }

            public final String g() {
                return "onMsgAddedToDb(Ltoppr/doubts/library/data/db/entities/LiveMessage;)V";
            }
        }

        Function1 onAddedToDb = new OnMsgAddedToDbRef(this);

        Disposable disposable = storeMessage.subscribe((Consumer) new CallbackConsumer(onAddedToDb), new Consumer() {

            public final void accept(Object obj) {
                handleError((Throwable) obj);
            }

            public final void handleError(Throwable throwable) {
                MutableLiveData errorMessage = getMutableErrorMessage();

                String errorChatMsg = throwable.getLocalizedMessage();
                errorMessage.postValue(errorChatMsg);
            }
        });
        getDisposables().add(disposable);
    }

    /**
     * Goes straight to uploadMessageFile, which does nothing when getAnswer() is null or empty.
     */
    public final void sendMessage(LiveMessage liveMessage) {
        uploadMessageFile(liveMessage);
    }


    /**
     * getAnswer() holds the attachment's file path. Without a path the message is sent at once.
     * With one it is uploaded first, and applyUploadResult sends it once the upload succeeds.
     */
    private final void onMsgAddedToDb(LiveMessage liveMessage) {
        CharSequence filePath = liveMessage.getAnswer();
        if (filePath == null || filePath.length() == 0) {

            persistLiveMessage(liveMessage);
        } else {

            uploadMessageFile(liveMessage);
        }
    }

    /**
     * Looks up the session's stored messages in the "sent" or "delivered" state and skips an empty
     * result. It then asks the server for their current statuses and passes the id-to-status map
     * to updateMessageStatuses. The status lookup is nested inside the first result, so it runs
     * only when there are messages to ask about.
     */
    public final void markMessagesDelivered(final int sessionId) {
        getDisposables().add(this.useCaseFacade.getFetchSentOrDeliveredMessageUseCase().execute(new DeliveredMessageModel(sessionId, CollectionsKt.listOf(new String[]{"sent", "delivered"})))
                .filter((Predicate) NonEmptyPredicate.INSTANCE).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

            public final void accept(Object obj) throws JSONException {
                handleResult((List) obj);
            }

            public final void handleResult(List list) throws JSONException {
                MessageStatusMapper mapper = MessageStatusMapper.INSTANCE;

                // MessageStatusMapper turns the listed ids into the JSON body for the status
                // lookup, tagged with the session id.
                JSONObject idPayload = mapper.buildMessageIdsPayload(list, sessionId);
                getDisposables().add(useCaseFacade.getFetchMessageStatusUseCase().execute(idPayload)
                        .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                    public final void accept(Object obj) {
                        handleResult((HashMap) obj);
                    }

                    public final void handleResult(HashMap map) {

                        updateMessageStatuses(map, sessionId);
                    }

                }, (Consumer) IgnoreStatusLookupErrorConsumer.INSTANCE

                ));
            }
        }, (Consumer) IgnoreSentOrDeliveredErrorConsumer.INSTANCE));

    }

    /**
     * Takes server statuses keyed by message id as a string and loads the matching local messages.
     * It sends read receipts for tutor messages not yet read, then stores every loaded message
     * with its new status. An empty map does nothing.
     */
    private final void updateMessageStatuses(final HashMap<String, String> statusMap, final int sessionId) {
        if (!statusMap.isEmpty()) {
            getDisposables().add(this.useCaseFacade.getLiveMessagesByMessageIdsInStringUseCase()
                    .execute(CollectionsKt.toList((Iterable) statusMap.keySet())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new Function() {
                public final Object apply(Object obj) {
                    return handleResult((List) obj);
                }

                public final List handleResult(List it) {
                    List<LiveMessage> liveMessageList = it;

                    Collection destinationVal = new ArrayList();

                    // Runs inside map on the io thread, before the new statuses are applied. It
                    // picks messages whose questionText is "tutor" and whose userId status is not
                    // yet "read", and markMessagesSeen subscribes from this thread.
                    for (Object element : liveMessageList) {
                        LiveMessage liveItem = (LiveMessage) element;

                        if (Intrinsics.areEqual((Object) "tutor", (Object) liveItem.getQuestionText()) && !Intrinsics.areEqual((Object) "read", (Object) liveItem.getUserId())) {
                            destinationVal.add(element);
                        }
                    }
                    markMessagesSeen(sessionId, (List) destinationVal);
                    return it;
                }
            }).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {
                public final void accept(Object obj) {
                    handleResult((List) obj);
                }

                public final void handleResult(List list) {

                    Iterator it = list.iterator();

                    while (it.hasNext()) {
                        LiveMessage liveMessage = (LiveMessage) it.next();
                        // Keys are matched against the message's timestamp as a string. For
                        // example, the map {"42": "delivered"} sets userId to "delivered" on the
                        // message stamped 42. Messages without an entry keep their status.
                        if (statusMap.containsKey(String.valueOf(liveMessage.getTimestamp()))) {
                            liveMessage.setUserId(statusMap.get(String.valueOf(liveMessage.getTimestamp())));
                        }
                    }
                    // Writes the whole list back, changed or not. Success does nothing, and errors
                    // go to ErrorConsumer.
                    getDisposables().add(useCaseFacade.getInsertOrUpdateLiveMessageUseCase()
                            .execute(list).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(getSchedulers().mainThread())
                            .subscribe((Action) MessagesUpdatedAction.INSTANCE, (Consumer) ErrorConsumer.INSTANCE));
                }
            }, (Consumer) IgnoreMessageStatusesErrorConsumer.INSTANCE));
        }
    }

    /**
     * Applies a session returned by endSessionWithReason, selectOption or leaveUnresolvedSession.
     * It uses setValue, so it must run on the main thread. Unlike handleSessionResponse, it also
     * refreshes tutorName, leaves currentSession alone and saves the tutor-joined flag once the
     * state is tutor-assigned.
     */
    private final void applySessionUpdate(SessionMessage sessionMessage, int sessionId) {
        DoubtSession session;
        session = sessionMessage.getDoubtSession();
        if ((session != null) && (sessionId == session.getId())) {
            DoubtSession doubtSession = sessionMessage.getDoubtSession();
            Long elapsedTime = doubtSession.getDoubtSolvingTimeRemaining();
            elapsedTimeLiveData.setValue(elapsedTime);
            int sessionStatusUpdate = doubtSession.getStatusCode();
            sessionStatusUpdateLiveData.setValue(sessionStatusUpdate);
            Tutor tutor = doubtSession.getTutor();
            tutorName = tutor != null ? tutor.getName() : null;
            if (tutorName == null) {
                tutorName = "N/A";
            }
            String tutorState = doubtSession.getState();
            if (tutorState == null) {
                tutorState = "";
            }
            setTutorName(tutorState);
            applySessionDetails(doubtSession);

            // An exact, case-sensitive match against TUTOR_ASSIGNED. On a match, true is saved
            // through setRatingVisibleFlag without waiting.
            if (StringsKt.equals(doubtSession.getState(), DoubtConstants.SessionStatus.TUTOR_ASSIGNED.getValue(), false)) {
                setRatingVisibleFlag(true);
            }
            Boolean liveM = sessionMessage.getIsLive();
            if (liveM != null) {
                isLive = liveM;
            }

            ArrayList<ChatMessage> liveMessages = sessionMessage.getDoubtMessages();
            if (liveMessages != null) {
                handleSocketMessages(liveMessages, sessionId);
            }
        }
    }

    /**
     * Sends exit_reason (empty when null) and session_id. On success, the session named in the
     * response, or -1 when it has none, is removed locally through endSessionRequest. A
     * JSONException from building the payload is rethrown unchecked through sneakyThrow.
     */
    public final void endSession(final int sessionId, String exitReason) {
        try {
            if (exitReason == null) {
                exitReason = "";
            }
            JSONObject payload = new JSONObject();
            payload.put("exit_reason", exitReason);
            payload.put("session_id", sessionId);
            Disposable disposable = useCaseFacade.getExitSessionUseCase().execute(payload)
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {
                        public final void accept(Object obj) {
                            handleResult((SessionMessage) obj);
                        }

                        public final void handleResult(SessionMessage sessionMessage) {
                            int sessionUid;
                            DoubtSession sessionObj = sessionMessage.getDoubtSession();
                            sessionUid = (sessionObj != null) ? sessionObj.getId() : -1;

                            endSessionRequest(sessionUid);

                        }
                    }, new Consumer() {

                        public final void accept(Object obj) {
                            handleError((Throwable) obj);
                        }

                        public final void handleError(Throwable throwable) {
                            MutableLiveData errorMessage = getMutableErrorMessage();

                            String localizedMessage = throwable.getLocalizedMessage();
                            errorMessage.postValue(localizedMessage);
                        }
                    });
            getDisposables().add(disposable);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * After the local removal completes, true is posted to typingLiveData, which
     * getQuestionLiveData exposes. A failure posts its localized message to the shared error
     * LiveData instead.
     */
    public final void endSessionRequest(int sessionId) {
        Disposable disposable = useCaseFacade.getRemoveSessionFromDbUseCase().execute(sessionId).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread())
                .subscribe(new Action() {

                    public final void run() {

                        typingLiveData.postValue(true);
                    }
                }, new Consumer() {

                    public final void accept(Object obj) {
                        handleError((Throwable) obj);
                    }

                    public final void handleError(Throwable throwable) {
                        MutableLiveData errorMessage = getMutableErrorMessage();

                        String partnerSessionEnded = throwable.getLocalizedMessage();
                        errorMessage.postValue(partnerSessionEnded);
                    }
                });

        getDisposables().add(disposable);
    }

    /**
     * Only the first message's session id is compared, and when it matches sessionId the whole
     * list is handled. Each message is converted by the mapper and upserted with from set to true,
     * which counts it as unread. Tutor messages not yet read then get read receipts. A null or
     * empty list does nothing.
     */
    private final void handleSocketMessages(List<ChatMessage> messageList, int sessionId) {
        if ((messageList != null) && (!messageList.isEmpty()) && messageList.get(0).getSessionId() == sessionId) {
            List<ChatMessage> socketMessages = messageList;
            ArrayList<LiveMessage> liveMessageList = new ArrayList<>();

            Iterator<ChatMessage> it = socketMessages.iterator();
            while (it.hasNext()) {
                ChatMessage messageObject = it.next();

                Collection<LiveMessage> convertedMsg = liveMessageList;

                convertedMsg.add(useCaseFacade.getMessageToLiveMessageMapper().toLiveMessage(messageObject));
            }

            // The upsert runs asynchronously; the read-receipt filter and markMessagesSeen below
            // do not wait for it to finish.
            sendMessagesToDb(liveMessageList, true, sessionId);
            Iterable<LiveMessage> receivedMessages = liveMessageList;
            Collection destinationVal = (Collection) (new ArrayList());

            for (Object element : receivedMessages) {
                LiveMessage tutorItem = (LiveMessage) element;

                if ((Intrinsics.areEqual((Object) "tutor", (Object) tutorItem.getQuestionText()) && !Intrinsics.areEqual((Object) "read", (Object) tutorItem.getUserId()) ? 1 : 0) != 0) {
                    destinationVal.add(element);
                }
            }

            markMessagesSeen(sessionId, (List) destinationVal);
        }
    }

    /**
     * Upserts the list. When from is true, each stored message adds one to unreadCountLiveData
     * after the upsert completes, on the main thread. A failed upsert only logs and counts
     * nothing.
     */
    private final void sendMessagesToDb(final List<LiveMessage> nextedList, final boolean from, int markNotRead) {
        Disposable disposable = useCaseFacade.getInsertOrUpdateLiveMessageUseCase().execute((List) nextedList).subscribeOn(getSchedulers().io()).
                observeOn(getSchedulers().mainThread())
                .subscribe(new Action() {

                    public final void run() {
                        if (from) {
                            Iterable<LiveMessage> storedMessages = nextedList;
                            Iterator<LiveMessage> it = storedMessages.iterator();

                            while (it.hasNext()) {
                                LiveMessage msg = it.next();
                                // Example with the count null and two messages: the first message
                                // skips the increment, is set to 1 and pulses; the second makes
                                // the count 2 and does not pulse. After resetUnreadCount (0), the
                                // first message makes the count 1 and pulses.
                                Integer readCount = unreadCountLiveData.getValue();
                                if (readCount != null)
                                    unreadCountLiveData.setValue(readCount + 1);
                                if (unreadCountLiveData.getValue() == null) {
                                    unreadCountLiveData.setValue(1);
                                }
                                Integer counter = unreadCountLiveData.getValue();
                                if (counter != null && counter == 1) {
                                    pulseTyping();
                                }
                            }
                        }

                    }
                }, (Consumer) LogFailedConsumer.INSTANCE);
        getDisposables().add(disposable);
    }

    /**
     * setValue delivers each value to active observers immediately, so observers of
     * getRatingVisibleLiveData see true and then false. This must run on the main thread.
     */
    private final void pulseTyping() {
        endSessionLiveData.setValue(true);
        endSessionLiveData.setValue(false);
    }

    /**
     * Builds {session_id, message_ids} from the messages' timestamps and sends it through the read
     * use case; handleMessagesResponse applies the reply. A null or empty list sends nothing. It
     * is called from the io thread by updateMessageStatuses and from the main thread by
     * handleSocketMessages.
     */
    private final void markMessagesSeen(final int sessionId, final List<LiveMessage> needReadCheckFor) {
        try {
            if (needReadCheckFor == null || needReadCheckFor.isEmpty()) {
                return;
            }

            JSONObject readAccess = new JSONObject();
            readAccess.put("session_id", sessionId);

            JSONArray docIdJsonArray = new JSONArray();
            List<LiveMessage> docIds = needReadCheckFor;
            Iterator<LiveMessage> it = docIds.iterator();
            while (it.hasNext()) {
                LiveMessage msg = it.next();
                // The timestamp is used as the server message id here, matching the key lookup in
                // updateMessageStatuses.
                docIdJsonArray.put(msg.getTimestamp());
            }

            readAccess.put("message_ids", docIdJsonArray);
            Disposable disposable = useCaseFacade.getSendMessageReadUseCase().observeSocketUpdates(readAccess).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {

                        public final void accept(Object obj) {
                            handleResult((ReadDeliveryMessageResponse) obj);
                        }

                        public final void handleResult(ReadDeliveryMessageResponse resp) {

                            handleMessagesResponse(resp, sessionId);
                        }
                    }, (Consumer) IgnoreMessagesSeenErrorConsumer.INSTANCE);
            if (disposable != null) {
                getDisposables().add(disposable);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Ignores replies for another session and replies without messages. Otherwise it marks every
     * returned message id as "read" locally, and failures are only logged.
     */
    private final void handleMessagesResponse(ReadDeliveryMessageResponse response, int sessionId) {
        List<ChatMessage> messagelist = response.getMessages();
        if (((messagelist != null) && (!messagelist.isEmpty())) && response.getSessionId() == sessionId) {
            List<Integer> uuidList = new ArrayList<>();

            // The loop walks indices 0 to last inclusive. Three messages give last = 2 and collect
            // the ids at indices 0, 1 and 2.
            int last = response.getMessages().size() - 1;
            int index = 0;

            if (last >= 0) {

                for (; ; ) {
                    uuidList.add(response.getMessages().get(index).getId());
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            getDisposables().add(useCaseFacade.getUpdateMessageStatusUseCase().execute(new MessageStatus(uuidList, sessionId, "read"))
                    .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe((Action) NoOpMarkReadAction.INSTANCE, (Consumer) LogMarkReadErrorConsumer.INSTANCE));
        }
    }

    /**
     * Posts the string only when it differs, ignoring case, from the current value, so "ACTIVE"
     * after "active" is dropped. getValue does not see a value still waiting from an earlier
     * postValue, so two quick identical posts are both sent.
     */
    private final void setTutorName(String tutorName1) {

        String caseTutor = errorLiveData.getValue();
        if (caseTutor == null || !StringsKt.equals(caseTutor, tutorName1, true)) {
            errorLiveData.postValue(tutorName1);
        }
    }

    /**
     * Replaces options with the exit reasons on every call and refreshes the status options unless
     * the student has exited. While experimentalData is null, it also pushes the rating-visible
     * and tutor-assigned flags. It uses setValue, so callers must be on the main thread.
     */
    private final void applySessionDetails(DoubtSession session) {
        setOptions(session.getSessionExitReasons());
        String status = session.getState();

        // An exact match against STUDENT_EXITED. A null state counts as not exited.
        if (!Intrinsics.areEqual((Object) status, (Object) DoubtConstants.SessionStatus.STUDENT_EXITED.getValue())) {

            setOptionsLiveData(session.getDoubtStatusOptions());

        }
        if (experimentalData == null) {
            Boolean isStudentExit = session.getRatingVisible();
            // A null flag leaves the previous value in place.
            if (isStudentExit != null) {
                ratingVisibleLiveData.setValue(session.getRatingVisible());

            }
            Boolean isTutorJoined = session.getTutorAssigned();
            Boolean tutorBoolean;
            if (isTutorJoined != null) {
                tutorBoolean = isTutorJoined;
                // The value is set only when it changes, so observers are not woken for a repeat
                // of the same value.
                if (tutorAssignedLiveData.getValue() == null || !Intrinsics.areEqual((Object) tutorAssignedLiveData.getValue(), (Object) session.getTutorAssigned())) {
                    tutorAssignedLiveData.setValue(tutorBoolean);
                }
            }

        }
    }

    public final List<String> getOptions() {
        return options;
    }

    private final void setOptions(List<String> optionsList) {

        // toMutableList makes a copy, so later changes to options do not touch the session's own
        // list.
        options = optionsList != null ? CollectionsKt.toMutableList((Collection) optionsList) : null;
    }

    private final void setOptionsLiveData(List<String> optionsList) {
        // A null list keeps the options already shown.
        if (optionsList != null) {
            optionsLiveData.setValue(optionsList);
        }
    }


    /**
     * Fills in defaults chosen by mask. Bit 2 replaces messageId with 0, and bit 4 replaces order
     * with "desc". The paging call passes mask 4, which keeps the id and forces "desc"; mask 6
     * would also restart from the first page.
     */
    public static void fetchMessagesSince$default(LiveChatViewModel liveChatViewModel, int sessionId, long messageId, String order, int mask, Object marker) {
        liveChatViewModel.fetchMessagesSince(sessionId, (mask & 2) != 0 ? 0L : messageId, (mask & 4) != 0 ? "desc" : order);
    }

    /**
     * Requests one page of history. While the session is live and the page is not empty, it
     * requests the next page from the last message's id, so paging ends on an empty page or when a
     * response sets isLive to false. A messageId of 0 or less leaves doubt_message_id out of the
     * payload.
     */
    public final void fetchMessagesSince(final int sessionId, final long messageId, String order) {
        try {
            // Checked before the request is built, so a stopped session sends nothing.
            if ((!isLive)) {
                return;
            }
            JSONObject payload = new JSONObject();
            if (messageId > 0) {
                payload.put("doubt_message_id", messageId);
            }
            payload.put("session_id", sessionId);
            payload.put("order", order);
            Disposable disposable = useCaseFacade.getSessionMessagesUseCase().execute(payload)
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {
                        public final void accept(Object obj) {
                            handleResult((SessionMessage) obj);
                        }

                        public final void handleResult(SessionMessage it) {

                            handleSessionResponse(it, sessionId);
                            // Only the first page, requested with messageId 0, plays the scripted
                            // start messages, and only when experimentalData is set.
                            if ((int) messageId == 0) {
                                if (getExperimentalData() != null) {
                                    applyRatingSession(it, sessionId);
                                }

                            }
                            // Read after handleSessionResponse, so a page that reports isLive
                            // false ends paging right here.
                            if (isLive) {
                                ArrayList<ChatMessage> listMessages = it.getDoubtMessages();
                                if (listMessages != null ? !listMessages.isEmpty() : false) {
                                    ArrayList<ChatMessage> listMessages1 = it.getDoubtMessages();

                                    // A page whose last message has id 41 makes the next request
                                    // with doubt_message_id 41 and order "desc".
                                    int lastSocketMessageId = ((ChatMessage) CollectionsKt.last(listMessages1)).getId();
                                    // page further back from the oldest message received
                                    fetchMessagesSince$default(LiveChatViewModel.this, sessionId, lastSocketMessageId, null, 4, null);
                                }
                            }
                        }
                    }, new Consumer() {

                        public final void accept(Object obj) {

                            handleError((Throwable) obj);
                        }

                        public final void handleError(Throwable throwable) {
                            MutableLiveData errorMessage = getMutableErrorMessage();

                            String localizedMessage = throwable.getLocalizedMessage();
                            errorMessage.postValue(localizedMessage);


                        }
                    });
            getDisposables().add(disposable);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Plays the experiment's scripted start messages. Every message pushes true into
     * isTypingSubject as soon as the list is read. concatMap then shows the messages one at a
     * time, 2 seconds apart, as single-item lists in messagesUpdateLiveData. Three messages appear
     * at 2, 4 and 6 seconds. Observable.timer runs off the main thread, hence postValue.
     */
    private final void applyRatingSession(SessionMessage sessionMessage, int sessionId) {
        // This changes the passed response object. When it is the same object as currentSession,
        // as in fetchSessionStatus, currentSession carries the experiment data afterwards.
        sessionMessage.setExperimentalData(experimentalData);

        Disposable disposable = Observable.fromIterable((Iterable) useCaseFacade.getExperimentalStartMessageToMessageMapper()
                .toChatMessages(sessionMessage)).doOnNext(new Consumer() {
            public final void accept(Object obj) {
                handleResult((ChatMessage) obj);
            }

            public final void handleResult(final ChatMessage it) {

                LiveChatViewModel.this.isTypingSubject.getValue().onNext(true);

            }
        }).concatMap(new Function() {
            public final Observable handleItem(final ChatMessage item) {

                // show each scripted message after a short delay
                return Observable.timer(2L, TimeUnit.SECONDS).map(new Function() {
                    public final void handleResult(Long it) {

                        ArrayList<LiveMessage> nextedList = new ArrayList<>();
                        Object singleItem = Arrays.asList(item);
                        Iterator it1 = ((Iterable) singleItem).iterator();
                        while (it1.hasNext()) {
                            Object itemInner = it1.next();

                            Collection<LiveMessage> destinationVal = nextedList;
                            ChatMessage message = (ChatMessage) itemInner;

                            LiveMessageMapper msg = useCaseFacade.getMessageToLiveMessageMapper();

                            LiveMessage currentMsg = msg.toLiveMessage(message);
                            destinationVal.add(currentMsg);
                        }

                        messagesUpdateLiveData.postValue(nextedList);
                    }

                    public final Object apply(Object obj) {
                        handleResult((Long) obj);
                        return Unit.INSTANCE;
                    }
                });
            }

            public final Object apply(Object obj) {

                return handleItem((ChatMessage) obj);

            }
        }).subscribe();

        getDisposables().add(disposable);
    }

    /**
     * Does nothing when reason is null or empty, and reason_comment is added only when it is
     * non-empty. The reply is applied with applySessionUpdate. Unlike endSession, a JSONException
     * reaches the caller as declared.
     */
    public final void endSessionWithReason(final int sessionId, final String reason, String reasonString) throws JSONException {

        JSONObject payload = new JSONObject();
        if (!TextUtils.isEmpty((CharSequence) reason)) {
            if (!TextUtils.isEmpty((CharSequence) reasonString)) {
                payload.put("reason_comment", reasonString);

            }
            payload.put("exit_reason", reason);
            payload.put("session_id", sessionId);

            Disposable disposable = useCaseFacade.getExitSessionUseCase().execute(payload)
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {
                        public final void accept(Object obj) {
                            handleResult((SessionMessage) obj);
                        }

                        public final void handleResult(SessionMessage sessionMessage) {

                            applySessionUpdate(sessionMessage, sessionId);
                        }
                    }, new Consumer() {

                        public final void accept(Object obj) {
                            handleError((Throwable) obj);
                        }

                        public final void handleError(Throwable throwable) {
                            MutableLiveData errorMessage = getMutableErrorMessage();

                            String localizedMessage = throwable.getLocalizedMessage();
                            errorMessage.postValue(localizedMessage);
                        }
                    });
            getDisposables().add(disposable);
        }
    }

    /**
     * Sends the chosen option for the session and applies the returned session through
     * applySessionUpdate. Errors are only logged.
     */
    public final void selectOption(final int sessionId, String option) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("selected_option", option);
            payload.put("session_id", sessionId);
            Disposable disposable = useCaseFacade.getIsDoubtSolvedUseCase().execute(payload)
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {

                        public final void accept(Object obj) {
                            handleResult((SessionMessage) obj);
                        }

                        public final void handleResult(SessionMessage sessionMessage) {

                            applySessionUpdate(sessionMessage, sessionId);
                        }
                    }, (Consumer) LogSelectOptionErrorConsumer.INSTANCE);
            getDisposables().add(disposable);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Calls getRoomId with {session_id}. IgnoreStringConsumer discards the returned string, and
     * failures are only logged.
     */
    public final void fetchSessionRequest(int sessionId) {

        getDisposables().add(useCaseFacade.getSendStudentTypingUseCase().getRoomId(buildSessionJson(sessionId, false))
                .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe((Consumer) IgnoreStringConsumer.INSTANCE, (Consumer) LogSessionRequestErrorConsumer.INSTANCE));

    }

    /**
     * Counts elapsedTimeLiveData down by 60 on each one-minute tick and stops itself once less
     * than 60 remains. From 150 it goes to 90, then 30, and the third tick disposes the timer,
     * leaving 30. A null value skips the tick without stopping. Each call replaces
     * intervalDisposable, so stopIntervalTimer reaches only the newest timer.
     */
    public final void stopRefreshTimerAndEnd() {

        intervalDisposable = Observable.interval(1L, TimeUnit.MINUTES).repeat()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

                    public final void accept(Object obj) {
                        handleResult((Long) obj);
                    }

                    public final void handleResult(Long tick) {

                        Long sessionTimer = elapsedTimeLiveData.getValue();
                        if (sessionTimer != null) {
                            long remainingTime = sessionTimer;
                            if (remainingTime >= 60) {
                                elapsedTimeLiveData.setValue(remainingTime - 60);
                            } else {
                                stopIntervalTimer();
                            }
                        }
                    }
                });
        Disposable disposable = intervalDisposable;
        if (disposable != null) {

            getDisposables().add(disposable);
        }

    }

    /**
     * Every typing event from the tutor-typing use case for this session pushes true into
     * isTypingSubject, which reaches tutorStatusLiveDataHolder; the emitted value itself is not
     * used. Each call adds another subscription and returns the same holder.
     */
    public final LiveData<Boolean> fetchTutorStatus(int sessionId) {

        Disposable disposable = useCaseFacade.getOnTutorTypingUseCase().observeTyping(sessionId)
                .subscribeOn(getSchedulers().io())
                .subscribe(new Consumer() {
                    public final void accept(Object obj) {
                        handleResult((Integer) obj);
                    }

                    public final void handleResult(Integer sessionStatus) {

                        isTypingSubject.getValue().onNext(true);
                    }
                }, (Consumer) LogTutorStatusErrorConsumer.INSTANCE);

        getDisposables().add(disposable);
        return tutorStatusLiveDataHolder;
    }

    /**
     * Does nothing when no timer has been started or the current one is already disposed.
     */
    public final void stopIntervalTimer() {
        Disposable intervalDisposableVal = intervalDisposable;
        if (intervalDisposableVal != null && !intervalDisposableVal.isDisposed()) {
            Disposable disposable = intervalDisposable;

            if (disposable != null) {
                disposable.dispose();
            }
        }


    }

    public final void stopFeedbackTimer() {
        Disposable feedbackDisposableVal = feedbackDisposable;

        if (feedbackDisposableVal != null && !feedbackDisposableVal.isDisposed()) {
            Disposable disposable = feedbackDisposable;

            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /**
     * Forwards everything pushed into isTypingSubject to tutorStatusLiveDataHolder. A
     * PublishSubject replays nothing, so only values pushed after this subscription exists are
     * forwarded. They arrive on whichever thread called onNext, hence postValue.
     */
    private final void startTypingTimer() {
        Disposable disposable = isTypingSubject.getValue()
                .subscribeOn(getSchedulers().io())
                .subscribe(new Consumer() {

                    public final void accept(Object obj) {

                        handleResult((Boolean) obj);
                    }

                    public final void handleResult(Boolean cancelUiTyping) {

                        tutorStatusLiveDataHolder.postValue(cancelUiTyping);
                    }
                }, (Consumer) LogTypingErrorConsumer.INSTANCE);
        getDisposables().add(disposable);
    }

    /**
     * Supplies the createdAt value for createLocalMessage.
     */
    private final long computeCurrentTime() {

        long currentTime = (new Date()).getTime();

        List<LiveMessage> liveMessages = messages.getValue();

        int messageSize = liveMessages != null ? liveMessages.size() : 0;

        if (messageSize > 0) {
            List<LiveMessage> latestMessages = messages.getValue();
            LiveMessage currentMessage = latestMessages != null ? latestMessages.get(messageSize - 1) : null;
            long createdTime;
            createdTime = (currentMessage != null) ? currentMessage.getTimestamp() : 0L;
            currentTime += createdTime;

        }
        return currentTime;
    }

    /**
     * Fills in defaults chosen by mask. Bit 1 drops message and bit 2 drops msgImage, so mask 1
     * with an image creates an image-only message.
     */
    public static void createLocalMessage$default(LiveChatViewModel liveChatViewModel, String message, String msgImage, int sessionId, int mask, Object marker) {

        liveChatViewModel.createLocalMessage((mask & ((int) ((long) 1))) != 0 ? (String) null : message, (mask & ((int) ((long) 2))) != 0 ? (String) null : msgImage, sessionId);
    }

    /**
     * Builds a local student message with a random UUID and status "waiting", and tags it by
     * content in imageUrl. It saves the message through saveMessageToDb and posts true to
     * tutorStatusLiveData. With neither text nor image, nothing is saved or posted.
     */
    public final void createLocalMessage(String message, String msgImage, int sessionId) {

        long createdAt = computeCurrentTime();

        String convertedUuid = UUID.randomUUID().toString();
        LiveMessage messageObj = new LiveMessage(convertedUuid, createdAt, null, null, null, message, -1, null,
                "student", sessionId, null, "waiting", msgImage, null, null, null, null, msgImage, null, null, 909468, null);
        // Text plus an image path gives "text and image" with rating -1. An image alone gives
        // "image" with rating -1. Text alone gives "text" with a null rating.
        boolean hasText = message != null && message.length() != 0;
        boolean hasImage = msgImage != null && msgImage.length() != 0;
        if (hasText && hasImage) {

            messageObj.setRating(-1);
            messageObj.setImageUrl("text and image");

        } else {
            if (hasImage) {

                messageObj.setRating(-1);
                messageObj.setImageUrl("image");
            } else {
                if (hasText) {

                    messageObj.setRating(null);
                    messageObj.setImageUrl("text");

                } else {
                    return;
                }
            }
        }
        saveMessageToDb(messageObj);
        tutorStatusLiveData.postValue(true);
    }

    /**
     * Applies a pushed session message for sessionId: first the details, then the state string
     * through setTutorName, then its chat messages through handleSocketMessages, which ignores a
     * null list. Unlike handleSessionResponse, it neither reads isLive nor touches status or
     * remaining time.
     */
    private final void applySuggestionSession(SessionMessage sessionMessage, int sessionId) {
        DoubtSession session = sessionMessage.getDoubtSession();
        if (session != null && session.getId() == sessionId) {

            applySessionDetails(sessionMessage.getDoubtSession());
            setTutorName(session.getState() == null ? "" : session.getState());

            List<ChatMessage> messages2 = sessionMessage.getDoubtMessages();

            handleSocketMessages(messages2, sessionId);
        }
    }

    /**
     * Splits the status report for this session into "read" and "delivered" ids, ignoring case,
     * and writes each non-empty group locally. Other statuses are skipped. Example: statuses read,
     * Delivered and sent for ids 1, 2 and 3 give read [1] and delivered [2], and id 3 is left
     * alone.
     */
    public final void handleDeliveryStatusResponse(DeliveredMessageStatusResponse readDeliveryStatusResponse, int responseSessionId) {
        List<ChatMessage> liveMessages = readDeliveryStatusResponse.getMessages();
        if (liveMessages != null && !liveMessages.isEmpty()) {
            int sessionId2 = readDeliveryStatusResponse.getSessionId();
            if (sessionId2 == responseSessionId) {

                Iterable<ChatMessage> nextedList = readDeliveryStatusResponse.getMessages();
                Iterator<ChatMessage> it = nextedList.iterator();


                ArrayList<Integer> readStatusList = new ArrayList<>();
                ArrayList<Integer> deliveredStatusList = new ArrayList<>();
                while (it.hasNext()) {

                    ChatMessage message = it.next();
                    boolean isRead = StringsKt.equals(message.getStatus(), "read", true);
                    if (isRead) {

                        readStatusList.add(message.getId());
                    } else if (StringsKt.equals(message.getStatus(), "delivered", true)) {
                        deliveredStatusList.add(message.getId());
                    }


                }
                if (deliveredStatusList.size() > 0) {
                    getDisposables().add(useCaseFacade.getUpdateSentMessageStatusUseCase().execute(new MessageStatus((List) deliveredStatusList, sessionId2, "delivered"))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Action) NoOpDeliveredStatusAction.INSTANCE, (Consumer) IgnoreDeliveredStatusErrorConsumer.INSTANCE));
                }
                if (readStatusList.size() > 0) {
                    getDisposables().add(useCaseFacade.getUpdateSentMessageStatusUseCase().execute(new MessageStatus((List) readStatusList, sessionId2, "read"))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Action) NoOpReadStatusAction.INSTANCE, (Consumer) IgnoreReadStatusErrorConsumer.INSTANCE));
                }
            }
        }
    }

    /**
     * Sends a message to the server as JSON built by MessageStatusMapper. On success the local
     * copy becomes "sent" and the reply goes through handleSessionResponse. On failure,
     * handleMessageError chooses between an error notice, a full refetch and marking the message
     * for retry.
     */
    public final void persistLiveMessage(final LiveMessage liveMessage) {

        Disposable disposable = useCaseFacade.getSendMessageUseCase().execute(MessageStatusMapper.INSTANCE.toJson(liveMessage))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(new Consumer() {
                    public final void accept(Object obj) {
                        handleResult((SessionMessage) obj);
                    }

                    public final void handleResult(SessionMessage sessionMessage) {

                        markMessageSent(liveMessage);

                        // getType() is passed as the session id, as handleMessageError also does.
                        handleSessionResponse(sessionMessage, liveMessage.getType());
                    }
                }, new Consumer() {

                    public final void accept(Object obj) {
                        handleError((Throwable) obj);
                    }

                    public final void handleError(Throwable throwable) {
                        LiveMessage liveMsg = liveMessage;

                        String string = throwable.getLocalizedMessage();
                        handleMessageError(liveMsg, string);
                        Timber.info(throwable);
                    }
                });
        getDisposables().add(disposable);
    }

    /**
     * A successful send resets the session-closed counter so the next such failure shows the
     * notice again. It then stores the status "sent" in userId and writes the message back
     * locally.
     */
    private final void markMessageSent(LiveMessage liveMessage) {
        loadingStep = 1;
        liveMessage.setUserId("sent");
        enqueueMessage(liveMessage);
    }

    /**
     * Error text that does not parse as an ErrorResponse in JSON marks the message for retry. A
     * closed session shows one error per run of failures, a duplicate is logged and the whole
     * session is refetched from the start, and any other code marks the message for retry.
     */
    private final void handleMessageError(LiveMessage liveMessage, String it) {
        // gson must already be assigned. Text that is not valid JSON is logged and leaves error
        // null, which falls through to retry.
        Gson gson = LiveChatViewModel.this.gson;
        ErrorResponse error = null;
        try {
            error = gson.fromJson(it, ErrorResponse.class);
        } catch (JsonParseException e) {
            Timber.error(e);
        }
        String s = error != null ? error.getErrorCode() : null;
        if (StringsKt.equals(DoubtConstants.DoubtError.SESSION_ALREADY_CLOSED.getValue(), s, false)) {
            // report only the first failure after the session closed
            if (loadingStep == 1) {
                LiveChatViewModel.this.getMutableErrorMessage().postValue("Session already closed, failed to send message");

            }
            loadingStep++;
        } else if (StringsKt.equals(DoubtConstants.DoubtError.DUPLICATE_MESSAGE.getValue(), s, true)) {
            Crashlytics.logException(new Throwable("Session Id: ".concat(String.valueOf(liveMessage.getType())).concat(",   error-->").concat(it).concat(", uuid-->").concat(liveMessage.getUuid())));
            fetchMessagesSince(liveMessage.getType(), 0L, DoubtsEnums.SortOrder.DESC.getValue());
        } else {
            loadingStep = 1;
            retryMessage(liveMessage.getUuid());
        }
    }

    /**
     * Sets the message with this uuid to "retry" through the update-by-uuid use case.
     */
    private final void retryMessage(String uuid) {
        useCaseFacade.getUpdateMessageByUuidUseCase().execute(new UUIDMessage(uuid, "retry")).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe();

    }

    /**
     * Uploads the file at getAnswer() together with the message's uuid; a message without a file
     * path is left untouched. Success hands the media response to applyUploadResult, which sends
     * the message. Failure marks the message "failed" there and also posts the error text.
     */
    private final void uploadMessageFile(final LiveMessage liveMessage) {

        String msgImage = liveMessage.getAnswer();
        if (msgImage == null || msgImage.length() == 0) {
            return;
        }
        HashMap<String, String> uploadMap = new HashMap<>();
        String msgImage2 = liveMessage.getAnswer();
        uploadMap.put("file_path", msgImage2);
        uploadMap.put("uuid", liveMessage.getUuid());

        Disposable disposable = useCaseFacade.getUploadImageUseCase().execute(uploadMap).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread())
                .subscribe(new Consumer() {

                    public final void accept(Object obj) {
                        handleResult((BaseResponse) obj);
                    }

                    public final void handleResult(BaseResponse<MediaResponse> imageUploadInfo) {

                        applyUploadResult(liveMessage, imageUploadInfo.getData());
                    }
                }, new Consumer() {

                    public final void accept(Object obj) {
                        handleError((Throwable) obj);
                    }

                    public final void handleError(Throwable throwable) {

                        applyUploadResult(liveMessage, null);
                        MutableLiveData errorMessage = getMutableErrorMessage();

                        String sessionErrorMessage = throwable.getLocalizedMessage();
                        errorMessage.postValue(sessionErrorMessage);
                    }
                });

        getDisposables().add(disposable);

    }

    /**
     * Posts the count from the remaining-doubt use case to readCountLiveData, or -1 on failure.
     * There is no observeOn, so postValue carries the value to the main thread.
     */
    public final void fetchUnreadCount() {

        Disposable disposable = useCaseFacade.getRemainDoubtCountUseCase().execute().subscribeOn(getSchedulers().io())
                .subscribe(new Consumer() {

                    public final void accept(Object obj) {
                        handleResult((Integer) obj);
                    }

                    public final void handleResult(Integer it) {

                        readCountLiveData.postValue(it);
                    }
                }, new Consumer() {

                    public final void accept(Object obj) {

                        handleError((Throwable) obj);
                    }

                    public final void handleError(Throwable throwable) {

                        readCountLiveData.postValue(-1);
                        Timber.error(throwable);
                    }
                });
        getDisposables().add(disposable);

    }

    /**
     * Builds {rating, session_id, rating_feedback: {user_type: "student", options: [...]}} with
     * one entry per option in ratingArray. The reply is applied through handleSessionResponse.
     */
    public final void submitRating(final int sessionId, int rating, SparseArray<RatingOption> ratingArray, String comment) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("rating", rating);
            jsonObj.put("session_id", sessionId);

            JSONObject option = new JSONObject();
            option.put("user_type", "student");

            JSONArray allOptions = new JSONArray();

            int each;
            // The last index in the array. It is -1 for a null or empty array, which skips the
            // loop and leaves options as [].
            each = ratingArray != null ? ratingArray.size() - 1 : -1;
            int i = 0;

            if (each >= 0) {
                while (true) {
                    SparseArray<RatingOption> optionArray = ratingArray;
                    // SparseArray keeps its keys sorted, so entries follow ascending key order.
                    RatingOption ratingOptionObj = optionArray.get(optionArray.keyAt(i));

                    JSONObject jsonObject = new JSONObject();
                    int id = ratingOptionObj != null && (ratingOptionObj.getId() != null) ? ratingOptionObj.getId() : -1;

                    // Example: {3: id 7 "Slow", 5: id 9 "Others"} with comment "late" gives
                    // [{"id":7},{"id":9,"text":"late"}]. An option with no id that is not "others"
                    // adds {}.
                    if (id != -1) {

                        jsonObject.put("id", ratingOptionObj != null ? ratingOptionObj.getId() : null);
                    }
                    if (comment != null && comment.length() != 0) {
                        String optionText = ratingOptionObj != null ? ratingOptionObj.getReason() : null;
                        // The comment text is attached only to the option whose reason is
                        // "others", ignoring case.
                        if (StringsKt.equals(optionText, "others", true)) {

                            jsonObject.put("text", comment);
                        }
                    }
                    allOptions.put(jsonObject);
                    if (i == each) {
                        break;
                    }
                    i++;
                }
            }

            option.put("options", allOptions);

            jsonObj.put("rating_feedback", option);

            getDisposables().add(useCaseFacade.getSendRatingUseCase().execute(jsonObj).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {
                public final void accept(Object obj) {
                    handleResult((SessionMessage) obj);
                }

                public final void handleResult(SessionMessage sessionMessage) {

                    handleSessionResponse(sessionMessage, sessionId);
                }
            }, (Consumer) LogSubmitRatingErrorConsumer.INSTANCE));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes the message's current fields, including its userId status, back through the update
     * use case. Only failures are handled, and they go to the shared error LiveData.
     */
    private final void enqueueMessage(LiveMessage liveMessage) {

        Disposable disposable = useCaseFacade.getUpdateMessageUseCase().execute(liveMessage).subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread()).subscribe((Action) NoOpAction.INSTANCE, new Consumer() {

                    public final void accept(Object obj) {

                        handleError((Throwable) obj);
                    }

                    public final void handleError(Throwable throwable) {
                        MutableLiveData errorMessage = getMutableErrorMessage();

                        String localizedMessage = throwable.getLocalizedMessage();
                        errorMessage.postValue(localizedMessage);
                    }
                });
        getDisposables().add(disposable);
    }

    /**
     * With a media response, it stores the attachment id in rating, the media link in imageUrl and
     * the status "uploaded", then sends the message. Without one, the status becomes "failed". In
     * both cases the local copy is then updated through enqueueMessage.
     */
    private final void applyUploadResult(LiveMessage liveMessage, MediaResponse mediaResponse) {
        if (mediaResponse != null) {
            MediaResponse.AttachmentRef attach = mediaResponse.getAttachment();
            liveMessage.setRating(Integer.valueOf(attach.getAttachmentId()));
            liveMessage.setImageUrl(mediaResponse.getMediaLink());
            liveMessage.setUserId("uploaded");

            persistLiveMessage(liveMessage);
        } else {
            liveMessage.setUserId("failed");
        }

        enqueueMessage(liveMessage);
    }

    /**
     * Builds {session_id}, plus doubt_for_same_tutor: true only when sameTutor is set; false
     * leaves the key out.
     */
    private final JSONObject buildSessionJson(int sessionId, boolean sameTutor) {
        try {
            JSONObject json = new JSONObject();
            json.put("session_id", sessionId);
            if (sameTutor) {
                json.put("doubt_for_same_tutor", sameTutor);
            }
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Blocks the calling thread until the doc config arrives. Offline means an available count of
     * 0 or less.
     */
    public final boolean isTutorOffline() {
        DocConfig docConfig = useCaseFacade.getDocConfigUseCase().execute().blockingGet();
        return docConfig.getTutorAvailability().getAvailableCount() <= 0;
    }

    /**
     * Serialises the cached suggestions, cut to the first one when single-suggestion mode is on.
     * In that mode an empty list is serialised as it is, and a null list serialises as
     * "null".
     */
    public final String buildSuggestionsJsonString() {
        Gson gson = LiveChatViewModel.this.gson;
        List safeSuggestions;
        // isSingleSuggestion blocks on its use case before anything is serialised.
        if (isSingleSuggestion()) {
            List<Suggestion> suggestions2 = LiveChatViewModel.this.getSuggestions2();
            List subListSuggestions = suggestions2 != null && !suggestions2.isEmpty() ? suggestions2.subList(0, 1) : suggestions2;
            safeSuggestions = subListSuggestions;


        } else {
            safeSuggestions = LiveChatViewModel.this.getSuggestions2();
        }
        List suggestions = safeSuggestions;

        String json = gson.toJson(suggestions);
        return json;
    }

    /**
     * Blocks until the flag is read. A null Boolean would throw on unboxing.
     */
    public final boolean isSingleSuggestion() {
        Boolean singleSuggestion = useCaseFacade.getIsSingleSuggestionEnabledUseCase().execute().blockingGet();

        return singleSuggestion.booleanValue();
    }


    public final LiveData<Boolean> getQuestionLiveData() {
        return typingLiveData;
    }

    /**
     * Asks the continue-with-tutor use case for the session, keeps the reply as currentSession and
     * applies it through applyMatchingSession. A JSONException while building the payload is only
     * printed, and the request still goes out.
     */
    public final void fetchSessionInfo(final int sessionId) {
        JSONObject payload = new JSONObject();
        String str = "session_id";
        try {
            payload.put(str, sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDisposables().add(useCaseFacade.getContinueSessionWithTutorUseCase().execute(payload).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread())
                .subscribe(new Consumer() {
                    public final void accept(Object obj) {
                        handleResult((SessionMessage) obj);
                    }

                    public final void handleResult(SessionMessage sessionMessage) {

                        currentSession = sessionMessage;
                        applyMatchingSession(sessionMessage.getDoubtSession(), sessionId);
                    }
                }, (Consumer) IgnoreSessionInfoErrorConsumer.INSTANCE));

    }

    /**
     * Loads the session's details, applies them, then starts history paging. Paging also starts
     * when the details request fails, so the history loads either way.
     */
    public final void fetchSessionDetails(final int sessionId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("session_id", sessionId);

            getDisposables().add(useCaseFacade.getSessionInfoUseCase().execute(payload).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                public final void accept(Object obj) {

                    handleResult((DoubtSession) obj);
                }

                public final void handleResult(DoubtSession it) {

                    applyMatchingSession(it, sessionId);
                    fetchSessionMessages(sessionId);
                }
            }, new Consumer() {

                public final void accept(Object obj) {

                    handleError((Throwable) obj);
                }

                public final void handleError(Throwable throwable) {
                    fetchSessionMessages(sessionId);
                }
            }));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Requests the session state, asking for the same tutor when isTutorWaiting is true, and
     * applies the reply through handleSessionResponse.
     */
    public final void fetchSession(final int sessionId, boolean isTutorWaiting) {
        getDisposables().add(useCaseFacade.getSessionStateUseCase().execute(buildSessionJson(sessionId, isTutorWaiting))
                .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                    public final void accept(Object obj) {
                        handleResult((SessionMessage) obj);
                    }

                    public final void handleResult(SessionMessage sessionMessage) {

                        handleSessionResponse(sessionMessage, sessionId);
                    }
                }, (Consumer) IgnoreFetchSessionErrorConsumer.INSTANCE));

    }

    /**
     * Sends {session_id} through the event use case and applies the reply through
     * handleSessionResponse. fetchSessionStatus sends the same request but plays scripted messages
     * instead.
     */
    public final void fetchSessionData(final int sessionId) {

        getDisposables().add(useCaseFacade.getEventUseCase().execute(buildSessionJson(sessionId, false)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread())
                .subscribe(new Consumer() {

                    public final void accept(Object obj) {

                        handleResult((SessionMessage) obj);
                    }

                    public final void handleResult(SessionMessage sessionMessage) {

                        handleSessionResponse(sessionMessage, sessionId);
                    }

                }, (Consumer) IgnoreSessionDataErrorConsumer.INSTANCE));


    }

    /**
     * Requests messages with only session_id and publishes just the returned session to
     * sessionLiveData. The messages themselves are neither stored nor paged.
     */
    public final void fetchSessionHistory(final int sessionId) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("session_id", sessionId);


            Disposable disposable = useCaseFacade.getSessionMessagesUseCase().execute(jsonObject).subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {

                        public final void accept(Object obj) {

                            handleResult((SessionMessage) obj);
                        }

                        public final void handleResult(SessionMessage sessionMessage) {

                            sessionLiveData.setValue(sessionMessage.getDoubtSession());

                        }
                    }, new Consumer() {

                        public final void accept(Object obj) {

                            handleError((Throwable) obj);
                        }

                        public final void handleError(Throwable throwable) {
                            MutableLiveData errorMessage = getMutableErrorMessage();

                            String localizedMessage = throwable.getLocalizedMessage();
                            errorMessage.postValue(localizedMessage);
                        }
                    });
            getDisposables().add(disposable);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Blocks the caller on every call made while nothing is cached.
     */
    public final StudentFeedbackOption getCachedSessionConfig() {
        if (cachedSessionConfig == null) {
            try {
                cachedSessionConfig = useCaseFacade.getStudentFeedbackUseCase().execute().blockingGet();
            } catch (Exception e) {
                // stays unloaded; the next call tries again
            }
        }

        return cachedSessionConfig;
    }

    public final SuggestionFeedback getCachedFeedbackConfig() {
        if (cachedFeedbackConfig == null) {
            try {
                cachedFeedbackConfig = useCaseFacade.getSuggestionFeedbackOptionUseCase().execute().blockingGet();
            } catch (Exception e) {
                // stays unloaded; the next call tries again
            }

        }
        return this.cachedFeedbackConfig;
    }

    /**
     * Sends one "suggestion_not_solved" answer carrying the reason's question id and reason id; a
     * null reason sends nothing. The returned session is applied through applyMatchingSession.
     */
    public final void submitFeedback(final int sessionId, Reason data) {
        try {
            if (data != null) {

                JSONObject json = new JSONObject();
                JSONArray feedbackResponseJsonArray = new JSONArray();
                JSONObject feedObj = new JSONObject();

                feedObj.put("feedback_question_id", data.getQuestionId());
                feedObj.put("feedback_reason_id", data.getId());

                feedbackResponseJsonArray.put(feedObj);
                json.put("session_id", sessionId);
                json.put("feedback_type", "suggestion_not_solved");
                json.put("feedback_response", feedbackResponseJsonArray);

                Disposable disposable = useCaseFacade.getSendFeedbackUseCase().execute(json).subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                            public final void accept(Object obj) {
                                handleResult((DoubtSession) obj);
                            }

                            public final void handleResult(DoubtSession it) {

                                applyMatchingSession(it, sessionId);
                            }
                        }, new Consumer() {

                            public final void accept(Object obj) {
                                handleError((Throwable) obj);
                            }

                            public final void handleError(Throwable throwable) {
                                MutableLiveData errorMessage = getMutableErrorMessage();

                                String localizedMessage = throwable.getLocalizedMessage();
                                errorMessage.postValue(localizedMessage);
                            }
                        });

                getDisposables().add(disposable);


            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A null id sends nothing. When the reply has conceptDetail, that object is wrapped in a
     * one-element JSON array string and posted to sessionNameLiveData, so {"conceptDetail": {"id":
     * 3}} becomes "[{"id":3}]". A reply without it changes nothing.
     */
    public final void fetchConceptSuggestion(Long id) {
        try {
            if (id != null) {
                long conceptSuggestionId = id;
                JSONObject json = new JSONObject();
                json.put("concept_suggestion_id", conceptSuggestionId);

                Disposable disposable = useCaseFacade.getConceptDetailsUseCase().execute(json).subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().mainThread())
                        .subscribe(new Consumer() {

                            public final void accept(Object obj) throws JSONException {
                                handleResult((JSONObject) obj);
                            }

                            public final void handleResult(JSONObject it) throws JSONException {
                                if (it.has("conceptDetail")) {
                                    JSONArray jsonArray = new JSONArray();
                                    jsonArray.put(it.getJSONObject("conceptDetail"));
                                    sessionNameLiveData.postValue(jsonArray.toString());
                                }
                            }
                        }, new Consumer() {

                            public final void accept(Object obj) {
                                handleError((Throwable) obj);
                            }

                            public final void handleError(Throwable throwable) {
                                MutableLiveData errorMessage = getMutableErrorMessage();

                                String localizedMessage = throwable.getLocalizedMessage();
                                errorMessage.postValue(localizedMessage);
                            }
                        });

                getDisposables().add(disposable);


            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Saves the flag through the tutor-joined use case without waiting for the result.
     */
    public final void setRatingVisibleFlag(boolean invisibleFlag) {
        useCaseFacade.getSaveTutorJoinedUseCase().execute(invisibleFlag).subscribe();
    }

    /**
     * Blocks until the tutor-joined flag is read and returns it. A null value would throw on
     * unboxing.
     */
    public final boolean isSessionEnded() {

        Boolean isTutorJoined = this.useCaseFacade.getIsTutorJoinedUseCase().execute().blockingGet();
        return isTutorJoined;
    }

    /**
     * Sends {session_id} through the event use case and keeps the reply as currentSession. It then
     * plays the reply's scripted start messages through applyRatingSession, without the state
     * updates that handleSessionResponse makes.
     */
    public final void fetchSessionStatus(final int sessionId) {
        getDisposables().add(useCaseFacade.getEventUseCase().execute(buildSessionJson(sessionId, false)).subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                    public final void accept(Object obj) {
                        handleResult((SessionMessage) obj);
                    }

                    public final void handleResult(SessionMessage sessionMessage) {

                        currentSession = sessionMessage;
                        applyRatingSession(sessionMessage, sessionId);
                    }
                }, (Consumer) IgnoreSessionStatusErrorConsumer.INSTANCE));
    }

    /**
     * Each message received and each session state update: kept as currentSession, with false
     * pushed into isTypingSubject before it is applied; errors are dropped.
     */
    public final void fetchSessionMessagesOnce(final int sessionId) {

        getDisposables().add(io.reactivex.Flowable.merge(useCaseFacade.getOnMessageReceivedUseCase().observeDoubts(),
                        useCaseFacade.getOnSessionStateChangeUseCase().observeRecentDoubts()).subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(new Consumer() {
                    public final void accept(Object obj) {
                        handleResult((SessionMessage) obj);
                    }

                    public final void handleResult(SessionMessage sessionMessage) {

                        currentSession = sessionMessage;
                        // false is pushed before the session is applied, so the typing state
                        // clears before the new messages are stored.
                        isTypingSubject.getValue().onNext(false);
                        applySuggestionSession(sessionMessage, sessionId);
                    }
                }, (Consumer) IgnoreSessionMessagesErrorConsumer.INSTANCE));
    }

    /**
     * Every delivery-status report from the stream goes to handleDeliveryStatusResponse, which
     * drops reports for other sessions.
     */
    public final void fetchTutorMessages(final int sessionId) {

        getDisposables().add(useCaseFacade.getOnDeliveredMessageStatusUseCase().observeSessions().subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

            public final void accept(Object it) {
                handleResult((DeliveredMessageStatusResponse) it);
            }

            public final void handleResult(DeliveredMessageStatusResponse response) {

                handleDeliveryStatusResponse(response, sessionId);

            }
        }, (Consumer) IgnoreTutorMessagesErrorConsumer.INSTANCE));
    }

    /**
     * Attaches experimentalData to currentSession, shows its "resolved_message" end messages and
     * sets the typing state to true. It then builds {session_id, suggestion_id, feedback_answers:
     * [{feedback_question_id, feedback_reason_id}]} and sends it through askDoubtUseCase after 8
     * seconds. A JSONException is rethrown unchecked.
     */
    public final void resolveSession(final int sessionId) {
        try {
            SessionMessage sessionMessageVal = currentSession;
            if (sessionMessageVal != null) {
                sessionMessageVal.setExperimentalData(experimentalData);
            }
            // Messages of type "resolved_message" appear one every 4 seconds. A null list from the
            // mapper shows nothing.
            markSocketMessagesRead(useCaseFacade.getExperimentalEndMessageToMessageMapper().toChatMessages(currentSession), "resolved_message", sessionId);
            isTypingSubject.getValue().onNext(true);
            final JSONObject object = new JSONObject();
            object.put("session_id", sessionId);
            Long sessionId2;
            List<Suggestion> data;
            Suggestion suggestions;
            Integer feedbackQuestionId = null;
            List<Reason> reasons;
            Reason reasonVal;
            Integer feedbackReasonId = null;
            JSONArray feedbackAnswers = new JSONArray();
            JSONObject feedBack = new JSONObject();
            SessionMessage sessionMessageVal2 = currentSession;

            // The first suggestion's id is sent. With no session, no suggestions or a null first
            // entry it is null, and put with a null value leaves "suggestion_id" out; an empty
            // list is treated the same way.
            if (sessionMessageVal2 == null || (data = sessionMessageVal2.getSuggestions()) == null || data.isEmpty() || (suggestions = data.get(0)) == null) {
                sessionId2 = null;
            } else {
                sessionId2 = suggestions.getId();
            }
            object.put("suggestion_id", sessionId2);
            // Read from the field, not through getCachedFeedbackConfig, so both ids stay null and
            // feedBack stays {} unless that getter has already loaded the config. Only the first
            // reason is used.
            SuggestionFeedback feedbackVal = cachedFeedbackConfig;

            if (!(feedbackVal == null || (reasons = feedbackVal.getReasons()) == null || reasons.isEmpty() || (reasonVal = reasons.get(0)) == null)) {
                feedbackQuestionId = reasonVal.getQuestionId();
            }
            feedBack.put("feedback_question_id", feedbackQuestionId);
            SuggestionFeedback cachedFeedbackVal = cachedFeedbackConfig;
            if (!(cachedFeedbackVal == null || (reasons = cachedFeedbackVal.getReasons()) == null || reasons.isEmpty() || (reasonVal = reasons.get(0)) == null)) {
                feedbackReasonId = reasonVal.getId();
            }
            feedBack.put("feedback_reason_id", feedbackReasonId);
            feedbackAnswers.put(feedBack);
            object.put("feedback_answers", feedbackAnswers);
            // Sent 8 seconds after this call. Its Boolean result is posted to typingLiveData,
            // which getQuestionLiveData exposes. Both the timer and the result run off the main
            // thread, hence postValue.
            Disposable disposable = Observable.timer(8000L, TimeUnit.MILLISECONDS).flatMap(new Function() {
                public final Observable handleItem(Long it) {
                    return useCaseFacade.askDoubtUseCase.execute(object).toObservable();
                }

                public final Object apply(Object obj) {
                    return handleItem((Long) obj);
                }
            }).subscribeOn(getSchedulers().io()).subscribe(new Consumer() {
                public final void accept(Object obj) {
                    handleResult((Boolean) obj);
                }

                public final void handleResult(Boolean it) {
                    typingLiveData.postValue(it);

                }
            }, new Consumer() {
                public final void accept(Object obj) {
                    handleError((Throwable) obj);
                }

                public final void handleError(Throwable throwable) {
                    MutableLiveData errorMessage = getMutableErrorMessage();
                    errorMessage.postValue(throwable.getLocalizedMessage());


                }
            });

            getDisposables().add(disposable);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sets the typing state to true and shows the "unresolved_message" end messages every 4
     * seconds. Five seconds after the call, it asks to continue with the tutor. The reply becomes
     * currentSession and is applied through applySessionUpdate, with the typing state set back to
     * false.
     */
    public final void leaveUnresolvedSession(final int sessionId) {

        isTypingSubject.getValue().onNext(true);

        // currentSession is passed as it is; unlike in resolveSession, experimentalData is not
        // attached to it first.
        markSocketMessagesRead(useCaseFacade.getExperimentalEndMessageToMessageMapper().toChatMessages(currentSession), "unresolved_message", sessionId);
        Disposable disposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    public final void accept(Object obj) throws JSONException {
                        handleResult((Long) obj);
                    }

                    public final void handleResult(Long it) throws JSONException {

                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("session_id", sessionId);
                        // Nested inside the timer callback, which runs off the main thread.
                        // observeOn brings the reply back to the main thread for the setValue
                        // calls in applySessionUpdate.
                        Disposable disposable1 = useCaseFacade.getContinueSessionWithTutorUseCase().execute(jsonObj)
                                .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {
                                    public final void accept(Object obj) {
                                        handleResult((SessionMessage) obj);
                                    }

                                    public final void handleResult(SessionMessage sessionMessage) {

                                        isTypingSubject.getValue().onNext(false);
                                        currentSession = sessionMessage;
                                        applySessionUpdate(sessionMessage, sessionId);
                                    }
                                }, new Consumer() {
                                    public final void accept(Object obj) {
                                        handleError((Throwable) obj);
                                    }

                                    public final void handleError(Throwable throwable) {
                                        MutableLiveData errorMessage = getMutableErrorMessage();

                                        errorMessage.postValue(throwable.getLocalizedMessage());
                                    }
                                });
                        getDisposables().add(disposable1);
                    }
                }, (Consumer) IgnoreErrorConsumer.INSTANCE);

        getDisposables().add(disposable);
    }

    /**
     * Keeps only messages whose messageType equals order, for example "resolved_message". Each
     * kept message pushes true into isTypingSubject as soon as the list is read. concatMap then
     * shows them one at a time, 4 seconds apart, as single-item lists in messagesUpdateLiveData,
     * so three matches appear at 4, 8 and 12 seconds. A null list does nothing.
     */
    private final void markSocketMessagesRead(ArrayList<ChatMessage> arrayList, final String order, final int sessionId) {

        if (arrayList == null) {
            return;
        }
        Disposable disposable = Observable.fromIterable((Iterable) arrayList).filter((Predicate) new Predicate<ChatMessage>() {
            public final boolean test(ChatMessage it) {
                return Intrinsics.areEqual((Object) it.getMessageType(), (Object) order);
            }
        }).doOnNext(new Consumer() {
            public final void accept(Object obj) {
                handleResult((ChatMessage) obj);
            }

            public final void handleResult(final ChatMessage it) {

                isTypingSubject.getValue().onNext(true);

            }
        }).concatMap(new Function() {
            public final Observable handleItem(final ChatMessage item) {

                // show each matching message after a short delay
                return Observable.timer(4L, TimeUnit.SECONDS).map(new Function() {
                    public final void handleResult(Long it) {

                        ArrayList<LiveMessage> nextedList = new ArrayList<>();
                        Object singleItem = Arrays.asList(item);
                        Iterator it1 = ((Iterable) singleItem).iterator();
                        while (it1.hasNext()) {
                            Object itemInner = it1.next();

                            Collection<LiveMessage> destinationVal = nextedList;
                            ChatMessage message = (ChatMessage) itemInner;

                            LiveMessageMapper msg = useCaseFacade.getMessageToLiveMessageMapper();

                            LiveMessage currentMsg = msg.toLiveMessage(message);
                            destinationVal.add(currentMsg);
                        }

                        messagesUpdateLiveData.postValue(nextedList);

                    }

                    public final Object apply(Object obj) {
                        handleResult((Long) obj);
                        return Unit.INSTANCE;
                    }
                });
            }

            public final Object apply(Object obj) {

                return handleItem((ChatMessage) obj);

            }
        }).subscribe();

        getDisposables().add(disposable);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) where a result or
        // return is expected.
        throw (T) thrown;
    }
}
