/*
 * Drives a challenge list screen. On start it builds a ChallengesFetcher with itself as the
 * callback view and loads page 0, then receives pages, friend attempt counts and errors through
 * the ChallengesView methods. Pages are merged into one list that is kept even while no view is
 * attached, and attempt counts are written into those same items before the list is shown again.
 * It also creates challenges directly through the API service and reports the outcome on the
 * attached view.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.challengeGame.games.model.gamemessage.GameMessagesList;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRulesMeta;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeListView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeFilter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.testSeries.test.models.ChallengeCreatedData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

/**
 * Owns the accumulated challenge list, loads pages using the shared ChallengeFilter, and forwards
 * results to ChallengeListView only while it is attached.
 */
@EvdezoInclude
public class ChallengesPresenter2 extends BasePresenter<ChallengeListView> implements ChallengesFetcher.ChallengesView {

    private String category;
    private ChallengesFetcher fetcher;
    /**
     * Null until the first page arrives, replaced by each first page and appended to by later
     * ones.
     */
    private List<OpenChallenges> challenges;
    private String difficulty;
    private boolean friendsOnly;
    /**
     * Set by the constructors, but loadPage takes its show-all value from ChallengeFilter rather
     * than from this field.
     */
    private boolean showAll;
    private ChallengesApiService apiService;

    /**
     * Delegates with showAll set to false.
     */
    public ChallengesPresenter2(ChallengesApiService service, String category, String difficulty, boolean friendsOnly) {
        this(service, category, difficulty, friendsOnly, false);
    }

    public ChallengesPresenter2(ChallengesApiService service, String category, String difficulty,
                                boolean friendsOnly, boolean showAll){
        this.apiService = service;
        this.category = category;
        this.difficulty = difficulty;
        this.friendsOnly = friendsOnly;
        this.showAll = showAll;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fetcher exists only from here on, so loadPage must not run before onStart.
        fetcher = new ChallengesFetcher(this, apiService);
        loadPage(0);
    }

    public void loadPage(int page){
        if(page < 0) return;

        // Filters come from the shared ChallengeFilter instance, so changes made elsewhere apply
        // on the next load.
        ChallengeFilter filter = ChallengeFilter.getInstance();

        String showAll = filter.isShowAll() ? "1" : "0";
        // level is sent only when exactly one of easy/hard is selected
        String level = filter.isEasy() ^ filter.isHard() ? filter.isEasy() ? "Easy".toLowerCase() : "Hard".toLowerCase() : null;

        // For example, easy on and hard off sends level "easy", while both on or both off sends
        // null. Each page asks for 20 items, and friendsOnly is sent as 1 or 0.
        fetcher.fetchLiveChallenges(page, 20, category, difficulty, showAll, level, this.friendsOnly ? 1 : 0);
    }

    public void openChallenge(int position){
        // Positions past the end are ignored, as is any position before the first page has
        // arrived.
        if (challenges == null || challenges.size() <= position) {
            return;
        }

        OpenChallenges open = challenges.get(position);
        if(!isViewAttached()) return;

        getView().showListItem(open);
    }

    @Override
    public void showError(String message) {
        // Loading is hidden before the error is shown so the spinner does not stay over the
        // message.
        if(!isViewAttached()) return;

        getView().hideLoading();
        getView().showListError(message);
    }

    @Override
    public void showChallenges(List<OpenChallenges> list, boolean clearList, int page) {
        // A first page wraps the incoming list in a synchronized view, so later pages are appended
        // to that same backing list. The list is updated before the attachment check so data
        // survives while no view is attached.
        if(clearList) challenges = Collections.synchronizedList(list);
        else challenges.addAll(list);

        if(!isViewAttached()) return;

        getView().hideLoading();

        if(challenges == null || challenges.size() == 0) getView().onListEmpty();
        else getView().showListItems(challenges, clearList);
    }

    @Override
    public void requestFriendsAttempted(List<OpenChallenges> list, int page) {
        ArrayList<Long> challengeIds = new ArrayList<>();

        for (OpenChallenges challenge: list) {
            // Only challenges with a friends list are asked about. If none qualify, no request is
            // made.
            if(challenge.getFriends() == null) continue;

            challengeIds.add(challenge.getChallengeId());
        }

        if(challengeIds.size() > 0)fetcher.fetchFriendsAttempted(challengeIds, page);
    }

    @Override
    public void updateScores(Map<String, ChallengeAttemptStatus> map) {

        // Every challenge is marked open. Counts are copied only for ids found in the map, whose
        // keys are ids as decimal strings: id 42 is looked up as "42".
        for(int i=0; i< challenges.size(); i++) {
            OpenChallenges challenge = challenges.get(i);

            challenge.setOpen(true);

            if(map.containsKey(String.valueOf(challenge.getChallengeId()))) {
                ChallengeAttemptStatus at = map.get(String.valueOf(challenge.getChallengeId()));
                challenges.get(i).setInviteeCount(at.getInviteeCount());
                challenges.get(i).setAttemptCount(at.getAttemptCount());
            }
        }

        if(!isViewAttached()){
            return;
        }

        // The whole list is re-sent with clearList false so the view refreshes the counts in
        // place.
        getView().showListItems(challenges, false);
    }

    public void createChallenge(Map<String, String> map, ArrayList<Integer> invitees) {

        // Loading is shown without an attachment check, so this must be called while a view is
        // attached.
        getView().showLoading();

        apiService.createChallenge(map, invitees).enqueue(new Callback<ChallengeData>() {
            @Override
            public void onResponse(Call<ChallengeData> call, Response<ChallengeData> response) {
                if(!isViewAttached()) return;

                getView().hideLoading();

                // A null body with an error body shows the HTTP message as a warning and stops.
                if(response.body() == null && response.errorBody() != null){
                    getView().showListWarning(response.message());
                    return;
                }

                if(isViewAttached()) {
                    getView().hideLoading();
                    // On success, both message and notice carry the new challenge id as a string.
                    // Otherwise showError, which checks attachment itself, shows a fixed text.
                    if (response.isSuccessful()) {
                        ChallengeCreatedData data = response.body().getData();
                        getView().showListMessage(String.valueOf(data.getChallengeId()), data.getMessage());
                        getView().showListNotice(String.valueOf(data.getChallengeId()));
                    } else {
                        showError("Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<ChallengeData> call, Throwable t) {
                if(!isViewAttached()) return;

                getView().hideLoading();
                // showError hides loading again before showing the text.
                showError("Something went wrong");
            }
        });
    }

    /**
     * The presenter ignores the summary, games, loading, game config and refreshing callbacks from
     * the fetcher.
     */
    @Override
    public void showSummary(OneOnOneChallengeData data) {

    }

    @Override
    public void showGames(List<GameCard> list) {

    }

    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public void showGameConfig(boolean prevAttemptExist, GameMessagesList gameMessages, BotRules botRules, BotRulesMeta botRulesMeta) {

    }

    @Override
    public void setRefreshing(boolean b) {

    }
}
