/*
 * Loads the subjects a live challenge can be played on and starts a challenge on a chosen subject.
 * It reports each result to the attached SelectSubjectView. onStart and retrySubjects both fetch
 * subjects through a Retrofit callback. That callback keeps only enabled subjects and shows them,
 * an empty state or an error. startChallenge sends the subject id through an RxJava call that runs
 * on the io scheduler and is delivered on the Android main thread, where one consumer handles
 * success and one handles errors. Every callback returns early when no view is attached, because
 * results can arrive after the screen has gone.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.presenter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.CreateChallengeResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.SelectSubjectView;
import ixvirio.togyah.app.network.BaseCallback;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.filter.BookmarkCountResponse;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class SelectSubjectPresenter extends BasePresenter<SelectSubjectView> {

    private final String tag = "SelectSubjectPresenter";

    /**
     * The source of both the subject list request and the create-challenge request.
     */
    private final LiveChallengesApiService apiService;

    public SelectSubjectPresenter(LiveChallengesApiService apiService) {
        // Fails at construction if the service is null, so later calls never meet a null service.
        Intrinsics.checkParameterIsNotNull(apiService, "challengesApiService");
        this.apiService = apiService;
    }

    /**
     * Fetches subjects on the first start. Unlike retrySubjects, it does not call showLoading
     * before sending the request.
     */
    @Override
    public void onStart() {
        super.onStart();
        apiService.getSubjects()
                .enqueue(new SubjectsCallback());
    }

    /**
     * Shows loading, then sends the same request as onStart, with a fresh callback.
     */
    public final void retrySubjects() {
        getView().showLoading();
        apiService.getSubjects()
                .enqueue(new SubjectsCallback());
    }

    /**
     * An inner, non-static class, so it reaches the presenter's view and attachment state.
     */
    @EvdezoInclude
    private final class SubjectsCallback extends BaseCallback<BookmarkCountResponse> {

        @Override
        public void onResponse(Call<BookmarkCountResponse> call, Response<BookmarkCountResponse> response) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // The reply can land after the view has detached, and without this guard the getView()
            // calls below would act on a missing view.
            if (!SelectSubjectPresenter.this.isViewAttached()) {
                return;
            }
            SelectSubjectPresenter.this.getView().hideLoading();
            // Four outcomes are possible. A body with success and data shows the list or the empty
            // state. A body that is unsuccessful or has no data falls through to the generic
            // error. No body but an error body shows the HTTP message. No body at all gets the
            // generic error.
            if (response.body() != null) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    List subjects = response.body().getData().getSubjects();
                    Intrinsics.checkExpressionValueIsNotNull(subjects, "data.subjects");
                    Iterable<Subject2> subjectIterable = subjects;
                    // Keeps only enabled subjects in their order; for example, subjects A
                    // (enabled), B (disabled) and C (enabled) become [A, C].
                    Collection enabledSubjects = new ArrayList();
                    for (Object element : subjectIterable) {
                        Subject2 it = (Subject2) element;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        if (it.isEnabled())
                            enabledSubjects.add(element);
                    }

                    List subjectsToShow = (List) enabledSubjects;
                    // Reached both when the server list is empty and when every subject is
                    // disabled.
                    if (subjectsToShow.size() == 0) {
                        getView().showEmpty();
                        return;
                    }
                    getView().showSubjects(subjectsToShow);
                    return;
                }
            } else if (response.errorBody() != null) {
                // response.message() is the HTTP status reason text, not the parsed error body.
                getView().showError(response.message());
                return;
            }

            getView().showError("Some error occurred");
        }

        @Override
        public void onFailure(Call<BookmarkCountResponse> call, Throwable t) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(t, "t");
            if (!SelectSubjectPresenter.this.isViewAttached()) {
                return;
            }
            // Network or conversion failures end here; loading is hidden first so the spinner does
            // not stay under the error.
            SelectSubjectPresenter.this.getView().hideLoading();
            SelectSubjectPresenter.this.getView().showError("Something went wrong");
        }
    }

    /**
     * Checks the view for null before showing the warning, and sends the request even when no view
     * is attached.
     */
    public final void startChallenge(int subjectId) {
        SelectSubjectView view = this.getView();
        if (view != null) {
            view.showWarning("Starting...");
        }
        // The id goes as a string; for example, subjectId 7 gives {"subject_id": "7"}.
        androidx.collection.ArrayMap body = new androidx.collection.ArrayMap<>();
        ((Map) body).put("subject_id", String.valueOf(subjectId));
        // subscribeOn moves the request off the caller's thread, and observeOn lets both consumers
        // touch the view on the main thread.
        apiService.createChallenge(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SelectSubjectPresenter.ChallengeCreatedConsumer(), new SelectSubjectPresenter.ChallengeErrorConsumer());
    }

    /**
     * A raw Consumer, so accept receives Object and casts it to CreateChallengeResponse.
     */
    private final class ChallengeCreatedConsumer implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object o) {
            onChallengeCreated((CreateChallengeResponse) o);
        }

        public final void onChallengeCreated(CreateChallengeResponse t) {
            if (!SelectSubjectPresenter.this.isViewAttached()) {
                return;
            }
            // Passes only the challenge details on to the view.
            SelectSubjectPresenter.this.getView().showSubject(t.getChallengeDetails());
        }
    }

    private final class ChallengeErrorConsumer implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object o) {
            onChallengeError((Throwable) o);
        }

        public final void onChallengeError(Throwable t) {
            if (!SelectSubjectPresenter.this.isViewAttached()) {
                return;
            }
            // Shows a fixed message; the throwable's own text is not shown.
            SelectSubjectPresenter.this.getView().showMessage("Error starting challenge");
        }
    }
}
