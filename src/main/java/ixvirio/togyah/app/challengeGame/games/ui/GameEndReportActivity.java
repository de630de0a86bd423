/*
 * Shows the outcome of a finished two-player game and sends the player on to a report screen or a
 * new match. onCreate gets a GameViewModel from the factory and registers LiveData observers. It
 * then builds the sound player and animator, and setupViews decodes the "game" and "game_info"
 * JSON extras into the view model, binds both players and picks the draw, win or lose styling.
 * After that, setupFeedbackSheet, finishGame and setupChatLists run in that order. Chat bubbles
 * from the new-message stream are placed over the avatars and handed to a two-second timer, while
 * toggleMessageView swaps the message panel, chat icon and feedback sheet. Feedback maps the
 * chosen emoji position onto the view model's rating options before submitting.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.binding.GameViewModel;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.DelayedViewRemover;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.model.PhotoUrlSizes;
import ixvirio.togyah.app.challengeGame.games.ui.adapter.GameMessageAdapter;
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.challengeGame.model.SoundPlayer;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.common.utils.Emoji;
import ixvirio.togyah.app.newDesign.lessons.feedback.FeedbackBottomSheet;
import ixvirio.togyah.app.newDesign.lessons.model.RatingItemSuggestion;
import ixvirio.togyah.app.newDesign.lessons.model.RatingOption;
import ixvirio.togyah.app.newDesign.lessons.viewmodel.LessonFeedbackViewModel;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.customedittext.RobotoRegularEditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * End-of-game screen for a two-player challenge. It shows the win, loss or draw result with sound
 * and colors, the scores, a replay of chat bubbles and a feedback sheet, and leads on to the
 * report or a new game. It expects "game" and "game_info" JSON extras. Every member first checks
 * for a Evdezo patch that can replace its body.
 */
@EvdezoInclude
public class GameEndReportActivity extends ViewModelActivity<GameViewModel> implements FeedbackBottomSheet.FeedbackSheetCallback {
    /**
     * Single shared Launcher instance; callers use launcher.start to open this screen with the two
     * JSON extras that setupViews expects.
     */
    public static final GameEndReportActivity.Launcher launcher = new GameEndReportActivity.Launcher((DefaultConstructorMarker) null);
    /**
     * Must be assigned before onCreate; onCreate throws an uninitialized-property exception if it
     * is still null when the view model is requested.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Loads both avatars with a player-specific placeholder in bindSelf and bindOpponent; it must
     * be set before setupViews runs, or binding a player throws.
     */
    public ImageLoader glideDelegate;
    /**
     * Source of the current user's id string, which setupViews parses into userId before any
     * participant is matched.
     */
    public PreferenceDataHelper prefs;
    public LiveChallengesApiService liveChallengesApi;
    /**
     * Created in onCreate before any chat bubble can be added; addChatView reads the field
     * directly and the slide animations go through getAnims, which throws while it is null.
     */
    protected ChallengeAnimator anims;
    /**
     * Created in onCreate before setupViews, because the draw, win and lose methods load and play
     * their sound through it and throw if it is still null.
     */
    private SoundPlayer sound;
    /**
     * Filled only by bindPlayers, so getUser and getOpponent throw until a matching participant
     * has been seen; the play-again invite path reads both.
     */
    public GameUser user;
    public GameUser opponent;
    /**
     * Parsed current-user id; compared with each participant id to split self from opponent and
     * with the winner id to choose the win styling.
     */
    private int userId;
    /**
     * Set once a true value arrives from the view model's loading stream; after that onSheetSlide
     * stops changing the sheet background, so a submitted sheet cannot dim the screen again.
     */
    private boolean feedbackSubmitted;
    /**
     * Null unless a bound player has status "quit_game"; bindSelf and bindOpponent write it in
     * participant order, so when both quit the later one in the list decides the text, e.g. [self,
     * opponent] gives "OPPONENT QUIT".
     */
    private String resultText;
    /**
     * Built in setupFeedbackSheet; the observers reach it through getFeedbackSheet and call
     * throwNpe if it was never created.
     */
    private FeedbackBottomSheet feedbackSheet;
    /**
     * Lazily created map from view id to looked-up view, filled by findCachedView so repeated
     * lookups skip findViewById.
     */
    private HashMap viewCache;
    /**
     * Queues of bubbles currently tracked above each player, oldest at the head; placeSelfMessage
     * and placeOpponentMessage keep each queue at two or fewer entries.
     */
    private final LinkedList<View> selfChatViews = new LinkedList<>();
    private final LinkedList<View> opponentChatViews = new LinkedList<>();

    /**
     * Static bridge so the anonymous observers can read the private sheet; like the other static
     * accessors, it returns the patch result when a patch overrides it.
     */
    public static final FeedbackBottomSheet getFeedbackSheet(GameEndReportActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", GameEndReportActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (FeedbackBottomSheet) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        return activity.feedbackSheet;
    }

    /**
     * Lets the new-message observer reach the private placeSelfMessage of the enclosing activity.
     */
    public static final void placeSelfMessage(GameEndReportActivity activity, GameMessageLocalModel message) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", GameEndReportActivity.class, GameMessageLocalModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportActivity.class).setArguments(new Object[]{activity, message}).toPatchJoinPoint());
            return;
        }
        activity.placeSelfMessage(message);
    }

    /**
     * Used by the loading observer to flip the private feedbackSubmitted flag; the flag is only
     * ever set to true in the shown code.
     */
    public static final void setFeedbackSubmitted(GameEndReportActivity activity, boolean submitted) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", GameEndReportActivity.class, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportActivity.class).setArguments(new Object[]{activity, submitted}).toPatchJoinPoint());
            return;
        }
        activity.feedbackSubmitted = submitted;
    }

    /**
     * Lets the click handlers, which run inside anonymous classes, fetch the view model through
     * the inherited getViewModel.
     */
    public static final GameViewModel getViewModel(GameEndReportActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "b", GameEndReportActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (GameViewModel) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        return activity.getViewModel();
    }

    public static final void placeOpponentMessage(GameEndReportActivity activity, GameMessageLocalModel message) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "b", GameEndReportActivity.class, GameMessageLocalModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportActivity.class).setArguments(new Object[]{activity, message}).toPatchJoinPoint());
            return;
        }
        activity.placeOpponentMessage(message);
    }

    /**
     * Gives the local slide-animation classes access to the private bubble queues so they can peek
     * at the bubble to move.
     */
    public static final LinkedList getSelfChatViews(GameEndReportActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "c", GameEndReportActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (LinkedList) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        return activity.selfChatViews;
    }

    public static final LinkedList getOpponentChatViews(GameEndReportActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "d", GameEndReportActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (LinkedList) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        return activity.opponentChatViews;
    }

    /**
     * Checks that the sheet view is non-null and then runs the interface's default implementation,
     * so this screen adds no behavior of its own on sheet state changes.
     */
    @Override
    public void onSheetStateChanged(View bottomSheet, int newState) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", View.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bottomSheet, newState}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
            FeedbackBottomSheet.FeedbackSheetCallback.DefaultImpls.onSheetStateChanged(this, bottomSheet, newState);
        }
    }

    /**
     * Returns the animator created in onCreate and throws an uninitialized-property exception if
     * it is called before then.
     */
    protected final ChallengeAnimator getAnims() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "w_", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeAnimator) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ChallengeAnimator animator = this.anims;
            if (animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("anims");
            }

            return animator;
        }
    }

    /**
     * Returns the participant whose id equals userId; throws if bindPlayers found no such
     * participant, for example when the game extra was missing.
     */
    public final GameUser getUser() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (GameUser) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            GameUser currentUser = this.user;
            if (currentUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("user");
            }

            return currentUser;
        }
    }

    /**
     * Returns the last participant whose id differs from userId; when the list holds more than two
     * players, only the final non-self one is kept.
     */
    public final GameUser getOpponent() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "e", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (GameUser) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            GameUser currentOpponent = this.opponent;
            if (currentOpponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("opponent");
            }

            return currentOpponent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "onCreate", Bundle.class);
        // When a patch exists but asks for the normal path, only super.onCreate runs here; the
        // layout, view model, observers and views below are not set up in that case.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }

        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, because the cache stores whatever
        // findViewById returns at that moment.
        this.setContentView(R.layout.fragment_end_game);
        FragmentActivity activity = (FragmentActivity) this;
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        // The view model is scoped to this activity through the factory, so the same instance is
        // returned for this activity across configuration changes.
        ViewModel viewModel = ViewModelProviders.of(activity, factory).get(GameViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026EndViewModel::class.java]");
        this.setViewModel((GameViewModel) viewModel);
        // Observers are attached only after setViewModel; called earlier, getViewModel would be
        // null and observeViewModel would silently register nothing.
        this.observeViewModel();
        Context context = (Context) this;
        // Sound and animator must exist before setupViews, because the result styling plays a
        // sound and later chat bubbles animate through anims.
        this.sound = new SoundPlayer(context);
        this.anims = new ChallengeAnimator(context);
        this.setupViews();
        this.setupFeedbackSheet();
        // finishGame runs after setupViews has stored the parsed game in the view model, so it
        // acts on this match rather than an empty state.
        GameViewModel gameViewModel = this.getViewModel();
        if (gameViewModel != null) {
            gameViewModel.finishGame();
        }

        // Runs last so the message list reflects the view model after the game has been set and
        // finished; a null list removes the chat icon entirely.
        this.setupChatLists();
    }

    /**
     * Registers two observers tied to this activity's lifecycle: every error value shows the fixed
     * text "Error", and each non-null new message is drawn as a bubble on the current user's side.
     */
    private final void observeViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "g", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            GameViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                LiveData<ErrorModel> errors = viewModel.getErrors();
                LifecycleOwner owner = (LifecycleOwner) this;
                // The ErrorModel content is ignored; any emitted error, whatever it holds,
                // produces the same short toast.
                errors.observe(owner, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        } else {
                            this.onErrorChanged((ErrorModel) o);
                        }
                    }

                    public final void onErrorChanged(ErrorModel error) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ErrorModel.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        } else {
                            ExtensionsKt.showToast(GameEndReportActivity.this, "Error", 0, 2, null);
                        }
                    }
                });
                // Every new message is routed to placeSelfMessage, never to placeOpponentMessage,
                // and null values are dropped in onMessage.
                viewModel.getNewMessages().observe(owner, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        } else {
                            this.onMessage((GameMessageLocalModel) o);
                        }
                    }

                    public final void onMessage(GameMessageLocalModel message) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameMessageLocalModel.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
                        } else if (message != null) {
                            GameEndReportActivity.placeSelfMessage(GameEndReportActivity.this, message);
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds the feedback sheet to its container, fills it with three emoji choices, wires four
     * view-model observers to the sheet and then asks the view model for game feedback
     * suggestions.
     */
    private final void setupFeedbackSheet() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "h", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            FrameLayout sheetLayout = (FrameLayout) this.findCachedView(R.id.feedback_bottom_sheet);
            Intrinsics.checkExpressionValueIsNotNull(sheetLayout, "feedback_bottom_sheet");
            View sheetView = (View) sheetLayout;
            FeedbackBottomSheet.FeedbackSheetCallback callback = (FeedbackBottomSheet.FeedbackSheetCallback) this;
            // Passing this activity as the callback makes onSheetSlide, onFeedbackSubmitted,
            // getSuggestions and getSuggestionTitle receive the sheet's events.
            this.feedbackSheet = new FeedbackBottomSheet(sheetView, callback);
            FeedbackBottomSheet sheet = this.feedbackSheet;
            if (sheet == null) {
                Intrinsics.throwNpe();
            }

            sheet.setFeedbackTitle(this.getString(R.string.how_was_your_experience));
            sheet = this.feedbackSheet;
            if (sheet == null) {
                Intrinsics.throwNpe();
            }

            sheet.setEmojisEnabled(true);
            sheet = this.feedbackSheet;
            if (sheet == null) {
                Intrinsics.throwNpe();
            }

            // The sheet gets the sad, neutral and happy choices in that order, and
            // onFeedbackSubmitted later treats the chosen position as an index into the rating
            // options list.
            sheet.setEmojis(this.buildRatingOptions());
            GameViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                LiveData<String> feedbackTitle = viewModel.getErrorMessage();
                LifecycleOwner owner = (LifecycleOwner) this;
                // Each string from the view model's error-message stream is shown as a short
                // toast; a null string is passed through to Toast unchanged.
                feedbackTitle.observe(owner, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        } else {
                            this.onTitleChanged((String) o);
                        }
                    }

                    public final void onTitleChanged(String title) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{title}).toPatchJoinPoint());
                        } else {
                            Toast.makeText((Context) GameEndReportActivity.this, (CharSequence) title, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // A non-null options list only tells the sheet to refresh; the sheet later pulls
                // the entries itself through getSuggestions and getSuggestionTitle.
                viewModel.getRatingOptions().observe(owner, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        } else {
                            this.onRatingOptionsChanged((List) o);
                        }
                    }

                    public final void onRatingOptionsChanged(List<RatingOption> list) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                        } else if (list != null) {
                            FeedbackBottomSheet sheet = GameEndReportActivity.getFeedbackSheet(GameEndReportActivity.this);
                            if (sheet == null) {
                                Intrinsics.throwNpe();
                            }

                            sheet.refreshSuggestions();
                        }
                    }
                });
                // The Boolean from the loading stream is treated as the submission result: true
                // marks feedback as done, and both true and false are passed to hideFeedbackViews.
                viewModel.getLoading().observe(owner, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        } else {
                            this.onSubmissionChanged((Boolean) o);
                        }
                    }

                    public final void onSubmissionChanged(Boolean submitted) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{submitted}).toPatchJoinPoint());
                        } else if (submitted != null) {
                            boolean isSubmitted = submitted;
                            // On success the dimmed background is made transparent and
                            // non-interactive before the title changes, so it cannot block touches
                            // after the sheet closes.
                            if (isSubmitted) {
                                GameEndReportActivity.setFeedbackSubmitted(GameEndReportActivity.this, true);
                                View bgView = GameEndReportActivity.this.findCachedView(R.id.layout_bottom_sheet_bg);
                                bgView.setAlpha(0.0F);
                                bgView.setClickable(false);
                                bgView.setFocusable(false);
                                FeedbackBottomSheet sheet = GameEndReportActivity.getFeedbackSheet(GameEndReportActivity.this);
                                if (sheet == null) {
                                    Intrinsics.throwNpe();
                                }

                                sheet.setFeedbackTitle(GameEndReportActivity.this.getString(R.string.thank_you_for_feedback));
                            }

                            FeedbackBottomSheet sheet = GameEndReportActivity.getFeedbackSheet(GameEndReportActivity.this);
                            if (sheet == null) {
                                Intrinsics.throwNpe();
                            }

                            // Runs for false as well as true, so the sheet is always told the
                            // current state; null values never reach this point.
                            sheet.hideFeedbackViews(isSubmitted);
                        }
                    }
                });
                // Requested after the observers are attached, and the rating-options observer then
                // refreshes the sheet once the suggestions arrive.
                viewModel.fetchFeedbackSuggestions(LessonFeedbackViewModel.FeatureType.GAME);
            }

        }
    }

    /**
     * Reads the current user id, loads the game and its card from the intent, binds players, picks
     * the result styling and wires the back, report, play-again and chat controls.
     */
    private final void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "i", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            PreferenceDataHelper preferences = this.prefs;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
            }

            String userIdText = preferences.getUserId();
            Intrinsics.checkExpressionValueIsNotNull((Object) userIdText, "prefs.userId");
            // The stored user id must be decimal integer text; Integer.parseInt throws
            // NumberFormatException otherwise, before any view is bound.
            this.userId = Integer.parseInt(userIdText);
            // Without the "game" extra a toast appears and finish is requested, but finish does
            // not stop this method, so the remaining setup still runs with no game in the view
            // model.
            if (this.getIntent().hasExtra("game")) {
                GameViewModel viewModel = this.getViewModel();
                if (viewModel != null) {
                    Object parsedGame = (new Gson()).fromJson(this.getIntent().getStringExtra("game"), Game.class);
                    Intrinsics.checkExpressionValueIsNotNull(parsedGame, "Gson().fromJson(intent.g\u2026.GAME), Game::class.java)");
                    viewModel.setGame((Game) parsedGame);
                }

                GameViewModel participantsViewModel = this.getViewModel();
                Game game;
                List<GameUser> participants;
                if (participantsViewModel != null && (game = participantsViewModel.getGame()) != null) {
                    participants = game.getParticipants();
                } else {
                    participants = null;
                }

                // Players are bound before resultText is shown further down, because bindSelf and
                // bindOpponent are the only places that set the quit text.
                this.bindPlayers(participants);
                GameViewModel tieViewModel = this.getViewModel();
                Game tiedGame;
                // A tie is checked first, so a tied game uses the draw styling even if it also
                // reports a winner.
                if (tieViewModel != null && (tiedGame = tieViewModel.getGame()) != null && tiedGame.isTied()) {
                    this.showDrawResult();
                } else {
                    GameViewModel winnerViewModel = this.getViewModel();
                    Game wonGame;
                    GameUser winner;
                    // The win styling needs a non-null winner whose id equals userId; a null game,
                    // a null winner or another id all fall through to the lose styling.
                    if (winnerViewModel != null && (wonGame = winnerViewModel.getGame()) != null && (winner = wonGame.getWinner()) != null && winner.getId() == this.userId) {
                        this.showWinResult();
                    } else {
                        this.showLoseResult();
                    }
                }
            } else {
                ExtensionsKt.showToast(this, "Error showing result", 0, 2, null);
                this.finish();
            }

            // The game card is parsed independently of the game; a missing "game_info" extra also
            // shows a toast and requests finish without returning.
            if (this.getIntent().hasExtra("game_info")) {
                GameViewModel viewModel = this.getViewModel();
                if (viewModel != null) {
                    Object parsedInfo = (new Gson()).fromJson(this.getIntent().getStringExtra("game_info"), GameCard.class);
                    Intrinsics.checkExpressionValueIsNotNull(parsedInfo, "Gson().fromJson(intent.g\u2026O), GameCard::class.java)");
                    viewModel.setGameInfo((GameCard) parsedInfo);
                }

                String screenName = this.getScreenName();
                String gameType = null;
                GameViewModel infoViewModel = this.getViewModel();
                if (infoViewModel != null) {
                    GameCard gameInfo = infoViewModel.getGameInfo();
                    if (gameInfo != null) {
                        gameType = gameInfo.getType();
                    }
                }

                // String.valueOf turns a missing type into the text "null", so the view event is
                // still logged when the card or its type is absent.
                ExtensionsKt.viewEvent(this, screenName, String.valueOf(gameType));
            } else {
                ExtensionsKt.showToast(this, "Error showing result", 0, 2, null);
                this.finish();
            }

            ((AppCompatImageView) this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
                // The toolbar back button disconnects the view model before closing the screen,
                // the same cleanup that onBackPressed does when the message panel is closed.
                @Override
                public final void onClick(View it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        GameViewModel viewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                        if (viewModel != null) {
                            viewModel.disconnect();
                        }

                        GameEndReportActivity.this.finish();
                    }
                }
            });
            TextViewPlus gameEndInfo = (TextViewPlus) this.findCachedView(R.id.game_end_info);
            Intrinsics.checkExpressionValueIsNotNull(gameEndInfo, "game_end_info");
            // Shows the quit text set during player binding; when nobody quit, resultText is still
            // null and is passed as is.
            gameEndInfo.setText((CharSequence) this.resultText);
            drarorex.library.TextView.TextViewPlus viewReportButton = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.btv_view_report);
            Intrinsics.checkExpressionValueIsNotNull(viewReportButton, "btv_view_report");
            // Report taps arrive as Unit values from RxView.clicks; any stream error goes to
            // ViewReportErrorHandler instead of the main handler.
            RxView.clicks((View) viewReportButton).subscribe(new Consumer() {
                @Override
                public void accept(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {
                        this.onReportClicked((Unit) value);
                    }
                }

                public final void onReportClicked(Unit it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Unit.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        // The ui_context parameter is the card type through String.valueOf, so an
                        // absent card is reported as the text "null" rather than left out.
                        HashMap params = new HashMap();
                        GameViewModel viewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                        String gameType = null;
                        GameCard gameInfo;
                        String uiContext;
                        if (viewModel != null && (gameInfo = viewModel.getGameInfo()) != null) {
                            uiContext = gameInfo.getType();
                        } else {
                            uiContext = null;
                        }

                        params.put("ui_context", String.valueOf(uiContext));
                        GameEndReportActivity activity = GameEndReportActivity.this;
                        ExtensionsKt.tapEventWithParams(activity, activity.getScreenName(), "view_report", params);
                        Bundle bundle = new Bundle();
                        GameViewModel gameViewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                        Game game;
                        Integer gameId;
                        if (gameViewModel != null && (game = gameViewModel.getGame()) != null) {
                            gameId = game.getId();
                        } else {
                            gameId = null;
                        }

                        // The bundle carries the game id, the card title under the key "game", and
                        // the card type under "game_type" for the report screen.
                        bundle.putInt("gameId", gameId);
                        GameViewModel titleViewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                        GameCard titleInfo;
                        String title;
                        if (titleViewModel != null && (titleInfo = titleViewModel.getGameInfo()) != null) {
                            title = titleInfo.getTitle();
                        } else {
                            title = null;
                        }

                        bundle.putString("game", title);
                        GameViewModel typeViewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                        if (typeViewModel != null) {
                            GameCard typeInfo = typeViewModel.getGameInfo();
                            if (typeInfo != null) {
                                gameType = typeInfo.getType();
                            }
                        }

                        bundle.putString("game_type", gameType);
                        // The report screen is started through a weak reference to this activity,
                        // and this activity finishes right after, so the report replaces it.
                        GameReportActivity.Companion.start(new WeakReference<>(GameEndReportActivity.this), bundle);
                        GameEndReportActivity.this.finish();
                    }
                }
            }, (Consumer) ViewReportErrorHandler.INSTANCE);
            drarorex.library.TextView.TextViewPlus playAgainButton = (drarorex.library.TextView.TextViewPlus) this.findCachedView(R.id.btv_play_again);
            Intrinsics.checkExpressionValueIsNotNull(playAgainButton, "btv_play_again");
            // Play-again taps are logged with the same ui_context rule as report taps; stream
            // errors go to PlayAgainErrorHandler.
            RxView.clicks((View) playAgainButton).subscribe(new Consumer() {
                @Override
                public void accept(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {
                        this.onPlayAgainClicked((Unit) value);
                    }
                }

                public final void onPlayAgainClicked(Unit it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Unit.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        HashMap params = new HashMap();
                        GameViewModel viewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                        GameCard gameInfo;
                        String uiContext;
                        if (viewModel != null && (gameInfo = viewModel.getGameInfo()) != null) {
                            uiContext = gameInfo.getType();
                        } else {
                            uiContext = null;
                        }

                        params.put("ui_context", String.valueOf(uiContext));
                        GameEndReportActivity activity = GameEndReportActivity.this;
                        ExtensionsKt.tapEventWithParams(activity, activity.getScreenName(), "play_again", params);
                        GameViewModel challengeViewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                        GameCard challengeInfo;
                        String challengeType;
                        if (challengeViewModel != null && (challengeInfo = challengeViewModel.getGameInfo()) != null) {
                            challengeType = challengeInfo.getChallengeType();
                        } else {
                            challengeType = null;
                        }

                        // Both user-vs-user challenge types restart as an invite to the same opponent
                        int hashCode = challengeType != null ? challengeType.hashCode() : 0;
                        // The hash comparison only chooses which string equality to test, so the
                        // branch needs an exact equals match; a null type skips both tests and
                        // takes the plain matchmaking path.
                        if (challengeType != null && (hashCode != -1980292483 ? hashCode == 2074912892 && challengeType.equals("user-vs-user-accept")
                                : challengeType.equals("user-vs-user-invite"))) {
                            GameViewModel inviteViewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                            if (inviteViewModel != null) {
                                GameCard inviteInfo = inviteViewModel.getGameInfo();
                                if (inviteInfo != null) {
                                    // The shared game card is changed in place, so an accepted
                                    // challenge is relaunched as an invite to the same opponent.
                                    inviteInfo.setChallengeType("user-vs-user-invite");
                                }
                            }

                            FindGameOpponentActivity.Companion companion = FindGameOpponentActivity.Companion;
                            WeakReference reference = new WeakReference<>(GameEndReportActivity.this);
                            // getOpponent and getUser throw if bindPlayers never filled them, so
                            // this branch requires both players to have been bound.
                            GameUser gameOpponent = GameEndReportActivity.this.getOpponent();
                            GameViewModel startViewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                            FindGameOpponentActivity.Companion.launch$default(companion, reference, startViewModel != null ? startViewModel.getGameInfo() : null, gameOpponent,
                                    GameEndReportActivity.this.getUser(), 0, 16, null);
                        } else {
                            FindGameOpponentActivity.Companion companion = FindGameOpponentActivity.Companion;
                            WeakReference reference = new WeakReference<>(GameEndReportActivity.this);
                            GameViewModel startViewModel = GameEndReportActivity.getViewModel(GameEndReportActivity.this);
                            // Any other challenge type relaunches opponent search with only the
                            // game card and no fixed opponent.
                            FindGameOpponentActivity.Companion.launch$default(companion, reference, startViewModel != null ? startViewModel.getGameInfo() : null, null, 4, null);
                        }

                        // Finishes after either launch so the new opponent-search screen replaces
                        // this result screen.
                        GameEndReportActivity.this.finish();
                    }
                }
            }, (Consumer) PlayAgainErrorHandler.INSTANCE);
            // Initial state: the chat icon is shown and the message panel removed, so
            // toggleMessageView later finds the panel not visible and opens it on the first tap.
            LinearLayout chatIcon = (LinearLayout) this.findCachedView(R.id.chat_icon);
            Intrinsics.checkExpressionValueIsNotNull(chatIcon, "chat_icon");
            ExtensionsKt.show((View) chatIcon);
            View messageView = this.findCachedView(R.id.message_view);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "message_view");
            ExtensionsKt.remove(messageView);
            ((LinearLayout) this.findCachedView(R.id.chat_icon)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        // Both the chat icon and the panel's close button call the
                        // default-argument form with mask 1, so show is null and toggleMessageView
                        // flips by current visibility.
                        GameEndReportActivity.toggleMessageView(GameEndReportActivity.this, null, 1, null);
                    }
                }
            });
            ((AppCompatImageView) this.findCachedView(R.id.chat_cross)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        GameEndReportActivity.toggleMessageView(GameEndReportActivity.this, null, 1, null);
                    }
                }
            });
        }
    }

    /**
     * Splits the view model's message history into emoticon and text lists and shows each in its
     * own list with a GameMessageAdapter; a null history removes the chat icon instead.
     */
    private final void setupChatLists() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "j", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            GameViewModel viewModel = this.getViewModel();
            if ((viewModel != null ? viewModel.getMessages() : null) == null) {
                LinearLayout chatIcon = (LinearLayout) this.findCachedView(R.id.chat_icon);
                Intrinsics.checkExpressionValueIsNotNull(chatIcon, "chat_icon");
                ExtensionsKt.remove((View) chatIcon);
            } else {
                viewModel = this.getViewModel();
                if (viewModel != null) {
                    List<GameMessageLocalModel> messages = viewModel.getMessages();
                    if (messages != null) {
                        List emoticons = this.filterEmoticonMessages(messages);
                        List texts = this.filterTextMessages(messages);
                        RecyclerView emoticonsList = (RecyclerView) this.findCachedView(R.id.emoticons_list);
                        // The orientation argument 0 is LinearLayoutManager's horizontal value, so
                        // each list scrolls sideways and is not reversed.
                        emoticonsList.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(emoticonsList.getContext(), 0, false)));
                        Context context = (Context) this;
                        emoticonsList.setAdapter((RecyclerView.Adapter) (new GameMessageAdapter(context, "Emoticon", emoticons, (Function1) (new GameResultHandler(emoticons, this)))));
                        RecyclerView textsList = (RecyclerView) this.findCachedView(R.id.text_msgs_list);
                        textsList.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(textsList.getContext(), 0, false)));
                        textsList.setAdapter((RecyclerView.Adapter) (new GameMessageAdapter(context, "Text", texts, (Function1) (new GameStatsHandler(texts, this)))));
                    }
                }
            }

        }
    }

    /**
     * Shows one message as a bubble on the current user's side: older bubbles slide or are dropped
     * first, then the new bubble is sized, positioned beside the self avatar, queued and faded in.
     */
    private final void placeSelfMessage(GameMessageLocalModel message) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", GameMessageLocalModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
        } else {
            @EvdezoInclude
            final class SelfChatSlideAnim extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    Patch patch = EvdezoCrashReporter.getPatch(SelfChatSlideAnim.class, "b", (Class[]) null);
                    if (patch != null && !patch.callSuper()) {
                        return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        this.animateIn();
                        return Unit.INSTANCE;
                    }
                }

                /**
                 * Moves the bubble at the head of the queue by a distance of 50 plus its height,
                 * e.g. a 120-pixel bubble gets 170.
                 */
                public final void animateIn() {
                    Patch patch = EvdezoCrashReporter.getPatch(SelfChatSlideAnim.class, "a", (Class[]) null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        View viewToMove = (View) GameEndReportActivity.getSelfChatViews(GameEndReportActivity.this).peek();
                        ChallengeAnimator animator = GameEndReportActivity.this.getAnims();
                        Intrinsics.checkExpressionValueIsNotNull(viewToMove, "viewToMove");
                        animator.scaleAndMoveView(viewToMove, 0.0F, (float) 50 + viewToMove.getHeight(), 0.6F, 0.5F);
                    }
                }

                SelfChatSlideAnim() {
                    super(0);
                }
            }

            Function0<Unit> slideAnim = (Function0) (new SelfChatSlideAnim());
            // Keeps two bubbles at most per side. Trace: empty, add A gives [A]; add B animates A
            // and gives [A, B]; add C removes A from the container, animates B and gives [B, C].
            switch (this.selfChatViews.size()) {
                case 0:
                    break;
                case 1:
                    slideAnim.invoke();
                    break;
                default:
                    ((RelativeLayout) this.findCachedView(R.id.recieved_chat_container)).removeView(this.selfChatViews.pop());
                    slideAnim.invoke();
            }

            View view = this.createChatBubble(message);
            // WRAP_CONTENT in both directions matches the measure call below.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextViewPlus opponentScore = (TextViewPlus) this.findCachedView(R.id.opponent_score);
            Intrinsics.checkExpressionValueIsNotNull(opponentScore, "opponent_score");
            // The bubble sits 20 pixels below the opponent score's y position, e.g. a score at y
            // 300 gives a top margin of 320.
            params.topMargin = (int) (opponentScore.getY() + 20);
            params.addRule(11);
            // Measuring with unspecified specs gives the bubble's natural width, which the
            // centering offset below needs before the bubble is laid out.
            view.measure(0, 0);
            int width = view.getMeasuredWidth();
            AppCompatImageView selfImage = (AppCompatImageView) this.findCachedView(R.id.self_img);
            Intrinsics.checkExpressionValueIsNotNull(selfImage, "self_img");
            // Half the width difference centers the bubble over the avatar, e.g. bubble 200 and
            // avatar 80 give offset 60; with the avatar at x 40 the left margin becomes -20.
            int offset = (width - selfImage.getWidth()) / 2;
            selfImage = (AppCompatImageView) this.findCachedView(R.id.self_img);
            Intrinsics.checkExpressionValueIsNotNull(selfImage, "self_img");
            float selfX = selfImage.getX();
            float horizontalOffset = offset;
            params.leftMargin = (int) (selfX - horizontalOffset);
            float screenWidth = ExtensionsKt.getScreenWidth(this);
            AppCompatImageView opponentImage = (AppCompatImageView) this.findCachedView(R.id.opponent_img);
            Intrinsics.checkExpressionValueIsNotNull(opponentImage, "opponent_img");
            float opponentX = opponentImage.getX();
            opponentImage = (AppCompatImageView) this.findCachedView(R.id.opponent_img);
            Intrinsics.checkExpressionValueIsNotNull(opponentImage, "opponent_img");
            // The right margin uses the opponent avatar's right edge minus the same offset, e.g.
            // screen 1080, avatar x 960 and width 80 with offset 60 give -20.
            params.rightMargin = (int) (screenWidth - (opponentX + opponentImage.getWidth()) - horizontalOffset);
            // The new bubble joins the queue only after the slide step, so the slide animation
            // peeks at an older bubble and never at the one being added.
            this.selfChatViews.add(view);
            RelativeLayout chatContainer = (RelativeLayout) this.findCachedView(R.id.recieved_chat_container);
            Intrinsics.checkExpressionValueIsNotNull(chatContainer, "recieved_chat_container");
            this.addChatView(view, (ViewGroup) chatContainer, params);
        }
    }

    /**
     * Same placement as placeSelfMessage, but the message is also added to the view model's list
     * first, the top margin comes from the self score, and only a left margin is set.
     */
    private final void placeOpponentMessage(GameMessageLocalModel message) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "b", GameMessageLocalModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
        } else {
            GameViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                viewModel.addMessage(message);
            }

            @EvdezoInclude
            final class OpponentChatSlideAnim extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    Patch patch = EvdezoCrashReporter.getPatch(OpponentChatSlideAnim.class, "b", (Class[]) null);
                    if (patch != null && !patch.callSuper()) {
                        return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        this.animateIn();
                        return Unit.INSTANCE;
                    }
                }

                public final void animateIn() {
                    Patch patch = EvdezoCrashReporter.getPatch(OpponentChatSlideAnim.class, "a", (Class[]) null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        View viewToMove = (View) GameEndReportActivity.getOpponentChatViews(GameEndReportActivity.this).peek();
                        ChallengeAnimator animator = GameEndReportActivity.this.getAnims();
                        Intrinsics.checkExpressionValueIsNotNull(viewToMove, "viewToMove");
                        animator.scaleAndMoveView(viewToMove, 0.0F, (float) 50 + viewToMove.getHeight(), 0.6F, 0.5F);
                    }
                }

                OpponentChatSlideAnim() {
                    super(0);
                }
            }

            // Same two-bubble queue rule as the self side, applied to opponentChatViews; both
            // sides remove from the same recieved_chat_container.
            Function0<Unit> slideAnim = (Function0) (new OpponentChatSlideAnim());
            switch (this.opponentChatViews.size()) {
                case 0:
                    break;
                case 1:
                    slideAnim.invoke();
                    break;
                default:
                    ((RelativeLayout) this.findCachedView(R.id.recieved_chat_container)).removeView(this.opponentChatViews.pop());
                    slideAnim.invoke();
            }

            View view = this.createChatBubble(message);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextViewPlus selfScore = (TextViewPlus) this.findCachedView(R.id.self_score);
            Intrinsics.checkExpressionValueIsNotNull(selfScore, "self_score");
            // Offset below the self score's y position by 20 pixels, e.g. y 300 gives a top margin
            // of 320.
            params.topMargin = (int) (selfScore.getY() + 20);
            view.measure(0, 0);
            int width = view.getMeasuredWidth();
            AppCompatImageView selfImage = (AppCompatImageView) this.findCachedView(R.id.self_img);
            Intrinsics.checkExpressionValueIsNotNull(selfImage, "self_img");
            int offset = (width - selfImage.getWidth()) / 2;
            selfImage = (AppCompatImageView) this.findCachedView(R.id.self_img);
            Intrinsics.checkExpressionValueIsNotNull(selfImage, "self_img");
            // The opponent bubble is centered over the self avatar's x position using the same
            // half-width offset, e.g. x 40 with offset 60 gives -20.
            params.leftMargin = (int) (selfImage.getX() - offset);
            this.opponentChatViews.add(view);
            RelativeLayout chatContainer = (RelativeLayout) this.findCachedView(R.id.recieved_chat_container);
            Intrinsics.checkExpressionValueIsNotNull(chatContainer, "recieved_chat_container");
            this.addChatView(view, (ViewGroup) chatContainer, params);
        }
    }

    /**
     * Adds the bubble fully transparent and lets fadeLoop make it appear, then schedules its
     * removal; callers must have already queued the view.
     */
    private final void addChatView(View view, ViewGroup parent, RelativeLayout.LayoutParams params) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", View.class, ViewGroup.class, RelativeLayout.LayoutParams.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, parent, params}).toPatchJoinPoint());
        } else {
            view.setAlpha(0.0F);
            parent.addView(view, (ViewGroup.LayoutParams) params);
            ChallengeAnimator animator = this.anims;
            if (animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("anims");
            }

            animator.fadeLoop(view);
            this.scheduleRemoval(parent, view);
        }
    }

    /**
     * Starts a two-second timer and hands the parent and bubble to DelayedViewRemover on the
     * Android main thread; it throws if either argument is null.
     */
    public final void scheduleRemoval(ViewGroup parent, View viewToAdd) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", ViewGroup.class, View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, viewToAdd}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(viewToAdd, "viewToAdd");
            Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new DelayedViewRemover(parent, viewToAdd));
        }
    }

    /**
     * Inflates a bubble with no parent, so the caller's layout params decide its size, then shows
     * either the emoji part or the text part depending on the message type.
     */
    private final View createChatBubble(GameMessageLocalModel message) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "c", GameMessageLocalModel.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
        } else {
            View viewToAdd = this.getLayoutInflater().inflate(R.layout.layout_game_report_message_notification, (ViewGroup) null);
            String type = message.getType();
            // The message type must be non-null because its hashCode is taken; the hash only
            // narrows which equals check runs, and any other type returns the layout as inflated.
            switch (type.hashCode()) {
                case 1236673190:
                    if (type.equals("Emoticon")) {
                        View emojiViewParent = viewToAdd.findViewById(R.id.emoji_parent_view);
                        Intrinsics.checkExpressionValueIsNotNull(emojiViewParent, "findViewById<View>(R.id.emoji_parent_view)");
                        ExtensionsKt.show(emojiViewParent);
                        View textContainer = viewToAdd.findViewById(R.id.text_message_container);
                        Intrinsics.checkExpressionValueIsNotNull(textContainer, "findViewById<View>(R.id.text_message_container)");
                        ExtensionsKt.remove(textContainer);
                        AppCompatImageView messageIcon = (AppCompatImageView) viewToAdd.findViewById(R.id.msg_icon);
                        Context context = viewToAdd.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "context");
                        Integer emoticon = message.getEmoticon();
                        // An emoticon message must carry an emoticon resource id; a null value
                        // throws before any drawable is loaded.
                        if (emoticon == null) {
                            Intrinsics.throwNpe();
                        }

                        messageIcon.setImageDrawable(ExtensionsKt.getDrawableRes(context, emoticon.intValue()));
                    }
                    break;
                case 2603341:
                    if (type.equals("Text")) {
                        View textContainer = viewToAdd.findViewById(R.id.text_message_container);
                        Intrinsics.checkExpressionValueIsNotNull(textContainer, "findViewById<View>(R.id.text_message_container)");
                        ExtensionsKt.show(textContainer);
                        View emojiViewParent = viewToAdd.findViewById(R.id.emoji_parent_view);
                        Intrinsics.checkExpressionValueIsNotNull(emojiViewParent, "findViewById<View>(R.id.emoji_parent_view)");
                        ExtensionsKt.remove(emojiViewParent);
                        View textMessage = viewToAdd.findViewById(R.id.text_message);
                        Intrinsics.checkExpressionValueIsNotNull(textMessage, "findViewById<TextViewPlus>(R.id.text_message)");
                        ((TextViewPlus) textMessage).setText((CharSequence) message.getText());
                    }
                    break;
            }

            Intrinsics.checkExpressionValueIsNotNull(viewToAdd, "viewToAdd");
            return viewToAdd;
        }
    }

    /**
     * Returns a new list with only the messages whose type is exactly "Text", in their original
     * order; null types never match and are dropped.
     */
    private final List<GameMessageLocalModel> filterTextMessages(List<GameMessageLocalModel> messages) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{messages}).toPatchJoinPoint());
        }
        Iterable<GameMessageLocalModel> iterable = (Iterable) messages;
        Collection<GameMessageLocalModel> filtered = (Collection) new ArrayList<>();
        for (GameMessageLocalModel message : iterable) {
            if (Intrinsics.areEqual((Object) message.getType(), (Object) "Text")) {
                filtered.add(message);
            }
        }
        return (List) filtered;
    }

    /**
     * Returns a new list with only the messages whose type is exactly "Emoticon", keeping their
     * order; an empty input gives an empty list.
     */
    private final List<GameMessageLocalModel> filterEmoticonMessages(List<GameMessageLocalModel> messages) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "b", List.class);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{messages}).toPatchJoinPoint());
        }
        Iterable<GameMessageLocalModel> iterable = (Iterable) messages;
        Collection<GameMessageLocalModel> filtered = (Collection) new ArrayList<>();
        for (GameMessageLocalModel message : iterable) {
            if (Intrinsics.areEqual((Object) message.getType(), (Object) "Emoticon")) {
                filtered.add(message);
            }
        }
        return (List) filtered;
    }

    // Bit 0 of the mask means the show flag was left at its default (null)
    static void toggleMessageView(GameEndReportActivity activity, Boolean show, int mask, Object marker) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", GameEndReportActivity.class, Boolean.class, Integer.TYPE, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportActivity.class).setArguments(new Object[]{activity, show, mask, marker}).toPatchJoinPoint());
            return;
        }
        // A non-null marker is refused with UnsupportedOperationException; the shown callers
        // always pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toggleMessageView");
        }
        activity.toggleMessageView((mask & 1) != 0 ? (Boolean) null : show);
    }

    /**
     * True always closes the panel and restores the chat icon and feedback sheet; null or false
     * toggles by the panel's current visibility.
     */
    private final void toggleMessageView(Boolean show) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", Boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{show}).toPatchJoinPoint());
        } else if (Intrinsics.areEqual(show, Boolean.valueOf(true))) {
            View messageView = this.findCachedView(R.id.message_view);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "message_view");
            ExtensionsKt.remove(messageView);
            LinearLayout chatIcon = (LinearLayout) this.findCachedView(R.id.chat_icon);
            Intrinsics.checkExpressionValueIsNotNull(chatIcon, "chat_icon");
            ExtensionsKt.show((View) chatIcon);
            FrameLayout feedbackSheetLayout = (FrameLayout) this.findCachedView(R.id.feedback_bottom_sheet);
            Intrinsics.checkExpressionValueIsNotNull(feedbackSheetLayout, "feedback_bottom_sheet");
            ExtensionsKt.show((View) feedbackSheetLayout);
        } else {
            View messageView = this.findCachedView(R.id.message_view);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "message_view");
            // A visible panel is closed; an invisible or gone panel is opened, which hides the
            // chat icon and removes the feedback sheet so the panel is not covered.
            switch (messageView.getVisibility()) {
                case 0: {
                    messageView = this.findCachedView(R.id.message_view);
                    Intrinsics.checkExpressionValueIsNotNull(messageView, "message_view");
                    ExtensionsKt.remove(messageView);
                    LinearLayout chatIcon = (LinearLayout) this.findCachedView(R.id.chat_icon);
                    Intrinsics.checkExpressionValueIsNotNull(chatIcon, "chat_icon");
                    ExtensionsKt.show((View) chatIcon);
                    FrameLayout feedbackSheetLayout = (FrameLayout) this.findCachedView(R.id.feedback_bottom_sheet);
                    Intrinsics.checkExpressionValueIsNotNull(feedbackSheetLayout, "feedback_bottom_sheet");
                    ExtensionsKt.show((View) feedbackSheetLayout);
                    break;
                }
                case 4:
                case 8: {
                    messageView = this.findCachedView(R.id.message_view);
                    Intrinsics.checkExpressionValueIsNotNull(messageView, "message_view");
                    ExtensionsKt.show(messageView);
                    LinearLayout chatIcon = (LinearLayout) this.findCachedView(R.id.chat_icon);
                    Intrinsics.checkExpressionValueIsNotNull(chatIcon, "chat_icon");
                    ExtensionsKt.hide((View) chatIcon);
                    FrameLayout feedbackSheetLayout = (FrameLayout) this.findCachedView(R.id.feedback_bottom_sheet);
                    Intrinsics.checkExpressionValueIsNotNull(feedbackSheetLayout, "feedback_bottom_sheet");
                    ExtensionsKt.remove((View) feedbackSheetLayout);
                }
            }
        }

    }

    /**
     * While feedback is not yet submitted, the background's alpha follows how far the sheet is
     * open, from 0 when closed to 1 when fully open.
     */
    @Override
    public void onSheetSlide(View bottomSheet, float slideOffset) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", View.class, Float.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bottomSheet, slideOffset}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
            if (!this.feedbackSubmitted) {
                View background = this.findCachedView(R.id.layout_bottom_sheet_bg);
                Intrinsics.checkExpressionValueIsNotNull(background, "layout_bottom_sheet_bg");
                background.setAlpha(slideOffset);
                View backgroundView = this.findCachedView(R.id.layout_bottom_sheet_bg);
                // The background only catches taps near full opening, e.g. an offset of 0.95 makes
                // it clickable while 0.5 leaves touches passing through.
                if (slideOffset > 0.9F) {
                    backgroundView.setClickable(true);
                    backgroundView.setFocusable(true);
                } else {
                    backgroundView.setClickable(false);
                    backgroundView.setFocusable(false);
                }

            }
        }
    }

    /**
     * Turns a chosen emoji position into a stored rating value and submits it with the comment and
     * suggestions; it shows a toast instead when the options are missing or the chosen one has no
     * rating.
     */
    @Override
    public void onFeedbackSubmitted(int rating, String comment, SparseArray<RatingItemSuggestion> suggestions) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", Integer.TYPE, String.class, SparseArray.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{rating, comment, suggestions}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(comment, "comment");
            // The keyboard is hidden from the comment field first, so the sheet's thank-you state
            // is not covered by the keyboard.
            AppUtils.hideKeyboard((Activity) this, (RobotoRegularEditText) this.findCachedView(R.id.et_comment));
            HashMap params = new HashMap();
            GameViewModel viewModel = this.getViewModel();
            Integer gameId = null;
            GameCard gameInfo;
            String uiContext;
            if (viewModel != null && (gameInfo = viewModel.getGameInfo()) != null) {
                uiContext = gameInfo.getType();
            } else {
                uiContext = null;
            }

            params.put("ui_context", String.valueOf(uiContext));
            // The screen name is written as literal text here; it matches getScreenName's default
            // value but would not follow a patched getScreenName.
            ExtensionsKt.tapEventWithParams(this, "end_game_screen", "give_feedback", params);
            GameViewModel optionsViewModel = this.getViewModel();
            LiveData<List<RatingOption>> ratingOptions;
            List<RatingOption> options;
            int optionCount;
            if (optionsViewModel != null && (ratingOptions = optionsViewModel.getRatingOptions()) != null && (options = ratingOptions.getValue()) != null) {
                optionCount = options.size();
            } else {
                optionCount = 0;
            }

            // rating is a position, not a score, e.g. with three options a rating of 2 selects the
            // third option, while 3 shows "rating options missing".
            if (optionCount > rating) {
                GameViewModel ratingViewModel = this.getViewModel();
                LiveData<List<RatingOption>> selectedOptions;
                List<RatingOption> selectedList;
                RatingOption option;
                Integer optionRating;
                int ratingValue;
                if (ratingViewModel != null && (selectedOptions = ratingViewModel.getRatingOptions()) != null && (selectedList = selectedOptions.getValue()) != null
                        && (option = selectedList.get(rating)) != null && (optionRating = option.getRating()) != null) {
                    ratingValue = optionRating;
                } else {
                    ratingValue = -1;
                }

                // -1 is used as the marker for a missing option or missing rating, and stops
                // before anything is submitted.
                if (ratingValue == -1) {
                    ExtensionsKt.showToast(this, "wrong rating submitted", 0, 2, null);
                    return;
                }

                GameViewModel submitViewModel = this.getViewModel();
                if (submitViewModel != null) {
                    LessonFeedbackViewModel.FeatureType featureType = LessonFeedbackViewModel.FeatureType.GAME;
                    GameViewModel gameViewModel = this.getViewModel();
                    if (gameViewModel != null) {
                        Game game = gameViewModel.getGame();
                        if (game != null) {
                            gameId = game.getId();
                        }
                    }

                    // Sends the option's rating value rather than the position, tagged as a GAME
                    // feature with the id of the parsed game.
                    submitViewModel.submitFeedback(ratingValue, comment, featureType, gameId.intValue(), suggestions);
                }
            } else {
                ExtensionsKt.showToast(this, "rating options missing", 0, 2, null);
            }
        }
    }

    /**
     * Returns the suggestions for one emoji position, or a new empty list when the options are
     * absent, the position is -1 or past the end, e.g. position 5 with three options.
     */
    @Override
    public List<RatingItemSuggestion> getSuggestions(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "c", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
        }
        GameViewModel viewModel = this.getViewModel();
        LiveData<List<RatingOption>> ratingOptions;
        List<RatingOption> options;
        if (viewModel != null && (ratingOptions = viewModel.getRatingOptions()) != null) {
            options = ratingOptions.getValue();
        } else {
            options = null;
        }

        return options != null && position != -1 ? options.size() > position ? options.get(position).getSuggestions() : (List) new ArrayList<>()
                : (List) new ArrayList<>();
    }

    /**
     * Builds the three unselected emoji choices from the first three entries of the feedback text
     * array and matching icons; the array needs three or more entries or indexing throws.
     */
    private final List<Emoji> buildRatingOptions() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "l", (Class[]) null);
        Boolean selected = false;
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        List<Emoji> emojis = (List) new ArrayList<>();
        String[] ratingLabels = this.getResources().getStringArray(R.array.lesson_feedback_emoji_text);
        String sadLabel = ratingLabels[0];
        Intrinsics.checkExpressionValueIsNotNull((Object) sadLabel, "ratingLabels[0]");
        Context context = (Context) this;
        Drawable sadIcon = ContextCompat.getDrawable(context, R.drawable.ic_sad);
        if (sadIcon == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(sadIcon, "ContextCompat.getDrawabl\u2026his, R.drawable.ic_sad)!!");
        emojis.add(new Emoji(sadLabel, sadIcon, selected));
        String neutralLabel = ratingLabels[1];
        Intrinsics.checkExpressionValueIsNotNull((Object) neutralLabel, "ratingLabels[1]");
        Drawable neutralIcon = ContextCompat.getDrawable(context, R.drawable.ic_neutral);
        if (neutralIcon == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(neutralIcon, "ContextCompat.getDrawabl\u2026 R.drawable.ic_neutral)!!");
        emojis.add(new Emoji(neutralLabel, neutralIcon, selected));
        String happyLabel = ratingLabels[2];
        Intrinsics.checkExpressionValueIsNotNull((Object) happyLabel, "ratingLabels[2]");
        Drawable happyIcon = ContextCompat.getDrawable(context, R.drawable.ic_happy);
        if (happyIcon == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(happyIcon, "ContextCompat.getDrawabl\u2026s, R.drawable.ic_happy)!!");
        emojis.add(new Emoji(happyLabel, happyIcon, selected));
        return emojis;
    }

    /**
     * Draw styling: loads and plays the draw sound under one key, then colors the status bar and
     * root background with the draw color and sets the draw icon.
     */
    private final void showDrawResult() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "m", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            SoundPlayer player = this.sound;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            player.loadSound(R.raw.game_draw, "game-sound-draw");
            player = this.sound;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            player.play("game-sound-draw", true);
            ExtensionsKt.setStatusBarColor(this, R.color.game_draw);
            ((AppCompatImageView) this.findCachedView(R.id.status_img)).setImageResource(R.drawable.ic_game_draw);
            ((ConstraintLayout) this.findCachedView(R.id.root)).setBackgroundColor(ExtensionsKt.getColorRes((Context) this, R.color.game_draw));
        }
    }

    /**
     * Win styling follows the same steps as the draw case with the win sound, icon and color, and
     * sets the status bar color last.
     */
    private final void showWinResult() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "n", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            SoundPlayer player = this.sound;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            player.loadSound(R.raw.game_win, "game-sound-win");
            player = this.sound;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            player.play("game-sound-win", true);
            ((AppCompatImageView) this.findCachedView(R.id.status_img)).setImageResource(R.drawable.ic_game_win);
            ((ConstraintLayout) this.findCachedView(R.id.root)).setBackgroundColor(ExtensionsKt.getColorRes((Context) this, R.color.game_win));
            ExtensionsKt.setStatusBarColor(this, R.color.game_win);
        }
    }

    /**
     * Lose styling is also used when there is no game, no winner, or another player won; it
     * mirrors the win steps with the lose resources.
     */
    private final void showLoseResult() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "v", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            SoundPlayer player = this.sound;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            player.loadSound(R.raw.game_loose, "game-sound-loose");
            player = this.sound;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            player.play("game-sound-loose", true);
            ((AppCompatImageView) this.findCachedView(R.id.status_img)).setImageResource(R.drawable.ic_game_lose);
            ((ConstraintLayout) this.findCachedView(R.id.root)).setBackgroundColor(ExtensionsKt.getColorRes((Context) this, R.color.game_lose));
            ExtensionsKt.setStatusBarColor(this, R.color.game_lose);
        }
    }

    /**
     * Walks all participants: the one matching userId becomes user and is bound to the self views,
     * every other one becomes opponent; a null list binds nobody.
     */
    private final void bindPlayers(List<GameUser> participants) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "c", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{participants}).toPatchJoinPoint());
        } else if (participants != null) {
            for (GameUser participant : participants) {
                if (participant.getId() == this.userId) {
                    this.user = participant;
                    this.bindSelf(participant);
                } else {
                    this.opponent = participant;
                    this.bindOpponent(participant);
                }
            }
        }

    }

    /**
     * Sets the opponent's name, avatar and score; the avatar uses the url64 size when photo sizes
     * exist and otherwise passes null so the player-two placeholder is used.
     */
    private final void bindOpponent(GameUser user) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", GameUser.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user}).toPatchJoinPoint());
        } else {
            TextViewPlus opponentName = (TextViewPlus) this.findCachedView(R.id.opponent_name);
            Intrinsics.checkExpressionValueIsNotNull(opponentName, "opponent_name");
            opponentName.setText((CharSequence) user.getName());
            ImageLoader imageLoader = this.glideDelegate;
            if (imageLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
            }

            AppCompatImageView opponentImage = (AppCompatImageView) this.findCachedView(R.id.opponent_img);
            PhotoUrlSizes photoSizes = user.getPhotoUrlSizes();
            imageLoader.loadWithPlaceholder(opponentImage, photoSizes != null ? photoSizes.getUrl64() : null, R.drawable.ic_live_challenge_player_2);
            TextViewPlus opponentScore = (TextViewPlus) this.findCachedView(R.id.opponent_score);
            Intrinsics.checkExpressionValueIsNotNull(opponentScore, "opponent_score");
            opponentScore.setText((CharSequence) String.valueOf(user.getScore()));
            // Status must be non-null because equals is called on it; "quit_game" sets the text
            // shown in game_end_info.
            if (user.getStatus().equals("quit_game")) {
                this.resultText = "OPPONENT QUIT";
            }

        }
    }

    /**
     * Same as bindOpponent for the current user, but no name is set and the player-one placeholder
     * is used; a "quit_game" status sets "YOU QUIT".
     */
    private final void bindSelf(GameUser user) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "b", GameUser.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user}).toPatchJoinPoint());
        } else {
            ImageLoader imageLoader = this.glideDelegate;
            if (imageLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
            }

            AppCompatImageView selfImage = (AppCompatImageView) this.findCachedView(R.id.self_img);
            PhotoUrlSizes photoSizes = user.getPhotoUrlSizes();
            imageLoader.loadWithPlaceholder(selfImage, photoSizes != null ? photoSizes.getUrl64() : null, R.drawable.ic_live_challenge_player);
            TextViewPlus selfScore = (TextViewPlus) this.findCachedView(R.id.self_score);
            Intrinsics.checkExpressionValueIsNotNull(selfScore, "self_score");
            selfScore.setText((CharSequence) String.valueOf(user.getScore()));
            if (user.getStatus().equals("quit_game")) {
                this.resultText = "YOU QUIT";
            }

        }
    }

    /**
     * A touch that reaches the activity while the message panel is visible closes the panel and is
     * still passed to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "onTouchEvent", MotionEvent.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint()));
        } else {
            View messageView = this.findCachedView(R.id.message_view);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "message_view");
            if (messageView.getVisibility() == View.VISIBLE) {
                this.toggleMessageView(Boolean.valueOf(true));
            }

            return super.onTouchEvent(event);
        }
    }

    /**
     * The first back press only closes an open message panel; otherwise the view model disconnects
     * before the normal back handling.
     */
    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "onBackPressed", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            View messageView = this.findCachedView(R.id.message_view);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "message_view");
            if (messageView.getVisibility() == View.VISIBLE) {
                this.toggleMessageView(Boolean.valueOf(true));
            } else {
                GameViewModel viewModel = this.getViewModel();
                if (viewModel != null) {
                    viewModel.disconnect();
                }

                super.onBackPressed();
            }
        }

    }

    /**
     * Looks up views by id once and stores them in viewCache for later calls.
     */
    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "a", Integer.TYPE);
        if (patch != null) {
            // When a patch exists but asks for the normal path, the inherited findCachedView is
            // used instead of the local cache.
            return (View) (!patch.callSuper() ? (View) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint()) : super.findCachedView(id));
        } else {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View) this.viewCache.get(id);
            // A null lookup result is stored as well, but since get returns null for it, the next
            // call repeats findViewById instead of reusing it.
            if (view == null) {
                view = this.findViewById(id);
                this.viewCache.put(id, view);
            }

            return view;
        }
    }

    /**
     * Positions 0 and 1 get "Where can we improve?", position 2 gets "What did you like?", and any
     * other position gets null.
     */
    @Override
    public String getSuggestionTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "b", Integer.TYPE);
        return (String) (patch != null && !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint()) : (position != 0 && position != 1 ? (position != 2 ? null : "What did you like?") : "Where can we improve?"));
    }

    /**
     * Analytics screen name used by viewEvent and the tap events of the report and play-again
     * buttons.
     */
    public String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.class, "f", (Class[]) null);
        return (String) (patch != null && !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : "end_game_screen");
    }

    /**
     * Builds the intent that opens this activity and starts it from the calling activity, which is
     * held by a weak reference.
     */
    @EvdezoInclude
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Takes a DefaultConstructorMarker, ignores it, and delegates to the private constructor
         * so the shared launcher field can be created.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * All three arguments must be non-null or the checks throw; game and gameInfo are stored
         * as Gson JSON under "game" and "game_info", the keys setupViews reads.
         */
        public final void start(WeakReference<Activity> activityWeakReference, Game game, GameCard gameInfo) {
            Patch patch = EvdezoCrashReporter.getPatch(GameEndReportActivity.Launcher.class, "a", WeakReference.class, Game.class, GameCard.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{activityWeakReference, game, gameInfo}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(activityWeakReference, "activityWeakReference");
                Intrinsics.checkParameterIsNotNull(game, "game");
                Intrinsics.checkParameterIsNotNull(gameInfo, "gameInfo");
                // Returns quietly if the caller activity has already been collected, since no
                // context exists to build the intent.
                if (activityWeakReference.get() == null) return;
                Intent intent = new Intent((Context) activityWeakReference.get(), GameEndReportActivity.class);
                intent.putExtra("game", (new Gson()).toJson(game));
                intent.putExtra("game_info", (new Gson()).toJson(gameInfo));
                // The reference is read again before starting, and the start is skipped if the
                // activity was collected between the two reads.
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.startActivity(intent);
                }
            }

        }
    }
}
