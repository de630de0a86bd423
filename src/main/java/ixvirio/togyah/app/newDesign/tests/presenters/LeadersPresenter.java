/*
 * Loads a challenge leaderboard for a result id, hands the rows and the user's own entry to a
 * ChallengeSummaryView, and opens a profile when a row is tapped. loadLeaders sends one
 * asynchronous getLeaders request. Its callback hides progress and, on success, replaces the
 * leaders field, which onLeaderSelected later indexes to find the tapped user's id. Each method
 * other than the constructor first asks EvdezoCrashReporter for a Patch matching its class, key
 * and parameter types. When one is found and callSuper() is false, the patch runs with the same
 * target and arguments and the method body is skipped.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import android.text.TextUtils;

import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.fragments.LeaderboardResponse;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeLeader;
import ixvirio.togyah.app.newDesign.tests.view.ChallengeSummaryView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class LeadersPresenter extends BasePresenter<ChallengeSummaryView> {
    private ChallengesApiService apiService;

    /**
     * Holds the last list from a successful response and starts empty. Row numbers passed to
     * onLeaderSelected refer to this list. A failed or unsuccessful request leaves it as it was.
     */
    private List<ChallengeLeader> leaders;

    public LeadersPresenter(ChallengesApiService apiService) {

        this.apiService = apiService;
        leaders = new ArrayList<>();
    }

    public void loadLeaders(String resultId){
        // The key "a" with a String parameter keeps this lookup apart from onLeaderSelected, which
        // uses the same key with an int parameter.
        Patch patch = EvdezoCrashReporter.getPatch(LeadersPresenter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resultId})
                    .toPatchJoinPoint());
            return;
        }
        // Progress is shown before the request is queued, and each callback path that finds the
        // view attached hides it again.
        getView().showProgress();
        apiService.getLeaders(resultId).enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                // Inside the anonymous Callback, getClass() and this refer to the callback object,
                // not the presenter, so the patch is looked up and applied on that class.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{call, response}).toPatchJoinPoint());
                    return;
                }
                // Returning here also skips the assignment to leaders, so a response that arrives
                // after the view detached leaves the old list in place.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                if (response.isSuccessful()) {
                    leaders = response.body().getData().getLeaders();
                    // The summary needs both a non-empty list and a position, and missing either
                    // shows retry. A position of "3" selects leaders.get(2). A non-numeric
                    // position, or one past the returned rows, shows the list without the user's card.
                    if(leaders.size()>0 && !TextUtils.isEmpty(response.body().getData().getPosition())){
                        // position is 1-based
                        ChallengeLeader currentUser = null;
                        try {
                            int userIndex = Integer.parseInt(response.body().getData().getPosition())-1;
                            if (userIndex >= 0 && userIndex < leaders.size()) {
                                currentUser = leaders.get(userIndex);
                            }
                        } catch (NumberFormatException e) {
                        }
                        // currentUser stays null when the position is out of range or not numeric,
                        // and the view receives that null.
                        getView().showSummary(leaders,currentUser);
                    }else {
                        getView().showRetry();
                    }

                }
                else {
                    getView().showMessage("");
                }
            }

            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t})
                            .toPatchJoinPoint());
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().showMessage("");
            }


        });
    }
    public void  onLeaderSelected(int position){
        Patch patch = EvdezoCrashReporter.getPatch(LeadersPresenter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        // With 5 leaders, positions 0 to 4 open a profile, while 5 or -1 do nothing, so a row
        // number from a stale or empty list is ignored.
        if(leaders.size()>position && position>=0) {
            long userId = leaders.get(position ).getUser().getId();
            getView().showProfile(userId);
        }
    }
}
