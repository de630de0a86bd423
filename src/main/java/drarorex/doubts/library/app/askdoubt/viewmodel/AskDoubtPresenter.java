/*
 * Starts and continues doubt sessions through injected interactors and reports the outcomes to the
 * UI through LiveData. startSession reads the document config and sends the text, image id,
 * subject id and a per-presenter transaction id to the start interactor on the io scheduler. It
 * maps the reply with sessionMapper, and parseStartSessionModel stores the result and posts a
 * ChatEventType screen state. startSessionWithSameTutor and continueSession each post the returned
 * DoubtSession to their own LiveData, and every failure posts a message to the inherited error
 * LiveData. The use cases are public fields that AskDoubtPresenterInjector fills in after
 * construction, so they must be set before any request method runs.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import static drarorex.doubts.library.domain.config.DoubtsEnums.ChatEventType.ERROR;
import static drarorex.doubts.library.domain.config.DoubtsEnums.ChatEventType.No_SUGGESTION;
import static drarorex.doubts.library.domain.config.DoubtsEnums.ChatEventType.PREDICTED_QUESTIONS;
import static drarorex.doubts.library.domain.config.DoubtsEnums.ChatEventType.START_CHAT;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.constants.DoubtConstants;
import drarorex.doubts.library.data.mapper.SessionWithSuggestionMapper;
import drarorex.doubts.library.domain.askdoubt.interactors.SocketDataInteractor;
import drarorex.doubts.library.domain.askdoubt.interactors.StartSessionInteractor;
import drarorex.doubts.library.domain.askdoubt.models.ExperimentalData;
import drarorex.doubts.library.domain.askdoubt.models.SessionWithSuggestionModel;
import drarorex.doubts.library.domain.askdoubt.models.StartSessionResModel;
import drarorex.doubts.library.domain.config.DoubtsEnums.ChatEventType;
import drarorex.doubts.library.domain.docupload.DeleteDocUseCase;
import drarorex.doubts.library.domain.docupload.DocRepoHolder;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.usecases.DoubtCountUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtsUseCase;
import drarorex.library.navigation.Schedulers;

public final class AskDoubtPresenter extends BaseSocketViewModel {


    public SessionWithSuggestionMapper getSessionWithSuggestionMapper() {
        return sessionMapper;
    }

    public LiveData<DoubtSession> getContinuedSessionLiveData() {
        return continuedSessionLiveData;
    }

    /**
     * Fed only by continueSession. It is kept apart from sessionLiveData, so observers of a
     * continued session never receive same-tutor starts.
     */
    private final MutableLiveData<DoubtSession> continuedSessionLiveData = new MutableLiveData<>();

    /**
     * The dependency fields are public so AskDoubtPresenterInjector can assign them after the
     * constructor has run. Each one is null until then.
     */
    public FetchDoubtsUseCase continueSessionUseCase;

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Set once in the constructor and sent as "transaction_id" by both start methods, so every
     * start request from one presenter carries the same id.
     */
    private String transactionId;

    public SessionWithSuggestionMapper sessionMapper;

    /**
     * Receives the DoubtSession from startSessionWithSameTutor through onSessionMessage.
     */
    private final MutableLiveData<DoubtSession> sessionLiveData = new MutableLiveData<>();

    public StartSessionInteractor startSessionUseCase;
    public SocketDataInteractor startSessionWithSameTutorUseCase;
    /**
     * Written only by parseStartSessionModel, with one ChatEventType per completed start request.
     */
    private final MutableLiveData<ChatEventType> _screenStateLiveData = new MutableLiveData<>();


    public DocRepoHolder sessionStatusUseCase;
    public DeleteDocUseCase userSessionUseCase;


    /**
     * Both become set only when a start reply shows suggestions and carries experimental data.
     * Nothing here resets them afterwards.
     */
    private boolean suggestionShown;
    private ExperimentalData experimentalData;

    public ExperimentalData getExperimentalData() {
        return experimentalData;
    }

    public Gson gson;
    public GetDocConfigUseCase getDocConfigUseCase;

    public DoubtCountUseCase getRemainDoubtCountUseCase;

    public SessionWithSuggestionModel getSessionWithSuggestion() {

        return sessionWithSuggestion;
    }

    /**
     * Null until the first start reply or same-tutor failure. After that it holds the latest
     * mapped reply, or the placeholder built in onError.
     */
    private SessionWithSuggestionModel sessionWithSuggestion;

    /**
     * Serializes whatever sessionWithSuggestion currently holds, using the injected gson, which
     * must be set first.
     */
    public String getSessionJson() {
        return gson.toJson(sessionWithSuggestion);
    }

    public boolean isSuggestionShown() {
        return suggestionShown;
    }

    public LiveData<DoubtSession> getDoubtSessionLiveData() {
        return sessionLiveData;
    }

    @Override
    public void onUpdateNotRequired() {

    }

    /**
     * Runs the count use case on the io scheduler. Only a failure has a visible effect here: its
     * localized message is posted to the shared error LiveData.
     */
    public void fetchRemainDoubtCount() {
        Disposable disposable = getRemainDoubtCountUseCase.
                execute()
                .subscribeOn(getSchedulers().io())
                .subscribe(remainDoubtCount -> {
                }, throwable -> {
                    getMutableErrorMessage().postValue(throwable.getLocalizedMessage());
                });
        // The subscription is kept in the base class's disposables collection, like every other
        // request in this presenter.
        getDisposables().add(disposable);
    }

    public AskDoubtPresenter(Schedulers schedulerProvider) {

        super(schedulerProvider);
        // The id is a fresh random UUID per presenter instance, so a new presenter means a new
        // transaction id.
        transactionId = UUID.randomUUID().toString();
    }

    /**
     * Builds the JSON body for a repeat session. A null text is sent as "", and imageId -1 means
     * no image, so "image_id" is left out. For example, (url, null, -1, 5, 9) sends text "",
     * subject_id 5, session_id 9 and the transaction id. imageUrl is not sent; onError uses it
     * only if the request fails.
     */
    public void startSessionWithSameTutor(final String imageUrl, final String doubtText, final int imageId, final int subjectId, int sessionId) {
        try {
            JSONObject param = new JSONObject();
            param.put("text", doubtText != null ? doubtText : "");
            if (imageId != -1)
                param.put("image_id", imageId);
            param.put("subject_id", subjectId);
            param.put("session_id", sessionId);
            param.put("transaction_id", transactionId);
            Disposable disposable = startSessionWithSameTutorUseCase.execute(param)
                    .subscribeOn(getSchedulers().io())
                    .subscribe(this::onSessionMessage, throwable -> onError(throwable, imageUrl, doubtText, imageId, subjectId));
            getDisposables().add(disposable);
        } catch (JSONException e) {
            // JSONObject.put declares a checked JSONException. It is rethrown unchanged as an
            // undeclared exception rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    private void onSessionMessage(SessionMessage sessionMessage) {
        // postValue is required here because this runs on the io scheduler thread.
        sessionLiveData.postValue(sessionMessage.getDoubtSession());
    }

    private void onError(Throwable throwable, String imageUrl, String doubtText, int imageId, int subjectId) {
        // Replaces the stored session with a placeholder that keeps the request's image URL, text,
        // image id and subject id. Its remaining fields are null, false or -1, so later getters
        // see the failed request instead of an older reply.
        sessionWithSuggestion = new SessionWithSuggestionModel(null, null, false, -1,
                null, false, null, null, imageUrl, doubtText, imageId,
                subjectId, null, null, false);

        getMutableErrorMessage().postValue(throwable.getLocalizedMessage());
    }

    /**
     * Unlike the same-tutor path, text goes out only when it is non-null and non-empty, and
     * "session_id" is never sent. The reply is mapped by sessionMapper before
     * parseStartSessionModel sees it.
     */
    public void startSession(String doubtText, int imageId, int subjectId) {
        DocConfig docConfig;
        try {
            // blockingGet holds the calling thread until the config is emitted. Any error,
            // including one thrown by blockingGet, leaves docConfig null.
            docConfig = getDocConfigUseCase.execute().blockingGet();
        } catch (Throwable throwable) {
            docConfig = null;
        }

        Boolean suggestionWithoutOcr = docConfig != null ? docConfig.getSuggestionsWithoutOcr() : null;
        try {
            JSONObject param = new JSONObject();
            if (!(doubtText == null || doubtText.length() == 0))
                param.put("text", doubtText);
            if (imageId != -1)
                param.put("image_id", imageId);
            param.put("subject_id", subjectId);
            param.put("transaction_id", transactionId);
            // With org.json, putting a null value removes the key. So when the config is missing
            // or its flag is null, "suggestions_without_ocr" is absent from the request.
            param.put("suggestions_without_ocr", suggestionWithoutOcr);
            Single<StartSessionResModel> singlePayment = startSessionUseCase.execute(param)
                    .subscribeOn(getSchedulers().io());
            // Because subscribeOn sits upstream, both the interactor call and this mapping run on
            // the io scheduler.
            Single<SessionWithSuggestionModel> sessionObservable = singlePayment.map(startSessionResModel -> sessionMapper.toSessionWithSuggestion(startSessionResModel));
            Disposable disposable = sessionObservable.subscribe(this::parseStartSessionModel, throwable -> {
                // Unlike the other handlers, this one posts getMessage rather than
                // getLocalizedMessage.
                getMutableErrorMessage().postValue(throwable.getMessage());
            });
            getDisposables().add(disposable);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Chooses the screen state from the mapped reply. For a real session id, shown suggestions
     * lead to START_CHAT if experimental data is present and PREDICTED_QUESTIONS if it is not.
     * Otherwise a broadcast doubt leads to START_CHAT and the exhausted error code to
     * No_SUGGESTION; anything else posts an error message and ERROR. For example, session 12 with
     * isSuggestions true, state SUGGESTION_SHOWN and no experimental data gives
     * PREDICTED_QUESTIONS.
     */
    private void parseStartSessionModel(SessionWithSuggestionModel sessionWithSuggestionDomainEntity) {
        // Stored before branching, so error and exhausted outcomes also leave the reply readable
        // through the getters.
        sessionWithSuggestion = sessionWithSuggestionDomainEntity;
        if (sessionWithSuggestionDomainEntity.getSessionId() != -1) {
            if (sessionWithSuggestionDomainEntity.isSuggestions()
                    && StringsKt.
                    equals(sessionWithSuggestionDomainEntity.getSessionState(),
                            DoubtConstants.SessionStatus.SUGGESTION_SHOWN.getValue(),
                            false)) {
                if (sessionWithSuggestionDomainEntity.getExperimentalData() != null) {
                    suggestionShown = true;
                    experimentalData = sessionWithSuggestionDomainEntity.getExperimentalData();
                    _screenStateLiveData.postValue(START_CHAT);
                } else {
                    _screenStateLiveData.postValue(PREDICTED_QUESTIONS);
                }
            } else if (sessionWithSuggestionDomainEntity.isDoubtBroadcasted()) {
                _screenStateLiveData.postValue(START_CHAT);
            } else if (DoubtConstants.DoubtError.DOUBTS_EXHAUSTED.getValue().equals(sessionWithSuggestionDomainEntity.getErrorCode())) {
                _screenStateLiveData.postValue(No_SUGGESTION);
            } else {
                getMutableErrorMessage().postValue("something went wrong");
                _screenStateLiveData.postValue(ERROR);
            }
        } else {
            if (DoubtConstants.DoubtError.DOUBTS_EXHAUSTED.getValue().equals(sessionWithSuggestionDomainEntity.getErrorCode())) {
                _screenStateLiveData.postValue(No_SUGGESTION);
            } else {
                getMutableErrorMessage().postValue("something went wrong");
                _screenStateLiveData.postValue(ERROR);
            }
        }
    }

    /**
     * Blocks the calling thread for the config and then compares the remaining doubt count. A
     * count of 0 or below returns true, and 1 returns false.
     */
    public boolean isFreeDoubtExhausted() {
        DocConfig docConfig = getDocConfigUseCase.
                execute().blockingGet();
        return docConfig.getSubscriptionInfo().getDoubtsCount() <= 0;
    }

    public LiveData<ChatEventType> getScreenStateLiveData() {
        return _screenStateLiveData;
    }

    /**
     * Sends only "session_id" and posts the resulting DoubtSession to continuedSessionLiveData.
     */
    public void continueSession(int sessionId) {
        try {
            JSONObject param = new JSONObject();
            param.put("session_id", sessionId);
            Disposable disposable = continueSessionUseCase.execute(param)
                    .subscribeOn(getSchedulers().io())
                    .subscribe(sessionMessage -> continuedSessionLiveData.postValue(sessionMessage.getDoubtSession()), throwable -> {
                        getMutableErrorMessage().postValue(throwable.getLocalizedMessage());
                    });
            getDisposables().add(disposable);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * Reads getShowSingleSuggestion from the latest stored session. A null session or a null value
     * both give false.
     */
    public boolean isSuggestionsWithoutOcr() {
        if (sessionWithSuggestion != null) {
            Boolean value = sessionWithSuggestion.getShowSingleSuggestion();
            return value != null ? value : false;
        }
        return false;
    }

    // Rethrows a checked exception without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler requires no
        // declaration. The unchecked cast does nothing at run time, and the original exception
        // propagates. The method never returns; its return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) throwable;
    }


}
