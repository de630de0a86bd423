package ixvirio.togyah.app.newDesign.videos.player;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;

/**
 * Plays a downloaded video from its local playlist path with the same player, menus and callbacks
 * as ExoVideoPresenter.
 */
public class ExoPlayerPresenter extends ExoVideoPresenter {
    private final String localPath;
    private OfflineVideoItem videoItem;

    public ExoPlayerPresenter(AppCompatActivity context, ExoPlayer exoPlayer, DefaultTrackSelector trackSelector,
                              String localPath) {
        super(context, exoPlayer, trackSelector);
        this.localPath = localPath;
    }

    /** The downloaded video this player plays. */
    public void setVideoItem(OfflineVideoItem videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public Uri getVideoUri() {
        return Uri.fromFile(new java.io.File(localPath));
    }

    /** Frees the player when the screen stops; the fragment builds a new one when it returns. */
    public void releasePlayer() {
        release();
    }
}
