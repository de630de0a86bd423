package ixvirio.togyah.app.challengeGame.liveChallenge.presenter;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.SocketApiService;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Challenge;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeQuestionModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.FindOpponentModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.InitiateModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.JoinLiveChallengeModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.NextQuestionAck;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.QuitChallengeModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.LiveChallengeView;
import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;
import ixvirio.togyah.app.socket.rx.RxSocket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import drarorex.library.MyPlan.c.PhotoUrlSizes2;

/**
 * Finds the opponent of a live challenge over the game socket (FindOpponentActivity). Once the
 * socket is connected (startChallenge):
 * - user-vs-bot asks for an opponent in the challenge's room ("lc:find-opponent" with the room,
 *   subject and challenge ids); the search is timed (startTimer) and ends as time-up when nobody
 *   is found in time;
 * - user-vs-user-invite creates the challenge with the invited opponent ("lc:initiate") and waits
 *   for them to join ("lc:player-joined");
 * - user-vs-user-accept joins the challenge the user was invited to ("lc:accept").
 * When both players are in, the screen counts down and startGame asks for the first question
 * ("lc:start-challenge"); the question broadcast hands the question and the players to the round
 * screen. Leaving before the start surrenders the challenge ("lc:player-surrendered").
 */
public final class LiveChallengePresenter extends BaseChallengePresenter<LiveChallengeView> {
    /** Seconds the bot search waits for an opponent before it gives up. */
    private static final long SEARCH_TIMEOUT_SECONDS = 30L;

    private final UserVsUserGameApi userVsUserGameApi;
    private final HashMap<String, String> params;
    private final User2 user;
    private final User2 opponent;
    private final int challengeId;
    private final String gamePurpose;
    /** The subject's question count (kept with the challenge; the server picks the questions). */
    private final int subjectCount;
    private boolean started;
    private boolean listening;
    private boolean opponentFound;
    private boolean roomJoined;
    private long startTime;
    private Disposable searchTimer;
    private final List<User2> players = new ArrayList<>();

    public LiveChallengePresenter(SocketApiService socketApiService, UserVsUserGameApi userVsUserGameApi,
                                  HashMap<String, String> params, User2 user, User2 opponent, int challengeId,
                                  String gamePurpose, int subjectCount) {
        super(socketApiService);
        this.userVsUserGameApi = userVsUserGameApi;
        this.params = params;
        this.user = user;
        this.opponent = opponent;
        this.challengeId = challengeId;
        this.gamePurpose = gamePurpose;
        this.subjectCount = subjectCount;
        if (challengeId != 0) {
            params.put("challenge_id", String.valueOf(challengeId));
        }
    }

    public LiveChallengePresenter(SocketApiService socketApiService, UserVsUserGameApi userVsUserGameApi,
                                  HashMap<String, String> params, User2 user) {
        this(socketApiService, userVsUserGameApi, params, user, null, 0, "user-vs-bot", 0);
    }

    @Override
    public String getTag() {
        return "LiveChallengePresenter";
    }

    public final boolean isOpponentFound() {
        return opponentFound;
    }

    public final boolean isRoomJoined() {
        return roomJoined;
    }

    /**
     * Seconds the opponent search has been running (0 before it starts).
     */
    public final long getStartTime() {
        return startTime == 0L ? 0L : (System.currentTimeMillis() - startTime) / 1000L;
    }

    /**
     * The screen is attached: it shows the user (the base asks the screen for its socket client).
     */
    @Override
    public void onStart() {
        super.onStart();
        LiveChallengeView view = getView();
        if (view != null && user != null) {
            PhotoUrlSizes2 sizes = user.getPhotoUrlSizes();
            view.showStatus(sizes != null ? sizes.getSize64() : null, user.getName() != null ? user.getName() : "");
        }
    }

    /**
     * The socket session started: listen for the players and the first question, then start.
     */
    @Override
    public void onStop() {
        startChallenge();
    }

    /**
     * The session ended (the socket dropped): the next session listens again.
     */
    @Override
    public void stopSession() {
        super.stopSession();
        listening = false;
    }

    /**
     * Starts the flow of this challenge's purpose, once per screen.
     */
    public final void startChallenge() {
        if (!listening) {
            listening = true;
            listenPlayerJoined();
            listenQuestion();
        }
        if (started) {
            return;
        }
        started = true;
        if (user != null && !players.contains(user)) {
            players.add(user);
        }
        switch (gamePurpose) {
            case "user-vs-user-invite":
                initiateChallenge();
                break;
            case "user-vs-user-accept":
                acceptChallenge();
                break;
            default:
                findOpponent();
                break;
        }
    }

    /**
     * Times the bot search: the screen tracks each second and shows time-up when no opponent was
     * found in time.
     */
    public final void startTimer() {
        cancelTimer();
        startTime = System.currentTimeMillis();
        searchTimer = Observable.intervalRange(1L, SEARCH_TIMEOUT_SECONDS, 1L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> {
                    LiveChallengeView view = getView();
                    if (view != null && second % 10L == 0L) {
                        view.showCountdown("searching_opponent", second);
                    }
                }, error -> Crashlytics.logException(error), () -> {
                    LiveChallengeView view = getView();
                    if (!opponentFound && view != null) {
                        view.showFinished();
                    }
                });
        getCompositeDisposable().add(searchTimer);
    }

    public final void cancelTimer() {
        if (searchTimer != null) {
            searchTimer.dispose();
            searchTimer = null;
        }
    }

    /**
     * Both players are in and the countdown ended: ask for the first question.
     */
    public final void startGame() {
        emit(NextQuestionAck.class, "lc:start-challenge", requestJson(), ack -> {
        }, this::showQuestionError);
    }

    /**
     * The inviter cancels the invitation before the opponent joined: the server declines it.
     */
    public final void cancelChallenge() {
        cancelTimer();
        Map<String, String> request = new HashMap<>();
        request.put("opponent_profile_id", String.valueOf(opponent != null ? opponent.getId() : null));
        request.put("challenge_id", params.get("challenge_id"));
        getCompositeDisposable().add(userVsUserGameApi.rejectLiveChallengeInvitation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, error -> Crashlytics.logException(error)));
    }

    /**
     * The user leaves a user-vs-user challenge before it started.
     */
    public final void surrender() {
        cancelTimer();
        emit(QuitChallengeModel.class, "lc:player-surrendered", requestJson(), reply -> {
        }, error -> Crashlytics.logException(error));
    }

    private void findOpponent() {
        emit(FindOpponentModel.class, "lc:find-opponent", requestJson(), reply -> {
            User2 found = reply != null ? reply.getUser() : null;
            LiveChallengeView view = getView();
            if (found == null) {
                if (view != null) {
                    view.showUserResult("Opponent not found",
                            new ErrorModel("Opponent not found", "android", "opponent-not-found", "opponent-not-found"));
                }
                return;
            }
            onOpponentFound(found);
        }, error -> {
            Crashlytics.logException(error);
            LiveChallengeView view = getView();
            if (view != null) {
                view.showUserResult(messageOf(error), errorOf(error, "opponent-not-found"));
            }
        });
    }

    private void initiateChallenge() {
        JSONObject json = requestJson();
        try {
            json.put("opponent_profile_id", opponent != null ? opponent.getId() : null);
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
        emit(InitiateModel.class, "lc:initiate", json, reply -> {
            Challenge challenge = reply != null ? reply.getLiveChallenge() : null;
            LiveChallengeView view = getView();
            if (challenge == null) {
                // No challenge was made: the opponent already has an invitation pending.
                if (view != null) {
                    view.showWaiting();
                }
                return;
            }
            params.put("challenge_id", String.valueOf(challenge.getId()));
            params.put("room_id", challenge.getRoomId());
            setPlayers(reply.getUsers());
            roomJoined = true;
        }, error -> {
            Crashlytics.logException(error);
            LiveChallengeView view = getView();
            if (view != null) {
                view.showResult(errorOf(error, "send-invitation-error"));
            }
        });
    }

    private void acceptChallenge() {
        emit(JoinLiveChallengeModel.class, "lc:accept", requestJson(), reply -> {
            roomJoined = true;
            if (opponent != null && !players.contains(opponent)) {
                players.add(opponent);
            }
            onOpponentFound(opponent);
        }, error -> {
            Crashlytics.logException(error);
            LiveChallengeView view = getView();
            if (view != null) {
                view.showOpponent(errorOf(error, "accept-invitation-error"));
            }
        });
    }

    /**
     * The invited opponent joined the room (or any player of this room, in the other flows).
     */
    private void listenPlayerJoined() {
        Disposable disposable = RxSocket.Companion.getInstance().getEventHandler()
                .listen(InitiateModel.class, "lc:player-joined", (JSONObject) null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    if (reply == null || opponentFound) {
                        return;
                    }
                    setPlayers(reply.getUsers());
                    roomJoined = true;
                    onOpponentFound(opponent);
                }, error -> {
                    Crashlytics.logException(error);
                    LiveChallengeView view = getView();
                    if (view != null) {
                        view.showChallengeInfo(errorOf(error, "something-went-wrong"));
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    private void listenQuestion() {
        Disposable disposable = RxSocket.Companion.getInstance().getEventHandler()
                .listen(ChallengeQuestionModel.class, "lc:question-broadcast", (JSONObject) null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(question -> {
                    LiveChallengeView view = getView();
                    if (view == null || question == null) {
                        return;
                    }
                    if (question.getUsers() != null && !question.getUsers().isEmpty()) {
                        setPlayers(question.getUsers());
                    }
                    view.showPlayers(question, new ArrayList<>(players));
                }, this::showQuestionError);
        getCompositeDisposable().add(disposable);
    }

    private void onOpponentFound(User2 found) {
        opponentFound = true;
        cancelTimer();
        if (found != null && !players.contains(found)) {
            players.add(found);
        }
        LiveChallengeView view = getView();
        if (view == null) {
            return;
        }
        if (found != null) {
            PhotoUrlSizes2 sizes = found.getPhotoUrlSizes();
            view.showMessage(sizes != null ? sizes.getSize64() : null, found.getName());
        }
        view.hideWaiting();
    }

    private void setPlayers(List<User2> users) {
        if (users == null) {
            return;
        }
        players.clear();
        players.addAll(users);
    }

    private void showQuestionError(Throwable error) {
        Crashlytics.logException(error);
        LiveChallengeView view = getView();
        if (view != null) {
            view.showAnswer(messageOf(error), errorOf(error, "question-not-found"));
        }
    }

    private JSONObject requestJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
        return json;
    }

    private <T> void emit(Class<T> type, String event, JSONObject json,
                          io.reactivex.functions.Consumer<T> onReply,
                          io.reactivex.functions.Consumer<Throwable> onError) {
        Disposable disposable = RxSocket.Companion.getInstance().getEventHandler().emit(type, event, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onReply, onError);
        getCompositeDisposable().add(disposable);
    }

    private static String messageOf(Throwable error) {
        return error.getLocalizedMessage() != null ? error.getLocalizedMessage() : "Something went wrong";
    }

    /**
     * Socket errors carry the server's error JSON as their message; anything else becomes an
     * android error of the given type.
     */
    private static ErrorModel errorOf(Throwable error, String type) {
        try {
            ErrorModel model = new Gson().fromJson(error.getLocalizedMessage(), ErrorModel.class);
            if (model != null) {
                return model;
            }
        } catch (JsonSyntaxException | IllegalStateException e) {
            // not JSON: built below
        }
        return new ErrorModel(messageOf(error), "android", type, type);
    }
}
