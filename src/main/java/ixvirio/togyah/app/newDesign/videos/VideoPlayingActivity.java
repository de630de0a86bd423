/*
 * Plays one lecture video, optionally as part of a playlist, and runs the controls around it:
 * language switching, download status, bookmarking, rating, error reporting, sharing, and a
 * login/signup footer shown when presenter2.showLimitExceeded() is false. onCreate either unwraps
 * a VideoPlayingModel from the intent and calls showVideo directly, or asks presenter2 to load the
 * video by id. showVideo picks the language variant, then startPlayback binds the details and
 * playlist, starts a one-second progress timer and asks the presenter for the video's status. A
 * player fragment is mounted only when showProgress or showVideoDetails is called back. The fields
 * video, languageVideo, languageCode and playingModel are shared state read by most methods, so
 * showVideo has to run before the rest. Most methods first ask EvdezoCrashReporter for a Patch and
 * run patch.apply in place of their own body when one is returned.
 */
package ixvirio.togyah.app.newDesign.videos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet;
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.alert.CoachmarkManager;
import ixvirio.togyah.app.newDesign.errorReport.ErrorReportDialog;
import ixvirio.togyah.app.newDesign.errorReport.FeedbackViewModel;
import ixvirio.togyah.app.newDesign.invite.InviteDialog;
import ixvirio.togyah.app.newDesign.videoRating.RatingBottomSheetFragment;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.newDesign.videos.adapter.VideoAdapter;
import ixvirio.togyah.app.newDesign.videos.custom_views.VideoOptionView;
import ixvirio.togyah.app.newDesign.videos.data.VideosApiService;
import ixvirio.togyah.app.newDesign.videos.fragments.CancelDownloadDialogFragment;
import ixvirio.togyah.app.newDesign.videos.fragments.PreferredLanguageDialog;
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment;
import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment2;
import ixvirio.togyah.app.newDesign.videos.player2.VideoPlayerBaseFragment;
import ixvirio.togyah.app.newDesign.videos.player2.YouTubeVideoFragment;
import ixvirio.togyah.app.v3.chapter.ui.VideoDownloadStatusView;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity;
import ixvirio.togyah.app.v3.offline.download.StatusActionPopup;
import ixvirio.togyah.app.v3.offline.videos.activity.BaseOfflineVideosActivity;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoPlayerActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.BaseApplication;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.DomainActions;
import drarorex.library.utils.StringUtils;

/**
 * The activity is its presenter's VideosView and also the listener for the rating sheet, the
 * playlist adapter, the player fragment, the cancel-download dialog and the language dialog, so
 * all of those components call back into this one instance.
 */
@EvdezoInclude

public class VideoPlayingActivity extends BaseOfflineVideosActivity<VideoPlayerPresenter> implements RatingBottomSheetFragment.DismissListener, VideoAdapter.OnVideoClickListener, VideoAdapter.OnPositionSelectedListener, VideoPlayerBaseFragment.FragmentCallback, VideosView, CancelDownloadDialogFragment.CancelDownloadListener, PreferredLanguageDialog.LanguageSelectionListener {

    /**
     * Presenter that handles loading, downloads, bookmarks, ratings and language preferences. It
     * is only read in this class, and setupOptionViews reads it during onCreate, so it must be set
     * by then.
     */
    VideoPlayerPresenter presenter2;
    /**
     * Holds the selected video, the playlist items, the position in the playlist and the subject
     * and chapter slugs. playItemAt moves the position and the selected video together so the two
     * stay in step.
     */
    private VideoPlayingModel playingModel;
    /**
     * Video currently on screen. playItemAt replaces it, and selectLanguageVideo reads its
     * language variants.
     */
    private Video video;
    /**
     * Language variant of the current video that the player fragments are built from. It is null
     * when the video has no languages, and in that case startPlayback does nothing.
     */
    private LanguageSpecificVideo languageVideo;
    /**
     * Wanted language code. It is matched against both the full language name and the abbreviation
     * of each variant. showVideo replaces it with the model's default language, and
     * onLanguageChanged replaces it with the abbreviation from the chosen list, for example "hin".
     */
    private String languageCode = "eng";
    /**
     * Taken from the intent. It is passed to the player fragments and sent as activity_source in
     * recordVideoEvent.
     */
    private String activitySource;
    private String subjectName;
    /**
     * Taken from the intent, or from the subject slug when the intent has none. Together with
     * subjectName it decides whether onDownloadClick calls downloadFile.
     */
    private String iconIdentifier;
    /**
     * Set by setupLanguageOption. When it is false, the language toggle shows a "not available"
     * toast instead of opening the dialog.
     */
    private boolean hasMultipleLanguages = true;
    /**
     * Set to true by onPaused and reset to false by showProgress when a new player is mounted.
     * playItemAt logs a drop_off event only while it is false, and setControlsEnabled picks its
     * icon set from it.
     */
    private Boolean videoEnded = false;
    /**
     * Stays null until onClickFeedback first opens the rating sheet. onBackPressed and onDismissed
     * check it before popping that sheet off the back stack.
     */
    private androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Rating options last delivered to showRatings, handed on to the next rating sheet.
     */
    private List<RatingResponse.RatingData.RatingOption2> ratingItems;
    /**
     * Coachmark overlay. When it is non-null it is dismissed in landscape and in onPause, where it
     * is also cleared. While it is visible, onResumed stops the player.
     */
    private CoachmarkManager sessionTracker;

    /**
     * Views filled in by ButterKnife.bind in onCreate. They are null before that call.
     */
    @BindView(R.id.rv_videos)
    RecyclerView recyclerViewVideosAll;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_playlist_name)
    TextView tvPlaylistName;
    @BindView(R.id.tv_no_of_videos2)
    TextView tvNoOfVideos;
    @BindView(R.id.tv_chapter_name)
    TextView tvChapterName;
    @BindView(R.id.ll_options)
    LinearLayout optionsLayout;
    @BindView(R.id.video_opt_bookmark)
    VideoOptionView bookmarkIcon;
    @BindView(R.id.videoFeedback)
    View videoFeedback;
    @BindView(R.id.cv_video_details)
    NestedScrollView videoDetailsScrollView;
    @BindView(R.id.video_opt_report)
    VideoOptionView reportOption;
    @BindView(R.id.video_opt_share)
    VideoOptionView shareOption;
    @BindView(R.id.video_opt_rate)
    VideoOptionView rateOption;
    @BindView(R.id.video_opt_lang)
    VideoOptionView languageOptionView;
    @BindView(R.id.iv_download)
    VideoDownloadStatusView downloadIv;

    /**
     * Login/signup footer. setupOptionViews and onConfigurationChanged show it only in portrait,
     * and only when showLimitExceeded is false.
     */
    @BindView(R.id.footer_login)
    View loginSignupFooter;
    @BindView(R.id.footer_mute_logged_out)
    TextViewPlus loginButton;
    @BindView(R.id.footer_signup)
    TextViewPlus singupButton;
    /**
     * Created by startProgressTimer and stopped by cancelTimer. A canceled java.util.Timer cannot
     * schedule again, so each start creates a new Timer.
     */
    Timer playbackTimer;
    /**
     * Fragment currently in player_container, set by showProgress or showVideoDetails. It is null
     * until one of them runs, and trackWatchEvent, onPause and the timer check for that.
     */
    private VideoPlayerBaseFragment playerFragment;
    /**
     * Video id from the intent, used only when no ready-made model was passed.
     */
    private String videoId = "";
    /**
     * Rebuilt on every showPlaylist call. notifyAdapter skips the refresh while it is still null.
     */
    private VideoAdapter videosAdapter;
    /**
     * The other language's name list, stored when the language dialog opens.
     */
    private List<String> languageList;

    @Override

    public VideoPlayerPresenter getPresenter() {
        // getPatch looks up a Patch by this class, a short key and the parameter types. When one
        // exists and callSuper() is false, the result of apply is returned instead of the body.
        // The same guard opens most methods below, and inside anonymous classes it is keyed on
        // that inner class through getClass().
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "b", null);
        if (patch != null && !patch.callSuper())
            return (VideoPlayerPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            return getPresenter6();
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ savedInstanceState }).toPatchJoinPoint());
        else {
            // Any exception during setup is logged to Crashlytics, a toast is shown and the
            // activity finishes, so the screen never stays half-initialised.
            try {
                // Injection runs before super.onCreate so that injected members are in place while
                // the base activity sets itself up.
                dagger.android.AndroidInjection.inject(this);
                super.onCreate(savedInstanceState);
                applyStatusBarColor(R.color.black);
                setContentView(R.layout.activity_video_playing);
                // Binding must come before setupOptionViews, which sets images and visibility on
                // the bound views.
                ButterKnife.bind(this);
                setupOptionViews();

                activitySource = getIntent().getStringExtra("activity_source");
                subjectName = getIntent().getStringExtra("subject_name");
                iconIdentifier = getIntent().getStringExtra("icon_identifier");


                // There are two entry paths. A parcelled model plays at once; otherwise only an id
                // is known and the presenter must fetch the video first.
                if (getIntent().hasExtra("youtube_view_model")) {
                    // Parceler's unwrap turns the Parcelable extra back into the VideoPlayingModel
                    // it wraps.
                    playingModel = (VideoPlayingModel) org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("youtube_view_model"));
                    showVideo(playingModel);
                } else {
                    // From here the video arrives later through showVideo, which this activity
                    // implements as a VideosView callback. The inviter is read only on this path.
                    videoId = getIntent().getStringExtra("video_id");
                    presenter2.loadVideo(videoId);
                    loadInviter();
                }
            } catch (Exception e) {

                com.crashlytics.android.Crashlytics.logException(e);
                Toast.makeText(this, "Some error occurred while initializing player.", Toast.LENGTH_SHORT).show();
                finish();

            }

        }
    }

    private void setupOptionViews() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "w", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            shareOption.setImage(R.drawable.ic_videos_share_enabled_v3);
            // When showLimitExceeded is true, rate, report and bookmark get their enabled icons
            // and the footer is hidden. Otherwise those three options become INVISIBLE and the
            // footer is shown.
            if (presenter2.showLimitExceeded()) {
                rateOption.setImage(R.drawable.ic_rate_smile_enabled_v3);
                reportOption.setImage(R.drawable.ic_report_enabled_v3);
                bookmarkIcon.setImage(R.drawable.ic_bookmarks_enabled);
                rateOption.setVisibility(View.VISIBLE);
                reportOption.setVisibility(View.VISIBLE);
                bookmarkIcon.setVisibility(View.VISIBLE);
                loginSignupFooter.setVisibility(View.GONE);
            } else {
                // INVISIBLE keeps the three hidden options' space in the row, so the remaining
                // options keep their layout.
                rateOption.setVisibility(View.INVISIBLE);
                reportOption.setVisibility(View.INVISIBLE);
                bookmarkIcon.setVisibility(View.INVISIBLE);
                loginSignupFooter.setVisibility(View.VISIBLE);

                // A view cannot be added while it still has a parent, so it is removed first and
                // then re-inserted as the row's second child.
                optionsLayout.removeView(languageOptionView);
                optionsLayout.addView(languageOptionView, 1);

            }

        }
    }

    private void loadInviter() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "x", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            if (getIntent().hasExtra("inviter")) {

                String inviterJson = getIntent().getStringExtra("inviter");
                // Gson maps the inviter JSON extra onto InviterDetailsModel before it is handed to
                // the presenter.
                InviterDetailsModel inviter = new Gson().fromJson(inviterJson, InviterDetailsModel.class);
                presenter2.saveUser(inviter);

            }
        }
    }

    @Override
    public void showVideo(VideoPlayingModel playingModel1) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", VideoPlayingModel.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ playingModel1 }).toPatchJoinPoint());
        else {
            this.playingModel = playingModel1;
            // An icon identifier from the intent takes priority. The subject slug only fills the
            // gap.
            if (iconIdentifier == null) {
                iconIdentifier = playingModel.getSubjectSlug();
            }

            // languageCode keeps "eng" unless the model names a default language.
            if (playingModel.getDefaultLang() != null)
                languageCode = playingModel.getDefaultLang();

            video = playingModel1.getSelectedVideo();

            // The order matters. setupLanguageToggle reads the video field, so video must be set
            // first. setupLanguageOption runs after it so that, for single-language videos, its
            // toast listener replaces the toggle listener. selectLanguageVideo must run before
            // refreshVideo, because startPlayback needs languageVideo.
            setupLanguageToggle();
            setupLanguageOption();
            selectLanguageVideo();
            refreshVideo();

            // The share listener is bound to the id of the video selected when the model arrived.
            String videoId1 = String.valueOf(playingModel1.getSelectedVideo().getId());
            setupClickListeners(videoId1);


        }
    }

    @SuppressLint("CheckResult")

    private void setupClickListeners(final String videoId1) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "f", String.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ videoId1 }).toPatchJoinPoint());
        else {
            // throttleFirst lets only the first share tap in any two-second window through, so a
            // double tap makes a single loadSocialVideos call. Stream errors go to logException.
            com.jakewharton.rxbinding2.view.RxView.clicks(shareOption).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> onShareClick(videoId1, o), VideoPlayingActivity::logException);


            // Login starts the application's login flow at the LOGIN step and closes this screen.
            // Signup below does the same with the signup flow.
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper())
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ v }).toPatchJoinPoint());
                    else {
                        ((BaseApplication) getApplication()).startLogin("", "", DomainActions.LoginStep.LOGIN.ordinal(), true);
                        finish();
                    }

                }
            });

            singupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper())
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ v }).toPatchJoinPoint());
                    else {
                        ((BaseApplication) getApplication()).startSignUp((android.os.Bundle) null);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Only asks the presenter for the share content for the given id. Nothing is shown here.
     */
    private void onShareClick(String videoId1, Object o) throws Exception {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", String.class, Object.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ videoId1, o }).toPatchJoinPoint());
        else
            presenter2.loadSocialVideos(videoId1);
    }

    @Override
    public void showError(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ error }).toPatchJoinPoint());
        else {
            // A non-blank string is treated as text to share through the system share sheet. A
            // blank one falls back to the generic error toast.
            if (!StringUtils.isBlank(error))
                shareInvite(error);
            else
                showMessage(getString(R.string.something_wentwrong));
        }
    }

    @Override

    public void onExit() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "e", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else
            finish();
    }

    private void shareInvite(String inviteUrl) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "g", String.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ inviteUrl }).toPatchJoinPoint());
        else {
            // Builds a plain-text ACTION_SEND intent through ShareCompat, carrying the given text
            // and a fixed subject line.
            Intent intent = ShareCompat.IntentBuilder.from(VideoPlayingActivity.this)
                    .setType("text/plain")
                    .setText((CharSequence) inviteUrl)
                    .setSubject("You've been invited to watch a video")
                    .getIntent();

            // resolveActivity returns null when no installed app accepts the intent, so
            // startActivity is skipped instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }

    }

    private void selectLanguageVideo() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "y", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // The first variant is the fallback. An empty language list leaves languageVideo null,
            // which stops startPlayback.
            if (video.getLanguages().size() > 0) {
                languageVideo = video.getLanguages().get(0);
            } else {
                languageVideo = null;
            }


            // The first variant whose name or abbreviation equals languageCode wins. For example,
            // with variants english/eng and hindi/hin and languageCode "hin", the hindi variant is
            // chosen. With no match, the first variant stays.
            for (LanguageSpecificVideo language : video.getLanguages()) {
                if (language.getLanguage().equals(languageCode) || language.getLanguageAbbreviation().equals(languageCode)) {
                    languageVideo = language;
                    break;
                }
            }
        }
    }

    private void refreshVideo() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "z", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // startPlayback runs first, and only then is the presenter told which video is
            // current.
            startPlayback();
            getPresenter2().setCurrentVideo(video);
        }
    }

    private void setupLanguageToggle() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "A", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Each list holds the full name and then the abbreviation. onLanguageChanged relies on
            // that order when it reads index 1.
            final List hindi = Arrays.asList(new String[]{"hindi", "hin"});
            final List english = Arrays.asList(new String[]{"english", "eng"});

            languageOptionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch1 != null && !patch1.callSuper())
                        patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ v }).toPatchJoinPoint());
                    else {
                        // Taps are ignored while the rating overlay covers the screen.
                        if (videoFeedback.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        if (!hasMultipleLanguages) {
                            Toast.makeText(VideoPlayingActivity.this, getString(R.string.language_video_not_available), Toast.LENGTH_LONG).show();
                        } else {
                            // The progress timer and the player stop before the dialog opens.
                            // Playback restarts only through onLanguageChanged, and only when the
                            // language actually changes.
                            cancelTimer();
                            playerFragment.stopPlayer();
                            // The dialog is titled with the current language and receives the
                            // other language's list. For example, while English plays, the title
                            // is "english" and the Hindi list is offered.
                            if (isActiveLanguageIn(english))
                                showLanguageDialog("english", hindi);
                            else
                                showLanguageDialog("hindi", english);
                        }
                    }
                }
            });


            // Also refreshes the language icon and the download button for the current video.
            updateLanguageIcon();
            setupDownloadView();
        }
    }

    private void updateLanguageIcon() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "B", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Only hindi/hin gets the Hindi icon. Every other active language, including the
            // "english" fallback, gets the English icon.
            if (isActiveLanguageIn(Arrays.asList(new String[]{"hindi", "hin"}))) {
                languageOptionView.setImage(R.drawable.ic_lang_hindi_v3);
            } else {
                languageOptionView.setImage(R.drawable.ic_lang_eng_v3);
            }
        }
    }

    private void setupDownloadView() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "C", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // CAN_DOWNLOAD and CANCELLED share the plain download icon, because onDownloadClick
            // treats both as "start a download".
            downloadIv.setStatusIcon(DownloadStatus.CAN_DOWNLOAD, R.drawable.ic_download_v3_12_16);
            downloadIv.setStatusIcon(DownloadStatus.CANCELLED, R.drawable.ic_download_v3_12_16);

            // The download button appears only for videos that can be downloaded, and only when
            // showLimitExceeded is true. Otherwise it is removed from the layout.
            if (!video.getOfflineAvailabilityStatus().equals(DownloadStatus.CANNOT_DOWNLOAD) && presenter2.showLimitExceeded()) {
                downloadIv.setVisibility(View.VISIBLE);
                downloadIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                        if (patch != null && !patch.callSuper())
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ v }).toPatchJoinPoint());
                        else
                            onDownloadClick(v, video.getOfflineAvailabilityStatus());
                    }
                });
                // Draws the current status, the progress and the expiry flag.
                // updateDownloadProgress later refreshes the state and progress.
                downloadIv.setState(video.getOfflineAvailabilityStatus(), video.getDownloadProgress());
                downloadIv.setExpired(video.isDownloadExpried());
            } else {
                downloadIv.setVisibility(View.GONE);
            }

        }
    }


    private void onDownloadClick(View v, DownloadStatus offlineAvailabilityStatus) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", View.class, DownloadStatus.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ v, offlineAvailabilityStatus }).toPatchJoinPoint());
        else {
            // downloadFile from the base activity is called only when both iconIdentifier and
            // subjectName are non-empty. The status branches below run either way.
            if (!StringUtils.isEmpty(iconIdentifier) && !StringUtils.isEmpty(subjectName))
                downloadFile(this, iconIdentifier, subjectName);

            // Statuses are compared by enum name. CAN_DOWNLOAD or CANCELLED enqueues the video.
            // DOWNLOADING, QUEUED or STARTED asks to cancel. COMPLETED opens the downloads screen.
            // Any other status opens the action popup.
            if (offlineAvailabilityStatus.name().equals(DownloadStatus.CAN_DOWNLOAD.name()) || offlineAvailabilityStatus.name().equals(DownloadStatus.CANCELLED.name())) {
                getPresenter2().enqueueVideo(video);
            } else if (isDownloadInProgress(offlineAvailabilityStatus)) {
                // Confirming this dialog reaches onCancelDownloadConfirmed, which pauses the
                // download.
                new CancelDownloadDialogFragment().show(getSupportFragmentManager(), "CANCEL_DOWNLOAD");
            } else if (offlineAvailabilityStatus.name().equals(DownloadStatus.COMPLETED.name())) {
                MyDownloadsActivity.Companion.start(new WeakReference<>(this));
            } else {
                // The popup offers actions for the given status, with Play passed as an extra
                // action. Download and continue enqueue, cancel pauses and delete removes. When a
                // patch exists with callSuper() true, the adapter's own default runs instead of
                // the presenter call.
                StatusActionPopup popup = new StatusActionPopup(offlineAvailabilityStatus, this, v, new StatusActionPopup.ActionListenerAdapter() {
                    @Override
                    public void onDownload() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "e", null);
                        if (patch != null) {
                            if (!patch.callSuper())
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            else
                                super.onDownload();
                        } else
                            getPresenter2().enqueueVideo(video);
                    }

                    @Override
                    public void onCancel() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d", null);
                        if (patch != null) {
                            if (!patch.callSuper())
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            else
                                super.onCancel();
                        } else
                            getPresenter2().pauseVideo(video);
                    }

                    @Override
                    public void onContinue() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                        if (patch != null) {
                            if (!patch.callSuper())
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            else
                                super.onContinue();
                        } else
                            getPresenter2().enqueueVideo(video);
                    }

                    @Override
                    public void onDelete() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "b", null);
                        if (patch != null) {
                            if (!patch.callSuper())
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            else
                                super.onDelete();
                        } else
                            getPresenter2().deleteVideo(video);
                    }
                }, Arrays.asList(new StatusActionPopup.Action[]{StatusActionPopup.Action.Play}));


                // getLocationOnScreen fills the array with the view's top-left x and y on screen,
                // and the popup is anchored there.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                popup.showAt(location[0], location[1], v);
            }

        }
    }

    @Override

    public void onCancelDownloadConfirmed() {
        // Cancelling an in-progress download is done by pausing it in the presenter.
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "f", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else
            getPresenter2().pauseVideo(video);
    }

    private boolean isDownloadInProgress(DownloadStatus offlineAvailabilityStatus) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", DownloadStatus.class);
        if (patch != null && !patch.callSuper())
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ offlineAvailabilityStatus }).toPatchJoinPoint()));
        else {
            // Returns true only for DOWNLOADING, QUEUED and STARTED. For example, QUEUED gives
            // true and COMPLETED gives false, which sends it on to the later branches of
            // onDownloadClick.
            String status = offlineAvailabilityStatus.name();
            List<String> statuses = Arrays.asList(new String[]{DownloadStatus.DOWNLOADING.name(), DownloadStatus.QUEUED.name(), DownloadStatus.STARTED.name()});
            return statuses.contains(status);
        }
    }

    private void setupLanguageOption() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "D", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            Video video;
            // When a playlist exists, the languages come from the playlist item at the current
            // position rather than the selected video. This local variable hides the video field.
            if (playingModel.getPlaylistItems() != null && playingModel.getPlaylistItems().size() > 0)
                video = (Video) playingModel.getPlaylistItems().get(playingModel.getPositionInPlaylist());
            else
                video = playingModel.getSelectedVideo();

            List<LanguageSpecificVideo> videos = video.getLanguages();

            // With two or more variants, the one matching languageCode by name or abbreviation has
            // its id written to the video as the language id. For example, languageCode "eng"
            // matches a variant named "english" with abbreviation "eng".
            if (videos.size() > 1) {
                hasMultipleLanguages = true;

                for (int i = 0; i < videos.size(); i++) {
                    LanguageSpecificVideo languageVideo = videos.get(i);
                    if (languageVideo.getLanguage().equals(languageCode) || languageVideo.getLanguageAbbreviation().equals(languageCode)) {
                        video.setLanguageId(languageVideo.getId());
                        break;
                    }
                }
                // Only the text alpha is reset to full here. The view alpha and the click listener
                // are left as they are.
                languageOptionView.setTextAlpha(1f);

            } else {
                hasMultipleLanguages = false;

                // With zero or one variant, the option is dimmed to half opacity, gets the
                // inactive icon, and has its toggle listener replaced by a toast.
                languageOptionView.setAlpha(.5f);
                languageOptionView.setTextAlpha(.5f);
                languageOptionView.setImage(R.drawable.ic_lang_eng_inactive);
                languageOptionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                        if (patch != null && !patch.callSuper())
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ v }).toPatchJoinPoint());
                        else
                            Toast.makeText(VideoPlayingActivity.this, getString(R.string.video_lang_not_available), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }


    private void cancelTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "E", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Timer.cancel may be called repeatedly, and later calls have no effect, so this is
            // safe to call whether or not a timer is running. Any exception is logged rather than
            // thrown.
            try {
                if (playbackTimer != null)
                    playbackTimer.cancel();
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }
    }

    private void onLanguageChanged(List<String> videoLangList) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "c", List.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ videoLangList }).toPatchJoinPoint());
        else {
            // Nothing happens when the chosen language is already active, so playback stays
            // stopped as it was when the dialog opened.
            if (!isActiveLanguageIn(videoLangList)) {
                // Index 1 holds the abbreviation. For example, ["hindi","hin"] sets languageCode
                // to "hin". That value is also stored as the video's active language, so
                // isActiveLanguageIn sees the switch before the variant is re-picked and playback
                // restarts.
                languageCode = videoLangList.get(1);
                video.setActiveLanguage(languageCode);
                selectLanguageVideo();
                hideLoading3();
            }
        }
    }

    private void showLanguageDialog(String title, final List<String> videoLangList) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", String.class, List.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ title, videoLangList }).toPatchJoinPoint());
        else {
            PreferredLanguageDialog dialog = new PreferredLanguageDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            // set_default carries the result of showLimitExceeded to the dialog.
            args.putBoolean("set_default", presenter2.showLimitExceeded());
            dialog.setArguments(args);

            // The choice comes back through onLanguageSelected, because this activity implements
            // the dialog's LanguageSelectionListener.
            languageList = videoLangList;
            dialog.show(getSupportFragmentManager(), "DIALOG_TAG");
        }
    }

    @Override

    public void onLanguageSelected(String language, boolean save) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", String.class, boolean.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ language, new Boolean(save) }).toPatchJoinPoint());
        else {
            List hindi = Arrays.asList(new String[]{"hindi", "hin"});
            List english = Arrays.asList(new String[]{"english", "eng"});


            // A blank selection is ignored entirely.
            if (!StringUtils.isBlank(language)) {
                // Anything other than "english" or "eng" in any letter case maps to the Hindi
                // list. For example, "ENG" picks English, while "Hindi" or "hin" picks Hindi.
                List choice = english.contains(language.toLowerCase()) ? english : hindi;

                // The preference is saved under the full name, index 0 of the list: "english" or
                // "hindi".
                if (save)
                    getPresenter2().updateLanguagePreference((String) choice.get(0));

                setResult(Activity.RESULT_OK);
                onLanguageChanged(choice);

                // The dialog counter is bumped and the icon refreshed only after onLanguageChanged
                // has updated the active language.
                getPresenter2().incrementLangDialogCount(this);
                updateLanguageIcon();
            }
        }
    }

    private boolean isActiveLanguageIn(List videoLangList) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "d", List.class);
        if (patch != null && !patch.callSuper())
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ videoLangList }).toPatchJoinPoint()));
        else {
            // Looks for a language in this order: the active language, then the video's language,
            // then its default language, and finally "english", with a logged Throwable when none
            // is set.
            String lang = video.getActiveLanguage();

            if (StringUtils.isBlank(lang))
                lang = video.getLanguage();

            if (StringUtils.isBlank(lang))
                lang = video.getDefaultLanguage();

            if (StringUtils.isBlank(lang)) {
                Crashlytics.logException(new Throwable("Error - no language set in video"));
                lang = "english";
            }

            // The value is lowercased before the lookup, because the lists hold lowercase names.
            // For example, "Hindi" becomes "hindi", which is found in the Hindi list.
            return videoLangList.contains(lang.toLowerCase());
        }
    }

    private void bindVideoDetails(Video video) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "c", Video.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ video }).toPatchJoinPoint());
        else {
            videoDetailsScrollView.setVisibility(View.VISIBLE);
            // The playlist title takes priority over the playlist name. With neither, the label is
            // hidden.
            if (!StringUtils.isEmpty(video.getPlaylistTitle())) {
                tvPlaylistName.setVisibility(View.VISIBLE);
                tvPlaylistName.setText(video.getPlaylistTitle());
            } else if (!StringUtils.isEmpty(video.getPlaylistName())) {
                tvPlaylistName.setVisibility(View.VISIBLE);
                tvPlaylistName.setText(video.getPlaylistName());
            } else {
                tvPlaylistName.setVisibility(View.GONE);
            }

            if (playingModel.getPlaylistItems() != null && playingModel.getPlaylistItems().size() > 0) {
                // %02d pads to two digits, so 7 items read "07 Videos" and 12 read "12 Videos".
                // When there is no playlist, the previous text is left in place.
                tvNoOfVideos.setText(String.format("%02d Videos", playingModel.getPlaylistItems().size()));
            }

            if (!StringUtils.isBlank(video.getChapterName())) {
                tvChapterName.setVisibility(View.VISIBLE);
                tvChapterName.setText(video.getChapterName());
            } else {
                tvChapterName.setVisibility(View.GONE);
            }

            tvTopicTitle.setText(video.getTitle());

            // Refreshes the download button for the video just bound.
            setupDownloadView();
        }
    }

    public void showPlaylist(List<LectureItem> list) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", List.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ list }).toPatchJoinPoint());
        else {
            // The labels are shown only when the playlist has more than one item. Its size is read
            // from the model rather than the list argument, and startPlayback passes the model's
            // own list.
            if (playingModel.getPlaylistItems().size() > 1) {
                tvPlaylistName.setVisibility(View.VISIBLE);
                tvNoOfVideos.setVisibility(View.VISIBLE);
            } else {
                tvPlaylistName.setVisibility(View.GONE);
                tvNoOfVideos.setVisibility(View.GONE);

            }
            // Every item is cast to Video. The item with the current video's id is flagged as
            // playing, but only while the current video is itself playing, so the adapter can
            // highlight it.
            for (LectureItem videoItem : list) {
                Video video1 = (Video) videoItem;
                if (video.getId() == video1.getId() && video.isIsPlaying())
                    video1.setIsPlaying(true);
            }

            // A new adapter is built on every call. Nested scrolling is turned off so the list
            // scrolls together with the surrounding NestedScrollView.
            videosAdapter = new VideoAdapter(this, this, this, list, true, true);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerViewVideosAll.setLayoutManager(layoutManager1);
            recyclerViewVideosAll.setNestedScrollingEnabled(false);
            recyclerViewVideosAll.setAdapter(videosAdapter);
        }
    }

    @OnClick(R.id.video_opt_report)
    void reportError() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "reportError", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // The report is tagged with the VIDEO content and feature types and the id of the
            // video on screen.
            Bundle data = new Bundle();
            data.putString("feedback_source", FeedbackViewModel.ContentType.VIDEO.getValue());
            data.putString("feedback_feature", FeedbackViewModel.FeatureType.VIDEO.getValue());
            data.putString("object_id", String.valueOf(video.getId()));
            ErrorReportDialog dialog = ErrorReportDialog.newInstance(data);


            dialog.setCancelable(true);
            dialog.show(getSupportFragmentManager(), ErrorReportDialog.class.getSimpleName());

        }
    }


    /**
     * The player fragment shows its own buffering state, so this screen has no loader of its own
     * to show or hide.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoader() {
    }

    /**
     * Only restarts playback. onLanguageChanged and playItemAt call it after changing the video or
     * its variant.
     */
    public void hideLoading3() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "g", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else
            startPlayback();
    }

    private void fetchVideoStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "F", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else
            getPresenter2().loadVideoById(video.getId(), video.getActiveLanguage());
    }

    public void startPlayback() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "j", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            try {
                // All three pieces of state must be set; otherwise the call does nothing.
                if (playingModel != null && video != null && languageVideo != null) {
                    video.setIsPlaying(true);
                    // silent is true here, so syncing the bookmark state does not set the activity
                    // result.
                    setControlsVisible(video.getBookmarked(), true);
                    bindVideoDetails(video);
                    if (playingModel.getPlaylistItems() != null) {
                        showPlaylist(playingModel.getPlaylistItems());
                    }
                    getPresenter2().loadRatingIfLoggedIn(video.getId());

                    // The timer starts only with a playlist, because each tick reads the playlist
                    // item at the current position.
                    if (playingModel.getPlaylistItems() != null) {
                        startProgressTimer();
                    }

                    // A locked video never plays. The unlock screen opens and this activity
                    // finishes.
                    if (!video.isIsLocked()) {
                        fetchVideoStatus();
                    } else {
                        AnalyticsHelper.trackTap("about_this_chapter", "locked_video", "");
                        Utils.openUnlockScreen(new WeakReference<>(this), "Video");
                        finish();
                    }
                }
            } catch (IllegalStateException e) {
                // The video's toString is logged too, to record which video hit the error.
                Crashlytics.logException(e);
                Crashlytics.logException(new Throwable(video.toString()));

            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "onConfigurationChanged", Configuration.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ config }).toPatchJoinPoint());
        else {
            super.onConfigurationChanged(config);
            // In landscape, the coachmark, footer and details are hidden. In portrait, the details
            // return, and the footer returns only when showLimitExceeded is false, matching
            // setupOptionViews.
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (sessionTracker != null)
                    sessionTracker.dismiss();
                loginSignupFooter.setVisibility(View.GONE);
                videoDetailsScrollView.setVisibility(View.GONE);
            } else {
                videoDetailsScrollView.setVisibility(View.VISIBLE);
                if (!presenter2.showLimitExceeded())
                    loginSignupFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // The result is always OK. An open rating sheet on the back stack is popped and the
            // controls restored instead of leaving the screen.
            setResult(Activity.RESULT_OK);
            if (fragmentManager != null) {
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                    videoFeedback.setVisibility(View.GONE);
                    setControlsEnabled(true);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }

        }
    }

    @Override

    public void onPaused() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "h", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // This callback ends the current video: the ended flag is set, the timer stops, a
            // video_end event is logged, and the next playlist item is tried.
            videoEnded = true;
            cancelTimer();
            trackWatchEvent("video_end");
            playNextVideo();
        }
    }

    @Override

    public void onResumed() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "i", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Playback is stopped again while the coachmark is showing.
            if (sessionTracker != null && sessionTracker.isVisible()) {
                playerFragment.stopPlayer();
            }
        }
    }

    public void playNextVideo() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "k", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Any rating overlay is closed and the controls are re-enabled before deciding what to
            // play next.
            videoFeedback.setVisibility(View.GONE);
            setControlsEnabled(true);

            // The next item is not started when the player fragment reports isUserVisible.
            if (playerFragment.isUserVisible())
                return;

            int current = playingModel.getPositionInPlaylist();
            // The next index must exist. For example, at position 2 of 4 items it plays index 3,
            // while at position 3 nothing happens. A locked next item also stops the advance.
            if (playingModel.getPlaylistItems() != null && playingModel.getPlaylistItems().size() > current + 1) {
                if (((Video) playingModel.getPlaylistItems().get(current + 1)).isIsLocked())
                    return;
                playItemAt(current + 1);

            }
        }
    }

    private void playItemAt(int current) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "e", int.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ new Integer(current) }).toPatchJoinPoint());
        else {
            // If the current video did not reach its end, the switch is logged as a drop_off
            // first.
            if (!videoEnded)
                trackWatchEvent("drop_off");

            ((Video) playingModel.getPlaylistItems().get(playingModel.getPositionInPlaylist())).setIsPlaying(false);
            Video nextVideo = (Video) playingModel.getPlaylistItems().get(current);

            // A locked target opens the unlock screen and leaves the model, the field and the
            // player unchanged.
            if (nextVideo.isIsLocked()) {
                AnalyticsHelper.trackTap("youtube_video", "locked_video", "");
                Utils.openUnlockScreen(new WeakReference<>(this), "Video");

            } else {
                playingModel.setCurrentPosition(current);
                playingModel.setSelectedVideo(nextVideo);
                video = nextVideo;
                // The new video takes the current languageCode, so the language chosen earlier
                // carries over to the next item.
                video.setActiveLanguage(languageCode);
                selectLanguageVideo();
                hideLoading3();
            }

        }
    }

    private void trackWatchEvent(String endType) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "h", String.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ endType }).toPatchJoinPoint());
        else {
            // Every event carries the chapter and subject. Watch time and percentage are added
            // only when a player exists.
            Map<String, Object> gaOptions = new HashMap<>();
            gaOptions.put("chapter_name", playingModel.getSelectedVideo().getChapterName());
            gaOptions.put("subject_name", playingModel.getSubjectSlug());

            if (playerFragment != null) {
                long currentPosition = playerFragment.getCurrentPosition();
                // Uses integer millisecond arithmetic. For example, a position of 95500 ms gives
                // 95 seconds, and with a duration of 191000 ms the percentage is 95500*100/191000
                // = 50. The percentage is skipped when the duration is 0, to avoid dividing by
                // zero.
                gaOptions.put("watch_time_sec", currentPosition / 1000);
                if (playerFragment.getTotalDuration() != 0)
                    gaOptions.put("watch_percent", currentPosition * 100 / playerFragment.getTotalDuration());
            }

            gaOptions.put("session_end_type", endType);
            AnalyticsHolder.getInstance().trackEvent("video_lecture_watched", gaOptions, PreferenceDataHelper.getInstance(this));
        }
    }

    @Override
    public void onItemMenuClick(int position, DownloadStatus status) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", int.class, DownloadStatus.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ new Integer(position), status }).toPatchJoinPoint());
        else {
            // Tapping the item that is already playing does nothing. Any other index stops the
            // timer and switches to it.
            if (playingModel.getPositionInPlaylist() != position) {
                cancelTimer();
                playItemAt(position);

            }
        }
    }


    private void recordVideoEvent(Video currentlyPlaying, String event) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", Video.class, String.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ currentlyPlaying, event }).toPatchJoinPoint());
        else {
            // The payload carries the video, playlist and chapter ids, the event name, and the
            // screen source.
            Map<String, String> payload = new androidx.collection.ArrayMap<>();
            payload.put("video_id", String.valueOf(currentlyPlaying.getId()));
            payload.put("playlist_id", String.valueOf(currentlyPlaying.getPlaylistId()));
            payload.put("chapter_id", String.valueOf(currentlyPlaying.getChapterId()));
            payload.put("event", event);
            payload.put("activity_source", activitySource);

            // A new Retrofit service is built for each call, and the request is sent
            // asynchronously through enqueue.
            VideosApiService videosApiService = ApiClient.createService(VideosApiService.class,
                    ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)));


            Call<Object> recordCall = videosApiService.recordActivity(payload);
            recordCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
                    if (patch != null && !patch.callSuper())
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ call, response }).toPatchJoinPoint());
                    else {
                        // On success, the watch broadcast is sent only the first time. Then both
                        // the playlist item and the selected video are marked as watched, so later
                        // timer ticks stop recording.
                        if (response.isSuccessful()) {
                            if (!playingModel.getSelectedVideo().isIsWatched())
                                broadcastWatchEvent();
                            ((Video) playingModel.getPlaylistItems().get(playingModel.getPositionInPlaylist())).setIsWatched(true);
                            playingModel.getSelectedVideo().setIsWatched(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
                    if (patch != null && !patch.callSuper())
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ call, t }).toPatchJoinPoint());
                }
            });

        }
    }

    private void startProgressTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "G", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Schedules a task that runs at once and then every 1000 ms on the Timer's own
            // background thread, not the main thread.
            playbackTimer = new Timer();
            playbackTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                    if (patch != null && !patch.callSuper())
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    else {
                        try {
                            if (playerFragment != null) {
                                // Position is converted to whole seconds. The float cast avoids
                                // integer division: at 241 s of a 300 s video, 241/300 is 0.803,
                                // which passes 0.8, whereas integer division would give 0.
                                int currentProgress = (int) (playerFragment.getCurrentPosition() / 1000);
                                // Past 80% of the video counts as watched for logged-in users
                                if (((float) currentProgress / playingModel.getSelectedVideo().getDurationS()) > 0.8 && !((Video) playingModel.getPlaylistItems().get(playingModel.getPositionInPlaylist())).isIsWatched()) {
                                    UserSession userSessionTracker = UserSession.getInstance2(VideoPlayingActivity.this);
                                    if (userSessionTracker.isLoggedIn()) {
                                        // Only logged-in users have the event recorded.
                                        Video playingVideo = (Video) playingModel.getPlaylistItems().get(playingModel.getPositionInPlaylist());
                                        recordVideoEvent(playingVideo, "watched");
                                    }
                                }
                            }
                        } catch (IllegalStateException e) {
                            //do nothing
                        }

                    }
                }
            }, 0, 1000);
        }
    }

    @Override

    protected void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "onStart", null);
        // With a patch whose callSuper() is true, only super.onStart runs and screen tracking is
        // skipped.
        if (patch != null) {
            if (!patch.callSuper())
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            else
                super.onStart();
        } else {
            // Records and tracks this screen under the activity's simple class name.
            super.onStart();
            ((BaseApplication) getApplicationContext()).setCurrentScreen(getClass().getSimpleName());
            ((BaseApplication) getApplicationContext()).trackScreenView(getClass().getSimpleName());
        }
    }

    private void broadcastWatchEvent() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "H", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Sends a local in-app broadcast. Each extra is added only when its value is non-empty
            // or non-zero, so receivers must handle missing keys.
            Intent intent = new Intent("video-watch-event-receiver");
            if (!TextUtils.isEmpty(playingModel.getChapterSlug()))
                intent.putExtra("chapter_slug", playingModel.getChapterSlug());
            if (!TextUtils.isEmpty(playingModel.getSubjectSlug()))
                intent.putExtra("subject_slug", playingModel.getSubjectSlug());
            if (playingModel.getSelectedVideo().getId() != 0)
                intent.putExtra("video_id", playingModel.getSelectedVideo().getId());
            if (playingModel.getSelectedVideo().getPlaylistId() != 0)
                intent.putExtra("playlist_id", playingModel.getSelectedVideo().getPlaylistId());
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @OnClick(R.id.video_opt_rate)
    void onClickFeedback() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "onClickFeedback", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // The video is marked as not playing, the overlay is shown and the option buttons are
            // disabled while the sheet is open.
            markNotPlaying();
            videoFeedback.setVisibility(View.VISIBLE);
            setControlsEnabled(false);
            final RatingBottomSheetFragment ratingSheet = new RatingBottomSheetFragment();
            ratingSheet.setDismissListener(this);
            // The manager is kept in the field so onBackPressed and onDismissed can pop this
            // sheet. addToBackStack makes the back key remove the sheet before leaving the screen.
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.activity_slide_in_bottom, R.anim.activity_slide_out_bottom);
            transaction.replace(R.id.feedback, ratingSheet);
            transaction.addToBackStack((String) null);
            transaction.commit();

            // ratingItems is whatever showRatings last stored, and is null before the first
            // call.
            ratingSheet.setRatingInfo(playingModel.getSelectedVideo().getYoutubeId(), playingModel.getSelectedVideo().getId(), this.ratingItems, languageCode);

            // Tapping the dimmed overlay closes the sheet and restores the screen, just as a
            // dismiss without sharing would.
            videoFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch1 != null && !patch1.callSuper())
                        patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ v }).toPatchJoinPoint());
                    else {
                        ratingSheet.dismiss();
                        onDismissed(false);
                    }
                }
            });
        }
    }

    @OnClick(R.id.video_opt_bookmark)
    void onBookmark() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "onBookmark", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            Video video = playingModel.getSelectedVideo();
            // An already bookmarked video opens the removal slider. Otherwise a tap is tracked and
            // the presenter is asked to bookmark, with the current flag (false) passed along.
            if (video.getBookmarked()) {
                showRemoveBookmark(String.valueOf(video.getId()));
            } else {
                AnalyticsHelper.trackTap("chapter.lectures", "bookmark", "");
                getPresenter2().setBookmarked(video.getId(), playingModel.getSelectedVideo().getBookmarked());
            }

        }
    }

    @Override
    public void onLanguageUpdated(String langCode) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "b", String.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ langCode }).toPatchJoinPoint());
        else {
            String languageName = StringUtils.getLanguageName(langCode);
            // The localized format string gets the readable language name for the code.
            Toast.makeText(VideoPlayingActivity.this, String.format(getResources().getString(R.string.pref_language_set_sucessfully), languageName), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "c", String.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ message }).toPatchJoinPoint());
        else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showVideoDetails(OfflineVideoItem offlineVideoItem) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", OfflineVideoItem.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ offlineVideoItem }).toPatchJoinPoint());
        else {
            // Committing a transaction after the state is saved throws IllegalStateException, so
            // the swap is skipped in that window.
            if (getSupportFragmentManager().isStateSaved())
                return;

            // Offline playback uses the video's own source when it has one, and otherwise the
            // activity source.
            ExoPlayerFragment fragment = ExoPlayerFragment.newInstance(offlineVideoItem, video.getSource() == null ? activitySource : video.getSource());
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.player_container, fragment)
                    .commit();
            this.playerFragment = fragment;
        }
    }

    @Override
    public void showDownloadedVideo(OfflineVideoItem offlineVideoItem) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "b", OfflineVideoItem.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ offlineVideoItem }).toPatchJoinPoint());
        else {
            final String chapterName = video.getChapterName();
            // Downloaded videos are handed to the offline player together with the chapter name,
            // and this screen closes.
            OfflineVideoPlayerActivity.launch(new WeakReference<Activity>(this), offlineVideoItem, chapterName);
            finish();
        }
    }

    @Override
    public void showProgress(int state) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "c", int.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ new Integer(state) }).toPatchJoinPoint());
        else {
            // A blank delivery source is treated as YouTube.
            String deliverySource = languageVideo.getDeliverySource();

            videoEnded = false;
            if (StringUtils.isBlank(deliverySource))
                deliverySource = "youtube";

            // Fragment commits are skipped after the state is saved, for the same reason as in
            // showVideoDetails.
            if (getSupportFragmentManager().isStateSaved())
                return;

            // cloudfront and limelight play in ExoPlayerFragment2, and youtube in
            // YouTubeVideoFragment. Any other value matches no case, so the existing fragment and
            // playerFragment stay unchanged.
            switch (deliverySource) {

                case "cloudfront":
                case "limelight":
                    ExoPlayerFragment2 fragment2 = ExoPlayerFragment2.createInstance(video, languageVideo, activitySource, null, null, null, null);
                    getSupportFragmentManager()
                            .beginTransaction().replace(R.id.player_container, fragment2)
                            .commit();
                    playerFragment = fragment2;
                    break;
                case "youtube":
                    YouTubeVideoFragment fragment = YouTubeVideoFragment.create(video, languageVideo, activitySource, null, null, null, null);
                    getSupportFragmentManager()
                            .beginTransaction().replace(R.id.player_container, fragment)
                            .commit();
                    playerFragment = fragment;
                    break;
            }
        }
    }

    public void showRemoveBookmark(String bookmarkId) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "d", String.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ bookmarkId }).toPatchJoinPoint());
        else {
            RemoveBookmarkSlider slider = new RemoveBookmarkSlider();
            slider.setBookmarkData("video", bookmarkId, "");
            // showNow adds the slider synchronously, rather than scheduling the transaction for
            // later.
            slider.showNow(getSupportFragmentManager(), slider.getTag());
        }
    }

    @OnLongClick(R.id.video_opt_bookmark)
    boolean onLongClick() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "onLongClick", null);
        if (patch != null && !patch.callSuper())
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        else {
            markNotPlaying();
            // A video that is not yet bookmarked is bookmarked first, then the notebook sheet
            // opens. Returning true consumes the long press so the click handler does not also
            // fire.
            if (!playingModel.getSelectedVideo().getBookmarked())
                onBookmark();

            AddToNotebookSheet sheet = new AddToNotebookSheet();
            sheet.setNoteType("video", String.valueOf(playingModel.getSelectedVideo().getId()));
            sheet.show(getSupportFragmentManager(), "");
            return true;
        }
    }

    @Override
    public void setControlsVisible(boolean flag, boolean silent) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", boolean.class, boolean.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ new Boolean(flag), new Boolean(silent) }).toPatchJoinPoint());
        else {
            // Unless silent, the activity result is set to OK.
            if (!silent)
                setResult(Activity.RESULT_OK);

            // flag is the bookmarked state. It is written to the selected video and drives the
            // bookmark icon.
            if (flag) {
                (playingModel.getSelectedVideo()).setBookmarked(true);
                ((VideoOptionView) (findViewById(R.id.video_opt_bookmark))).setImage(R.drawable.ic_bookmarks_active);

            } else {
                playingModel.getSelectedVideo().setBookmarked(false);
                ((VideoOptionView) (findViewById(R.id.video_opt_bookmark))).setImage(R.drawable.ic_bookmarks_enabled);


            }
        }
    }

    private void markNotPlaying() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "N", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Clears only the playing flag on the selected video. The player itself is left
            // running.
            playingModel.getSelectedVideo().setIsPlaying(false);

        }
    }

    public VideoPlayerPresenter getPresenter6() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "l", null);
        if (patch != null && !patch.callSuper())
            return (VideoPlayerPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            return presenter2;
        }
    }

    @Override
    public void showRatings(List<RatingResponse.RatingData.RatingOption2> ratingItems) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "b", List.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ ratingItems }).toPatchJoinPoint());
        else {
            // Stored until the next rating sheet opens, which receives it in onClickFeedback.
            this.ratingItems = ratingItems;
        }
    }

    @SuppressWarnings("deprecation")

    @Override

    protected void onPause() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "onPause", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Every pause logs a drop_off watch event for the selected video. Time and percentage
            // are included only when a player exists with a positive duration, so the division
            // cannot be by zero.
            super.onPause();
            if (sessionTracker != null) {
                // The coachmark is dismissed and cleared, so onResumed's check finds nothing to
                // stop for.
                sessionTracker.dismiss();
                sessionTracker = null;
            }
            if (playingModel != null) {
                Map<String, Object> gaOptions = new HashMap<>();
                gaOptions.put("chapter_name", playingModel.getSelectedVideo().getChapterName());
                gaOptions.put("subject_name", playingModel.getSubjectSlug());
                if (playerFragment != null && playerFragment.getTotalDuration() > 0) {
                    long currentPosition = playerFragment.getCurrentPosition();
                    gaOptions.put("watch_time_sec", currentPosition / 1000);
                    gaOptions.put("watch_percent", currentPosition * 100 / playerFragment.getTotalDuration());
                }
                gaOptions.put("session_end_type", "drop_off");

                AnalyticsHolder.getInstance().trackEvent("video_lecture_watched", gaOptions, PreferenceDataHelper.getInstance(this));
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the progress timer so its task does not keep running on the Timer thread after the
        // activity is gone.
        cancelTimer();
        super.onDestroy();
    }

    public void showLockedVideo() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "n", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Tracks the tap under getPageName, which returns an empty string here, and then opens
            // the unlock screen.
            AnalyticsHelper.trackTap(getPageName(), "locked_video", "");
            Utils.openUnlockScreen(new WeakReference<>(this), "Video");
        }
    }

    @Override
    public void onItemClick(int position, View view, DownloadStatus status) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", int.class, View.class, DownloadStatus.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ new Integer(position), view, status }).toPatchJoinPoint());
        else {
            Video itemVideo = null;
            // Nothing happens without a playlist, and a position at or past its size is ignored.
            if (playingModel.getPlaylistItems() != null) {
                List<LectureItem> playlistItems = playingModel.getPlaylistItems();
                if (position >= playlistItems.size())
                    return;
                itemVideo = (Video) playlistItems.get(position);
            }

            if (itemVideo != null && !itemVideo.isIsLocked()) {
                // Statuses other than CAN_DOWNLOAD and CANCELLED open the action popup. Those two
                // enqueue the download directly.
                if (!status.name().equals(DownloadStatus.CAN_DOWNLOAD.name()) && !status.name().equals(DownloadStatus.CANCELLED.name())) {
                    final Video selectedItem = itemVideo;
                    // Each popup action works on the tapped item captured in selectedItem, not on
                    // the video on screen. As elsewhere, a patch with callSuper() true makes the
                    // adapter's default run instead.
                    StatusActionPopup popup = new StatusActionPopup(status, getActivityContext(), view, new StatusActionPopup.ActionListenerAdapter() {
                        @Override
                        public void onContinue() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                            if (patch1 != null) {
                                if (!patch1.callSuper())
                                    patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                else
                                    super.onContinue();
                            } else
                                getPresenter2().enqueueVideo(selectedItem);
                        }

                        @Override
                        public void onDelete() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "b", null);
                            if (patch1 != null) {
                                if (!patch1.callSuper())
                                    patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                else
                                    super.onDelete();
                            } else
                                getPresenter2().deleteVideo(selectedItem);
                        }

                        @Override
                        public void onPlay() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "c", null);
                            if (patch1 != null) {
                                if (!patch1.callSuper())
                                    patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                else
                                    super.onPlay();
                            } else
                                getPresenter2().displayVideo(selectedItem);
                        }

                        @Override
                        public void onCancel() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "d", null);
                            if (patch1 != null) {
                                if (!patch1.callSuper())
                                    patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                else
                                    super.onCancel();
                            } else
                                getPresenter2().pauseVideo(selectedItem);
                        }

                        @Override
                        public void onDownload() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "e", null);
                            if (patch1 != null) {
                                if (!patch1.callSuper())
                                    patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                else
                                    super.onDownload();
                            } else
                                getPresenter2().enqueueVideo(selectedItem);
                        }
                    });

                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    popup.showAt(location[0], location[1], view);
                } else {
                    getPresenter2().enqueueVideo(itemVideo);
                }
            } else if (itemVideo != null && itemVideo.isIsLocked()) {
                // A locked item opens the unlock screen instead of any download action.
                showLockedVideo();
            }
        }
    }

    @Override
    public void updateDownloadProgress(String videoId, DownloadStatus message, float progress) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", String.class, DownloadStatus.class, float.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ videoId, message, new Float(progress) }).toPatchJoinPoint());
        else {
            if (playingModel.getPlaylistItems() != null) {
                List<LectureItem> videos = playingModel.getPlaylistItems();
                if (videos != null) {
                    // Finds the first playlist item whose id, as a string, equals videoId ignoring
                    // case. It then updates that item's status and progress and stops searching.
                    for (int i = 0; i < videos.size(); i++) {
                        Video video = (Video) videos.get(i);
                        if (video != null) {
                            if (videoId.equalsIgnoreCase(String.valueOf(video.getId()))) {
                                video.setOfflineAvailabilityStatus(message);
                                video.setDownloadProgress(progress);

                                // The download button is redrawn only when the update belongs to
                                // the video on screen.
                                if (this.video != null && String.valueOf(this.video.getId()).equalsIgnoreCase(videoId)) {
                                    downloadIv.setState(this.video.getOfflineAvailabilityStatus(), this.video.getDownloadProgress());
                                }
                                // The list is refreshed for every matched item, so the playlist
                                // rows show the new status.
                                notifyAdapter();
                                break;
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void showInternetError() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "p", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            Toast.makeText(this, "Check your internet connection", Toast.LENGTH_LONG).show();
        }
    }


    @Override

    public void onDismissed(boolean shareVideo) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", boolean.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ new Boolean(shareVideo) }).toPatchJoinPoint());
        else {
            // The overlay is hidden, the sheet is popped if it is still on the back stack, and the
            // controls are restored.
            videoFeedback.setVisibility(View.GONE);
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0)
                fragmentManager.popBackStack();
            setControlsEnabled(true);
            // When sharing was chosen, an invite dialog opens for the selected video with the same
            // header text that shareInvite uses as its subject.
            if (shareVideo) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                Bundle data = new Bundle();
                data.putString("feedback_source", "social");
                data.putString("feedback_feature", "videos");
                data.putString("header-message", "You've been invited to watch a video");
                data.putString("object_id", String.valueOf(playingModel.getSelectedVideo().getId()));
                InviteDialog dialog = InviteDialog.newInstance(data);


                dialog.setCancelable(true);
                // Showing the dialog with a transaction adds it and commits that transaction.
                dialog.show(transaction, InviteDialog.class.getSimpleName());

            }

        }
    }

    private void setControlsEnabled(boolean iff) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "c", boolean.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ new Boolean(iff) }).toPatchJoinPoint());
        else {
            // The icon set follows videoEnded. After an end, the "enabled" drawables are shown
            // with half-opacity text. Otherwise the "disabled" drawables are shown with full text.
            // Only the argument controls whether the four options accept taps.
            if (videoEnded) {
                shareOption.setImage(R.drawable.ic_videos_share_enabled_v3);
                rateOption.setImage(R.drawable.ic_rate_smile_enabled_v3);
                reportOption.setImage(R.drawable.ic_report_enabled_v3);
                bookmarkIcon.setImage(R.drawable.ic_bookmarks_enabled);

                shareOption.setTextAlpha(.5f);
                bookmarkIcon.setTextAlpha(.5f);
                rateOption.setTextAlpha(.5f);
                reportOption.setTextAlpha(.5f);
            } else {
                shareOption.setImage(R.drawable.ic_videos_share_disabled_v3);
                rateOption.setImage(R.drawable.ic_rate_smile_disabled_v3);
                reportOption.setImage(R.drawable.ic_report_disabled_v3);
                bookmarkIcon.setImage(R.drawable.ic_bookmarks_disabled);

                shareOption.setTextAlpha(1f);
                bookmarkIcon.setTextAlpha(1f);
                rateOption.setTextAlpha(1f);
                reportOption.setTextAlpha(1f);
            }
            reportOption.setEnabled(iff);
            rateOption.setEnabled(iff);
            bookmarkIcon.setEnabled(iff);
            shareOption.setEnabled(iff);
        }
    }


    private void notifyAdapter() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "O", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // Nothing happens until showPlaylist has built an adapter.
            if (videosAdapter != null) {
                videosAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Error handler for the throttled share clicks. Its body only runs a registered patch, so
     * without one the throwable is dropped.
     */
    private static void logException(Throwable e) throws Exception {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideoPlayingActivity.class).setArguments(new Object[]{ e }).toPatchJoinPoint());
    }

    @Override
    public void onPositionSelected(int pos) {
        // Without a patch this callback does nothing.
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "a", int.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ new Integer(pos) }).toPatchJoinPoint());
    }

    @Override

    public void onDetach2() {
        // Without a patch this callback does nothing.
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "ax_", null);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "d", null);
        if (patch != null && !patch.callSuper())
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // An empty page name, which showLockedVideo passes to its tap tracking.
            return "";
        }
    }

    public Context getActivityContext() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "m", null);
        if (patch != null && !patch.callSuper())
            return (Context) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        else {
            // The activity itself, used as the context for the playlist action popup.
            return this;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Without a patch this callback does nothing.
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivity.class, "onPointerCaptureChanged", boolean.class);
        if (patch != null && !patch.callSuper())
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ new Boolean(hasCapture) }).toPatchJoinPoint());
    }
}
