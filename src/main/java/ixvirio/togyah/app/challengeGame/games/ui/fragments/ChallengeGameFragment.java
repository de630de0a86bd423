/*
 * Base screen for a live two-player challenge game, tying a shared LiveChallengeViewModel to
 * abstract UI hooks that subclasses implement. In onCreate it creates the animator and sound
 * player, loads the background music and effects, passes the fragment arguments to the view model,
 * and then subscribes to the view model's LiveData streams. Each stream is translated into one or
 * more hook calls: questions, answer choices, game state, timers, loading, waiting, errors and
 * chat messages. Errors are first offered to tryHandleError, which either recovers quietly or ends
 * the game itself; otherwise showError builds a caption and description and ends the game.
 * Subclasses share the music, sound player, animator and disposable fields, and stopAnimations
 * halts the last two.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.binding.LiveChallengeViewModel;
import ixvirio.togyah.app.challengeGame.games.model.ChoiceItemUpdate;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;
import ixvirio.togyah.app.challengeGame.games.model.Question;
import ixvirio.togyah.app.challengeGame.games.model.GameState;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.model.QuestionTimer;
import ixvirio.togyah.app.challengeGame.model.SoundPlayer;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import drarorex.library.TextView.TextViewPlus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelFragment;
import drarorex.library.data.socket.SocketEvent;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Subclasses supply the UI through the abstract hooks at the bottom, and must set viewModelFactory
 * before the view model is first requested.
 */
@EvdezoInclude
public abstract class ChallengeGameFragment extends ViewModelFragment {


    /**
     * Set by onPause and read by onResume, so the game state is only refetched when the screen
     * comes back after being paused, not on the first resume.
     */
    private boolean wasPaused;

    /**
     * The base fragment gets its view model here, so it is the same activity-scoped instance that
     * getGameViewModel returns.
     */
    @Override
    public BaseViewModel createViewModel() {
        return getGameViewModel();
    }

    /**
     * Created in onCreate only when an activity is available; addMessageView and the slide helpers
     * use it without a null check.
     */
    protected ChallengeAnimator animations;

    /**
     * Created and set to loop in onViewReportClicked; paused in onPause and released in onDestroy.
     */
    protected MediaPlayer backgroundMusic;

    public final ImageLoader getGlideDelegate() {
        return glideDelegate;
    }

    /**
     * Public so it can be assigned from outside before use; this class only hands it out through
     * getGlideDelegate.
     */
    public ImageLoader glideDelegate;

    /**
     * Used by getGameViewModel; it has to be set before onCreate, because onCreate already asks
     * for the view model.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Subscription stored by a subclass through setDisposable; stopAnimations disposes it.
     */
    private Disposable disposable;
    private ObjectAnimator animator;

    /**
     * Made in onCreate from the activity; sounds are loaded into it by onViewReportClicked and
     * released in onDestroy.
     */
    private SoundPlayer soundPlayer;

    protected final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    protected final Disposable getDisposable() {
        return disposable;
    }

    protected final void setAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    protected final ObjectAnimator getAnimator() {
        return animator;
    }

    protected final void setAnimations(ChallengeAnimator animations) {
        this.animations = animations;
    }

    protected final ChallengeAnimator getAnimations() {
        return animations;
    }

    protected final MediaPlayer getBackgroundMusic() {
        return backgroundMusic;
    }

    protected final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    /**
     * The order matters: the sound player must exist before onViewReportClicked loads sounds into
     * it, and initGame runs in handleArguments before onCancel attaches the observers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            animations = new ChallengeAnimator(activity);
            soundPlayer = new SoundPlayer(activity);

            // Loads the looping background music and the sound effects. It runs only when an
            // activity is present, because it needs the sound player made just above.
            onViewReportClicked();
        }

        handleArguments(getArguments());
        // Registers every LiveData observer. The fragment is the lifecycle owner, so callbacks are
        // only delivered while it is started.
        onCancel();
    }

    /**
     * Scoped to the activity, not the fragment, so every fragment in the same activity gets the
     * same LiveChallengeViewModel. Throws when the fragment is not attached, because there is no
     * activity to scope it to.
     */
    public LiveChallengeViewModel getGameViewModel() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            return ViewModelProviders.of(activity, viewModelFactory).get(LiveChallengeViewModel.class);

        } else {
            throw new RuntimeException("Invalid capturing Activity");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        timber.log.Timber.d("On Resume Intent called");
        // On a return from pause the old state is cleared first, so the fetched state starts from
        // empty; then onRestore lets the subclass rebuild its views.
        if (wasPaused) {
            final LiveChallengeViewModel viewModel = (LiveChallengeViewModel) getViewModel();
            if (viewModel != null) {
                viewModel.clearState();
            }

            final LiveChallengeViewModel gameViewModel = (LiveChallengeViewModel) getViewModel();
            if (gameViewModel != null) {
                gameViewModel.fetchGameState();
            }

            onRestore();
        }
    }

    /**
     * Only the music is paused; it is not restarted in onResume by this class.
     */
    @Override
    public void onPause() {
        super.onPause();
        backgroundMusic.pause();

        wasPaused = true;
    }

    /**
     * Releases the effects and the music player; after this neither can be used again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (soundPlayer != null) {
            soundPlayer.releaseAll();
        }

        backgroundMusic.release();
    }

    @Override
    protected void setup() {
        super.setup();
    }

    @Override
    protected void bindViews() {
        super.bindViews();

    }

    /**
     * Does nothing unless all three keys are present, so a bundle that lacks the game card or the
     * tracker id never starts a game.
     */
    private void handleArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }

        Bundle gameBundle = arguments;


        if (gameBundle.containsKey("game") && gameBundle.containsKey("game_info") &&
                gameBundle.containsKey("segment_tracker_id")) {
            LiveChallengeViewModel viewModel = (LiveChallengeViewModel) getViewModel();
            if (viewModel != null) {
                Game game = gameBundle.getParcelable("game");
                GameCard card = gameBundle.getParcelable("game_info");
                String segmentTrackerId = gameBundle.getString("segment_tracker_id");

                // Hands the parcelled game, its card and the tracker id to the view model, which
                // then drives the LiveData streams watched in onCancel.
                viewModel.initGame(game, card, segmentTrackerId);
            }
        }
    }

    /**
     * Subscribes to every stream the view model exposes and routes each value to a hook. The raw
     * LiveData types need the casts, which is why unchecked warnings are suppressed; each value is
     * cast to the type that its stream carries.
     */
    @SuppressWarnings("unchecked")
    private void onCancel() {
        final LiveChallengeViewModel questionViewModel = (LiveChallengeViewModel) getViewModel();
        if (questionViewModel != null) {
            LiveData question = questionViewModel.getQuestionLiveData();
            if (question != null) {
                // Each non-null question first calls onGameLoading and then onGameResultReceived
                // with that question; null values are ignored.
                question.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onQuestionChanged((Question) value);

                    }

                    public final void onQuestionChanged(Question question) {
                        if (question != null) {
                            onGameLoading();
                            onGameResultReceived(question);

                        }
                    }
                });
            }
        }

        final LiveChallengeViewModel socketViewModel = (LiveChallengeViewModel) getViewModel();
        if (socketViewModel != null) {
            LiveData state = socketViewModel.getSocketState();
            if (state != null) {
                // Any socket state emission, whatever its value, makes the subclass restore its
                // screen.
                state.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onSocketStateChanged((SocketEvent) value);

                    }

                    public final void onSocketStateChanged(SocketEvent socketEvent) {
                        onRestore();
                    }
                });
            }
        }

        final LiveChallengeViewModel disconnectViewModel = (LiveChallengeViewModel) getViewModel();
        if (disconnectViewModel != null) {
            LiveData disconnect = disconnectViewModel.getSocketDisconnect();
            if (disconnect != null) {
                // Every disconnect event asks the subclass to retry, whatever the event's
                // contents.
                disconnect.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onSocketDisconnectChanged((SocketEvent) value);

                    }

                    public final void onSocketDisconnectChanged(SocketEvent socketEvent) {
                        onRetryRequested();
                    }
                });
            }
        }


        final LiveChallengeViewModel timeViewModel = (LiveChallengeViewModel) getViewModel();
        if (timeViewModel != null) {
            LiveData time = timeViewModel.getTimeTakenLiveData();
            if (time != null) {
                // Elapsed-time values are forwarded to onTimerTick; nulls are dropped.
                time.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onTimeTaken((Long) value);

                    }

                    public final void onTimeTaken(Long time) {
                        if (time != null) {
                            onTimerTick(time.longValue());
                        }
                    }
                });
            }
        }


        final LiveChallengeViewModel errorViewModel = (LiveChallengeViewModel) getViewModel();
        if (errorViewModel != null) {
            LiveData error = errorViewModel.getErrorState();
            if (error != null) {
                error.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onErrorChanged((ErrorModel) value);

                    }

                    public final void onErrorChanged(ErrorModel errorModel) {
                        if (errorModel != null) {
                            showError(errorModel);
                        }
                    }
                });
            }
        }

        final LiveChallengeViewModel opponentViewModel = (LiveChallengeViewModel) getViewModel();
        if (opponentViewModel != null) {
            LiveData opponentChoice = opponentViewModel.getOpponentChoiceState();
            if (opponentChoice != null) {
                // Opponent choices call onAnswerSelected with the choice position, or -1 when the
                // update is null; only a non-null update also goes to onChoiceItemUpdated.
                opponentChoice.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onOpponentChoiceChanged((ChoiceItemUpdate) value);

                    }

                    public final void onOpponentChoiceChanged(ChoiceItemUpdate choiceUpdate) {
                        onAnswerSelected(choiceUpdate != null ? choiceUpdate.getPosition() : -1);
                        if (choiceUpdate != null) {
                            onChoiceItemUpdated(choiceUpdate);
                        }
                    }
                });
            }
        }

        final LiveChallengeViewModel userChoiceViewModel = (LiveChallengeViewModel) getViewModel();
        if (userChoiceViewModel != null) {
            LiveData userChoice = userChoiceViewModel.getUserChoiceState();
            if (userChoice != null) {
                // A non-null user choice reports its position through onQuestionIndexChanged and
                // then passes the whole update to onChoiceItemUpdated.
                userChoice.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onUserChoiceChanged((ChoiceItemUpdate) value);

                    }

                    public final void onUserChoiceChanged(ChoiceItemUpdate choiceUpdate) {
                        if (choiceUpdate != null) {
                            onQuestionIndexChanged((choiceUpdate != null ? Integer.valueOf(choiceUpdate.getPosition()) :
                                    null).intValue());
                            if (choiceUpdate != null) {
                                onChoiceItemUpdated(choiceUpdate);
                            }
                        }
                    }
                });
            }
        }

        final LiveChallengeViewModel correctViewModel = (LiveChallengeViewModel) getViewModel();
        if (correctViewModel != null) {
            LiveData correctChoice = correctViewModel.getCorrectChoiceState();
            if (correctChoice != null) {
                // The correct choice is reported through onOpponentAnswered with its position,
                // followed by onChoiceItemUpdated.
                correctChoice.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onCorrectChoiceChanged((ChoiceItemUpdate) value);

                    }

                    public final void onCorrectChoiceChanged(ChoiceItemUpdate choiceUpdate) {
                        if (choiceUpdate != null) {
                            onOpponentAnswered(choiceUpdate.getPosition());
                            if (choiceUpdate != null) {
                                onChoiceItemUpdated(choiceUpdate);
                            }
                        }
                    }
                });
            }
        }

        final LiveChallengeViewModel gameStateViewModel = (LiveChallengeViewModel) getViewModel();
        if (gameStateViewModel != null) {
            LiveData gameState = gameStateViewModel.getGameStateLiveData();
            if (gameState != null) {
                // Only non-null game states reach handleGameState.
                gameState.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onGameStateChanged((GameState) value);

                    }

                    public final void onGameStateChanged(GameState gameState) {
                        if (gameState != null) {
                            handleGameState(gameState);
                        }
                    }
                });
            }
        }

        final LiveChallengeViewModel runningViewModel = (LiveChallengeViewModel) getViewModel();
        if (runningViewModel != null) {
            LiveData timerRunning = runningViewModel.getTimerRunning();
            if (timerRunning != null) {
                // A non-null running flag is passed to onFocusResult, whether it is true or false.
                timerRunning.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onTimerRunningChanged((Boolean) value);

                    }

                    public final void onTimerRunningChanged(Boolean timerRunning) {
                        if (timerRunning != null) {
                            onFocusResult(timerRunning.booleanValue());
                        }
                    }
                });
            }

        }

        final LiveChallengeViewModel stoppedViewModel = (LiveChallengeViewModel) getViewModel();
        if (stoppedViewModel != null) {
            LiveData timerStopped = stoppedViewModel.getTimerStopped();
            if (timerStopped != null) {
                // Only an explicit true stops the animator and the disposable; false and null do
                // nothing.
                timerStopped.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onTimerStoppedChanged((Boolean) value);

                    }

                    public final void onTimerStoppedChanged(Boolean timerStopped) {
                        if (Boolean.TRUE.equals(timerStopped)) {
                            stopAnimations();
                        }
                    }
                });
            }

        }

        final LiveChallengeViewModel loadingViewModel = (LiveChallengeViewModel) getViewModel();
        if (loadingViewModel != null) {
            LiveData loading = loadingViewModel.getLoading();
            if (loading != null) {
                // Only an explicit true shows the progress; false and null both hide it.
                loading.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onLoadingChanged((Boolean) value);

                    }

                    public final void onLoadingChanged(Boolean loading) {
                        if (Boolean.TRUE.equals(loading)) {
                            showProgress();
                        } else {
                            hideProgress();
                        }
                    }
                });
            }

        }

        final LiveChallengeViewModel chatViewModel = (LiveChallengeViewModel) getViewModel();
        if (chatViewModel != null) {
            LiveData chatEnabled = chatViewModel.getChatEnabled();
            if (chatEnabled != null) {
                chatEnabled.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onChatEnabledChanged((Boolean) value);

                    }

                    public final void onChatEnabledChanged(Boolean chatEnabled) {
                        // The chat-enabled flag drives the waiting view: false (the opponent
                        // disconnected) shows it, while true (a game state) or null hides it.
                        if (Boolean.FALSE.equals(chatEnabled)) {
                            showWaiting();
                        } else {
                            hideWaiting();
                        }
                    }
                });
            }

        }

        final LiveChallengeViewModel remainingViewModel = (LiveChallengeViewModel) getViewModel();
        if (remainingViewModel != null) {
            LiveData remainingTime = remainingViewModel.getRemainingTime();
            if (remainingTime != null) {
                // Passed on without a null check, so onTimeUpdated can receive null.
                remainingTime.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onRemainingTimeChanged((QuestionTimer) value);

                    }

                    public final void onRemainingTimeChanged(QuestionTimer timer) {
                        onTimeUpdated(timer);
                    }
                });
            }

        }

        final LiveChallengeViewModel messageViewModel = (LiveChallengeViewModel) getViewModel();
        if (messageViewModel != null) {
            LiveData message = messageViewModel.getIncomingMessage();
            if (message != null) {
                // Non-null chat messages go to onMessageReceived, which can build its views with
                // the message-view helpers below.
                message.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {

                        onIncomingMessageChanged((GameMessageLocalModel) value);

                    }

                    public final void onIncomingMessageChanged(GameMessageLocalModel localModel) {
                        if (localModel != null) {
                            onMessageReceived(localModel);
                        }
                    }
                });
            }

        }

    }


    /**
     * MediaPlayer.create returns a prepared player, so the music can be started later without
     * calling prepare. Each effect is loaded under a string key, and a later lookup in the sound
     * player must use exactly that key.
     */
    private void onViewReportClicked() {
        MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.game_background);
        backgroundMusic = mp;
        backgroundMusic.setLooping(true);

        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            // The effects are skipped when the sound player was not created, but the music above
            // is still set up.
            soundPlayer.loadSound(R.raw.game_attempt_right, "game-sound-attempt-right");
            soundPlayer.loadSound(R.raw.game_attempt_wrong, "game-sound-attempt-wrong");

            soundPlayer.loadSound(R.raw.game_win, "game-sound-win");

            soundPlayer.loadSound(R.raw.game_loose, "game-sound-loose");

            soundPlayer.loadSound(R.raw.game_draw, "game-sound-draw");

            soundPlayer.loadSound(R.raw.game_time_up, "game-sound-time-up");

            soundPlayer.loadSound(R.raw.lc_right_answer, "right_answer");
        }

    }

    /**
     * Reads the game's state string, then updates participants for the started and in-progress
     * states, or calls onGameEnded for the ended state.
     */
    private void handleGameState(GameState gameState) {
        String str = gameState.getGame().getState();
        // Participants are only updated while the game is started or in progress.
        boolean updateParticipants = false;
        // The switch on hashCode only narrows the choice; each case still checks equals, so a
        // different string that shares a hash matches nothing.
        switch (str.hashCode()) {
            case -1057607878:
                if (str.equals("game_in_progress")) {
                    updateParticipants = true;
                }
                break;
            // The created state takes no action, so participants are not updated and only
            // hideProgress below runs.
            case -817602661:
                str.equals("game_created");
                break;
            case 551625012:
                if (str.equals("game_started")) {
                    updateParticipants = true;
                }
                break;
            case 957299757:
                if (str.equals("game_ended")) {
                    onGameEnded(gameState.getGame());
                    break;
                } else {
                    break;
                }

        }
        // Each participant whose id, turned into a string, equals the view model's user id is
        // treated as the local user and gets the current question. Every other participant goes to
        // onUserStateUpdated with the full state.
        if (updateParticipants) {
            List participants = gameState.getGame().getParticipants();
            if (participants != null) {
                Iterator it = participants.iterator();
                while (it.hasNext()) {
                    GameUser next = (GameUser) it.next();
                    String valueOf = String.valueOf(next.getId());
                    LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
                    // TextUtils.equals is null-safe, so a missing view model or user id means no
                    // participant counts as the local user.
                    if (TextUtils.equals(valueOf, liveChallengeViewModel != null ? liveChallengeViewModel.getUserId() :
                            null)) {
                        onUserResultUpdated(next, gameState.getQuestion());
                    } else {
                        onUserStateUpdated(next, gameState);
                    }
                }
            }
        }
        // Runs for every state, including unknown ones, so a game-state update always ends any
        // loading indicator.
        hideProgress();


    }

    /**
     * If tryHandleError accepts the error, nothing is shown and the game continues. Otherwise a
     * caption and a description are chosen, shown through onErrorShown, and the game is ended.
     */
    public final void showError(ErrorModel errorModel) {
        timber.log.Timber.d("Error state - " + new Gson().toJson(errorModel));
        String str = errorModel.getErrorType();
        if (!tryHandleError(errorModel)) {
            // An empty or null error type uses the generic message as the caption and a fixed
            // description.
            if (TextUtils.isEmpty((CharSequence) str)) {
                String string = getResources().getString(R.string.something_wentwrong);
                onErrorShown(string, errorModel, "Unable to continue challenge");
            } else {
                String captionText;
                String descriptionText;

                // The caption and the description are picked in two separate switches on the same
                // type. For example, "GAME_ALREADY_CLOSED" gives "Opponent Quit" with "Your
                // opponent has left the game".
                switch (str) {
                    case "internet-disconnected":
                        captionText = "Internet Disconnected";
                        break;
                    case "GAME_ALREADY_CLOSED":
                        captionText = "Opponent Quit";
                        break;
                    case "game-start-error":
                        captionText = getString(R.string.something_wentwrong);
                        break;
                    case "game-state-update":
                        captionText = getString(R.string.something_wentwrong);
                        break;
                    case "game-state-info":
                        captionText = getString(R.string.something_wentwrong);
                        break;

                    default:
                        captionText = getResources().getString(R.string.something_wentwrong);
                        break;
                }


                switch (str) {
                    case "internet-disconnected":
                        descriptionText = getString(R.string.connection_error_message);
                        break;
                    case "GAME_ALREADY_CLOSED":
                        descriptionText = "Your opponent has left the game";
                        break;
                    case "game-start-error":
                        descriptionText = getString(R.string.unable_to_continue_game);
                        break;
                    case "game-state-update":
                        descriptionText = getResources().getString(R.string.unable_to_continue_challenge);
                        break;
                    case "game-state-info":
                        descriptionText = getString(R.string.unable_to_continue_game);
                        break;

                    default:
                        descriptionText = getString(R.string.unable_to_continue_game);
                        break;
                }
                onErrorShown(captionText, errorModel, descriptionText);
            }
            // Every error that reaches this point ends the game, whatever the caption was.
            LiveChallengeViewModel challengeViewModel = (LiveChallengeViewModel) getViewModel();
            if (challengeViewModel != null) {
                challengeViewModel.endGame();
            }
        }
    }

    /**
     * Returns true when the error was dealt with here. Answer, timer, message and opponent-answer
     * errors refetch the game state and log an event, so play continues. "game-end-error" logs the
     * event, ends the game and closes the activity. Every other type, null included, returns false
     * so that showError handles it.
     */
    private boolean tryHandleError(ErrorModel errorModel) {
        String errorGameId = "";
        String str = errorModel.getErrorType();
        // A null type is turned into an empty string before the switch, and so falls to the
        // default, which returns false.
        switch (str != null ? str : "") {
            case "game-state-update":
                return false;
            // This case and the three other cases that break leave the switch and continue to the
            // refetch and logging after it.
            case "opponent-answer-error":
                break;
            case "game-state-info":
                return false;
            case "time-up":
                break;

            case "error-answer-submit":
                break;

            case "game-send-message":
                break;

            case "game-start-error":
                return false;

            // The event built here has the same fields as the one after the switch. After logging
            // it, this case also ends the game and finishes the activity instead of refetching the
            // state.
            case "game-end-error": {
                HashMap hashMap = new HashMap();

                LiveChallengeViewModel cardViewModel = (LiveChallengeViewModel) getViewModel();
                GameCard card;
                // The card's UI context falls back to an empty string when there is no view model,
                // no card or no context, so the event field is always present.
                String uiContext = (card = cardViewModel != null ? cardViewModel.getGameCard() : null) != null ? card.getUiContext() : null;
                hashMap.put("ui_context", uiContext != null ? uiContext : "");

                String errorMessage = errorModel.getErrorMessage();
                hashMap.put("error_message", errorMessage != null ? errorMessage : "");

                String errorSource = errorModel.getErrorSource();
                hashMap.put("error_source", errorSource != null ? errorSource : "");

                String errorCode = errorModel.getErrorCode();
                hashMap.put("error_code", errorCode != null ? errorCode : "");

                hashMap.put("error_type", errorModel.getErrorType());

                LiveChallengeViewModel gameViewModel = (LiveChallengeViewModel) getViewModel();
                // The game id is logged as -1 when no game is loaded.
                hashMap.put("game_id", (Object) (gameViewModel != null ? gameViewModel.getGame() : null) != null ?
                        Integer.valueOf(gameViewModel.getGame().getId()) : Integer.valueOf(-1));

                hashMap.put("interruption", "ignored");

                LiveChallengeViewModel gameSessionId = (LiveChallengeViewModel) getViewModel();
                String trackerId;
                if (gameSessionId != null) {
                    String it = gameSessionId.getSegmentTrackerId();

                    // The session id is the segment tracker id passed in the arguments, or empty
                    // when it is absent.
                    trackerId = it != null ? it : errorGameId;
                } else {
                    trackerId = errorGameId;
                }
                hashMap.put("game_session_id", trackerId);

                // The event is named after the error type and is only sent while the fragment is
                // attached.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ExtensionsKt.viewEventWithParams(activity, errorModel.getErrorType(), hashMap);
                }
                LiveChallengeViewModel endGameModel = (LiveChallengeViewModel) getViewModel();
                if (endGameModel != null) endGameModel.endGame();

                // Closing the activity takes the user off the game screen, so no error dialog is
                // shown for this type.
                FragmentActivity finishActiviy = getActivity();
                if (finishActiviy != null) finishActiviy.finish();

                return true;
            }
            case "GAME_ALREADY_CLOSED":
                return false;

            case "internet-disconnected":
                return false;

            default:
                return false;
        }

        // Asks the view model for a fresh game state so the screen can recover after a recoverable
        // error.
        LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
        if (liveChallengeViewModel != null) liveChallengeViewModel.fetchGameState();

        // The event parameters are the same as in the game-end case: context, message, source,
        // code, type, game id, "ignored" interruption and session id.
        HashMap hashMap = new HashMap();

        LiveChallengeViewModel cardViewModel = (LiveChallengeViewModel) getViewModel();
        GameCard card;
        String uiContext = (card = cardViewModel != null ? cardViewModel.getGameCard() : null) != null ? card.getUiContext() : null;
        hashMap.put("ui_context", uiContext != null ? uiContext : "");

        String errorMessage = errorModel.getErrorMessage();
        hashMap.put("error_message", errorMessage != null ? errorMessage : "");

        String errorSource = errorModel.getErrorSource();
        hashMap.put("error_source", errorSource != null ? errorSource : "");

        String errorCode = errorModel.getErrorCode();
        hashMap.put("error_code", errorCode != null ? errorCode : "");

        hashMap.put("error_type", errorModel.getErrorType());

        LiveChallengeViewModel gameViewModel = (LiveChallengeViewModel) getViewModel();
        hashMap.put("game_id", (Object) (gameViewModel != null ? gameViewModel.getGame() : null) != null ?
                Integer.valueOf(gameViewModel.getGame().getId()) : Integer.valueOf(-1));

        hashMap.put("interruption", "ignored");

        LiveChallengeViewModel gameSessionId = (LiveChallengeViewModel) getViewModel();
        String trackerId;
        if (gameSessionId != null) {
            String it = gameSessionId.getSegmentTrackerId();

            trackerId = it != null ? it : errorGameId;
        } else {
            trackerId = errorGameId;
        }

        hashMap.put("game_session_id", trackerId);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            ExtensionsKt.viewEventWithParams(activity, errorModel.getErrorType(), hashMap);
        }

        // Returning true stops showError from showing a dialog or ending the game.
        return true;

    }


    /**
     * Submits the chosen answer as a one-element list for the current game, using id -1 when no
     * game is loaded, then records a "select_answer" tap event.
     */
    protected final void trackSelectAnswer(long answerId) {
        ArrayList<Long> arrayList = new ArrayList<>();
        arrayList.add(answerId);
        LiveChallengeViewModel liveChallengeViewModel = (LiveChallengeViewModel) getViewModel();
        if (liveChallengeViewModel != null) {
            LiveChallengeViewModel liveChallengeViewModel2 = (LiveChallengeViewModel) getViewModel();
            liveChallengeViewModel.submitAnswer(arrayList, (liveChallengeViewModel2 != null ? liveChallengeViewModel2.getGame() :
                    null) != null ? liveChallengeViewModel2.getGame().getId() : -1);
        }
        HashMap hashMap = new HashMap();

        LiveChallengeViewModel cardViewModel = (LiveChallengeViewModel) getViewModel();
        // String.valueOf turns a missing card or context into the text "null" here, unlike the
        // error events, which use an empty string.
        hashMap.put("ui_context", String.valueOf((cardViewModel != null ? cardViewModel.getGameCard() : null) != null ?
                cardViewModel.getGameCard().getUiContext() : null));

        LiveChallengeViewModel gameViewModel = (LiveChallengeViewModel) getViewModel();
        hashMap.put("game_id", (Object) (gameViewModel != null ? gameViewModel.getGame() : null) != null ?
                Integer.valueOf(gameViewModel.getGame().getId()) : -1);

        LiveChallengeViewModel userViewModel = (LiveChallengeViewModel) getViewModel();
        String userId = "";
        if (userViewModel != null) {
            String it = userViewModel.getUserId();

            if (it != null) {
                userId = it;
            }
        }
        hashMap.put("user_id", userId);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The tap event is only recorded while the fragment is attached to an activity.
            ExtensionsKt.tapEventWithParams(activity, "game_in_progress", "select_answer", hashMap);
        }

    }

    /**
     * The result is the remaining time minus the reading time. Example: remaining 25 and max 20
     * give reading 5, so 20 is returned. Remaining 15 and max 20 give reading 0, so 15 is
     * returned. In effect the result is the smaller of the remaining time and the max time, or 0
     * when the timer or its remaining time is null.
     */
    protected final long getRemainingTime(QuestionTimer questionTimer) {
        timber.log.Timber.i("Time Obj - " + new Gson().toJson(questionTimer));
        Integer timeLeft;
        Long remainingForLog;
        // The same value is worked out here only so it can be logged; it is null when it can't be
        // computed.
        if (questionTimer != null && (timeLeft = questionTimer.getRemainingTime()) != null) {
            remainingForLog = timeLeft.intValue() - getReadingTime(questionTimer);
        } else {
            remainingForLog = null;
        }
        timber.log.Timber.i("Time Remaining - " + remainingForLog);
        if (questionTimer == null) {
            return 0L;
        } else {
            Integer remainingTime = questionTimer.getRemainingTime();
            if (remainingTime == null) {
                return 0L;
            } else {
                return (long)remainingTime.intValue() - getReadingTime(questionTimer);
            }
        }
    }


    /**
     * The reading time is how far the remaining time exceeds the max time, clamped to 0. Example:
     * remaining 25 and max 20 give 5, while remaining 18 gives 0. A null timer or a null remaining
     * time also gives 0.
     */
    protected final long getReadingTime(QuestionTimer questionTimer) {
        long readingTime;
        long maxTime;

        if (questionTimer != null) {
            Integer remainingTime = questionTimer.getRemainingTime();
            if (remainingTime != null) {
                long it = (long)remainingTime.intValue();
                maxTime = questionTimer.getMaxTime();
                readingTime = it - maxTime;
                timber.log.Timber.i("Time reading- " + (readingTime <= 0L ?
                        0L : readingTime));
                return readingTime <= 0L ?
                        0L : readingTime;
            }
        }

        // This fallback is reached only when there is no timer or no remaining time, and it always
        // returns 0.
        readingTime = 0L;
        timber.log.Timber.i("Time reading- " + (readingTime <= 0L ? 0L :
                readingTime));
        return readingTime <= 0L ? 0L : readingTime;
    }


    /**
     * Halts the animator a subclass stored and disposes its stored subscription. Either may be
     * null, in which case that step is skipped.
     */
    protected final void stopAnimations() {
        // ObjectAnimator.pause needs API 19, so older devices cancel the animator instead, which
        // cannot later be resumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ObjectAnimator objectAnimator = animator;
            if (objectAnimator != null) {
                objectAnimator.pause();
            }
        } else {
            ObjectAnimator objectAnimator2 = animator;
            if (objectAnimator2 != null) {
                objectAnimator2.cancel();
            }
        }
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Inflates the opponent's message bubble. A "Text" message shows the text container, removes
     * the emoji view and sets the text. An "Emoticon" message does the reverse and shows the
     * emoticon drawable. Any other type returns the layout as it was inflated.
     */
    protected final View createOpponentMessageView(GameMessageLocalModel message) {
        // Inflated with no parent, so the layout params come from the caller, for example from
        // addMessageView.
        View viewToAdd = getLayoutInflater().inflate(R.layout.layout_game_opponent_message_notification, null);
        String str = message.getType();
        switch (str.hashCode()) {
            case 2603341:
                if (str.equals("Text")) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewToAdd.findViewById(R.id.opponent_text_message_container);
                    ExtensionsKt.show(constraintLayout);
                    constraintLayout = (ConstraintLayout) viewToAdd.findViewById(R.id.opponent_emoji_parent_view);
                    ExtensionsKt.remove(constraintLayout);
                    TextViewPlus textViewPlus = (TextViewPlus) viewToAdd.findViewById(R.id.opponent_text_message);
                    textViewPlus.setText(message.getText());
                    break;
                }
                break;
            case 1236673190:
                if (str.equals("Emoticon")) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) viewToAdd.findViewById(R.id.opponent_emoji_parent_view);
                    ExtensionsKt.show(constraintLayout2);
                    constraintLayout2 = (ConstraintLayout) viewToAdd.findViewById(R.id.opponent_text_message_container);
                    ExtensionsKt.remove(constraintLayout2);
                    AppCompatImageView appCompatImageView = (AppCompatImageView)
                            viewToAdd.findViewById(R.id.opponent_msg_icon);
                    // The message's emoticon value is used as a drawable resource id and resolved
                    // with the view's own context.
                    Context context = viewToAdd.getContext();
                    Integer emoticon = message.getEmoticon();
                    appCompatImageView.setImageDrawable(ExtensionsKt.getDrawableRes(context, emoticon.intValue()));
                    break;
                }
                break;
        }
        return viewToAdd;
    }

    /**
     * Same as createOpponentMessageView, but it uses the user's bubble layout and view ids.
     */
    protected final View createUserMessageView(GameMessageLocalModel message) {
        View viewToAdd = getLayoutInflater().inflate(R.layout.layout_game_user_message_notification, null);
        String str = message.getType();
        switch (str.hashCode()) {
            case 2603341:
                if (str.equals("Text")) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewToAdd.findViewById(R.id.user_text_message_container);
                    ExtensionsKt.show(constraintLayout);
                    constraintLayout = (ConstraintLayout) viewToAdd.findViewById(R.id.user_emoji_parent_view);
                    ExtensionsKt.remove(constraintLayout);
                    TextViewPlus textViewPlus = (TextViewPlus) viewToAdd.findViewById(R.id.user_text_message);
                    textViewPlus.setText(message.getText());
                    break;
                }
                break;
            case 1236673190:
                if (str.equals("Emoticon")) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) viewToAdd.findViewById(R.id.user_emoji_parent_view);
                    ExtensionsKt.show(constraintLayout2);
                    constraintLayout2 = (ConstraintLayout) viewToAdd.findViewById(R.id.user_text_message_container);
                    ExtensionsKt.remove(constraintLayout2);
                    AppCompatImageView appCompatImageView = (AppCompatImageView)
                            viewToAdd.findViewById(R.id.user_msg_icon);
                    Context context = viewToAdd.getContext();
                    Integer emoticon = message.getEmoticon();
                    appCompatImageView.setImageDrawable(ExtensionsKt.getDrawableRes(context, emoticon.intValue()));
                    break;
                }
                break;
        }
        return viewToAdd;
    }

    /**
     * Adds the view fully transparent, hands it to the animator, and always removes it again after
     * 2 seconds.
     */
    protected final void addMessageView(View viewToAdd, ViewGroup parent, RelativeLayout
            .LayoutParams params) {
        // Alpha is set to 0 before the view is added, so it is attached invisible and animateView
        // is then run on it.
        viewToAdd.setAlpha(0.0f);
        parent.addView(viewToAdd, params);
        ChallengeAnimator challengeAnimator = animations;
        challengeAnimator.animateView(viewToAdd);
        scheduleViewRemoval(parent, viewToAdd);
    }

    /**
     * Observable.timer emits a single value after 2 seconds. Observing on the main thread is
     * needed because removeView must run on the UI thread.
     */
    protected final void scheduleViewRemoval(ViewGroup parent, View viewToAdd) {
        Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                DelayedViewRemover(parent, viewToAdd));
    }


    /**
     * Returns a new list with only the messages whose type is exactly "Text", in their original
     * order. Empty input gives an empty list, and "Text".equals tolerates a null type.
     */
    protected final List<GameMessageLocalModel> filterTextMessages(List<GameMessageLocalModel> gameMessages) {
        Iterable messages = (Iterable) gameMessages;
        Collection filtered = (Collection) (new ArrayList());
        Iterator iterator = messages.iterator();
        while (true) {
            Object it;
            do {
                if (!iterator.hasNext()) {
                    return (List) filtered;
                }
                // The inner loop skips messages until it finds a match; the outer loop then adds
                // that match and resumes, returning once the iterator is empty.
                it = iterator.next();
            } while (!"Text".equals(((GameMessageLocalModel) it).getType()));
            filtered.add(it);
        }
    }

    /**
     * Like filterTextMessages, but it keeps only the messages whose type is exactly "Emoticon".
     */
    protected final List<GameMessageLocalModel> filterEmoticonMessages(List<GameMessageLocalModel> gameMessages) {
        Iterable messages = (Iterable) gameMessages;
        Collection filtered = (Collection) (new ArrayList());
        Iterator iterator = messages.iterator();
        while (true) {
            Object it;
            do {
                if (!iterator.hasNext()) {
                    return (List) filtered;
                }
                it = iterator.next();
            } while (!"Emoticon".equals(((GameMessageLocalModel) it).getType()));
            filtered.add(it);
        }
    }

    /**
     * Passes half the view's width as the first offset (a 200 px wide view gives 100), its height
     * plus 30 as the second, and the fixed values 0.75 and 0.5.
     */
    protected final void slideViewIn(View viewToMove) {
        ChallengeAnimator challengeAnimator = animations;
        challengeAnimator.scaleAndMoveView(viewToMove, (float)viewToMove.getWidth() / (float) 2, (float)viewToMove
                .getHeight() + 30.0f, 0.75f, 0.5f);
    }

    /**
     * Same as slideViewIn except that the first offset is negated, for example -100 for a 200 px
     * wide view.
     */
    protected final void slideViewOut(View viewToMove) {
        ChallengeAnimator challengeAnimator = animations;
        challengeAnimator.scaleAndMoveView(viewToMove, (float) viewToMove.getWidth() / (float) 2 * -1.0f,
                (float)viewToMove.getHeight() + 30.0f, 0.75f, 0.5f);
    }

    /**
     * Called with the opponent choice's position, or -1 when the update is null.
     */
    public abstract void onAnswerSelected(int position);

    // Does nothing by default; subclasses may react to choice updates.
    public void onChoiceItemUpdated(ChoiceItemUpdate choiceItemUpdate) {
    }

    /**
     * Receives the caption and description chosen by showError; the game is ended right after this
     * returns.
     */
    public abstract void onErrorShown(String caption, ErrorModel errorModel, String description);

    /**
     * Receives each non-null value of the view model's timer-running flag.
     */
    public abstract void onFocusResult(boolean timerRunning);

    /**
     * Called only from handleGameState, when the state is "game_ended".
     */
    public abstract void onGameEnded(Game game);

    /**
     * Called for each non-null question, right after onGameLoading.
     */
    public abstract void onGameResultReceived(Question question);

    /**
     * Called with the position from correct-choice updates, before onChoiceItemUpdated.
     */
    public abstract void onOpponentAnswered(int position);

    public abstract void onMessageReceived(GameMessageLocalModel message);

    /**
     * Called with the position from the user's own choice updates.
     */
    public abstract void onQuestionIndexChanged(int position);

    /**
     * Receives every remaining-time value, null included.
     */
    public abstract void onTimeUpdated(QuestionTimer timer);

    public abstract void onGameLoading();

    /**
     * Only non-null elapsed-time values arrive here.
     */
    public abstract void onTimerTick(Long time);

    /**
     * Called for the participant whose id matches the view model's user id, together with the
     * state's current question.
     */
    public abstract void onUserResultUpdated(GameUser user, Question question);

    /**
     * Called for every other participant while the game is started or in progress.
     */
    public abstract void onUserStateUpdated(GameUser user, GameState gameState);

    /**
     * Called on every socket disconnect event.
     */
    public abstract void onRetryRequested();

    /**
     * Called on every socket state change and on each resume that follows a pause.
     */
    public abstract void onRestore();

    /**
     * Shown when the chat-enabled flag is explicitly false.
     */
    public abstract void showWaiting();

    public abstract void hideWaiting();

    /**
     * Also called after every game-state update and whenever loading is false or null.
     */
    public abstract void hideProgress();

    public abstract void showProgress();

    public abstract boolean isGameActive();

    /**
     * The cached views belong to the view hierarchy that is being destroyed, so the cache is
     * emptied to stop them being returned later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache(){
        if(viewCache != null)
            viewCache.clear();
    }

    /**
     * Maps a view id to a view found in the current fragment view; it is created lazily by
     * findCachedView.
     */
    private HashMap viewCache;

    /**
     * Looks the id up in the cache and falls back to findViewById on the fragment's view, storing
     * the result. It returns null without caching when there is no fragment view; a null lookup
     * result is stored, but it is looked up again on the next call.
     */
    @Override
    public View findCachedView(int id){
        if(viewCache == null)   viewCache = new HashMap();
        View view = (View)viewCache.get(id);
        if(view == null){
            View fragmentView = getView();
            if(fragmentView == null) return null;
            else {view = fragmentView.findViewById(id);

            viewCache.put(id,view);
            }
        }
        return view;
    }

}
