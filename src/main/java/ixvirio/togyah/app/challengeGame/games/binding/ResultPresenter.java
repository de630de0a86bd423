/*
 * Holds the state of a game result screen as LiveData that a view observes, with requests going
 * through ChallengeGateway. trackOpen fetches sharing details and updates the view field and
 * loading flag, loadReport fetches a report, records whether it has play time and publishes it,
 * and showResults sorts players into the winner and loser channels and publishes the outcome.
 * Request failures put the error text on the message channel, and subscriptions are kept in the
 * base class's disposables.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.challengeGame.games.model.GameData;
import ixvirio.togyah.app.challengeGame.games.model.GameReportResponse;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.model.Stats2;
import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;
import ixvirio.togyah.app.challengeGame.model.GameOutcome;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.newDesign.common.model.SharingResModel;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import io.reactivex.functions.Consumer;

import drarorex.library.base.BaseViewModel;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

import java.util.HashMap;
import java.util.List;

@EvdezoInclude
public final class ResultPresenter extends BaseViewModel {
    /**
     * Despite its name, this carries message text: getMessage returns it and both error handlers
     * write the error's localized message here.
     */
    private final MutableLiveData<String> preferences;
    private final MutableLiveData<GameReportResponse> report;
    private final MutableLiveData<GameOutcome> result;
    private final MutableLiveData<GameUser> losers;
    private final MutableLiveData<GameUser> winners;
    private final MutableLiveData<Boolean> loading;
    private final ChallengeGateway gameService;
    private final PreferenceDataHelper preferenceDataHelper;
    /**
     * Set by applyReport when a report's stats show a total time above zero.
     */
    private boolean hasUsers;
    /**
     * Sharing data from the last successful trackOpen; null until then.
     */
    private SharingModel view;

    public final MutableLiveData<String> getMessage() {
       return this.preferences;
    }

    public final MutableLiveData<GameReportResponse> getReport() {
       return this.report;
    }

    public final MutableLiveData<GameOutcome> getResult() {
       return this.result;
    }

    public final MutableLiveData<GameUser> getLosers() {
       return this.losers;
    }

    public final MutableLiveData<GameUser> getWinners() {
       return this.winners;
    }

    public final void setView(SharingModel sharingModel) {
       this.view = sharingModel;
    }

    public final SharingModel getView() {
       return this.view;
    }

    public final MutableLiveData<Boolean> getLoading() {
       return this.loading;
    }

    /**
     * The scheduler provider is cast to Schedulers for the base class, so it must also implement
     * that type or construction throws ClassCastException.
     */
    public ResultPresenter(final SchedulerProvider schedulersFacade, final ChallengeGateway gameService, final PreferenceDataHelper preferenceDataHelper) {
        super((Schedulers)schedulersFacade);
        this.gameService = gameService;
        this.preferenceDataHelper = preferenceDataHelper;
        this.preferences = new MutableLiveData<String>();
        this.report = new MutableLiveData<GameReportResponse>();
        this.result = new MutableLiveData<GameOutcome>();
        this.losers = new MutableLiveData<GameUser>();
        this.winners = new MutableLiveData<GameUser>();
        this.loading = new MutableLiveData<Boolean>();
    }

    /**
     * Only asks the gateway to reconnect its socket; no LiveData changes here.
     */
    public final void refresh() {
       this.gameService.reconnectSocket();
    }

    /**
     * Example: a gameType of "" or null leaves out game_type, so the request carries only source,
     * campaign and object_id, with objectId 42 sent as "42".
     */
    public final void trackOpen(final String source, final int objectId, final String gameType, final String campaign) {
        boolean isGameTypeEmpty;
        if (gameType != null) {
            final CharSequence charSequence = gameType;
            isGameTypeEmpty = (charSequence.length() == 0);
        }
        else {
            isGameTypeEmpty = true;
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("source", source);
        hashMap.put("campaign", campaign);
        // the game type is only sent when one is given
        if (!isGameTypeEmpty) {
            hashMap.put("game_type", gameType);
        }
        hashMap.put("object_id", String.valueOf(objectId));
        // On success the sharing data is stored and loading is posted as true. On failure loading
        // is posted as false and the error text goes to the message channel.
        this.getDisposables().add(this.gameService.fetchSharingDetails(hashMap).subscribe(new Consumer<SharingResModel>() {
            @Override
            public final void accept(final SharingResModel sharingResModel) {
                this.handleSharing(sharingResModel);
            }

            public final void handleSharing(final SharingResModel sharingResModel) {
                ResultPresenter.this.setView(sharingResModel.getData());
                ResultPresenter.this.getLoading().postValue(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable throwable) {
                this.handleSharingError(throwable);
            }

            public final void handleSharingError(final Throwable t) {
                ResultPresenter.this.getLoading().postValue(false);
                final MutableLiveData<String> preferences = ResultPresenter.this.getMessage();
                preferences.setValue(t.getLocalizedMessage());
            }
        }));
    }

    public final void loadReport(final int reportId) {
       // A null response is ignored without any update. Otherwise applyReport runs before the
       // report is published, so observers reacting to it see hasUsers already updated.
       this.getDisposables().add(this.gameService.fetchReportDetails(reportId).subscribe(new Consumer<GameReportResponse>() {
            @Override
            public final void accept(final GameReportResponse gameReportResponse) {
                this.handleReport(gameReportResponse);
            }

            public final void handleReport(final GameReportResponse gameReportResponse) {
                if (gameReportResponse != null) {
                    ResultPresenter.this.applyReport(gameReportResponse);
                    ResultPresenter.this.getReport().setValue(gameReportResponse);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable throwable) {
                this.handleReportError(throwable);
            }

            public final void handleReportError(final Throwable t) {
                final MutableLiveData<String> preferences = ResultPresenter.this.getMessage();
                preferences.setValue(t.getLocalizedMessage());
            }
        }));
    }

    /**
     * A report whose data or stats are null, or whose total time is zero or less, leaves the flag
     * as it was.
     */
    public final void applyReport(final GameReportResponse gameReportResponse) {
       final GameData data = gameReportResponse.getData();
        // the flag is only ever raised, never cleared again
        if (data != null) {
            final Stats2 stats = data.getStats();
            if (stats != null && stats.getTotalTime() > 0) {
                this.hasUsers = true;
            }
        }
    }

    /**
     * The stored user id is parsed as an int on every iteration, so an id that is not a number
     * throws NumberFormatException. Example with stored id "7", list [7, 3] and gameUser 3: player
     * 7 goes to winners, and player 3 goes to losers and sets LOSE. With gameUser null, a null
     * list, or a gameUser matching no entry, the result stays DRAW.
     */
    public final void showResults(final List<GameUser> list, final GameUser gameUser) {
       GameOutcome outcome = GameOutcome.DRAW;
        if (list != null) {
            // the current user's entry goes to winners, all others to losers;
            // the outcome follows whose entry matches the given user
            for (final GameUser player : list) {
                // If more than one entry matches gameUser, the last one decides the outcome.
                final int playerId = player.getId();
                final String userId = this.preferenceDataHelper.getUserId();
                if (playerId == Integer.parseInt(userId)) {
                    this.addWinner(player);
                    if (gameUser == null || gameUser.getId() != player.getId()) {
                        continue;
                    }
                    outcome = GameOutcome.WIN;
                }
                else {
                    this.addLoser(player);
                    if (gameUser == null || gameUser.getId() != player.getId()) {
                        continue;
                    }
                    outcome = GameOutcome.LOSE;
                }
            }
        }
        this.result.setValue(outcome);
    }

    /**
     * winners holds one user, so each call replaces the previous value, and only the last matching
     * entry remains current.
     */
    private final void addWinner(final GameUser gameUser) {
       this.winners.setValue(gameUser);
    }

    /**
     * Works like addWinner: the losers channel keeps only the last non-matching player.
     */
    private final void addLoser(final GameUser gameUser) {
       this.losers.setValue(gameUser);
    }

    /**
     * Disconnects the gateway socket; this method does not touch the subscriptions in the
     * disposables.
     */
    public final void dispose() {
       this.gameService.disconnectSocket();
    }
}
