/*
 * Plays the current video's YouTube id in a YouTube player fragment. The underlying player is
 * created lazily: the first playVideo() with a fragment set starts initialization, and
 * onInitializationSuccess stores the player and plays. Each later video is loaded straight into
 * that player. Playing, pausing, buffering and end events are passed on to the playlist callbacks.
 * Seeking from the screen is not done, and positions read 0 until a player exists.
 */
package ixvirio.togyah.app.newDesign.videos.player;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo;

/**
 * Plays the current video's YouTube id in the screen's YouTube player fragment. The player is
 * initialized on the first video; playback events reach the screen's playlist callbacks.
 */
public class YouTubePlayerPresenter extends BaseVideoPresenter implements YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener {

    private static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

    private YouTubePlayerSupportFragment playerFragment;
    private YouTubePlayer player;
    /**
     * True while an initialize call is pending, so repeated playVideo() calls do not start a
     * second initialization.
     */
    private boolean initializing;

    public YouTubePlayerPresenter(AppCompatActivity context) {
        super(context);
    }

    public void setYouTubePlayerFragment(YouTubePlayerSupportFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    /** The video is played as soon as it is set. */
    @Override
    public void setVideo(LanguageSpecificVideo video) {
        // The video is stored first so that the isReady() check in playVideo() sees it.
        super.setVideo(video);
        playVideo();
    }

    @Override
    public void playVideo() {
        // Nothing happens with no video set or after release.
        if (!isReady()) {
            return;
        }
        if (player != null) {
            player.loadVideo(getVideo().getYoutubeId());
        } else if (playerFragment != null && !initializing) {
            initializing = true;
            // The fragment answers through this presenter's onInitializationSuccess or
            // onInitializationFailure.
            playerFragment.initialize(DEVELOPER_KEY, this);
        }
    }

    @Override
    public void seekTo(Long timeStampMs) {
        // The YouTube player is not sought from the screen; it keeps its own controls.
    }

    @Override
    public long getCurrentPosition() {
        // Reads 0 until initialization has delivered a player, and again after release.
        return player != null ? player.getCurrentTimeMillis() : 0L;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDurationMillis() : 0L;
    }

    @Override
    public long getPlaybackPosition() {
        return getCurrentPosition();
    }

    @Override
    public void release() {
        // The base flag is set first, so an initialization still pending sees isReleased() and
        // frees the player it gets.
        super.release();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        initializing = false;
        // The screen was released while initialization was pending, so the new player is freed at
        // once and not kept.
        if (isReleased()) {
            youTubePlayer.release();
            return;
        }
        player = youTubePlayer;
        player.setPlaybackEventListener(this);
        player.setPlayerStateChangeListener(this);
        // A restored player resumes what it had, so the video is loaded only on a fresh start.
        if (!wasRestored) {
            playVideo();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Clearing the flag lets the next playVideo() try initialization again.
        initializing = false;
    }

    @Override
    public void onPlaying() {
        if (getCallbacks() != null) {
            // Playing reports both the playing state and the start of a watch span.
            getCallbacks().onPlayingChanged(true);
            getCallbacks().onPlaybackStarted();
        }
    }

    @Override
    public void onPaused() {
        if (getCallbacks() != null) {
            // Pausing mirrors onPlaying: playing goes false and the span is reported as stopped.
            getCallbacks().onPlayingChanged(false);
            getCallbacks().onPlaybackStopped();
        }
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        if (getCallbacks() != null) {
            getCallbacks().onBufferingChanged(isBuffering);
        }
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded(String videoId) {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoEnded() {
        // Only the end of the whole video is passed on.
        if (getCallbacks() != null) {
            getCallbacks().onPlaybackEnded();
        }
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
        if (getCallbacks() != null) {
            getCallbacks().onSourceSelected(String.valueOf(reason));
        }
    }
}
