/*
 * Drives a challenge detail screen: it loads a challenge report through the API service, passes it
 * to the attached view, and then starts two follow-up lookups. One finds invitees through
 * ChallengeListLoader, which reports back through applyAttemptStatus, and the other finds friends
 * who attempted. The loaded report is kept in the challenge field, which inviteFriends,
 * applyAttemptStatus and showChallengeItems read, and until a load succeeds they do nothing or
 * hide the header. Course and topic strings must be stored with setCourseDetails before loadNudges
 * or openNudgeScreen read them.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import android.text.TextUtils;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengeListLoader;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.FriendsAttemptResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeReport;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeReportResponse;
import ixvirio.togyah.app.newDesign.tests.view.ChallengeDetailView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public class ChallengePresenter extends BasePresenter<ChallengeDetailView> implements ChallengeListLoader.ChallengeListCallback {
    private ChallengesApiService apiService;
    /**
     * Holds the last successfully loaded report and stays null until loadChallengeReport gets a
     * usable response, so every reader checks it first.
     */
    private ChallengeReport challenge;
    private Course course;
    private String courseName;
    private String courseCode;
    private String topicName;
    private String chapterName;

    public ChallengePresenter(ChallengesApiService apiService) {
        this.apiService = apiService;
    }
    /**
     * The skeleton shown here is hidden in both callbacks, but only while the view is still
     * attached.
     */
    public void loadChallengeReport(final String challengeId) {
        getView().showSkeleton();
        apiService.getReport(challengeId).enqueue(new Callback<ChallengeReportResponse>() {
            @Override
            public void onResponse(Call<ChallengeReportResponse> call, Response<ChallengeReportResponse> response) {
                // Responses that arrive after the view has detached are dropped, so getView is
                // never used on a detached view.
                if (!isViewAttached()) return;
                getView().hideSkeleton();
                if (!response.isSuccessful() || response.body().getChallengeReport() == null) {
                    getView().showError(response.message());
                    return;
                }
                challenge = response.body().getChallengeReport();
                getView().showChallenge(response.body());
                // A non-empty report id switches the view to review mode, while an empty or null
                // one leads to the submit flow.
                if (!TextUtils.isEmpty(challenge.getReportId())) {
                    // report is shown
                    getView().showReview();
                }else {
                    getView().onSubmit();
                }
                getView().refreshInvites();
                // Both lookups start only after the challenge is stored and shown; showAttempt
                // keys on getId while loadAttemptedFriends keys on getChallengeId.
                showAttempt(challenge);
                loadAttemptedFriends(challenge.getChallengeId());
            }

            @Override
            public void onFailure(Call<ChallengeReportResponse> call, Throwable t) {
                if (!isViewAttached()) return;
                getView().hideSkeleton();
                getView().showError("");
            }
        });
    }

    /**
     * Sends a one-element id list, and the reply map is keyed by the id's decimal string, so
     * challengeId 42 is looked up as "42".
     */
    private void loadAttemptedFriends(int challengeId) {
        ArrayList<Long> ids = new ArrayList<Long>();
        ids.add((long) challengeId);
        apiService.fetchFriendsWhoAttempted(ids,0).enqueue(new Callback<FriendsAttemptResponse>() {
            @Override
            public void onResponse(Call<FriendsAttemptResponse> call, Response<FriendsAttemptResponse> response) {
                if (!isViewAttached()) return;
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                    return;
                }
                Map<String, ChallengeAttemptStatus> result = response.body().getData().getAttempts();
                if (result != null && result.containsKey(String.valueOf(challengeId))) {
                    ChallengeAttemptStatus onlyResult = result.get(String.valueOf(challengeId));
                    getView().showCreators(onlyResult.getUsers());
                }
            }

            // A failure is ignored, so the creators section simply stays unshown.
            @Override
            public void onFailure(Call<FriendsAttemptResponse> call, Throwable t) {

            }
        });
    }



    /**
     * Passes this presenter as the loader callback, so the invitee results come back through
     * applyAttemptStatus; a new loader is built on every call.
     */
    private void showAttempt(ChallengeReport challenge) {
        ArrayList<Long> ids = new ArrayList<Long>();
        ids.add((long) challenge.getId());
        new ChallengeListLoader(this, apiService).fetchInvitees(ids);
    }

    /**
     * Does nothing before a report is loaded; a report id leads to the score screen, and otherwise
     * the expiry subtitle is shown.
     */
    public void inviteFriends() {
        if (challenge == null) {
            return;
        }
        if (!TextUtils.isEmpty(challenge.getReportId())) {
            getView().showScore(challenge.getId(), challenge.getChallengeId(), challenge.getSubjectName());
        } else {
            getView().showSubtitle("This challenge is expired");
        }
    }


    /**
     * The list and error callbacks from the loader are not used by this screen.
     */
    @Override
    public void showChallenges2(List<OpenChallenges> openChallenges, boolean lastpage, int count) {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Matches on the string form of challenge.getId(); on a hit the users are copied onto the
     * stored challenge before it is shown, and a missing entry or missing report hides the header.
     */
    @Override
    public void applyAttemptStatus(Map<String, ChallengeAttemptStatus> result) {
        if (!isViewAttached()) return;
        if (challenge == null) {
            getView().hideHeader();
            return;
        }
        String onlyId = String.valueOf(challenge.getId());
        if (result.containsKey(onlyId)) {
            ChallengeAttemptStatus attempted = result.get(onlyId);
            challenge.setUsers(attempted.getUsers());
            getView().showAttempt(challenge);
        } else {
            getView().hideHeader();
        }
    }

    /**
     * Forwards the challenge only when it has at least one item, so an empty result never opens
     * the attempt view.
     */
    public void showChallengeItems() {
        if (challenge != null && challenge.getItems() != null && challenge.getItems().size() != 0) {
            getView().showAttemptResult(challenge);
        }
    }

    /**
     * Sends topicName and courseCode as stored by setCourseDetails, so both are null if that call
     * has not happened yet.
     */
    public void loadNudges(String status) {
        apiService.getInAppNudges(status, topicName, courseCode).enqueue(new NudgeCallback());
    }

    public void setCourseDetails(Course course, String courseName, String chapterName, String topicName, String topicCode) {
        this.courseName = chapterName;
        this.courseCode = topicCode;
        this.topicName = topicName;
        this.chapterName = courseName;
        this.course = course;
    }

    /**
     * Builds the Subject2 and Chapter from the fields stored by setCourseDetails and hands them,
     * with the course, to the view.
     */
    public void openNudgeScreen(InAppNudgeResponse.AccessEventType showReports, String status) {
        Subject2 subject = new Subject2();
        subject.setSlug(chapterName);
        subject.setName(topicName);
        Chapter chapter = new Chapter();
        chapter.setSlug(courseCode);
        chapter.setName(courseName);
        getView().showDetails(showReports, status, course, subject, chapter);
    }

    /**
     * A successful reply shows the nudge header, while an HTTP error or a network failure closes
     * the screen, each only while the view is attached.
     */
    @EvdezoInclude
    private class NudgeCallback implements Callback<InAppNudgeResponse> {
        @Override
        public void onResponse(Call<InAppNudgeResponse> call, Response<InAppNudgeResponse> response) {
            if (!isViewAttached()) return;
            if (response.isSuccessful()) {
                getView().showHeader(response.body());
            } else {
                getView().closeScreen();
            }
        }

        @Override
        public void onFailure(Call<InAppNudgeResponse> call, Throwable t) {
            if (!isViewAttached()) return;
            getView().closeScreen();
        }
    }
}
