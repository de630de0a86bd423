/*
 * Drives one match from arena search to its end. findArena starts a new session, an arena timeout
 * and the updates, answers and players streams, and each GameUpdate then passes through
 * applyGameUpdate. That method reads the game state, arms or cancels the game timeout, refreshes
 * the roster and raises the UI flags. Game state, roster, current player and status come from the
 * latest update first and fall back to local fields. terminateGame and endGame stop timers and
 * streams, and resetGame clears state and searches again. Socket events feed a disconnect timer
 * and a resume path.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.log.Timber;

import ixvirio.togyah.app.challengeGame.multiplayer.ArenaTimeoutError;
import ixvirio.togyah.app.challengeGame.multiplayer.ChoiceOption;
import ixvirio.togyah.app.challengeGame.multiplayer.EmptyUpdateError;
import ixvirio.togyah.app.challengeGame.multiplayer.ErrorAction;
import ixvirio.togyah.app.challengeGame.multiplayer.GameFailure;
import ixvirio.togyah.app.challengeGame.multiplayer.GameResult;
import ixvirio.togyah.app.challengeGame.multiplayer.GameStatus;
import ixvirio.togyah.app.challengeGame.multiplayer.GameUpdateError;
import ixvirio.togyah.app.challengeGame.multiplayer.NoQuestionError;
import ixvirio.togyah.app.challengeGame.multiplayer.OpponentStreamError;
import ixvirio.togyah.app.challengeGame.multiplayer.PlayerState;
import ixvirio.togyah.app.challengeGame.multiplayer.PlayersLoadError;
import ixvirio.togyah.app.challengeGame.multiplayer.QuestionNullError;
import ixvirio.togyah.app.challengeGame.multiplayer.QuestionState;
import ixvirio.togyah.app.challengeGame.multiplayer.QuestionTimeoutError;
import ixvirio.togyah.app.challengeGame.multiplayer.SocketTimeoutError;
import ixvirio.togyah.app.challengeGame.multiplayer.UnknownGameError;
import ixvirio.togyah.app.challengeGame.multiplayer.UserNotInGameError;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.ChallengeGameRepository;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.AnswerSubmitSuccess;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.ArenaInfo;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.ChoicesItem;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.CountdownTimer;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.Game;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameStateRequest;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameUpdate;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.OpponentAnswer;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.Player;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.PlayersList;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.Question;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.QuestionTimer;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.RecordedQuestion;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.SubmitAnswer;
import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.socket.SocketEvent;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

/**
 * Runs one multiplayer challenge game. It finds an arena and follows game updates, player lists,
 * opponent answers and socket events from ChallengeGameRepository, then exposes the outcome
 * through the MutableLiveData fields. Every method first asks EvdezoCrashReporter for a patch
 * keyed by a name and parameter types. When one exists and callSuper() is false, the patch result
 * is used and the body below never runs. gamesRepository and preferences are public fields and
 * must be set before any method that reads them is called.
 */
@EvdezoInclude
public final class GameViewModel extends SchedulerViewModel {
    /**
     * Has three states: null before any socket event, true after a disconnect-type event and false
     * after EVENT_CONNECT. handleSocketEvent compares it with true, so the null start keeps the
     * very first disconnect from counting as a repeat. A reconnect sets it back to false, and the
     * next disconnect again counts as a first one.
     */
    private Boolean socketDisconnected;
    /**
     * Filled from outside. Every method that talks to the server reads it and throws an
     * uninitialized-property exception while it is null. It must therefore be set before
     * setResources, findArena, resumeGame, quitGame, leaveGame, refreshGame or any stream
     * subscription runs.
     */
    public ChallengeGameRepository gamesRepository;
    /**
     * Supplies getUserId(), which is compared with String.valueOf(player id) to find the local
     * user in refreshPlayers and findSelfIn. Those loops throw an uninitialized-property exception
     * when this is unset and the roster is not empty; with an empty roster the loop body never
     * runs and nothing is thrown.
     */
    public PreferenceDataHelper preferences;
    /**
     * The latest update accepted by applyGameUpdate; null before the first one and again after
     * resetGame. getGameState, getGameId, getCurrentQuestion, getPlayers and getCountdownTimer all
     * read it before falling back to local fields. Replacing it swaps the source of nearly every
     * getter at once.
     */
    private GameUpdate gameUpdate;
    /**
     * Arena capacity, set from the arena's player count when an arena is found, or 12 when the
     * count is absent. getArenaDelay passes it to delayFor; it plays no part in the roster itself.
     */
    private int maxPlayers;
    private MultiplayerResources resources;
    /**
     * The arena, game and disconnect timers live only in these fields and are never added to
     * getDisposables(). They stop only through their own cancel or start methods, which dispose
     * the previous handle before creating another.
     */
    private Disposable arenaTimeoutTimer;
    private Disposable gameTimeoutTimer;
    private Disposable disconnectTimer;
    /**
     * Each stream handle is disposed by its subscribe method before a new one is made, so at most
     * one live subscription exists per stream even when findArena runs again after resetGame. The
     * same handle is also added to getDisposables().
     */
    private Disposable playersSubscription;
    private Disposable updatesSubscription;
    private Disposable answersSubscription;
    /**
     * The result delay after which a LOSS or DISCONNECTED status ends the game. It is disposed
     * when a new delay starts and again in endGame, so a game ended some other way is not
     * terminated a second time.
     */
    private Disposable questionTimerSubscription;
    /**
     * Apart from loading, which goes true while resumeGame waits and false when it answers, every
     * Boolean channel here only ever receives true from this class. They are change signals that
     * carry no state of their own. Main-thread paths use setValue; resetGame, markAnswered, the
     * answer consumers and the error path use postValue.
     */
    private final MutableLiveData<Player> playerData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> playersUpdated = new MutableLiveData<>();
    private final MutableLiveData<Boolean> readingStateChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> questionChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> gameChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> gameStarted = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Receives every GameFailure that reportError publishes, after its message may have been
     * replaced by the throwable's localized message. It is posted, not set, so timer threads can
     * publish here as well.
     */
    private final MutableLiveData<GameFailure> errors = new MutableLiveData<>();
    private final MutableLiveData<SocketEvent> socketEvents = new MutableLiveData<>();
    /**
     * Event names posted here are find-arena-fired, find-arena-success, find-arena-error,
     * find-arena-error-null, socket-connected, socket-disconnected, and question- followed by the
     * current question's index.
     */
    private final MutableLiveData<String> analyticsEvents = new MutableLiveData<>();
    private final MutableLiveData<String> messages = new MutableLiveData<>();
    /**
     * An empty value means no arena has been found yet. resumeGame uses that to choose between a
     * new search and a fetch of the existing game. setArenaId refuses null, and resetGame empties
     * it again.
     */
    private String arenaId = "";
    /**
     * Players collected from the players stream before an update carries participants. getPlayers
     * returns this list whenever the current update, its game or its participant list is missing,
     * so early roster views read it directly.
     */
    private final ArrayList<Player> pendingPlayers = new ArrayList<>();
    /**
     * Replaced by a random UUID string on each findArena call and empty before the first one, so
     * every search, including the one resetGame starts, has its own id.
     */
    private String sessionId = "";
    /**
     * Fallback used by getGameState when the update has no game state. The constructor seeds it
     * with GAME_CREATED, and setGameState writes both this field and the live game.
     */
    private GameStatus gameState;
    /**
     * Fallback used by getCurrentStatus when there is no self player or it has no status. The
     * constructor seeds it with UNDEFINED, and setPlayerStatus writes both this field and the self
     * player.
     */
    private GameResult playerStatus;

    /**
     * The LiveData getters hand out the same instances this class writes to, so observers
     * registered on them see every setValue and postValue made below.
     */
    public final MutableLiveData<Player> getPlayerData() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return playerData;
    }

    public final MutableLiveData<Boolean> getPlayersUpdated() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return playersUpdated;
    }

    public final MutableLiveData<Boolean> getReadingStateChanged() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return readingStateChanged;
    }

    public final MutableLiveData<Boolean> getQuestionChanged() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return questionChanged;
    }

    public final MutableLiveData<Boolean> getGameChanged() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameChanged;
    }

    public final MutableLiveData<Boolean> getGameStarted() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameStarted;
    }

    public final MutableLiveData<Boolean> getLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return loading;
    }

    public final MutableLiveData<GameFailure> getErrors() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return errors;
    }

    public final MutableLiveData<SocketEvent> getSocketEvents() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return socketEvents;
    }

    public final MutableLiveData<String> getAnalyticsEvents() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return analyticsEvents;
    }

    public final MutableLiveData<String> getMessages() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return messages;
    }

    public final GameUpdate getGameUpdate() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (GameUpdate) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameUpdate;
    }

    public final void setArenaId(String arenaId) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arenaId})
                    .toPatchJoinPoint());
            return;
        }
        // The Kotlin null check rejects null, which keeps arenaId non-null for the emptiness test
        // in resumeGame and for the requests built by quitGame and leaveGame.
        Intrinsics.checkParameterIsNotNull(arenaId, "<set-?>");
        this.arenaId = arenaId;
    }

    public final String getArenaId() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return arenaId;
    }

    public final void setMaxPlayers(int value) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(value)}).toPatchJoinPoint());
            return;
        }
        maxPlayers = value;
    }

    public final int getMaxPlayers() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return maxPlayers;
    }

    /**
     * Null until setResources runs; nothing else in this class writes the field.
     */
    public final MultiplayerResources getResources() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (MultiplayerResources) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return resources;
    }

    public final String getSessionId() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return sessionId;
    }

    public final void setResources(MultiplayerResources resources) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", MultiplayerResources.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resources})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        // The repository is disconnected, socket events are subscribed and gameChanged fires
        // before the resources field is written. LiveData setValue delivers synchronously to
        // active observers, so an observer reacting to this gameChanged still reads the previous
        // resources through getResources.
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        repository.disconnect();
        subscribeToSocketEvents();
        gameChanged.setValue(Boolean.valueOf(true));
        this.resources = resources;
    }

    /**
     * Pairs the updates and answers streams. The players stream is kept out of this pair because
     * applyGameUpdate stops it on its own once the game is preparing or started, while these two
     * run until cancelStreams in endGame.
     */
    private final void subscribeStreams() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "M", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        subscribeToUpdates();
        subscribeToAnswers();
    }

    /**
     * Stops only the updates and answers streams. The players subscription and the socket-event
     * subscription are left running here.
     */
    private final void cancelStreams() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "P", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        cancelUpdates();
        cancelAnswers();
    }

    private final void findArena() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "Q", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A new session id is taken first, so every search, including the restart from resetGame,
        // gets a fresh id before any stream or request begins.
        String newSessionId = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) newSessionId, "UUID.randomUUID().toString()");
        sessionId = newSessionId;
        // The arena timeout and all three streams are set up before the request is sent, so the
        // streams are already subscribed when the server replies. A search that never reaches a
        // preparing or started state reports ArenaTimeoutError after 30 seconds.
        startArenaTimeout();
        subscribeStreams();
        subscribeToPlayers();
        analyticsEvents.postValue("find-arena-fired");
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        // The request runs on the io scheduler and its reply is handled on the main thread.
        // ArenaFoundConsumer stores the arena id and capacity; ArenaErrorConsumer turns the
        // failure into UserNotInGameError or UnknownGameError.
        Disposable disposable = repository.findArena().subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread())
                .subscribe(new ArenaFoundConsumer(), new ArenaErrorConsumer());
        if (disposable != null) {
            getDisposables().addAll(new Disposable[]{disposable});
        }
    }

    public final void selectAnswer(ChoiceOption selectedOption) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", ChoiceOption.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{selectedOption})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(selectedOption, "selectedOption");
        // getChoices is null exactly when there is no current question or it has no choices, so
        // the submission is refused with NoQuestionError. Past this check a current question
        // exists on this path, which is why the null checks on getCurrentQuestion below do not
        // fire.
        if (getChoices() == null) {
            reportError$default(this, new NoQuestionError(), null, 2, null);
            return;
        }
        String gameId = getGameId();
        Long[] choiceIds = new Long[1];
        Question question = getCurrentQuestion();
        if (question == null) {
            Intrinsics.throwNpe();
        }
        // The chosen option is converted into the question's own choice id and wrapped in a
        // one-element list, which is the selected-choices form SubmitAnswer receives.
        choiceIds[0] = question.getChoiceId(selectedOption);
        ArrayList selectedChoices = CollectionsKt.arrayListOf(choiceIds);
        Question currentQuestion = getCurrentQuestion();
        if (currentQuestion == null) {
            Intrinsics.throwNpe();
        }
        long questionId = currentQuestion.getId();
        SubmitAnswer answer = new SubmitAnswer(gameId, questionId, "answer", 2, selectedChoices);
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        // The local player is marked as answered only after the server confirms, in
        // AnswerSuccessConsumer. Both the success and the failure path post readingStateChanged.
        // The reply is observed on the main thread; no subscribeOn is set on this chain.
        Disposable disposable = repository.submitAnswer(answer).observeOn(getSchedulers().mainThread())
                .subscribe(new AnswerSuccessConsumer(selectedOption), new AnswerErrorConsumer());
        if (disposable != null) {
            getDisposables().addAll(new Disposable[]{disposable});
        }
    }

    /**
     * Runs only after an ANSWER_RECORDED reply. The self player, when one is found, gets state
     * ANSWERED and the chosen option as avatar. playerData is posted even when there is no self
     * player, and in that case it carries null.
     */
    private final void markAnswered(ChoiceOption option) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "b", ChoiceOption.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{option})
                    .toPatchJoinPoint());
            return;
        }
        Player player = getCurrentPlayer();
        if (player != null) {
            player.setState(PlayerState.ANSWERED);
            player.setAvatar(option);
        }
        playerData.postValue(getCurrentPlayer());
    }

    public final void quitGame() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Timber.debug("quit game");
        // The request captures the current game id and arena id. If no update has arrived yet, the
        // game id is the string null from getGameId.
        GameStateRequest request = new GameStateRequest(getGameId(), arenaId);
        // Mask 3 forces both flags to false, so terminateGame records QUIT, sets GAME_END and runs
        // endGame locally before the server is told.
        terminateGame$default(this, false, false, 3, null);
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        // Success and failure both call refreshGame. That ends the repository session a second
        // time, since endGame inside terminateGame already did so.
        Disposable disposable = repository.quitGame(request).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread())
                .subscribe(new QuitSuccessConsumer(), new QuitErrorConsumer());
        if (disposable != null) {
            getDisposables().addAll(new Disposable[]{disposable});
        }
    }

    /**
     * Sends the same quit request as quitGame but leaves local state, timers and streams
     * untouched. Afterwards only the repository session is ended, whatever the server replies.
     */
    public final void leaveGame() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        GameStateRequest request = new GameStateRequest(getGameId(), arenaId);
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        Disposable disposable = repository.quitGame(request).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread())
                .subscribe(new LeaveSuccessConsumer(), new LeaveErrorConsumer());
        if (disposable != null) {
            getDisposables().addAll(new Disposable[]{disposable});
        }
    }

    /**
     * Only ends the repository session; game state, timers and LiveData are left as they are.
     * endGame and every quit and leave outcome route through here.
     */
    public final void refreshGame() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        repository.endSession();
    }

    public final void resumeGame() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // An empty arena id means no arena was found yet or resetGame cleared it, so resuming
        // falls back to a brand-new search with a fresh session.
        CharSequence currentArenaId = (CharSequence) this.arenaId;
        if (currentArenaId == null || currentArenaId.length() == 0) {
            findArena();
            return;
        }
        // A finished game is not fetched again. getGameState reads the update's state first, so
        // this also holds right after terminateGame wrote GAME_END into the current game.
        if (getGameState().equals(GameStatus.GAME_END)) {
            return;
        }
        GameStateRequest request = new GameStateRequest(getGameId(), this.arenaId);
        // loading goes true here and back to false in both ResumeSuccessConsumer and
        // ResumeErrorConsumer. A fetched update goes through the same applyGameUpdate path as
        // streamed ones, including its equality check against the current update.
        loading.postValue(Boolean.valueOf(true));
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        Disposable disposable = repository.fetchGame(request).observeOn(getSchedulers().mainThread())
                .subscribe(new ResumeSuccessConsumer(), new ResumeErrorConsumer());
        if (disposable != null) {
            getDisposables().addAll(new Disposable[]{disposable});
        }
    }

    /**
     * Disposes the previous players subscription first, so repeated searches keep a single live
     * one.
     */
    private final void subscribeToPlayers() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "R", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        Disposable previousPlayers = playersSubscription;
        if (previousPlayers != null) {
            previousPlayers.dispose();
        }
        // The stream is subscribed on io and observed on the main thread, so updatePlayers may
        // call setValue. The handle is kept in the field, which is what cancelPlayersUpdates
        // disposes, and is also added to getDisposables().
        playersSubscription = repository.playerUpdates().subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(new PlayersConsumer(), new PlayersErrorConsumer());
        Disposable subscription = playersSubscription;
        if (subscription != null) {
            getDisposables().addAll(new Disposable[]{subscription});
        }
    }

    /**
     * Disposing leaves the field set. A later subscribeToPlayers disposes the same handle again,
     * which RxJava treats as a no-op, before replacing it. applyGameUpdate calls this once the
     * game is preparing or started.
     */
    public final void cancelPlayersUpdates() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable subscription = playersSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private final void updatePlayers(PlayersList list) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", PlayersList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                    .toPatchJoinPoint());
            return;
        }
        // removeAll followed by addAll replaces every entry that is equal, by Player.equals, to an
        // incoming player with the incoming instance. Repeated lists therefore refresh entries
        // instead of stacking copies.
        pendingPlayers.removeAll(list.getPlayers());
        pendingPlayers.addAll(list.getPlayers());
        List<Player> pending = pendingPlayers;
        // Pending players are kept in ascending id order. Example: a pending 4 followed by an
        // incoming list of 9 and 4 leaves one 4 and then 9.
        if (pending.size() > 1) {
            Collections.sort(pending, new PendingPlayersComparator());
        }
        // Once an update exists, the same merge is applied to getPlayers(). That is the update's
        // own participant list when it has one, so players arriving through this stream also reach
        // the live roster.
        if (gameUpdate != null) {
            getPlayers().removeAll(list.getPlayers());
            getPlayers().addAll(list.getPlayers());
            List<Player> players = getPlayers();
            if (players.size() > 1) {
                Collections.sort(players, new GamePlayersComparator());
            }
        }
        // setValue needs the main thread, which holds here because the players stream is observed
        // on mainThread.
        playersUpdated.setValue(Boolean.valueOf(true));
    }

    private final void subscribeToAnswers() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "S", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable previous = answersSubscription;
        if (previous != null) {
            previous.dispose();
        }
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        // observeOn comes before subscribeOn here, unlike the other streams. In RxJava the
        // subscription still starts on io and items are still delivered on the main thread, so
        // applyOpponentAnswer can post and read state there.
        answersSubscription = repository.opponentAnswers().observeOn(getSchedulers().mainThread())
                .subscribeOn(getSchedulers().io())
                .subscribe(new AnswersConsumer(), new AnswersErrorConsumer());
        Disposable subscription = answersSubscription;
        if (subscription != null) {
            getDisposables().addAll(new Disposable[]{subscription});
        }
    }

    /**
     * Reached only through cancelStreams, from endGame.
     */
    private final void cancelAnswers() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "T", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable subscription = answersSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private final void applyOpponentAnswer(OpponentAnswer answer) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", OpponentAnswer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{answer})
                    .toPatchJoinPoint());
            return;
        }
        // Walks the current roster by position to find the player whose id equals the answer's
        // user profile id. The index becomes -1 when nothing matches, and a player with a null id
        // never matches.
        Iterator<Player> iterator = getPlayers().iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            Integer id = iterator.next().getId();
            if (id != null ? id.equals(answer.getUserProfileId()) : false) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            // Only the first selected choice counts, and a present list must hold at least one
            // entry. The avatar becomes the current question's option with that id, or null when
            // no question is loaded.
            ArrayList<Integer> selectedChoice = answer.getSelectedChoice();
            if (selectedChoice != null) {
                Integer choice = selectedChoice.get(0);
                if (choice != null) {
                    Player player = getPlayers().get(index);
                    player.setState(PlayerState.ANSWERED);
                    Question question = getCurrentQuestion();
                    player.setAvatar(question != null ? question.findOptionById(choice.intValue()) : null);
                    // Only the matched opponent is posted and the roster order stays as it is; a
                    // null selection list or a null first choice leaves the player unchanged.
                    playerData.postValue(player);
                }
            }
        } else {
            Timber.error("opponent not found in the list");
        }
    }

    private final void subscribeToUpdates() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "U", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable previous = updatesSubscription;
        if (previous != null) {
            previous.dispose();
        }
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        // Each streamed update reaches applyGameUpdate through UpdatesConsumer on the main thread.
        // A stream failure is reported as GameUpdateError, and under RxJava rules it also ends
        // this subscription.
        updatesSubscription = repository.gameUpdates().subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(new UpdatesConsumer(), new UpdatesErrorConsumer());
        Disposable subscription = updatesSubscription;
        if (subscription != null) {
            getDisposables().addAll(new Disposable[]{subscription});
        }
    }

    /**
     * Reached only through cancelStreams, from endGame.
     */
    private final void cancelUpdates() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "V", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable subscription = updatesSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private final void subscribeToSocketEvents() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "W", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ChallengeGameRepository repository = gamesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesRepo");
        }
        // The handle goes only into getDisposables(); no field keeps it, so no method of this
        // class disposes it on its own.
        Disposable disposable = repository.socketEvents().observeOn(getSchedulers().mainThread())
                .subscribe(new SocketEventConsumer());
        if (disposable != null) {
            getDisposables().addAll(new Disposable[]{disposable});
        }
    }

    private final void handleSocketEvent(SocketEvent event) {
        Boolean disconnected = true;
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", SocketEvent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event})
                    .toPatchJoinPoint());
            return;
        }
        // Five event types count as disconnects, EVENT_CONNECT is the recovery path and any other
        // event is ignored. Trace: a first DISCONNECT with the flag null starts the 7-second timer
        // and sets true. A second DISCONNECT keeps the running timer, calls resumeGame and
        // publishes the event. A CONNECT then sets false, disposes the timer and publishes.
        switch (event) {
            case EVENT_CONNECT_ERROR:
            case EVENT_CONNECT_TIMEOUT:
            case AUTH_ERROR:
            case EVENT_ERROR:
            case EVENT_DISCONNECT:
                analyticsEvents.postValue("socket-disconnected");
                startDisconnectTimer();
                // a second disconnect in a row triggers a resume attempt
                if (Intrinsics.areEqual((Object) socketDisconnected, (Object) disconnected)) {
                    resumeGame();
                    // Only a repeated disconnect is published to socketEvents. A single disconnect
                    // stays internal unless the timer expires and reports SocketTimeoutError.
                    socketEvents.setValue(event);
                }
                socketDisconnected = disconnected;
                break;
            case EVENT_CONNECT: {
                analyticsEvents.postValue("socket-connected");
                // Setting false means the next disconnect is treated as a first one again.
                // Disposing the timer stops SocketTimeoutError from firing for the outage that
                // just ended.
                socketDisconnected = false;
                Disposable timer = disconnectTimer;
                if (timer != null) {
                    timer.dispose();
                }
                socketEvents.setValue(event);
                break;
            }
            default:
                break;
        }
    }

    private final void applyGameUpdate(GameUpdate update) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameUpdate.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{update})
                    .toPatchJoinPoint());
            return;
        }
        Timber.debug("Received state update");
        GameUpdate current = gameUpdate;
        // An update equal to the current one, by GameUpdate.equals, changes nothing and goes
        // straight to the status log at the end.
        if (current == null || !current.equals(update)) {
            // The old update is kept as previous so the branches can compare question and
            // participants against it. gameUpdate is replaced first, so every getter below already
            // reads the new update.
            GameUpdate previous = gameUpdate;
            gameUpdate = update;
            Game game = update.getGame();
            GameStatus state;
            if (game != null) {
                state = game.getState();
            } else {
                state = null;
            }
            // An update without a game or a state still replaces gameUpdate and can still raise
            // gameChanged below, but runs no state branch.
            if (state != null) {
                switch (state) {
                    case GAME_CREATED:
                        // Every accepted GAME_CREATED update arms a fresh 30-second game timeout,
                        // replacing any earlier one.
                        scheduleGameTimeout(30L);
                        if (previous != null) {
                            Game previousGame = previous.getGame();
                            if (previousGame != null) {
                                List<Player> previousPlayers = previousGame.getParticipants();
                                // Players are refreshed unless the previous update's participant
                                // list equals the current roster. A first update, or one whose
                                // previous game or list is missing, always refreshes.
                                if (previousPlayers != null && previousPlayers.equals(getPlayers())) {
                                    break;
                                }
                            }
                        }
                        refreshPlayers();
                        break;
                    case GAME_PREPARING:
                        // The arena timeout and players stream stop, and the game timeout restarts
                        // at 20 seconds. The restart happens only when a game timeout was
                        // scheduled before.
                        cancelArenaTimeout();
                        cancelPlayersUpdates();
                        restartGameTimeout(20L);
                        break;
                    case GAME_STARTED:
                    case GAME_INPROGRESS: {
                        // Started and in-progress share one path. The arena timeout and players
                        // stream stop, and the game timeout restarts at 30 seconds, again only if
                        // one was scheduled earlier.
                        cancelArenaTimeout();
                        cancelPlayersUpdates();
                        restartGameTimeout(30L);
                        GameUpdate latest = gameUpdate;
                        // A running game without a question is reported as QuestionNullError, but
                        // the rest of this branch still runs.
                        if (getCurrentQuestion() == null) {
                            QuestionNullError error = new QuestionNullError();
                            error.setMessage("Question is null");
                            reportError$default(this, error, null, 2, null);
                        } else {
                            Question previousQuestion;
                            // A question counts as new when there was no previous update, the
                            // previous one had no question, or the two differ by equals. Only then
                            // are the question- event and questionChanged sent, so repeated
                            // updates for the same question do not re-signal it.
                            if (previous == null || (previousQuestion = previous.getQuestion()) == null
                                    || !previousQuestion.equals(getCurrentQuestion())) {
                                MutableLiveData<String> events = this.analyticsEvents;
                                StringBuilder builder = new StringBuilder().append("question-");
                                Question question = getCurrentQuestion();
                                events.postValue(builder.append(question != null ? Integer.valueOf(question.getIndex()) : null)
                                        .toString());
                                notifyQuestionChanged();
                            }
                        }
                        // gameStarted fires on every accepted started or in-progress update, not
                        // only the first one.
                        notifyGameStarted();
                        Game previousGame;
                        List<Player> previousPlayers;
                        if (previous == null || (previousGame = previous.getGame()) == null
                                || (previousPlayers = previousGame.getParticipants()) == null
                                || !previousPlayers.equals(getPlayers())) {
                            // Same participant comparison as in the GAME_CREATED branch; the
                            // roster is refreshed before the self player is looked up below.
                            refreshPlayers();
                        }
                        // No roster, or no entry flagged as self, ends the game as LOSS via mask
                        // 2. The branch keeps running after that. getCurrentStatus then falls back
                        // to playerStatus, now LOSS, so startQuestionTimeout is called, disposes
                        // any pending delay and returns early because the game state is already
                        // GAME_END.
                        if (getPlayers().size() == 0 || getCurrentPlayer() == null) {
                            Timber.debug("user is null, terminating game");
                            terminateGame$default(this, true, false, 2, null);
                        }
                        if (!getQuestionProgress().equals(findSelfIn(getPlayers()))) {
                            notifyReadingStateChanged();
                        }
                        // Any status other than LOSS or DISCONNECTED leaves the game running.
                        // Those two statuses schedule terminateGame after the question's result
                        // delay instead of ending the game at once.
                        if (!getCurrentStatus().equals(GameResult.LOSS)
                                && !getCurrentStatus().equals(GameResult.DISCONNECTED)) {
                            break;
                        }
                        Timber.debug("user status is selfStatus, exiting game");
                        startQuestionTimeout(getCurrentStatus());
                        break;
                    }
                    case GAME_END: {
                        Game previousGame;
                        List<Player> previousPlayers;
                        if (previous == null || (previousGame = previous.getGame()) == null
                                || (previousPlayers = previousGame.getParticipants()) == null
                                || !previousPlayers.equals(getPlayers())) {
                            // On GAME_END the roster is refreshed when it changed, so final
                            // avatars and the self flag are set, and endGame then stops timers and
                            // streams. The status fields are not written in this branch.
                            refreshPlayers();
                        }
                        endGame();
                        break;
                    }
                    default:
                        break;
                }
            }
            // gameChanged fires for a first update, for a previous update without a game, or for a
            // change of game state, including a previous state of null. Trace: a previous STARTED
            // followed by INPROGRESS fires it; a previous INPROGRESS followed by INPROGRESS does
            // not.
            if (previous != null) {
                Game previousGame = previous.getGame();
                if (previousGame != null) {
                    GameStatus previousState = previousGame.getState();
                    if (previousState == null || !previousState.equals(getGameState())) {
                        gameChanged.setValue(Boolean.valueOf(true));
                    }
                } else {
                    gameChanged.setValue(Boolean.valueOf(true));
                }
            } else {
                gameChanged.setValue(Boolean.valueOf(true));
            }
        }
        // The summary log runs for every update, including an ignored duplicate, and reads the id,
        // arena and self state after any changes above.
        StringBuilder builder = new StringBuilder().append("gameid : ").append(getGameId()).append(", arenaId : ")
                .append(arenaId).append(" | state - ").append(getGameState()).append(" user state - ");
        Player player = getCurrentPlayer();
        StringBuilder statusBuilder = builder.append(player != null ? player.getState() : null).append(" user status - ");
        Player currentPlayer = getCurrentPlayer();
        Timber.info(statusBuilder.append(currentPlayer != null ? currentPlayer.getUserStatus() : null).toString());
    }

    private final void startQuestionTimeout(GameResult result) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "b", GameResult.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result})
                    .toPatchJoinPoint());
            return;
        }
        // Any pending delay is disposed first, so only the most recently scheduled result can end
        // the game.
        Disposable timer = this.questionTimerSubscription;
        if (timer != null) {
            timer.dispose();
        }
        // Once the game has ended nothing is scheduled. This also covers a call made right after
        // terminateGame in the same update.
        if (getGameState().equals(GameStatus.GAME_END)) {
            return;
        }
        Question question = getCurrentQuestion();
        QuestionTimer questionTimer;
        Integer resultDelay;
        long delayMillis;
        // The delay is the question timer's result delay in milliseconds, or 500 ms when the
        // question, timer or delay is missing. Example: a result delay of 1500 ends the game one
        // and a half seconds later.
        if (question != null && (questionTimer = question.getTimer()) != null
                && (resultDelay = questionTimer.getResultDelay()) != null) {
            delayMillis = resultDelay.intValue();
        } else {
            delayMillis = 500L;
        }
        // observeOn(mainThread) is needed because terminateGame calls setValue on gameChanged.
        // Unlike the other timers, this handle is also added to getDisposables().
        this.questionTimerSubscription = Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(getSchedulers().mainThread())
                .subscribe(new QuestionTimeoutConsumer(result));
        Disposable subscription = this.questionTimerSubscription;
        if (subscription != null) {
            getDisposables().addAll(new Disposable[]{subscription});
        }
    }

    private final void notifyQuestionChanged() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "X", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        questionChanged.setValue(Boolean.valueOf(true));
    }

    /**
     * Fills in default arguments: mask bit 1 forces lost to false and bit 2 forces disconnected to
     * false; the last parameter is not read. Example: mask 3 gives terminateGame(false, false),
     * and mask 2 with lost true gives terminateGame(true, false).
     */
    public static void terminateGame$default(GameViewModel gameViewModel, boolean lost, boolean disconnected,
            int mask, Object unused) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, boolean.class,
                boolean.class, int.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{gameViewModel, Boolean.valueOf(lost), Boolean.valueOf(disconnected),
                            Integer.valueOf(mask), unused})
                    .toPatchJoinPoint());
            return;
        }
        gameViewModel.terminateGame((mask & 1) != 0 ? false : lost, (mask & 2) != 0 ? false : disconnected);
    }

    public final void terminateGame(boolean lost, boolean disconnected) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", boolean.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Boolean.valueOf(lost), Boolean.valueOf(disconnected)})
                    .toPatchJoinPoint());
            return;
        }
        Timber.debug("terminated game");
        // setGameState also writes GAME_END into the current game, so getGameState reports the end
        // at once and resumeGame and startQuestionTimeout stop acting on this game.
        setGameState(GameStatus.GAME_END);
        // disconnected takes priority over lost, and neither flag gives QUIT. Example: (true,
        // true) gives DISCONNECTED, (true, false) gives LOSS and (false, false) gives QUIT.
        setPlayerStatus(disconnected ? GameResult.DISCONNECTED : lost ? GameResult.LOSS : GameResult.QUIT);
        // gameChanged uses setValue, so this method must run on the main thread. The
        // question-delay consumer and the update path both reach it there.
        gameChanged.setValue(Boolean.valueOf(true));
        endGame();
    }

    /**
     * Stops the result delay, the arena and game timeouts and the updates and answers streams,
     * then ends the repository session. The players and socket-event subscriptions and the status
     * fields are left as they are. The GAME_END branch calls it without changing the status, while
     * terminateGame sets the status first.
     */
    public final void endGame() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable timer = this.questionTimerSubscription;
        if (timer != null) {
            timer.dispose();
        }
        cancelArenaTimeout();
        cancelGameTimeout();
        cancelStreams();
        refreshGame();
    }

    private final void notifyGameStarted() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "Y", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        gameStarted.setValue(Boolean.valueOf(true));
    }

    private final void notifyReadingStateChanged() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "Z", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        readingStateChanged.setValue(Boolean.valueOf(true));
    }

    private final void refreshPlayers() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "aa", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A player whose recorded question has an empty selection list would throw from get(0)
        // while its log line is built. The catch keeps that from stopping the self lookup, avatars
        // and sort below.
        try {
            for (Player player : getPlayers()) {
                StringBuilder builder = new StringBuilder().append("user - ").append(player.getName())
                        .append(" | state - ").append(player.getState()).append(" | status - ")
                        .append(player.getUserStatus()).append(" | selected - ");
                RecordedQuestion recordedQuestion = player.getRecordedQuestion();
                List<Long> selectedChoice;
                Long selected;
                if (recordedQuestion != null && (selectedChoice = recordedQuestion.getSelectedChoice()) != null) {
                    selected = selectedChoice.get(0);
                } else {
                    selected = null;
                }
                Timber.info(builder.append(selected).toString());
            }
        } catch (Exception e) {
            // logging only; failures are ignored
        }
        // The local user is the first player whose String.valueOf(id) equals
        // preferences.getUserId(); the loop stops at the first match.
        Player self = null;
        for (Player player : getPlayers()) {
            String playerId = String.valueOf(player.getId());
            PreferenceDataHelper prefs = preferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
            }
            if (playerId.equals(prefs.getUserId())) {
                self = player;
                break;
            }
        }
        // Marking self and renaming to YOU is what getCurrentPlayer depends on, because it scans
        // for the self flag rather than the stored id.
        if (self != null) {
            self.setSelf(true);
            self.setName("YOU");
        }
        // Answered players are collected first, and their avatars are then set from the first
        // recorded choice id, looked up in the current question. When no question is loaded the
        // avatar becomes null.
        List<Player> answered = new ArrayList<>();
        for (Player player : getPlayers()) {
            if (player.getState() == PlayerState.ANSWERED) {
                answered.add(player);
            }
        }
        for (Player player : answered) {
            RecordedQuestion recordedQuestion = player.getRecordedQuestion();
            if (recordedQuestion != null) {
                List<Long> selectedChoice = recordedQuestion.getSelectedChoice();
                if (selectedChoice != null) {
                    Long choiceId = selectedChoice.get(0);
                    if (choiceId != null) {
                        long id = choiceId.longValue();
                        Question question = getCurrentQuestion();
                        player.setAvatar(question != null ? question.findOptionById(id) : null);
                    }
                }
            }
        }
        List<Player> players = getPlayers();
        if (players.size() > 1) {
            // The roster is sorted in place by ascending id. When getPlayers returns the update's
            // participant list, that list itself is reordered.
            Collections.sort(players, new RankedPlayersComparator());
        }
        playersUpdated.setValue(Boolean.valueOf(true));
    }

    /**
     * The update's game state wins when present. Otherwise the local field is used, which starts
     * as GAME_CREATED and is written by setGameState.
     */
    public final GameStatus getGameState() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "x", null);
        if (patch != null && !patch.callSuper()) {
            return (GameStatus) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        GameUpdate current = gameUpdate;
        if (current != null) {
            Game game = current.getGame();
            if (game != null) {
                GameStatus state = game.getState();
                if (state != null) {
                    return state;
                }
            }
        }
        return gameState;
    }

    /**
     * Writes through to the current game when one exists, so both sources agree after a local
     * change. The next accepted update replaces the game and its state with the server's values.
     */
    private final void setGameState(GameStatus state) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameStatus.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state})
                    .toPatchJoinPoint());
            return;
        }
        Timber.debug("game state set to " + state);
        GameUpdate current = gameUpdate;
        if (current != null) {
            Game game = current.getGame();
            if (game != null) {
                game.setState(state);
            }
        }
        gameState = state;
    }

    /**
     * With no update, no game or no id, the result is the string null, because
     * String.valueOf(Object) turns a null reference into that text. Requests built at that point
     * carry it.
     */
    public final String getGameId() {
        Integer id = null;
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        GameUpdate current = gameUpdate;
        if (current != null) {
            Game game = current.getGame();
            if (game != null) {
                id = game.getId();
            }
        }
        return String.valueOf(id);
    }

    /**
     * Null before the first update and after resetGame. getChoices, the timer getters,
     * selectAnswer and the avatar lookups all start from it.
     */
    public final Question getCurrentQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "z", null);
        if (patch != null && !patch.callSuper()) {
            return (Question) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        GameUpdate current = gameUpdate;
        return current != null ? current.getQuestion() : null;
    }

    public final List<ChoicesItem> getChoices() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "A", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        Question question = getCurrentQuestion();
        return question != null ? question.getChoices() : null;
    }

    /**
     * Returns the live list, not a copy, so the merging in updatePlayers and the sorting in
     * refreshPlayers change the update's participants or pendingPlayers directly. It falls back to
     * pendingPlayers whenever the update, its game or its participant list is missing.
     */
    public final List<Player> getPlayers() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "B", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        GameUpdate current = gameUpdate;
        if (current != null) {
            Game game = current.getGame();
            if (game != null) {
                List<Player> participants = game.getParticipants();
                if (participants != null) {
                    return participants;
                }
            }
        }
        return pendingPlayers;
    }

    /**
     * Finds the local user by the self flag rather than by id, so it returns null until
     * refreshPlayers, or whatever else sets that flag, has marked a player in the current roster.
     */
    public final Player getCurrentPlayer() {
        Player found = null;
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "C", null);
        if (patch != null && !patch.callSuper()) {
            return (Player) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        for (Player player : getPlayers()) {
            if (player.getSelf()) {
                found = player;
                break;
            }
        }
        return found;
    }

    /**
     * Prefers the self player's userStatus. With no self player, or one without a status, it falls
     * back to playerStatus, which terminateGame and resetGame set through setPlayerStatus.
     */
    public final GameResult getCurrentStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "D", null);
        if (patch != null && !patch.callSuper()) {
            return (GameResult) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        Player player = getCurrentPlayer();
        if (player != null) {
            GameResult status = player.getUserStatus();
            if (status != null) {
                return status;
            }
        }
        return playerStatus;
    }

    /**
     * Rejects null, then writes the status to the self player when one exists and always to the
     * fallback field, so getCurrentStatus returns it in either case.
     */
    public final void setPlayerStatus(GameResult status) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameResult.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{status})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(status, "value");
        Timber.debug("user status set to " + status);
        Player player = getCurrentPlayer();
        if (player != null) {
            player.setUserStatus(status);
        }
        playerStatus = status;
    }

    /**
     * Uses the same id-to-stored-user-id match as refreshPlayers but leaves the self flag and name
     * alone. Returns null for an empty list or when no player matches.
     */
    private final Player findSelfIn(List<Player> list) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Player) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        for (Player player : list) {
            String playerId = String.valueOf(player.getId());
            PreferenceDataHelper prefs = preferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
            }
            if (Intrinsics.areEqual((Object) playerId, (Object) prefs.getUserId())) {
                return player;
            }
        }
        return null;
    }

    /**
     * READING is the result both when there is no self player and when progressOf returns null.
     */
    public final QuestionState getQuestionProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "E", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionState) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        Player player = getCurrentPlayer();
        if (player != null) {
            QuestionState progress = progressOf(player);
            if (progress != null) {
                return progress;
            }
        }
        return QuestionState.READING;
    }

    /**
     * The duration comes from the question timer, or 10000 when there is no question or no timer.
     */
    public final int getQuestionDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "F", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        Question question = getCurrentQuestion();
        if (question != null) {
            QuestionTimer timer = question.getTimer();
            if (timer != null) {
                return timer.getDuration();
            }
        }
        return 10000;
    }

    /**
     * Subtracting getTimeOffset caps the result at the question duration. Example: timeLeft 12000
     * with duration 10000 gives offset 2000 and 10000 remaining; timeLeft 7000 gives offset 0 and
     * 7000 remaining. With no timer or no timeLeft the result is 0.
     */
    public final long getRemainingTime() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "G", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        Question question = getCurrentQuestion();
        if (question != null) {
            QuestionTimer timer = question.getTimer();
            if (timer != null) {
                Integer timeLeft = timer.getTimeLeft();
                if (timeLeft != null) {
                    return timeLeft.intValue() - getTimeOffset();
                }
            }
        }
        return 0L;
    }

    /**
     * Returns how far time left exceeds the duration, and never less than zero. The 1000 fallback
     * duration applies only when the second question lookup finds no timer. Example: timeLeft
     * 15000 and duration 10000 give 5000.
     */
    public final long getTimeOffset() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "H", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        Question question = getCurrentQuestion();
        QuestionTimer timer;
        Integer timeLeft;
        long offset;
        if (question != null && (timer = question.getTimer()) != null && (timeLeft = timer.getTimeLeft()) != null) {
            long left = timeLeft.intValue();
            Question currentQuestion = getCurrentQuestion();
            QuestionTimer currentTimer;
            int duration;
            if (currentQuestion != null && (currentTimer = currentQuestion.getTimer()) != null) {
                duration = currentTimer.getDuration();
            } else {
                duration = 1000;
            }
            offset = left - duration;
        } else {
            offset = 0L;
        }
        return offset > 0L ? offset : 0L;
    }

    /**
     * Null when no update has arrived or after resetGame.
     */
    public final CountdownTimer getCountdownTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "I", null);
        if (patch != null && !patch.callSuper()) {
            return (CountdownTimer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        GameUpdate current = gameUpdate;
        return current != null ? current.getCountdownTimer() : null;
    }

    /**
     * Any user status at all means COMPLETED, whatever the per-question state. Otherwise READING
     * maps to READING, ANSWERED and TIME_OUT both map to ANSWERED, and a null or any other state
     * gives READING.
     */
    private final QuestionState progressOf(Player player) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", Player.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionState) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{player}).toPatchJoinPoint());
        }
        if (player.getUserStatus() == null) {
            PlayerState state = player.getState();
            if (state != null) {
                switch (state) {
                    case READING:
                        return QuestionState.READING;
                    case ANSWERED:
                        return QuestionState.ANSWERED;
                    case TIME_OUT:
                        return QuestionState.ANSWERED;
                    default:
                        break;
                }
            }
            return QuestionState.READING;
        }
        if (player.getUserStatus() != null) {
            return QuestionState.COMPLETED;
        }
        return QuestionState.READING;
    }

    public final void resetGame() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "J", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // gameUpdate is cleared first, so setGameState writes only the local field.
        // setPlayerStatus can still reach a self-flagged entry of pendingPlayers, because that
        // list is emptied only after it.
        gameUpdate = null;
        arenaId = "";
        setPlayerStatus(GameResult.UNDEFINED);
        setGameState(GameStatus.GAME_CREATED);
        ArrayList<Player> players = pendingPlayers;
        // Calling removeAll with the list itself empties it.
        players.removeAll(players);
        // postValue hands delivery to the main thread later. When resetGame runs on the main
        // thread, these signals therefore reach observers after findArena below has already
        // started the new search.
        playersUpdated.postValue(Boolean.valueOf(true));
        gameChanged.postValue(Boolean.valueOf(true));
        readingStateChanged.postValue(Boolean.valueOf(true));
        questionChanged.postValue(Boolean.valueOf(true));
        gameStarted.postValue(Boolean.valueOf(true));
        Timber.debug("restarting game");
        findArena();
    }

    /**
     * Replaces any earlier arena timeout with a new 30-second one. Unless a preparing or started
     * update or endGame cancels it first, ArenaTimeoutConsumer reports ArenaTimeoutError.
     * Observable.timer without a scheduler emits on RxJava's computation scheduler, and the error
     * path publishes with postValue.
     */
    private final void startArenaTimeout() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "ab", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable timer = arenaTimeoutTimer;
        if (timer != null) {
            timer.dispose();
        }
        arenaTimeoutTimer = Observable.timer(30L, TimeUnit.SECONDS).subscribe(new ArenaTimeoutConsumer());
    }

    private final void cancelArenaTimeout() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "ac", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable timer = arenaTimeoutTimer;
        if (timer != null) {
            timer.dispose();
        }
    }

    /**
     * Replaces any earlier game timeout. When it fires, GameTimeoutConsumer reports
     * QuestionTimeoutError. Only the GAME_CREATED branch calls this directly, with 30 seconds;
     * restartGameTimeout calls it with other values.
     */
    private final void scheduleGameTimeout(long seconds) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Long.valueOf(seconds)}).toPatchJoinPoint());
            return;
        }
        Disposable timer = gameTimeoutTimer;
        if (timer != null) {
            timer.dispose();
        }
        gameTimeoutTimer = Observable.timer(seconds, TimeUnit.SECONDS).subscribe(new GameTimeoutConsumer());
    }

    /**
     * Disposing does not clear the field, so the null test asks whether a game timeout was ever
     * scheduled. After a GAME_CREATED update it reschedules for the given seconds; with none ever
     * scheduled it does nothing. Example: CREATED arms 30 seconds, then PREPARING replaces it with
     * 20.
     */
    private final void restartGameTimeout(long seconds) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "b", long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Long.valueOf(seconds)}).toPatchJoinPoint());
            return;
        }
        Disposable timer = gameTimeoutTimer;
        if (timer != null) {
            timer.dispose();
        }
        if (gameTimeoutTimer != null) {
            scheduleGameTimeout(seconds);
        }
    }

    /**
     * Used by endGame only; the field keeps the disposed handle, which restartGameTimeout still
     * treats as scheduled.
     */
    private final void cancelGameTimeout() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "ad", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable timer = gameTimeoutTimer;
        if (timer != null) {
            timer.dispose();
        }
    }

    /**
     * After 7 seconds without EVENT_CONNECT disposing it, DisconnectTimeoutConsumer reports
     * SocketTimeoutError. Disconnects that arrive within that window neither extend nor restart
     * it.
     */
    private final void startDisconnectTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "ae", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable timer = disconnectTimer;
        // a running timer is left alone
        if (timer != null && !timer.isDisposed()) {
            return;
        }
        Timber.info("socket disconnected, started timer");
        disconnectTimer = Observable.timer(7L, TimeUnit.SECONDS).subscribe(new DisconnectTimeoutConsumer());
    }

    /**
     * Mask bit 2 drops the throwable; the last parameter is not read. Every caller in this class
     * passes mask 2 with a null throwable, so these reports keep the error's own message.
     */
    static void reportError$default(GameViewModel gameViewModel, GameFailure error, Throwable throwable, int mask,
            Object unused) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, GameFailure.class,
                Throwable.class, int.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{gameViewModel, error, throwable, Integer.valueOf(mask), unused})
                    .toPatchJoinPoint());
            return;
        }
        gameViewModel.reportError(error, (mask & 2) != 0 ? (Throwable) null : throwable);
    }

    /**
     * The first log shows the error's own message. The throwable's localized message, when present,
     * then replaces it before the error is published and report() is called.
     */
    private final void reportError(GameFailure error, Throwable throwable) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameFailure.class, Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error, throwable})
                    .toPatchJoinPoint());
            return;
        }
        Timber.error("games: error - " + error.getMessage());
        Timber.error(new StringBuilder().append("games: error message - ")
                .append(throwable != null ? throwable.getLocalizedMessage() : null).toString());
        if (throwable != null) {
            throwable.printStackTrace();
        }
        MutableLiveData<GameFailure> errorData = errors;
        if (throwable != null && throwable.getLocalizedMessage() != null) {
            String localizedMessage = throwable.getLocalizedMessage();
            Intrinsics.checkExpressionValueIsNotNull((Object) localizedMessage, "it.localizedMessage");
            error.setMessage(localizedMessage);
        }
        // postValue allows this to run from timer threads as well as the main thread. The error's
        // report() runs right after it is queued.
        errorData.postValue(error);
        error.report();
        ErrorAction action = ErrorAction.BLOCKER;
    }

    /**
     * delayFor applied to the current roster size, which is the pending list before an update with
     * participants arrives.
     */
    public final int getPlayerDelay() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "K", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return delayFor(getPlayers().size());
    }

    /**
     * delayFor applied to the arena capacity instead of the roster size.
     */
    public final int getArenaDelay() {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "L", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return delayFor(maxPlayers);
    }

    /**
     * 0 or 1 gives 1. Otherwise the result is half the count rounded down plus 2, or plus 3 when
     * the count is odd. Examples: 2 gives 3, 3 gives 4, 4 gives 4, 5 gives 5 and the default
     * capacity 12 gives 8.
     */
    private final int delayFor(int count) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(count)}).toPatchJoinPoint()));
        }
        if (count != 0 && count != 1) {
            return count / 2 + (count % 2 != 0 ? 3 : 2);
        }
        return 1;
    }

    /**
     * Seeds the fallback game state and player status that the getters return before the first
     * update.
     */
    public GameViewModel(SchedulerProvider schedulersFacade) {
        super((Schedulers) schedulersFacade);
        Intrinsics.checkParameterIsNotNull(schedulersFacade, "schedulersFacade");
        this.gameState = GameStatus.GAME_CREATED;
        this.playerStatus = GameResult.UNDEFINED;
    }

    /**
     * Static entry used by SocketEventConsumer to reach the private handleSocketEvent; it is
     * looked up separately from that method.
     */
    public static final void onSocketEvent(GameViewModel gameViewModel, SocketEvent event) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, SocketEvent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{gameViewModel, event}).toPatchJoinPoint());
            return;
        }
        gameViewModel.handleSocketEvent(event);
    }

    public static final void onAnswerSelected(GameViewModel gameViewModel, ChoiceOption selectedOption) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, ChoiceOption.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{gameViewModel, selectedOption}).toPatchJoinPoint());
            return;
        }
        gameViewModel.markAnswered(selectedOption);
    }

    public static final void onPlayersUpdated(GameViewModel gameViewModel, PlayersList players) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, PlayersList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{gameViewModel, players}).toPatchJoinPoint());
            return;
        }
        gameViewModel.updatePlayers(players);
    }

    public static final void onOpponentAnswer(GameViewModel gameViewModel, OpponentAnswer opponentAnswer) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, OpponentAnswer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{gameViewModel, opponentAnswer}).toPatchJoinPoint());
            return;
        }
        gameViewModel.applyOpponentAnswer(opponentAnswer);
    }

    /**
     * Shared entry for streamed updates and resumed fetches, so both reach applyGameUpdate through
     * the same path.
     */
    public static final void onGameUpdate(GameViewModel gameViewModel, GameUpdate update) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, GameUpdate.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{gameViewModel, update}).toPatchJoinPoint());
            return;
        }
        gameViewModel.applyGameUpdate(update);
    }

    /**
     * Entry for consumers that carry a throwable, so its localized message reaches the published
     * error. reportError$default, by contrast, always drops the throwable.
     */
    public static final void onError(GameViewModel gameViewModel, GameFailure error, Throwable throwable) {
        Patch patch = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, GameFailure.class,
                Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{gameViewModel, error, throwable}).toPatchJoinPoint());
            return;
        }
        gameViewModel.reportError(error, throwable);
    }

    /**
     * A failure whose message contains "USER_NOT_IN_GAME" is reported as UserNotInGameError; any
     * other failure is reported as UnknownGameError. The throwable's message, when present, then
     * replaces the error's own message in reportError.
     */
    @EvdezoInclude
    final class ArenaErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(ArenaErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onArenaError(it);
        }

        public final void onArenaError(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(ArenaErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.this.getAnalyticsEvents().postValue("find-arena-error");
            Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
            // A null message is replaced with an empty string so the contains test can run. The
            // match is case-sensitive, since the ignore-case flag passed is false.
            String localizedMessage = it.getLocalizedMessage() != null ? it.getLocalizedMessage() : "";
            Intrinsics.checkExpressionValueIsNotNull((Object) localizedMessage, "it.localizedMessage");
            if (StringsKt.contains((CharSequence) localizedMessage, (CharSequence) "USER_NOT_IN_GAME", false)) {
                GameViewModel.onError(GameViewModel.this, new UserNotInGameError(), it);
            } else {
                GameViewModel.onError(GameViewModel.this, new UnknownGameError(), it);
            }
        }
    }

    /**
     * Handles a successful arena search. The reply is delivered on the main thread, after the
     * streams and arena timeout that findArena set up.
     */
    @EvdezoInclude
    final class ArenaFoundConsumer implements Consumer<ArenaInfo> {

        @Override
        public void accept(ArenaInfo it) {
            Patch patch = EvdezoCrashReporter.getPatch(ArenaFoundConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onArenaFound(it);
        }

        public final void onArenaFound(ArenaInfo it) {
            Patch patch = EvdezoCrashReporter.getPatch(ArenaFoundConsumer.class, "a", ArenaInfo.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            // A reply without an arena id counts as a failure and leaves arenaId unchanged, so a
            // later resumeGame searches again if it was empty.
            if ((it != null ? it.getArenaId() : null) != null) {
                GameViewModel.this.setArenaId(it.getArenaId());
                Integer playersCount = it.getPlayersCount();
                // 12 is the capacity used when the arena reports no player count; it only feeds
                // getArenaDelay.
                GameViewModel.this.setMaxPlayers(playersCount != null ? playersCount.intValue() : 12);
                GameViewModel.this.getAnalyticsEvents().postValue("find-arena-success");
            } else {
                GameViewModel.reportError$default(GameViewModel.this, new UnknownGameError(), null, 2, null);
                GameViewModel.this.getAnalyticsEvents().postValue("find-arena-error-null");
            }
        }
    }

    /**
     * A failed submission is reported as NoQuestionError with the throwable's message.
     * readingStateChanged is then posted without the player being marked as answered.
     */
    @EvdezoInclude
    final class AnswerErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(AnswerErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onAnswerError(it);
        }

        public final void onAnswerError(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(AnswerErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.onError(GameViewModel.this, new NoQuestionError(), it);
            GameViewModel.this.getReadingStateChanged().postValue(Boolean.valueOf(true));
        }
    }

    @EvdezoInclude
    final class AnswerSuccessConsumer implements Consumer<AnswerSubmitSuccess> {
        /**
         * The option the user picked, kept so that a confirmed reply can be marked on the self
         * player.
         */
        private final ChoiceOption selectedOption;

        AnswerSuccessConsumer(ChoiceOption selectedOption) {
            this.selectedOption = selectedOption;
        }

        @Override
        public void accept(AnswerSubmitSuccess it) {
            Patch patch = EvdezoCrashReporter.getPatch(AnswerSuccessConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onAnswerAccepted(it);
        }

        public final void onAnswerAccepted(AnswerSubmitSuccess it) {
            Patch patch = EvdezoCrashReporter.getPatch(AnswerSuccessConsumer.class, "a", AnswerSubmitSuccess.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            // Only the info code ANSWER_RECORDED marks the answer; any other code, or a null
            // reply, reports NoQuestionError. readingStateChanged is posted in both cases.
            if (Intrinsics.areEqual(it != null ? (Object) it.getInfoCode() : (Object) null, (Object) "ANSWER_RECORDED")) {
                GameViewModel.onAnswerSelected(GameViewModel.this, selectedOption);
            } else {
                GameViewModel.reportError$default(GameViewModel.this, new NoQuestionError(), null, 2, null);
            }
            GameViewModel.this.getReadingStateChanged().postValue(Boolean.valueOf(true));
        }
    }

    /**
     * Null answers are dropped, and the rest go to applyOpponentAnswer on the main thread.
     */
    @EvdezoInclude
    final class AnswersConsumer implements Consumer<OpponentAnswer> {

        @Override
        public void accept(OpponentAnswer it) {
            Patch patch = EvdezoCrashReporter.getPatch(AnswersConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onAnswerReceived(it);
        }

        public final void onAnswerReceived(OpponentAnswer it) {
            Patch patch = EvdezoCrashReporter.getPatch(AnswersConsumer.class, "a", OpponentAnswer.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            if (it != null) {
                GameViewModel.onOpponentAnswer(GameViewModel.this, it);
            }
        }
    }

    /**
     * Fires once, 30 seconds after findArena, unless a preparing or started update or endGame
     * disposed the timer first. It reports the error but does not end the game or stop the
     * streams.
     */
    @EvdezoInclude
    final class ArenaTimeoutConsumer implements Consumer<Long> {

        @Override
        public void accept(Long it) {
            Patch patch = EvdezoCrashReporter.getPatch(ArenaTimeoutConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onArenaTimeout(it);
        }

        public final void onArenaTimeout(Long it) {
            Patch patch = EvdezoCrashReporter.getPatch(ArenaTimeoutConsumer.class, "a", Long.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.reportError$default(GameViewModel.this, new ArenaTimeoutError(), null, 2, null);
        }
    }

    /**
     * Reports OpponentStreamError. The answers stream ends with that error and is not restarted
     * until findArena subscribes again.
     */
    @EvdezoInclude
    final class AnswersErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(AnswersErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onAnswersError(it);
        }

        public final void onAnswersError(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(AnswersErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.onError(GameViewModel.this, new OpponentStreamError(), it);
        }
    }

    /**
     * Runs when the socket stays down for 7 seconds. It only reports SocketTimeoutError and does
     * not end the game or touch socketDisconnected.
     */
    @EvdezoInclude
    final class DisconnectTimeoutConsumer implements Consumer<Long> {

        @Override
        public void accept(Long it) {
            Patch patch = EvdezoCrashReporter.getPatch(DisconnectTimeoutConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onDisconnectTimeout(it);
        }

        public final void onDisconnectTimeout(Long it) {
            Patch patch = EvdezoCrashReporter.getPatch(DisconnectTimeoutConsumer.class, "a", Long.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            Timber.info("socket disconnected timeout");
            GameViewModel.reportError$default(GameViewModel.this, new SocketTimeoutError(), null, 2, null);
        }
    }

    /**
     * Runs when no state update restarted, and endGame did not cancel, the game timeout in time.
     * It reports QuestionTimeoutError and leaves the game state unchanged.
     */
    @EvdezoInclude
    final class GameTimeoutConsumer implements Consumer<Long> {

        @Override
        public void accept(Long it) {
            Patch patch = EvdezoCrashReporter.getPatch(GameTimeoutConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onGameTimeout(it);
        }

        public final void onGameTimeout(Long it) {
            Patch patch = EvdezoCrashReporter.getPatch(GameTimeoutConsumer.class, "a", Long.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.reportError$default(GameViewModel.this, new QuestionTimeoutError(), null, 2, null);
        }
    }

    /**
     * leaveGame ends the repository session whatever the server replies, and this failure path is
     * not reported as an error.
     */
    @EvdezoInclude
    final class LeaveErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(LeaveErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onLeaveError(it);
        }

        public final void onLeaveError(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(LeaveErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.this.refreshGame();
        }
    }

    /**
     * On success the returned update is not applied; only the repository session is ended.
     */
    @EvdezoInclude
    final class LeaveSuccessConsumer implements Consumer<GameUpdate> {

        @Override
        public void accept(GameUpdate it) {
            Patch patch = EvdezoCrashReporter.getPatch(LeaveSuccessConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onLeaveSuccess(it);
        }

        public final void onLeaveSuccess(GameUpdate it) {
            Patch patch = EvdezoCrashReporter.getPatch(LeaveSuccessConsumer.class, "a", GameUpdate.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.this.refreshGame();
        }
    }

    /**
     * Negating p2's comparison with p1 gives ascending id order. Example: ids 7 and 3 compare as
     * positive, which puts 3 first. Both ids must be non-null.
     */
    @EvdezoInclude
    public class GamePlayersComparator implements Comparator<Player> {
        public GamePlayersComparator() {
        }

        @Override
        public int compare(Player p1, Player p2) {
            Patch patch = EvdezoCrashReporter.getPatch(GamePlayersComparator.class, "compare", Player.class, Player.class);
            return patch != null && !patch.callSuper() ? ((Number) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{p1, p2})
                    .toPatchJoinPoint())).intValue() : -(p2.getId().compareTo(p1.getId()));
        }
    }

    /**
     * Same ascending-id order as GamePlayersComparator; used for pendingPlayers in updatePlayers.
     */
    @EvdezoInclude
    public class PendingPlayersComparator implements Comparator<Player> {

        public PendingPlayersComparator() {
        }

        @Override
        public int compare(Player p1, Player p2) {
            Patch patch = EvdezoCrashReporter.getPatch(PendingPlayersComparator.class, "compare", Player.class, Player.class);
            return patch != null && !patch.callSuper() ? ((Number) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{p1, p2})
                    .toPatchJoinPoint())).intValue() : -(p2.getId().compareTo(p1.getId()));
        }
    }

    /**
     * Same ascending-id order again; refreshPlayers uses it, so the roster ends up ordered by id
     * rather than by state or status.
     */
    @EvdezoInclude
    public class RankedPlayersComparator implements Comparator<Player> {
        public RankedPlayersComparator() {
        }

        @Override
        public int compare(Player p1, Player p2) {
            Patch patch = EvdezoCrashReporter.getPatch(RankedPlayersComparator.class, "compare", Player.class, Player.class);
            return patch != null && !patch.callSuper() ? ((Number) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{p1, p2})
                    .toPatchJoinPoint())).intValue() : -(p2.getId().compareTo(p1.getId()));
        }
    }

    @EvdezoInclude
    final class PlayersConsumer implements Consumer<PlayersList> {

        @Override
        public void accept(PlayersList it) {
            Patch patch = EvdezoCrashReporter.getPatch(PlayersConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onPlayersReceived(it);
        }

        public final void onPlayersReceived(PlayersList it) {
            Patch patch = EvdezoCrashReporter.getPatch(PlayersConsumer.class, "a", PlayersList.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            if (it != null) {
                // Logs the incoming count through android.util.Log before merging; a null list is
                // dropped without any log.
                Log.d("multiplayer", "players = " + it.getPlayers().size());
                GameViewModel.onPlayersUpdated(GameViewModel.this, it);
            }
        }
    }

    /**
     * Reports PlayersLoadError. The players stream stays ended until subscribeToPlayers runs again
     * from findArena.
     */
    @EvdezoInclude
    final class PlayersErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(PlayersErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onPlayersError(it);
        }

        public final void onPlayersError(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(PlayersErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.onError(GameViewModel.this, new PlayersLoadError(), it);
        }
    }

    /**
     * Quit failure is not reported; the session is ended again, since the local termination
     * already happened in quitGame.
     */
    @EvdezoInclude
    final class QuitErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(QuitErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onQuitError(it);
        }

        public final void onQuitError(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(QuitErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.this.refreshGame();
        }
    }

    /**
     * The update returned by the quit call is not applied; only the repository session is ended
     * again.
     */
    @EvdezoInclude
    final class QuitSuccessConsumer implements Consumer<GameUpdate> {

        @Override
        public void accept(GameUpdate it) {
            Patch patch = EvdezoCrashReporter.getPatch(QuitSuccessConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onQuitSuccess(it);
        }

        public final void onQuitSuccess(GameUpdate it) {
            Patch patch = EvdezoCrashReporter.getPatch(QuitSuccessConsumer.class, "a", GameUpdate.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.this.refreshGame();
        }
    }

    @EvdezoInclude
    final class QuestionTimeoutConsumer implements Consumer<Long> {
        /**
         * The status captured when the delay started. It decides the terminateGame flags even if
         * the status changes in the meantime.
         */
        private final GameResult result;

        QuestionTimeoutConsumer(GameResult result) {
            this.result = result;
        }

        @Override
        public void accept(Long it) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionTimeoutConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onQuestionTimeout(it);
        }

        public final void onQuestionTimeout(Long it) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionTimeoutConsumer.class, "a", Long.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            Timber.debug("user answered wrong");
            // LOSS maps to (true, false) and DISCONNECTED to (false, true), so terminateGame
            // records the same status again. Any other captured value would give QUIT.
            GameViewModel.this.terminateGame(result.equals(GameResult.LOSS), result.equals(GameResult.DISCONNECTED));
        }
    }

    /**
     * Reports EmptyUpdateError carrying the fetch failure's message and clears loading; no retry
     * is made here.
     */
    @EvdezoInclude
    final class ResumeErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(ResumeErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onResumeError(it);
        }

        public final void onResumeError(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(ResumeErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.onError(GameViewModel.this, new EmptyUpdateError(), it);
            GameViewModel.this.getLoading().postValue(Boolean.valueOf(false));
        }
    }

    /**
     * A null reply reports EmptyUpdateError. In either case loading goes back to false only after
     * the update has been applied.
     */
    @EvdezoInclude
    final class ResumeSuccessConsumer implements Consumer<GameUpdate> {

        @Override
        public void accept(GameUpdate it) {
            Patch patch = EvdezoCrashReporter.getPatch(ResumeSuccessConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onResumeSuccess(it);
        }

        public final void onResumeSuccess(GameUpdate it) {
            Patch patch = EvdezoCrashReporter.getPatch(ResumeSuccessConsumer.class, "a", GameUpdate.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            if (it != null) {
                GameViewModel.onGameUpdate(GameViewModel.this, it);
            } else {
                GameViewModel.reportError$default(GameViewModel.this, new EmptyUpdateError(), null, 2, null);
            }
            GameViewModel.this.getLoading().postValue(Boolean.valueOf(false));
        }
    }

    /**
     * Null events are dropped, and the rest go through onSocketEvent into handleSocketEvent on the
     * main thread.
     */
    @EvdezoInclude
    final class SocketEventConsumer implements Consumer<SocketEvent> {

        @Override
        public void accept(SocketEvent it) {
            Patch patch = EvdezoCrashReporter.getPatch(SocketEventConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onSocketEventReceived(it);
        }

        public final void onSocketEventReceived(SocketEvent it) {
            Patch patch = EvdezoCrashReporter.getPatch(SocketEventConsumer.class, "a", SocketEvent.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            if (it != null) {
                GameViewModel.onSocketEvent(GameViewModel.this, it);
            }
        }
    }

    /**
     * Null updates are dropped, so applyGameUpdate never receives null from the stream.
     */
    @EvdezoInclude
    final class UpdatesConsumer implements Consumer<GameUpdate> {

        @Override
        public void accept(GameUpdate it) {
            Patch patch = EvdezoCrashReporter.getPatch(UpdatesConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onUpdate(it);
        }

        public final void onUpdate(GameUpdate it) {
            Patch patch = EvdezoCrashReporter.getPatch(UpdatesConsumer.class, "a", GameUpdate.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            if (it != null) {
                GameViewModel.onGameUpdate(GameViewModel.this, it);
            }
        }
    }

    /**
     * Reports GameUpdateError. The updates stream then stays ended until findArena subscribes
     * again.
     */
    @EvdezoInclude
    final class UpdatesErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(UpdatesErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            onUpdatesError(it);
        }

        public final void onUpdatesError(Throwable it) {
            Patch patch = EvdezoCrashReporter.getPatch(UpdatesErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                        .toPatchJoinPoint());
                return;
            }
            GameViewModel.onError(GameViewModel.this, new GameUpdateError(), it);
        }
    }
}
