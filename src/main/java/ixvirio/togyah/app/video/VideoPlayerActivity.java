/*
 * Shows one video in a VideoView that is driven by a VideoPresenter built from the launch extras.
 * start packs the address and the auto-play flag into the intent. onDetach2 adds a media
 * controller and forwards the player's prepared and completion events to the presenter. The
 * VideoPlayerView methods below let the presenter set the address, play or pause the video, and
 * show or hide the loading wheel.
 */
package ixvirio.togyah.app.video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.pnikosis.materialishprogress.ProgressWheel;

import java.lang.ref.WeakReference;

import butterknife.ButterKnife;
import drarorex.library.base.BaseActivity;
import ixvirio.togyah.app.R;

/**
 * Plays one video from its address in a full-screen video view, with a loading wheel until the
 * video is ready. Opened with start(activity, url, autoPlay).
 */
public class VideoPlayerActivity extends BaseActivity<VideoPresenter> implements VideoPlayerView {
    VideoView videoView;
    ProgressWheel progressWheel;

    /**
     * The caller holds only a weak reference, so the activity may already be gone; in that case
     * nothing is started.
     */
    public static void start(WeakReference<Activity> activityReference, String videoUrl, boolean autoPlay) {
        Activity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("auto_play", autoPlay);
        activity.startActivity(intent);
    }

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
    }

    @Override
    public VideoPresenter getPresenter() {
        // If the intent has no auto_play extra, auto-play defaults to true.
        return new VideoPresenter(getIntent().getStringExtra("video_url"), getIntent().getBooleanExtra("auto_play", true));
    }

    @Override
    public void onDetach2() {
        // The MediaController gives the user play, pause and seek controls over the video view.
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Fires once the video source is ready to play, which is the point where the
                // presenter can hide the wheel and start playback.
                getPresenter2().onVideoPrepared();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                getPresenter2().onVideoCompleted();
            }
        });
    }

    @Override
    protected String getPageName() {
        return "video_player";
    }

    @Override
    public void showVideoUrl(String videoUrl) {
        // Setting the URI starts the preparation that later fires onPrepared.
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

    @Override
    public void setPlaybackState(boolean playing) {
        // Passing true starts or resumes the video, and passing false pauses it at its current
        // position.
        if (playing) {
            videoView.start();
        } else {
            videoView.pause();
        }
    }

    @Override
    public void showLoading() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // GONE also gives up the wheel's layout space, unlike INVISIBLE.
        progressWheel.setVisibility(View.GONE);
    }
}
