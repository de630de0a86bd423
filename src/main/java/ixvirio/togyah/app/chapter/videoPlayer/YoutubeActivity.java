/*
 * Plays a chapter's YouTube videos in a player fragment beside a playlist fragment, with a
 * VideoPlayerPresenter handling the playback and analytics logic. Callers enter through launch,
 * which stores the view model under the "youtube_view_model" extra. onCreate and getPresenter both
 * read it back from that extra. setupViews must find playerFragment before initializePlayer starts
 * the asynchronous YouTube setup, whose success callback stores the player and registers this
 * activity for playback and state events. Two one-second timers count played and buffered seconds,
 * and every tracking call sends these counts to the presenter together with the current position
 * in seconds.
 */
package ixvirio.togyah.app.chapter.videoPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.data.YoutubeApiService;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideo;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeViewModel;
import ixvirio.togyah.app.chapter.videoPlayer.playlist.VideoPlayerPresenter;
import ixvirio.togyah.app.chapter.videoPlayer.view.VideoItemView;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CleverTapHelper;
import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

import drarorex.library.base.BaseActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class YoutubeActivity extends BaseActivity<VideoPlayerPresenter>
    implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener,
               YouTubePlayer.PlayerStateChangeListener, VideoItemView {

    /**
     * Container that bindViewModel fills with the playlist fragment.
     */
    @BindView(R.id.youtube_playlist_container)
    FrameLayout youtubePlaylistContainer;

    /**
     * Looked up from the layout in setupViews, so it is null until that runs.
     */
    YouTubePlayerSupportFragment playerFragment;
    private YoutubePlaylistFragment playlistFragment;
    /**
     * Null until onInitializationSuccess and again after onNewIntent releases it, so most uses
     * check it first.
     */
    private YouTubePlayer player;
    private YouTubePlayer.Provider playerProvider;
    private Timer playbackTimer;
    private Timer bufferingTimer;

    // Seconds counted while playing and while buffering
    private int playedSeconds;
    private int bufferedSeconds;

    private boolean fullscreen;
    /**
     * Built once in onCreate from the first intent's subject and chapter slugs, then sent as a
     * page view.
     */
    private HashMap<String, Object> analyticsParams;

    /**
     * A locked video never opens the player: it records a tap and sends the user to the unlock
     * screen instead.
     */
    public static void launch(WeakReference<Activity> weakReference, boolean locked,
                              YoutubeViewModel youtubeViewModel) {
        if (locked) {
            AnalyticsHelper.trackTap("youtube_video", "locked_video", "");
            Utils.openUnlockScreen(weakReference, "Video");
        } else {
            Intent intent = new Intent(weakReference.get(), YoutubeActivity.class);
            Bundle bundle = new Bundle();
            // Parceler wraps the model so onCreate, getPresenter and onNewIntent can unwrap it
            // from the same key.
            bundle.putParcelable("youtube_view_model", Parcels.wrap(youtubeViewModel));
            intent.putExtras(bundle);
            weakReference.get().startActivity(intent);
        }

    }

    @Override
    protected String getPageName() {
        return "youtube_screen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reads the model from the launching intent's extra, so the activity needs an intent built
        // by launch.
        YoutubeViewModel youtubeViewModel =
            (YoutubeViewModel) Parcels.unwrap(getIntent().getParcelableExtra("youtube_view_model"));

        analyticsParams = new HashMap<>();
        analyticsParams.put("screen_name", "video");
        analyticsParams.put("subject", youtubeViewModel.getSubjectSlug());
        analyticsParams.put("chapter", youtubeViewModel.getChapterSlug());

        CleverTapHelper.trackPageView(getApplicationContext(), analyticsParams);

    }

    @Override
    public void bindViewModel(YoutubeViewModel youtubeViewModel) {
        // replace with a class-name tag keeps one playlist fragment in the container even if this
        // runs again.
        playlistFragment = YoutubePlaylistFragment.newInstance(youtubeViewModel);
        getSupportFragmentManager().beginTransaction().replace(R.id.youtube_playlist_container, playlistFragment,
                                          YoutubePlaylistFragment.class.getName()).commit();
    }

    @Override
    public void initializePlayer() {
        // Initialization is asynchronous and answers through onInitializationSuccess or
        // onInitializationFailure on this activity.
        playerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public VideoPlayerPresenter getPresenter() {
        // Each call builds a new API service and a new presenter from the current intent's view
        // model.
        YoutubeApiService youtubeApiService = ApiClient
            .getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext()))
            .create(YoutubeApiService.class);
        return new VideoPlayerPresenter((YoutubeViewModel) Parcels.unwrap(getIntent().getParcelableExtra("youtube_view_model")), youtubeApiService);
    }


    @Override
    public void setupViews(){

        setContentView(R.layout.activity_youtube_player);
        ButterKnife.bind(this);
        // Must run before initializePlayer, which calls initialize on this fragment.
        playerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_player);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Tracks a stop only when the old video did not end, e.g. at 30000 of 120000 ms it
            // reports position 30 with the counts so far. If player is null the exception ends the
            // block, so release and the timer stops are skipped too.
            if (player.getDurationMillis() != player.getCurrentTimeMillis()) {
                getPresenter2().trackStopped(player.getCurrentTimeMillis() / 1000, playedSeconds, bufferedSeconds);
            }
            player.release();
            player = null;
            stopBufferingTimer();
            stopPlaybackTimer();
        } catch (Exception exception) {

        }
        // Counters restart so the new video's tracking does not include the old video's seconds.
        playedSeconds = 0;
        bufferedSeconds = 0;
        // The presenter and the playlist are both rebound to the new intent's model before a fresh
        // player is requested.
        getPresenter2().bindViewModel((YoutubeViewModel) Parcels.unwrap(intent.getParcelableExtra("youtube_view_model")));
        playlistFragment.loadPlaylist((YoutubeViewModel) Parcels.unwrap(intent.getParcelableExtra("youtube_view_model")));
        initializePlayer();
    }

    @Override
    public void playVideo(YoutubeVideo youtubeVideo) {
        if (player != null) {
            try {
                // A load failure is logged to Crashlytics with the video URL instead of crashing
                // the activity.
                player.loadVideo(youtubeVideo.getYoutubeId());
            } catch (Exception e) {
                Crashlytics.logException(new Throwable("video url: " + youtubeVideo.getYoutubeUrl()));
            }
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        playerProvider = provider;
        player = youTubePlayer;
        player.setPlaybackEventListener(this);
        player.setPlayerStateChangeListener(this);
        // The third parameter is the library's wasRestored flag. A restored player skips the
        // fullscreen listener and the presenter's onPlayerInitialized call.
        if (!b) {
            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean b) {
                    // Kept so onVideoEnded can skip refreshing the playlist while fullscreen.
                    fullscreen = b;
                }
            });
            getPresenter2().onPlayerInitialized();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            // Landscape forces fullscreen and portrait leaves it. Any other orientation value
            // leaves the player as it is.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                player.setFullscreen(true);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                player.setFullscreen(false);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        getPresenter2().release();
    }

    public String getVideoTitle() {
        return getPresenter2().getCurrentVideo().getTitle();
    }

    public String getVideoDescription() {
        return getPresenter2().getCurrentVideo().getDescription();
    }

    private void stopBufferingTimer() {
        // A cancelled Timer cannot be scheduled again, so each start creates a new one after
        // cancelling.
        if (bufferingTimer != null) bufferingTimer.cancel();
    }


    private void startPlaybackTimer() {
        // Cancels any running timer first so repeated onPlaying calls never leave two timers
        // adding to playedSeconds.
        stopPlaybackTimer();

        playbackTimer = new Timer();
        // The first tick comes one second after start, then one every second. A pause under a
        // second adds nothing.
        playbackTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread. Posting to the UI thread keeps the
                // counters and player calls on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playedSeconds++;
                        if (player != null) {
                            // Each tick passes position, played and buffered seconds, e.g. the 5th
                            // tick at 65400 ms sends 65, 5 and the buffered count.
                            getPresenter2().
                                checkWatchProgress(player.getCurrentTimeMillis() / 1000, playedSeconds,
                                                   bufferedSeconds);
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    private void startBufferingTimer() {
        stopBufferingTimer();

        bufferingTimer = new Timer();
        bufferingTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bufferedSeconds++;
                    }
                });
            }
        }, 1000, 1000);
    }

    private void stopPlaybackTimer() {
        if (playbackTimer != null) playbackTimer.cancel();
    }

    @Override
    public void onPlaying() {
        startPlaybackTimer();

        // Restarts counting before reporting, so the report carries the totals from before this
        // play segment.
        getPresenter2().trackUnpaused(player.getCurrentTimeMillis() / 1000, playedSeconds, bufferedSeconds);
    }

    @Override
    public void onPaused() {
        // Stops counting before the report so playedSeconds stays fixed at the paused value.
        stopPlaybackTimer();
        if (player != null) {
            getPresenter2().trackPaused(player.getCurrentTimeMillis() / 1000, playedSeconds, bufferedSeconds);
        }
    }

    @Override
    public void onStopped() {
        // A stop resets both counters and cancels both timers.
        playedSeconds = 0;
        bufferedSeconds = 0;
        stopPlaybackTimer();
        stopBufferingTimer();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so no task posts to the UI after the activity is gone.
        stopPlaybackTimer();
        stopBufferingTimer();
        super.onDestroy();
    }

    @Override
    public void onBuffering(boolean b) {
        // The flag is true while buffering starts and false when it ends, so bufferedSeconds grows
        // only during buffering.
        if (b) {
            startBufferingTimer();
        } else {
            stopBufferingTimer();
        }
    }

    @Override
    public void onVideoStarted() {
        getPresenter2().trackStarted();
    }

    @Override
    public void onVideoEnded() {
        if (player != null) {
            // Reports the end position with the totals. The counters are not reset here.
            getPresenter2().trackEnded(player.getCurrentTimeMillis() / 1000, playedSeconds, bufferedSeconds);
        }
        if (!fullscreen) {
            playlistFragment.refreshPlaylist();
        }
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        Log.e("", errorReason.toString());
    }

    @Override
    public Context getContext() {
        // Gives the view interface the application context, not the activity.
        return getApplicationContext();
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onLoaded(String s) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onSeekTo(int i) {
    }
}
