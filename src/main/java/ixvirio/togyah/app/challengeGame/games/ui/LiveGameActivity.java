/*
 * Hosts one live game. onCreate builds the view model, subscribes two analytics observers to its
 * live data and calls onRetry. onRetry decodes the game and its card from JSON intent extras
 * written by Launcher.start, picks a fragment and status-bar color by game type, and commits the
 * fragment. Errors from start-up, and from callers of the public handleGameError, first pass
 * through handleErrorWithoutDialog, which either logs an event and recovers or finishes quietly,
 * or leaves handleGameError to show a non-cancelable ErrorDialog wired to ErrorDismissAction and
 * ErrorRetryAction. Analytics and dialog fields come from the view model's card, game and segment
 * tracker id, with "" or -1 used when any link is missing. Most methods first ask the crash
 * reporter for a patch and run it instead of their body when it does not call super.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.binding.LiveChallengeViewModel;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.ui.dialog.ErrorDialog;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.ChallengeGameFragment;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.LiveChallengeGameFragment;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.LiveGameFragment;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.log.Timber;

import drarorex.library.base.ViewModelActivity;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class LiveGameActivity extends ViewModelActivity<LiveChallengeViewModel> {
    /**
     * Shared entry point for starting this screen; the null argument only selects the constructor
     * that takes a DefaultConstructorMarker.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * onCreate hands this to ViewModelProviders to build the LiveChallengeViewModel, so it has to
     * hold the intended factory by then.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set by onRetry and read by onBackPressed; while it is null, back presses are ignored.
     */
    private ChallengeGameFragment currentFragment;
    /**
     * Id-to-view map for findCachedView, created on first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * Static bridge through which ErrorRetryAction reads this activity's view model; callers
     * null-check the result.
     */
    public static final LiveChallengeViewModel access$getViewModel(LiveGameActivity activity) {
        // getPatch takes the owning class, a string key and the parameter types. The key "a" is
        // reused by several methods here, so the parameter types are what tell them apart.
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "a", LiveGameActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (LiveChallengeViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(LiveGameActivity.class)
                    .setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        return activity.getViewModel();
    }

    /**
     * Bridges that let the inner observers call the private tracking methods from outside this
     * class's own methods.
     */
    public static final void access$trackUiContextEvent(LiveGameActivity activity, String uiContext) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "a", LiveGameActivity.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(LiveGameActivity.class)
                    .setArguments(new Object[]{activity, uiContext}).toPatchJoinPoint());
            return;
        }
        activity.trackUiContextEvent(uiContext);
    }

    public static final void access$trackUiContextEventWithDetail(LiveGameActivity activity, String uiContext) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "b", LiveGameActivity.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(LiveGameActivity.class)
                    .setArguments(new Object[]{activity, uiContext}).toPatchJoinPoint());
            return;
        }
        activity.trackUiContextEventWithDetail(uiContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        // Order matters: the view model is set before registerPopUpReceiver subscribes to its live
        // data, and before onRetry, whose tracking and error paths read it.
        super.onCreate(savedInstanceState);
        // The layout supplies fl_game_fragment_container, which addGameFragment fills.
        setContentView(R.layout.activity_live_game);
        setViewModel(ViewModelProviders.of(this, viewModelFactory).get(LiveChallengeViewModel.class));
        registerPopUpReceiver();
        onRetry();
    }

    private void registerPopUpReceiver() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The observers are bound to this activity's lifecycle, so LiveData stops delivering once
        // it is destroyed. notice feeds view events and statusText feeds tap events.
        LiveChallengeViewModel viewModel = getViewModel();
        if (viewModel != null) {
            MutableLiveData<String> notice = viewModel.getNotice();
            if (notice != null) {
                notice.observe(this, new StatusMessageObserver());
            }
        }
        LiveChallengeViewModel detailViewModel = getViewModel();
        if (detailViewModel != null) {
            MutableLiveData<String> statusText = detailViewModel.getStatusText();
            if (statusText != null) {
                statusText.observe(this, new DetailMessageObserver());
            }
        }
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Back is swallowed while a game is active, and also when no fragment was ever set, for
        // example after onRetry failed to decode the extras.
        ChallengeGameFragment fragment = currentFragment;
        if (fragment != null && !fragment.isGameActive()) {
            super.onBackPressed();
        }
    }

    public final void onRetry() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // All three extras are required, and Launcher.start writes each of them. A missing one
        // goes straight to the start-error dialog.
        if (getIntent().hasExtra("game_info") && getIntent().hasExtra("game")
                && getIntent().hasExtra("segment_tracker_id")) {
            try {
                // Gson throws JsonSyntaxException on malformed JSON, which the catch below reports
                // as a start error.
                GameCard gameInfo = new Gson().fromJson(getIntent().getStringExtra("game_info"), GameCard.class);
                Game game = new Gson().fromJson(getIntent().getStringExtra("game"), Game.class);
                String segmentTrackerId = getIntent().getStringExtra("segment_tracker_id");
                ChallengeGameFragment fragment;
                // Only "live_challenge" gets LiveChallengeGameFragment and its own status-bar
                // color. "vocabulary", "word_twist" and every other type get LiveGameFragment with
                // the vocab test color.
                switch (game.getGameType()) {
                    case "vocabulary":
                        ExtensionsKt.setStatusBarColor(this, R.color.vocab_test_challenge_bg_color_dark);
                        fragment = (ChallengeGameFragment) LiveGameFragment.Companion.newInstance(game, gameInfo,
                                segmentTrackerId);
                        break;
                    case "word_twist":
                        ExtensionsKt.setStatusBarColor(this, R.color.vocab_test_challenge_bg_color_dark);
                        fragment = (ChallengeGameFragment) LiveGameFragment.Companion.newInstance(game, gameInfo,
                                segmentTrackerId);
                        break;
                    case "live_challenge":
                        ExtensionsKt.setStatusBarColor(this, R.color.live_challenge_status_bar);
                        fragment = (ChallengeGameFragment) LiveChallengeGameFragment.Companion.newInstance(game,
                                gameInfo, segmentTrackerId);
                        break;
                    default:
                        ExtensionsKt.setStatusBarColor(this, R.color.vocab_test_challenge_bg_color_dark);
                        fragment = (ChallengeGameFragment) LiveGameFragment.Companion.newInstance(game, gameInfo,
                                segmentTrackerId);
                        break;
                }
                // Stored before the commit is attempted, so onBackPressed sees it even if
                // addGameFragment refuses the commit.
                currentFragment = fragment;
                // The start event, with the card type as ui_context, is logged only when the
                // fragment was committed. On refusal addGameFragment has already raised its own
                // error.
                if (addGameFragment(currentFragment)) {
                    trackUiContextEvent(gameInfo.getType());
                }
            } catch (JsonSyntaxException e) {
                handleGameError(new ErrorModel("Error getting GAME data", "android", "game-start-error",
                        "game-start-error"));
            }
        } else {
            handleGameError(new ErrorModel("Error getting GAME data", "android", "game-start-error",
                    "game-start-error"));
        }
    }

    private boolean addGameFragment(Fragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "a", Fragment.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{fragment}).toPatchJoinPoint()));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A fragment transaction committed after the state is saved throws IllegalStateException.
        // Once onSaveInstanceState has run, the fragment is therefore not added and an initiation
        // error is raised instead.
        if (!supportFragmentManager.isStateSaved()) {
            // replace drops whatever the container held, so a later onRetry swaps in a fresh game
            // fragment rather than stacking one.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_game_fragment_container, fragment).commit();
            return true;
        }
        handleGameError(new ErrorModel("Error While Initiating Game", "android", "game-start-error",
                "game-start-error"));
        // false tells onRetry not to log the start event.
        return false;
    }

    /**
     * Public entry point for game errors; errorModel must be non-null because its getters are
     * called straight away.
     */
    public final void handleGameError(ErrorModel errorModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "a", ErrorModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorModel})
                    .toPatchJoinPoint());
            return;
        }
        // The whole model is logged as JSON before any routing, so errors handled on the quiet
        // path also leave a log line.
        Timber.error("Error state - " + new Gson().toJson(errorModel));
        String errorType = errorModel.getErrorType();
        // true means the error was already handled without a dialog; endGame below is then skipped
        // as well.
        if (handleErrorWithoutDialog(errorModel)) {
            return;
        }
        // Example: an ErrorModel with a null type reaches handleErrorWithoutDialog's default
        // branch, which returns false, and lands here with the generic title and the fixed "Unable
        // to continue challenge" message.
        if (TextUtils.isEmpty(errorType)) {
            String localTitle = getResources().getString(R.string.something_wentwrong);
            showErrorDialog(localTitle, errorModel, "Unable to continue challenge");
        } else {
            String serverTitle;
            // Title and message come from two parallel switches on the same type. Example:
            // "GAME_ALREADY_CLOSED" yields "Opponent Quit" with "Your opponent has left the game".
            // An unlisted type gets the generic title with unable_to_continue_game.
            switch (errorType) {
                case "internet-disconnected":
                    serverTitle = "Internet Disconnected";
                    break;
                case "GAME_ALREADY_CLOSED":
                    serverTitle = "Opponent Quit";
                    break;
                case "game-start-error":
                    serverTitle = getString(R.string.something_wentwrong);
                    break;
                case "game-state-update":
                    serverTitle = getString(R.string.something_wentwrong);
                    break;
                case "game-state-info":
                    serverTitle = getString(R.string.something_wentwrong);
                    break;
                default:
                    serverTitle = getResources().getString(R.string.something_wentwrong);
                    break;
            }
            String serverMessage;
            switch (errorType) {
                case "internet-disconnected":
                    serverMessage = getString(R.string.connection_error_message);
                    break;
                case "GAME_ALREADY_CLOSED":
                    serverMessage = "Your opponent has left the game";
                    break;
                case "game-start-error":
                    serverMessage = getString(R.string.unable_to_continue_game);
                    break;
                case "game-state-update":
                    serverMessage = getResources().getString(R.string.unable_to_continue_challenge);
                    break;
                case "game-state-info":
                    serverMessage = getString(R.string.unable_to_continue_game);
                    break;
                default:
                    serverMessage = getString(R.string.unable_to_continue_game);
                    break;
            }
            showErrorDialog(serverTitle, errorModel, serverMessage);
        }
        // The game is ended once the dialog is showing, whatever title was chosen; what happens
        // next is up to the dialog's dismiss or retry action.
        LiveChallengeViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.endGame();
        }
    }

    private boolean handleErrorWithoutDialog(ErrorModel errorModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "b", ErrorModel.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{errorModel}).toPatchJoinPoint()));
        }
        // A null type is mapped to "" so the string switch cannot throw, and then takes the
        // default branch and returns false. Every type that returns false goes on to the dialog in
        // handleGameError.
        switch (errorModel.getErrorType() == null ? "" : errorModel.getErrorType()) {
            case "internet-disconnected":
                return false;
            // "time-up", "opponent-answer-error" and "error-answer-submit" break out to the
            // recovery path after the switch. It refetches game state, logs an event and returns
            // true, so no dialog appears and the game is not ended.
            case "time-up":
                break;
            case "GAME_ALREADY_CLOSED":
                return false;
            case "game-start-error":
                return false;
            case "opponent-answer-error":
                break;
            case "game-state-update":
                return false;
            case "error-answer-submit":
                break;
            // "game-end-error" is handled entirely inside this case: it logs the same parameters
            // as the recovery path, ends the game, closes the screen and returns true, so no
            // dialog is shown.
            case "game-end-error": {
                HashMap<String, Object> eventParams = new HashMap<>();
                LiveChallengeViewModel contextViewModel = getViewModel();
                GameCard contextCard;
                String uiContext;
                if (contextViewModel == null || (contextCard = contextViewModel.getGameCard()) == null
                        || (uiContext = contextCard.getType()) == null) {
                    uiContext = "";
                }
                // Each missing link in the view model, card or field chain is sent as "", and a
                // missing game as id -1.
                eventParams.put("ui_context", uiContext);
                String errorMessage = errorModel.getErrorMessage();
                eventParams.put("error_message", errorMessage == null ? "" : errorMessage);
                String errorSource = errorModel.getErrorSource();
                eventParams.put("error_source", errorSource == null ? "" : errorSource);
                String errorCode = errorModel.getErrorCode();
                eventParams.put("error_code", errorCode == null ? "" : errorCode);
                eventParams.put("error_type", errorModel.getErrorType());
                LiveChallengeViewModel idViewModel = getViewModel();
                Game game;
                Integer gameId;
                if (idViewModel != null && (game = idViewModel.getGame()) != null) {
                    gameId = game.getId();
                } else {
                    gameId = -1;
                }
                eventParams.put("game_id", gameId);
                LiveChallengeViewModel typeViewModel = getViewModel();
                GameCard typeCard;
                String gameType;
                if (typeViewModel == null || (typeCard = typeViewModel.getGameCard()) == null
                        || (gameType = typeCard.getType()) == null) {
                    gameType = "";
                }
                eventParams.put("game_type", gameType);
                LiveChallengeViewModel titleViewModel = getViewModel();
                GameCard titleCard;
                String gameTitle;
                if (titleViewModel == null || (titleCard = titleViewModel.getGameCard()) == null
                        || (gameTitle = titleCard.getTitle()) == null) {
                    gameTitle = "";
                }
                eventParams.put("game_title", gameTitle);
                LiveChallengeViewModel subjectViewModel = getViewModel();
                GameCard subjectCard;
                Object gameSubject;
                if (subjectViewModel == null || (subjectCard = subjectViewModel.getGameCard()) == null
                        || (gameSubject = subjectCard.getSubject()) == null) {
                    gameSubject = "";
                }
                eventParams.put("game_subject", gameSubject);
                LiveChallengeViewModel repeatedIdViewModel = getViewModel();
                Game repeatedGame;
                Integer repeatedGameId;
                if (repeatedIdViewModel != null && (repeatedGame = repeatedIdViewModel.getGame()) != null) {
                    repeatedGameId = repeatedGame.getId();
                } else {
                    repeatedGameId = -1;
                }
                eventParams.put("game_id", repeatedGameId);
                // Both error paths send "interruption" as "ignored".
                eventParams.put("interruption", "ignored");
                LiveChallengeViewModel sessionViewModel = getViewModel();
                String sessionId;
                if (sessionViewModel == null || (sessionId = sessionViewModel.getSegmentTrackerId()) == null) {
                    sessionId = "";
                }
                eventParams.put("game_session_id", sessionId);
                // The error type itself is the event name, so "game-end-error" arrives in
                // analytics as its own event.
                ExtensionsKt.viewEventWithParams(this, errorModel.getErrorType(), eventParams);
                LiveChallengeViewModel endViewModel = getViewModel();
                if (endViewModel != null) {
                    endViewModel.endGame();
                }
                // endGame has run before finish, so the view model is told the game is over before
                // the screen closes.
                finish();
                return true;
            }
            case "game-state-info":
                return false;
            default:
                return false;
        }
        // Recovery path for the three break cases: the view model is asked to fetch the game state
        // again and play is not ended.
        LiveChallengeViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.fetchGameState();
        }
        HashMap<String, Object> eventParams = new HashMap<>();
        LiveChallengeViewModel contextViewModel = getViewModel();
        GameCard contextCard;
        String uiContext;
        if (contextViewModel == null || (contextCard = contextViewModel.getGameCard()) == null
                || (uiContext = contextCard.getType()) == null) {
            uiContext = "";
        }
        eventParams.put("ui_context", uiContext);
        String errorMessage = errorModel.getErrorMessage();
        eventParams.put("error_message", errorMessage == null ? "" : errorMessage);
        String errorSource = errorModel.getErrorSource();
        eventParams.put("error_source", errorSource == null ? "" : errorSource);
        String errorCode = errorModel.getErrorCode();
        eventParams.put("error_code", errorCode == null ? "" : errorCode);
        eventParams.put("error_type", errorModel.getErrorType());
        LiveChallengeViewModel typeViewModel = getViewModel();
        GameCard typeCard;
        String gameType;
        if (typeViewModel == null || (typeCard = typeViewModel.getGameCard()) == null
                || (gameType = typeCard.getType()) == null) {
            gameType = "";
        }
        eventParams.put("game_type", gameType);
        LiveChallengeViewModel titleViewModel = getViewModel();
        GameCard titleCard;
        String gameTitle;
        if (titleViewModel == null || (titleCard = titleViewModel.getGameCard()) == null
                || (gameTitle = titleCard.getTitle()) == null) {
            gameTitle = "";
        }
        eventParams.put("game_title", gameTitle);
        LiveChallengeViewModel subjectViewModel = getViewModel();
        GameCard subjectCard;
        Object gameSubject;
        if (subjectViewModel == null || (subjectCard = subjectViewModel.getGameCard()) == null
                || (gameSubject = subjectCard.getSubject()) == null) {
            gameSubject = "";
        }
        eventParams.put("game_subject", gameSubject);
        LiveChallengeViewModel idViewModel = getViewModel();
        Game game;
        Integer gameId;
        if (idViewModel != null && (game = idViewModel.getGame()) != null) {
            gameId = game.getId();
        } else {
            gameId = -1;
        }
        eventParams.put("game_id", gameId);
        LiveChallengeViewModel repeatedIdViewModel = getViewModel();
        Game repeatedGame;
        Integer repeatedGameId;
        if (repeatedIdViewModel != null && (repeatedGame = repeatedIdViewModel.getGame()) != null) {
            repeatedGameId = repeatedGame.getId();
        } else {
            repeatedGameId = -1;
        }
        eventParams.put("game_id", repeatedGameId);
        eventParams.put("interruption", "ignored");
        LiveChallengeViewModel sessionViewModel = getViewModel();
        String sessionId;
        if (sessionViewModel == null || (sessionId = sessionViewModel.getSegmentTrackerId()) == null) {
            sessionId = "";
        }
        eventParams.put("game_session_id", sessionId);
        // Same convention as game-end-error: the error type names the event.
        ExtensionsKt.viewEventWithParams(this, errorModel.getErrorType(), eventParams);
        // true makes handleGameError return without a dialog or endGame.
        return true;
    }

    private void showErrorDialog(String title, ErrorModel errorModel, String message) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "a", String.class, ErrorModel.class,
                String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{title, errorModel, message}).toPatchJoinPoint());
            return;
        }
        // Not cancelable, so back presses and outside touches do not close the dialog.
        ErrorDialog errorDialogFragment = ErrorDialog.Companion.newInstance();
        errorDialogFragment.setCancelable(false);
        errorDialogFragment.setErrorModel(errorModel);
        LiveChallengeViewModel typeViewModel = getViewModel();
        GameCard gameCard;
        String gameType;
        if (typeViewModel == null || (gameCard = typeViewModel.getGameCard()) == null
                || (gameType = gameCard.getType()) == null) {
            gameType = "";
        }
        // Game type, id and segment tracker id get the same "" and -1 values as the events when
        // the view model, card or game is missing.
        errorDialogFragment.setGameType(gameType);
        LiveChallengeViewModel idViewModel = getViewModel();
        Game game;
        int gameId;
        if (idViewModel != null && (game = idViewModel.getGame()) != null) {
            gameId = game.getId();
        } else {
            gameId = -1;
        }
        errorDialogFragment.setGameId(gameId);
        errorDialogFragment.setTitle(title);
        errorDialogFragment.setMessage(message);
        LiveChallengeViewModel sessionViewModel = getViewModel();
        String segmentTrackerId;
        if (sessionViewModel == null || (segmentTrackerId = sessionViewModel.getSegmentTrackerId()) == null) {
            segmentTrackerId = "";
        }
        errorDialogFragment.setSegmentTrackerId(segmentTrackerId);
        // Both actions hold the dialog, so they finish whatever activity hosts it when clicked.
        // The retry action also gets this activity to read its view model.
        errorDialogFragment.setOnDismissListener(new ErrorDismissAction(errorDialogFragment));
        errorDialogFragment.setOnRetryListener(
                new ErrorRetryAction(errorDialogFragment, this, errorModel, title, message));
        // "game-error" is the tag under which the dialog is added to the fragment manager.
        errorDialogFragment.show(getSupportFragmentManager(), "game-error");
    }

    private void trackUiContextEvent(String uiContext) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{uiContext})
                    .toPatchJoinPoint());
            return;
        }
        // Builds the shared game parameters plus ui_context and logs them as a view event named by
        // getEventName. onRetry calls it with the card type when a game starts, and the notice
        // observer calls it with each non-null message.
        HashMap<String, Object> eventParams = new HashMap<>();
        LiveChallengeViewModel sessionViewModel = getViewModel();
        String sessionId;
        if (sessionViewModel == null || (sessionId = sessionViewModel.getSegmentTrackerId()) == null) {
            sessionId = "";
        }
        eventParams.put("game_session_id", sessionId);
        LiveChallengeViewModel typeViewModel = getViewModel();
        GameCard typeCard;
        String gameType;
        if (typeViewModel == null || (typeCard = typeViewModel.getGameCard()) == null
                || (gameType = typeCard.getType()) == null) {
            gameType = "";
        }
        eventParams.put("game_type", gameType);
        LiveChallengeViewModel titleViewModel = getViewModel();
        GameCard titleCard;
        String gameTitle;
        if (titleViewModel == null || (titleCard = titleViewModel.getGameCard()) == null
                || (gameTitle = titleCard.getTitle()) == null) {
            gameTitle = "";
        }
        eventParams.put("game_title", gameTitle);
        LiveChallengeViewModel subjectViewModel = getViewModel();
        GameCard subjectCard;
        Object gameSubject;
        if (subjectViewModel == null || (subjectCard = subjectViewModel.getGameCard()) == null
                || (gameSubject = subjectCard.getSubject()) == null) {
            gameSubject = "";
        }
        eventParams.put("game_subject", gameSubject);
        LiveChallengeViewModel idViewModel = getViewModel();
        Game game;
        int gameId;
        if (idViewModel != null && (game = idViewModel.getGame()) != null) {
            gameId = game.getId();
        } else {
            gameId = -1;
        }
        eventParams.put("game_id", gameId);
        // ui_context is the caller's string, not a value read from the card.
        eventParams.put("ui_context", uiContext);
        ExtensionsKt.viewEventWithParams(this, getEventName(), eventParams);
    }

    private void trackUiContextEventWithDetail(String uiContext) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{uiContext})
                    .toPatchJoinPoint());
            return;
        }
        // Same parameters as trackUiContextEvent, but sent as a tap event with uiContext also
        // passed as its own argument; the statusText observer feeds it.
        HashMap<String, Object> eventParams = new HashMap<>();
        LiveChallengeViewModel sessionViewModel = getViewModel();
        String sessionId;
        if (sessionViewModel == null || (sessionId = sessionViewModel.getSegmentTrackerId()) == null) {
            sessionId = "";
        }
        eventParams.put("game_session_id", sessionId);
        LiveChallengeViewModel typeViewModel = getViewModel();
        GameCard typeCard;
        String gameType;
        if (typeViewModel == null || (typeCard = typeViewModel.getGameCard()) == null
                || (gameType = typeCard.getType()) == null) {
            gameType = "";
        }
        eventParams.put("game_type", gameType);
        LiveChallengeViewModel titleViewModel = getViewModel();
        GameCard titleCard;
        String gameTitle;
        if (titleViewModel == null || (titleCard = titleViewModel.getGameCard()) == null
                || (gameTitle = titleCard.getTitle()) == null) {
            gameTitle = "";
        }
        eventParams.put("game_title", gameTitle);
        LiveChallengeViewModel subjectViewModel = getViewModel();
        GameCard subjectCard;
        Object gameSubject;
        if (subjectViewModel == null || (subjectCard = subjectViewModel.getGameCard()) == null
                || (gameSubject = subjectCard.getSubject()) == null) {
            gameSubject = "";
        }
        eventParams.put("game_subject", gameSubject);
        LiveChallengeViewModel idViewModel = getViewModel();
        Game game;
        int gameId;
        if (idViewModel != null && (game = idViewModel.getGame()) != null) {
            gameId = game.getId();
        } else {
            gameId = -1;
        }
        eventParams.put("game_id", gameId);
        eventParams.put("ui_context", uiContext);
        ExtensionsKt.tapEventWithParams(this, getEventName(), uiContext, eventParams);
    }

    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "a", int.class);
        if (patch != null) {
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)})
                    .toPatchJoinPoint()) : super.findCachedView(id));
        }
        // The cache is created on first use. A null from findViewById is stored but reads back as
        // null, so that id is looked up again on the next call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected boolean shouldShowPopUp() {
        // Unpatched, this screen answers false. A patch that calls super defers to
        // ViewModelActivity instead.
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "b", null);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Boolean.valueOf(super.shouldShowPopUp()));
        }
        return false;
    }

    public String getEventName() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.class, "y_", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Shared event name for both tracking methods.
        return "game_in_progress";
    }

    /**
     * Observes the view model's notice stream and logs each non-null value as a view event with
     * that value as ui_context.
     */
    final class StatusMessageObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(StatusMessageObserver.class, "a", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                return;
            }
            // LiveData delivers Object here, so the value is cast; a non-String value would throw
            // ClassCastException.
            start((String) o);
        }

        public final void start(String msg) {
            Patch patch = EvdezoCrashReporter.getPatch(StatusMessageObserver.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{msg}).toPatchJoinPoint());
                return;
            }
            // Null values from the stream are skipped, so only actual messages reach analytics.
            if (msg != null) {
                LiveGameActivity.access$trackUiContextEvent(LiveGameActivity.this, msg);
            }
        }
    }

    /**
     * Observes statusText and logs each non-null value as a tap event through the detail bridge.
     */
    final class DetailMessageObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(DetailMessageObserver.class, "a", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                return;
            }
            start((String) o);
        }

        public final void start(String msg) {
            Patch patch = EvdezoCrashReporter.getPatch(DetailMessageObserver.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{msg}).toPatchJoinPoint());
                return;
            }
            // As with notice, a null value produces no event.
            if (msg != null) {
                LiveGameActivity.access$trackUiContextEventWithDetail(LiveGameActivity.this, msg);
            }
        }
    }

    /**
     * Builds the intent whose three extras onRetry checks and decodes.
     */
    @EvdezoInclude
    public static final class Launcher {
        private Launcher() {}

        /**
         * The marker is ignored; this constructor only exists so the static launcher field can be
         * created.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(WeakReference<Activity> activityWeakReference, Game game, GameCard gameInfo,
                String segmentTrackId) {
            Patch patch = EvdezoCrashReporter.getPatch(LiveGameActivity.Launcher.class, "a", WeakReference.class,
                    Game.class, GameCard.class, String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{activityWeakReference, game, gameInfo, segmentTrackId})
                        .toPatchJoinPoint());
                return;
            }
            // The activity is held weakly, so if the caller has already been collected this
            // returns without starting anything.
            Activity launchingActivity = activityWeakReference.get();
            if (launchingActivity == null) {
                return;
            }
            Intent intent = new Intent(launchingActivity, LiveGameActivity.class);
            // Game and card go in as JSON strings under the keys onRetry checks. The segment
            // tracker id is stored as given.
            intent.putExtra("game", new Gson().toJson(game));
            intent.putExtra("game_info", new Gson().toJson(gameInfo));
            intent.putExtra("segment_tracker_id", segmentTrackId);
            // The referent is read again and checked, since it can be cleared between the two
            // reads.
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }
}
