/*
 * Plays one video in a fragment through an ExoVideoPresenter and drives the overlay around it: the
 * buffering spinner, the error panel, a fullscreen toggle and a quality/speed menu. onCreateView
 * fills rootView, builds the player and presenter through createExoPlayer() and createVideoPresenter(), starts playback and a watch
 * session. The overridden onPlaybackStarted(), onPlaybackStopped(), onPlaybackEnded(), onBufferingChanged and onSourceSelected then toggle the spinner, the
 * error view and keep-screen-on. isFullscreen and orientationLocked are shared by l(),
 * onConfigurationChanged and the delayed orientation reset. Every method first asks the crash
 * reporter for a patch, and runs that patch instead of its body when the patch does not call
 * super.
 */
package ixvirio.togyah.app.newDesign.videos.player2;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videos.VideoSessionTracker;
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.player.BaseVideoPresenter;
import ixvirio.togyah.app.newDesign.videos.player.ExoVideoPresenter;
import ixvirio.togyah.app.newDesign.videos.player.PlaylistCallbacks;
import ixvirio.togyah.app.newDesign.videos.player.VideoItemListener;
import ixvirio.togyah.app.newDesign.videos.menu.VideoMenuDialog;
import ixvirio.togyah.app.newDesign.videos.menu.VideoMenuListDialog;
import ixvirio.togyah.app.newDesign.videos.menu2.VideoMenuItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcels;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public class ExoPlayerFragment2 extends VideoPlayerBaseFragment {
    /**
     * Shared builder used by the static seven-argument createInstance(...) to create fragments whose arguments
     * bundle is already filled.
     */
    public static final Factory factory = new Factory(null);
    public View rootView;
    /**
     * These three fields are built in declaration order at construction: bandwidthMeter feeds
     * trackSelectionFactory, which feeds trackSelector. Reordering them would hand a null into the
     * next constructor.
     */
    private final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private final com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
    /**
     * This one selector instance is passed to the player in createExoPlayer() and to the presenter in createVideoPresenter(), and
     * is returned by getTrackSelector(), so all three work on the same object.
     */
    private final DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
    /**
     * False while inline. l() reads the old value to choose the direction of the switch, and only
     * flips the flag as its last step.
     */
    private boolean isFullscreen;
    /**
     * Set to true by the fullscreen button. When true, l() cancels the pending orientation reset
     * instead of scheduling one, and onConfigurationChanged ignores rotations.
     */
    private boolean orientationLocked;
    private HashMap viewCache;
    /**
     * Null until the first four-argument a(...) call. After that the list is kept, and later calls
     * never replace it.
     */
    private ArrayList<VideoMenuItem> qualityList;
    /**
     * Same first-call-only rule as qualityList, for playback speeds.
     */
    private ArrayList<VideoMenuItem> speedList;
    /**
     * The currently chosen quality. It is seeded with the list and overwritten by picks in e()
     * through the static a(fragment, item). It is passed to the menu dialogs to mark the
     * selection.
     */
    private VideoMenuItem defaultQuality;
    /**
     * The currently chosen speed. It is seeded with the list and overwritten by picks in H()
     * through the static b(fragment, item).
     */
    private VideoMenuItem defaultSpeed;
    /**
     * Holds the Handler created by the most recent J(), so that I() can cancel its pending reset.
     */
    private Handler handler;
    /**
     * Starts at 0 so the first onResume does not seek. onPause stores the player position here, or
     * null when no presenter exists at that moment.
     */
    private Long lastPosition = 0L;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A patch that asks for super lets the whole body below run, not just the super call.
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView must be assigned before createVideoPresenter() runs, because it finds the PlayerView through
        // rootView.
        View view = inflater.inflate(R.layout.fragment_exo_player, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026player, container, false)");
        rootView = view;
        setPlayer((BaseVideoPresenter) createVideoPresenter());
        // The presenter receives the language-specific video and is started before the controls
        // are wired in setupControls().
        BaseVideoPresenter player = getPlayer();
        if (player != null) {
            player.setVideo(getCurrentLanguageSpecificVideo());
            player.playVideo();
        }
        // Hides the error panel and hooks the fullscreen and menu buttons, once the presenter
        // exists.
        setupControls();
        // The watch session starts only when a video is present. Each getCurrentVideo() re-read throws
        // NPE if the value turned null between calls.
        if (getCurrentVideo() != null) {
            VideoSessionTracker videoWatchSessionManager = getVideoWatchSessionManager();
            String userId = getPreferenceDataHelper().getUserId();
            Video video = getCurrentVideo();
            if (video == null) {
                Intrinsics.throwNpe();
            }
            int videoId = video.getId();
            Video video2 = getCurrentVideo();
            if (video2 == null) {
                Intrinsics.throwNpe();
            }
            int playlistId = video2.getPlaylistId();
            Video video3 = getCurrentVideo();
            if (video3 == null) {
                Intrinsics.throwNpe();
            }
            int chapterId = video3.getChapterId();
            BaseVideoPresenter sessionPlayer = getPlayer();
            String activitySource = getActivitySource();
            LanguageSpecificVideo languageVideo = getCurrentLanguageSpecificVideo();
            String languageVideoId = languageVideo != null ? languageVideo.getId() : null;
            LanguageSpecificVideo languageVideo2 = getCurrentLanguageSpecificVideo();
            // The language variant's id and delivery source are passed as null when no
            // language-specific video is set.
            videoWatchSessionManager.setVideoParams(userId, videoId, playlistId, chapterId, sessionPlayer, activitySource, languageVideoId, languageVideo2 != null ? languageVideo2.getDeliverySource() : null);
        }
        return rootView;
    }


    /**
     * Replaces rootView. A null view is rejected by the parameter check.
     */
    public final void setRootView(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "setRootView", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                    .toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(view, "<set-?>");
            rootView = view;
        }
    }

    /**
     * Whether playback starts by itself once the player is prepared; a subclass may turn it off.
     */
    public boolean isAutoPlay() {
        return true;
    }

    public final DefaultTrackSelector getTrackSelector() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "getTrackSelector", null);
        if (patch != null && !patch.callSuper()) {
            return (DefaultTrackSelector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return trackSelector;
        }
    }

    /**
     * Returns rootView, and throws an uninitialized-property exception if it is called before
     * onCreateView has assigned the field.
     */
    public final View getRootView() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "getRootView", null);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            View view = rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }

            return view;
        }
    }

    public final void setupControls() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "setupControls", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Mask 2 picks the default message, and false hides the error panel.
            a(this, false, null, 2, null);
            ((AppCompatImageView) rootView.findViewById(R.id.fullscreen)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                                .toPatchJoinPoint());
                    } else {
                        // The lock is set first, so that l() cancels any pending sensor reset
                        // instead of scheduling one, and later rotations stop toggling fullscreen.
                        ExoPlayerFragment2.a(ExoPlayerFragment2.this, true);
                        ExoPlayerFragment2.this.l();
                    }
                }
            });
            ((AppCompatImageView) rootView.findViewById(R.id.player_menu)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                                .toPatchJoinPoint());
                    } else {
                        ExoPlayerFragment2.this.k();
                    }
                }
            });
            // The menu button stays hidden until the four-argument a(...) shows it again, once
            // quality and speed lists exist.
            AppCompatImageView menuButton = (AppCompatImageView) rootView.findViewById(R.id.player_menu);
            Intrinsics.checkExpressionValueIsNotNull(menuButton, "mView.player_menu");
            ExtensionsKt.remove(menuButton);
        }
    }

    @Override
    public void onPause() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onPause", null);
        // When a patch exists and asks for super, only super.onPause runs: the position is not
        // saved and the player is not paused.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
            } else {
                super.onPause();
            }
        } else {
            super.onPause();
            // When getIsPaused() is already true, nothing is saved. lastPosition keeps its earlier
            // value, and onResume skips playback too.
            if (!getIsPaused()) {
                BaseVideoPresenter player = getPlayer();
                // The position is read before pausing so that onResume can seek back to it. For
                // example, pausing at 42000 stores 42000.
                lastPosition = player != null
                        ? Long.valueOf(player.getCurrentPosition())
                        : null;
                BaseVideoPresenter player2 = getPlayer();

                if (player2 != null)
                    player2.pause();
            }
        }
    }

    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onResume();
            BaseVideoPresenter player = getPlayer();

            if (player != null) {
                // Playback resumes only when a presenter exists, getIsPaused() is false and the
                // presenter reports isReady().
                if (!getIsPaused()) {
                    if (player.isReady()) {
                        BaseVideoPresenter player2 = getPlayer();
                        if (player2 != null) {
                            player2.playVideo();
                        }

                        // A stored 0, such as the initial value, skips the seek. Otherwise
                        // playback resumes, then jumps to the saved position, for example 42000.
                        if (lastPosition == null || (lastPosition != 0L)) {
                            BaseVideoPresenter player3 = getPlayer();
                            if (player3 != null) {
                                player3.seekTo(lastPosition);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the player with createExoPlayer(), binds it to the layout's PlayerView, and wraps it in a presenter
     * that shares trackSelector. The presenter is passed to exoPlayer.addListener and gets this fragment as
     * its playlist callbacks. Requires rootView to be set. Throws NPE when the fragment has no
     * activity.
     */
    public ExoVideoPresenter createVideoPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "createVideoPresenter", null);
        if (patch != null && !patch.callSuper()) {
            return (ExoVideoPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            SimpleExoPlayer exoPlayer = createExoPlayer();
            PlayerView videoView = (PlayerView) rootView.findViewById(R.id.videoview);
            Intrinsics.checkExpressionValueIsNotNull(videoView, "mView.videoview");
            PlayerView playerView = videoView;
            playerView.setPlayer((Player) exoPlayer);
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            ExoVideoPresenter exoVideoPresenter = new ExoVideoPresenter(activity, (ExoPlayer) exoPlayer, trackSelector);
            exoPlayer.addListener((Player.EventListener) exoVideoPresenter);
            exoVideoPresenter.setPlaylistCallbacks((PlaylistCallbacks) this);
            return exoVideoPresenter;
        }
    }

    public final void k() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The menu is skipped once state is saved, because showing a DialogFragment after
            // onSaveInstanceState throws IllegalStateException.
            if (!isStateSaved()) {
                VideoMenuDialog menu = VideoMenuDialog.Companion.newInstance();
                menu.setQualityOption(defaultQuality);
                menu.setSpeedOption(defaultSpeed);
                menu.show(getChildFragmentManager(), VideoMenuDialog.Companion.getTag());
                // The quality and speed entries open their sub-lists through QualityMenuAction and
                // SpeedMenuAction, which also dismiss this menu.
                menu.setOnQualityClick(new QualityMenuAction(menu, this));
                menu.setOnSpeedClick(new SpeedMenuAction(menu, this));
            }
        }
    }

    /**
     * Opens the quality list dialog. A pick dismisses it, records the item as defaultQuality and
     * applies it to the presenter when one exists.
     */
    private final void e() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            VideoMenuListDialog videoMenuListDialog = VideoMenuListDialog.Companion.newInstance();
            // Before the lists arrive, the dialog is shown with no items set and a null selected
            // item.
            if (qualityList != null) {
                videoMenuListDialog.setMenuItems(qualityList);
            }

            videoMenuListDialog.setListener(new VideoItemListener() {
                @Override
                public void onVideoSelected(VideoMenuItem videoMenuItem) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onVideoSelected", VideoMenuItem.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoMenuItem})
                                .toPatchJoinPoint());
                    } else {
                        Intrinsics.checkParameterIsNotNull(videoMenuItem, "videoMenuItem");
                        // The dialog is dismissed before the pick is recorded, and the pick is
                        // recorded before it is applied. The next menu opened therefore shows the
                        // new choice.
                        videoMenuListDialog.dismiss();
                        ExoPlayerFragment2.a(ExoPlayerFragment2.this, videoMenuItem);
                        BaseVideoPresenter player = ExoPlayerFragment2.this.getPlayer();
                        if (player != null) {
                            player.onQualitySelected(videoMenuItem);
                        }
                    }
                }
            });
            // Marks the current defaultQuality as selected in the list.
            videoMenuListDialog.setSelectedItem(defaultQuality);
            videoMenuListDialog.show(getChildFragmentManager(), VideoMenuListDialog.Companion.getTag());
        }
    }

    /**
     * Mirror of e() for playback speed. It uses speedList and defaultSpeed and records picks
     * through the static b(fragment, item).
     */
    private final void H() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "H", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            VideoMenuListDialog videoMenuListDialog = VideoMenuListDialog.Companion.newInstance();
            if (speedList != null) {
                videoMenuListDialog.setMenuItems(speedList);
            }

            videoMenuListDialog.setListener(new VideoItemListener() {
                @Override
                public void onVideoSelected(VideoMenuItem videoMenuItem) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onVideoSelected", VideoMenuItem.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoMenuItem})
                                .toPatchJoinPoint());
                    } else {
                        Intrinsics.checkParameterIsNotNull(videoMenuItem, "videoMenuItem");
                        // Records the pick as defaultSpeed, then applies it to the presenter if
                        // one exists.
                        videoMenuListDialog.dismiss();
                        ExoPlayerFragment2.b(ExoPlayerFragment2.this, videoMenuItem);
                        BaseVideoPresenter player = ExoPlayerFragment2.this.getPlayer();
                        if (player != null) {
                            player.onSpeedSelected(videoMenuItem);
                        }
                    }
                }
            });
            videoMenuListDialog.setSelectedItem(defaultSpeed);
            videoMenuListDialog.show(getChildFragmentManager(), VideoMenuListDialog.Companion.getTag());
        }
    }

    /**
     * Shows the menu button on every call, but stores each list and its default only the first
     * time. For example, a first call with [a, b] and default a stores both. A second call with
     * [c] leaves [a, b] and whatever the user has picked since. All four arguments must be
     * non-null.
     */
    @Override
    public void onPlaylistChanged(
            ArrayList<VideoMenuItem> videoQualityList, VideoMenuItem defaulfQuality, ArrayList<VideoMenuItem> supportedPlaybackSpeeds, VideoMenuItem defaultSpeed) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onPlaylistChanged", ArrayList.class,
                VideoMenuItem.class, ArrayList.class, VideoMenuItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{videoQualityList, defaulfQuality, supportedPlaybackSpeeds, defaultSpeed})
                    .toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(videoQualityList, "videoQualityList");
            Intrinsics.checkParameterIsNotNull(defaulfQuality, "defaulfQuality");
            Intrinsics.checkParameterIsNotNull(supportedPlaybackSpeeds, "supportedPlaybackSpeeds");
            Intrinsics.checkParameterIsNotNull(defaultSpeed, "defaultSpeed");
            AppCompatImageView menuButton = (AppCompatImageView) rootView.findViewById(R.id.player_menu);
            Intrinsics.checkExpressionValueIsNotNull(menuButton, "mView.player_menu");
            ExtensionsKt.show(menuButton);
            // Quality and speed are checked separately, so each slot is filled by the first call
            // that reaches it.
            if (qualityList == null) {
                qualityList = videoQualityList;
                this.defaultQuality = defaulfQuality;
            }

            if (speedList == null) {
                speedList = supportedPlaybackSpeeds;
                this.defaultSpeed = defaultSpeed;
            }

        }
    }

    /**
     * Toggles fullscreen. From inline, it sets resize mode 3 and requests landscape (0). From
     * fullscreen, it sets resize mode 0 (fit) and requests portrait (1). It then cancels or
     * schedules the sensor reset, depending on orientationLocked. Finally it flips isFullscreen
     * and passes the new value to setUserVisible.
     */
    public final void l() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            FragmentActivity activity;
            // Reads the state from before the toggle; the flag is only flipped at the end.
            if (isFullscreen) {
                PlayerView playerView = (PlayerView) rootView.findViewById(R.id.videoview);
                playerView.setResizeMode(0);
                activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                PlayerView playerView = (PlayerView) rootView.findViewById(R.id.videoview);
                playerView.setResizeMode(3);
                activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            // When locked, any pending reset from J() is cancelled so the forced orientation
            // stays. When unlocked, a reset to sensor orientation is scheduled.
            if (orientationLocked) {
                I();
            } else {
                J();
            }

            // XOR with true flips the flag, for example false becomes true after entering
            // fullscreen.
            isFullscreen = isFullscreen ^ true;
            setUserVisible(isFullscreen);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onConfigurationChanged", Configuration.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newConfig})
                    .toPatchJoinPoint());
        } else {
            super.onConfigurationChanged(newConfig);
            // With the lock set by the fullscreen button, device rotations are ignored and only
            // button taps toggle.
            if (!orientationLocked) {
                Integer orientation = newConfig != null
                        ? newConfig.orientation
                        : null;
                // orientation 0 or 2 enters fullscreen unless already there, 1 toggles back
                if ((orientation == null || orientation != 0) && (orientation == null || orientation != 2)) {
                    if (orientation != null && orientation == 1) {
                        l();
                    }
                } else if (!isUserVisible()) {
                    l();
                }
            }
        }
    }

    /**
     * Cancels every pending callback of the handler from the last J(), which stops the scheduled
     * sensor reset. Does nothing if J() never ran.
     */
    private final void I() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "I", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // removeCallbacksAndMessages(null) removes all callbacks and messages for that
            // handler, not one specific runnable.
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
            }

        }
    }

    /**
     * Schedules a switch to sensor orientation (4), 3000 ms after a forced change. For example,
     * rotating to landscape at t=0 enters fullscreen, and at t=3000 ms the device rotation takes
     * over again.
     */
    private final void J() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "J", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // A new Handler is created on every call and replaces the field, so I() reaches only
            // the latest one.
            this.handler = new Handler();
            if (this.handler != null) {
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        } else {
                            FragmentActivity it = getActivity();
                            if (it != null) {
                                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                // Runs only while the fragment still has an activity; otherwise
                                // the delayed callback does nothing.
                                it.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            }

                        }
                    }
                }, 3000L);
            }

        }
    }

    /**
     * Creates the SimpleExoPlayer from the activity and the shared trackSelector. createVideoPresenter() calls it once per
     * onCreateView.
     */
    public final SimpleExoPlayer createExoPlayer() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "createExoPlayer", null);
        if (patch != null && !patch.callSuper()) {
            return (SimpleExoPlayer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            SimpleExoPlayer exoPlayer = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(getActivity(), (com.google.android.exoplayer2.trackselection.TrackSelector) trackSelector);
            Intrinsics.checkExpressionValueIsNotNull(exoPlayer, "exoPlayer");
            return exoPlayer;
        }
    }

    /**
     * When a patch asks for super, only super.a runs and the overlay is left unchanged.
     */
    @Override
    public void onBufferingChanged(boolean isBuffering) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onBufferingChanged", boolean.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isBuffering)})
                        .toPatchJoinPoint());
            } else {
                super.onBufferingChanged(isBuffering);
            }
        } else {
            // Clears any error panel first, then shows the spinner exactly while isBuffering is
            // true.
            super.onBufferingChanged(isBuffering);
            a(this, false, null, 2, null);
            d(isBuffering);
        }
    }

    /**
     * Shows or hides the progress spinner: 0 is VISIBLE and 8 is GONE.
     */
    private final void d(boolean visible) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "d", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(visible)})
                    .toPatchJoinPoint());
        } else {
            ProgressBar progressView = (ProgressBar) rootView.findViewById(R.id.progress_view);
            Intrinsics.checkExpressionValueIsNotNull(progressView, "mView.progress_view");
            progressView.setVisibility(!visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * When a patch asks for super, only super.onPlaybackStarted() runs.
     */
    @Override
    public void onPlaybackStarted() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onPlaybackStarted", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
            } else {
                super.onPlaybackStarted();
            }
        } else {
            super.onPlaybackStarted();
            FrameLayout rootLayout = (FrameLayout) rootView.findViewById(R.id.root_layout);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "mView.root_layout");
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            a(this, false, null, 2, null);
            d(false);
            PlayerView playerView = (PlayerView) rootView.findViewById(R.id.videoview);
            Intrinsics.checkExpressionValueIsNotNull(playerView, "mView.videoview");
            // The screen stays on in this state. onPlaybackStopped() and onPlaybackEnded() turn keep-screen-on off again.
            playerView.setKeepScreenOn(true);
        }
    }

    /**
     * Hides the spinner and lets the screen turn off. The error panel is left as it was.
     */
    @Override
    public void onPlaybackStopped() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onPlaybackStopped", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
            } else {
                super.onPlaybackStopped();
            }
        } else {
            super.onPlaybackStopped();
            // With a patch that asks for super, only super.onPlaybackStopped() runs and these steps are skipped.
            d(false);
            PlayerView playerView = (PlayerView) rootView.findViewById(R.id.videoview);
            Intrinsics.checkExpressionValueIsNotNull(playerView, "mView.videoview");
            playerView.setKeepScreenOn(false);
        }
    }

    /**
     * Same as onPlaybackStopped(), plus showing the player controls at the end.
     */
    @Override
    public void onPlaybackEnded() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onPlaybackEnded", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
            } else {
                super.onPlaybackEnded();
            }
        } else {
            super.onPlaybackEnded();
            d(false);
            PlayerView playerView = (PlayerView) rootView.findViewById(R.id.videoview);
            Intrinsics.checkExpressionValueIsNotNull(playerView, "mView.videoview");
            playerView.setKeepScreenOn(false);
            ((PlayerView) rootView.findViewById(R.id.videoview)).showController();
        }
    }

    /**
     * Only a non-null error shows the panel. A null error leaves the overlay untouched.
     */
    @Override
    public void onSourceSelected(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onSourceSelected", String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                        .toPatchJoinPoint());
            } else {
                super.onSourceSelected(error);
            }
        } else {
            super.onSourceSelected(error);
            if (error != null) {
                a(true, error);
            }

        }
    }

    /**
     * Default-argument helper for a(boolean, String). setupControls(), onBufferingChanged and onPlaybackStarted pass (false, null,
     * 2, null): 2 & 2 is 2, so the null msg is replaced and the panel is hidden.
     */
    public static void a(ExoPlayerFragment2 fragment, boolean showError, String msg, int mask, Object marker) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "a", ExoPlayerFragment2.class,
                boolean.class, String.class, int.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ExoPlayerFragment2.class)
                    .setArguments(new Object[]{fragment, new Boolean(showError), msg, new Integer(mask), marker})
                    .toPatchJoinPoint());
        } else {
            // Any non-null marker throws, so callers always pass null here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: errorView");
            }
            // bit 2 of the mask means no message was given, so the default one is used
            fragment.a(showError, (mask & 2) != 0 ? "Error Playing" : msg);
        }
    }

    /**
     * With showError true, it hides the spinner, calls playerView.hideController(), and shows the error panel
     * and its text. With false, it only hides the panel and leaves the spinner as it was.
     */
    protected final void a(boolean showError, String msg) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "a", boolean.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(showError), msg})
                    .toPatchJoinPoint());
        } else {
            // msg must be non-null, otherwise this check throws; callers passing null go through
            // the mask-2 helper.
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            AppCompatTextView errorTV = (AppCompatTextView) rootView.findViewById(R.id.error_tv);
            Intrinsics.checkExpressionValueIsNotNull(errorTV, "mView.error_tv");
            errorTV.setText(msg);
            if (showError) {
                ProgressBar progressView = (ProgressBar) rootView.findViewById(R.id.progress_view);
                Intrinsics.checkExpressionValueIsNotNull(progressView, "mView.progress_view");
                progressView.setVisibility(View.GONE);
                ((PlayerView) rootView.findViewById(R.id.videoview)).hideController();
                LinearLayout errorView = (LinearLayout) rootView.findViewById(R.id.error_view);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "mView.error_view");
                errorView.setVisibility(View.VISIBLE);
                AppCompatTextView errorText = (AppCompatTextView) rootView.findViewById(R.id.error_tv);
                Intrinsics.checkExpressionValueIsNotNull(errorText, "mView.error_tv");
                errorText.setVisibility(View.VISIBLE);
            } else {
                // Hiding the panel is enough, because the text view sits inside it.
                LinearLayout errorView = (LinearLayout) rootView.findViewById(R.id.error_view);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "mView.error_view");
                errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static entry point for creating the fragment; it forwards everything to factory.a.
     */
    public static final ExoPlayerFragment2 createInstance(
            Video currentVideo,
            LanguageSpecificVideo languageSpecificVideo,
            String activitySource,
            Integer lessonId,
            Integer stepId,
            Integer subjectId,
            Integer syllabusId) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "createInstance", Video.class, LanguageSpecificVideo.class,
                String.class, Integer.class, Integer.class, Integer.class, Integer.class);
        if (patch != null && !patch.callSuper()) {
            return (ExoPlayerFragment2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ExoPlayerFragment2.class)
                    .setArguments(new Object[]{currentVideo, languageSpecificVideo, activitySource, lessonId, stepId, subjectId, syllabusId})
                    .toPatchJoinPoint());
        } else {
            return factory.a(currentVideo, languageSpecificVideo, activitySource, lessonId, stepId, subjectId, syllabusId);
        }
    }

    /**
     * Clears viewCache when it exists. When a patch asks for super, only super.clearFindViewByIdCache() runs.
     */
    @Override
    public void clearFindViewByIdCache() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "clearFindViewByIdCache", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
            } else {
                super.clearFindViewByIdCache();
            }
        } else {
            if (viewCache != null) {
                viewCache.clear();
            }

        }
    }

    /**
     * Runs super first, then clears the view cache through clearFindViewByIdCache().
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
            } else {
                super.onDestroyView();
            }
        } else {
            super.onDestroyView();
            this.clearFindViewByIdCache();
        }
    }

    /**
     * Builds fragments whose arguments bundle holds the video, the language variant, the source
     * and the optional ids.
     */
    @EvdezoInclude
    public static final class Factory {
        public final ExoPlayerFragment2 a(
                Video currentVideo,
                LanguageSpecificVideo languageSpecificVideo,
                String activitySource,
                Integer lessonId,
                Integer stepId,
                Integer subjectId,
                Integer syllabusId) {
            Patch patch = EvdezoCrashReporter.getPatch(Factory.class, "a", Video.class, LanguageSpecificVideo.class,
                    String.class, Integer.class, Integer.class, Integer.class, Integer.class);
            if (patch != null && !patch.callSuper()) {
                return (ExoPlayerFragment2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{currentVideo, languageSpecificVideo, activitySource, lessonId, stepId, subjectId, syllabusId})
                        .toPatchJoinPoint());
            } else {
                // The video, language variant and source must be non-null. Keys come from the new
                // instance's own getters, so they match what the fragment reads back.
                Intrinsics.checkParameterIsNotNull(currentVideo, "currentVideo");
                Intrinsics.checkParameterIsNotNull(languageSpecificVideo, "languageSpecificVideo");
                Intrinsics.checkParameterIsNotNull(activitySource, "activitySource");
                ExoPlayerFragment2 exoPlayerFragment = new ExoPlayerFragment2();
                Bundle bundle = new Bundle();
                bundle.putParcelable(exoPlayerFragment.getCurrentVideoKey(), Parcels.wrap(currentVideo));
                bundle.putParcelable(exoPlayerFragment.getLangVideoKey(), Parcels.wrap(languageSpecificVideo));
                bundle.putString(exoPlayerFragment.getActivitySourceKey(), activitySource);
                // Each optional id is stored only when non-null, so an absent id leaves its key
                // out of the bundle entirely.
                if (lessonId != null) {
                    Number lessonId2 = lessonId;
                    bundle.putInt(exoPlayerFragment.getLessonIdKey(), lessonId2.intValue());
                }

                if (stepId != null) {
                    Number stepId2 = stepId;
                    bundle.putInt(exoPlayerFragment.getStepIdKey(), stepId2.intValue());
                }

                if (subjectId != null) {
                    Number subjectId2 = subjectId;
                    bundle.putInt(exoPlayerFragment.getSubjectIdKey(), subjectId2.intValue());
                }

                if (syllabusId != null) {
                    Number syllabusId2 = syllabusId;
                    bundle.putInt(exoPlayerFragment.getSyllabusIdKey(), syllabusId2.intValue());
                }

                exoPlayerFragment.setArguments(bundle);
                return exoPlayerFragment;
            }
        }

        private Factory() {
        }

        /**
         * Only delegates to the private constructor; the static factory field calls it with null.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Records the speed picked in H() as defaultSpeed.
     */
    public static final void b(ExoPlayerFragment2 fragment, VideoMenuItem videoMenuItem) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "b", ExoPlayerFragment2.class,
                VideoMenuItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ExoPlayerFragment2.class)
                    .setArguments(new Object[]{fragment, videoMenuItem}).toPatchJoinPoint());
        } else {
            fragment.defaultSpeed = videoMenuItem;
        }

    }

    /**
     * Opens the speed list; SpeedMenuAction uses this.
     */
    public static final void b(ExoPlayerFragment2 fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "b", ExoPlayerFragment2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ExoPlayerFragment2.class)
                    .setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            fragment.H();
        }

    }

    /**
     * Sets orientationLocked; the fullscreen button passes true.
     */
    public static final void a(ExoPlayerFragment2 fragment, boolean orientationLocked) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "a", ExoPlayerFragment2.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ExoPlayerFragment2.class)
                    .setArguments(new Object[]{fragment, new Boolean(orientationLocked)}).toPatchJoinPoint());
        } else {
            fragment.orientationLocked = orientationLocked;
        }

    }

    /**
     * Records the quality picked in e() as defaultQuality.
     */
    public static final void a(ExoPlayerFragment2 fragment, VideoMenuItem videoMenuItem) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "a", ExoPlayerFragment2.class,
                VideoMenuItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ExoPlayerFragment2.class)
                    .setArguments(new Object[]{fragment, videoMenuItem}).toPatchJoinPoint());
        } else {
            fragment.defaultQuality = videoMenuItem;
        }

    }

    /**
     * Opens the quality list; QualityMenuAction uses this.
     */
    public static final void a(ExoPlayerFragment2 fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment2.class, "a", ExoPlayerFragment2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ExoPlayerFragment2.class)
                    .setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            fragment.e();
        }

    }

    /**
     * Takes no arguments; fragment data arrives through the bundle set by Factory.
     */
    public ExoPlayerFragment2() {
    }
}
