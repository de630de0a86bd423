/*
 * Runs the screen shown while a match opponent is being searched for. One of the two
 * Companion.launch paths packs the game card (and, on the second path, opponent, user and game id)
 * into Intent extras as JSON. onCreate then builds a MatchmakingViewModel from viewModelFactory
 * and hands off to d. d attaches LiveData observers (f), copies the extras into the view model
 * (e), sends a screen view event and adds one fragment chosen from the game type and pending
 * action. Back press records an analytics tap and, for invite modes, leaves the game or rejects
 * the invitation. Every method first asks the crash reporter for a runtime patch, which may
 * replace its body.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.binding.MatchmakingViewModel;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindGameOpponentFragment;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindOpponentFragment;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindOpponentFragment2;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindUserOpponentFragment;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Activity for showing the UI when user is looking for a Game Opponent.
 */
@EvdezoInclude
public final class FindGameOpponentActivity extends ViewModelActivity<MatchmakingViewModel> {

    /**
     * Single shared Companion instance; the marker argument is only there to reach the public
     * constructor and is passed as null.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The static form of Companion.launch(activity, game, gamePurpose) (for Kotlin callers).
     */
    public static void launch(WeakReference<Activity> activity, GameCard game, String gamePurpose) {
        // Plain pass-through so callers can use the class instead of the Companion instance;
        // nothing is done before or after.
        Companion.launch(activity, game, gamePurpose);
    }

    /**
     * Must be assigned before onCreate reaches the view model lookup, otherwise Intrinsics throws
     * an uninitialized-property exception there.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Used only in e to parse the "game" extra; the opponent and user extras are parsed with new
     * Gson instances. Must be set before e runs or Intrinsics throws.
     */
    public Gson gson;

    /**
     * Lazily created map from view id to the view found for it, filled by findCachedView.
     */
    private HashMap viewCache6;

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 4 of the mask means the purpose was left out and defaults to an empty string.
        public static void launch$default(Companion companion, WeakReference activity, GameCard game, String gamePurpose, int mask,
                Object marker) {
            // Patch lookup is keyed by class, method name "a" and the exact parameter types. When
            // a patch exists and does not defer to the original, it runs with the same arguments
            // and this method returns without doing anything else.
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", Companion.class, WeakReference.class,
                    GameCard.class, String.class, int.class, Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(Companion.class)
                        .setArguments(new Object[]{companion, activity, game, gamePurpose, new Integer(mask), marker})
                        .toPatchJoinPoint());
                return;
            }
            // For example mask 5 has the 4 bit set, so "" is passed whatever gamePurpose holds;
            // mask 0 passes gamePurpose through unchanged.
            companion.launch(activity, game, (mask & 4) != 0 ? "" : gamePurpose);
        }

        /**
         * Start the Activity
         *
         * @param activity Activity from which to start
         * @param game The Game Object
         * @param gamePurpose Purpose of the game
         */
        public final void launch(WeakReference<Activity> activity, GameCard game, String gamePurpose) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class, GameCard.class,
                    String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{activity, game, gamePurpose}).toPatchJoinPoint());
                return;
            }
            // Both checks throw at once on null; the purpose check reports the name "purpose"
            // rather than the parameter name.
            Intrinsics.checkParameterIsNotNull((Object) activity, "activity");
            Intrinsics.checkParameterIsNotNull((Object) gamePurpose, "purpose");
            // The purpose is written onto the card only when it is non-blank and a card was given;
            // a blank purpose is still put into the Intent below.
            if (!StringUtils.isBlank(gamePurpose) && game != null) {
                game.setPurpose(gamePurpose);
            }
            // The weak referent is read once into a local so the same Activity is used for
            // building and starting the Intent; if it has already been cleared the method returns
            // quietly with nothing started.
            Activity current = activity.get();
            if (current == null) {
                return;
            }
            Intent intent = new Intent(current, FindGameOpponentActivity.class);
            // The card travels as a JSON string, which e turns back into a GameCard with the gson
            // field. This path puts no opponent, user or gameId extras, so e skips those steps.
            intent.putExtra("game", (new Gson()).toJson(game));
            intent.putExtra("game-purpose", gamePurpose);
            // The activity is only started if the referent read above is still alive.
            if (current != null) {
                current.startActivity(intent);
            }
        }

        // Bit 16 of the mask means the game id was left out and defaults to 0.
        public static void launch$default(Companion companion, WeakReference activity, GameCard game, GameUser opponent,
                GameUser user, int gameId, int mask, Object marker) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", Companion.class, WeakReference.class,
                    GameCard.class, GameUser.class, GameUser.class, int.class, int.class, Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(Companion.class)
                        .setArguments(new Object[]{companion, activity, game, opponent, user, new Integer(gameId),
                                new Integer(mask), marker})
                        .toPatchJoinPoint());
                return;
            }
            // For example mask 0x10 (16) replaces gameId with 0; any mask without that bit keeps
            // the given gameId.
            companion.launch(activity, game, opponent, user, (mask & 0x10) != 0 ? 0 : gameId);
        }

        /**
         * Navigate to the Activity when Opponent is found for the Game
         *
         * @param activity Activity from where to navigate
         * @param game Game object
         * @param opponent Opponent for the game
         * @param user Current User player of the game
         * @param gameId Game Id
         */
        public final void launch(WeakReference<Context> activity, GameCard game, GameUser opponent, GameUser user,
                int gameId) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class, GameCard.class,
                    GameUser.class, GameUser.class, int.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{activity, game, opponent, user, new Integer(gameId)})
                        .toPatchJoinPoint());
                return;
            }
            // Only the context and opponent are checked; game and user may be null and are
            // serialized as they are.
            Intrinsics.checkParameterIsNotNull((Object) activity, "activity");
            Intrinsics.checkParameterIsNotNull((Object) opponent, "opponent");
            // The weak reference is read three times in this method; the referent can be cleared
            // between reads, which is why it is checked again before startActivity.
            if (activity.get() == null) return;
            Intent intent = new Intent(activity.get(), FindGameOpponentActivity.class);
            intent.putExtra("game", (new Gson()).toJson(game));
            // The id is always put, even when it is 0, so e's hasExtra("gameId") check is true for
            // every launch from this path.
            intent.putExtra("gameId", gameId);
            intent.putExtra("opponent", (new Gson()).toJson(opponent));
            intent.putExtra("user", (new Gson()).toJson(user));
            // The context here may not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
            // to start an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context = activity.get();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "onCreate", Bundle.class);
        // When a patch exists but defers to the original, only super.onCreate runs and the method
        // returns, so the view model setup and d are skipped in that case.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);

        // The view model is scoped to this activity through the injected factory, so the same
        // instance is returned across configuration changes.
        FragmentActivity activity = (FragmentActivity) this;
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        ViewModel viewModel = ViewModelProviders.of(activity, factory).get(MatchmakingViewModel.class);
        // Throws if the provider returned null; the text is only the message label for that
        // failure.
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…entViewmodel::class.java]");
        this.setViewModel((MatchmakingViewModel) viewModel);
        // d must come after setViewModel, because every step in d, e and f reads getViewModel.
        this.d();
    }

    public final void d() {
        String mode = null;
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // The layout supplies the R.id.parent container that the fragment is added to at the end
        // of this method.
        this.setContentView(R.layout.activity_find_opponent);
        Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.live_challenge_status_bar);
        // f runs before e, so the status and invitation observers are attached before the view
        // model is filled from the Intent.
        this.f();
        this.e();
        // Read after e, so the card here is the one parsed from the "game" extra.
        MatchmakingViewModel viewModel = this.getViewModel();
        GameCard game;
        String uiContext;
        // Any missing link (no view model, no card, no type) gives an empty ui context instead of
        // null, because a() rejects null.
        if (viewModel == null || (game = viewModel.getCurrentCard()) == null || (uiContext = game.getType()) == null) {
            uiContext = "";
        }
        this.a(uiContext);

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        viewModel = this.getViewModel();
        String gameType;
        // gameType may be null here; StringsKt.equals(null, "live_challenge", false) is false, so
        // a missing card or type leads to FindGameOpponentFragment.
        if (viewModel != null && (game = viewModel.getCurrentCard()) != null) {
            gameType = game.getType();
        } else {
            gameType = null;
        }
        FindOpponentFragment fragment;
        // Only live_challenge games (per the StringsKt.equals check on gameType) choose by mode:
        // user-vs-bot gets FindOpponentFragment2 and any other mode gets FindUserOpponentFragment.
        // Every other game type gets FindGameOpponentFragment.
        if (StringsKt.equals(gameType, "live_challenge", false)) {
            viewModel = this.getViewModel();
            if (viewModel != null) {
                mode = viewModel.getPendingAction();
            }
            // The pending action comes from e: the card's challenge type, or "user-vs-bot" when
            // none. For example a live_challenge card with no challenge type gets
            // FindOpponentFragment2.
            fragment = mode.equals("user-vs-bot")
                    ? (FindOpponentFragment) FindOpponentFragment2.Companion.create()
                    : (FindOpponentFragment) FindUserOpponentFragment.Companion.create();
        } else {
            fragment = (FindOpponentFragment) FindGameOpponentFragment.Companion.newInstance();
        }
        // The fragment is added to the container rather than replacing anything; commit schedules
        // the transaction instead of running it at once.
        transaction.add(R.id.parent, (Fragment) fragment);
        transaction.commit();
    }

    public final void e() {
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        Intent intent = this.getIntent();
        // The game extra is what decides whether matchmaking can start at all.
        if (intent.hasExtra("game")) {
            MatchmakingViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                Gson parser = this.gson;
                if (parser == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gson");
                }
                // Parsed with the gson field, so that field must be set by now.
                viewModel.setCurrentCard(parser.fromJson(intent.getStringExtra("game"), GameCard.class));
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MatchmakingViewModel current = this.getViewModel();
                GameCard game;
                String mode;
                // Re-reads the card just stored above; if it or its challenge type is missing,
                // "user-vs-bot" is used. This value later picks the fragment in d and the
                // back-press branch.
                if (current == null || (game = current.getCurrentCard()) == null || (mode = game.getChallengeType()) == null) {
                    mode = "user-vs-bot";
                }
                viewModel.setPendingAction(mode);
            }
        } else {
            // finish() only asks for the activity to close, so the opponent, user and gameId steps
            // below still run on this path.
            ExtensionsKt.showToast$default(this, "Unable to start game", 0, 2, null);
            this.finish();
        }

        if (intent.hasExtra("opponent")) {
            MatchmakingViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                // The opponent is deserialized from the JSON written by the second launch path.
                viewModel.setOpponentUser((new Gson()).fromJson(intent.getStringExtra("opponent"), GameUser.class));
            }
        }

        if (intent.hasExtra("user")) {
            MatchmakingViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                viewModel.setLocalUser((new Gson()).fromJson(intent.getStringExtra("user"), GameUser.class));
            }
        }

        if (intent.hasExtra("gameId")) {
            MatchmakingViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                // hasExtra was checked just above, so the 0 default is only used if the extra
                // holds something other than an int.
                viewModel.setGameId(intent.getIntExtra("gameId", 0));
            }
        }
    }

    private final void f() {
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        MatchmakingViewModel viewModel = this.getViewModel();
        if (viewModel != null) {
            // The observer is tied to this activity's lifecycle, so it stops receiving values when
            // the activity is destroyed.
            MutableLiveData<String> liveData = viewModel.getStatusMessage();
            if (liveData != null) {
                liveData.observe((LifecycleOwner) this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        // The observer class has its own patch lookup keyed by its runtime class,
                        // in both onChanged and its helper.
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            return;
                        }
                        // LiveData hands over an Object; it is cast to String, the type of
                        // statusMessage.
                        this.a((String) value);
                    }

                    public final void a(String event) {
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", String.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
                            return;
                        }
                        // Null status values are dropped; a non-null one becomes the ui_context of
                        // a screen view event sent through a().
                        if (event != null) {
                            FindGameOpponentActivity.this.a(event);
                        }
                    }
                });
            }
        }

        viewModel = this.getViewModel();
        if (viewModel != null) {
            // Same pattern as the status observer, but each non-null invitation status is sent
            // through b() as the name of a tap event.
            MutableLiveData<String> it = viewModel.getInvitationStatus();
            if (it != null) {
                it.observe((LifecycleOwner) this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            return;
                        }
                        this.a((String) value);
                    }

                    public final void a(String event) {
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", String.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
                            return;
                        }
                        if (event != null) {
                            FindGameOpponentActivity.this.b(event);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        String mode = null;
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // super runs first; the analytics and the leave or reject steps below still run afterwards
        // on the same view model.
        super.onBackPressed();
        MatchmakingViewModel viewModel = this.getViewModel();
        if (viewModel != null) {
            // Marks the search as stopped before the event is recorded.
            viewModel.setOpponentSearching(false);
        }

        HashMap eventParams = new HashMap();
        viewModel = this.getViewModel();
        String sessionId;
        if (viewModel == null || (sessionId = viewModel.getSessionId()) == null) {
            // "na" stands in for a missing session id in every event sent from this class.
            sessionId = "na";
        }
        eventParams.put("game_session_id", sessionId);
        eventParams.put("timer", this.getViewModel().getElapsedSeconds());
        viewModel = this.getViewModel();
        // True only when an opponent has been stored, either from the Intent extra or later by the
        // view model.
        eventParams.put("is_opponent_found_success", viewModel != null && viewModel.getOpponentUser() != null);
        viewModel = this.getViewModel();
        GameCard game;
        String uiContext;
        if (viewModel == null || (game = viewModel.getCurrentCard()) == null || (uiContext = game.getType()) == null) {
            uiContext = "";
        }
        eventParams.put("ui_context", uiContext);
        // The tap action is "back-arrow" and the screen name comes from v_().
        ExtensionsKt.tapEventWithParams(this, this.v_(), "back-arrow", eventParams);

        viewModel = this.getViewModel();
        if (viewModel != null) {
            mode = viewModel.getPendingAction();
        }
        // Only the two invite modes do network-side cleanup; "user-vs-bot" and any other mode only
        // send the event. With an opponent already known the game is left, otherwise the pending
        // invitation is rejected.
        if (mode.equals("user-vs-user-invite") || mode.equals("user-vs-user-accept")) {
            viewModel = this.getViewModel();
            if (viewModel != null && viewModel.getOpponentUser() != null) {
                viewModel = this.getViewModel();
                if (viewModel != null) {
                    viewModel.leaveGame();
                }
            } else {
                viewModel = this.getViewModel();
                if (viewModel != null) {
                    viewModel.rejectInvitation();
                }
            }
        }
    }

    // Sends the screen view event for the given ui context.
    protected final void a(String ui_context) {
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ui_context})
                    .toPatchJoinPoint());
            return;
        }
        // Throws if ui_context is null; callers pass "" or a non-null status string.
        Intrinsics.checkParameterIsNotNull((Object) ui_context, "ui_context");
        HashMap eventParams = new HashMap();
        MatchmakingViewModel viewModel = this.getViewModel();
        String sessionId;
        if (viewModel == null || (sessionId = viewModel.getSessionId()) == null) {
            sessionId = "na";
        }
        eventParams.put("game_session_id", sessionId);
        // The elapsed seconds are read straight from the view model without the null fallback used
        // for the other fields.
        eventParams.put("timer", this.getViewModel().getElapsedSeconds());
        viewModel = this.getViewModel();
        GameCard game;
        String gameType;
        if (viewModel == null || (game = viewModel.getCurrentCard()) == null || (gameType = game.getType()) == null) {
            gameType = "";
        }
        eventParams.put("game_type", gameType);
        viewModel = this.getViewModel();
        String gameTitle;
        if (viewModel == null || (game = viewModel.getCurrentCard()) == null || (gameTitle = game.getTitle()) == null) {
            gameTitle = "";
        }
        eventParams.put("game_title", gameTitle);
        viewModel = this.getViewModel();
        Object gameSubject;
        // The subject is kept as an Object and replaced by "" only when missing.
        if (viewModel == null || (game = viewModel.getCurrentCard()) == null || (gameSubject = game.getSubject()) == null) {
            gameSubject = "";
        }
        eventParams.put("game_subject", gameSubject);
        eventParams.put("game_id", this.getViewModel().getGameId());
        eventParams.put("ui_context", ui_context);
        // Sends the map as a view event for the screen named by v_(); ui_context is the only field
        // that differs from b's map.
        ExtensionsKt.viewEventWithParams(this, this.v_(), eventParams);
    }

    // Sends a tap event named by the given action.
    protected final void b(String ui_context) {
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ui_context})
                    .toPatchJoinPoint());
            return;
        }
        // Despite the parameter name, the value is used as the tap action name; for example an
        // invitation status string becomes the tap's name.
        Intrinsics.checkParameterIsNotNull((Object) ui_context, "ui_context");
        HashMap eventParams = new HashMap();
        MatchmakingViewModel viewModel = this.getViewModel();
        String sessionId;
        if (viewModel == null || (sessionId = viewModel.getSessionId()) == null) {
            sessionId = "na";
        }
        eventParams.put("game_session_id", sessionId);
        eventParams.put("timer", this.getViewModel().getElapsedSeconds());
        viewModel = this.getViewModel();
        GameCard game;
        String gameType;
        if (viewModel == null || (game = viewModel.getCurrentCard()) == null || (gameType = game.getType()) == null) {
            gameType = "";
        }
        eventParams.put("game_type", gameType);
        viewModel = this.getViewModel();
        String gameTitle;
        if (viewModel == null || (game = viewModel.getCurrentCard()) == null || (gameTitle = game.getTitle()) == null) {
            gameTitle = "";
        }
        eventParams.put("game_title", gameTitle);
        viewModel = this.getViewModel();
        Object gameSubject;
        if (viewModel == null || (game = viewModel.getCurrentCard()) == null || (gameSubject = game.getSubject()) == null) {
            gameSubject = "";
        }
        eventParams.put("game_subject", gameSubject);
        eventParams.put("game_id", this.getViewModel().getGameId());
        // The map has the same session, timer and game fields as a() but no ui_context entry.
        ExtensionsKt.tapEventWithParams(this, this.v_(), ui_context, eventParams);
    }

    @Override
    public View findCachedView(int id) {
        // With a patch that defers to the original, the parent class's lookup is used instead of
        // this cache.
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "a", int.class);
        if (patch != null) {
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)})
                    .toPatchJoinPoint())
                    : super.findCachedView(id));
        }
        // The map is created on first use.
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }

        View view = (View) this.viewCache6.get(Integer.valueOf(id));
        // A null lookup result is also cached, but get() still returns null for it, so
        // findViewById is called again on every later request for that id.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache6.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected boolean shouldShowPopUp() {
        // Lookup name "b" is shared with the b(String) method but the parameter types differ, so
        // the two patches are distinct.
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "b", null);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint())
                    : Boolean.valueOf(super.shouldShowPopUp()));
        }
        // With no patch, the pop-up is never shown on this screen.
        return false;
    }

    public String v_() {
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentActivity.class, "v_", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Screen name used by every view and tap event sent from this activity.
        return "game_finding_opponent";
    }
}
