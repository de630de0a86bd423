/*
 * Loads a subject's chapters into a ChallengeCreateView, remembers them so one can be picked by
 * position, and submits challenge-creation requests. loadChapters stores the fetched list in
 * chapters, and selectChapter indexes that field, so selection depends on a load having stored a
 * list. Each Retrofit callback first checks that the view is still attached. It then maps HTTP
 * errors, missing data and transport failures to showCreateEmpty plus showCreateError, and maps
 * success to the chapter list or to the created-challenge messages.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.ChallengeResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeCreateView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChaptersData;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.testSeries.test.models.ChallengeCreatedData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude

public class ChallengePresenter extends BasePresenter<ChallengeCreateView> {


    /**
     * Holds whatever chapter list the last reply with data carried, which may be null or empty. It
     * is shared between the loadChapters callback and selectChapter.
     */
    private List<Chapter> chapters;
    private ChallengesApiService apiService;

    public ChallengePresenter(ChallengesApiService apiService) {
        this.apiService = apiService;
    }

    public void loadChapters(int subjectId, String subjectName) {

        apiService.getChapters(subjectId, subjectName).enqueue(new Callback<ChallengeResponse>() {
            @Override
            public void onResponse(Call<ChallengeResponse> call, Response<ChallengeResponse> response) {

                if (!isViewAttached()) {
                    return;
                }

                // This call runs for every attached reply before any branch, and the empty-list
                // branch below calls it a second time.
                getView().showCreateEmpty();

                if (!response.isSuccessful()) {
                    getView().showCreateError("Something went wrong");
                    return;
                }

                // A successful body is used directly; missing data inside it is reported as a
                // generic error rather than as an empty list.
                ChaptersData chaptersData = response.body().getData();

                if (chaptersData == null) {
                    getView().showCreateError("Something went wrong");
                    return;
                }

                chapters = chaptersData.getChapters();

                // A null list and a zero-length list both count as "no chapters" and show the
                // empty state without an error.
                if (chapters == null || chapters.size() == 0) {
                    getView().showCreateEmpty();
                    return;
                }

                getView().showCreateList(chapters);
            }

            @Override
            public void onFailure(Call<ChallengeResponse> call, Throwable throwable) {

                if (!isViewAttached()) {
                    return;
                }

                getView().showCreateEmpty();
                getView().showCreateError(throwable.getLocalizedMessage());

            }
        });

    }

    /**
     * The form fields arrive as a string map and the selected ids as a list, and both are passed
     * unchanged to the API. When the view is detached, no request is sent at all.
     */
    public void createChallenge(Map<String, String> params, ArrayList<Integer> ids) {

        if (!isViewAttached()) {
            return;
        }

        // ChaptersFragment shows its progress wheel in hideCreateLoading.
        getView().hideCreateLoading();

        apiService.createChallenge(params, ids).enqueue(new Callback<ChallengeData>() {
            @Override
            public void onResponse(Call<ChallengeData> call, Response<ChallengeData> response) {

                if (!isViewAttached()) {
                    return;
                }

                // A reply with no body but with an error body fails here, using the HTTP status
                // message, before isSuccessful is ever checked.
                if (response.body() == null && response.errorBody() != null) {

                    getView().showCreateEmpty();
                    getView().showCreateError(response.message());
                    return;
                }

                if (!isViewAttached()) {
                    return;
                }

                if (response.isSuccessful()) {

                    // On success the created challenge's message and title are shown, and then the
                    // same message is shown again as a warning.
                    ChallengeCreatedData createdData = response.body().getData();
                    getView().showCreateMessage(createdData.getMessage(), createdData.getTitle());
                    getView().showCreateWarning(createdData.getMessage());

                } else {

                    getView().showCreateEmpty();
                    getView().showCreateError("Something went wrong!");
                }


            }

            @Override
            public void onFailure(Call<ChallengeData> call, Throwable t) {

                if (!isViewAttached()) {
                    return;
                }

                getView().showCreateEmpty();
                getView().showCreateError("Something went wrong!");

            }
        });

    }

    /**
     * Picks an entry from the list stored by loadChapters. With 3 chapters, positions 0 to 2 show
     * a chapter and position 3 or higher returns quietly. A negative position is not caught here
     * and reaches chapters.get.
     */
    public void selectChapter(int position) {

        if (position >= chapters.size()) {
            return;
        }

        Chapter chapter = chapters.get(position);

        getView().showCreatedChallenge(chapter);

    }
}
