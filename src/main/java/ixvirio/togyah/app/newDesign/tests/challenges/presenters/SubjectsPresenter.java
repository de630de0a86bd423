/*
 * Fetches challenge topics as soon as the presenter starts, shows them as Subject2 tabs, and shows
 * the summary of the topic the user selects by position. SubjectsCallback stores the topics in
 * subjects, and selectSubject reads them, so selection works only after a successful load. The
 * callback hides the loading state and then sends a missing body, an unsuccessful reply and an
 * empty list each to its own error or empty view. Transport failures hide loading and then defer
 * to BaseCallback's onFailure.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.network.BaseCallback;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.SubjectsResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeResultView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude

public class SubjectsPresenter extends BasePresenter<ChallengeResultView> {
    private ChallengesApiService apiService;
    /**
     * These are the topics from the last reply with data. Tabs are built from them in the same
     * order, so a tab's position is also its index here.
     */
    private List<ChallengeData.ChallengeTopic> subjects;

    public SubjectsPresenter(ChallengesApiService apiService) {
        this.apiService = apiService;
    }

    // Subjects are loaded as soon as the presenter starts
    @Override
    public void onStart() {
        super.onStart();
        loadSubjects();
    }

    private void loadSubjects() {
        getView().showResultLoading();
        apiService.getSubjects().enqueue(new SubjectsCallback());
    }

    public void selectSubject(int position) {

        // A position of -1 means nothing is selected. Positions at or past the size are skipped by
        // the next check; for example, with 4 topics, position 4 shows nothing.
        if(position == -1)
            return;

        if(position < subjects.size()) {
            getView().showResultSummary(subjects.get(position));
        }
    }

    @EvdezoInclude
    private class SubjectsCallback extends BaseCallback<SubjectsResponse> {
        @Override
        public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {

            if (!isViewAttached()) {
                return;
            }

            getView().hideResultLoading();

            // When there is no body, the HTTP message is shown if an error body exists, and a
            // fixed text is shown otherwise.
            if (response.body() == null) {
                if (response.errorBody() != null)
                    getView().showResultError(response.message());
                else getView().showResultError("Some error occured");
                return;
            }

            if (response.isSuccessful() && response.body().getData() != null) {
                ChallengeData data = response.body().getData();

                subjects = data.getTopics();

                // An empty topic list shows the empty view and builds no tabs, but subjects is
                // still replaced, so any later selection is ignored.
                if(subjects.size() == 0) {
                    getView().showResultEmpty();
                    return;
                }

                List<Subject2> tabs = new ArrayList<>();

                for (ChallengeData.ChallengeTopic topic : subjects) {
                    // Each topic becomes one tab built from its slug, order, name and icon
                    // identifier, with the last argument set to false. The loop keeps the tab
                    // order equal to the subjects order.
                    tabs.add(new Subject2(topic.getSlug(), topic.getOrder(), topic.getName(), topic.getIconIdentifier(), false));
                }

                getView().showResultList(tabs);
            } else
                getView().showResultError("Some error occurred");
        }

        @Override
        public void onFailure(Call<SubjectsResponse> call, Throwable t) {

            if (!isViewAttached()) {
                return;
            }

            getView().hideResultLoading();
            // Loading is hidden first, and then the remaining failure handling is left to
            // BaseCallback.
            super.onFailure(call, t);
        }
    }
}
