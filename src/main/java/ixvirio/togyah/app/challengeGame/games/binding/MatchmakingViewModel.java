/*
 * Runs one matchmaking session for a challenge game over a socket gateway and reports its progress
 * to the UI through LiveData. After connectSocket, the caller starts findOpponent, sendInvitation
 * or acceptInvitation. Each of these subscribes to game events, and every pushed or fetched state
 * passes through updateGameState, which drops repeats, detects when both participants are matched
 * and resolves the local and opponent users. Socket failures are retried on short timers, while
 * other errors become ErrorModel posts. A 20-tick countdown bounds the search: elapsedSeconds caps
 * state-fetch retries, and the countdown's completion cancels pending find-opponent work.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.model.FindOpponentRequest2;
import ixvirio.togyah.app.challengeGame.games.model.FindOpponentRequestAck;
import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.model.GameState;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.socket.client.SocketIOException;
import kotlin.text.StringsKt;
import drarorex.library.base.BaseViewModel;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.socket.SocketEvent;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.animation.ExtensionsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@EvdezoInclude
public final class MatchmakingViewModel extends BaseViewModel {
    /**
     * Source of the io and main-thread schedulers used by most calls; the same object is handed to
     * the base class as Schedulers.
     */
    private final SchedulerProvider schedulers2;

    /**
     * Random UUID fixed for the lifetime of this instance; here it is only read through
     * getSessionId.
     */
    private final String sessionId;

    /**
     * Receives only CONNECT and CONNECTING statuses; every other status is routed to
     * disconnectEvents instead.
     */
    private final MutableLiveData<SocketEvent> socketState;

    /**
     * Gets EVENT_DISCONNECT when a status other than CONNECT or CONNECTING arrives, or when a
     * find-opponent request fails on the socket, but only after the socket was first seen
     * connecting or connected.
     */
    private final MutableLiveData<SocketEvent> disconnectEvents;

    /**
     * Set true when the countdown completes, and false on reset and when both participants are
     * matched.
     */
    private final MutableLiveData<Boolean> findingOpponent;

    /**
     * Current tick, 0 to 19, of the invitation timer started by sendInvitation or
     * acceptInvitation.
     */
    private final MutableLiveData<Long> countdown;

    /**
     * Latest reported error, with its errorType set to the caller's state tag; reset clears it to
     * null, and STILL_FINDING_OPPONENT errors never reach it.
     */
    private MutableLiveData<ErrorModel> errorLiveData;

    private MutableLiveData<String> statusMessage;

    private MutableLiveData<String> invitationStatus;

    private MutableLiveData<Boolean> matchReady;

    /**
     * Set true when the invitation timer finishes its 20 ticks.
     */
    private MutableLiveData<Boolean> timeoutTriggered;

    /**
     * Starts as an empty string; the values user-vs-user-invite and user-vs-user-accept make
     * requestGameState return without fetching.
     */
    private String pendingAction;

    /**
     * Last state applied by updateGameState; shouldApplyState compares each new update against it.
     */
    private GameState gameState;

    private GameCard currentCard;

    private GameUser opponentUser;

    private GameUser localUser;

    /**
     * Zero until a game state or an accept response supplies an id; requestGameState treats zero
     * as no game yet.
     */
    private int gameId;
    /**
     * Copy of elapsedSeconds taken at each socket connect.
     */
    private long savedElapsedSeconds;
    /**
     * Seconds of the current countdown: 0 to 19 while it runs and 20 once it completes;
     * retryStateUpdateLater stops scheduling at 20.
     */
    private long elapsedSeconds;
    /**
     * True while a find-opponent request is outstanding; cleared on failure, on a match and when
     * an opponent user is found in a state.
     */
    private boolean opponentSearching;
    private boolean gameCreatePending;

    /**
     * Pending find-opponent request; replaced on each findOpponent call and disposed when the
     * countdown completes.
     */
    private Disposable findOpponentSubscription;

    /**
     * Three-second timer that resends an invitation after a socket failure.
     */
    private Disposable retryInviteSubscription;

    /**
     * Twenty-tick invitation timer shared by sendInvitation and acceptInvitation; starting a new
     * one disposes the running one.
     */
    private Disposable pollSubscription;

    /**
     * Two-second timer that reruns findOpponent after a socket failure; disposed by an ack, by a
     * new search or by countdown completion.
     */
    private Disposable searchSubscription;

    /**
     * Current game-event subscription; observeGameEvents replaces it, so one listener at most
     * feeds updateGameState.
     */
    private Disposable gameStateSubscription;

    /**
     * Two-second timer for refetching game state; disposed whenever a state is applied.
     */
    private Disposable stateRetrySubscription;
    private Disposable countdownSubscription;
    // Never assigned here; only disposed when the countdown completes.
    private Disposable timeoutSubscription;
    /**
     * Empty until a find-opponent ack names an opponent. Once it is non-blank, findOpponent
     * returns at once and requestGameState may run even while gameId is zero.
     */
    private String opponentId;
    /**
     * Null until the first CONNECT or CONNECTING status, which keeps earlier disconnects from
     * being posted; true after a disconnect has been posted.
     */
    private Boolean socketDisconnected;
    /**
     * Not set by the constructor; it must be assigned before updateGameState reaches its
     * participant loop, which reads the local user id from it.
     */
    public PreferenceDataHelper prefs;
    private final ChallengeGateway gameService;
    private final UserVsUserGameApi userVsUserApi;

    /**
     * The provider is cast to Schedulers for the base class, so it must implement both types or
     * construction throws ClassCastException.
     */
    public MatchmakingViewModel(SchedulerProvider schedulersFacade, ChallengeGateway gameService,
            UserVsUserGameApi userVsUserGameApi) {
        super((Schedulers) schedulersFacade);
        this.schedulers2 = schedulersFacade;
        this.gameService = gameService;
        this.userVsUserApi = userVsUserGameApi;

        String str = UUID.randomUUID().toString();
        this.sessionId = str;
        this.socketState = new MutableLiveData<>();
        this.disconnectEvents = new MutableLiveData<>();
        this.findingOpponent = new MutableLiveData<>();
        this.countdown = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        this.statusMessage = new MutableLiveData<>();
        this.invitationStatus = new MutableLiveData<>();
        this.matchReady = new MutableLiveData<>();
        this.timeoutTriggered = new MutableLiveData<>();
        // Empty strings rather than null, because the String switch in requestGameState and the
        // isBlank check in findOpponent dereference these values.
        this.pendingAction = "";
        this.opponentId = "";
    }

    public final SchedulerProvider getSchedulers2() {
        return this.schedulers2;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final MutableLiveData<SocketEvent> getSocketState() {
        return this.socketState;
    }

    public final MutableLiveData<SocketEvent> getDisconnectEvents() {
        return this.disconnectEvents;
    }

    public final MutableLiveData<Boolean> getFindingOpponent() {
        return this.findingOpponent;
    }

    public final MutableLiveData<Long> getCountdown() {
        return this.countdown;
    }

    public final MutableLiveData<ErrorModel> getErrorLiveData() {
        return this.errorLiveData;
    }

    public final MutableLiveData<String> getStatusMessage() {
        return this.statusMessage;
    }

    public final MutableLiveData<String> getInvitationStatus() {
        return this.invitationStatus;
    }

    public final MutableLiveData<Boolean> getMatchReady() {
        return this.matchReady;
    }

    public final MutableLiveData<Boolean> getTimeoutTriggered() {
        return this.timeoutTriggered;
    }

    public final GameState getGameState() {
        return this.gameState;
    }

    public final void setCurrentCard(GameCard gameCard) {
        this.currentCard = gameCard;
    }

    public final GameCard getCurrentCard() {
        return this.currentCard;
    }

    public final void setPendingAction(String str) {
        this.pendingAction = str;
    }

    public final String getPendingAction() {
        return this.pendingAction;
    }

    public final void setOpponentUser(GameUser gameUser) {
        this.opponentUser = gameUser;
    }

    public final GameUser getOpponentUser() {
        return this.opponentUser;
    }

    public final void setLocalUser(GameUser gameUser) {
        this.localUser = gameUser;
    }

    public final GameUser getLocalUser() {
        return this.localUser;
    }

    public final void setGameId(int i) {
        this.gameId = i;
    }

    public final int getGameId() {
        return this.gameId;
    }

    public final long getSavedElapsedSeconds() {
        return this.savedElapsedSeconds;
    }

    public final void setElapsedSeconds(long l) {
        this.elapsedSeconds = l;
    }

    public final long getElapsedSeconds() {
        return this.elapsedSeconds;
    }

    public final boolean isOpponentSearching() {
        return this.opponentSearching;
    }

    public final boolean isGameCreatePending() {
        return this.gameCreatePending;
    }

    /**
     * Subscribes to status changes before asking the gateway to reconnect, so the status change
     * caused by the reconnect is observed.
     */
    public final void connectSocket() {
        observeSocketState();
        this.gameService.reconnectSocket();
    }

    /**
     * Clears the opponent, the users, the state and the flags for a fresh search, then restarts
     * the countdown; gameId, currentCard and pendingAction are kept.
     */
    public final void resetMatchmaking() {
        this.opponentId = "";
        this.localUser = (this.opponentUser = null);
        this.gameState = null;
        this.opponentSearching = false;
        this.gameCreatePending = false;
        this.findingOpponent.setValue(Boolean.valueOf(false));
        this.matchReady.setValue(Boolean.valueOf(false));
        this.errorLiveData.setValue(null);
        startCountdown();
    }

    // Counts 20 seconds of searching; when it ends, pending find-opponent work is dropped.
    private final void startCountdown() {
        // Only one countdown runs at a time, so the previous one is cancelled before restarting.
        Disposable disposable = this.countdownSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // Emits 0 through 19, the first at once and then one per second, so elapsedSeconds drops
        // back to 0 immediately and the completion arrives about 19 seconds after the start.
        this.countdownSubscription = Observable.intervalRange(0L, 20L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(this.schedulers2.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long it) {
                        MatchmakingViewModel.this.setElapsedSeconds(it.longValue());
                    }
                }, throwable -> {
                }, new Action() {
                    @Override
                    public void run() {
                        // Pins elapsedSeconds to 20 so retryStateUpdateLater stops scheduling
                        // refetches.
                        MatchmakingViewModel.this.setElapsedSeconds(20L);
                        MatchmakingViewModel.this.getFindingOpponent().setValue(Boolean.valueOf(true));

                        // Cancels the outstanding find request and, below, the socket retry timer,
                        // so no new search starts once the window has closed.
                        Disposable findSubscription = MatchmakingViewModel.this.findOpponentSubscription;
                        if (findSubscription != null && !findSubscription.isDisposed()) {
                            findSubscription.dispose();
                        }
                        Disposable timeout = MatchmakingViewModel.this.timeoutSubscription;
                        if (timeout != null && !timeout.isDisposed()) {
                            timeout.dispose();
                        }
                        Disposable search = MatchmakingViewModel.this.searchSubscription;
                        if (search != null && !search.isDisposed()) {
                            search.dispose();
                        }
                    }
                });

        if (this.countdownSubscription != null) {
            getDisposables().add(this.countdownSubscription);
        }
    }

    /**
     * Routes each socket status after the first: CONNECT resynchronises, CONNECTING is forwarded
     * as is, and every other status is treated as a disconnect.
     */
    private final void handleSocketState(SocketEvent socketEvent) {
        if (SocketEvent.EVENT_CONNECT == socketEvent) {
            handleSocketConnected(socketEvent);
        } else if (SocketEvent.EVENT_CONNECTING == socketEvent) {
            this.socketState.setValue(socketEvent);
            this.socketDisconnected = Boolean.valueOf(false);
        } else {
            postDisconnectEvent();
        }
        timber.log.Timber.i("socket state - " + socketEvent.name());
    }

    private final void postDisconnectEvent() {
        // While socketDisconnected is still null, before any connect or connecting status,
        // failures post nothing.
        if (this.socketDisconnected != null) {
            this.socketDisconnected = Boolean.valueOf(true);
            this.disconnectEvents.setValue(SocketEvent.EVENT_DISCONNECT);
        }
    }

    private final void handleSocketConnected(SocketEvent socketEvent) {
        this.socketDisconnected = Boolean.valueOf(false);
        this.socketState.setValue(socketEvent);
        // Keeps the countdown position at the moment of connecting, then fetches the current game
        // state, which feeds updateGameState like a pushed update.
        this.savedElapsedSeconds = this.elapsedSeconds;
        requestGameState();
    }

    public final void setOpponentSearching(boolean value) {
        this.opponentSearching = value;
    }

    /**
     * Accepts the invitation for the stored gameId and opponent, then starts the invitation timer.
     * Game events are subscribed first so that updates following the accept are received.
     */
    public final void acceptInvitation() {
        observeGameEvents();
        this.statusMessage.postValue("accepting_invitation");

        int currentGameId = this.gameId;
        GameUser opponent = this.opponentUser;
        // With no opponentUser set, String.valueOf of a null Integer sends the text null as the
        // opponent id.
        Disposable acceptSubscription = this.gameService
                .acceptChallenge(String.valueOf(opponent != null ? Integer.valueOf(opponent.getId()) : null), currentGameId)
                .subscribeOn(this.schedulers2.io())
                .observeOn(this.schedulers2.mainThread())
                .subscribe(new Consumer<GameState>() {
                    @Override
                    public void accept(GameState it) {
                        // Only the game id is taken from the response; the returned state is not
                        // passed to updateGameState here.
                        MatchmakingViewModel.this.setGameId(it.getGame().getId());
                        timber.log.Timber.d("game : sent accept success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) {
                        timber.log.Timber.d(err.getLocalizedMessage());
                        MatchmakingViewModel.this.handleError(err, "accept-invitation-error");
                    }
                });

        getDisposables().add(acceptSubscription);

        // Replaces any running invitation timer: ticks 0 to 19 go to countdown, and completion
        // sets timeoutTriggered.
        Disposable previousPoll = pollSubscription;
        if (previousPoll != null) {
            previousPoll.dispose();
        }
        pollSubscription = Observable.intervalRange(0L, 20L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        MatchmakingViewModel.this.getTimeoutTriggered().setValue(Boolean.valueOf(true));
                    }
                }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long it) {
                        MatchmakingViewModel.this.getCountdown().setValue(it);
                    }
                });
        getDisposables().add(pollSubscription);
    }

    /**
     * Sends an invite for the current card's type and subject to opponentUser, applies the
     * returned state and starts the invitation timer. A missing card or subject is sent as null.
     */
    public final void sendInvitation() {
        this.statusMessage.postValue("sending_invitation");

        observeGameEvents();

        GameUser opponent = this.opponentUser;
        String opponentProfileId = String.valueOf(opponent != null ? Integer.valueOf(opponent.getId()) : null);
        GameCard cardType = this.currentCard;
        String gameType;
        if (cardType != null) {
            gameType = cardType.getType();
        } else {
            gameType = null;
        }
        cardType = this.currentCard;
        Integer subjectId;
        Subject2 subject;
        if (cardType != null && (subject = cardType.getSubject()) != null) {
            subjectId = subject.getId();
        } else {
            subjectId = null;
        }
        Disposable inviteSubscription = this.gameService.sendInvite(opponentProfileId, gameType, subjectId)
                .subscribeOn(this.schedulers2.io())
                .observeOn(this.schedulers2.mainThread())
                .subscribe(new Consumer<GameState>() {
                    @Override
                    public void accept(GameState state) {
                        // The response goes through updateGameState like a pushed update, so a
                        // repeat is ignored, and it can fill in gameId and both users.
                        MatchmakingViewModel.this.updateGameState(state);

                        MatchmakingViewModel.this.getStatusMessage().postValue("send_invitation_success");
                        timber.log.Timber.d("game : sent invitation success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) {
                        // A socket failure retries the whole invitation after three seconds, which
                        // also re-subscribes to game events and restarts the invitation timer.
                        // Other errors are reported under the accept-invitation-error tag.
                        if (err instanceof SocketIOException) {
                            MatchmakingViewModel.this.scheduleRetryInvite();
                        } else {
                            MatchmakingViewModel.this.handleError(err, "accept-invitation-error");
                        }
                        timber.log.Timber.d(err.getLocalizedMessage());
                    }
                });

        getDisposables().add(inviteSubscription);

        Disposable previousPoll = pollSubscription;
        if (previousPoll != null) {
            previousPoll.dispose();
        }
        pollSubscription = Observable.intervalRange(0L, 20L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        MatchmakingViewModel.this.getTimeoutTriggered().setValue(Boolean.valueOf(true));
                    }
                }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long it) {
                        MatchmakingViewModel.this.getCountdown().setValue(it);
                    }
                });
        getDisposables().add(pollSubscription);
    }

    /**
     * Replaces any pending retry, so repeated socket failures keep one three-second timer at most;
     * retries go on as long as each attempt fails with SocketIOException.
     */
    private final void scheduleRetryInvite() {
        Disposable disposable = this.retryInviteSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.retryInviteSubscription = Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(this.schedulers2.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long it) {
                        MatchmakingViewModel.this.sendInvitation();
                    }
                });
        if (this.retryInviteSubscription != null) {
            getDisposables().add(this.retryInviteSubscription);
        }
    }

    private final void observeSocketState() {
        // skip(1) drops the first status the stream emits, so only later changes reach
        // handleSocketState; a stream error is reported as an internet-disconnected ErrorModel.
        Disposable socketStatusSubscription = this.gameService.observeSocketStatus()
                .skip(1L)
                .subscribeOn(this.schedulers2.io())
                .observeOn(this.schedulers2.mainThread())
                .subscribe(new Consumer<SocketEvent>() {
                    @Override
                    public void accept(SocketEvent state) {
                        MatchmakingViewModel.this.handleSocketState(state);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) {
                        timber.log.Timber.d(err.getLocalizedMessage());
                        MatchmakingViewModel.this.reportError(
                                new ErrorModel("Socket not connected", "android", "internet-disconnected",
                                        "internet-disconnected"), "internet-disconnected");
                    }
                });

        if (socketStatusSubscription != null) {
            getDisposables().add(socketStatusSubscription);
        }
    }

    /**
     * Asks the server to match an opponent for the current card. An ack stores the opponent id. A
     * socket failure retries every two seconds until an ack, another error or the end of the
     * countdown. Other errors are reported as opponent-not-found.
     */
    public final void findOpponent() {
        timber.log.Timber.i("Called findOpponent");
        // Already matched to an opponent.
        if (!StringsKt.isBlank(this.opponentId)) {
            return;
        }

        observeGameEvents();
        // Cancels a pending retry so that a direct call and a timed retry do not both fire.
        Disposable retry = this.searchSubscription;
        if (retry != null) {
            retry.dispose();
        }
        setOpponentSearching(true);

        GameCard card = this.currentCard;
        this.statusMessage.postValue((card != null ? card.getType() : null) + "_find_opponent_fired");
        Disposable previous = this.findOpponentSubscription;
        if (previous != null) {
            previous.dispose();
        }

        GameCard cardType = this.currentCard;
        String gameType;
        // The request falls back to an empty game type, whereas sendInvitation sends null.
        if (cardType == null || (gameType = cardType.getType()) == null) {
            gameType = "";
        }
        cardType = this.currentCard;
        Integer subjectId;
        Subject2 subject;
        if (cardType != null && (subject = cardType.getSubject()) != null) {
            subjectId = subject.getId();
        } else {
            subjectId = null;
        }
        FindOpponentRequest2 request = new FindOpponentRequest2(gameType, subjectId);

        this.findOpponentSubscription = this.gameService.sendFindOpponent(request)
                .observeOn(this.schedulers2.mainThread())
                .subscribe(new Consumer<FindOpponentRequestAck>() {
                    @Override
                    public void accept(FindOpponentRequestAck it) {
                        String str = it.getOpponentId();
                        // A null opponent id is stored as empty, which leaves findOpponent open to
                        // be called again.
                        MatchmakingViewModel.this.opponentId = str == null ? "" : str;
                        GameCard current = MatchmakingViewModel.this.getCurrentCard();
                        MatchmakingViewModel.this.getStatusMessage().postValue(
                                (current != null ? current.getType() : null) + "_find_opponent_acked");
                        // An ack ends any pending retry timer.
                        Disposable localDisposable = MatchmakingViewModel.this.searchSubscription;
                        if (localDisposable != null) {
                            localDisposable.dispose();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        timber.log.Timber.d("Error - " + it.getLocalizedMessage());
                        // Searching is marked false before either branch and is set true again
                        // when the retry calls findOpponent.
                        MatchmakingViewModel.this.setOpponentSearching(false);
                        if (it instanceof SocketIOException) {
                            MatchmakingViewModel.this.postDisconnectEvent();
                            // The retry timer is kept in searchSubscription so that an ack, a new
                            // search or the end of the countdown can cancel it.
                            MatchmakingViewModel.this.searchSubscription = Observable.timer(2L, TimeUnit.SECONDS)
                                    .observeOn(MatchmakingViewModel.this.getSchedulers2().mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long tick) {
                                            GameCard current = MatchmakingViewModel.this.getCurrentCard();
                                            MatchmakingViewModel.this.getStatusMessage().postValue(
                                                    (current != null ? current.getType() : null)
                                                            + "_find_opponent_firing_again");
                                            MatchmakingViewModel.this.findOpponent();
                                        }
                                    }, throwable -> {
                                    });
                        } else {
                            MatchmakingViewModel.this.handleError(it, "opponent-not-found");
                        }
                    }
                });
        if (this.findOpponentSubscription != null) {
            getDisposables().add(this.findOpponentSubscription);
        }
    }

    /**
     * Applies a pushed or fetched state unless shouldApplyState finds it a repeat. Applying it
     * cancels any pending refetch, records the game id and the state, and replaces the game's
     * subject with the current card's subject, or null when there is no card.
     */
    private final void updateGameState(GameState state) {
        if (!shouldApplyState(state)) {
            return;
        }
        Disposable retry = this.stateRetrySubscription;
        if (retry != null) {
            retry.dispose();
        }
        this.gameId = state.getGame().getId();
        this.gameState = state;
        GameState current = this.gameState;
        if (current != null) {
            Game game = current.getGame();
            if (game != null) {
                GameCard cardType = this.currentCard;
                game.setSubject(cardType != null ? cardType.getSubject() : null);
            }
        }

        String status = state.getGame().getStatus();
        // The status must be non-null, since a String switch dereferences it; only game_created
        // changes anything here.
        switch (status) {
            case "game_in_progress":
                break;
            case "game_created": {
                List<GameUser> users = state.getGame().getParticipants();
                // A match needs exactly two participants whose statuses are both opponent_matched;
                // any other second status leaves things as they are until a later update.
                // Participant statuses must be non-null for these equals calls.
                if (users != null && state.getGame().getParticipants().size() == 2
                        && users.get(0).getStatus().equals("opponent_matched")
                        && users.get(1).getStatus().equals("opponent_matched")) {
                    setOpponentSearching(false);
                    this.findingOpponent.setValue(Boolean.valueOf(false));
                    // Stopping the countdown here keeps its completion from setting
                    // findingOpponent or cancelling find-opponent work after the match.
                    Disposable countdownDisposable = this.countdownSubscription;
                    if (countdownDisposable != null) {
                        countdownDisposable.dispose();
                    }
                    this.matchReady.postValue(Boolean.valueOf(true));
                    this.gameCreatePending = false;
                }
                break;
            }
            case "game_started":
                break;
            case "game_ended":
                break;
            default:
                break;
        }
        // Once both users are known, later states never reassign them.
        if (localUser != null && opponentUser != null) {
            return;
        }

        List<GameUser> users = state.getGame().getParticipants();
        if (users != null) {
            for (GameUser user : users) {
                // Participant ids are compared as strings with the stored user id. Every
                // non-matching participant is taken as the opponent, so with more than two
                // participants the last one is kept.
                if (String.valueOf(user.getId()).equals(this.prefs.getUserId())) {
                    localUser = user;
                    continue;
                }
                opponentUser = user;
                setOpponentSearching(false);
            }
        }
    }

    /**
     * Replaces any earlier game-event subscription and sends every update to updateGameState. No
     * scheduler is applied, so the callbacks run on the thread the gateway emits on.
     */
    private final void observeGameEvents() {
        Disposable gameStateSubscription = this.gameStateSubscription;
        if (gameStateSubscription != null) {
            gameStateSubscription.dispose();
        }
        this.gameStateSubscription = this.gameService.observeGameEvents().subscribe(new Consumer<GameState>() {
            @Override
            public void accept(GameState it) {
                timber.log.Timber.i("state game_id - " + it.getGame().getId());
                timber.log.Timber.i("game - game state updated");
                GameCard current = MatchmakingViewModel.this.getCurrentCard();
                MatchmakingViewModel.this.getStatusMessage().postValue(
                        (current != null ? current.getType() : null) + "_received_game_update");
                MatchmakingViewModel.this.updateGameState(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                timber.log.Timber.d("Error - " + error.getLocalizedMessage());
                timber.log.Timber.e(error, "Error while getting game state");
                // A stream error ends this subscription; only the next find, send or accept call
                // subscribes again.
                MatchmakingViewModel.this.handleError(error, "game-state-update");
            }
        });

        if (this.gameStateSubscription != null) {
            getDisposables().add(this.gameStateSubscription);
        }
    }

    /**
     * Fetches the game state by gameId and opponentId and applies it through updateGameState. It
     * is called on each socket connect and by the STILL_FINDING_OPPONENT retry.
     */
    private final void requestGameState() {
        timber.log.Timber.i("Socket_Tag Game state called");
        GameCard card = this.currentCard;
        this.statusMessage.postValue((card != null ? card.getType() : null) + "_calling_game_state");

        // No state is fetched in the two user-vs-user flows.
        switch (this.pendingAction) {
            case "user-vs-user-invite":
            case "user-vs-user-accept":
                return;
            default:
                break;
        }

        // With gameId at 0 there must be an opponent id to look up; before any find-opponent ack,
        // for example, both are empty and nothing is requested.
        if (this.gameId == 0) {
            CharSequence currentOpponentId = this.opponentId;
            if (currentOpponentId == null || StringsKt.isBlank(currentOpponentId)) {
                return;
            }
        }

        Disposable stateSubscription = this.gameService.getGameStateInfo(this.gameId, this.opponentId)
                .subscribeOn(this.schedulers2.io())
                .observeOn(this.schedulers2.mainThread())
                .subscribe(new Consumer<GameState>() {
                    @Override
                    public void accept(GameState gameState) {
                        Game game;
                        Integer stateGameId;
                        if (gameState != null && (game = gameState.getGame()) != null) {
                            stateGameId = game.getId();
                        } else {
                            stateGameId = null;
                        }
                        timber.log.Timber.i("state info game_id - " + stateGameId);
                        GameCard current = MatchmakingViewModel.this.getCurrentCard();
                        MatchmakingViewModel.this.getStatusMessage().postValue(
                                (current != null ? current.getType() : null) + "_calling_game_state_success");
                        MatchmakingViewModel.this.updateGameState(gameState);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        timber.log.Timber.d(" Game State Info Error - " + error.getLocalizedMessage());
                        // If the error body carries STILL_FINDING_OPPONENT, reportError schedules
                        // retryStateUpdateLater instead of posting the error.
                        MatchmakingViewModel.this.handleError(error, "game-state-info");
                    }
                });

        if (stateSubscription != null) {
            getDisposables().add(stateSubscription);
        }
    }

    // False only when the update repeats the known game's status and both users' statuses.
    private final synchronized boolean shouldApplyState(GameState state) {
        // Starts as apply and is cleared only when every comparison below matches. The method is
        // synchronized because updates arrive both from the game-event stream and from main-thread
        // responses.
        boolean apply = true;
        GameCard card = this.currentCard;
        this.statusMessage.postValue((card != null ? card.getType() : null) + "_updating_received_update");

        int updatedGameId = state.getGame().getId();
        GameState current = this.gameState;
        if (current != null) {
            Game game = current.getGame();
            // A state for another game, or any state while none is stored, is applied.
            if (game != null && updatedGameId == game.getId()) {
                String updatedStatus = state.getGame().getStatus();
                GameState previous = this.gameState;
                Game previousGame;
                String previousStatus;
                if (previous != null && (previousGame = previous.getGame()) != null) {
                    previousStatus = previousGame.getStatus();
                } else {
                    previousStatus = null;
                }
                // TextUtils.equals treats two nulls as equal, so a status missing on both sides
                // counts as unchanged.
                if (TextUtils.equals(updatedStatus, previousStatus)) {
                    List<GameUser> users = state.getGame().getParticipants();
                    GameUser firstUser;
                    String firstStatus;
                    // A missing list, an empty list or a null first user each yields a null status
                    // for comparison.
                    if (users != null && !users.isEmpty() && (firstUser = users.get(0)) != null) {
                        firstStatus = firstUser.getStatus();
                    } else {
                        firstStatus = null;
                    }
                    GameState previousFirst = this.gameState;
                    Game gameForFirst;
                    List<GameUser> previousUsers;
                    GameUser previousFirstUser;
                    String previousFirstStatus;
                    if (previousFirst != null && (gameForFirst = previousFirst.getGame()) != null
                            && (previousUsers = gameForFirst.getParticipants()) != null && !previousUsers.isEmpty()
                            && (previousFirstUser = previousUsers.get(0)) != null) {
                        previousFirstStatus = previousFirstUser.getStatus();
                    } else {
                        previousFirstStatus = null;
                    }
                    if (TextUtils.equals(firstStatus, previousFirstStatus)) {
                        List<GameUser> updatedUsers = state.getGame().getParticipants();
                        GameUser secondUser;
                        String secondStatus;
                        // Participants beyond the second are not compared.
                        if (updatedUsers != null && updatedUsers.size() > 1 && (secondUser = updatedUsers.get(1)) != null) {
                            secondStatus = secondUser.getStatus();
                        } else {
                            secondStatus = null;
                        }
                        String previousSecondStatus = null;
                        GameState previousSecond = this.gameState;
                        if (previousSecond != null) {
                            Game gameForSecond = previousSecond.getGame();
                            if (gameForSecond != null) {
                                List<GameUser> secondUsers = gameForSecond.getParticipants();
                                if (secondUsers != null && secondUsers.size() > 1) {
                                    GameUser previousSecondUser = secondUsers.get(1);
                                    if (previousSecondUser != null) {
                                        previousSecondStatus = previousSecondUser.getStatus();
                                    }
                                }
                            }
                        }
                        // Example: stored and incoming states are both game 7, game_created, with
                        // a first user at opponent_matched; if only the second user's status
                        // differs, apply stays true and the match check in updateGameState runs.
                        if (TextUtils.equals(secondStatus, previousSecondStatus)) {
                            apply = false;
                        }
                    }
                }
            }
        }
        return apply;
    }

    /**
     * Refetches game state after two seconds while the countdown is still under 20. Example: a
     * STILL_FINDING_OPPONENT answer at second 5 refetches near second 7, then 9, and so on, until
     * a fetch succeeds or elapsedSeconds reaches 20.
     */
    private final void retryStateUpdateLater() {
        if (this.elapsedSeconds >= 20L) {
            return;
        }

        GameCard card = this.currentCard;
        this.statusMessage.postValue(
                (card != null ? card.getType() : null) + "_called_state_update_before_server_ready");
        Disposable previous = this.stateRetrySubscription;
        if (previous != null) {
            previous.dispose();
        }
        // Replacing the previous timer keeps one pending refetch at most. No scheduler is given,
        // so the refetch starts on RxJava's computation scheduler.
        this.stateRetrySubscription = Observable.timer(2L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long it) {
                MatchmakingViewModel.this.requestGameState();
            }
        });
        if (this.stateRetrySubscription != null) {
            getDisposables().add(this.stateRetrySubscription);
        }
    }

    /**
     * Sends game_id and opponent_profile_id to the user-vs-user API and ignores the outcome,
     * success or error; a missing opponent is sent as the text null.
     */
    public final void rejectInvitation() {
        Map<String, String> params = new HashMap<>();
        params.put("game_id", String.valueOf(gameId));
        GameUser opponent = this.opponentUser;
        params.put("opponent_profile_id", String.valueOf(opponent != null ? Integer.valueOf(opponent.getId()) : null));
        Disposable rejectDisposable = this.userVsUserApi.rejectGameInvitation(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> {
                }, error -> {
                });
        getDisposables().add(rejectDisposable);
    }

    /**
     * Calls the gateway's requestQuestion with the current gameId and ignores both the result and
     * any error.
     */
    public final void quitChallenge() {
        Disposable quitSubscription = this.gameService.requestQuestion(this.gameId).subscribe(result -> {
        }, error -> {
        });
        if (quitSubscription != null) {
            getDisposables().add(quitSubscription);
        }
    }

    /**
     * SocketIOException is dropped without posting anything. Known codes found in the message,
     * matched case-insensitively, override the caller's tag: a message containing
     * USER_ALREADY_INVITED is reported as user-already-invited, whatever tag was passed.
     */
    public final void handleError(Throwable error, String errorState) {
        if (!(error instanceof SocketIOException)) {
            String localizedMessage = error.getLocalizedMessage();
            if (localizedMessage != null && StringsKt.contains(localizedMessage, "INVALID_GAME_TYPE", true)) {
                ErrorModel errorModel = parseErrorModel(error.getLocalizedMessage(), "invalid-game");
                reportError(errorModel, "invalid-game");
            } else {
                String message = error.getLocalizedMessage();
                if (message != null && StringsKt.contains(message, "USER_ALREADY_INVITED", true)) {
                    ErrorModel errorModel = parseErrorModel(error.getLocalizedMessage(), "user-already-invited");
                    reportError(errorModel, "user-already-invited");
                } else {
                    ErrorModel errorModel = parseErrorModel(error.getLocalizedMessage(), errorState);
                    reportError(errorModel, errorState);
                }
            }
        }
    }

    /**
     * Tries to read the message as an ErrorModel JSON body. Non-JSON text throws
     * JsonParseException, and Gson returns null for a null message; both cases fall back to an
     * ErrorModel built from the raw text and the state tag.
     */
    private ErrorModel parseErrorModel(String message, String errorState) {
        ErrorModel errorModel = null;
        try {
            errorModel = new Gson().fromJson(message, ErrorModel.class);
        } catch (JsonParseException e) {
            timber.log.Timber.d("game: error body is not JSON");
        }
        if (errorModel == null) {
            // String.valueOf turns a null message into the text null.
            errorModel = new ErrorModel(String.valueOf(message), "android", errorState, errorState);
        }
        return errorModel;
    }

    /**
     * STILL_FINDING_OPPONENT, matched exactly and case-sensitively, is not posted to the UI and
     * triggers a delayed state refetch instead. Any other error gets the given tag as its
     * errorType, replacing a parsed one, and is posted.
     */
    private final void reportError(ErrorModel error, String errorState) {
        timber.log.Timber.d("game: Error - " + ExtensionsKt.toJson(error));
        if (StringsKt.equals(error.getErrorCode(), "STILL_FINDING_OPPONENT", false)) {
            retryStateUpdateLater();
            return;
        }
        error.setErrorType(errorState);
        this.errorLiveData.postValue(error);
    }

    /**
     * Only closes the gateway socket; subscriptions, timers and LiveData values are left as they
     * are.
     */
    public final void leaveGame() {
        this.gameService.disconnectSocket();
    }
}
