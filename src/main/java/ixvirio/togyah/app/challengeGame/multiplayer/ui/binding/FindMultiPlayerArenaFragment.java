/*
 * Runs the multiplayer waiting screen from a GameViewModel that it shares with the host activity.
 * onViewCreated may play an opening sound, hides the countdown views and subscribes to two
 * LiveData streams. playersUpdated refreshes the player grid, the count text and the progress bar.
 * gameChanged starts the countdown chain once the state is GAME_PREPARING; that chain is a set of
 * nested callbacks handed to ChallengeAnimator, and it ends by pausing sounds and posting an
 * analytics event. View lookups go through an id-keyed cache that onDestroyView empties, and
 * nothing in this class assigns sound or anims, so both must be set before the methods that read
 * them run.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.multiplayer.GameStatus;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.CountdownTimer;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager;
import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.enummaps.PlayerListAdapter;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayersGameLayoutManager;
import ixvirio.togyah.app.challengeGame.multiplayer.viewmodel.GameViewModel;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.animation.ExtensionsKt;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

/**
 * Screen shown while opponents are being gathered. It lists joined players, fills a progress bar
 * towards the player limit and, once the game state is GAME_PREPARING, runs a "starts in"
 * countdown. Every method first asks EvdezoCrashReporter for a patch. When a patch exists and does
 * not ask for the super path, the patch runs instead of the body below it.
 */
@EvdezoInclude
public final class FindMultiPlayerArenaFragment extends ViewModelLayoutFragment {

    /**
     * Static holder whose newInstance creates the fragment; it is built with a null marker that
     * goes on to the private constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built by setupPlayersList on the first players update and reused by every later update;
     * updatePlayers uses a null value to decide whether the list still has to be built.
     */
    private PlayerListAdapter adapter;
    /**
     * A single layout manager instance is attached to the recycler and kept. onViewCreated sets
     * its gap strategy before any items exist, and updatePlayers resets its span count from the
     * view model on each refresh.
     */
    private final MultiplayersGameLayoutManager layoutManager = new MultiplayersGameLayoutManager(1);
    /**
     * Not assigned anywhere in this class. It must be set before onResume, onPause, onDestroy or
     * any players update runs, or the checks throw an uninitialized property exception naming
     * "sound".
     */
    public MultiplayerSoundManager sound;
    /**
     * Same rule as sound: startCountdown and the countdown callbacks throw while it is still null.
     */
    public ChallengeAnimator anims;
    /**
     * Maps a view id to the view found for it; created on the first findCachedView call and
     * emptied by clearViewCache.
     */
    private HashMap viewCache;

    /**
     * Static entry that the playersUpdated observer uses to reach the private updatePlayers. The
     * fragment comes in as an argument, so a patch receives the class as its target and the
     * fragment as its only argument.
     */
    public static final void refreshPlayers(FindMultiPlayerArenaFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "a", FindMultiPlayerArenaFragment.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindMultiPlayerArenaFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            fragment.updatePlayers();
        }
    }

    /**
     * Static entry that the gameChanged observer uses to reach the private checkGameState; it
     * dispatches the same way as refreshPlayers.
     */
    public static final void onGameStateChanged(FindMultiPlayerArenaFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "b", FindMultiPlayerArenaFragment.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindMultiPlayerArenaFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            fragment.checkGameState();
        }
    }

    /**
     * Lets the nested countdown callbacks read the shared view model; without a patch it casts
     * getViewModel to GameViewModel.
     */
    public static final GameViewModel viewModelOf(FindMultiPlayerArenaFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "c", FindMultiPlayerArenaFragment.class);
        return patch != null && !patch.callSuper()?(GameViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindMultiPlayerArenaFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint()):(GameViewModel)fragment.getViewModel();
    }

    /**
     * Delegates to obtainViewModel, so the base class receives the activity-scoped GameViewModel.
     */
    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "h", null);
        return patch != null && !patch.callSuper()?(BaseViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):(BaseViewModel)this.obtainViewModel();
    }

    /**
     * Kotlin-style getter that returns anims, or throws an uninitialized property exception
     * instead of returning null when the field was never set.
     */
    public final ChallengeAnimator getAnims() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "b", null);
        ChallengeAnimator result;
        if(patch != null && !patch.callSuper()) {
            result = (ChallengeAnimator)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ChallengeAnimator animator = this.anims;
            if(animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("anims");
            }

            result = animator;
        }

        return result;
    }

    /**
     * Same contract as getAnims, applied to the sound field; the adapter callback and the
     * countdown callbacks read sound through this getter.
     */
    public final MultiplayerSoundManager getSound() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "c", null);
        MultiplayerSoundManager result;
        if(patch != null && !patch.callSuper()) {
            result = (MultiplayerSoundManager)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            MultiplayerSoundManager soundManager = this.sound;
            if(soundManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            result = soundManager;
        }

        return result;
    }

    /**
     * Scopes the view model to the host activity through ViewModelProviders.of, so fragments of
     * that activity get the same GameViewModel instance and see the same players and state. Throws
     * a NullPointerException when the fragment is not attached, because getActivity then returns
     * null.
     */
    public GameViewModel obtainViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "e", null);
        if(patch != null && !patch.callSuper()) {
            return (GameViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        FragmentActivity activity = this.getActivity();
        if(activity == null) {
            Intrinsics.throwNpe();
        }
        ViewModel viewModel = ViewModelProviders.of(activity, this.getViewModelFactory()).get(GameViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026ameViewModel::class.java]");
        return (GameViewModel)viewModel;
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "d", null);
        return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):R.layout.fragment_find_multi_player_arena;
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "f", null);
        return patch != null && !patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):"game_finding_opponent";
    }

    /**
     * Order matters here: super.onViewCreated runs first, then the start sound, then observer
     * registration. LiveData delivers to an observer only once its owner is at least started, so
     * setMax(100) and the waiting-text state are in place before the first players update reaches
     * updatePlayers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "onViewCreated", new Class[]{View.class, Bundle.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, savedInstanceState);
            // Plays only when the view model already has resources; otherwise the screen starts
            // silent.
            this.playStartSound();
            this.observeLiveData();
            // The gap strategy and span reassignment are set before the adapter exists; the span
            // count itself comes later, from updatePlayers.
            this.layoutManager.setGapStrategy(2);
            this.layoutManager.invalidateSpanAssignments();
            RoundCornerProgressBar progressBar = (RoundCornerProgressBar)this.findCachedView(R.id.counter_progress);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "counter_progress");
            // The 0 to 100 scale matches the percentage that updatePlayers computes; for example,
            // 2 of 4 players gives progress 50.
            progressBar.setMax((float)100);
            // Starts the screen in the waiting state: the countdown text and container are removed
            // and the waiting text is shown.
            this.showWaitingText();
        }
    }

    /**
     * Builds the player grid. The adapter gets a callback for its opponent burst sound and the
     * view model's getArenaDelay value, then receives the current players and is attached along
     * with the shared layout manager. The layout animation is loaded with the activity as context
     * and then scheduled, so the first layout of the items animates. This method is called only
     * from updatePlayers while adapter is null.
     */
    private final void setupPlayersList() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "g", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Logged only; this value does not feed the adapter here.
            timber.log.Timber.d("for adapter - " + ((GameViewModel)this.getViewModel()).getMaxPlayers());
            // Function0 handed to the adapter. When the adapter invokes it, the fragment plays the
            // opponent burst sound through getSound, which throws if sound is unset, and then
            // returns Unit as a Kotlin no-argument function must.
            @EvdezoInclude
            final class AdapterActionCallback extends Lambda implements kotlin.jvm.functions.Function0 {

                @Override
                public Object invoke() {
                    Patch patch = EvdezoCrashReporter.getPatch(AdapterActionCallback.class, "b", null);
                    if(patch != null && !patch.callSuper()) {
                        return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                    this.playBurst();
                    return Unit.INSTANCE;
                }

                public final void playBurst() {
                    Patch patch = EvdezoCrashReporter.getPatch(AdapterActionCallback.class, "a", null);
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        FindMultiPlayerArenaFragment.this.getSound().playOpponentBurst();
                    }
                }

                /**
                 * An arity of 0 matches Function0.
                 */
                AdapterActionCallback() {
                    super(0);
                }
            }

            // updatePlayers passes the same getArenaDelay value again through setColumnCount on
            // every refresh.
            this.adapter = new PlayerListAdapter((kotlin.jvm.functions.Function0)(new AdapterActionCallback()), ((GameViewModel)this.getViewModel()).getArenaDelay());
            PlayerListAdapter playerAdapter = this.adapter;
            if(playerAdapter == null) {
                Intrinsics.throwNpe();
            }

            playerAdapter.setPlayers(((GameViewModel)this.getViewModel()).getPlayers());
            // Every lookup goes through findCachedView, so after the first search the repeated
            // calls for players_recycler are served from the cache.
            RecyclerView recycler = (RecyclerView)this.findCachedView(R.id.players_recycler);
            Intrinsics.checkExpressionValueIsNotNull(recycler, "players_recycler");
            recycler.setLayoutManager(this.layoutManager);
            RecyclerView recyclerForAdapter = (RecyclerView)this.findCachedView(R.id.players_recycler);
            Intrinsics.checkExpressionValueIsNotNull(recyclerForAdapter, "players_recycler");
            recyclerForAdapter.setAdapter(this.adapter);
            RecyclerView recyclerForAnimation = (RecyclerView)this.findCachedView(R.id.players_recycler);
            Intrinsics.checkExpressionValueIsNotNull(recyclerForAnimation, "players_recycler");
            FragmentActivity activity = this.getActivity();
            if(activity == null) {
                Intrinsics.throwNpe();
            }
            // Needs the activity as context; the check above throws when the fragment is detached.
            recyclerForAnimation.setLayoutAnimation(AnimationUtils.loadLayoutAnimation((Context)activity, R.anim.layout_multiplayer_animation));
            ((RecyclerView)this.findCachedView(R.id.players_recycler)).scheduleLayoutAnimation();
        }
    }

    /**
     * Resumes the sounds paused in onPause; throws if sound was never assigned.
     */
    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "onResume", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onResume();
            MultiplayerSoundManager soundManager = this.sound;
            if(soundManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            soundManager.resumeAll();
        }
    }

    /**
     * Pauses rather than stops, so onResume can continue the same sounds.
     */
    @Override
    public void onPause() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "onPause", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onPause();
            MultiplayerSoundManager soundManager = this.sound;
            if(soundManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            soundManager.pauseAll();
        }
    }

    /**
     * Stops all sounds when the fragment itself is destroyed, which comes after onDestroyView.
     */
    @Override
    public void onDestroy() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "onDestroy", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onDestroy();
            MultiplayerSoundManager soundManager = this.sound;
            if(soundManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            soundManager.stopAll();
        }
    }

    /**
     * Passes the resource set's sound files to the opening sound. A null resource set skips the
     * call without touching sound, so in that case sound need not be assigned yet.
     */
    private final void playStartSound() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "i", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            MultiplayerResources resources = ((GameViewModel)this.getViewModel()).getResources();
            if(resources != null) {
                MultiplayerSoundManager soundManager = this.sound;
                if(soundManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sound");
                }

                soundManager.playAddingOpponent(resources.getSoundFiles());
            }

        }
    }

    /**
     * Both observers use the fragment itself as their lifecycle owner and call back through the
     * static helpers. Each anonymous Observer has a raw onChanged(Object) that casts to Boolean
     * and forwards to a typed onChanged, and each of those two levels looks up its own patch.
     */
    private final void observeLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "j", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            GameViewModel viewModel = (GameViewModel)this.getViewModel();
            MutableLiveData<Boolean> playersUpdated = viewModel.getPlayersUpdated();
            LifecycleOwner owner = (LifecycleOwner)this;
            playersUpdated.observe(owner, new Observer() {

                @Override
                public void onChanged(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    } else {
                        // The cast relies on playersUpdated being declared as
                        // MutableLiveData<Boolean>.
                        this.onChanged((Boolean)o);
                    }
                }

                public final void onChanged(Boolean it) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Boolean.class);
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        // Null and false both mean there is nothing to refresh; only true updates
                        // the list and the progress bar.
                        if(it != null && it.booleanValue()) {
                            FindMultiPlayerArenaFragment.refreshPlayers(FindMultiPlayerArenaFragment.this);
                        }

                    }
                }
            });
            // Unlike playersUpdated, any value here, including false or null, triggers a state
            // check, because the decision comes from getGameState and not from the emitted value.
            viewModel.getGameChanged().observe(owner, new Observer() {

                @Override
                public void onChanged(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    } else {
                        this.onChanged((Boolean)o);
                    }
                }

                public final void onChanged(Boolean it) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Boolean.class);
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        FindMultiPlayerArenaFragment.onGameStateChanged(FindMultiPlayerArenaFragment.this);
                    }
                }
            });
        }
    }

    /**
     * Only GAME_PREPARING acts, and every other state leaves the screen as it is. Each gameChanged
     * delivery while the state is GAME_PREPARING runs startCountdown again.
     */
    private final void checkGameState() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "m", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            GameStatus gameState = ((GameViewModel)this.getViewModel()).getGameState();
            switch(gameState) {
                case GAME_PREPARING:
                    this.startCountdown();
                    break;
                default:
            }

        }
    }

    /**
     * Switches the screen from waiting to countdown, then chains three animations.
     * animateStartInText runs on starts_in_text, and its callback runs animateStartInContainer on
     * start_in_container. That callback sets the count and the total time and runs
     * animateCountThen on the count view, whose callback pauses all sounds and posts
     * "timer_completed". Each step starts only when the animator invokes the previous callback.
     */
    private final void startCountdown() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "o", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Unlike other lookups, this result is used without a Intrinsics.checkExpressionValueIsNotNull check, so counter_progress
            // must exist in the layout.
            RoundCornerProgressBar progressBar = (RoundCornerProgressBar)this.findCachedView(R.id.counter_progress);
            // Both progress layers are reset and every bar colour is set to the found-opponent
            // colour before the bar is removed from the layout.
            progressBar.setProgress(0.0F);
            progressBar.setSecondaryProgress(0.0F);
            int foundOpponentColor = ContextCompat.getColor(progressBar.getContext(), R.color.multiplayer_found_opponent);
            progressBar.setProgressBackgroundColor(foundOpponentColor);
            progressBar.setProgressColor(foundOpponentColor);
            progressBar.setSecondaryProgressColor(foundOpponentColor);
            progressBar.setProgressColor(foundOpponentColor);
            // counter_progress leaves the layout and counter_complete takes its place.
            ExtensionsKt.remove((View)progressBar);
            RoundCornerProgressBar completeBar = (RoundCornerProgressBar)this.findCachedView(R.id.counter_complete);
            Intrinsics.checkExpressionValueIsNotNull(completeBar, "counter_complete");
            ExtensionsKt.show((View)completeBar);
            // starts_in_text and start_in_container are made visible at alpha 0, so they stay
            // unseen until the animator calls below change them.
            TextViewPlus startsInText = (TextViewPlus)this.findCachedView(R.id.starts_in_text);
            Intrinsics.checkExpressionValueIsNotNull(startsInText, "starts_in_text");
            ExtensionsKt.show((View)startsInText);
            TextViewPlus hiddenStartsInText = (TextViewPlus)this.findCachedView(R.id.starts_in_text);
            Intrinsics.checkExpressionValueIsNotNull(hiddenStartsInText, "starts_in_text");
            hiddenStartsInText.setAlpha(0.0F);
            FrameLayout startInContainer = (FrameLayout)this.findCachedView(R.id.start_in_container);
            Intrinsics.checkExpressionValueIsNotNull(startInContainer, "start_in_container");
            ExtensionsKt.show((View)startInContainer);
            FrameLayout hiddenStartInContainer = (FrameLayout)this.findCachedView(R.id.start_in_container);
            Intrinsics.checkExpressionValueIsNotNull(hiddenStartInContainer, "start_in_container");
            hiddenStartInContainer.setAlpha(0.0F);
            // Removing waiting_for_text is the reverse of what showWaitingText did.
            TextViewPlus waitingText = (TextViewPlus)this.findCachedView(R.id.waiting_for_text);
            Intrinsics.checkExpressionValueIsNotNull(waitingText, "waiting_for_text");
            ExtensionsKt.remove((View)waitingText);
            ((GameViewModel)this.getViewModel()).getAnalyticsEvents().postValue("timer_started");
            // Read directly rather than through getAnims, with the same uninitialized-property
            // check.
            ChallengeAnimator animator = this.anims;
            if(animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("anims");
            }

            // First link of the chain: when invoked, it animates start_in_container and passes on
            // the next callback.
            @EvdezoInclude
            final class StartInCallback extends Lambda implements kotlin.jvm.functions.Function0 {

                @Override
                public Object invoke() {
                    Patch patch = EvdezoCrashReporter.getPatch(StartInCallback.class, "b", null);
                    if(patch != null && !patch.callSuper()) {
                        return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                    this.animateContainer();
                    return Unit.INSTANCE;
                }

                public final void animateContainer() {
                    Patch containerPatch = EvdezoCrashReporter.getPatch(StartInCallback.class, "a", null);
                    if(containerPatch != null && !containerPatch.callSuper()) {
                        containerPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(containerPatch.getClassForPatch()).setMethod(containerPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // Second link: it applies the count and the total time from the view
                        // model's countdown timer, then animates the count view.
                        @EvdezoInclude
                        final class StartInAnimationCallback extends Lambda implements kotlin.jvm.functions.Function0 {

                            @Override
                            public Object invoke() {
                                Patch patch = EvdezoCrashReporter.getPatch(StartInAnimationCallback.class, "b", null);
                                if(patch != null && !patch.callSuper()) {
                                    return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                }
                                this.startCount();
                                return Unit.INSTANCE;
                            }

                            public final void startCount() {
                                Patch countPatch = EvdezoCrashReporter.getPatch(StartInAnimationCallback.class, "a", null);
                                if(countPatch != null && !countPatch.callSuper()) {
                                    countPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(countPatch.getClassForPatch()).setMethod(countPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                } else {
                                    // Fall back to 3 counts over 3000 ms when no countdown timer or value is set.
                                    ChallengeAnimator countAnimator = FindMultiPlayerArenaFragment.this.getAnims();
                                    CountdownTimer timer = FindMultiPlayerArenaFragment.viewModelOf(FindMultiPlayerArenaFragment.this).getCountdownTimer();
                                    Integer count;
                                    int countValue;
                                    // Each value falls back on its own, and the timer is read
                                    // separately for each. For example, a timer with count 5 and a
                                    // null time gives setCount(5) and, further down,
                                    // setTotalTime(3000).
                                    if(timer != null && (count = timer.getCount()) != null) {
                                        countValue = count;
                                    } else {
                                        countValue = 3;
                                    }

                                    countAnimator.setCount(countValue);
                                    ChallengeAnimator timeAnimator = FindMultiPlayerArenaFragment.this.getAnims();
                                    CountdownTimer timerForTime = FindMultiPlayerArenaFragment.viewModelOf(FindMultiPlayerArenaFragment.this).getCountdownTimer();
                                    Integer time;
                                    int timeValue;
                                    if(timerForTime != null && (time = timerForTime.getTime()) != null) {
                                        timeValue = time;
                                    } else {
                                        timeValue = 3000;
                                    }

                                    timeAnimator.setTotalTime(timeValue);
                                    // Last link: it pauses every sound and posts "timer_completed"
                                    // to the analytics LiveData, leaving the screen's views
                                    // unchanged.
                                    @EvdezoInclude
                                    final class CountdownFinishedCallback extends Lambda implements kotlin.jvm.functions.Function0 {

                                        @Override
                                        public Object invoke() {
                                            Patch patch = EvdezoCrashReporter.getPatch(CountdownFinishedCallback.class, "b", null);
                                            if(patch != null && !patch.callSuper()) {
                                                return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                            }
                                            this.finishCountdown();
                                            return Unit.INSTANCE;
                                        }

                                        public final void finishCountdown() {
                                            Patch patch = EvdezoCrashReporter.getPatch(CountdownFinishedCallback.class, "a", null);
                                            if(patch != null && !patch.callSuper()) {
                                                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                            } else {
                                                FindMultiPlayerArenaFragment.this.getSound().pauseAll();
                                                FindMultiPlayerArenaFragment.viewModelOf(FindMultiPlayerArenaFragment.this).getAnalyticsEvents().postValue("timer_completed");
                                            }
                                        }

                                        CountdownFinishedCallback() {
                                            super(0);
                                        }
                                    }

                                    // The count view goes through findCachedView, which returns
                                    // null if the fragment's view no longer exists when this link
                                    // runs.
                                    FindMultiPlayerArenaFragment.this.getAnims().animateCountThen((TextViewPlus)FindMultiPlayerArenaFragment.this.findCachedView(R.id.count), (kotlin.jvm.functions.Function0)(new CountdownFinishedCallback()));
                                }
                            }

                            StartInAnimationCallback() {
                                super(0);
                            }
                        }

                        FindMultiPlayerArenaFragment.this.getAnims().animateStartInContainer((FrameLayout)FindMultiPlayerArenaFragment.this.findCachedView(R.id.start_in_container), (kotlin.jvm.functions.Function0)(new StartInAnimationCallback()));
                    }
                }

                StartInCallback() {
                    super(0);
                }
            }

            animator.animateStartInText((TextViewPlus)this.findCachedView(R.id.starts_in_text), (kotlin.jvm.functions.Function0)(new StartInCallback()));
        }
    }

    /**
     * Reverse of the countdown layout: it removes starts_in_text and start_in_container and shows
     * waiting_for_text.
     */
    private final void showWaitingText() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "p", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            TextViewPlus startsInText = (TextViewPlus)this.findCachedView(R.id.starts_in_text);
            Intrinsics.checkExpressionValueIsNotNull(startsInText, "starts_in_text");
            ExtensionsKt.remove((View)startsInText);
            FrameLayout startInContainer = (FrameLayout)this.findCachedView(R.id.start_in_container);
            Intrinsics.checkExpressionValueIsNotNull(startInContainer, "start_in_container");
            ExtensionsKt.remove((View)startInContainer);
            TextViewPlus waitingText = (TextViewPlus)this.findCachedView(R.id.waiting_for_text);
            Intrinsics.checkExpressionValueIsNotNull(waitingText, "waiting_for_text");
            ExtensionsKt.show((View)waitingText);
        }
    }

    /**
     * Refreshes the screen after playersUpdated fires true. It builds the list on first use and
     * updates the count text and progress bar. It then reapplies the column count, span boundary
     * and span count, hands the adapter the current players and plays the adding-opponent sound.
     */
    private final void updatePlayers() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "q", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            if(this.adapter == null) {
                this.setupPlayersList();
            }

            int maxPlayers = ((GameViewModel)this.getViewModel()).getMaxPlayers();
            float progress;
            // A maxPlayers of 0 skips the text and the progress entirely, so the division below
            // never runs with a zero divisor.
            if(maxPlayers != 0) {
                int playerCount = ((GameViewModel)this.getViewModel()).getPlayers().size();
                TextViewPlus playersCountText = (TextViewPlus)this.findCachedView(R.id.players_count);
                Intrinsics.checkExpressionValueIsNotNull(playersCountText, "players_count");
                // Zero or one player shows "You joined"; three players show "3 players selected".
                playersCountText.setText(playerCount <= 1?"You joined":((GameViewModel)this.getViewModel()).getPlayers().size() + " players selected");
                // An empty player list still counts as one so the bar is never empty.
                progress = (float)(((GameViewModel)this.getViewModel()).getPlayers().size() == 0?1:((GameViewModel)this.getViewModel()).getPlayers().size()) / (float)maxPlayers * (float)100;
                // With maxPlayers 4, an empty list gives 1 / 4 * 100 = 25, and three players give
                // 3 / 4 * 100 = 75.
                RoundCornerProgressBar progressBar = (RoundCornerProgressBar)this.findCachedView(R.id.counter_progress);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "counter_progress");
                progressBar.setProgress(progress);
            }

            // getPlayerDelay feeds both the adapter's span boundary and the layout manager's span
            // count, so the two are equal after every refresh.
            int spanCount = ((GameViewModel)this.getViewModel()).getPlayerDelay();
            timber.log.Timber.i("games: span - " + spanCount);
            PlayerListAdapter playerAdapter = this.adapter;
            if(playerAdapter == null) {
                Intrinsics.throwNpe();
            }

            playerAdapter.setColumnCount(((GameViewModel)this.getViewModel()).getArenaDelay());
            playerAdapter = this.adapter;
            if(playerAdapter == null) {
                Intrinsics.throwNpe();
            }

            playerAdapter.setSpanBoundary(spanCount);
            this.layoutManager.setSpanCount(spanCount);
            playerAdapter = this.adapter;
            if(playerAdapter == null) {
                Intrinsics.throwNpe();
            }

            playerAdapter.setPlayers(((GameViewModel)this.getViewModel()).getPlayers());
            MultiplayerSoundManager soundManager = this.sound;
            if(soundManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }

            // Plays on every refresh, including the first one, which also builds the list.
            soundManager.playAddingOpponentSound();
        }
    }

    /**
     * With no patch, empties the local view cache; a null cache means nothing has been looked up
     * yet. When a patch asks for the super path, the base class's clearViewCache runs instead of
     * this body.
     */
    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "E", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                super.clearViewCache();
            }
        } else {
            HashMap cache = this.viewCache;
            if(cache != null) {
                cache.clear();
            }

        }
    }

    /**
     * Looks up a view by id from the fragment's root once and remembers it. It returns null
     * without caching when the fragment has no view. A failed findViewById stores null, which
     * reads back as a miss, so the next call searches again. For example, the first call for
     * counter_progress searches the root, and later calls return the stored view until
     * clearViewCache runs.
     */
    @Override
    public View findCachedView(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "a", new Class[]{Integer.TYPE});
        if(patch != null) {
            return (View)(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(viewId)}).toPatchJoinPoint()):super.findCachedView(viewId));
        } else {
            if(this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View)this.viewCache.get(Integer.valueOf(viewId));
            if(view == null) {
                View root = this.getView();
                if(root == null) {
                    return null;
                }

                view = root.findViewById(viewId);
                this.viewCache.put(Integer.valueOf(viewId), view);
            }

            return view;
        }
    }

    /**
     * With no patch, the base method runs first and the cache is cleared afterwards, so views from
     * a destroyed hierarchy are not handed out once the view is rebuilt. A patch that asks for
     * super runs only the base method and leaves the cache as it is.
     */
    @Override
    public void onDestroyView() {
         Patch patch = EvdezoCrashReporter.getPatch(FindMultiPlayerArenaFragment.class, "onDestroyView", null);
         if (patch != null) {
          if (!patch.callSuper()) {
           patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
          } else {
           super.onDestroyView();
          }
         } else {
      super.onDestroyView();
      this.clearViewCache();
         }


    }

    @EvdezoInclude
    public static final class Companion {

        /**
         * Returns a new fragment with no arguments bundle; its data comes from the shared view
         * model.
         */
        public final FindMultiPlayerArenaFragment newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            return patch != null && !patch.callSuper()?(FindMultiPlayerArenaFragment)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):new FindMultiPlayerArenaFragment();
        }

        private Companion() {
        }

        /**
         * Takes the Kotlin default-constructor marker and ignores it; the static Companion field
         * calls it with null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
