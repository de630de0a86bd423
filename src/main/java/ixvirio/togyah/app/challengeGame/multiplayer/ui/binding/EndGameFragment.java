/*
 * Shows the end of a multiplayer round, based on the status held in a GameViewModel shared with
 * the host activity. A win moves the win layout upward and then reveals a "You won" title. A loss,
 * quit or disconnect pops a blast image and then reveals the title and the play-again button. The
 * animations and sound fields are used without null checks, so they have to be assigned before
 * onViewCreated. The lifecycle callbacks resume, pause and stop the same sound manager, onStop
 * cancels the stored win animation, and views are found through a per-fragment cache that is
 * cleared in onDestroyView.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.multiplayer.GameResult;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.Player;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager.SoundAction;
import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;
import ixvirio.togyah.app.challengeGame.multiplayer.viewmodel.GameViewModel;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import drarorex.library.MyPlan.c.PhotoUrlSizes2;
import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.animation.ViewExtensionsKt;

@EvdezoInclude
public final class EndGameFragment extends ViewModelLayoutFragment {

    /**
     * Assigned through EndGameInjector.setAnimations and used only by showResult to pop the blast
     * image.
     */
    public ChallengeAnimator animations;
    /**
     * Assigned through EndGameInjector.setSound and dereferenced without a null check in every
     * lifecycle callback and result path.
     */
    public MultiplayerSoundManager sound;

    /**
     * Maps view ids to Views found under the fragment root; findCachedView fills it lazily and
     * clearViewCache empties it.
     */
    private HashMap viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.multiplayer_game_end_layout;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createGameViewModel();
    }

    /**
     * Requests the GameViewModel with the activity as owner, so any fragment that asks the same
     * activity with the same class gets this one instance and its status, player and resources.
     */
    public GameViewModel createGameViewModel() {
        FragmentActivity activity = getActivity();
        ViewModel viewModel = ViewModelProviders.of(activity, getViewModelFactory()).get(GameViewModel.class);
        return (GameViewModel) viewModel;
    }

    public final MultiplayerSoundManager getSound() {
        MultiplayerSoundManager multiplayerSoundManager = sound;
        return multiplayerSoundManager;
    }

    /**
     * Static accessor that lets the anonymous click listener reach the view model.
     */
    public static final GameViewModel viewModelOf(EndGameFragment fragment) {
        return (GameViewModel) fragment.getViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MultiplayerSoundManager soundManager = this.sound;

        // Resumes any paused sounds as soon as the view exists, ahead of the result-specific
        // sounds.
        soundManager.resumeAll();
        GameResult result = ((GameViewModel) this.getViewModel()).getCurrentStatus();
        // WON runs the win animation, QUIT shows "You Quit" and DISCONNECTED shows an empty title
        // without the fall sound. Every other status goes to showResult(false, false) and shows
        // "You lost".
        switch (result) {
            case WON:
                this.showWinAnimation();
                break;
            case QUIT:
                this.showResult(true, false);
                break;
            case DISCONNECTED:
                this.showResult(false, true);
                break;
            default:
                this.showResult(false, false);
                break;
        }
        ((TextViewPlus) this.findCachedView(R.id.play_again)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Sets the button text to "Starting...", plays the selection sound, posts
                // "end-game-play-again" to the messages LiveData and resets the game. postValue
                // hands the value to the main thread later, so observers see it only after
                // resetGame has returned.
                TextViewPlus root = (TextViewPlus) EndGameFragment.this.findCachedView(R.id.play_again);
                root.setText((CharSequence) "Starting...");
                EndGameFragment.this.getSound().playOptionSelection();
                EndGameFragment.viewModelOf(EndGameFragment.this).getMessages().postValue("end-game-play-again");
                EndGameFragment.viewModelOf(EndGameFragment.this).resetGame();
            }
        });
        // Plays the round's sound files after the result views have been set up.
        this.playResultSound();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counterpart of pauseAll in onPause, run whenever the fragment returns to the foreground.
        this.sound.resumeAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        MultiplayerSoundManager soundManager = this.sound;

        // Pairs with resumeAll in onResume.
        soundManager.pauseAll();
    }

    @Override
    public void onDestroy() {
        MultiplayerSoundManager soundManager = this.sound;

        // Stops all sounds before super.onDestroy, because the fragment will not resume them
        // again.
        soundManager.stopAll();
        super.onDestroy();
    }

    private final void playResultSound() {
        // When the view model has no resources, no result sound is played.
        MultiplayerResources resources = ((GameViewModel) this.getViewModel()).getResources();
        if (resources != null) {
            MultiplayerSoundManager soundManager = this.sound;

            soundManager.playSound(resources.getSoundFiles());
        }

    }

    /**
     * disconnected takes precedence over quit: showResult(false, true) gives an empty title and no
     * fall sound, showResult(true, false) gives "You Quit", and showResult(false, false) gives
     * "You lost". Both the loss and quit titles use the loss colour.
     */
    private final void showResult(final boolean quit, final boolean disconnected) {
        TextViewPlus title = (TextViewPlus) this.findCachedView(R.id.title);
        title.setText((CharSequence) (disconnected ? "" : (quit ? "You Quit" : "You lost")));
        Context context = title.getContext();
        title.setTextColor(ViewExtensionsKt.getColorRes(context, R.color.multiplayer_loss_color));
        // The title and win layout are removed while the blast image is shown, and the callback
        // below shows the title again.
        ViewExtensionsKt.remove((View) title);
        FrameLayout winLayout = (FrameLayout) this.findCachedView(R.id.win_layout);
        ViewExtensionsKt.remove((View) winLayout);
        AppCompatImageView openingImage = (AppCompatImageView) this.findCachedView(R.id.iv_multiplayer_opening);
        ViewExtensionsKt.show((View) openingImage);
        ((AppCompatImageView) this.findCachedView(R.id.iv_multiplayer_opening)).setImageResource(R.drawable.ic_multiplayer_player_blast);
        ChallengeAnimator animator = this.animations;

        // The callback given to popImageThen plays the fall sound unless the player disconnected,
        // shows the play-again button and title, and removes the blast image.
        animator.popImageThen((AppCompatImageView) this.findCachedView(R.id.iv_multiplayer_opening), new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                if (!disconnected) {
                    EndGameFragment.this.getSound().handleSpaceFall(SoundAction.PLAY);
                }
                TextViewPlus textView = (TextViewPlus) EndGameFragment.this.findCachedView(R.id.play_again);
                ViewExtensionsKt.show((View) textView);
                textView = (TextViewPlus) EndGameFragment.this.findCachedView(R.id.title);
                ViewExtensionsKt.show((View) textView);
                AppCompatImageView imageView = (AppCompatImageView) EndGameFragment.this.findCachedView(R.id.iv_multiplayer_opening);
                ViewExtensionsKt.remove((View) imageView);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Holds the win layout's animator so onStop can cancel it. Only showWinAnimation sets it, so
     * it stays null on the loss, quit and disconnect paths.
     */
    private ViewPropertyAnimator animator;

    @Override
    public void onStop() {
        // Cancelling stops the 5-second rise when the fragment stops, and null means no win
        // animation was started.
        ViewPropertyAnimator currentAnimator = this.animator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        super.onStop();
    }

    /**
     * Removes the blast image, loads the player's photo, moves the win layout upward over 5000 ms
     * and schedules WinTextRunnable after the same 5000 ms.
     */
    private final void showWinAnimation() {
        AppCompatImageView openingImage = (AppCompatImageView) this.findCachedView(R.id.iv_multiplayer_opening);
        ViewExtensionsKt.remove((View) openingImage);
        AppCompatImageView rocketProfileImage = (AppCompatImageView) this.findCachedView(R.id.iv_multiplayer_win_rocket_profile_img);
        ImageLoader imageLoader = new ImageLoader(this.getContext());
        AppCompatImageView profileImage = (AppCompatImageView) this.findCachedView(R.id.iv_multiplayer_win_rocket_profile_img);

        Player currentPlayer = ((GameViewModel) this.getViewModel()).getCurrentPlayer();
        // A missing player or photo set leaves image null, and the ic_profile_pic placeholder id
        // is passed with it.
        String image = null;
        if (currentPlayer != null) {
            PhotoUrlSizes2 photoUrls = currentPlayer.getPhotoUrls();
            if (photoUrls != null) {
                image = photoUrls.getSize64();
            }
        }
        imageLoader.loadWithPlaceholderId(profileImage, R.drawable.ic_profile_pic, image);

        FrameLayout winLayout = (FrameLayout) this.findCachedView(R.id.win_layout);
        ViewExtensionsKt.show((View) winLayout);
        ViewPropertyAnimator layoutAnimator = winLayout.animate();
        Context context = winLayout.getContext();
        // Moves the win layout upwards by the screen height plus its own height
        float distance = -1.0f * (ViewExtensionsKt.getScreenHeight(context) + winLayout.getMeasuredHeight());
        // Example: on a 1920 px screen with a 300 px measured height, distance is -2220, moved
        // relative to the layout's current translation.
        layoutAnimator.translationYBy(distance).setDuration(5000L).start();
        this.animator = layoutAnimator;
        // The delay matches the animation duration, so the text appears as the rise finishes.
        winLayout.postDelayed((Runnable) (new EndGameFragment.WinTextRunnable(winLayout, this)), 5000L);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findCachedView(int resourceId) {
        // The cache is created lazily. If there is no root view, the method returns null and
        // caches nothing, so a later call made once the view exists still finds the View.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View viewObj = (View) this.viewCache.get(resourceId);
        if (viewObj == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            viewObj = rootView.findViewById(resourceId);
            // A null from findViewById is stored too, but because get then returns null, the
            // lookup is repeated on the next call.
            this.viewCache.put(resourceId, viewObj);
        }

        return viewObj;
    }

    @Override
    protected String getScreenName() {
        return "end_game_screen";
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache here stops it from returning views of the destroyed layout when a new
        // view is created.
        super.onDestroyView();
        this.clearViewCache();
    }

    @EvdezoInclude
    static final class WinTextRunnable implements Runnable {
        final FrameLayout layout;
        final EndGameFragment fragment;

        @Override
        public final void run() {
            this.layout.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The fragment may lose its view during the 2000 ms wait, so the win sound
                    // plays only while a view still exists.
                    if (WinTextRunnable.this.fragment.getView() != null) {
                        WinTextRunnable.this.fragment.getSound().playWinSound();
                    }
                }
            }, 2000L);
            TextViewPlus playAgain = (TextViewPlus) this.fragment.findCachedView(R.id.play_again);
            // findCachedView returns null once the fragment has no view, so each view is checked
            // before use.
            if (playAgain != null) {
                ViewExtensionsKt.show((View) (playAgain));
            }

            TextViewPlus title = (TextViewPlus) this.fragment.findCachedView(R.id.title);
            if (title != null) {
                title.setText((CharSequence) "You won");
                Context context = title.getContext();
                title.setTextColor(ViewExtensionsKt.getColorRes(context, R.color.multiplayer_win_color));
                ViewExtensionsKt.show((View) title);
            }

        }

        WinTextRunnable(FrameLayout layout, EndGameFragment fragment) {
            this.layout = layout;
            this.fragment = fragment;
        }
    }
}
