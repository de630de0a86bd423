/*
 * Fetches subject topics for a challenge list, shows them as rows on a ChallengeListView, and maps
 * a tapped row back to its topic. onStart and refreshSubjects each queue a getSubjects request
 * answered by SubjectsCallback. That inner class writes the shared chapters list and drives the
 * view's loading, error, empty and list states. onSubjectSelected reads chapters by row index, so
 * it relies on a successful response having filled the list first. Each method other than the
 * constructor first checks EvdezoCrashReporter for a Patch and runs that instead when callSuper()
 * is false.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import ixvirio.togyah.app.network.BaseCallback;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.SubjectsResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.view.ChallengeListView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class SubjectChapterPresenter extends BasePresenter<ChallengeListView> {
    private final ChallengesApiService apiService;
    /**
     * Owned by this presenter and refilled in place by each successful response, never reassigned.
     */
    private final ArrayList<ChallengeData.ChallengeTopic> chapters;

    public SubjectChapterPresenter(ChallengesApiService challengesApiService) {
        super();
        this.apiService = challengesApiService;
        this.chapters = new ArrayList<>();
    }

    /**
     * The first load calls super.onStart() before queuing the request and does not call
     * showLoading, unlike refreshSubjects.
     */
    @Override
    public void onStart() {
        // The key "a" with no parameter types and the same key with an int parameter in
        // onSubjectSelected name different methods; refreshSubjects uses "b".
        Patch patch = EvdezoCrashReporter.getPatch(SubjectChapterPresenter.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.onStart();
            return;
        }
        super.onStart();
        this.apiService.getSubjects().enqueue(new SubjectsCallback());
    }

    public final void onSubjectSelected(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectChapterPresenter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        getView().showTopic(chapters.get(position));
    }

    public final void refreshSubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectChapterPresenter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Shows the loading state that SubjectsCallback hides on any response or failure that
        // finds the view attached.
        getView().showLoading();
        this.apiService.getSubjects().enqueue(new SubjectsCallback());
    }

    @EvdezoInclude
    private final class SubjectsCallback extends BaseCallback<SubjectsResponse> {
        @Override
        public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
            Patch patch = EvdezoCrashReporter.getPatch(SubjectsCallback.class, "onResponse", Call.class, Response.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{call, response}).toPatchJoinPoint());
                    return;
                }
                super.onResponse(call, response);
                return;
            }
            // A response that arrives after the view detached is dropped before chapters is
            // touched, so the list keeps its earlier contents.
            if (!isViewAttached())
                return;
            getView().hideLoading();
            // A missing body covers both an error status and an empty success body. The first case
            // shows response.message(), the HTTP status text, and the second shows a fixed text.
            if (response.body() == null) {
                if (response.errorBody() != null) {
                    ChallengeListView view = getView();
                    String message = response.message();
                    view.showError(message);
                } else {
                    getView().showError("Some error occurred");
                }
            } else {
                // A body with an unsuccessful status or with no data falls through to the generic
                // error and leaves chapters unchanged.
                if ((response.isSuccessful()) && response.body().getData() != null) {
                    ChallengeData data = response.body().getData();
                    // subList is the same object as chapters, not a copy, so clear and addAll
                    // change the field itself.
                    ArrayList<ChallengeData.ChallengeTopic> subList = chapters;
                    // Topics replace whatever chapters already holds.
                    subList.clear();
                    subList.addAll(data.getTopics());
                    // This checks the whole list, so the empty state shows only when this response
                    // holds no topics at all.
                    if (chapters.size() == 0) {
                        getView().showEmptyState();
                    } else {
                        // Each row copies slug, order, name and image URL from one topic and
                        // passes false as the last Subject2 argument; three topics give three
                        // rows.
                        ArrayList<Subject2> subjectArrayList = new ArrayList<>();
                        for (ChallengeData.ChallengeTopic subChap : chapters) {
                            // Rows are built in chapters order, so row i on screen matches
                            // chapters.get(i) in onSubjectSelected.
                            subjectArrayList.add(new Subject2(subChap.getSlug(), subChap.getOrder(), subChap.getName(), subChap.getImageUrl(), false));
                        }
                        getView().showChallenges(subjectArrayList);
                    }
                } else {
                    getView().showError("Some error occurred");
                }
            }
        }

        @Override
        public void onFailure(Call<SubjectsResponse> call, Throwable t) {
            Patch patch = EvdezoCrashReporter.getPatch(SubjectsCallback.class, "onFailure", Call.class, Throwable.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t})
                            .toPatchJoinPoint());
                    return;
                }
                super.onFailure(call, t);
                return;
            }
            // A failure after the view detached is ignored. Otherwise loading is hidden and a
            // fixed message is shown, while chapters keeps its earlier contents.
            if (!isViewAttached())
                return;
            getView().hideLoading();
            getView().showError("Something went wrong");
        }
    }
}
