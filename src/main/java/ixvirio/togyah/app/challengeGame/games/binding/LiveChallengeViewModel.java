package ixvirio.togyah.app.challengeGame.games.binding;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import ixvirio.togyah.app.challengeGame.chat.ChatBot;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.games.model.ChoiceItemUpdate;
import ixvirio.togyah.app.challengeGame.games.model.ChoicesItem;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;
import ixvirio.togyah.app.challengeGame.games.model.GameState;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.model.Question;
import ixvirio.togyah.app.challengeGame.games.model.QuestionTimer;
import ixvirio.togyah.app.challengeGame.games.model.RecordAnswerPayload;
import ixvirio.togyah.app.challengeGame.games.model.RecordAnswerResponse;
import ixvirio.togyah.app.challengeGame.games.model.RecordedQuestion;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.OpponentMessageModel;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.RemoteGameMessageModel;
import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;
import ixvirio.togyah.app.challengeGame.model.EmoticonMapper;
import ixvirio.togyah.app.common.utils.SingleLiveEvent;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.tests.models.GameImageDimension;
import ixvirio.togyah.app.newDesign.tests.models.ImageDimension;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.socket.client.SocketIOException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.BaseViewModel;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.socket.SocketEvent;
import drarorex.library.navigation.Schedulers;
import drarorex.library.navigation.SchedulerProvider;

/**
 * Drives one live challenge game. It covers socket state, game-state updates from several streams,
 * a per-question countdown, answer submission, the delayed reveal of the opponent's pick and of
 * the correct choice, and in-game chat. Every method, each anonymous Consumer included, first asks
 * EvdezoCrashReporter for a Patch keyed by its class and a short name. When one is returned and
 * its callSuper() is false, the result of apply is used and the body below does not run.
 */
@EvdezoInclude
public final class LiveChallengeViewModel extends BaseViewModel {
    /**
     * Receives errors through postError, already tagged with an error type; the posted value can
     * be null, since postError passes a null model through unchanged.
     */
    private MutableLiveData<ErrorModel> errorState = new MutableLiveData<>();
    /**
     * Only EVENT_CONNECT is posted here, from onSocketStateChanged, right after the reconnect
     * fetch has been sent.
     */
    private final MutableLiveData<SocketEvent> socketState = new MutableLiveData<>();
    /**
     * Gets EVENT_DISCONNECT for any socket event other than connect and connecting, whatever the
     * incoming event was; the disconnect timeout is armed at the same moment.
     */
    private final MutableLiveData<SocketEvent> socketDisconnect = new MutableLiveData<>();
    /**
     * Set to each game state accepted by onGameStateReceived, and set back to null by
     * resetQuestionState and clearState.
     */
    private final SingleLiveEvent<GameState> gameStateLiveData = new SingleLiveEvent<>();
    private final MutableLiveData<Question> questionLiveData = new MutableLiveData<>();
    /**
     * Despite its name it carries the seconds left on the countdown, not the seconds taken, and -1
     * once the countdown reaches zero; see the tick handler in startQuestionTimer.
     */
    private final SingleLiveEvent<Long> timeTakenLiveData = new SingleLiveEvent<>();
    /**
     * Holds whether the server judged the user's last answer correct, from the submitAnswer
     * response, and is cleared to null for each new question.
     */
    private final MutableLiveData<Boolean> timerRunning = new MutableLiveData<>();
    /**
     * Set to true by stopTimer; nothing in this class sets it back.
     */
    private final MutableLiveData<Boolean> timerStopped = new MutableLiveData<>();
    /**
     * True while fetchGameState waits for its response; both its success and its error handler set
     * it back to false.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Switched on by the first two streams in observeChatAvailability and off by the third.
     */
    private final MutableLiveData<Boolean> chatEnabled = new MutableLiveData<>();
    /**
     * Receives the server timer of a same-sequence game state just before the countdown is rebuilt
     * from it.
     */
    private final MutableLiveData<QuestionTimer> remainingTime = new MutableLiveData<>();
    private MutableLiveData<String> notice = new MutableLiveData<>();
    private MutableLiveData<String> statusText = new MutableLiveData<>();
    /**
     * Carries chat messages to display, from both the opponent stream and the chat bot stream,
     * through showMessage, which other callers can use as well.
     */
    private MutableLiveData<GameMessageLocalModel> incomingMessage = new MutableLiveData<>();
    /**
     * Each of the three choice fields carries a ChoiceItemUpdate built from the index of the
     * changed item in currentQuestion's choice list; the item itself has already been changed in
     * place, with new state and status text, before the update is posted.
     */
    private final MutableLiveData<ChoiceItemUpdate> userChoiceState = new MutableLiveData<>();
    private final MutableLiveData<ChoiceItemUpdate> opponentChoiceState = new MutableLiveData<>();
    /**
     * Posted once for each correct choice that showCorrectAnswer marks, so a question with two
     * correct items produces two updates.
     */
    private final MutableLiveData<ChoiceItemUpdate> correctChoiceState = new MutableLiveData<>();
    /**
     * Source of the socket streams and one-shot requests used by this class.
     */
    private final ChallengeGateway gameService;
    private final PreferenceDataHelper prefs;
    /**
     * Supplies the io and main-thread schedulers wherever this class switches threads; the
     * constructor also hands it to the base class cast to Schedulers.
     */
    private final SchedulerProvider schedulersFacade;
    /**
     * Seconds a disconnect may last before startDisconnectTimer posts an internet-disconnected
     * error.
     */
    private final long disconnectTimeoutSec = 10L;
    /**
     * Fallback image size used by getImageHeight and getSecondaryImageHeight when the card carries
     * no dimension for that image.
     */
    private final int defaultImageWidth = 1080;
    private final int defaultImageHeight = 720;
    /**
     * Seconds elapsed on the current question, written on each countdown tick from the emitted
     * tick value and sent in milliseconds by submitAnswer; reset to 0 for each new question.
     */
    private long timeTakenSec;
    /**
     * Pending disconnect timeout; disposed on reconnect, and only replaced when absent or already
     * disposed.
     */
    private Disposable disconnectTimerDisposable;
    /**
     * The running countdown; disposed by stopTimer and before each restart in startQuestionTimer.
     */
    private Disposable questionTimerDisposable;
    /**
     * Pending reveal of the correct choice from scheduleCorrectAnswer, disposed by
     * resetQuestionState when a new question loads.
     */
    private Disposable correctAnswerDisposable;
    /**
     * Per-question flags: userAnswered is set on submit and opponentAnswered on an opponent
     * answer, both are overwritten from participant statuses in onUserStateChanged and
     * onOpponentStateChanged, and resetQuestionState clears both.
     */
    private boolean userAnswered;
    private boolean opponentAnswered;
    /**
     * Set by the countdown at zero or by a user status of timeout, and cleared by reset or by a
     * waiting or answering status; while it is true, submitAnswer sends nothing and
     * showCorrectAnswer's condition holds.
     */
    private boolean timeUp;
    /**
     * Chat messages from chatPreference, converted and sorted by key in initChat; stays null when
     * chat is not allowed or the preference holds no messages, and opponent messages are matched
     * against it by key.
     */
    private List<GameMessageLocalModel> gameMessages;
    /**
     * The question whose choice items get marked; set by loadFirstQuestion and loadNextQuestion
     * and compared by sequence with each incoming in-progress state.
     */
    private Question currentQuestion;
    /**
     * Must be assigned before initGame and startGame: initChat may start it,
     * observeOpponentMessages subscribes to its message stream, and the question and answer
     * handlers report to it.
     */
    public ChatBot chatBot;
    /**
     * Must be assigned before initGame, since initChat reads it on every call: isChatEnabled for
     * bot games, and getMessages whenever chat is allowed, which for non-bot games it always is.
     */
    public GameChatRules chatPreference;
    /**
     * Replaced from each accepted game state and given the current card's details; onTimeUp reads
     * its id rather than gameId.
     */
    private Game game;
    private GameCard gameCard;
    /**
     * The last game state that passed the null checks in onGameStateReceived.
     */
    private GameState gameState;
    /**
     * Read from preferences in initGame; updateUsers reads the preference again instead of this
     * field.
     */
    private String userId;
    private String segmentTrackerId;
    /**
     * primaryIndex and secondaryIndex are read and written only through the self and opponent
     * score accessors; no other code in this class changes them.
     */
    private int primaryIndex;
    private int secondaryIndex;
    /**
     * Used by the reconnect fetch, the game_created restart, sendMessage, quitGame and
     * submitFeedback; set by initGame from the game and again at the end of startGame.
     */
    private int gameId;

    /**
     * schedulersFacade must also be a Schedulers, since it is cast for the base constructor; any
     * other implementation fails with ClassCastException.
     */
    public LiveChallengeViewModel(SchedulerProvider schedulersFacade, ChallengeGateway gameService,
            PreferenceDataHelper prefs) {
        super((Schedulers) schedulersFacade);
        this.schedulersFacade = schedulersFacade;
        this.gameService = gameService;
        this.prefs = prefs;
    }

    /**
     * If the patch lookup returns a patch whose callSuper() is true, the field is still returned;
     * otherwise apply's result is cast to the return type, so a patch must return an object of
     * that type or the cast throws.
     */
    public final MutableLiveData<ErrorModel> getErrorState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return errorState;
    }

    public final MutableLiveData<SocketEvent> getSocketState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return socketState;
    }

    public final MutableLiveData<SocketEvent> getSocketDisconnect() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return socketDisconnect;
    }

    public final SingleLiveEvent<GameState> getGameStateLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (SingleLiveEvent) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameStateLiveData;
    }

    public final MutableLiveData<Question> getQuestionLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return questionLiveData;
    }

    public final SingleLiveEvent<Long> getTimeTakenLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (SingleLiveEvent) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return timeTakenLiveData;
    }

    public final MutableLiveData<Boolean> getTimerRunning() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return timerRunning;
    }

    public final MutableLiveData<Boolean> getTimerStopped() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return timerStopped;
    }

    public final MutableLiveData<Boolean> getLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return loading;
    }

    public final MutableLiveData<Boolean> getChatEnabled() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return chatEnabled;
    }

    public final MutableLiveData<QuestionTimer> getRemainingTime() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return remainingTime;
    }

    public final MutableLiveData<String> getNotice() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return notice;
    }

    public final MutableLiveData<String> getStatusText() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return statusText;
    }

    public final MutableLiveData<GameMessageLocalModel> getIncomingMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return incomingMessage;
    }

    public final MutableLiveData<ChoiceItemUpdate> getUserChoiceState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return userChoiceState;
    }

    public final MutableLiveData<ChoiceItemUpdate> getOpponentChoiceState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return opponentChoiceState;
    }

    public final MutableLiveData<ChoiceItemUpdate> getCorrectChoiceState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return correctChoiceState;
    }

    /**
     * Written on each countdown tick; a value set from outside is overwritten by the next tick.
     */
    public final void setTimeTakenSec(long timeTakenSec) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Long(timeTakenSec)}).toPatchJoinPoint());
            return;
        }
        this.timeTakenSec = timeTakenSec;
    }

    public final long getTimeTakenSec() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return timeTakenSec;
    }

    /**
     * Read by the submitAnswer response handler, so the choices it marks belong to whatever
     * question is current when the response arrives, not when the answer was sent.
     */
    public final Question getCurrentQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            return (Question) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return currentQuestion;
    }

    public final Game getGame() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            return (Game) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return game;
    }

    public final GameCard getGameCard() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            return (GameCard) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameCard;
    }

    public final GameState getGameState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            return (GameState) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameState;
    }

    public final String getSegmentTrackerId() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "x", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return segmentTrackerId;
    }

    public final String getUserId() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return userId;
    }

    public final void setSelfScore(int primaryIndex) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(primaryIndex)}).toPatchJoinPoint());
            return;
        }
        this.primaryIndex = primaryIndex;
    }

    public final int getSelfScore() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "z", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return primaryIndex;
    }

    public final int getOpponentScore() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "A", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return secondaryIndex;
    }

    public final void setOpponentScore(int secondaryIndex) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(secondaryIndex)}).toPatchJoinPoint());
            return;
        }
        this.secondaryIndex = secondaryIndex;
    }

    /**
     * Tells the caller whether the opponent's answer has arrived for the current question; reset
     * to false on each new question and by an opponent status of waiting or answering.
     */
    public final boolean isOpponentAnswered() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "B", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return opponentAnswered;
    }

    public final ChatBot getChatBot() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "C", null);
        if (patch != null && !patch.callSuper()) {
            return (ChatBot) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return chatBot;
    }

    /**
     * Returns the sorted list built by initChat, or null; observeOpponentMessages looks up
     * opponent message keys in it.
     */
    public final List<GameMessageLocalModel> getGameMessages() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "D", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameMessages;
    }

    /**
     * Stores the game, card and tracker id, takes gameId from the game, and starts chat through
     * initChat; game must not be null, since its id is read directly.
     */
    public final void initGame(Game game, GameCard gameCard, String segmentTrackerId) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", Game.class, GameCard.class,
                String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{game, gameCard, segmentTrackerId}).toPatchJoinPoint());
            return;
        }
        // userId is read here only to serve getUserId.
        this.userId = prefs.getUserId();
        this.game = game;
        this.gameId = game.getId();
        this.gameCard = gameCard;
        this.segmentTrackerId = segmentTrackerId;
        // initChat reads gameCard and game, so both are stored before it runs.
        initChat();
    }

    /**
     * Decides whether chat runs: bot games follow chatPreference.isChatEnabled, and other games
     * always chat. When it runs, the preference's remote messages become local models sorted by
     * key and the chat bot is started with them; otherwise gameMessages keeps its earlier value
     * and the bot is not started.
     */
    private final void initChat() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "K", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        GameCard card = gameCard;
        boolean chatAllowed;
        // Bot games only chat when the chat rules allow it
        if ("user-vs-bot".equals(card != null ? card.getChallengeType() : null)) {
            chatAllowed = chatPreference.isChatEnabled();
        } else {
            chatAllowed = true;
        }
        if (chatAllowed) {
            // getMessages may return null, in which case gameMessages becomes null and no opponent
            // message can be matched later.
            LinkedHashMap<String, RemoteGameMessageModel> remoteMessages = chatPreference.getMessages();
            List<GameMessageLocalModel> messages;
            if (remoteMessages != null) {
                List<GameMessageLocalModel> converted = new ArrayList<>(remoteMessages.size());
                for (Map.Entry<String, RemoteGameMessageModel> entry : remoteMessages.entrySet()) {
                    RemoteGameMessageModel value = entry.getValue();
                    String text;
                    String emoji;
                    String type;
                    // A null message becomes an empty string; the type is passed once as it is,
                    // once to look up an emoticon drawable and once with null turned into an empty
                    // string, and the map key becomes the message key.
                    converted.add(new GameMessageLocalModel((text = value.getMessage()) != null ? text : "",
                            value.getType(), EmoticonMapper.getEmoticonDrawable((emoji = value.getType()) == null ? "" : emoji),
                            (type = value.getType()) != null ? type : "", entry.getKey(), value.getSequenceNumber()));
                }
                // Keys are compared as strings, so the order is lexicographic: keys 2, 10 and 1
                // sort as 1, 10, 2.
                messages = kotlin.collections.CollectionsKt.sortedWith((Iterable) converted, (Comparator) new Comparator<GameMessageLocalModel>() {
                    @Override
                    public int compare(GameMessageLocalModel first, GameMessageLocalModel second) {
                        return first.getKey().compareTo(second.getKey());
                    }
                });
            } else {
                messages = null;
            }
            gameMessages = messages;
            Game currentGame = game;
            // With no game the bot is started with 0 questions.
            int totalQuestions = currentGame != null ? currentGame.getTotalQuestions() : 0;
            GameCard card1 = gameCard;
            boolean liveChallenge = "live_challenge".equals(card1 != null ? card1.getFeature() : null);
            GameCard card2 = gameCard;
            // The bot gets the question count, whether the card's feature is live_challenge, the
            // sorted messages, the game_in_progress status and whether this is a bot game.
            ChatBot.start$default(chatBot, totalQuestions, liveChallenge, gameMessages, "game_in_progress",
                    "user-vs-bot".equals(card2 != null ? card2.getChallengeType() : null), null, 32, null);
        }
    }

    /**
     * Clears everything tied to one question before the next is loaded: the current question, both
     * answered flags, timeUp, elapsed seconds, the game-state and time-left values, and any
     * pending correct-answer reveal.
     */
    private final void resetQuestionState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "L", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("TAG3 ----State invalidated que----");
        currentQuestion = null;
        userAnswered = false;
        opponentAnswered = false;
        timeUp = false;
        timeTakenSec = 0L;
        gameStateLiveData.setValue((GameState) null);
        timeTakenLiveData.setValue((Long) null);
        // Disposing the pending reveal keeps a timer armed for the previous question from marking
        // the new question's choices, since showCorrectAnswer reads currentQuestion when it fires.
        Disposable disposable = correctAnswerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Uses postValue, so observers see the null on a later main-thread pass rather than at
        // once.
        timerRunning.postValue((Boolean) null);
    }

    /**
     * Opens the socket-state and chat-availability subscriptions before sending the start request,
     * and the game-event streams right after it; gameId is overwritten only at the end, so
     * requestStartGame uses the argument while later fetches use the field.
     */
    public final void startGame(int gameId) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(gameId)})
                    .toPatchJoinPoint());
            return;
        }
        observeSocketState();
        observeChatAvailability();
        requestStartGame(gameId);
        observeGameEvents();
        this.gameId = gameId;
    }

    /**
     * postValue lets this run on any thread, including gateway stream callbacks that have no
     * observeOn.
     */
    public final void showMessage(GameMessageLocalModel gameMessage) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", GameMessageLocalModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameMessage})
                    .toPatchJoinPoint());
            return;
        }
        incomingMessage.postValue(gameMessage);
    }

    /**
     * Groups the subscriptions that follow a started game: full state updates, recorded opponent
     * answers, and opponent and chat bot messages.
     */
    private final void observeGameEvents() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "M", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        observeGameState();
        observeOpponentAnswers();
        observeOpponentMessages();
    }

    /**
     * Reacts to socket changes after the first one: a connect cancels the disconnect timeout,
     * refetches the full state and publishes the event; connecting is ignored; any other event
     * counts as a disconnect.
     */
    private final void onSocketStateChanged(SocketEvent socketEvent) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", SocketEvent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{socketEvent})
                    .toPatchJoinPoint());
            return;
        }
        switch (socketEvent) {
            case EVENT_CONNECT: {
                timber.log.Timber.i("Socket_Tag : Socket connected event");
                // Cancelling here means a reconnect within disconnectTimeoutSec seconds posts no
                // internet-disconnected error.
                Disposable disposable = disconnectTimerDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                // The fetch runs the full state through onGameStateReceived, which can rebuild the
                // countdown from the server's remaining time when the question is unchanged and an
                // answer is still outstanding.
                fetchGameState();
                socketState.postValue(socketEvent);
                break;
            }
            case EVENT_CONNECTING:
                break;
            // Every event other than the two above, whatever its name, is published as
            // EVENT_DISCONNECT and arms the timeout.
            default:
                timber.log.Timber.i("Socket_Tag : Socket discconnected event");
                socketDisconnect.postValue(SocketEvent.EVENT_DISCONNECT);
                startDisconnectTimer();
                break;
        }
        timber.log.Timber.i("socket state - " + socketEvent.name());
    }

    /**
     * Arms the disconnect timeout, observed on the main thread; when it fires, an
     * internet-disconnected error is posted.
     */
    private final void startDisconnectTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "P", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("Socket_Tag : Socket disconnected timer started");
        Disposable disposable = disconnectTimerDisposable;
        // A live timer is kept, so repeated disconnect events do not push the deadline back: a
        // first disconnect at 0 s and a second at 4 s still post the error at 10 s.
        if (disposable == null || disposable.isDisposed()) {
            timber.log.Timber.i("Socket_Tag : Socket disconnected timer initiated");
            disconnectTimerDisposable = Observable.timer(disconnectTimeoutSec, TimeUnit.SECONDS)
                    .observeOn(schedulersFacade.mainThread()).subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            handle((Long) o);
                        }

                        public final void handle(Long tick) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{tick}).toPatchJoinPoint());
                                return;
                            }
                            // The tick value is not used; the timer firing at all means no connect
                            // disposed it within the timeout.
                            postError("internet-disconnected", new ErrorModel("internet disconnected", "android",
                                    "INTERNET_DISCONNECTED", null, 8, null));
                            timber.log.Timber.i("Socket_Tag : Socket disconnected posted value");
                        }
                    });
        }
        // Added to the base disposables on each call, so endGame also cancels a pending timeout.
        Disposable timer = disconnectTimerDisposable;
        if (timer != null) {
            getDisposables().add(timer);
        }
    }

    /**
     * Subscribes to socket status on the io scheduler and handles each change on the main thread.
     */
    private final void observeSocketState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "Q", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable subscribe = null;
        // The first emission is the current state, so only changes are handled
        Observable<SocketEvent> states = gameService.observeSocketStatus().skip(1L);
        if (states != null) {
            Observable<SocketEvent> subscribed = states.subscribeOn(schedulersFacade.io());
            if (subscribed != null) {
                Observable<SocketEvent> observed = subscribed.observeOn(schedulersFacade.mainThread());
                if (observed != null) {
                    subscribe = observed.subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            handle((SocketEvent) o);
                        }

                        public final void handle(SocketEvent state) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SocketEvent.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                                return;
                            }
                            timber.log.Timber.d("Osubscribe socket state");
                            onSocketStateChanged(state);
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            // Errors are only logged; after onError an RxJava stream ends, so
                            // later socket changes are no longer seen.
                            timber.log.Timber.d((Throwable) o);
                        }
                    });
                }
            }
        }
        if (subscribe != null) {
            getDisposables().add(subscribe);
        }
    }

    /**
     * Subscribes to three gateway streams: the first feeds full game states into
     * onGameStateReceived and enables chat, the second only enables chat, and the third only
     * disables it.
     */
    private final void observeChatAvailability() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "R", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Observable<GameState> questionEvents = gameService.observeGameEvents();
        Observable<GameState> questionSubscribed;
        Observable<GameState> questionObserved;
        Disposable questionDisposable;
        if (questionEvents != null && (questionSubscribed = questionEvents.subscribeOn(schedulersFacade.io())) != null
                && (questionObserved = questionSubscribed.observeOn(schedulersFacade.mainThread())) != null) {
            questionDisposable = questionObserved.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((GameState) o);
                }

                public final void handle(GameState state) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameState.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                        return;
                    }
                    onGameStateReceived(state);
                    getChatEnabled().postValue(Boolean.valueOf(true));
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    timber.log.Timber.d((Throwable) o);
                }
            });
        } else {
            questionDisposable = null;
        }
        getDisposables().add(questionDisposable);
        // States from this stream are not processed; receiving one only turns chat on.
        Observable<GameState> chatOpenEvents = gameService.observeMatchEvents();
        Observable<GameState> chatOpenSubscribed;
        Observable<GameState> chatOpenObserved;
        Disposable chatOpenDisposable;
        if (chatOpenEvents != null && (chatOpenSubscribed = chatOpenEvents.subscribeOn(schedulersFacade.io())) != null
                && (chatOpenObserved = chatOpenSubscribed.observeOn(schedulersFacade.mainThread())) != null) {
            chatOpenDisposable = chatOpenObserved.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((GameState) o);
                }

                public final void handle(GameState state) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameState.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                        return;
                    }
                    getChatEnabled().postValue(Boolean.valueOf(true));
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    timber.log.Timber.d((Throwable) o);
                }
            });
        } else {
            chatOpenDisposable = null;
        }
        getDisposables().add(chatOpenDisposable);
        Disposable chatCloseDisposable = null;
        // Each state from this stream turns chat off; its content is not read.
        Observable<GameState> chatCloseEvents = gameService.observeOpponentEvents();
        if (chatCloseEvents != null) {
            Observable<GameState> chatCloseSubscribed = chatCloseEvents.subscribeOn(schedulersFacade.io());
            if (chatCloseSubscribed != null) {
                Observable<GameState> chatCloseObserved = chatCloseSubscribed.observeOn(schedulersFacade.mainThread());
                if (chatCloseObserved != null) {
                    chatCloseDisposable = chatCloseObserved.subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            handle((GameState) o);
                        }

                        public final void handle(GameState state) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameState.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                                return;
                            }
                            getChatEnabled().postValue(Boolean.valueOf(false));
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            timber.log.Timber.d((Throwable) o);
                        }
                    });
                }
            }
        }
        getDisposables().add(chatCloseDisposable);
    }

    /**
     * Sends the start request for the given id and passes the returned state to
     * onGameStateReceived; it is also called again from there for each state whose status is still
     * game_created.
     */
    private final void requestStartGame(int gameId) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "f", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(gameId)})
                    .toPatchJoinPoint());
            return;
        }
        // No subscribeOn or observeOn is applied here, so the callbacks run on whatever thread the
        // gateway's Single emits on.
        Single<GameState> request = gameService.sendGameAction(gameId);
        Disposable subscribe;
        if (request != null) {
            subscribe = request.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((GameState) o);
                }

                public final void handle(GameState state) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameState.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                        return;
                    }
                    onGameStateReceived(state);
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((Throwable) o);
                }

                public final void handle(Throwable error) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                    timber.log.Timber.d("Error - " + error.getMessage());
                    // A SocketIOException maps to a fixed internet-disconnected error; any other
                    // error's message must hold an ErrorModel as JSON, which Gson parses and
                    // postError tags as game-start-error.
                    if (error instanceof SocketIOException) {
                        postError("internet-disconnected", new ErrorModel("internet disconnected", "android",
                                "INTERNET_DISCONNECTED", null, 8, null));
                    } else {
                        ErrorModel errorModel = new Gson().fromJson(error.getMessage(), ErrorModel.class);
                        postError("game-start-error", errorModel);
                    }
                }
            });
        } else {
            subscribe = null;
        }
        if (subscribe != null) {
            getDisposables().add(subscribe);
        }
    }

    /**
     * Requests the full state for the current gameId field and shows loading until the answer or
     * an error arrives; runs on every socket connect and can also be called from outside.
     */
    public final void fetchGameState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "E", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable subscribe = null;
        timber.log.Timber.i("Socket_Tag Game state called");
        // setValue needs the main thread, which holds on the socket-connect path because that
        // subscription observes on the main thread.
        loading.setValue(Boolean.valueOf(true));
        Single<GameState> request = ChallengeGateway.GatewayDefaults.getGameStateInfo(gameService, gameId, null, 2, null);
        if (request != null) {
            Single<GameState> subscribed = request.subscribeOn(schedulersFacade.io());
            if (subscribed != null) {
                Single<GameState> observed = subscribed.observeOn(schedulersFacade.mainThread());
                if (observed != null) {
                    subscribe = observed.subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            handle((GameState) o);
                        }

                        public final void handle(GameState state) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameState.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                                return;
                            }
                            // The state is processed first and loading is cleared only afterwards,
                            // so loading stays shown while the question and countdown are set up.
                            onGameStateReceived(state);
                            timber.log.Timber.d(" Game State Info " + state);
                            StringBuilder builder = new StringBuilder().append(" TAG4 : Game State Info Timer - ");
                            Question question = state.getQuestion();
                            timber.log.Timber.d(builder.append(question != null ? question.getTimer() : null).toString());
                            getLoading().setValue(Boolean.valueOf(false));
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            handle((Throwable) o);
                        }

                        public final void handle(Throwable error) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                                return;
                            }
                            timber.log.Timber.d(" Game State Info Error - " + error.getLocalizedMessage());
                            // Unlike the start-request handler, this one does not single out
                            // SocketIOException; every error message goes through Gson and is
                            // tagged game-state-info.
                            ErrorModel errorModel = new Gson().fromJson(error.getLocalizedMessage(), ErrorModel.class);
                            postError("game-state-info", errorModel);
                            getLoading().setValue(Boolean.valueOf(false));
                        }
                    });
                }
            }
        }
        if (subscribe != null) {
            getDisposables().add(subscribe);
        }
    }

    /**
     * Subscribes to the gateway's game-state stream with no scheduler changes, so handlers run on
     * the thread the stream emits on, and sends each state to onGameStateReceived.
     */
    private final void observeGameState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "S", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable subscribe = gameService.observeGameState().subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                            .toPatchJoinPoint());
                    return;
                }
                handle((GameState) o);
            }

            public final void handle(GameState state) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameState.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state})
                            .toPatchJoinPoint());
                    return;
                }
                timber.log.Timber.i("TAG1 - game state called");
                onGameStateReceived(state);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                            .toPatchJoinPoint());
                    return;
                }
                handle((Throwable) o);
            }

            public final void handle(Throwable error) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                    return;
                }
                timber.log.Timber.d(error);
                timber.log.Timber.e(error, "Error while getting game state");
                // A SocketIOException is only logged and posts nothing; other errors are parsed
                // and tagged game-state-update. Either way the stream has ended once this handler
                // runs.
                if (error instanceof SocketIOException) {
                    timber.log.Timber.d(error);
                } else {
                    timber.log.Timber.d(error);
                    Gson gson = new Gson();
                    ErrorModel errorModel = gson.fromJson(error.getLocalizedMessage(), ErrorModel.class);
                    postError("game-state-update", errorModel);
                }
            }
        });
        if (subscribe != null) {
            getDisposables().add(subscribe);
        }
    }

    /**
     * Applies one server state. A null state or one without a game posts a GAME_STATE_NULL error.
     * Otherwise the state is published and stored, and its status chooses the action: ended games
     * end locally, created games get another start request, and in-progress games compare the
     * incoming question sequence with currentQuestion. Being synchronized, two callers cannot run
     * this method at the same time.
     */
    private final synchronized void onGameStateReceived(GameState gameState) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", GameState.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameState})
                    .toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("Game State : " + new Gson().toJson(gameState));
        // A state without a game skips all processing and falls through to the error below.
        if (gameState != null && gameState.getGame() != null) {
            gameStateLiveData.setValue(gameState);
            // The game object is replaced on every state, so the card details have to be attached
            // again each time.
            game = gameState.getGame();
            Game currentGame = game;
            if (currentGame != null) {
                GameCard card = gameCard;
                currentGame.setCardDetails(card);
            }
            this.gameState = gameState;
            // The status string drives the switch; any status other than the three below changes
            // nothing beyond the stored and published state.
            String status = gameState.getGame().getStatus();
            switch (status) {
                case "game_ended":
                    endGame();
                    break;
                case "game_created":
                    // Each state still reporting game_created sends another start request, and its
                    // reply comes back through this method.
                    requestStartGame(gameId);
                    break;
                case "game_in_progress":
                    // With no current question the incoming one is loaded without starting a
                    // countdown; one starts when a later state with the same sequence carries a
                    // timer, or when startQuestionTimer is called from outside.
                    if (currentQuestion == null) {
                        timber.log.Timber.i("TAG3 - received and loaded 1st que");
                        loadFirstQuestion(gameState);
                        updateUsers(gameState);
                    } else if (currentQuestion.getSequence() < gameState.getQuestion().getSequence()) {
                        timber.log.Timber.i("autocrt - fetched new que");
                        loadNextQuestion(gameState);
                        updateUsers(gameState);
                    } else if (currentQuestion.getSequence() == gameState.getQuestion().getSequence()) {
                        timber.log.Timber.i("autocrt - state update for same game received");
                        updateUsers(gameState);
                        // The timer resync is skipped once both players have answered; while
                        // either is still to answer, the server's timer replaces the question's
                        // timer.
                        if (!userAnswered || !opponentAnswered) {
                            QuestionTimer timer = gameState.getQuestion().getTimer();
                            if (timer != null) {
                                timber.log.Timber.i("TAG6 - updating timer current timeTakenSec - " + timeTakenSec * 1000
                                        + ", received remaining time - " + timer.getRemainingTime());
                                Question question = currentQuestion;
                                if (question != null) {
                                    question.setTimer(timer);
                                }
                                remainingTime.postValue(timer);
                                // The countdown is rebuilt from the server's remaining time: with
                                // remaining 9000 and maxTime 15000 it resumes at 6 seconds elapsed
                                // with 9 left.
                                startQuestionTimer(timer);
                            }
                        }
                    } else {
                        // An incoming sequence lower than the current one, such as 2 while showing
                        // 3, is only logged.
                        timber.log.Timber.i("Received wrong game state");
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        // Reached only for a null state or one without a game.
        postError("game-state-update",
                new ErrorModel("game state is null", "android", "GAME_STATE_NULL", null, 8, null));
    }

    /**
     * Splits participants into the user, whose id equals the stored user id, and the opponent, any
     * other participant; each side found has its status applied, and each missing side posts a
     * received-null-user error.
     */
    private final void updateUsers(GameState gameState) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "b", GameState.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameState})
                    .toPatchJoinPoint());
            return;
        }
        GameUser user = null;
        GameUser opponent = null;
        List<GameUser> users = gameState.getGame().getParticipants();
        if (users != null) {
            for (GameUser gameUser : users) {
                // The stored user id is parsed on every iteration and must be a decimal integer
                // string, or parseInt throws NumberFormatException.
                if (gameUser.getId() == Integer.parseInt(prefs.getUserId())) {
                    user = gameUser;
                } else {
                    // With more than one non-matching participant, the last one in the list is
                    // treated as the opponent.
                    opponent = gameUser;
                }
            }
        }
        // The user is handled before the opponent because the opponent handlers read userAnswered
        // and timeUp, which onUserStateChanged has just updated from the same state.
        if (user != null) {
            onUserStateChanged(user);
        } else {
            postError("received-null-user",
                    new ErrorModel("game user is null", "android", "received-null-user", null, 8, null));
        }
        if (opponent != null) {
            onOpponentStateChanged(opponent);
        } else {
            postError("received-null-user",
                    new ErrorModel("game opponent is null", "android", "received-null-user", null, 8, null));
        }
    }

    /**
     * Loads a question with a higher sequence: resets per-question state, publishes the question,
     * starts its countdown and tells the chat bot the question's sequence.
     */
    private final void loadNextQuestion(GameState gameState) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "c", GameState.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameState})
                    .toPatchJoinPoint());
            return;
        }
        // The reset must come first; run later, it would null the new currentQuestion and clear
        // the flags set for it.
        resetQuestionState();
        timber.log.Timber.i("TAG3 - State - loaded new que");
        currentQuestion = gameState.getQuestion();
        questionLiveData.setValue(gameState.getQuestion());
        Question question = currentQuestion;
        // With a null question the countdown still starts, using the 5000 ms lead-in and 10000 ms
        // length defaults.
        startQuestionTimer(question != null ? question.getTimer() : null);
        Question question2 = currentQuestion;
        // The chat bot's index is the question's sequence, or 0 if the state carried no question.
        chatBot.setQuestionIndex(question2 != null ? question2.getSequence() : 0);
    }

    /**
     * Loads the first question seen without starting a countdown, and sets the chat bot's index to
     * 1 whatever the question's sequence is.
     */
    private final void loadFirstQuestion(GameState gameState) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "d", GameState.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameState})
                    .toPatchJoinPoint());
            return;
        }
        resetQuestionState();
        currentQuestion = gameState.getQuestion();
        questionLiveData.setValue(gameState.getQuestion());
        chatBot.setQuestionIndex(1);
    }

    /**
     * Sends the user's answer unless time is up. choices must hold at least one element, because
     * only its first id is compared with the choice items; answerIndex goes into the payload as
     * given.
     */
    public final void submitAnswer(final ArrayList<Long> choices, int answerIndex) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", ArrayList.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{choices, new Integer(answerIndex)}).toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("Submit time - " + timeTakenSec);
        if (timeUp) {
            // After time-up the user's pick is cleared unless the opponent already holds it
            Question question = currentQuestion;
            // No request is sent on this path and userAnswered is not changed, so the user still
            // counts as not having answered.
            if (question != null) {
                List<ChoicesItem> items = question.getChoices();
                if (items != null) {
                    int index = 0;
                    for (ChoicesItem item : items) {
                        long id = item.getChoiceId();
                        // Only the first selected id is checked; an item whose state is
                        // game_opponent_answered keeps it and is not reported.
                        Long selected = choices.get(0);
                        if (selected != null && id == selected.longValue()
                                && !"game_opponent_answered".equals(item.getState())) {
                            item.setStatusInfo("");
                            item.setState("");
                            // The update carries the item's position in the choice list; a match
                            // on the third item posts index 2.
                            userChoiceState.postValue(new ChoiceItemUpdate(index, false, false, false, true, true, 14, null));
                        }
                        index++;
                    }
                }
            }
            return;
        }
        // The flag is set before the request, so an opponent answer that arrives while the request
        // is in flight is already revealed after the animation delay.
        userAnswered = true;
        long millis = 1000;
        Question question1;
        Question question2;
        // A missing question id or sequence becomes -1, and elapsed time goes in milliseconds: 7
        // elapsed seconds are sent as 7000.
        RecordAnswerPayload payload = new RecordAnswerPayload(answerIndex,
                (question1 = currentQuestion) != null ? question1.getId() : -1L, "answer",
                (question2 = currentQuestion) != null ? question2.getSequence() : -1, timeTakenSec * millis,
                (List) choices);
        timber.log.Timber.i("TAG6 - answer submit time - " + timeTakenSec * millis);
        // No scheduler operators are applied, so the response handler runs on the thread the
        // gateway's Single emits on.
        Single<RecordAnswerResponse> request = gameService.sendAnswer(payload);
        Disposable subscribe;
        if (request != null) {
            subscribe = request.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((RecordAnswerResponse) o);
                }

                public final void handle(RecordAnswerResponse response) {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", RecordAnswerResponse.class);
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                        return;
                    }
                    Question question = getCurrentQuestion();
                    if (question != null) {
                        List<ChoicesItem> items = question.getChoices();
                        if (items != null) {
                            int index = 0;
                            for (ChoicesItem item : items) {
                                long id = item.getChoiceId();
                                Long selected = choices.get(0);
                                // The item matching the first selected id is marked as the user's
                                // and its index posted; showOpponentChoice later turns this
                                // marking into Both when the opponent picks the same item.
                                if (selected != null && id == selected.longValue()) {
                                    item.setStatusInfo("You");
                                    item.setState("game_user_answered");
                                    getUserChoiceState()
                                            .postValue(new ChoiceItemUpdate(index, false, false, false, true, true, 14, null));
                                }
                                index++;
                            }
                        }
                    }
                    // The chat bot and timerRunning both learn whether the server judged the
                    // answer correct.
                    getChatBot().onUserAnswered(response.getData().isCorrect());
                    getTimerRunning().setValue(Boolean.valueOf(response.getData().isCorrect()));
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((Throwable) o);
                }

                public final void handle(Throwable error) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                    timber.log.Timber.d("Error - " + error.getLocalizedMessage());
                    // A SocketIOException becomes the fixed internet-disconnected error; anything
                    // else is parsed from its message as JSON and tagged error-answer-submit.
                    if (error instanceof SocketIOException) {
                        postError("internet-disconnected", new ErrorModel("internet disconnected", "android",
                                "INTERNET_DISCONNECTED", null, 8, null));
                    } else {
                        ErrorModel errorModel = new Gson().fromJson(error.getLocalizedMessage(), ErrorModel.class);
                        postError("error-answer-submit", errorModel);
                    }
                }
            });
        } else {
            subscribe = null;
        }
        if (subscribe != null) {
            getDisposables().add(subscribe);
        }
    }

    /**
     * Milliseconds already used before this client's countdown begins: maxTime minus the countdown
     * length, floored at 0.
     */
    private final long getTimerStart(QuestionTimer timer) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "b", QuestionTimer.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{timer}).toPatchJoinPoint()));
        }
        // With maxTime 15000 and remaining 9000 the delay is 0 and the count 9000, so the start is
        // 6000; with remaining 18000 the delay is 3000 and the count 15000, so the start is 0;
        // with no timer the start is 0 minus 10000, floored to 0.
        long start = (timer != null ? timer.getMaxTime() : 0) - getTimerCount(timer);
        timber.log.Timber.i("TAG6 : start timer @ " + start);
        return start <= 0L ? 0L : start;
    }

    /**
     * Length of the countdown in milliseconds: the remaining time minus the lead-in delay.
     * Remaining 18000 with maxTime 15000 gives 18000 minus 3000, so 15000.
     */
    private final long getTimerCount(QuestionTimer timer) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "c", QuestionTimer.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{timer}).toPatchJoinPoint()));
        }
        if (timer != null) {
            Integer remaining = timer.getRemainingTime();
            if (remaining != null) {
                return remaining.intValue() - getTimerDelay(timer);
            }
        }
        // Without a timer or a remaining time, a 10000 ms countdown is used.
        return 10000L;
    }

    /**
     * Lead-in before the countdown starts, in milliseconds: how far the remaining time exceeds
     * maxTime, floored at 0, or 5000 when no remaining time is known. Remaining 18000 with maxTime
     * 15000 gives 3000; remaining 9000 gives 0.
     */
    private final long getTimerDelay(QuestionTimer timer) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "d", QuestionTimer.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{timer}).toPatchJoinPoint()));
        }
        Integer remaining;
        long delay;
        if (timer != null && (remaining = timer.getRemainingTime()) != null) {
            delay = (long) remaining.intValue() - timer.getMaxTime();
        } else {
            delay = 5000L;
        }
        return delay <= 0L ? 0L : delay;
    }

    /**
     * Restarts the per-question countdown from a server timer. The three millisecond values are
     * turned into whole seconds, and intervalRange emits start, start+1, up to start+count, one
     * per second after the lead-in delay; each tick becomes the elapsed time, and the time left is
     * published until it reaches zero, when time-up is recorded and reported to the server.
     */
    public final void startQuestionTimer(QuestionTimer timer) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", QuestionTimer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{timer})
                    .toPatchJoinPoint());
            return;
        }
        long millis = 1000;
        // Integer division drops partial seconds: 9500 ms gives 9 ticks and -500 gives 0, so only
        // a count of -1000 ms or lower comes out negative.
        long tickCount = getTimerCount(timer) / millis;
        long delay = getTimerDelay(timer) / millis;
        final long start = getTimerStart(timer) / millis;
        // The old countdown is disposed before the negative check, so even a call that starts
        // nothing stops the previous one.
        Disposable disposable = questionTimerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (tickCount < 0L) {
            return;
        }
        // One tick more than the count, so the last emission reaches zero: count 9 with start 6
        // emits 6 through 15, ten ticks.
        final long totalTicks = tickCount + 1L;
        // The ticks are moved to the main thread, where the live data is set.
        questionTimerDisposable = Observable.intervalRange(start, totalTicks, delay, 1L, TimeUnit.SECONDS)
                .observeOn(schedulersFacade.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        handle((Long) o);
                    }

                    public final void handle(Long tick) {
                        Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
                        if (patch1 != null && !patch1.callSuper()) {
                            patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{tick}).toPatchJoinPoint());
                            return;
                        }
                        // The tick value is the elapsed seconds: with a start of 6 the first tick
                        // already records 6 seconds taken.
                        setTimeTakenSec(tick.longValue());
                        timber.log.Timber.i("TAG6 - time taken updated - timeTakenSec - " + getTimeTakenSec());
                        // Time left is start plus totalTicks minus tick minus 1: with start 6 and
                        // 10 ticks it is 9 at tick 6 and 0 at tick 15, the last emission.
                        long timeLeft = start + totalTicks - tick - 1L;
                        if (timeLeft > 0L) {
                            timber.log.Timber.i("TAG4 - time = " + timeLeft);
                            // Once timeUp is set, for example by a timeout status, time-left
                            // values are no longer published, though ticks still update the
                            // elapsed seconds.
                            if (!timeUp) {
                                getTimeTakenLiveData().setValue(Long.valueOf(timeLeft));
                            }
                        } else {
                            timber.log.Timber.i("TAG4 - time = time-up, TimeLeft - " + timeLeft);
                            getTimeTakenLiveData().setValue(Long.valueOf(-1L));
                            // timeUp is set before onTimeUp runs, so from here submitAnswer sends
                            // nothing and showCorrectAnswer's condition holds.
                            timeUp = true;
                            onTimeUp();
                            timber.log.Timber.i("TAG3 - State - time up");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        handle((Throwable) o);
                    }

                    public final void handle(Throwable error) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                            return;
                        }
                        // Errors from the interval take the same route as elsewhere:
                        // SocketIOException gives internet-disconnected, anything else is parsed
                        // from JSON and tagged time-up.
                        if (error instanceof SocketIOException) {
                            postError("internet-disconnected", new ErrorModel("internet disconnected", "android",
                                    "INTERNET_DISCONNECTED", null, 8, null));
                        } else {
                            Gson gson = new Gson();
                            ErrorModel errorModel = gson.fromJson(error.getLocalizedMessage(), ErrorModel.class);
                            postError("time-up", errorModel);
                        }
                    }
                });
        // Added to the base disposables so endGame stops the countdown too.
        Disposable timerDisposable = questionTimerDisposable;
        if (timerDisposable != null) {
            getDisposables().add(timerDisposable);
        }
    }

    /**
     * Shows opponent chat messages by looking their key up in gameMessages, and shows chat bot
     * messages directly, observed on the main thread.
     */
    private final void observeOpponentMessages() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "T", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable subscribe = null;
        Observable<OpponentMessageModel> opponentMessages = gameService.observeMessages();
        if (opponentMessages != null) {
            subscribe = opponentMessages.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((OpponentMessageModel) o);
                }

                public final void handle(OpponentMessageModel opponentMessage) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", OpponentMessageModel.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{opponentMessage}).toPatchJoinPoint());
                        return;
                    }
                    // Opponent messages carry only a key; the text comes from the local list, so
                    // without a list from initChat nothing is shown.
                    List<GameMessageLocalModel> messages = getGameMessages();
                    if (messages != null) {
                        GameMessageLocalModel match = null;
                        for (GameMessageLocalModel message : messages) {
                            String key = message.getKey();
                            String messageKey = opponentMessage.getMessageKey();
                            // Keys match when equal or both null; the first match in the
                            // key-sorted list is shown.
                            if (key == null ? messageKey == null : key.equals(messageKey)) {
                                match = message;
                                break;
                            }
                        }
                        // A key with no local message is ignored.
                        if (match != null) {
                            showMessage(match);
                        }
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((Throwable) o);
                }

                public final void handle(Throwable error) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                    timber.log.Timber.d("Error - " + error.getLocalizedMessage());
                    if (error instanceof SocketIOException) {
                        postError("internet-disconnected", new ErrorModel("internet disconnected", "android",
                                "INTERNET_DISCONNECTED", null, 8, null));
                    } else {
                        ErrorModel errorModel = new Gson().fromJson(error.getLocalizedMessage(), ErrorModel.class);
                        postError("opponent-answer-error", errorModel);
                    }
                }
            });
        }
        if (subscribe != null) {
            getDisposables().add(subscribe);
        }
        // The bot stream is observed on the main thread; the opponent stream above has no
        // observeOn, and showMessage posts its value, so either thread works.
        Disposable botMessages = chatBot.getMessageStream().observeOn(schedulersFacade.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        handle((GameMessageLocalModel) o);
                    }

                    public final void handle(GameMessageLocalModel message) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameMessageLocalModel.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
                            return;
                        }
                        showMessage(message);
                    }
                });
        getDisposables().add(botMessages);
    }

    /**
     * Passes the message to the chat bot in bot games, then sends its key together with the
     * current question's id, or null when there is none, and the game id; a successful reply is
     * ignored and only errors are posted.
     */
    public final void sendMessage(GameMessageLocalModel message) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "b", GameMessageLocalModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
                    .toPatchJoinPoint());
            return;
        }
        timber.log.Timber.d("Send message");
        GameCard card = gameCard;
        String gameMode;
        if (card != null) {
            gameMode = card.getChallengeType();
        } else {
            gameMode = null;
        }
        // In bot games the chat bot sees the message before it is sent to the server.
        if ("user-vs-bot".equals(gameMode)) {
            chatBot.onUserMessage(message);
        }
        Question question = currentQuestion;
        Single<OpponentMessageModel> request = gameService.sendMessage(message.getKey(),
                question != null ? Long.valueOf(question.getId()) : null, gameId);
        if (request != null) {
            Disposable subscribe = request.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((Throwable) o);
                }

                public final void handle(Throwable error) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                    timber.log.Timber.d("Error - " + error.getMessage());
                    if (error instanceof SocketIOException) {
                        postError("internet-disconnected", new ErrorModel("internet disconnected", "android",
                                "INTERNET_DISCONNECTED", null, 8, null));
                    } else {
                        ErrorModel errorModel = new Gson().fromJson(error.getMessage(), ErrorModel.class);
                        postError("game-send-message", errorModel);
                    }
                }
            });
            if (subscribe != null) {
                getDisposables().add(subscribe);
            }
        }
    }

    /**
     * Each recorded question from the gateway is treated as the opponent's answer and handled by
     * onOpponentAnswered, the same method an answered_question status reaches.
     */
    private final void observeOpponentAnswers() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "U", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable subscribe = null;
        Observable<RecordedQuestion> opponentAnswers = gameService.observeRecordedQuestions();
        if (opponentAnswers != null) {
            subscribe = opponentAnswers.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((RecordedQuestion) o);
                }

                public final void handle(RecordedQuestion opponentResponse) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", RecordedQuestion.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{opponentResponse}).toPatchJoinPoint());
                        return;
                    }
                    onOpponentAnswered(opponentResponse);
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((Throwable) o);
                }

                public final void handle(Throwable error) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                    timber.log.Timber.d("Error - " + error.getLocalizedMessage());
                    if (error instanceof SocketIOException) {
                        postError("internet-disconnected", new ErrorModel("internet disconnected", "android",
                                "INTERNET_DISCONNECTED", null, 8, null));
                    } else {
                        ErrorModel errorModel = new Gson().fromJson(error.getLocalizedMessage(), ErrorModel.class);
                        postError("opponent-answer-error", errorModel);
                    }
                }
            });
        }
        if (subscribe != null) {
            getDisposables().add(subscribe);
        }
    }

    /**
     * Applies the user's status from a game state: stops the countdown if both sides had already
     * answered, forwards the status to the chat bot, and maps the status onto timeUp and
     * userAnswered.
     */
    private final void onUserStateChanged(GameUser user) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", GameUser.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user})
                    .toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("TAG_TIMEOUT user - " + userAnswered + " opponent - " + opponentAnswered);
        // The check uses the flags as they were before this status is applied; an
        // answered_question set below is first seen by onOpponentAnswered or the next state.
        if (userAnswered && opponentAnswered) {
            stopTimer();
        }
        // The chat bot gets the raw status string before the flags are updated.
        chatBot.setUserState(user.getStatus());
        // waiting_for_opponent and answering_question clear both timeUp and userAnswered, timeout
        // sets timeUp, answered_question sets userAnswered, and any other status changes nothing.
        switch (user.getStatus()) {
            case "waiting_for_opponent":
                timeUp = false;
                userAnswered = false;
                break;
            // timeout sets timeUp without touching userAnswered, so showCorrectAnswer can now
            // reveal and submitAnswer sends nothing.
            case "timeout":
                timeUp = true;
                break;
            case "answering_question":
                timeUp = false;
                userAnswered = false;
                break;
            case "answered_question":
                userAnswered = true;
                break;
            default:
                break;
        }
    }

    /**
     * Applies the opponent's status: waiting or answering clears opponentAnswered, timeout may
     * reveal the correct choice, answered_question replays the recorded answer, and quit_game ends
     * the game locally.
     */
    private final void onOpponentStateChanged(GameUser opponent) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "b", GameUser.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{opponent})
                    .toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("TAG3 - State - opponent : " + opponent.getStatus());
        RecordedQuestion question = opponent.getRecordedQuestion();
        chatBot.setOpponentState(opponent.getStatus());
        String state = opponent.getStatus();
        switch (state) {
            case "waiting_for_opponent":
                opponentAnswered = false;
                break;
            // The reveal only happens if timeUp is already true, because showCorrectAnswer needs
            // both answers or time-up and opponentAnswered is false here; timeUp can come from the
            // user's timeout status, applied first in updateUsers, or from the local countdown.
            case "timeout":
                if (!opponentAnswered) {
                    showCorrectAnswer();
                }
                break;
            case "answering_question":
                opponentAnswered = false;
                break;
            // The same answer can arrive here and from the recorded-question stream. This path
            // also reveals an opponent answer that came before the user's, once a later state
            // shows the user as answered and still carries the opponent's recorded question.
            case "answered_question":
                if (question != null) {
                    onOpponentAnswered(question);
                }
                break;
            // endGame disposes the base disposables, including the subscription that delivered
            // this state.
            case "quit_game":
                endGame();
                break;
            default:
                break;
        }
    }

    /**
     * Delay before each reveal step, in milliseconds: 40 for every whole 100 ms of the current
     * question's remaining time, or 0 without one. 15000 gives 150 times 40, so 6000, and 15050
     * gives the same.
     */
    private final long getAnimationDelay() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "V", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        Question question = currentQuestion;
        QuestionTimer timer;
        Integer totalTime;
        long total;
        if (question != null && (timer = question.getTimer()) != null && (totalTime = timer.getRemainingTime()) != null) {
            total = totalTime.intValue();
        } else {
            total = 0L;
        }
        return total / 100 * 40L;
    }

    /**
     * Records the opponent's answer for the current question and tells the chat bot whether it was
     * correct. Once both have answered the countdown stops. If the user has answered or time is
     * up, the opponent's pick is shown after one animation delay and the correct choice after a
     * second one; otherwise nothing is shown yet.
     */
    private final void onOpponentAnswered(final RecordedQuestion question) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", RecordedQuestion.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{question})
                    .toPatchJoinPoint());
            return;
        }
        // Set first, so the stop check below and any later state handling see the opponent as
        // answered.
        opponentAnswered = true;
        chatBot.onOpponentAnswered(question.isCorrect());
        timber.log.Timber.d("stateCheck - opponent ans = " + question.isCorrect());
        timber.log.Timber.i("TAG_TIMEOUT user - " + userAnswered + " opponent - " + opponentAnswered);
        if (userAnswered && opponentAnswered) {
            stopTimer();
        }
        // With a 15000 ms remaining time and an unchanged timer, the opponent's pick appears after
        // 6000 ms and the correct choice 6000 ms after that.
        if (userAnswered || timeUp) {
            timber.log.Timber.i("Anim time - " + getAnimationDelay());
            // Observable.timer emits on RxJava's computation scheduler by default; the work it
            // starts posts its updates with postValue, which is allowed off the main thread.
            Disposable subscribe = Observable.timer(getAnimationDelay(), TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            handle((Long) o);
                        }

                        public final void handle(Long tick) {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
                            if (patch1 != null && !patch1.callSuper()) {
                                patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{tick}).toPatchJoinPoint());
                                return;
                            }
                            showOpponentChoice(question);
                            scheduleCorrectAnswer();
                        }
                    });
            if (subscribe != null) {
                getDisposables().add(subscribe);
            }
        }
    }

    /**
     * Arms the delayed reveal of the correct choice and replaces the reference to any earlier
     * pending one, so resetQuestionState can dispose only the latest.
     */
    private final void scheduleCorrectAnswer() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "W", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("autocrt - about to display crt ans in - " + getAnimationDelay());
        // The delay is read when the timer is armed, from the question current at that moment.
        correctAnswerDisposable = Observable.timer(getAnimationDelay(), TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        handle((Long) o);
                    }

                    public final void handle(Long tick) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{tick}).toPatchJoinPoint());
                            return;
                        }
                        showCorrectAnswer();
                    }
                });
    }

    /**
     * Marks each correct choice of the current question that nobody picked, once both players have
     * answered or time is up; reached both after a delay and straight from an opponent timeout.
     */
    private final void showCorrectAnswer() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "X", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("autocrt - displaying crt ans");
        // && binds before ||, so the test is both-answered or time-up: with timeUp true the reveal
        // runs even if neither player answered.
        if (userAnswered && opponentAnswered || timeUp) {
            Question question = currentQuestion;
            if (question != null) {
                List<ChoicesItem> items = question.getChoices();
                if (items != null) {
                    int index = 0;
                    for (ChoicesItem item : items) {
                        // Only items flagged right are considered, each one checked on its own.
                        if (item.isRight()) {
                            String state = item.getState();
                            // A correct choice that someone already picked keeps its marking
                            boolean alreadySelected = state != null && (state.equals("game_both_selected")
                                    || state.equals("game_opponent_answered") || state.equals("game_user_answered"));
                            if (!alreadySelected) {
                                // The item is changed in place before its index is posted, so
                                // observers reading currentQuestion's choices see the Correct
                                // status.
                                item.setStatusInfo("Correct");
                                item.setState("game_selected");
                                correctChoiceState.postValue(new ChoiceItemUpdate(index, false, false, false, true, true, 14,
                                        null));
                            }
                        }
                        index++;
                    }
                }
            }
        }
    }

    /**
     * Marks the opponent's pick on the current question: an item the user already holds becomes
     * Both, an unmarked item becomes Opponent, and an item already marked for the opponent or for
     * both is left alone.
     */
    private final void showOpponentChoice(RecordedQuestion question) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "b", RecordedQuestion.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{question})
                    .toPatchJoinPoint());
            return;
        }
        List<Long> choiceIds = question.getChoiceIds();
        // An empty or missing list of ids shows nothing.
        if (choiceIds != null && choiceIds.size() > 0) {
            Question current = currentQuestion;
            if (current != null) {
                List<ChoicesItem> items = current.getChoices();
                if (items != null) {
                    int index = 0;
                    for (ChoicesItem item : items) {
                        long id = item.getChoiceId();
                        List<Long> opponentChoiceIds = question.getChoiceIds();
                        // Only the first id is compared, so a multi-choice answer shows just its
                        // first pick.
                        if (opponentChoiceIds != null && id == ((Number) opponentChoiceIds.get(0)).longValue()) {
                            timber.log.Timber.i("Opponent option state - " + item.getState());
                            String state = item.getState();
                            // An item the user already picked turns into Both and its index is
                            // posted.
                            if ("game_user_answered".equals(state)) {
                                item.setStatusInfo("Both");
                                item.setState("game_both_selected");
                                opponentChoiceState.postValue(new ChoiceItemUpdate(index, false, false, false, true, true, 14,
                                        null));
                            } else if (!"game_opponent_answered".equals(state) && !"game_both_selected".equals(state)) {
                                item.setStatusInfo("Opponent");
                                item.setState("game_opponent_answered");
                                opponentChoiceState.postValue(new ChoiceItemUpdate(index, false, false, false, true, true, 14,
                                        null));
                            }
                        }
                        index++;
                    }
                }
            }
        }
    }

    /**
     * Reports time-up for the current question's sequence to the server; the reply is not used,
     * and errors are posted as time-up or internet-disconnected. Nothing is sent when no question
     * is loaded.
     */
    private final synchronized void onTimeUp() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "Y", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (currentQuestion == null) {
            return;
        }
        Game currentGame = game;
        // The id comes from the game object, or -1 without one, not from the gameId field.
        int currentGameId = currentGame != null ? currentGame.getId() : -1;
        Single<GameState> request = gameService.sendTimeUpdate(currentGameId, currentQuestion.getSequence());
        if (request != null) {
            Disposable subscribe = request.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    handle((Throwable) o);
                }

                public final void handle(Throwable error) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                    if (error instanceof SocketIOException) {
                        postError("internet-disconnected", new ErrorModel("internet disconnected", "android",
                                "INTERNET_DISCONNECTED", null, 8, null));
                    } else {
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(error.getLocalizedMessage(), ErrorModel.class);
                        postError("time-up", errorModel);
                    }
                }
            });
            if (subscribe != null) {
                getDisposables().add(subscribe);
            }
        }
    }

    /**
     * Stops the countdown and publishes timerStopped; timeTakenSec keeps the last tick's value.
     */
    public final void stopTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "F", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        timber.log.Timber.i("TAG3 - stoped timer");
        Disposable disposable = questionTimerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        timerStopped.setValue(Boolean.valueOf(true));
    }

    /**
     * Sends the gateway's requestQuestion call for this game and runs its reply through
     * onGameStateReceived, where a game_ended status calls endGame. On failure the error is posted
     * and then the socket is disconnected; on success the socket is left as it is.
     */
    public final void quitGame() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "G", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable subscribe = gameService.requestQuestion(gameId).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                            .toPatchJoinPoint());
                    return;
                }
                handle((GameState) o);
            }

            public final void handle(GameState state) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameState.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state})
                            .toPatchJoinPoint());
                    return;
                }
                onGameStateReceived(state);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                            .toPatchJoinPoint());
                    return;
                }
                handle((Throwable) o);
            }

            public final void handle(Throwable error) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                    return;
                }
                if (error instanceof SocketIOException) {
                    postError("internet-disconnected", new ErrorModel("internet disconnected", "android",
                            "INTERNET_DISCONNECTED", null, 8, null));
                } else {
                    Gson gson = new Gson();
                    ErrorModel errorModel = gson.fromJson(error.getLocalizedMessage(), ErrorModel.class);
                    postError("game-end-error", errorModel);
                }
                disconnectSocket();
            }
        });
        if (subscribe != null) {
            getDisposables().add(subscribe);
        }
    }

    /**
     * Disposes the chat bot and the base disposables, which hold the socket, state, chat and
     * countdown subscriptions added in this class; the pending correct-answer reveal and the
     * feedback request are not held there.
     */
    public final void endGame() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "H", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        chatBot.dispose();
        getDisposables().dispose();
    }

    /**
     * Posts an error with its type set: MISMATCH_QUESTION_SEQUENCE errors are dropped,
     * GAME_ALREADY_CLOSED errors get that code as their type, and any other error takes the
     * caller's type.
     */
    private final synchronized void postError(String errorType, ErrorModel errorModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", String.class, ErrorModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorType, errorModel})
                    .toPatchJoinPoint());
            return;
        }
        // Question sequence mismatches are ignored
        if (errorModel != null && kotlin.text.StringsKt.equals(errorModel.getErrorCode(), "MISMATCH_QUESTION_SEQUENCE", true)) {
            // The match ignores case, so mismatch_question_sequence is dropped too; the
            // GAME_ALREADY_CLOSED test below is case-sensitive.
            return;
        }
        String code = errorModel != null ? errorModel.getErrorCode() : null;
        // A fetch error with code GAME_ALREADY_CLOSED is posted with type GAME_ALREADY_CLOSED
        // rather than game-state-info.
        if (!"GAME_ALREADY_CLOSED".equals(code)) {
            if (errorModel != null) {
                errorModel.setErrorType(errorType);
            }
        } else if (errorModel != null) {
            errorModel.setErrorType("GAME_ALREADY_CLOSED");
        }
        // A null model is still posted, so observers must handle a null value.
        errorState.postValue(errorModel);
    }

    /**
     * Sends a rating and free text for this game under the live_challenge feature; success is
     * ignored, failure is only logged, and the subscription is not added to the base disposables.
     */
    public final void submitFeedback(float rating, String feedback) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "a", float.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Float(rating), feedback}).toPatchJoinPoint());
            return;
        }
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        params.put("object_id", gameId);
        params.put("feedback", feedback);
        // The rating is truncated, not rounded: 4.9 is sent as 4.
        params.put("rating", (int) rating);
        params.put("feature", "live_challenge");
        // RxJava's own io scheduler and Android's main-thread scheduler are used here rather than
        // schedulersFacade, so schedulers passed to the constructor do not affect this call.
        gameService.rateChallenge(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                timber.log.Timber.d((Throwable) o);
            }
        });
    }

    /**
     * Clears the question, game state, time-left and answer-correctness values with setValue, so
     * it must run on the main thread; the per-question flags, currentQuestion and running timers
     * are left as they are.
     */
    public final void clearState() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "I", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        questionLiveData.setValue((Question) null);
        gameStateLiveData.setValue((GameState) null);
        timeTakenLiveData.setValue((Long) null);
        timerRunning.setValue((Boolean) null);
    }

    /**
     * Height for the primary image drawn at the given width: the card's primary size, or 1080 by
     * 720 without one, is returned unchanged when it fits and scaled down by the width ratio
     * otherwise.
     */
    public final int getImageHeight(int width) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "d", int.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(width)}).toPatchJoinPoint()));
        }
        GameCard card = gameCard;
        GameImageDimension dimensions;
        ImageDimension dimension;
        if (card != null && (dimensions = card.getImageDimension()) != null) {
            dimension = dimensions.getPrimary();
        } else {
            dimension = null;
        }
        int imageWidth = defaultImageWidth;
        int imageHeight = defaultImageHeight;
        if (dimension != null) {
            imageWidth = dimension.getWidth();
            imageHeight = dimension.getHeight();
        }
        // An image no wider than the space keeps its own height and is never scaled up: 1080 by
        // 720 at width 1200 returns 720.
        if (imageWidth <= width) {
            return imageHeight;
        }
        // Scale the height down to the available width
        double scaled = imageHeight * width;
        double divisor = imageWidth;
        // 720 times 540 over 1080 gives 360; the int cast drops any fraction.
        return (int) (scaled * 1.0 / divisor);
    }

    /**
     * Same calculation as getImageHeight, using the card's secondary image size.
     */
    public final int getSecondaryImageHeight(int width) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "e", int.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(width)}).toPatchJoinPoint()));
        }
        GameCard card = gameCard;
        GameImageDimension dimensions;
        ImageDimension dimension;
        if (card != null && (dimensions = card.getImageDimension()) != null) {
            dimension = dimensions.getSecondary();
        } else {
            dimension = null;
        }
        int imageWidth = defaultImageWidth;
        int imageHeight = defaultImageHeight;
        if (dimension != null) {
            imageWidth = dimension.getWidth();
            imageHeight = dimension.getHeight();
        }
        // A secondary size of 800 by 600 at width 400 returns 300, and at width 900 returns 600.
        if (imageWidth <= width) {
            return imageHeight;
        }
        double scaled = imageHeight * width;
        double divisor = imageWidth;
        return (int) (scaled * 1.0 / divisor);
    }

    /**
     * Delegates to the gateway; quitGame calls it when its request fails.
     */
    public final void disconnectSocket() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeViewModel.class, "J", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        gameService.disconnectSocket();
    }
}
