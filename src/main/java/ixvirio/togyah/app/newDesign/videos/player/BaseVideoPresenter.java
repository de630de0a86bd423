package ixvirio.togyah.app.newDesign.videos.player;

import androidx.appcompat.app.AppCompatActivity;

import ixvirio.togyah.app.newDesign.videos.menu2.VideoMenuItem;
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo;

/**
 * A video player behind the player screens: it holds the video being played, the screen's
 * playlist callbacks and the chosen speed and quality; each player (ExoPlayer, YouTube) does the
 * playing itself.
 */
public abstract class BaseVideoPresenter {
    private final AppCompatActivity context;
    private PlaylistCallbacks callbacks;
    private LanguageSpecificVideo video;
    private boolean released;

    public BaseVideoPresenter(AppCompatActivity context) {
        this.context = context;
    }

    public AppCompatActivity getContext() {
        return context;
    }

    public void setPlaylistCallbacks(PlaylistCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public PlaylistCallbacks getCallbacks() {
        return callbacks;
    }

    /** The video (in one language) to play next. */
    public void setVideo(LanguageSpecificVideo video) {
        this.video = video;
    }

    public LanguageSpecificVideo getVideo() {
        return video;
    }

    /** Starts playing the current video. */
    public abstract void playVideo();

    /** Readies the player for the current video; by default it starts playing it. */
    public void preparePlayer() {
        playVideo();
    }

    public abstract void seekTo(Long timeStampMs);

    /** Position in the current video, in milliseconds. */
    public abstract long getCurrentPosition();

    /** Length of the current video, in milliseconds. */
    public abstract long getDuration();

    /** Where playback stands, in milliseconds, for the watch-session reports. */
    public abstract long getPlaybackPosition();

    /** Pauses playback; each player pauses its own engine. */
    public void pause() {
    }

    /** Stops playback; the player can be started again with playVideo. */
    public void stop() {
        pause();
    }

    /** Frees the player; it is not used again. */
    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    /** A video is set and the player has not been released. */
    public boolean isReady() {
        return video != null && !released;
    }

    /** A playback speed picked from the menu; each player applies it its own way. */
    public void onSpeedSelected(VideoMenuItem speed) {
    }

    /** A video quality picked from the menu; each player applies it its own way. */
    public void onQualitySelected(VideoMenuItem quality) {
    }
}
