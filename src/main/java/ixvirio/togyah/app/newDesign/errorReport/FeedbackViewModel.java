/*
 * Drives a feedback screen by loading suggestion options for a feature and submitting a feedback
 * form. Each request runs on the IO scheduler and delivers its result on the main thread. Each
 * request has its own loading flag, result and error message as LiveData, which the screen
 * observes through read-only getters. A call posts loading true first. Its success or error
 * callback then posts loading false before publishing the outcome.
 */
package ixvirio.togyah.app.newDesign.errorReport;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

import ixvirio.togyah.app.newDesign.errorReport.data.FeatureSuggestionsUseCase;
import ixvirio.togyah.app.newDesign.errorReport.data.SubmitFeedbackUseCase;
import ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedbackResponse;
import ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackTextResponse;
import ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams;

import drarorex.library.base.BaseViewModel;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class FeedbackViewModel extends BaseViewModel {

    private final Application application;
    private final FeatureSuggestionsUseCase suggestionsUseCase;
    private final SubmitFeedbackUseCase submitUseCase;

    public FeedbackViewModel(
            Application application,
            SchedulerProvider schedulersFacade,
            FeatureSuggestionsUseCase suggestionsUseCase,
            SubmitFeedbackUseCase submitUseCase
    ) {
        // The provider is cast to Schedulers for the base class, so the object passed in must
        // implement both types or construction throws ClassCastException.
        super((Schedulers) schedulersFacade);
        this.application = application;
        this.suggestionsUseCase = suggestionsUseCase;
        this.submitUseCase = submitUseCase;
    }

    /**
     * Maps each feature to a lowercase string key. QUESTION and QUESTION_BANK both yield
     * "question", so code working only from the string cannot tell them apart.
     */
    @EvdezoInclude
    public enum FeatureType {
        LESSON("lesson"),
        GAME("game"),
        Habits("habits"),
        QUESTION("question"),
        STORY("story"),
        VIDEO("video"),
        QUESTION_BANK("question");

        private final String value;

        FeatureType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Maps each content kind to a string key, several of them snake_case. QUESTION_BANK yields
     * "question", the same key as the two question features.
     */
    @EvdezoInclude
    public enum ContentType {
        GOALS("goals"),
        ANSWERKEY("test_answer_keys"),
        Habits("habits"),
        QUESTIONSET("question_set"),
        BOOKMARKS("bookmarks"),
        PREVIOUSPAPRER("previous_paper"),
        LESSONS("lessons"),
        SKILLTEST("skill_test"),
        STORY("story"),
        VIDEO("video"),
        QUESTION_BANK("question");

        private final String value;

        ContentType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Backing streams are mutable only inside this class; outside code sees them through the
     * LiveData getters below.
     */
    private final MutableLiveData<FeatureFeedbackResponse> suggestions = new MutableLiveData<>();

    private final MutableLiveData<String> submitError = new MutableLiveData<>();

    private final MutableLiveData<FeedbackTextResponse> submitResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> submitLoading = new MutableLiveData<>();

    private final MutableLiveData<String> suggestionsError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> suggestionsLoading = new MutableLiveData<>();

    public final LiveData<FeatureFeedbackResponse> getSuggestions() {
        return suggestions;
    }

    public final LiveData<FeedbackTextResponse> getSubmitResult() {
        return submitResult;
    }

    public final LiveData<String> getSubmitError() {
        return submitError;
    }

    public final LiveData<String> getSuggestionsError() {
        return suggestionsError;
    }

    public final LiveData<Boolean> getSubmitLoading() {
        return submitLoading;
    }

    public final LiveData<Boolean> getSuggestionsLoading() {
        return suggestionsLoading;
    }

    public final void loadSuggestions(String featureName) {
        // postValue works from any thread, but if several posts reach one stream before the main
        // thread runs them, only the last is delivered.
        suggestionsLoading.postValue(true);
        // API
        getDisposables().add(
                suggestionsUseCase.getSuggestions(featureName)
                        .subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().mainThread())
                        .subscribe(this::onSuggestionsLoaded, this::onSuggestionsError)
        );
    }


    public final void submitFeedback(
            String feedback,
            String feature,
            String source,
            String objectId,
            ArrayList<String> selectedReasonIds
    ) {
        submitLoading.postValue(true);
        // The constructor takes objectId before source, which is the reverse of this method's
        // parameter order, so the arguments are reordered here.
        SubmitFeedbackParams submitParams =
                new SubmitFeedbackParams(feedback, feature, objectId, source, selectedReasonIds);
        // API
        getDisposables().add(
                submitUseCase.submitFeedback(submitParams)
                        .subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().mainThread())
                        .subscribe(this::onSubmitLoaded, this::onSubmitError)
        );

    }

    private void onSuggestionsLoaded(FeatureFeedbackResponse result) {
        // Loading false is posted before the result, so an observer of the result finds the flag
        // already cleared.
        suggestionsLoading.postValue(false);
        suggestions.postValue(result);
    }

    /**
     * A null Throwable is guarded against. getLocalizedMessage may also return null, and observers
     * then receive null as the error.
     */
    private void onSuggestionsError(Throwable t) {
        suggestionsLoading.postValue(false);
        suggestionsError.postValue(t != null ? t.getLocalizedMessage() : null);
    }

    private void onSubmitLoaded(FeedbackTextResponse result) {
        // Like the suggestions path, this clears the flag first, then publishes the server's
        // response.
        submitLoading.postValue(false);
        submitResult.postValue(result);
    }

    private void onSubmitError(Throwable t) {
        // A failed submit still clears the loading flag, so the screen never stays stuck in a
        // loading state after an error.
        submitLoading.postValue(false);
        submitError.postValue(t != null ? t.getLocalizedMessage() : null);
    }


}
