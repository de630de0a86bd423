/*
 * Shows a chapter's video list, opens videos for playback and drives offline downloads from each
 * row. Data work goes to a VideoListPresenter, which answers through the VideosView callbacks. The
 * presenter is built from the course, subject and chapter that start puts in the intent, and
 * building it also fills the subject and chapter fields that later handlers read. initViews binds
 * the views, feeds the adapter the presenter's queue stream and registers a local receiver that
 * onDestroy removes. After a video returns RESULT_OK, a back press may raise an in-app nudge
 * instead of leaving. Most methods first look up a runtime patch and, unless it defers to super,
 * run it instead of their own body.
 */
package ixvirio.togyah.app.newDesign.videos;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import dagger.android.AndroidInjection;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.nudge.NudgeHost;
import ixvirio.togyah.app.newDesign.nudge.NudgeNavigator;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.videos.adapter.VideoAdapter;
import ixvirio.togyah.app.newDesign.videos.adapter.VideoListAdapter;
import ixvirio.togyah.app.newDesign.videos.data.VideosApiService;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.presenters.VideoListPresenter;
import ixvirio.togyah.app.newDesign.videos.view.VideosView;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.offline.download.StatusActionPopup;
import ixvirio.togyah.app.v3.offline.videos.activity.BaseOfflineVideosActivity;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoPlayerActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;

/**
 * One instance serves as the presenter's view, the adapter's click and position listener, and the
 * nudge host, so the adapter, the presenter and the nudge dialogs all call back into this same
 * activity.
 */
@EvdezoInclude
public class VideosActivity extends BaseOfflineVideosActivity<VideoListPresenter>
        implements NudgeHost, VideoAdapter.OnVideoClickListener, VideoAdapter.OnPositionSelectedListener, VideosView {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_videos_all)
    RecyclerView recyclerViewVideosAll;
    @BindView(R.id.loading_view)
    ProgressWheel mLoadingView;
    @BindView(R.id.practicing_user_layout)
    LinearLayout practicingUserLayout;
    @BindView(R.id.user1_iv)
    ImageView user1Iv;
    @BindView(R.id.user2_iv)
    ImageView user2Iv;
    @BindView(R.id.user3_iv)
    ImageView user3Iv;
    @BindView(R.id.total_practicing_uesr_tv)
    TextViewPlus totalPracticingUserTv;
    @BindView(R.id.total_practicing_uesr_desc_tv)
    TextViewPlus totalPracticingUesrDescTv;
    @BindView(R.id.zero_case)
    TextView zeroCaseTv;
    @BindView(R.id.error_case_view)
    ErrorCaseView errorCaseView;
    /**
     * The lock ribbon is hidden in initViews and again on every onResume, and is then shown only
     * when the stored user is locked.
     */
    @BindView(R.id.lock_ribbon)
    ConstraintLayout ribbonLayout;
    /**
     * Created in initViews. The item decoration asks it for each row's view type when laying out
     * insets.
     */
    private VideoListAdapter videosAdapter;
    /**
     * Subject and chapter are filled from the intent only inside buildPresenter. onItemClick,
     * showNudge and playOfflineVideo dereference them without a null check, while showVideoPlaying
     * checks subject first.
     */
    private Chapter chapter;
    private Subject2 subject;
    /**
     * Holds the last nudge dialog shown. onCtaClick and onClose dismiss it, and the field is not
     * cleared afterwards.
     */
    private Dialog dialog;
    /**
     * The event name of the last nudge shown. onCtaClick tracks it again when the nudge's
     * call-to-action is tapped.
     */
    private String eventName;
    /**
     * The tap event chosen from the access type in onCtaClick. It keeps its value across taps and
     * starts as null.
     */
    private String tapEventName;
    /**
     * Set when the player returns RESULT_OK and never reset in this class. Together with the
     * course's nudge flag, it makes back send a nudge instead of closing the screen.
     */
    private boolean resultOk = false;
    /**
     * Receives the local broadcast registered in initViews for the watch event and tells the
     * presenter which video was watched.
     */
    private BroadcastReceiver videoWatchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The patch is keyed on getClass(), which inside this anonymous receiver is the
            // anonymous class rather than VideosActivity, plus the method name and parameter
            // types. A patch that does not call super replaces the body, and the method returns.
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onReceive", Context.class, Intent.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{context, intent}).toPatchJoinPoint());
                return;
            }
            // A broadcast that carries no video_id extra marks id 0 as watched.
            getPresenter().markWatched(intent.getIntExtra("video_id", 0));
        }
    };
    /**
     * The video last handed to the player, used only to name the video in nudge analytics. It
     * stays null until a video has been opened.
     */
    private Video selectedVideo;

    /**
     * BaseActivity asks for the presenter once in onCreate and keeps it; later calls return that
     * same presenter.
     */
    @Override
    public VideoListPresenter getPresenter() {
        // getPresenter2 comes from the base class. When it yields null, a new presenter is built,
        // and that build also re-reads subject and chapter from the intent.
        VideoListPresenter presenter = getPresenter2();
        return presenter != null ? presenter : (VideoListPresenter) createPresenter();
    }

    public Object createPresenter() {
        // The patched result is returned as it is and getPresenter casts it, so a patch here must
        // produce a VideoListPresenter.
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Without a patch, the presenter comes from buildPresenter.
        return buildPresenter();
    }

    public VideoListPresenter buildPresenter() {
        // A patched build returns its own presenter and skips the lines below, which leaves the
        // subject and chapter fields unset.
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoListPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The API service is built on the app's configured HTTP client, which takes the preference
        // helper.
        VideosApiService videosApiService = ApiClient.createService(VideosApiService.class, ApiClient.getClient(this,
                PreferenceDataHelper.getInstance(this)));
        // These keys must match the ones start writes. The values come back as Serializable and
        // are cast, so they must have been put as these exact types.
        subject = (Subject2) getIntent().getSerializableExtra("subject");
        chapter = (Chapter) getIntent().getSerializableExtra("chapter");
        // The use case, interactor and repository arguments are members this class does not
        // declare. They are passed as they stand at the moment of the call, so the presenter keeps
        // whatever they held here even if they are assigned later.
        return new VideoListPresenter(
                (Course) getIntent().getSerializableExtra("course"),
                subject,
                chapter, videosApiService,
                PreferenceDataHelper.getInstance(this),
                chapterVideosUseCase,
                videoDownloadInfoInteractor,
                videoRepository,
                videoDetailUseCase);
    }

    /**
     * Launches the screen with the three objects the presenter needs. The weak reference must
     * still hold a live activity, because both the Intent constructor and startActivity use it.
     */
    public static void start(WeakReference<Activity> activity, Course course, Subject2 subject, Chapter chapter) {
        // This static method's patch gets VideosActivity.class as its target, not an instance.
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", WeakReference.class, Course.class,
                Subject2.class, Chapter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(VideosActivity.class)
                    .setArguments(new Object[]{activity, course, subject, chapter}).toPatchJoinPoint());
            return;
        }
        Intent intent = new Intent(activity.get(), VideosActivity.class);
        // These are the keys that buildPresenter reads back with getSerializableExtra.
        intent.putExtra("course", course);
        intent.putExtra("chapter", chapter);
        intent.putExtra("subject", subject);
        activity.get().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A patch that does not call super replaces all of onCreate, including the injection and
        // super.onCreate.
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        // Dagger's Android injection runs before super.onCreate, so injected members are already
        // set when the base class's onCreate and any work it starts run.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // A patch here replaces all of initViews, including the view binding and the receiver
        // registration that onDestroy later undoes.
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // setContentView must come before ButterKnife.bind, which looks up every @BindView id in
        // the inflated layout.
        setContentView(R.layout.activity_videos);
        ButterKnife.bind(this);
        // The page-view event carries ui_context chapters_V2 and the page name that getPageName
        // returns.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ui_context", "chapters_V2");
        UiEventTracker.trackViewWithMap(this, getPageName(), params);
        // The ribbon starts hidden, and onResume decides whether to show it.
        ribbonLayout.setVisibility(View.GONE);
        // Retry undoes what showError did. The error view goes away, the app bar and the list come
        // back, and then the presenter's showErrorView is called, which is the same call
        // onActivityResult makes.
        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // getClass() here names the anonymous retry listener, so its patch is keyed
                // separately from the activity's own methods.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                errorCaseView.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                recyclerViewVideosAll.setVisibility(View.VISIBLE);
                getPresenter().showErrorView();
            }
        });
        // The activity is passed as the context and as both listeners. The two flags go to the
        // adapter as they are.
        videosAdapter = new VideoListAdapter(this, this,
                this, false, true);
        // getPresenter builds a presenter if none exists yet, so the adapter gets a queue stream
        // even on first use.
        videosAdapter.subscribeData(getPresenter().notifyQueueChanged());
        ((SimpleItemAnimator) recyclerViewVideosAll.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewVideosAll.setLayoutManager(layoutManager);
        recyclerViewVideosAll.setAdapter(videosAdapter);
        // Rows of view type 1 get an 8 dp inset on both the left and the right. Other rows keep
        // the offsets that super sets.
        recyclerViewVideosAll.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "getItemOffsets", Rect.class,
                        View.class, RecyclerView.class, RecyclerView.State.class);
                // Unlike most hooks in this class, a patch that calls super here runs only
                // super.getItemOffsets and returns, so the 8 dp inset is not applied while any
                // patch is present.
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{rect, view, parent, state})
                                .toPatchJoinPoint());
                        return;
                    }
                    super.getItemOffsets(rect, view, parent, state);
                    return;
                }
                super.getItemOffsets(rect, view, parent, state);
                // This child's adapter position is used to look up its view type in videosAdapter.
                int itemPosition = parent.getChildAdapterPosition(view);
                int itemViewType = videosAdapter.getItemViewType(itemPosition);
                if (itemViewType == 1) {
                    // Both sides get the same value: Utils.dpToPx of 8, computed with this
                    // activity as the context.
                    rect.right = rect.left = Utils.dpToPx((Context) VideosActivity.this, 8);
                }
            }
        });
        // The receiver stays registered until onDestroy, so watch events that arrive while the
        // screen is in the background still reach the presenter.
        LocalBroadcastManager.getInstance(this).registerReceiver(videoWatchReceiver,
                new IntentFilter("video-watch-event-receiver"));
    }

    @Override
    protected void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "onStart", null);
        // When a patch exists and calls super, only super.onStart runs and the queue refresh below
        // is skipped.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.onStart();
            return;
        }
        super.onStart();
        // Every start asks the presenter to refresh its queue state through notifyQueueChanged2.
        getPresenter().notifyQueueChanged2();
    }

    @Override
    protected void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onResume();
        // Each resume calls the presenter's startNextDownload2 before the ribbon is checked.
        getPresenter().startNextDownload2();
        // Hiding the ribbon first means one shown on an earlier resume disappears once the user is
        // no longer locked.
        ribbonLayout.setVisibility(View.GONE);
        updateRibbonVisibility();
    }

    private void updateRibbonVisibility() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // On each call, the user is rebuilt from the JSON stored in preferences.
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(getApplicationContext());
        Gson gson = new Gson();
        User user = gson.fromJson(preferenceDataHelper.getUserJson(), User.class);
        // Gson returns null when no user JSON is stored, and in that case the ribbon stays hidden.
        if (user != null) {
            // Only a locked user makes the ribbon visible. This method never hides it; onResume
            // hides it before calling here.
            if (Utils.isLocked(user) ) {
                ribbonLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick
    void backPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "backPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The click goes through this class's onBackPressed, so the nudge check applies to it as
        // well.
        onBackPressed();
    }

    public void setupAppBar() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The toolbar title is blanked. The collapsed title comes instead from the screen_title
        // view that the listener below toggles.
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onOffsetChanged",
                        AppBarLayout.class, int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{appBarLayout, new Integer(verticalOffset)}).toPatchJoinPoint());
                    return;
                }
                // percentage measures how far the bar has collapsed. With a scroll range of 300
                // px, an offset of -150 gives 0.5 and both header views fade to alpha 0.5; an
                // offset of -300 gives exactly 1.0 and alpha 0.
                float f = (float) Math.abs(verticalOffset);
                float percentage = f / appBarLayout.getTotalScrollRange();

                appBarLayout.findViewById(R.id.iv_videos).setAlpha(1 - percentage);
                appBarLayout.findViewById(R.id.header_layout).setAlpha(1 - percentage);
                // The title appears only when the fade reaches exactly zero, that is, when the
                // offset equals the full scroll range. Any partial collapse hides it again.
                if (1 - percentage == 0) {
                    appBarLayout.findViewById(R.id.screen_title).setVisibility(View.VISIBLE);
                } else {
                    appBarLayout.findViewById(R.id.screen_title).setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void showLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onItemMenuClick(int position, DownloadStatus status) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", int.class, DownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position), status}).toPatchJoinPoint());
            return;
        }
        // The tap is tracked with video_rank set to the adapter position before the presenter
        // opens the video at that same position.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ui_context", "chapters_V2");
        params.put("video_rank", position);
        UiEventTracker.trackTapWithMap(this, getPageName(), "video", params);
        getPresenter().openVideo(position);
    }

    @Override
    public void onItemClick(int position, View anchorView, DownloadStatus status) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", int.class, View.class,
                DownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position), anchorView, status}).toPatchJoinPoint());
            return;
        }
        // downloadFile, which this class inherits, runs with the subject's icon and name on every
        // row tap, before the status is checked. subject must therefore be set.
        downloadFile(this, subject.getIconIdentifier(), subject.getName());
        // Comparing names gives the same result as comparing the enum constants. A CAN_DOWNLOAD
        // row is queued straight away, with no popup.
        if (status.name().equals(DownloadStatus.CAN_DOWNLOAD.name())) {
            getPresenter().queueDownload(position);
        } else {
            // Any other status opens a popup whose actions go straight to the presenter with the
            // position captured at tap time. Delete removes the offline copy, retry resumes, play
            // plays offline, continue calls cancelDownload, cancel calls deleteDownload, and
            // download queues the video.
            StatusActionPopup popup = new StatusActionPopup(
                    status, getContext(),
                    anchorView,
                    new StatusActionPopup.ActionListener() {
                        @Override
                        public void onDelete() {
                            // getClass() here is the anonymous action listener, so each popup
                            // action has its own patch key.
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                            if (patch1 != null && !patch1.callSuper()) {
                                patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                return;
                            }
                            getPresenter().removeOfflineVideo(position);
                        }

                        @Override
                        public void onRetry() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "b", null);
                            if (patch1 != null && !patch1.callSuper()) {
                                patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                return;
                            }
                            getPresenter().resumeDownload(position);
                        }

                        @Override
                        public void onPlay() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "f", null);
                            if (patch1 != null && !patch1.callSuper()) {
                                patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                return;
                            }
                            getPresenter().playOfflineVideo(position);
                        }

                        @Override
                        public void onContinue() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "c", null);
                            if (patch1 != null && !patch1.callSuper()) {
                                patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                return;
                            }
                            getPresenter().cancelDownload(position);
                        }

                        @Override
                        public void onCancel() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "d", null);
                            if (patch1 != null && !patch1.callSuper()) {
                                patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                return;
                            }
                            getPresenter().deleteDownload(position);
                        }

                        @Override
                        public void onDownload() {
                            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "e", null);
                            if (patch1 != null && !patch1.callSuper()) {
                                patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                return;
                            }
                            // This is the same call the direct CAN_DOWNLOAD path makes above.
                            getPresenter().queueDownload(position);
                        }
                    }
            );
            // The popup is placed at the anchor's on-screen x and y, which are read into
            // location[0] and location[1].
            int location[] = new int[2];
            anchorView.getLocationOnScreen(location);
            popup.showAt(location[0], location[1], anchorView);
        }
    }

    @Override
    public void onPositionSelected(int adapterPosition) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(adapterPosition)}).toPatchJoinPoint());
            return;
        }
        // The chosen position is handed to the presenter's scrollToPlaylist.
        getPresenter().scrollToPlaylist(adapterPosition);
    }

    @Override
    public void showVideoPlaying(VideoPlayingModel youTubeVideoViewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", VideoPlayingModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{youTubeVideoViewModel})
                    .toPatchJoinPoint());
            return;
        }
        // Kept so that later nudges can name this video in their analytics.
        selectedVideo = youTubeVideoViewModel.getSelectedVideo();
        Intent playVideoIntent = new Intent(this, VideoPlayingActivity.class);
        Bundle extras = new Bundle();
        // The subject's icon and name are added only when subject is set; otherwise the player
        // starts without them.
        if (subject != null) {
            playVideoIntent.putExtra("icon_identifier", subject.getIconIdentifier());
            playVideoIntent.putExtra("subject_name", subject.getName());
        }
        // The view model goes in as a Parceler wrapper under youtube_view_model, so the player
        // must unwrap it with Parcels.unwrap.
        extras.putParcelable("youtube_view_model", Parcels.wrap(youTubeVideoViewModel));
        playVideoIntent.putExtra("activity_source", "video_lecture");
        playVideoIntent.putExtras(extras);
        // Request code 10 is one of the two codes that onActivityResult checks for.
        startActivityForResult(playVideoIntent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "onActivityResult", int.class, int.class,
                Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(requestCode), new Integer(resultCode), data})
                    .toPatchJoinPoint());
            return;
        }
        // Only RESULT_OK from request 10 or 1004 counts; any other result leaves resultOk
        // unchanged. On a match, the presenter's showErrorView is called, the same call the retry
        // button makes.
        if ((requestCode == 10 || requestCode == 1004) && resultCode == Activity.RESULT_OK){
            getPresenter().showErrorView();
            // From now on, a back press can trigger the nudge if the stored course enables nudges.
            resultOk = true;
        }
    }

    @Override
    public void playNextVideo(int adapterPosition) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(adapterPosition)}).toPatchJoinPoint());
            return;
        }
        // The next video is the row after the one that finished: adapter position 4 opens position
        // 5.
        getPresenter().openVideo(adapterPosition + 1);
    }

    @Override
    public void showEmptyState() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The list is hidden and the zero-case text is shown. The error view and the app bar are
        // left as they are.
        recyclerViewVideosAll.setVisibility(View.GONE);
        zeroCaseTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoLocked() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The tap is tracked with a single empty string as its extra value.
        AnalyticsHelper.trackTap("videos", "locked_video", new String[]{""});
        // showLimitExceeded runs on the screen's own presenter, the one getPresenter returns.
        getPresenter().showLimitExceeded();
        // The unlock screen opens with the source label Video, the same label the ribbon's
        // showUpgradeDialog uses.
        Utils.openUnlockScreen(new WeakReference<Activity>(this), "Video");
    }

    @Override
    public void showItems(int totalPracticingUser, List<ContactDto> list) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", int.class, List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(totalPracticingUser), list}).toPatchJoinPoint());
            return;
        }
        // With no contacts, the layout turns INVISIBLE, so it keeps its space. Nothing in this
        // method makes it visible again.
        if (list.size() == 0) {
            practicingUserLayout.setVisibility(View.INVISIBLE);
        } else {
            // Each avatar loads with the same placeholder for both loading and failure, with no
            // fade, and with a circle crop.
            Glide.with(this).load(list.get(0).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(
                    new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(this)}).into(user1Iv);
            if (list.size() == 1) {
                user2Iv.setVisibility(View.GONE);
                user3Iv.setVisibility(View.GONE);
                // With one contact, only the first avatar shows. The line reads the name, then the
                // description; String.replace changes every occurrence of the letters are in that
                // text, not just the first word.
                totalPracticingUserTv.setText(list.get(0).getName() + " ");
                totalPracticingUesrDescTv.setText(getString(R.string.are_learning_this_chapter)
                        .replace("are", "is"));

            } else {
                Glide.with(this).load(list.get(1).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(
                        new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(this)}).into(user2Iv);
                if (list.size() == 2) {
                    user3Iv.setVisibility(View.GONE);
                    // With two contacts, the line reads the first name plus & 1 Other, and the
                    // third avatar is hidden.
                    totalPracticingUserTv.setText(list.get(0).getName() + " & 1 Other ");
                } else {
                    Glide.with(this).load(list.get(2).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(
                            new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(this)}).into(user3Iv);
                    // Exactly three contacts show three avatars and no count text.
                    if (list.size() == 3) {
                        totalPracticingUserTv.setText("");
                    } else {
                        // With more than three, the count comes from totalPracticingUser, not from
                        // the list size, so a total of 10 reads + 7 others.
                        totalPracticingUserTv.setText("+ " + (totalPracticingUser - 3) + " others ");
                    }
                }
            }
        }
    }

    @Override
    public void showNudge(InAppNudgeResponse inAppNudgeResponse) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", InAppNudgeResponse.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inAppNudgeResponse})
                    .toPatchJoinPoint());
            return;
        }
        // A response without a nudge shows nothing and keeps the earlier eventName and dialog.
        if (inAppNudgeResponse.getNudge() != null) {
            eventName = inAppNudgeResponse.getNudge().getEventName();
            HashMap<String, Object> analyticsMapData = new HashMap<>();
            // subject and chapter must be set here. video_name falls back to an empty string when
            // no video has been opened yet.
            analyticsMapData.put("subject_name", subject.getName());
            analyticsMapData.put("chapter_name", chapter.getName());
            analyticsMapData.put("video_name", selectedVideo != null
                    ? selectedVideo.getTitle()
                    : "");
            // The dialog is kept in a field so that onCtaClick and onClose can dismiss it.
            dialog = NudgeNavigator.createNudgeDialog("viewed_videos_challenges_screen_app",
                    this, inAppNudgeResponse.getNudge(),
                    analyticsMapData);
            dialog.show();
        }
    }

    @Override
    public void exitScreen() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // This calls super directly rather than this class's onBackPressed. With resultOk still
        // true, onBackPressed would send the back-press nudge again instead of leaving.
        super.onBackPressed();
    }

    @Override
    public void onNudgeUnavailable(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
                    .toPatchJoinPoint());
            return;
        }
        // The message is not shown. The screen simply closes, bypassing the nudge check.
        exitScreen();
    }

    @Override
    public void showError(boolean showStandardMessage, String message) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", boolean.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(showStandardMessage), message}).toPatchJoinPoint());
            return;
        }
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        // When showStandardMessage is true, the standard error text is used in place of the given
        // message.
        errorCaseView.setErrorMessage(showStandardMessage ? getResources().getString(R.string.error_something_went_wrong) : message);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
        // The app bar and the list are hidden so that only the error view shows, until retry
        // brings them back.
        appBarLayout.setVisibility(View.GONE);
        recyclerViewVideosAll.setVisibility(View.GONE);
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This name labels the page and tap events that initViews and onItemMenuClick track.
        return "videos";
    }

    @Override
    public Context getContext() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "getContext", null);
        if (patch != null && !patch.callSuper()) {
            return (Context) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The popup in onItemClick gets its context from here.
        return this;
    }

    @Override
    public void onDestroy() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "onDestroy", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Unregistering before super.onDestroy pairs with the registration done in initViews.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoWatchReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this);
        Gson gson = new Gson();
        // On each back press, the course is parsed from stored JSON and dereferenced right away,
        // so a course JSON must be stored whenever this screen is open.
        Course course = gson.fromJson(preferenceDataHelper.getCourseJson(), Course.class);
        boolean isInAppNudgesEnabled = course.isInAppNudgesEnabled();
        // The presenter is asked for a back-press nudge only when the course allows nudges and a
        // video came back with RESULT_OK. Otherwise the screen closes normally.
        if (isInAppNudgesEnabled && resultOk) {
            getPresenter().sendBackPressNudge("Video Lectures");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCtaClick(InAppNudgeResponse.AccessEventType accessEventType) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a",
                InAppNudgeResponse.AccessEventType.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{accessEventType})
                    .toPatchJoinPoint());
            return;
        }
        // Any nudge dialog is closed before anything else happens.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Tracks the event name that showNudge saved; it is null if no nudge has been shown.
        AnalyticsHelper.trackTap("videos", eventName, new String[0]);
        // Unknown types leave the previous tap event name in place
        switch (accessEventType.getName()) {
            case "Challenges":
                tapEventName = "tapped_videos_challenges_screen_app";
                break;
            case "Doubts on Chat":
                tapEventName = "tapped_video_doc_inapp";
                break;
            case "Question Sets":
                tapEventName = "tapped_video_questionset_inapp";
                break;
            case "Testseries":
                tapEventName = "tapped_video_testseries_inapp";
                break;
            case "Goals":
                tapEventName = "tapped_video_goals_inapp";
                break;
        }
        // The access type and the tap event name are both passed on, even when the name is still
        // null.
        getPresenter().onNudgeOptionSelected(accessEventType, tapEventName);
    }

    @Override
    public void onClose() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // This only dismisses the dialog; eventName and the dialog field keep their values.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick
    public void showUpgradeDialog() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "showUpgradeDialog", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Takes the same unlock route as onVideoLocked, but is tracked as a ribbon tap.
        AnalyticsHelper.trackTap("videos", "ribbon_extend_trial", new String[]{""});
        Utils.openUnlockScreen(new WeakReference<Activity>(this), "Video");
    }

    @Override
    public void navigateToNudge(InAppNudgeResponse.AccessEventType accessEventType, String screenName,
                                Course course, Subject2 subject, Chapter chapter) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a",
                InAppNudgeResponse.AccessEventType.class, String.class, Course.class, Subject2.class,
                Chapter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{accessEventType, screenName, course, subject, chapter})
                    .toPatchJoinPoint());
            return;
        }
        // The subject and chapter here are this method's parameters, which hide the fields of the
        // same names.
        HashMap<String, Object> analyticsMapData = new HashMap<>();
        analyticsMapData.put("subject_name", subject.getName());
        analyticsMapData.put("chapter_name", chapter.getName());
        // Unlike showNudge, this leaves video_name out entirely when no video has been opened.
        if (selectedVideo != null) {
            analyticsMapData.put("video_name", selectedVideo.getTitle());
        }
        NudgeNavigator.routeNudge(new WeakReference<Activity>(this), accessEventType, screenName,
                analyticsMapData, course,
                subject, chapter);
    }

    @Override
    public void playOfflineVideo(OfflineVideoItem offlineVideo) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", OfflineVideoItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideo})
                    .toPatchJoinPoint());
            return;
        }
        // Only a COMPLETED download that has not expired is played. chapter must be set, because
        // its name is passed to the player.
        if (offlineVideo != null && offlineVideo.getVideoStatus() == DownloadStatus.COMPLETED) {
            if (!offlineVideo.isExpired()) {
                OfflineVideoPlayerActivity.launch(new WeakReference<Activity>(this), offlineVideo, chapter.getName());
            } else {
                // An expired download is not played; instead, the user is told to delete it and
                // download it again.
                Toast.makeText(this, "Video is Expired" +
                        " Please Delete And Download Again", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null item, or any status other than COMPLETED, gets a generic toast.
            Toast.makeText(this, "Unable to play in offline mode"
                    , Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        // Unlike most methods in this class, this one has no patch hook.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Looks up both header views on every call, with no patch hook. Both ids must exist in the
     * activity_videos layout.
     */
    @Override
    public void showChapterHeader(String title, String subtitle) {
        ((TextView) findViewById(R.id.chapter_header_title)).setText(title);
        ((TextView) findViewById(R.id.chapter_header_subtitle)).setText(subtitle);
    }

    /**
     * Scrolls the list so that the row at this position (a playlist's first row) shows.
     */
    @Override
    public void showCount(int position) {
        // Smooth scrolling animates from the current position instead of jumping straight there.
        recyclerViewVideosAll.smoothScrollToPosition(position);
    }

    @Override
    public void showNoInternet() {
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Shows only a toast; the list and the error view are left as they are.
        Toast.makeText(this, "Check your internet connection", Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateDownloadProgress(String id, DownloadStatus status, float progress) {
        // Apart from the patch hook, nothing runs, so without a patch this call returns with no
        // effect.
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "a", String.class,
                DownloadStatus.class, float.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{id, status, new Float(progress)}).toPatchJoinPoint());
        }
    }

    @Override
    public void onDownloadsChanged() {
        // As with updateDownloadProgress, only the patch hook runs here.
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void onDownloadQueueEmpty() {
        // Only the patch hook runs; without a patch, the call returns with no effect.
        Patch patch = EvdezoCrashReporter.getPatch(VideosActivity.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
