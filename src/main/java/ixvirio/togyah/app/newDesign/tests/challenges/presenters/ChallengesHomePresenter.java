/*
 * Drives the challenges home screen: when started it sends the challenge and invite requests, then
 * receives the results through the callback methods it implements and pushes each state to the
 * view. onStart must run before the fetch callbacks, since it creates the fetcher and the list
 * that showChallenges and updateScores use. Three challenge lists are filled by separate page
 * callbacks. Each one replaces its list on the first page and appends on later pages, and later
 * status callbacks change the same items before redrawing. Multiplayer resources are loaded off
 * the main thread when loading is signalled, and a shared preference flag lets the availability
 * message show only once.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.GameMessagesList;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRulesMeta;
import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayerResourcesLoader;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayerSoundLoader;
import ixvirio.togyah.app.network.BaseCallback;
import ixvirio.togyah.app.newDesign.tests.ChallengeMenuItem;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeHomeView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeItem;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Test;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.models.ChallengeResponse;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.tests.models.challenges.AttemptedChallenges;
import ixvirio.togyah.app.newDesign.utils.ContextHelper;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.SharedPrefs;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.SoundUrls;

@EvdezoInclude
public class ChallengesHomePresenter extends BasePresenter<ChallengeHomeView> implements ChallengeListLoader.ChallengeListCallback, ChallengeInvitesLoader.InvitesView, ChallengesFetcher.ChallengesView {
    private ChallengeInvitesLoader testStatusFetcher;
    private ChallengesFetcher challengeStatusHelper;
    private ContextHelper networkChecker;
    /**
     * Shared by the fetcher created in onStart and by the direct attempted-count and
     * pending-invite requests.
     */
    private ChallengesApiService apiService2;
    private boolean multiplayerEnabled;
    /**
     * Receives the chat and bot settings passed to showGameConfig.
     */
    private GameChatRules gameFilter;
    /**
     * Last maxPage passed to showChallenges, reused when updateScores redraws the list.
     */
    private int selectedPage;

    /**
     * Filled by showChallengePage; applyInviteStatuses later adds inviter data to its items.
     */
    private ChallengeItem multiplayerChallenges = new ChallengeItem();
    /**
     * Filled by showChallenges2.
     */
    private ChallengeItem friendChallenges = new ChallengeItem();
    /**
     * Created in each onStart rather than here, so it is null before the first start, and each new
     * start drops the pages gathered earlier.
     */
    private ChallengeItem dailyChallenges;

    private MultiplayerResourcesLoader multiplayerStatusRepo;
    /**
     * Kept so that a repeated subscribe can cancel the load that is still running.
     */
    private Disposable multiplayerStatusDisposable;
    /**
     * Null until the first successful multiplayer load; read through getMultiplayerGame.
     */
    private MultiplayerResources multiplayerGame;

    private SharedPrefs preferencesStore;

    public ChallengesHomePresenter(
            ChallengesApiService apiService,
            ContextHelper networkChecker,
            boolean multiplayerEnabled,
            GameChatRules gameFilter,
            Context context
    ) {
        this.apiService2 = apiService;
        this.networkChecker = networkChecker;
        this.multiplayerEnabled = multiplayerEnabled;
        this.gameFilter = gameFilter;

        // Builds the sound loader chain once; the repository it yields is reused for every later
        // multiplayer load.
        ResourcesProvider provider = new ResourcesProvider(context);
        SoundUrls urls = new SoundUrls(provider);
        MultiplayerSoundLoader multiplayerSoundLoader = new MultiplayerSoundLoader(urls, SharedPrefs.getInstance(), context);
        multiplayerStatusRepo = new MultiplayerResourcesLoader(multiplayerSoundLoader);

        preferencesStore = SharedPrefs.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both must exist before loadChallengesIfOnline, because the replies to its fetch arrive
        // in showChallenges and updateScores, which use them.
        dailyChallenges = new ChallengeItem();
        challengeStatusHelper = new ChallengesFetcher(this, apiService2);

        loadChallengesIfOnline();
        buildMenuItems();
    }

    private void buildMenuItems() {
        ArrayList<ChallengeMenuItem> menuItems = new ArrayList<>();

        // Each action checks the view itself, because a click can arrive after the view is gone.
        menuItems.add(new ChallengeMenuItem
                .ChallengeMenuItemBuilder()
                .setTitle("Browse by Subject")
                .setIcon(R.drawable.ic_challenges_browse)
                .setAction(new ChallengeMenuItem.ChallengeMenuItemAction() {
                    @Override
                    public void onClick() {
                        showMultiplayerPrompt();
                    }
                })
                .build());

        menuItems.add(new ChallengeMenuItem
                .ChallengeMenuItemBuilder()
                .setTitle("View Attempted")
                .setIcon(R.drawable.ic_attempted_home)
                .setAction(new ChallengeMenuItem.ChallengeMenuItemAction() {
                    @Override
                    public void onClick() {
                        showDefaultState();
                    }
                })
                .build());

        getView().showMenuItems(menuItems);
    }

    private void subscribeMultiplayerStatus() {
        getView().showMultiplayerLoading();

        // Cancels a load still in progress so that two results cannot both reach
        // onMultiplayerLoaded.
        if (multiplayerStatusDisposable != null) {
            multiplayerStatusDisposable.dispose();
        }
        // Loading runs on the io scheduler, and results arrive on the main thread, where the view
        // may be touched.
        multiplayerStatusDisposable = multiplayerStatusRepo
                .loadResources()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resources -> onMultiplayerLoaded(resources)  , throwable -> onMultiplayerError(throwable));
        // Also disposed in onDestroy, when the view is destroyed.
        getCompositeDisposable().add(multiplayerStatusDisposable);
    }

    /**
     * Stores the resources, then tells the view whether to show the availability message. It
     * passes true only while the preference flag is unset and sets the flag at once, so the first
     * success passes true and every later one passes false.
     */
    private void onMultiplayerLoaded(MultiplayerResources resources) throws Exception {
        if (getView() == null) {
            return;
        }

        multiplayerGame = resources;

        if (shouldShowAvailableMessage()) {
            getView().onMultiplayerGameLoaded(true);
            markAvailableMessageShown();
        } else {
            getView().onMultiplayerGameLoaded(false);
        }
    }

    /**
     * Logging happens even when the view is gone, and String.valueOf turns a null message into the
     * text "null"; only the view notification depends on the view.
     */
    private void onMultiplayerError(Throwable throwable) throws Exception {
        Log.d("multiplayer_dl_error", String.valueOf(throwable.getMessage()));
        throwable.printStackTrace();

        if (getView() == null) {
            return;
        }

        getView().onMultiplayerGameLoadFailed();
    }

    private boolean shouldShowAvailableMessage() {
        // The default is false, so a missing key counts as not yet shown.
        return !preferencesStore.getBoolean("key_multiplayer_avl_message_shown", false);
    }

    private void markAvailableMessageShown() {
        preferencesStore.putBoolean("key_multiplayer_avl_message_shown", true);
    }

    public MultiplayerResources getMultiplayerGame() {
        return multiplayerGame;
    }

    /** Whether live challenges are fetched with their multiplayer games (from the next load on). */
    public void setMultiplayerEnabled(boolean multiplayerEnabled) {
        this.multiplayerEnabled = multiplayerEnabled;
    }

    private void showMultiplayerPrompt() {
        if (getView() == null) {
            return;
        }

        getView().openBrowseBySubjects();
    }

    private void showDefaultState() {
        if (getView() == null) {
            return;
        }

        getView().openAttemptedChallenges();
    }

    /**
     * When offline, neither request is sent and only the error state is shown; nothing retries on
     * its own.
     */
    private void loadChallengesIfOnline() {
        if (networkChecker.isNetworkAvailable()) {
            checkPendingInvites();
            refreshChallengeStatus();
        } else {
            getView().showErrorState();
        }
    }

    /**
     * An unsuccessful status, a missing body, missing data or a failed call all pass null to the
     * view, so the view must treat null as having no count.
     */
    public void loadAttemptedCount() {
        apiService2.fetchAttemptedCount().enqueue(new Callback<ChallengeResponse>() {
            @Override
            public void onResponse(Call<ChallengeResponse> call, Response<ChallengeResponse> response) {
                if (!isViewAttached()) {
                    return;
                }

                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                    getView().showAttemptedChallenges((AttemptedChallenges) null);
                    return;
                }

                AttemptedChallenges attemptedChallenges = response.body().getData();
                getView().showAttemptedChallenges(attemptedChallenges);
            }

            @Override
            public void onFailure(Call<ChallengeResponse> call, Throwable t) {
                if (!isViewAttached()) {
                    return;
                }

                getView().showAttemptedChallenges((AttemptedChallenges) null);
            }
        });
    }

    public void onRetry() {
        if (!isViewAttached()) {
            return;
        }

        getView().openSubjectChallenges();
    }

    public void onItemSelected(int selectedItem) {
        if (!isViewAttached()) {
            return;
        }

        getView().showHomeCount(selectedItem);
    }

    public void showEmptyState() {
        if (!isViewAttached()) {
            return;
        }

        getView().openAttemptedChallenges();
    }

    /**
     * The reply goes to PendingInviteCallback, which may hide the badge.
     */
    private void checkPendingInvites() {
        apiService2.pendingInviteSeen().enqueue(new PendingInviteCallback());
    }

    /**
     * Asks for page 0 with a limit of 3, sourceClassId "", start date "0" and no subject or end
     * date. concepts is 1 when multiplayerEnabled is true and 0 otherwise, so
     * setMultiplayerEnabled affects the next call.
     */
    private void refreshChallengeStatus() {
        int page = 0;
        int limit = 3;
        String sourceClassId = "";
        String subjectId = null;
        String startDate = "0";
        String endDate = null;

        int concepts = multiplayerEnabled ? 1 : 0;

        challengeStatusHelper
                .fetchLiveChallenges(
                        page,
                        limit,
                        sourceClassId,
                        subjectId,
                        startDate,
                        endDate,
                        concepts
                );
    }

    /**
     * Notifies the view only if it is attached, but reloads either way. The attempted count is
     * requested even offline, while the challenge requests go through the network check.
     */
    public void refreshAll() {
        if (isViewAttached()) {
            getView().onChallengesRefreshed();
        }

        loadChallengesIfOnline();
        loadAttemptedCount();
    }

    @Override
    public void showError(String message) {
        if (!isViewAttached()) {
            return;
        }

        getView().hideGenericLoading();
        getView().showGenericError(message);
    }

    @Override
    public void showChallenges2(List<OpenChallenges> challenges, boolean isFirst, int maxPage) {
        // A first page must arrive before any later one, because later pages append to the list
        // that the first page set. The first page wraps the given list in a synchronized list.
        if (isFirst) {
            friendChallenges.setMaxPage(maxPage);
            friendChallenges.setChallenges(Collections.synchronizedList(challenges));
        } else {
            friendChallenges.getChallenges().addAll(challenges);
        }

        // The list is updated before this check, so data received while detached is kept.
        if (!isViewAttached()) {
            return;
        }

        getView().hideGenericLoading();

        // An empty list shows the home loading state instead of an empty section.
        if (friendChallenges.getChallenges() == null || friendChallenges.getChallenges().size() == 0) {
            getView().showHomeLoading();
        } else {
            getView().onLiveChallengeStateChanged(friendChallenges, isFirst);
        }
    }

    @Override
    public void applyAttemptStatus(Map<String, ChallengeAttemptStatus> statusMap) {
        // Only reads the list; the statuses are not applied here.
        friendChallenges.getChallenges();
    }

    @Override
    public void showChallenges(List<OpenChallenges> challenges, boolean isFirst, int maxPage) {
        // Stored for later pages too, so updateScores redraws with the most recent maxPage.
        selectedPage = maxPage;

        if (isFirst) {
            dailyChallenges.setMaxPage(maxPage);
            dailyChallenges.setChallenges(Collections.synchronizedList(challenges));
        } else {
            dailyChallenges.getChallenges().addAll(challenges);
        }

        if (!isViewAttached()) {
            return;
        }

        getView().hideGenericLoading();

        // An empty list hides the live section.
        if (dailyChallenges.getChallenges() == null || dailyChallenges.getChallenges().size() == 0) {
            getView().hideLiveChallenges();
        } else {
            getView().showLiveChallenge(dailyChallenges, isFirst, selectedPage);
        }
    }

    /**
     * Only challenges that have a test give ids, and no request is sent when none do; for example,
     * three challenges where one has no test give two ids.
     */
    @Override
    public void requestFriendsAttempted(List<OpenChallenges> challenges, int challengeType) {
        ArrayList<Long> challengeIds = new ArrayList<>();

        for (OpenChallenges challenge: challenges) {
            if (challenge.getTest() == null) {
                continue;
            }

            challengeIds.add(challenge.getChallengeId());
        }

        if (challengeIds.size() > 0) {
            challengeStatusHelper.fetchFriendsAttempted(challengeIds, challengeType);
        }
    }

    @Override
    public void updateScores(Map<String, ChallengeAttemptStatus> statusMap) {
        // Every item is marked open, including those skipped for having no test or no entry.
        // Counts are matched by challenge id as a string, so id 42 looks up the key "42".
        List<OpenChallenges> challenges = dailyChallenges.getChallenges();

        for (OpenChallenges challenge : challenges) {
            challenge.setOpen(true);

            Test test = challenge.getTest();
            if (test == null) {
                continue;
            }

            if (!statusMap.containsKey(String.valueOf(challenge.getChallengeId()))) {
                continue;
            }

            ChallengeAttemptStatus attempt = statusMap.get(String.valueOf(challenge.getChallengeId()));
            challenge.setInviteeCount(attempt.getCount());
        }

        if (!isViewAttached()) {
            return;
        }

        // Redraws as a later page, with isFirst false, using the stored selectedPage.
        getView().showLiveChallenge(dailyChallenges, false, selectedPage);
    }

    @Override
    public void showSummary(OneOnOneChallengeData summary) {
        if (isViewAttached()) {
            getView().showOneOnOneChallenge(summary);
        }
    }

    @Override
    public void showGames(List<GameCard> games) {
        if (isViewAttached()) {
            getView().showGames(games);
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (isViewAttached()) {
            getView().setUserVsUserVisible(isRefreshing);
        }
    }

    @Override
    public void showGameConfig(
            boolean enabled,
            GameMessagesList messages,
            BotRules rules,
            BotRulesMeta meta
    ) {
        // Chat enablement is always written, while each other value is saved only when present, so
        // a null keeps the value stored earlier.
        gameFilter.setChatEnabled(enabled);

        if (messages != null) {
            gameFilter.saveGameMessages(messages);
        }

        if (meta != null) {
            gameFilter.saveBotRulesMeta(meta);
        }

        if (rules != null) {
            gameFilter.saveBotRules(rules);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // True shows the multiplayer games area and starts a resource load, while false only hides
        // the area; nothing happens while detached.
        if (isViewAttached()) {
            if (isLoading) {
                getView().setMultiplayerGamesVisible(true);
                subscribeMultiplayerStatus();
            } else {
                getView().setMultiplayerGamesVisible(false);
            }
        }
    }

    @Override
    public void showChallengePage(
            List<OpenChallenges> challenges,
            boolean isFirst,
            int maxPage
    ) {
        // As with the other lists, the first page replaces the list and later pages append, before
        // the attach check.
        if (isFirst) {
            multiplayerChallenges.setMaxPage(maxPage);
            multiplayerChallenges.setChallenges(Collections.synchronizedList(challenges));
        } else {
            multiplayerChallenges.getChallenges().addAll(challenges);
        }

        if (!isViewAttached()) {
            return;
        }

        getView().hideGenericLoading();

        // An empty list shows the home loading state; otherwise the one-on-one section is redrawn.
        if (multiplayerChallenges.getChallenges() == null || multiplayerChallenges.getChallenges().size() == 0) {
            getView().showHomeLoading();
        } else {
            getView().onOneOnOneStateChanged(multiplayerChallenges, isFirst);
        }
    }

    @Override
    public void fetchInviters(List<OpenChallenges> challenges) {
        // Collects test ids rather than challenge ids and skips challenges without a test; no
        // request is made when none remain.
        ArrayList<Long> testIds = new ArrayList<>();

        for (OpenChallenges challenge: challenges) {
            Test test = challenge.getTest();
            if (test == null) {
                continue;
            }

            testIds.add(test.getId());
        }

        if (testIds.size() > 0) {
            testStatusFetcher.loadInviters(testIds);
        }
    }

    @Override
    public void applyInviteStatuses(Map<String, ChallengeAttemptStatus> statusMap) {
        // Matches by test id as a string and copies both the inviters and their count; every item
        // is marked open whether or not it matches.
        List<OpenChallenges> challenges = multiplayerChallenges.getChallenges();

        for (OpenChallenges challenge : challenges) {
            challenge.setOpen(true);

            Test test = challenge.getTest();
            if (test == null) {
                continue;
            }

            if (!statusMap.containsKey(String.valueOf(test.getId()))) {
                continue;
            }

            ChallengeAttemptStatus attempt = statusMap.get(String.valueOf(test.getId()));
            challenge.setInviters(attempt.getInviters());
            challenge.setInviterCount(attempt.getCount());
        }

        if (!isViewAttached()) {
            return;
        }

        getView().onOneOnOneStateChanged(multiplayerChallenges, false);
    }

    /**
     * The position indexes the list filled by showChallengePage and must be within its size, or
     * get throws. The view is used without an attach check.
     */
    public void onDailyChallengeClicked(int position) {
        getView().openChallengeDetails(multiplayerChallenges.getChallenges().get(position));
    }

    /**
     * The position indexes the list filled by showChallenges2.
     */
    public void onFriendChallengeClicked(int position) {
        getView().openExploreChallenge(friendChallenges.getChallenges().get(position));
    }

    /**
     * The position indexes the list filled by showChallenges.
     */
    public void onMultiplayerChallengeClicked(int position) {
        getView().openTrendingChallenge(dailyChallenges.getChallenges().get(position));
    }

    /**
     * Toggles the shared loading indicator and does nothing while detached.
     */
    public void setLoadingVisible(boolean isVisible) {
        if (!isViewAttached()) {
            return;
        }

        if (isVisible) {
            getView().showGenericLoading();
        } else {
            getView().hideGenericLoading();
        }
    }

    @EvdezoInclude
    private class PendingInviteCallback extends BaseCallback<JsonObject> {

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (!isViewAttached()) {
                return;
            }

            if (response.isSuccessful() && response.body() != null) {
                if (response.body().get("status_code").getAsInt() == 200) {
                    getView().hideBadge();
                }
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // A failure is left to the handling in BaseCallback, and the view is not updated.
            super.onFailure(call, t);
        }
    }
}
