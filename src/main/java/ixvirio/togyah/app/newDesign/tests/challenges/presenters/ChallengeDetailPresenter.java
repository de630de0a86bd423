/*
 * Loads one challenge's details and then the attempt data of friends for it, pushing each result
 * to the attached view. loadChallenge fetches the challenge, stores it in the shared field, shows
 * it, then chains into loadAttemptedFriends. setChallenge takes an already-known challenge and
 * goes straight to that second request. The second response writes a count into the stored
 * challenge before handing it to the view, so the field must be set before that request is sent.
 * Both response handlers return without touching the view when none is attached.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.newDesign.tests.challenges.responses.FriendsAttemptResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.views.OpenChallengesView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeInfo;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class ChallengeDetailPresenter extends BasePresenter<OpenChallengesView> {
    private OpenChallenges challenge;
    ChallengesApiService apiService;
    /**
     * Sent to the server as a numeric flag on the friends request: 1 when true, 0 when false.
     */
    private boolean attemptedOnly;

    public ChallengeDetailPresenter(ChallengesApiService apiService,
                                    boolean attemptedOnly) {
        this.apiService=apiService;
        this.attemptedOnly=attemptedOnly;
    }

    public void loadChallenge(long challengeId) {
        apiService.getChallengeInfo(challengeId).enqueue(new Callback<ChallengeInfo>() {

            @Override
            public void onResponse(Call<ChallengeInfo> call, Response<ChallengeInfo> response) {
                if (!isViewAttached()) return;

                // Both the body and its challenge must be present. Otherwise nothing is shown and
                // the friends request is never made.
                if(response.body() != null && response.body().getChallenge()!=null) {
                    challenge = response.body().getChallenge();
                    getView().showOpenChallenges(response.body().getChallenge());
                    loadAttemptedFriends(challenge.getChallengeId());
                }
            }

            @Override
            public void onFailure(Call<ChallengeInfo> call, Throwable t) {
                // A failed details request gives the view no update at all.
                if (!isViewAttached()) return;
            }
        });
    }

    private void loadAttemptedFriends(long challengeId) {
        // The endpoint takes a list of ids, so the single id is wrapped in a one-element list.
        ArrayList<Long> list = new ArrayList<>();
        list.add(challengeId);
        apiService.fetchFriendsWhoAttempted( list,attemptedOnly?1:0 ).enqueue(new Callback<FriendsAttemptResponse>() {
            @Override
            public void onResponse(Call<FriendsAttemptResponse> call, Response<FriendsAttemptResponse> response) {
                if (!isViewAttached()) return;

                if( response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    Map<String, ChallengeAttemptStatus> attemptMap = response.body().getData().getAttemptMap();
                    // The map is keyed by the id's decimal string, so challenge id 42 is looked up
                    // as "42". A missing key leaves the view untouched.
                    if (attemptMap != null && attemptMap.containsKey(String.valueOf(challengeId))) {
                        ChallengeAttemptStatus attempt = attemptMap.get(String.valueOf(challengeId));
                        // The attempt count from the response is stored as the challenge's invitee
                        // count.
                        challenge.setInviteeCount(attempt.getAttemptCount());

                        getView().hideOpenChallenges(challenge);
                    }
                }
            }

            @Override
            public void onFailure(Call<FriendsAttemptResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The challenge must be non-null, because its id is read at once to start the friends request.
     */
    public void setChallenge(OpenChallenges challenge) {
        this.challenge = challenge;

        loadAttemptedFriends(challenge.getChallengeId());
    }
}
