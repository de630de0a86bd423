/*
 * View model that holds one session parsed from JSON and posts Boolean results through
 * suggestionShownLiveData. parseSessionModel must run first to set sessionModel, which
 * getSessionId, getFeedbackQuestions and the request bodies read; without it, they yield null.
 * fetchSessionInfo makes a one-off session request and observeSessionState follows session
 * updates; both hand every session to parseDoubtSession. submitFeedback instead posts the
 * interactor's own result. Every subscription goes into the base class's disposables, and every
 * error message goes into its mutable error LiveData.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.data.constants.DoubtConstants;
import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtInteractor;
import drarorex.doubts.library.domain.askdoubt.models.SessionWithSuggestionModel;
import drarorex.doubts.library.domain.interactors.DoubtSessionUseCase;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedbackQuestion;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;
import drarorex.library.navigation.Schedulers;

public final class SuggestionViewModel extends BaseSocketViewModel {
    public AskDoubtInteractor exitSessionWithSuggestionUseCase;
    public Gson gson;
    /**
     * Written only with postValue, because the callbacks below may run off the main thread;
     * exposed read-only through getSuggestionShown.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> suggestionShownLiveData = new androidx.lifecycle.MutableLiveData<>();
    public DoubtSessionUseCase getSessionInfoUseCase;
    /**
     * Null until parseSessionModel runs; every reader below checks for null instead of throwing.
     */
    private SessionWithSuggestionModel sessionModel;
    public ObserveRecentDoubtsUseCase onSessionStateChangedUseCase;

    @Override
    public void onUpdateNotRequired() {
    }

    public SuggestionViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    public final LiveData<Boolean> getSuggestionShown() {
        return this.suggestionShownLiveData;
    }

    public final void submitFeedback(String questionId, int problemUnderstoodId, int pointsShownId) {
        try {
            JSONObject json = new JSONObject();
            SessionWithSuggestionModel sessionWithSuggestionModel = this.sessionModel;
            // With no parsed session the value is null, and org.json's put removes the key on
            // null, so the request is sent without session_id.
            json.put("session_id", sessionWithSuggestionModel != null ? Integer.valueOf(sessionWithSuggestionModel.getSessionId()) : null);
            json.put("suggestion_id", questionId);
            // feedback_answers always holds exactly one object pairing the two ids; for example,
            // ids 3 and 7 give a single entry with feedback_question_id 3 and feedback_reason_id
            // 7.
            JSONArray jSONArray = new JSONArray();
            JSONObject it = new JSONObject();
            it.put("feedback_question_id", problemUnderstoodId);
            it.put("feedback_reason_id", pointsShownId);
            jSONArray.put(it);
            json.put("feedback_answers", jSONArray);
            AskDoubtInteractor askDoubtInteractor = this.exitSessionWithSuggestionUseCase;
            // No observeOn is applied, so results arrive on whatever thread the interactor emits
            // on, and postValue moves them to the main thread for observers.
            // exitSessionWithSuggestionUseCase must be injected before this runs.
            getDisposables().add(askDoubtInteractor.execute(json).subscribeOn(getSchedulers().io()).subscribe(
                    (Consumer<Boolean>) shown -> suggestionShownLiveData.postValue(shown),
                    (Consumer<Throwable>) error -> getMutableErrorMessage().postValue(error.getLocalizedMessage())));
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked rather than wrapped, so the caller sees the
            // original exception type.
            throw sneakyThrow(e);
        }
    }

    public final void fetchSessionInfo() {
        try {
            JSONObject json = new JSONObject();
            // When getSessionId returns null the key is dropped and the request goes out with an
            // empty object; the call is made regardless.
            json.put("session_id", getSessionId());
            DoubtSessionUseCase doubtSessionUseCase = this.getSessionInfoUseCase;
            Single<DoubtSession> b = doubtSessionUseCase.execute(json).subscribeOn(getSchedulers().io());
            // LambdaConsumer adapts this function for subscribe and discards the Unit it returns.
            Function1<DoubtSession, Unit> parser = session -> {
                parseDoubtSession(session);
                return Unit.INSTANCE;
            };
            getDisposables().add(b.subscribe(new LambdaConsumer(parser),
                    (Consumer<Throwable>) error -> getMutableErrorMessage().postValue(error.getLocalizedMessage())));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final void parseSessionModel(String newDoubtJson) {
        Gson gson2 = this.gson;
        // Replaces any earlier model. Gson returns null for null or empty input, which resets
        // sessionModel to null, while malformed JSON throws JsonSyntaxException and leaves the old
        // model in place.
        this.sessionModel = gson2.fromJson(newDoubtJson, SessionWithSuggestionModel.class);
    }

    public final Integer getSessionId() {
        SessionWithSuggestionModel sessionWithSuggestionModel = this.sessionModel;
        if (sessionWithSuggestionModel != null) {
            return Integer.valueOf(sessionWithSuggestionModel.getSessionId());
        }
        return null;
    }

    /**
     * Returns the list exactly as the model holds it, or null when no session has been parsed.
     */
    public final List<SuggestionFeedbackQuestion> getFeedbackQuestions() {
        SessionWithSuggestionModel sessionWithSuggestionModel = this.sessionModel;
        if (sessionWithSuggestionModel != null) {
            return sessionWithSuggestionModel.getFeedbackQuestions();
        }
        return null;
    }

    public final void observeSessionState() {
        ObserveRecentDoubtsUseCase observeRecentDoubtsUseCase = this.onSessionStateChangedUseCase;
        // Messages without a session are filtered out before mapping, so SessionExtractor never
        // throws its NullPointerException on this stream.
        Flowable<DoubtSession> b = observeRecentDoubtsUseCase.observeRecentDoubts()
                .subscribeOn(getSchedulers().io())
                .filter(SessionNonNullPredicate.INSTANCE)
                .map(SessionExtractor.INSTANCE);
        Function1<DoubtSession, Unit> parser = session -> {
            parseDoubtSession(session);
            return Unit.INSTANCE;
        };
        getDisposables().add(b.subscribe(new LambdaConsumer(parser),
                (Consumer<Throwable>) error -> getMutableErrorMessage().postValue(error.getLocalizedMessage())));
    }

    private final void parseDoubtSession(DoubtSession doubtSession) {
        // Posts true only when the session's state differs from the SUGGESTION_SHOWN status value;
        // a matching state posts nothing, so the LiveData keeps its previous value. The constant
        // is the receiver of equals, so a null state counts as different and posts true.
        if (!DoubtConstants.SessionStatus.SUGGESTION_SHOWN.getValue().equals(doubtSession.getState())) {
            this.suggestionShownLiveData.postValue(true);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the checked exception
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); the method never returns.
        throw (T) thrown;
    }
}
