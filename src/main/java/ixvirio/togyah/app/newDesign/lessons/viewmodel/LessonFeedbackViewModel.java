/*
 * Fetches feedback suggestions for a lesson or a game and submits a user's rating and comment,
 * exposing the results through three LiveData streams that the screen observes. Each request is an
 * Rx stream subscribed on the io scheduler and observed on the main thread, and its subscription
 * is added to the base class's disposables. A suggestion reply feeds ratingOptions, or
 * errorMessage when it carries no suggestions. A submit reply posts true to loading on status 200,
 * and false plus the server message otherwise. A thrown error from either request posts its
 * localized message to errorMessage.
 */
package ixvirio.togyah.app.newDesign.lessons.viewmodel;

import android.app.Application;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService;
import ixvirio.togyah.app.newDesign.lessons.model.FeedbackSuggestionModel;
import ixvirio.togyah.app.newDesign.lessons.model.FeeddbackSubmitResModel;
import ixvirio.togyah.app.newDesign.lessons.model.LessonFeedbackModel;
import ixvirio.togyah.app.newDesign.lessons.model.RatingItemSuggestion;
import ixvirio.togyah.app.newDesign.lessons.model.RatingOption;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import drarorex.library.base.BaseViewModel;
import drarorex.library.data.network.ServiceHelper;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public class LessonFeedbackViewModel extends BaseViewModel {
    /**
     * Feature category sent to the server; getValue gives the lowercase string used both to
     * request suggestions and as the feature part of a submission.
     */
    @EvdezoInclude
    public enum FeatureType {
        LESSON("lesson"),
        GAME("game");

        private final String value;

        FeatureType(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }

    private final Application application;
    private final LessonsApiService lessonService;
    private final MutableLiveData<List<RatingOption>> ratingOptions;
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<Boolean> loading;

    /**
     * The scheduler provider is cast to Schedulers for the base class, so it must also implement
     * that type. The API service is built here from the application's client and preferences
     * rather than passed in.
     */
    public LessonFeedbackViewModel(Application application, SchedulerProvider schedulersFacade) {
        super((Schedulers) schedulersFacade);
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(schedulersFacade, "schedulersFacade");
        this.application = application;
        Object createService = ServiceHelper.createService(LessonsApiService.class, ServiceHelper.getClient(this.application, PreferenceDataHelper.getInstance(this.application)));
        Intrinsics.checkExpressionValueIsNotNull(createService, "ServiceHelper.createServ\u2026etInstance(application)))");
        this.lessonService = (LessonsApiService) createService;
        this.ratingOptions = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
    }

    /**
     * Returned as LiveData so callers see a read-only type; writes go through the static accessors
     * that the consumers use.
     */
    public final LiveData<List<RatingOption>> getRatingOptions() {
        return (LiveData) this.ratingOptions;
    }

    public final LiveData<String> getErrorMessage() {
        return (LiveData) this.errorMessage;
    }

    /**
     * Carries the submit outcome: true after a status-200 reply and false after any other status.
     * Nothing posts to it before or during a request.
     */
    public final LiveData<Boolean> getLoading() {
        return (LiveData) this.loading;
    }
    /**
     * Requests suggestions for the feature's value string; success goes to SuggestionsConsumer and
     * errors go to SuggestionsErrorConsumer.
     */
    public final void fetchFeedbackSuggestions(FeatureType featureType) {
        Intrinsics.checkParameterIsNotNull(featureType, "featureType");
        Disposable disposable = this.lessonService.getFeedbackSuggestions(featureType.getValue())
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(new SuggestionsConsumer(), new SuggestionsErrorConsumer());
        getDisposables().add(disposable);
    }

    /**
     * Sends each scalar field as a form-data part, so rating 4, comment "Great", LESSON and
     * objectId 17 become "4", "Great", "lesson" and "17" under rating, feedback, feature and
     * object_id. The selected suggestions travel separately as a list of id parts, and a null
     * array sends none.
     */
    public final void submitFeedback(int rating, String comment, FeatureType feature, int objectId, SparseArray<RatingItemSuggestion> suggestionsArray) {
        Intrinsics.checkParameterIsNotNull(comment, "comment");
        Intrinsics.checkParameterIsNotNull(feature, "feature");
        Map hashMap = new HashMap();
        hashMap.put("rating", toRequestBody(String.valueOf(rating)));
        hashMap.put("feedback", toRequestBody(comment));
        hashMap.put("feature", toRequestBody(feature.getValue()));
        hashMap.put("object_id", toRequestBody(String.valueOf(objectId)));
        Disposable disposable = this.lessonService.submitFeedback(toRequestBodies(suggestionsArray), hashMap)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(new SubmitConsumer(), new SubmitErrorConsumer());
        getDisposables().add(disposable);
    }

    /**
     * Turns each stored suggestion into a part holding its id, in the SparseArray's ascending key
     * order. For example, keys 5 and 2 holding ids 12 and 7 give parts "7" then "12"; the keys
     * themselves are not sent.
     */
    private final List<RequestBody> toRequestBodies(SparseArray<RatingItemSuggestion> ratingSuggestions) {
        if (ratingSuggestions == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        List<RequestBody> arrayList = new ArrayList();
        int size = ratingSuggestions.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(toRequestBody(String.valueOf(ratingSuggestions.valueAt(i).getId())));
        }
        return arrayList;
    }

    private final RequestBody toRequestBody(String descriptionString) {
        // Each value becomes a body typed multipart/form-data whose content is the string itself.
        RequestBody body = RequestBody.create(MultipartBody.FORM, descriptionString);
        Intrinsics.checkExpressionValueIsNotNull(body, "RequestBody.create(\n    \u2026.FORM, descriptionString)");
        return body;
    }

    final class SuggestionsConsumer implements Consumer<FeedbackSuggestionModel> {
        SuggestionsConsumer() {
            super();
        }

        public final void accept(FeedbackSuggestionModel it) {
            handleSuggestions(it);
        }

        /**
         * Posts the suggestions only when both the data object and its list are non-null;
         * otherwise the server's message goes to errorMessage and ratingOptions keeps its previous
         * value.
         */
        public final void handleSuggestions(FeedbackSuggestionModel it) {
            LessonFeedbackModel data = it.getData();
            if ((data != null ? data.getSuggestions() : null) != null) {
                ratingOptionsOf(LessonFeedbackViewModel.this).postValue(it.getData().getSuggestions());
            } else {
                errorOf(LessonFeedbackViewModel.this).postValue((Object) it.getMessage());
            }
        }
    }

    // Accessors for the live data fields, used by the response consumers.
    public static final MutableLiveData ratingOptionsOf(LessonFeedbackViewModel viewModel) {
        return viewModel.ratingOptions;
    }

    public static final MutableLiveData errorOf(LessonFeedbackViewModel viewModel) {
        return viewModel.errorMessage;
    }

    final class SuggestionsErrorConsumer implements Consumer<Throwable> {
        SuggestionsErrorConsumer() {
            super();
        }

        public final void accept(Throwable throwable) {
            Throwable th = throwable;
            handleError(th);
        }

        /**
         * Only the throwable's localized message is posted, and that message may itself be null.
         */
        public final void handleError(Throwable throwable) {
            MutableLiveData errorData = errorOf(LessonFeedbackViewModel.this);
            Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
            errorData.postValue((Object) throwable.getLocalizedMessage());
        }
    }
    final class SubmitConsumer implements Consumer<FeeddbackSubmitResModel> {

        SubmitConsumer() {
            super();
        }

        public final void accept(FeeddbackSubmitResModel it) {
            handleSubmitResponse(it);
        }

        public final void handleSubmitResponse(FeeddbackSubmitResModel it) {
            // Only a status code of 200 counts as a successful submission.
            Integer statusCode = it.getStatusCode();
            // A null status code is treated the same as any non-200 code.
            if (statusCode == null || statusCode.intValue() != 200) {
                loadingOf(LessonFeedbackViewModel.this).postValue((Object) Boolean.valueOf(false));
                errorOf(LessonFeedbackViewModel.this).postValue((Object) it.getMessage());
                return;
            }
            loadingOf(LessonFeedbackViewModel.this).postValue((Object) Boolean.valueOf(true));
        }
    }
    public static final MutableLiveData loadingOf(LessonFeedbackViewModel viewModel) {
        return viewModel.loading;
    }


    final class SubmitErrorConsumer implements Consumer<Throwable> {
        SubmitErrorConsumer() {
            super();
        }

        public final void accept(Throwable throwable) {
            Throwable th = throwable;
            handleError(th);
        }

        /**
         * A transport or parsing error is posted to errorMessage only; loading is not changed, so
         * its observers receive no false in this case.
         */
        public final void handleError(Throwable throwable) {
            MutableLiveData errorData = errorOf(LessonFeedbackViewModel.this);
            Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
            errorData.postValue((Object) throwable.getLocalizedMessage());
        }
    }
}
