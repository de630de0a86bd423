package ixvirio.togyah.app.common.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import ixvirio.togyah.app.R;

/**
 * Plays one YouTube video full screen. Subclasses set videoId (and title) from their intent
 * before calling super.onCreate; the player loads that video once it is initialized.
 */
public abstract class BaseYoutubeVideoActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    protected String videoId;
    protected String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplinked_video);
        if (title != null)
            setTitle(title);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((YouTubePlayerView) findViewById(R.id.youtube_player)).initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its video and position.
        if (!wasRestored && videoId != null) {
            player.loadVideo(videoId);
            player.setFullscreen(true);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Nothing can play without the YouTube service: the screen stays until it is closed.
    }
}
