/*
 * Requests pages of live challenges and friends' attempt counts through ChallengesApiService and
 * sends each asynchronous result to a ChallengesView. fetchLiveChallenges enqueues a
 * LiveChallengesCallback. That callback pushes challenges, summary, games, game config and attempt
 * scores to the view, and asks the view to request friends' attempts when the page has challenges.
 * The view answers through fetchFriendsAttempted, whose FriendsCallback returns the attempt map
 * through view.updateScores. The view and service are fixed at construction and shared by both
 * inner callbacks, which are non-static so they can reach them.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.challengeGame.games.model.gamemessage.GameMessagesList;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRulesMeta;
import ixvirio.togyah.app.network.BaseCallback;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.AttemptedChallengesResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.FriendsAttemptResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengesPage;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

@EvdezoInclude
public class ChallengesFetcher {

    private ChallengesView view;
    private ChallengesApiService apiService;

    public ChallengesFetcher(ChallengesView view, ChallengesApiService challengesApiServiceService){
        this.view = view;
        this.apiService = challengesApiServiceService;
    }

    /**
     * Negative pages are ignored. The callback gets page == 0 as its first argument, so only the
     * first page replaces the view's list, and the friendsOnly int as its second.
     */
    public void fetchLiveChallenges(int page, int pageSize, String category, String difficulty,
                                    String show_all, String level, int friendsOnly){
        if(page < 0) return;

        Call<AttemptedChallengesResponse> call = apiService.getAllLiveChallenges(page, pageSize, category, difficulty,
                show_all, level, friendsOnly);

        call.enqueue(new LiveChallengesCallback(page == 0, friendsOnly));
    }

    /**
     * position goes to the service unchanged. The result reaches the view only through
     * updateScores or showError in FriendsCallback.
     */
    public void fetchFriendsAttempted(ArrayList<Long> challengeIds, int position){
        Call<FriendsAttemptResponse> call = apiService.fetchFriendsWhoAttempted(challengeIds, position);
        call.enqueue(new FriendsCallback());
    }

    @EvdezoInclude
    public class FriendsCallback extends BaseCallback<FriendsAttemptResponse> {

        @Override
        public void onResponse(Call<FriendsAttemptResponse> call, Response<FriendsAttemptResponse> response) {
            // A missing body or payload shows the HTTP message when an error body exists, and a
            // fixed text otherwise. The map is also checked for null, so this callback never
            // passes a null map to updateScores.
            if (response.body() == null || response.body().getData() == null) {
                if(response.errorBody() != null){
                    view.showError(response.message());
                }else {
                    view.showError("Some error occured");
                }
                return;
            }

            FriendsAttemptResponse.FriendsAttemptData data = response.body().getData();

            if(data == null){
                view.showError("");
                return;
            }

            Map<String, ChallengeAttemptStatus> map = data.getAttempts();

            if(map == null){
                view.showError("");
                return;
            }

            view.updateScores(map);
        }

        @Override
        public void onFailure(Call<FriendsAttemptResponse> call, Throwable t) {
            // Transport failures go only to the base class; unlike the live-challenge callback,
            // nothing is shown on the view.
            super.onFailure(call, t);
        }
    }

    @EvdezoInclude
    public class LiveChallengesCallback extends BaseCallback<AttemptedChallengesResponse> {
        /**
         * Holds the constructor's boolean, which fetchLiveChallenges sets to page == 0; it is
         * passed as the clearList argument of showChallenges.
         */
        private boolean friendsOnly;
        /**
         * Holds the constructor's int, which fetchLiveChallenges sets to the friendsOnly flag (0
         * or 1). It is passed to requestFriendsAttempted and becomes the position sent with the
         * friends request.
         */
        private int page;

        public LiveChallengesCallback(boolean b, int page){
            super();
            friendsOnly = b;
            this.page = page;
        }

        @Override
        public void onResponse(Call<AttemptedChallengesResponse> call, Response<AttemptedChallengesResponse> response) {


            // A null body is handled first because the next check reads the body's own message.
            if (response.body() == null) {
                if(response.errorBody() != null){
                    view.showError(response.message());
                }else {
                    view.showError("Some error occurred");
                }

                return;
            }

            AttemptedChallengesResponse challengesResponse = response.body();

            // A body that arrives with a failing status or without data shows the server's
            // message.
            if (!response.isSuccessful() || challengesResponse.getData() == null) {

                view.showError(challengesResponse.getMessage());
                return;
            }

            ChallengesPage challengesResp = challengesResponse.getData();

            List<OpenChallenges> olist = challengesResp.getChallenges();
            // The list is shown before friends' attempts are requested and before updateScores
            // runs at the end, so the view already holds the new items when those steps walk it.
            if (olist != null) {
                view.showChallenges(olist, friendsOnly, challengesResp.getPage());
                if(olist.size() > 0) view.requestFriendsAttempted(olist, page);
            }

            if (challengesResponse.getData().hasSummary()) {
                view.showSummary(challengesResponse.getData().getSummary());
            }

            view.setRefreshing(challengesResponse.getData().isRefreshing());

            List<GameCard> games = challengesResponse.getData().getGames();
            // Games are pushed only when at least one is present.
            if (games != null && games.size() > 0) {
                view.showGames(games);
            }

            // Game config and attempt scores are pushed on every successful response, even when
            // the challenge list was null.
            view.showGameConfig(challengesResp.isPrevAttemptExist(), challengesResp.getGameMessages(),
                    challengesResp.getBotRules(), challengesResp.getBotRulesMeta());
            view.updateScores(challengesResp.getAttempts());
        }

        @Override
        public void onFailure(Call<AttemptedChallengesResponse> call, Throwable t) {
            super.onFailure(call, t);
            // After the base class handles the failure, the exception message is shown on the
            // view.
            view.showError(t.getMessage());
        }
    }


    /**
     * Receives everything the fetcher produces. requestFriendsAttempted lets the view choose which
     * challenge ids to send back through fetchFriendsAttempted.
     */
    public interface ChallengesView {
        void showSummary(OneOnOneChallengeData data);

        void showError(String message);

        void showGames(List<GameCard> list);

        void requestFriendsAttempted(List<OpenChallenges> list, int page);

        void showChallenges(List<OpenChallenges> list, boolean clearList, int page);

        void updateScores(Map<String, ChallengeAttemptStatus> attempts);

        void setLoading(boolean b);

        void showGameConfig(boolean prevAttemptExist, GameMessagesList gameMessages, BotRules botRules, BotRulesMeta botRulesMeta);

        void setRefreshing(boolean b);
    }
}
