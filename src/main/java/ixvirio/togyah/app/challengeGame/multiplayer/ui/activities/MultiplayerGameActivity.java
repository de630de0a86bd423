/*
 * Runs the multiplayer match screen. It decodes the match resources passed as a JSON intent extra
 * and stores them in a GameViewModel, then drives the background video, sounds, fragments and
 * dialogs from that view model's LiveData streams. Game-state changes go through updateGameState,
 * which swaps the find-opponent, in-progress and end fragments by tag and picks the background
 * clip through playVideo$default. Failures and socket events either toggle the network banner,
 * resume the game or open the single shared ResultDialog, whose buttons run the four inner
 * Function0 action classes. Each user-visible step is also sent as an analytics event carrying the
 * same game identifiers.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.multiplayer.ErrorAction;
import ixvirio.togyah.app.challengeGame.multiplayer.ForfeitEvent;
import ixvirio.togyah.app.challengeGame.multiplayer.GameFailure;
import ixvirio.togyah.app.challengeGame.multiplayer.GameResult;
import ixvirio.togyah.app.challengeGame.multiplayer.GameStatus;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager;
import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.dialog.ResultDialog;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.binding.EndGameFragment;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.binding.FindMultiPlayerArenaFragment;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.binding.InProgressFragment;
import ixvirio.togyah.app.challengeGame.multiplayer.viewmodel.GameViewModel;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import drarorex.library.data.socket.SocketEvent;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Game screen for a multiplayer match. Every method first asks EvdezoCrashReporter for a patch.
 * When a patch exists and callSuper() is false, the patch runs instead of the body, with the same
 * arguments, and its result is returned. Otherwise the body shown here runs.
 */
@EvdezoInclude
public final class MultiplayerGameActivity extends ViewModelActivity {
    public IconUrls iconUrls;
    public ChallengeAnimator challengeAnimator;
    /**
     * None of these public fields is assigned in this class. soundManager is dereferenced without
     * a null check by playMusic, the lifecycle callbacks, updateGameState and the dialog actions,
     * so it must be in place before setupViews or onResume runs.
     */
    public MultiplayerSoundManager soundManager;
    /**
     * Intent-extra key under which Companion.launch writes the JSON resources and from which
     * setupViews reads them back. It is assigned once in the static initializer.
     */
    private static String resourcesKey;
    /**
     * Map from view id to the View found for it, filled by findCachedView. It is created on first
     * use, has a raw type and is keyed by boxed ints.
     */
    private HashMap viewCache;
    /**
     * A single dialog per activity, reused for both the pause prompt and the error prompt.
     * onBackPressed and showErrorDialog check its isAdded and isVisible state so it is never
     * configured or shown twice at once.
     */
    private final ResultDialog resultDialog = ResultDialog.Companion.newInstance();
    /**
     * Raw resource id of the clip that playVideo last started. The value 0 means no clip has
     * played yet, and onStart then skips the replay.
     */
    private int currentVideoRes = 0;
    /**
     * Looping flag last passed to playVideo, so onStart replays the clip the same way.
     */
    private boolean currentVideoLooping = true;

    /**
     * Holds the launch entry point. The marker argument only selects the public constructor, which
     * delegates to the private one.
     */
    public static final MultiplayerGameActivity.Companion Companion = new MultiplayerGameActivity.Companion((DefaultConstructorMarker) null);

    /**
     * Forwards to the private updateGameState so the gameChanged observer can reach it. Like every
     * static forwarder below, it looks up its own patch by the name and parameter types it passes
     * to getPatch.
     */
    public static final void refreshState(MultiplayerGameActivity activity) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", MultiplayerGameActivity.class);
        if (patch == null || patch.callSuper()) {
            activity.updateGameState();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
    }

    /**
     * Entry point for the errors observer. That observer drops null values before calling here, so
     * failure is non-null on that path.
     */
    public static final void handleEvent(MultiplayerGameActivity activity, GameFailure failure) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", MultiplayerGameActivity.class, GameFailure.class);
        if (patch == null || patch.callSuper()) {
            activity.handleEvent(failure);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity, failure}).toPatchJoinPoint());
    }

    /**
     * Both the analytics observer and the messages observer route their strings through here into
     * the same UI-event tracker.
     */
    public static final void trackUiEvent(MultiplayerGameActivity activity, String event) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", MultiplayerGameActivity.class, String.class);
        if (patch == null || patch.callSuper()) {
            activity.trackUiEvent(event);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity, event}).toPatchJoinPoint());
    }

    /**
     * Socket events reach updateNetworkError, which only shows or hides the network-error card.
     */
    public static final void handleConnection(MultiplayerGameActivity activity, SocketEvent event) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", MultiplayerGameActivity.class, SocketEvent.class);
        if (patch == null || patch.callSuper()) {
            activity.updateNetworkError(event);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity, event}).toPatchJoinPoint());
    }

    /**
     * Casts the base view model to GameViewModel for the inner action classes and for the delayed
     * win Runnable.
     */
    public static final GameViewModel getViewModel(MultiplayerGameActivity activity) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "b", MultiplayerGameActivity.class);
        if (patch == null || patch.callSuper()) {
            return (GameViewModel) activity.getViewModel();
        }
        return (GameViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
    }

    /**
     * Lets the dialog action classes log taps with the same context parameters the activity uses.
     */
    public static final void trackTapEvent(MultiplayerGameActivity activity, String event) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "b", MultiplayerGameActivity.class, String.class);
        if (patch == null || patch.callSuper()) {
            activity.trackTapEvent(event);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity, event}).toPatchJoinPoint());
    }

    /**
     * Gives the retry actions access to the shared dialog so they can dismiss it.
     */
    public static final ResultDialog getResultDialog(MultiplayerGameActivity activity) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "c", MultiplayerGameActivity.class);
        if (patch == null || patch.callSuper()) {
            return activity.resultDialog;
        }
        return (ResultDialog) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
    }

    /**
     * ErrorQuitAction uses this to leave through the base back handling. That path skips this
     * class's onBackPressed and its pause-prompt branch.
     */
    public static final void exitActivity(MultiplayerGameActivity activity) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "d", MultiplayerGameActivity.class);
        if (patch == null || patch.callSuper()) {
            activity.super$onBackPressed();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
    }

    /**
     * Read by Companion.launch, so the code writing the extra and setupViews agree on one key.
     */
    public static final String getResourcesKey() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "i", null);
        if (patch == null || patch.callSuper()) {
            return resourcesKey;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    /**
     * Supplies the base class with the activity-scoped GameViewModel from obtainViewModel, typed
     * as the base SchedulerViewModel.
     */
    @Override
    public SchedulerViewModel getViewModel2() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "g", null);
        if (patch == null || patch.callSuper()) {
            return (SchedulerViewModel) this.obtainViewModel();
        }
        return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    /**
     * Accessor the inner dialog actions use to reach the sound manager field.
     */
    public final MultiplayerSoundManager getSoundManager() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "F_", null);
        if (patch == null || patch.callSuper()) {
            return this.soundManager;
        }
        return (MultiplayerSoundManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }


    /**
     * The order of steps matters here. Observers are attached first, then the resources are
     * decoded and stored in the view model. playMusic runs last because it reads those resources
     * back from the view model.
     */
    @Override
    public void setupViews() {
        Object resourcesJson = null;
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "e", null);
        if (patch == null || patch.callSuper()) {
            ExtensionsKt.setStatusBarColor((Activity) this, R.color.black);
            this.observeViewModel();
            Gson gson = new Gson();
            String key = resourcesKey;
            Intent intent = this.getIntent();
            Bundle extras;
            Object extra;
            // A missing intent or missing extras yields null here instead of an exception. The
            // check below catches that null.
            if (intent != null && (extras = intent.getExtras()) != null) {
                extra = extras.get(key);
            } else {
                extra = null;
            }
            // Only a String extra is accepted. A value of any other type under the key is treated
            // like a missing one.
            if (extra instanceof String) {
                resourcesJson = extra;
            }
            // Throws when the JSON extra is absent or is not a String. The screen therefore cannot
            // start without resources written by Companion.launch.
            if (resourcesJson == null) {
                throw new NullPointerException();
            }
            // Gson rebuilds MultiplayerResources from the JSON text that Companion.launch produced
            // with toJson.
            MultiplayerResources resources = gson.fromJson((String) resourcesJson, MultiplayerResources.class);
            GameViewModel viewModel = (GameViewModel) this.getViewModel();
            viewModel.setResources(resources);
            // Loads the sounds for the resources just stored. Calling this before setResources
            // would find no resources and load nothing.
            this.playMusic();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    /**
     * Replays the last clip when the activity returns to the foreground, because onStop stops and
     * suspends the VideoView.
     */
    @Override
    protected void onStart() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "onStart", null);
        if (patch == null || patch.callSuper()) {
            super.onStart();
            // Mask 0 keeps the stored looping flag and overrideCurrent=true. The
            // same-resource check in playVideo therefore does not skip the restart.
            if (this.currentVideoRes != 0) {
                playVideo$default(this, this.currentVideoRes, this.currentVideoLooping, true, 0, null);
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    @Override
    protected void onStop() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "onStop", null);
        if (patch == null || patch.callSuper()) {
            // The video is stopped before the base onStop runs. onStart restarts it later from
            // currentVideoRes and currentVideoLooping.
            this.stopVideo();
            super.onStop();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    /**
     * stopPlayback ends the current clip and suspend releases the view's player. playVideo sets a
     * fresh URI before it starts again, so a suspended view can be reused.
     */
    private void stopVideo() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "l", null);
        if (patch == null || patch.callSuper()) {
            ((VideoView) this.findCachedView(R.id.video_multiplayer_bg)).stopPlayback();
            ((VideoView) this.findCachedView(R.id.video_multiplayer_bg)).suspend();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    // Calls playVideo, taking the default for each argument whose bit is set in mask.
    static void playVideo$default(MultiplayerGameActivity activity, int resourceId, boolean looping, boolean overrideCurrent, int mask, Object marker) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", MultiplayerGameActivity.class, int.class, boolean.class, boolean.class, int.class, Object.class);
        if (patch == null || patch.callSuper()) {
            // Bit 2 replaces looping with true, and bit 4 replaces overrideCurrent with false. For
            // example, mask 6 turns (id, false, false) into playVideo(id, true, false): a looping
            // clip that is not restarted when it is already current. Mask 4 gives playVideo(id,
            // false, false), a clip that plays once. Mask 0 passes both values through unchanged.
            activity.playVideo(resourceId, (mask & 2) != 0 ? true : looping, (mask & 4) != 0 ? false : overrideCurrent);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity, resourceId, looping, overrideCurrent, mask, marker}).toPatchJoinPoint());
    }

    /**
     * Records the clip id and looping flag first so onStart can replay them, then points the
     * VideoView at the raw resource and starts it. Looping takes effect only later, when
     * LoopingPreparedListener receives the prepared player.
     */
    private void playVideo(final int resourceId, boolean looping, boolean overrideCurrent) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", int.class, boolean.class, boolean.class);
        if (patch == null || patch.callSuper()) {
            // Without override, a request for the non-zero clip that is already current returns
            // early. For example, two GAME_INPROGRESS updates that both ask for
            // multiplayer_bg_loop_2 start it only once, instead of restarting it on every state
            // change.
            if (!overrideCurrent) {
                int current = this.currentVideoRes;
                if (current == resourceId) {
                    if (current != 0) {
                        return;
                    }
                    this.currentVideoRes = R.raw.multiplayer_bg_loop_2;
                }
            }
            this.currentVideoRes = resourceId;
            this.currentVideoLooping = looping;
            VideoView videoView = (VideoView) this.findCachedView(R.id.video_multiplayer_bg);
            // A clip that is still running is stopped and suspended before the new URI is set.
            if (videoView.isPlaying()) {
                stopVideo();
            }
            ((VideoView) this.findCachedView(R.id.video_multiplayer_bg)).setMediaController(null);
            // Builds an android.resource URI from the package name and the numeric resource id,
            // which VideoView can open directly.
            Uri uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + resourceId);
            ((VideoView) this.findCachedView(R.id.video_multiplayer_bg)).setVideoURI(uri);
            ((VideoView) this.findCachedView(R.id.video_multiplayer_bg)).setOnPreparedListener((MediaPlayer.OnPreparedListener) (new LoopingPreparedListener(looping)));
            ((VideoView) this.findCachedView(R.id.video_multiplayer_bg)).start();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resourceId, looping, overrideCurrent}).toPatchJoinPoint());
    }

    /**
     * Does nothing while the view model holds no resources. Otherwise it hands the resources'
     * sound file list to the sound manager for loading.
     */
    private void playMusic() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "m", null);
        if (patch == null || patch.callSuper()) {
            MultiplayerResources resources = ((GameViewModel) this.getViewModel()).getResources();
            if (resources != null) {
                this.soundManager.loadGameSounds((Activity) this, resources.getSoundFiles());
            }

            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    public GameViewModel obtainViewModel() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "f", null);
        if (patch == null || patch.callSuper()) {
            // ViewModelProviders.of with this activity returns the same GameViewModel for this
            // activity scope, so it survives configuration changes. The factory comes from the
            // inherited getViewModelFactory.
            ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, this.getViewModelFactory()).get(GameViewModel.class);
            return (GameViewModel) viewModel;
        }
        return (GameViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    /**
     * Registers six observers with this activity as LifecycleOwner. They receive values only while
     * the activity is started and are removed when it is destroyed. Each anonymous Observer has a
     * typed onChanged plus an Object overload that casts the value and forwards it. Each one also
     * looks up its own patch by its runtime class.
     */
    private void observeViewModel() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "n", null);
        if (patch == null || patch.callSuper()) {
            GameViewModel viewModel = (GameViewModel) this.getViewModel();
            viewModel.getErrors().observe((LifecycleOwner) this, new Observer() {
                public final void onChanged(GameFailure failure) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameFailure.class);
                    if (patch == null || patch.callSuper()) {
                        // Null failures are ignored, so only a real failure reaches handleEvent.
                        if (failure != null) {
                            handleEvent(MultiplayerGameActivity.this, failure);
                        }
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{failure}).toPatchJoinPoint());
                }

                @Override
                public void onChanged(Object value) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        this.onChanged((GameFailure) value);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            });
            viewModel.getSocketEvents().observe((LifecycleOwner) this, new Observer() {
                public final void onChanged(SocketEvent event) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SocketEvent.class);
                    if (patch == null || patch.callSuper()) {
                        // A null socket event is dropped here, which keeps the enum switch in
                        // updateNetworkError from receiving null.
                        if (event != null) {
                            handleConnection(MultiplayerGameActivity.this, event);
                        }
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
                }

                @Override
                public void onChanged(Object value) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        this.onChanged((SocketEvent) value);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            });
            viewModel.getGameChanged().observe((LifecycleOwner) this, new Observer() {
                public final void onChanged(Boolean changed) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                    // The Boolean value is ignored. Any emission, true or false, triggers a full
                    // refresh from the view model's current game state.
                    if (patch == null || patch.callSuper()) {
                        refreshState(MultiplayerGameActivity.this);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{changed}).toPatchJoinPoint());
                }

                @Override
                public void onChanged(Object value) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        this.onChanged((Boolean) value);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            });
            viewModel.getAnalyticsEvents().observe((LifecycleOwner) this, new Observer() {
                public final void onChanged(String e) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                    if (patch == null || patch.callSuper()) {
                        // Null analytics strings are skipped. Others are logged as UI events with
                        // the shared game context.
                        if (e != null) {
                            trackUiEvent(MultiplayerGameActivity.this, e);
                        }
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e}).toPatchJoinPoint());
                }

                @Override
                public void onChanged(Object value) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        this.onChanged((String) value);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            });
            viewModel.getMessages().observe((LifecycleOwner) this, new Observer() {
                public final void onChanged(String message) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                    if (patch == null || patch.callSuper()) {
                        // Messages are not displayed here. Like analytics events, they are only
                        // logged as UI events.
                        if (message != null) {
                            trackUiEvent(MultiplayerGameActivity.this, message);
                        }
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
                }

                @Override
                public void onChanged(Object value) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        this.onChanged((String) value);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            });
            viewModel.getLoading().observe((LifecycleOwner) this, new Observer() {
                public final void onChanged(Boolean loading) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                    if (patch == null || patch.callSuper()) {
                        LinearLayout loader = (LinearLayout) findCachedView(R.id.loader);
                        // Intrinsics.areEqual treats null as not equal to true, so a null loading
                        // value hides the loader just as false does.
                        if (Intrinsics.areEqual(loading, Boolean.valueOf(true))) {
                            ExtensionsKt.show((View) loader);
                        } else {
                            ExtensionsKt.remove((View) loader);
                        }

                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loading}).toPatchJoinPoint());
                }

                @Override
                public void onChanged(Object value) {
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        this.onChanged((Boolean) value);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    private void updateNetworkError(SocketEvent event) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", SocketEvent.class);
        if (patch == null || patch.callSuper()) {
            // Only EVENT_CONNECT hides the error card. The disconnect, error, auth-error and two
            // connect-failure events show it, and every other socket event leaves it unchanged.
            switch (event) {
                case EVENT_CONNECT: {
                    CardView networkError = (CardView) this.findCachedView(R.id.network_error);
                    ExtensionsKt.remove((View) networkError);
                    break;
                }
                case EVENT_DISCONNECT:
                case EVENT_ERROR:
                case AUTH_ERROR:
                case EVENT_CONNECT_TIMEOUT:
                case EVENT_CONNECT_ERROR: {
                    CardView networkError = (CardView) this.findCachedView(R.id.network_error);
                    ExtensionsKt.show((View) networkError);
                    break;
                }
                default:
                    break;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
    }

    /**
     * Maps the view model's current GameStatus onto the screen. Each group of states sets its own
     * background clip, sounds and fragment, and any status not listed changes nothing after the
     * loader and logging steps.
     */
    private void updateGameState() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "v", null);
        if (patch == null || patch.callSuper()) {
            // The loader is hidden on every state change, whatever the new state is.
            LinearLayout loader = (LinearLayout) this.findCachedView(R.id.loader);
            ExtensionsKt.remove((View) loader);
            // Logs the state name as a UI event, for example "GAME_STARTED", before acting on it.
            this.trackUiEvent(((GameViewModel) this.getViewModel()).getGameState().name());
            GameStatus gameState = ((GameViewModel) this.getViewModel()).getGameState();
            switch (gameState) {
                case GAME_CREATED:
                case GAME_PREPARING:
                    // Mask 6 makes this playVideo(multiplayer_bg_loop_2, true, false): a looping
                    // background that is left alone when it is already the current clip.
                    playVideo$default(this, R.raw.multiplayer_bg_loop_2, false, false, 6, null);
                    this.soundManager.handleBackgroundAction(MultiplayerSoundManager.SoundAction.PLAY);
                    // The tag lookup stops repeated CREATED or PREPARING updates from replacing
                    // the fragment again.
                    if (this.getSupportFragmentManager().findFragmentByTag("find-opponent") == null) {
                        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.fl_container, (Fragment) FindMultiPlayerArenaFragment.Companion.newInstance(), "find-opponent");
                        // commitAllowingStateLoss lets the swap happen even after the activity
                        // state has been saved, where commit would throw. The cost is that the
                        // change may be lost if the state is restored.
                        transaction.commitAllowingStateLoss();
                    }

                    // The countdown sound plays only while preparing and is paused in
                    // GAME_CREATED.
                    if (((GameViewModel) this.getViewModel()).getGameState().equals(GameStatus.GAME_PREPARING)) {
                        this.soundManager.handleCountdownAction(MultiplayerSoundManager.SoundAction.PLAY);
                    } else {
                        this.soundManager.handleCountdownAction(MultiplayerSoundManager.SoundAction.PAUSE);
                    }
                    break;
                case GAME_STARTED:
                case GAME_INPROGRESS:
                    // Requests the same background loop as the waiting states, so moving from
                    // PREPARING to STARTED keeps the clip running without a restart.
                    playVideo$default(this, R.raw.multiplayer_bg_loop_2, false, false, 6, null);
                    // The countdown is stopped rather than paused once play begins.
                    this.soundManager.handleCountdownAction(MultiplayerSoundManager.SoundAction.STOP);
                    if (this.getSupportFragmentManager().findFragmentByTag("game-inprogress") == null) {
                        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.fl_container, (Fragment) InProgressFragment.Companion.newInstance(), "game-inprogress");
                        transaction.commitAllowingStateLoss();
                    }

                    // The first-question sound plays only on GAME_STARTED, not on later
                    // GAME_INPROGRESS updates.
                    if (((GameViewModel) this.getViewModel()).getGameState().equals(GameStatus.GAME_STARTED)) {
                        this.soundManager.playFirstQuestion();
                    }
                    break;
                case GAME_END:
                    // At the end, both the countdown and the background sound are silenced before
                    // the result clip is chosen.
                    this.soundManager.handleCountdownAction(MultiplayerSoundManager.SoundAction.STOP);
                    this.soundManager.handleBackgroundAction(MultiplayerSoundManager.SoundAction.PAUSE);
                    if (this.getSupportFragmentManager().findFragmentByTag("game-end") == null) {
                        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.fl_container, (Fragment) (new EndGameFragment()), "game-end");
                        transaction.commitAllowingStateLoss();
                    }

                    // WON plays the rocket sound and schedules the win clip 5000 ms later on a
                    // Handler bound to the calling thread's Looper.
                    if (((GameViewModel) this.getViewModel()).getCurrentStatus() == GameResult.WON) {
                        this.soundManager.playRocketSound();
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                                if (patch == null || patch.callSuper()) {
                                    // Rechecks the state when the delay ends, so the win clip is
                                    // skipped if the game has left GAME_END within those five
                                    // seconds.
                                    if (getViewModel(MultiplayerGameActivity.this).getGameState().equals(GameStatus.GAME_END)) {
                                        // Mask 4 keeps looping false, so the win clip plays once.
                                        // overrideCurrent is false, but the clip still replaces
                                        // the background loop because its id differs.
                                        playVideo$default(MultiplayerGameActivity.this, R.raw.multiplayer_win, false, false, 4, null);
                                    }
                                    return;
                                }
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                            }
                        }, 5000L);
                    } else if (((GameViewModel) this.getViewModel()).getCurrentStatus() != GameResult.LOSS && ((GameViewModel) this.getViewModel()).getCurrentStatus() != GameResult.QUIT) {
                        playVideo$default(this, R.raw.multiplayer_lose_anim, false, false, 6, null);
                    } else {
                        this.soundManager.playLoseBlast();
                        playVideo$default(this, R.raw.multiplayer_lose_anim, false, false, 6, null);
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }


    @Override
    protected void onResume() {
        // Resumes the game in the view model every time the activity resumes. Sounds are resumed
        // only when the game has not ended, so the paused background stays silent on the end
        // screen.
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "onResume", null);
        if (patch == null || patch.callSuper()) {
            super.onResume();
            ((GameViewModel) this.getViewModel()).resumeGame();
            if (!((GameViewModel) this.getViewModel()).getGameState().equals(GameStatus.GAME_END)) {
                this.soundManager.resumeAll();
            }

            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    @Override
    protected void onPause() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "onPause", null);
        if (patch == null || patch.callSuper()) {
            super.onPause();
            // Every sound is paused together with the activity, and onResume brings them back.
            this.soundManager.pauseAll();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    @Override
    protected void onDestroy() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "onDestroy", null);
        if (patch == null || patch.callSuper()) {
            super.onDestroy();
            // All sounds are stopped for good here, whereas onPause only paused them.
            this.soundManager.stopAll();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    /**
     * Sets up the shared dialog as a pause prompt that can be cancelled: the primary button
     * resumes and the secondary button quits. The background sound is paused here, and only
     * PauseRetryAction plays it again.
     */
    private void showPauseDialog() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "w", null);
        if (patch == null || patch.callSuper()) {
            // Logged as a UI event, not a tap, because the prompt opens as a result of the back
            // press.
            trackUiEvent("pause-screen");
            this.soundManager.handleBackgroundAction(MultiplayerSoundManager.SoundAction.PAUSE);
            this.resultDialog.setTitle("Hey! Don't quit just yet!");
            this.resultDialog.setMessage("Give your best shot!");
            this.resultDialog.setActionText("Resume");
            this.resultDialog.setSecondaryActionVisible(true);
            this.resultDialog.setCancelable(true);
            this.resultDialog.setIcon(R.drawable.ic_game_give_up);


            resultDialog.setOnSecondaryAction((Function0) (new MultiplayerGameActivity.PauseQuitAction()));
            resultDialog.setOnPrimaryAction((Function0) (new MultiplayerGameActivity.PauseRetryAction()));
            this.resultDialog.show(this.getSupportFragmentManager(), "game-pause");
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    @Override
    public void onBackPressed() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "onBackPressed", null);
        if (patch == null || patch.callSuper()) {
            // The tap is logged before any branch, so it is recorded even when back only dismisses
            // the dialog.
            this.trackTapEvent("back-pressed");
            // If the shared dialog is showing or is added but not yet visible, back only dismisses
            // it.
            if (!this.resultDialog.isVisible() && !this.resultDialog.isAdded()) {
                // With no game update yet, the game is refreshed and the screen closes at once.
                if (((GameViewModel) this.getViewModel()).getGameUpdate() == null) {
                    ((GameViewModel) this.getViewModel()).refreshGame();
                    super.onBackPressed();
                    return;
                } else if (((GameViewModel) this.getViewModel()).getGameState().equals(GameStatus.GAME_END)) {
                    super.onBackPressed();
                } else {
                    showPauseDialog();
                }

            } else {
                this.resultDialog.dismiss();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    /**
     * Logs every failure first. A ForfeitEvent leaves the screen at once through the base back
     * handling, bypassing the pause prompt. For other failures the interruption decides: BLOCKER
     * ends the game and opens the error dialog, RETRY resumes the game, and any other value is
     * only logged.
     */
    private void handleEvent(GameFailure event) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", GameFailure.class);
        if (patch == null || patch.callSuper()) {
            trackErrorEvent(event);
            if (event instanceof ForfeitEvent) {
                // Calls the base onBackPressed, not the override, so a forfeit never shows the
                // pause prompt.
                super.onBackPressed();
                return;
            } else {
                ErrorAction interruption = event.getInterruption();
                switch (interruption) {
                    case BLOCKER:
                        // The game is ended before the dialog opens, so the dialog's buttons act
                        // on an already ended game.
                        GameViewModel.terminateGame$default((GameViewModel) this.getViewModel(), false, true, 1, null);
                        showErrorDialog(event);
                        break;
                    case RETRY:
                        ((GameViewModel) this.getViewModel()).resumeGame();
                        break;
                    default:
                        break;
                }

            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
        }
    }

    /**
     * The background sound is paused even when the dialog is already up. The texts and actions are
     * set only when the dialog is neither added nor visible, so a second failure does not
     * overwrite one already on screen.
     */
    private void showErrorDialog(final GameFailure event) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "b", GameFailure.class);
        if (patch == null || patch.callSuper()) {
            this.soundManager.handleBackgroundAction(MultiplayerSoundManager.SoundAction.PAUSE);
            if (!this.resultDialog.isAdded() && !this.resultDialog.isVisible()) {
                this.resultDialog.setTitle(event.getTitle());
                this.resultDialog.setMessage(event.getMessage());
                this.resultDialog.setActionText("Start again");
                this.resultDialog.setSecondaryActionVisible(true);
                this.resultDialog.setIcon(event.getIcon());


                // The primary button restarts through ErrorRetryAction, and the secondary button
                // leaves through ErrorQuitAction.
                resultDialog.setOnPrimaryAction((Function0) (new MultiplayerGameActivity.ErrorRetryAction()));
                resultDialog.setOnSecondaryAction((Function0) (new MultiplayerGameActivity.ErrorQuitAction()));
                this.resultDialog.show(this.getSupportFragmentManager(), "game-error");
                return;
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
        }
    }

    /**
     * Sends a view event with the failure's message, type and interruption name, plus the game,
     * arena and session ids. game_state is stored as the GameStatus value itself, while
     * interruption is stored by its name.
     */
    private void trackErrorEvent(GameFailure event) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "c", GameFailure.class);
        if (patch == null || patch.callSuper()) {
            timber.log.Timber.i("segment event - " + event.getType());
            HashMap params = new HashMap();
            Map values = (Map) params;
            values.put("ui_context", "error");
            values.put("error_message", event.getErrorMessage());
            values.put("error_type", event.getType());
            values.put("game_id", ((GameViewModel) this.getViewModel()).getGameId());
            values.put("arena_id", ((GameViewModel) this.getViewModel()).getArenaId());
            values.put("game_type", "multi-player-game");
            values.put("interruption", event.getInterruption().name());
            values.put("game_state", ((GameViewModel) this.getViewModel()).getGameState());
            values.put("game_session_id", ((GameViewModel) this.getViewModel()).getSessionId());
            ExtensionsKt.viewEventWithParams((Activity) this, this.getAnalyticsScreen(), params);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
    }

    /**
     * Builds the shared context map, with the event string as ui_context, and sends it as a view
     * event on the screen named by getAnalyticsScreen.
     */
    private void trackUiEvent(String event) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", String.class);
        if (patch == null || patch.callSuper()) {
            timber.log.Timber.i("segment event - " + event);
            HashMap params = new HashMap();
            Map values = (Map) params;
            values.put("game_session_id", ((GameViewModel) this.getViewModel()).getSessionId());
            values.put("game_type", "multi-player-game");
            values.put("game_id", ((GameViewModel) this.getViewModel()).getGameId());
            values.put("arena_id", ((GameViewModel) this.getViewModel()).getArenaId());
            values.put("game_state", ((GameViewModel) this.getViewModel()).getGameState());
            values.put("ui_context", event);
            ExtensionsKt.viewEventWithParams((Activity) this, this.getAnalyticsScreen(), params);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
    }

    /**
     * Uses the same parameters as trackUiEvent, but sends them as a tap event, with the event
     * string also passed as the tap's name.
     */
    private void trackTapEvent(String event) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "b", String.class);
        if (patch == null || patch.callSuper()) {
            timber.log.Timber.i("segment event tap - " + event);
            HashMap params = new HashMap();
            Map values = (Map) params;
            values.put("game_session_id", ((GameViewModel) this.getViewModel()).getSessionId());
            values.put("game_type", "multi-player-game");
            values.put("game_id", ((GameViewModel) this.getViewModel()).getGameId());
            values.put("arena_id", ((GameViewModel) this.getViewModel()).getArenaId());
            values.put("game_state", ((GameViewModel) this.getViewModel()).getGameState());
            values.put("ui_context", event);
            ExtensionsKt.tapEventWithParams((Activity) this, this.getAnalyticsScreen(), event, params);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
    }


    /**
     * Static shortcut to Companion.launch.
     */
    public static final void launch(WeakReference<Activity> activity, MultiplayerResources multiplayerResources) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", WeakReference.class, MultiplayerResources.class);
        if (patch == null || patch.callSuper()) {
            MultiplayerGameActivity.Companion.launch(activity, multiplayerResources);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivity.class).setArguments(new Object[]{activity, multiplayerResources}).toPatchJoinPoint());
    }

    /**
     * Unlike the other methods, a patch whose callSuper() is true runs the base findCachedView,
     * not the body below. Without a patch, each id is looked up once with findViewById and then
     * served from viewCache.
     */
    @Override
    public View findCachedView(int id) {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "a", int.class);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.findCachedView(id);
            }
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint());
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but get returns null for it again, so a missing id is
        // looked up on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public int getLayoutResId() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return R.layout.activity_multiplayer_game;
        }
        // Conversions.intValue turns the patch's boxed result back into an int.
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
    }

    /**
     * Screen name attached to every analytics event this activity sends.
     */
    public String getAnalyticsScreen() {
        final Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivity.class, "h", null);
        if (patch == null || patch.callSuper()) {
            return "multi_player_games";
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    /**
     * Calls the base onBackPressed directly, skipping the override above. exitActivity uses it so
     * that quitting after an error closes the screen without the pause logic.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }


    static {
        resourcesKey = "multiplayer_resources";
    }

    @EvdezoInclude
    public static final class Companion {
        /**
         * Starts the game screen from the referenced activity, with the resources serialized to
         * JSON under the shared resources key. If the referenced activity has already been
         * collected, nothing is started.
         */
        public final void launch(WeakReference<Activity> activity, MultiplayerResources multiplayerResources) {
            final Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class, MultiplayerResources.class);
            if (patch == null || patch.callSuper()) {
                Activity target = activity.get();
                if (target != null) {
                    Intent intent = new Intent(target, MultiplayerGameActivity.class);
                    // The extra must be a String, because setupViews accepts nothing else under
                    // this key.
                    intent.putExtra(MultiplayerGameActivity.getResourcesKey(), (new Gson()).toJson(multiplayerResources));
                    target.startActivity(intent);
                    return;
                }

                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{activity, multiplayerResources}).toPatchJoinPoint());
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    @EvdezoInclude
    private final class PauseQuitAction extends Lambda implements Function0 {
        public final void perform() {
            final Patch patch = EvdezoCrashReporter.getPatch(PauseQuitAction.class, "a", null);
            if (patch == null || patch.callSuper()) {
                trackTapEvent(MultiplayerGameActivity.this, "pause-quit");
                getSoundManager().playOptionSelection();
                getSoundManager().handleBackgroundAction(MultiplayerSoundManager.SoundAction.PAUSE);
                getViewModel(MultiplayerGameActivity.this).quitGame();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }

        @Override
        public Object invoke() {
            final Patch patch = EvdezoCrashReporter.getPatch(PauseQuitAction.class, "b", null);
            if (patch == null || patch.callSuper()) {
                this.perform();
                return Unit.INSTANCE;
            }
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }


        /**
         * Arity 0 matches the Function0 interface.
         */
        PauseQuitAction() {
            super(0);
        }

    }
    @EvdezoInclude
    private final class PauseRetryAction extends Lambda implements Function0 {
        public final void perform() {
            final Patch patch = EvdezoCrashReporter.getPatch(PauseRetryAction.class, "a", null);
            if (patch == null || patch.callSuper()) {
                getSoundManager().playOptionSelection();
                trackTapEvent(MultiplayerGameActivity.this, "pause-retry");
                getSoundManager().handleBackgroundAction(MultiplayerSoundManager.SoundAction.PLAY);
                getResultDialog(MultiplayerGameActivity.this).dismiss();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }

        @Override
        public Object invoke() {
            final Patch patch = EvdezoCrashReporter.getPatch(PauseRetryAction.class, "b", null);
            if (patch == null || patch.callSuper()) {
                this.perform();
                return Unit.INSTANCE;
            }
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }


        PauseRetryAction() {
            super(0);
        }

    }
    @EvdezoInclude
    private final class ErrorRetryAction extends Lambda implements Function0 {
        public final void perform() {
            final Patch patch = EvdezoCrashReporter.getPatch(ErrorRetryAction.class, "a", null);
            if (patch == null || patch.callSuper()) {
                getResultDialog(MultiplayerGameActivity.this).dismiss();
                trackTapEvent(MultiplayerGameActivity.this, "error-retry");
                getSoundManager().playOptionSelection();
                playVideo$default(MultiplayerGameActivity.this, R.raw.multiplayer_bg_loop_2, false, false, 6, null);
                // The reset comes after the video switch, so the screen already shows the waiting
                // background when new state updates arrive.
                getViewModel(MultiplayerGameActivity.this).resetGame();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }

        @Override
        public Object invoke() {
            final Patch patch = EvdezoCrashReporter.getPatch(ErrorRetryAction.class, "b", null);
            if (patch == null || patch.callSuper()) {
                this.perform();
                return Unit.INSTANCE;
            }
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }


        ErrorRetryAction() {
            super(0);
        }

    }
    @EvdezoInclude
    private final class ErrorQuitAction extends Lambda implements Function0 {
        public final void perform() {
            final Patch patch = EvdezoCrashReporter.getPatch(ErrorQuitAction.class, "a", null);
            if (patch == null || patch.callSuper()) {
                getSoundManager().playOptionSelection();
                trackTapEvent(MultiplayerGameActivity.this, "error-quit");
                getViewModel(MultiplayerGameActivity.this).leaveGame();
                exitActivity(MultiplayerGameActivity.this);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }

        @Override
        public Object invoke() {
            final Patch patch = EvdezoCrashReporter.getPatch(ErrorQuitAction.class, "b", null);
            if (patch == null || patch.callSuper()) {
                this.perform();
                return Unit.INSTANCE;
            }
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }


        ErrorQuitAction() {
            super(0);
        }

    }



}
