/*
 * Runs the in-game screen of a multiplayer challenge. It shows the current question with a timer,
 * a grid of competing players and a player count, plays sounds for answer choices and results, and
 * sends the user's two answer choices to a GameViewModel obtained from the hosting activity.
 * onViewCreated wires everything: it subscribes to five LiveData streams of the view model, loads
 * sound files, fills the count label, builds the player list and binds the option clicks. Each
 * LiveData callback reaches a private method through a static helper that takes the fragment, and
 * player-grid changes are posted to the RecyclerView so they run in a later message on its queue.
 * Almost every method first asks EvdezoCrashReporter for a patch under a short key; when one is
 * found whose callSuper() is false, the patch's result replaces the method's own body.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.binding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.multiplayer.ChoiceOption;
import ixvirio.togyah.app.challengeGame.multiplayer.GameResult;
import ixvirio.togyah.app.challengeGame.multiplayer.QuestionState;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.Player;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.Question;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.RecordedQuestion;
import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.enummaps.PlayerListAdapter;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayerQuestionView;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayersGameLayoutManager;
import ixvirio.togyah.app.challengeGame.multiplayer.viewmodel.GameViewModel;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * A game on gameplay screen
 */
@EvdezoInclude
public final class InProgressFragment extends ViewModelLayoutFragment {

    /**
     * Companion holder whose newInstance builds this fragment; the null argument is the marker
     * that selects its public constructor.
     */
    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
    public ChallengeAnimator challengeAnimator;
    /**
     * Sound manager shared by the lifecycle callbacks, the click handlers and the result handling.
     * Every read checks it and throws Kotlin's uninitialized-property exception when it is null,
     * so it must be assigned before the first callback that reads it.
     */
    public MultiplayerSoundManager sound;
    /**
     * Grid layout manager created in setupPlayerList; refreshPlayerCount later changes its span
     * count. It stays null until setupPlayerList runs, and every accessor throws if it is read
     * earlier.
     */
    private MultiplayersGameLayoutManager layoutManager;
    /**
     * Adapter for the players grid, created in setupPlayerList with a click callback. bindPlayer
     * and refreshPlayerCount update it only through getPlayerAdapterOf, inside runnables posted to
     * the recycler.
     */
    private PlayerListAdapter playerAdapter;
    /**
     * Raw map from a boxed view id to the view found under that id. findCachedView creates it on
     * first use, and clearViewCache empties it so entries never outlive the view hierarchy they
     * came from.
     */
    private HashMap viewCache;

    /**
     * Base-class hook that returns the view model from createGameViewModel. The rest of the code
     * reads it back through getViewModel() and casts it to GameViewModel.
     */
    @Override
    public BaseViewModel createViewModel() {
        // When a patch under this key does not defer to super, its result is cast to BaseViewModel
        // and returned, and the normal body is skipped; the same check opens the methods below.
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "h", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (BaseViewModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (BaseViewModel)this.createGameViewModel();
    }

    /**
     * The view model is requested from the hosting activity rather than the fragment. The provider
     * therefore keeps one GameViewModel per activity, and that instance outlives this fragment and
     * is shared with any other code that asks the same activity for it. getViewModelFactory()
     * supplies the factory used the first time it is built.
     */
    public GameViewModel createGameViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "b", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (GameViewModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        FragmentActivity activity = this.getActivity();
        // A detached fragment has no activity; throwNpe raises NullPointerException here, before
        // ViewModelProviders.of is reached.
        if(activity == null) {
            Intrinsics.throwNpe();
        }
        ViewModel viewModel = ViewModelProviders.of(activity,
                this.getViewModelFactory()).get(GameViewModel.class);
        // Kotlin non-null check on the provider result; the string is only the message used if the
        // result is null.
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026ameViewModel::class.java]");
        return (GameViewModel) viewModel;
    }

    /**
     * Accessor used by the anonymous click and player callbacks. It throws the
     * uninitialized-property exception rather than returning null when sound has not been set.
     */
    public final MultiplayerSoundManager getSoundPlayer() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "c", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (MultiplayerSoundManager)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        MultiplayerSoundManager soundManager = this.sound;
        if(this.sound == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sound");
        }

        return soundManager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "onViewCreated", View.class, Bundle.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
            return;
        }
        // Kotlin non-null parameter check; a null view throws before any setup is done.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered with the view's lifecycle owner, so LiveData delivers
        // nothing until the view is started. That is why setupPlayerList can run after this
        // call and still assign playerAdapter and layoutManager before any player callback uses
        // them.
        this.observeViewModel();
        // Loads this screen's sound files into the sound manager before any observer can deliver a
        // value that plays them.
        this.showRecordedAnswer();
        TextViewPlus contributedView = (TextViewPlus)this.findCachedView(R.id.players_contributed);
        Intrinsics.checkExpressionValueIsNotNull(contributedView, "players_contributed");
        // Initial count text, for example three players give "3 players competing".
        // refreshPlayerCount rewrites it in the same format whenever the players-updated stream
        // fires.
        contributedView.setText((CharSequence)(((GameViewModel)this.getViewModel()).getPlayers().size() + " players competing"));
        // Creates layoutManager and playerAdapter; the static accessors used by the later posted
        // runnables throw if this step has not run.
        this.setupPlayerList();
        // Click handlers are attached last. findCachedView can reach the question view here
        // because getView() is already set during onViewCreated.
        this.bindOptionClicks();
    }

    /**
     * Resumes sound each time the fragment returns to the foreground, pairing with pauseAll in
     * onPause.
     */
    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "onResume", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onResume();
        MultiplayerSoundManager soundManager = this.sound;
        if(this.sound == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sound");
        }

        soundManager.resumeAll();
    }

    /**
     * Pauses all sound while the fragment is not in the foreground; onResume resumes it.
     */
    @Override
    public void onPause() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "onPause", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onPause();
        MultiplayerSoundManager soundManager = this.sound;
        if(this.sound == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sound");
        }

        soundManager.pauseAll();
    }

    /**
     * Sound is stopped when the fragment itself is destroyed, not in onDestroyView, so a view
     * rebuilt within the same fragment keeps using the same manager object.
     */
    @Override
    public void onDestroy() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "onDestroy", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onDestroy();
        MultiplayerSoundManager soundManager = this.sound;
        if(this.sound == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sound");
        }

        soundManager.stopAll();
    }

    /**
     * Despite its name, this loads the sound files listed by the view model's MultiplayerResources
     * into the sound manager. When getResources() returns null nothing is loaded and the sound
     * field is not even read.
     */
    private final void showRecordedAnswer() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "g", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        MultiplayerResources resources = ((GameViewModel)this.getViewModel()).getResources();
        if(resources != null) {
            MultiplayerSoundManager soundManager = this.sound;
            if(this.sound == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sound");
            }
            soundManager.loadSounds(resources.getSoundFiles());
        }
    }

    /**
     * Attaches two Kotlin Function0 callbacks to the question view. Each plays the selection sound
     * and then sends its own ChoiceOption to GameViewModel.selectAnswer. invoke returns
     * Unit.INSTANCE because Function0 must return a value.
     */
    private final void bindOptionClicks() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "i", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ((MultiplayerQuestionView)this.findCachedView(R.id.question_view)).setOnOptionOneClick(new kotlin.jvm.functions.Function0() {

            // Entry point called by the question view; it runs its own patch check, keyed on this
            // anonymous class, before delegating to onOptionOne.
            @Override
            public Object invoke() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "b", (Class[])null);
                if(patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
                this.onOptionOne();
                return Unit.INSTANCE;
            }

            final void onOptionOne() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", (Class[])null);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                // Plays the selection sound before the answer is handed to the view model;
                // getSoundPlayer throws if sound is unset.
                InProgressFragment.this.getSoundPlayer().playOptionSelection();
                // The static accessor is how this anonymous class reaches the fragment's view
                // model.
                GameViewModel viewModelOf = InProgressFragment.getViewModelOf(InProgressFragment.this);
                viewModelOf.selectAnswer(ChoiceOption.OPTION_ONE);
            }
        });
        ((MultiplayerQuestionView)this.findCachedView(R.id.question_view)).setOnOptionTwoClick(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "b", (Class[])null);
                if(patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
                this.onOptionTwo();
                return Unit.INSTANCE;
            }

            // Mirrors onOptionOne, but submits OPTION_TWO.
            final void onOptionTwo() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", (Class[])null);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                InProgressFragment.this.getSoundPlayer().playOptionSelection();

                GameViewModel viewModelOf = InProgressFragment.getViewModelOf(InProgressFragment.this);
                viewModelOf.selectAnswer(ChoiceOption.OPTION_TWO);
            }
        });
    }

    /**
     * Builds the player grid. The same getPlayerDelay() value becomes both the layout manager's
     * span count and the adapter's column count, and refreshPlayerCount keeps the two equal when
     * it changes them later.
     */
    private final void setupPlayerList() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "j", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        int spanCount = ((GameViewModel)this.getViewModel()).getPlayerDelay();
        this.layoutManager = new MultiplayersGameLayoutManager(spanCount);
        // The adapter receives a callback that plays the adding-opponent sound, plus the
        // getArenaDelay() value passed through unchanged.
        this.playerAdapter = new PlayerListAdapter(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "b", (Class[])null);
                if(patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
                this.onPlayerClick();
                return Unit.INSTANCE;
            }

            final void onPlayerClick() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", (Class[])null);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                InProgressFragment.this.getSoundPlayer().playAddingOpponentSound();
            }
        }, ((GameViewModel)this.getViewModel()).getArenaDelay());
        PlayerListAdapter adapter = this.playerAdapter;
        if(this.playerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerAdapter");
        }

        // Players and column count are given to the adapter before it is attached to the recycler,
        // so the recycler's first binding already sees them.
        adapter.setPlayers(((GameViewModel)this.getViewModel()).getPlayers());
        adapter = this.playerAdapter;
        if(this.playerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerAdapter");
        }

        adapter.setColumnCount(spanCount);
        MultiplayersGameLayoutManager gameLayoutManager = this.layoutManager;
        if(this.layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        }

        // The gap strategy is set and span assignments are invalidated while the manager is still
        // detached from any recycler.
        gameLayoutManager.setGapStrategy(2);
        gameLayoutManager = this.layoutManager;
        if(this.layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        }

        gameLayoutManager.invalidateSpanAssignments();
        RecyclerView playersRecycler = (RecyclerView)this.findCachedView(R.id.players_recycler);
        Intrinsics.checkExpressionValueIsNotNull(playersRecycler, "players_recycler");
        MultiplayersGameLayoutManager recyclerLayoutManager = this.layoutManager;
        if(this.layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        }

        // The layout manager is attached before the adapter, so the recycler already has a layout
        // manager when the adapter arrives.
        playersRecycler.setLayoutManager((RecyclerView.LayoutManager)recyclerLayoutManager);
        playersRecycler = (RecyclerView)this.findCachedView(R.id.players_recycler);
        Intrinsics.checkExpressionValueIsNotNull(playersRecycler, "players_recycler");
        PlayerListAdapter recyclerAdapter = this.playerAdapter;
        if(this.playerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerAdapter");
        }

        // After the adapter is attached, the following scheduleLayoutAnimation asks the recycler
        // to run its layout animation on the next layout pass.
        playersRecycler.setAdapter((RecyclerView.Adapter)recyclerAdapter);
        ((RecyclerView)this.findCachedView(R.id.players_recycler)).scheduleLayoutAnimation();
    }


    /**
     * Subscribes to five view-model streams using the view lifecycle owner. LiveData removes these
     * observers when the view is destroyed, so a recreated view registers fresh ones without
     * duplicates. Each onChanged casts the raw Object value to the type it expects, and a value of
     * another type throws ClassCastException.
     */
    private final void observeViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "m", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        GameViewModel viewModel = (GameViewModel)this.getViewModel();
        viewModel.getPlayerData().observe((LifecycleOwner)this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    return;
                }
                // The value is cast to Player; onPlayerChanged ignores a null player.
                this.onPlayerChanged(((Player) value));
            }

            final void onPlayerChanged(Player player) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Player.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{player}).toPatchJoinPoint());
                    return;
                }
                if(player !=null) {
                    updatePlayerOf(InProgressFragment.this, player);
                }
            }
        });

        viewModel.getPlayersUpdated().observe((LifecycleOwner)this.getViewLifecycleOwner(),
                new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    return;
                }
                // The value is cast to Boolean before the null check in onPlayersUpdated.
                this.onPlayersUpdated(((Boolean) value));
            }

            final void onPlayersUpdated(Boolean changed) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Boolean.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{changed}).toPatchJoinPoint());
                    return;
                }
                // Any non-null value, true or false, refreshes the count and grid; only null is
                // skipped.
                if(changed!=null) {
                    InProgressFragment.refreshPlayerCountOf(InProgressFragment.this);
                }

            }
        });

        viewModel.getReadingStateChanged().observe((LifecycleOwner)this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    return;
                }
                this.onReadingStateChanged(((Boolean) value));
            }

            final void onReadingStateChanged(Boolean ready) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Boolean.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ready}).toPatchJoinPoint());
                    return;
                }
                // areEqual tolerates null, so only true plays the result; false or null does
                // nothing.
                if(Intrinsics.areEqual(ready, Boolean.valueOf(true))) {
                    InProgressFragment.playResultSoundOf(InProgressFragment.this);
                }

            }
        });

        viewModel.getQuestionChanged().observe((LifecycleOwner)this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    return;
                }
                this.onQuestionChanged(((Boolean) value));
            }

            final void onQuestionChanged(Boolean ready) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Boolean.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ready}).toPatchJoinPoint());
                    return;
                }
                // Same rule as the reading-state observer: only true shows the question.
                if(Intrinsics.areEqual(ready, Boolean.valueOf(true))) {
                    InProgressFragment.showQuestionOf(InProgressFragment.this);
                }

            }
        });

        viewModel.getGameStarted().observe((LifecycleOwner)this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    return;
                }
                this.onGameStarted(((Boolean) value));
            }

            // The started value is never inspected. Every emission, including false or null, calls
            // startTimer again with the view model's current timing values.
            final void onGameStarted(Boolean started) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Boolean.class);
                if(patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{started}).toPatchJoinPoint());
                    return;
                }
                InProgressFragment.bindQuestionViewOf(InProgressFragment.this);
            }
        });

    }

    /**
     * Updates one player's cell and may play the win sound. The adapter update is posted to the
     * recycler's queue and runs later, but the sound check runs at once. The check looks at the
     * view model's current player, not the player passed in, so while the current player's status
     * is GameResult.WON, playCorrectAnswer fires on every player update, including updates about
     * other players.
     */
    private final void bindPlayer(Player player) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "a", Player.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{player}).toPatchJoinPoint());
            return;
        }
        RecyclerView playersRecycler = (RecyclerView)this.findCachedView(R.id.players_recycler);
        // With no view, findCachedView returns null and the grid update is skipped, while the
        // win-sound check below still runs.
        if(playersRecycler != null) {
            playersRecycler.post(new Runnable() {
                @Override
                public final void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", (Class[])null);
                    if(patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }

                    // Uses the player passed to bindPlayer; getPlayerAdapterOf throws if the
                    // adapter was never created.
                    getPlayerAdapterOf(InProgressFragment.this).updatePlayer(player);

                }
            });
        }

        Player currentPlayer = ((GameViewModel)this.getViewModel()).getCurrentPlayer();
        if(currentPlayer != null) {
            GameResult status = currentPlayer.getUserStatus();
            // equals is called on the non-null status, so a null status plays nothing.
            if(status != null && status.equals(GameResult.WON)) {
                MultiplayerSoundManager soundManager = this.sound;
                if(this.sound == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sound");
                }

                soundManager.playCorrectAnswer();
            }
        }

    }

    /**
     * Updated player count and player list ui to the most current state
     */
    private final void refreshPlayerCount() {
        // Rewrites the count text at once, so four players give "4 players competing". It then
        // posts the span count, column count and player list together, so the grid changes inside
        // a single queued message.
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "o", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        TextViewPlus contributedView = (TextViewPlus)this.findCachedView(R.id.players_contributed);
        Intrinsics.checkExpressionValueIsNotNull(contributedView, "players_contributed");
        contributedView.setText((CharSequence)(((GameViewModel)this.getViewModel()).getPlayers().size()
                + " players competing"));
        // The span count is read now and captured as final, so the posted update uses the value
        // seen when the event arrived, even if getPlayerDelay() changes before the runnable runs.
        final int spanCount = ((GameViewModel)this.getViewModel()).getPlayerDelay();
        // Logs the span count at info level through Timber.
        timber.log.Timber.i("games: span - " + spanCount);
        // If the view is gone, the posted grid update is skipped but the count text above has
        // already been written.
        RecyclerView playerRecycler = (RecyclerView)this.findCachedView(R.id.players_recycler);
        if(playerRecycler != null) {
            playerRecycler.post(new Runnable() {
                @Override
                public final void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", (Class[])null);
                    if(patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }

                    // The span and column counts are set before the player list, so the adapter
                    // already has the new column count when it receives the players.
                    getLayoutManagerOf(InProgressFragment.this).setSpanCount(spanCount);
                    getPlayerAdapterOf(InProgressFragment.this).setColumnCount(spanCount);
                    getPlayerAdapterOf(InProgressFragment.this).setPlayers(getViewModelOf(InProgressFragment.this).getPlayers());

                }
            });
        }

    }

    /**
     * Plays the sound for the answer result and shows the result on the question view
     */
    private final void playResultSound() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "p", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A null current player leaves recordedQuestion null, which makes correct null as well.
        Player currentPlayer = ((GameViewModel)this.getViewModel()).getCurrentPlayer();
        RecordedQuestion recordedQuestion;
        if(currentPlayer != null) {
            recordedQuestion = currentPlayer.getRecordedQuestion();
        } else {
            recordedQuestion = null;
        }
        List<Long> timestamps;
        Boolean correct;
        // the answer only counts when something was recorded for the question
        if(recordedQuestion != null && (timestamps = recordedQuestion.getSelectedChoice()) != null && !timestamps.isEmpty()) {
            // isCorrect() is read only when the selected-choice list is non-empty. A null or empty
            // list leaves correct null, which the COMPLETED case treats like running out of time.
            correct = recordedQuestion.isCorrect();
        } else {
            correct = null;
        }
        // The state must be non-null, because switching on a null enum reference throws
        // NullPointerException.
        QuestionState state = ((GameViewModel)this.getViewModel()).getQuestionProgress();
        switch (state) {
            // Worked cases: a non-empty recorded choice list with isCorrect true plays
            // playRightChoice, the same list with isCorrect false plays playWrongChoice, and no
            // recorded choice plays playTimeUp.
            case COMPLETED: {
                if(correct != null) {
                    if(correct) {
                        MultiplayerSoundManager soundManager = this.sound;
                        if(this.sound == null) {
                            Intrinsics_uninitialized("sound");
                        }
                        soundManager.playRightChoice();
                        break;
                    }
                    MultiplayerSoundManager soundManager = this.sound;
                    if(this.sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sound");
                    }
                    soundManager.playWrongChoice();
                    break;
                }
                MultiplayerSoundManager soundManager = this.sound;
                if(this.sound == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sound");
                }
                soundManager.playTimeUp();
                break;
            }
            // TIMEUP always plays the time-up sound, whatever answer was recorded.
            case TIMEUP: {
                MultiplayerSoundManager soundManager = this.sound;
                if(this.sound == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sound");
                }
                soundManager.playTimeUp();
                break;
            }
            // Any other state plays no sound, but the question view is still updated below.
            default:
                break;
        }
        MultiplayerQuestionView questionView = (MultiplayerQuestionView)this.findCachedView(R.id.question_view);
        // The progress, correctness and current player are read again from the view model instead
        // of reusing the values above; resultCorrect follows the same non-empty-list rule as
        // correct.
        QuestionState resultState = ((GameViewModel)this.getViewModel()).getQuestionProgress();
        List<Long> resultTimestamps;
        Boolean resultCorrect;
        if(recordedQuestion != null && (resultTimestamps = recordedQuestion.getSelectedChoice()) != null && !resultTimestamps.isEmpty()) {
            resultCorrect = recordedQuestion.isCorrect();
        } else {
            resultCorrect = null;
        }
        Player resultPlayer = ((GameViewModel)this.getViewModel()).getCurrentPlayer();
        // When there is no current player, a null avatar is passed.
        questionView.applyState(resultState, resultCorrect, resultPlayer != null ? resultPlayer.getAvatar() : null);
    }

    /**
     * Static helper that raises Kotlin's uninitialized-property exception for the named property;
     * one of the sound checks above calls it.
     */
    private static void Intrinsics_uninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Show the current question
     */
    private final void showQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "q", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The question view is shown even when the current question or its text is null. In that
        // case setQuestion is not called, but the new-question sound still plays.
        MultiplayerQuestionView questionView = (MultiplayerQuestionView)this.findCachedView(R.id.question_view);
        Intrinsics.checkExpressionValueIsNotNull(questionView, "question_view");
        ExtensionsKt.show((View)questionView);
        Question currentQuestion = ((GameViewModel)this.getViewModel()).getCurrentQuestion();
        if(currentQuestion != null) {
            String text = currentQuestion.getQuestion();
            if(text != null) {
                ((MultiplayerQuestionView)this.findCachedView(R.id.question_view)).setQuestion(text);
            }
        }

        // The new-question sound plays on every true question-changed emission, after the text has
        // been set.
        MultiplayerSoundManager soundManager = this.sound;
        if(this.sound == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sound");
        }

        soundManager.playNewQuestion();
    }

    /**
     * Initialize and start the question timer
     */
    private final void bindQuestionView() {
        // Reads the three timing values from the view model at the moment of the call and passes
        // them to startTimer as offset, remaining time and duration, in that order.
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "r", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ((MultiplayerQuestionView)this.findCachedView(R.id.question_view)).startTimer(((GameViewModel)this.getViewModel()).getTimeOffset(), ((GameViewModel)this.getViewModel()).getRemainingTime(), ((GameViewModel)this.getViewModel()).getQuestionDuration());
    }

    /**
     * Empties the lookup map; onDestroyView calls this so that lookups made for a later view
     * search that new hierarchy. A null map means no lookup ever happened, so there is nothing to
     * clear.
     */
    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "E", (Class[])null);
        // With a patch that defers to super, the superclass clearViewCache runs instead of
        // clearing the local map.
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
            return;
        }
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the view with this id under getView(), searching once and then serving it from
     * viewCache. With no root view it returns null and caches nothing. A null result from
     * findViewById is stored, but a later get also yields null, so that lookup is repeated on
     * every call.
     */
    @Override
    public View findCachedView(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "a", int.class);
        // With a patch that defers to super, the superclass lookup is used and viewCache is
        // bypassed.
        if(patch != null) {
            return (View)(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(viewId)}).toPatchJoinPoint()) : super.findCachedView(viewId));
        }
        if(this.viewCache == null)
            this.viewCache = new HashMap();

        View cachedView = (View)this.viewCache.get(viewId);
        if(cachedView == null) {
            View rootView = this.getView();
            if(rootView == null)
                return null;

            cachedView = rootView.findViewById(viewId);
            // The id is autoboxed as the map key, so later calls with the same int find this
            // entry.
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    /**
     * Layout resource this screen inflates; a patched result is unboxed to int through
     * Conversions.intValue.
     */
    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "d", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return R.layout.fragment_multi_player_game_inprogress;
    }

    /**
     * Fixed screen name returned to the base class.
     */
    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "f", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "game_in_progress";
    }

    /**
     * Static accessors let the anonymous observers and runnables reach private members through an
     * explicit fragment argument. Their patch join points target the class itself, because a
     * static method has no instance.
     */
    public static final GameViewModel getViewModelOf(InProgressFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "a", InProgressFragment.class);
        if(patch != null && !patch.callSuper()) {
            return (GameViewModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InProgressFragment.class).setArguments(new Object[] {fragment}).toPatchJoinPoint());
        }
        return (GameViewModel)fragment.getViewModel();
    }

    /**
     * Route from the player-data observer to bindPlayer.
     */
    public static final void updatePlayerOf(InProgressFragment fragment, Player player) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "a", InProgressFragment.class, Player.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InProgressFragment.class).setArguments(new Object[]{fragment, player}).toPatchJoinPoint());
            return;
        }

        fragment.bindPlayer(player);
    }

    /**
     * Route from the players-updated observer to refreshPlayerCount.
     */
    public static final void refreshPlayerCountOf(InProgressFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "b", InProgressFragment.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InProgressFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
            return;
        }

        fragment.refreshPlayerCount();
    }

    /**
     * Route from the reading-state observer to playResultSound.
     */
    public static final void playResultSoundOf(InProgressFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "c", InProgressFragment.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InProgressFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
            return;
        }

        fragment.playResultSound();
    }

    /**
     * Route from the question-changed observer to showQuestion.
     */
    public static final void showQuestionOf(InProgressFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "d", InProgressFragment.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InProgressFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
            return;
        }

        fragment.showQuestion();
    }

    /**
     * Route from the game-started observer to bindQuestionView.
     */
    public static final void bindQuestionViewOf(InProgressFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "e", InProgressFragment.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InProgressFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
            return;
        }

        fragment.bindQuestionView();
    }

    /**
     * Throws the uninitialized-property exception rather than returning null when playerAdapter
     * has not been created.
     */
    public static final PlayerListAdapter getPlayerAdapterOf(InProgressFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "f", InProgressFragment.class);
        if(patch != null && !patch.callSuper()) {
            return (PlayerListAdapter)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InProgressFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        }

        PlayerListAdapter adapter = fragment.playerAdapter;
        if(fragment.playerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerAdapter");
        }

        return adapter;
    }

    /**
     * Throws the uninitialized-property exception rather than returning null when layoutManager
     * has not been created.
     */
    public static final MultiplayersGameLayoutManager getLayoutManagerOf(InProgressFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "g", InProgressFragment.class);
        if(patch != null && !patch.callSuper()) {
            return (MultiplayersGameLayoutManager)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InProgressFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        }

        MultiplayersGameLayoutManager gameLayoutManager = fragment.layoutManager;
        if(fragment.layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        }

        return gameLayoutManager;
    }



    /**
     * When a patch defers to super, only super.onDestroyView runs here and the view cache is left
     * as it is.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.class, "onDestroyView", (Class[])null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
            return;
        }

        super.onDestroyView();
        // Runs after the superclass teardown, so cached views from the destroyed hierarchy are
        // dropped and the next onViewCreated looks up views in the new one.
        this.clearViewCache();
    }

    /**
     * Holder for the factory method, reached through the static Companion field.
     */
    @EvdezoInclude
    public static final class Companion {
        /**
         * Creates the fragment with no arguments bundle; everything it shows comes from the
         * activity-scoped GameViewModel.
         */
        public final InProgressFragment newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(InProgressFragment.Companion.class, "a", (Class[])null);
            if(patch != null && !patch.callSuper()) {
                return (InProgressFragment)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }

            return new InProgressFragment();
        }

        private Companion() {
        }

        /**
         * Public constructor that takes Kotlin's DefaultConstructorMarker; the marker is ignored
         * and the private constructor runs.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
