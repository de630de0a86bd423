/*
 * Shows one subject's chapters under a header with the subject's name, colour, icon and progress.
 * Also shows a card for the recommended chapter with its next goal or video, and a bookmark badge.
 * The fragment is the view for HomeChaptersPresenter. Lifecycle calls and clicks go to the
 * presenter, which calls back the bind, show and open methods here to fill views or start
 * ChapterActivity, AssessmentActivity or VideoPlayingActivity. The subject travels in the
 * arguments bundle from setSubject to createPresenter. Four local broadcast receivers, registered
 * in onCreate and removed in onDestroy, pass progress, video and bookmark updates to the
 * presenter.
 */
package ixvirio.togyah.app.newDesign.home.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapterV2.ChapterActivity;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.home.ChapterListCallback;
import ixvirio.togyah.app.newDesign.home.HomeApiService;
import ixvirio.togyah.app.newDesign.home.activities.SubjectActivity;
import ixvirio.togyah.app.newDesign.home.adapters.ChapterAdapter;
import ixvirio.togyah.app.newDesign.home.chapter.HomeChaptersPresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.PageData;
import ixvirio.togyah.app.newDesign.home.filter.Recommendation;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.views.HomeListView;
import ixvirio.togyah.app.newDesign.home.views.SubjectHomeView;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.widgets.CustomProgressBar;

/**
 * Chapters fragment shows the list of chapters in a subject
 */
@EvdezoInclude
public class ChaptersFragment extends BaseFragment<HomeChaptersPresenter> implements HomeListView {

    /**
     * Badge over the bookmark button, filled by showBookmarkCount with the sum of video and
     * question bookmarks.
     */
    @BindView(R.id.bookmark_badge_count)
    TextView bookmarkBadgeCount;
    /**
     * Placeholder shown in place of recommendContentLayout while the recommended chapter loads;
     * showRecommendedChapterLoading swaps the two.
     */
    @BindView(R.id.shimmer_chapters)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Header strip that holds the recommended-chapter card; showRecommendedChapter hides it when
     * there is no chapter.
     */
    @BindView(R.id.last_practiced_layout)
    LinearLayout lastPracticedLayout;
    /**
     * Container for the subject progress bar and text; bindSubject may hide it, and
     * showChapterList makes it visible again.
     */
    @BindView(R.id.subject_progress_rl)
    RelativeLayout subjectProgressRl;
    @BindView(R.id.subject_progress_bar)
    CustomProgressBar subjectProgressBar;
    @BindView(R.id.subject_icon)
    AppCompatImageView subjectIcon;
    @BindView(R.id.subject_progress_tv)
    TextView subjectProgressTv;
    @BindView(R.id.subject_name_tv)
    TextView subjectNameTv;
    @BindView(R.id.screen_title)
    TextView screenTitleTv;
    @BindView(R.id.chapter_title_tv)
    TextView chapterTitleTv;
    /**
     * Recommended-chapter card. showChapters disables it and showRecommendedChapter enables it
     * only for a non-null chapter.
     */
    @BindView(R.id.last_chapter_view)
    CardView lastChapterView;
    /**
     * Chapter list; its layout manager is set in initChaptersList and its adapter is replaced on
     * each showChapters call.
     */
    @BindView(R.id.chapters_rv)
    RecyclerView chaptersRv;
    @BindView(R.id.last_chapter_goal_completed_count)
    TextView lastChapterGoalCompletedCountTv;
    @BindView(R.id.last_chapter_total_goal_count)
    TextView lastChapterTotalGoalCountTv;
    @BindView(R.id.last_chapter_total_concept_count)
    TextView lastChapterTotalConceptCountTv;
    @BindView(R.id.last_chapter_video_watched_count)
    TextView lastChapterVideoWatchedCountTv;
    @BindView(R.id.last_chapter_total_video_count)
    TextView lastChapterTotalVideoCountTv;
    @BindView(R.id.last_chapter_sequence_number)
    TextView lastChapterSequenceNumberTv;
    @BindView(R.id.last_chapter_name)
    TextView lastChapterNameTv;
    @BindView(R.id.recommend_chapter_title)
    TextView recommendedChapterInfoTv;
    @BindView(R.id.last_goal_layout)
    RelativeLayout lastGoalLayout;
    @BindView(R.id.last_goal_name)
    TextViewPlus lastGoalName;
    @BindView(R.id.last_goal_progress_bar)
    CustomProgressBar lastGoalProgressBar;
    @BindView(R.id.last_goal_progress_val)
    TextViewPlus lastGoalProgressVal;
    @BindView(R.id.last_skill_val)
    TextViewPlus lastSkillVal;
    @BindView(R.id.rating_bar)
    CustomRatingBar ratingBar;
    @BindView(R.id.skill_dot)
    AppCompatImageView skillDot;
    @BindView(R.id.last_video_layout)
    RelativeLayout lastVideoLayout;
    @BindView(R.id.last_video_name)
    TextViewPlus lastVideoName;
    @BindView(R.id.last_video_image)
    AppCompatImageView lastVideoImageView;
    @BindView(R.id.last_video_time)
    TextViewPlus lastVideoTime;
    /**
     * Error panel. showError swaps it in for the scroll view and app bar, and its retry listener
     * from onDetach2 swaps them back.
     */
    @BindView(R.id.error_case_view)
    ErrorCaseView errorCaseView;
    @BindView(R.id.recommend_content_layout)
    RelativeLayout recommendContentLayout;
    /**
     * Holds the flag last passed to setLoaded by the presenter.
     */
    boolean isLoaded = false;
    /**
     * Null until showChapters builds it; showChaptersLoading checks for that, while
     * showChapterList assumes it exists.
     */
    private ChapterAdapter chaptersAdapter;
    /**
     * Host activity cast in onAttach, which throws if the activity does not implement
     * ChapterListCallback.
     */
    private ChapterListCallback listener = null;
    /**
     * Forwards a chapter's new completed-goal count and percent to the presenter. A missing int
     * extra reads as 0, so a bare intent reports zero progress.
     */
    private BroadcastReceiver goalsProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getAttachedPresenter().updateChapterProgress(intent.getStringExtra("chapter_slug"), intent.getIntExtra("goalsCompleted", 0), intent.getIntExtra("percentComplete", 0));
        }
    };
    /**
     * Forwards a chapter's completed-goal count so the presenter can update that chapter's entry.
     */
    private BroadcastReceiver goalsCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getAttachedPresenter().updateChapterPosition(intent.getStringExtra("chapter_slug"), intent.getIntExtra("goalsCompleted", 0));
        }
    };
    /**
     * Forwards the slug of a chapter with a watched video so the presenter can mark it completed.
     */
    private BroadcastReceiver videoWatchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getAttachedPresenter().markChapterCompleted(intent.getStringExtra("chapter_slug"));
        }
    };
    /**
     * Acts only on intents that carry a bookmark type; the "bookmarked" flag defaults to false and
     * lets the presenter raise or lower the subject's count.
     */
    private BroadcastReceiver bookmarkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("bookmark-type")) {
                getAttachedPresenter().updateSubjectCount(intent.getStringExtra("bookmark-type"), intent.getBooleanExtra("bookmarked", false));
            }
        }
    };

    /**
     * Starts with an empty arguments bundle so setSubject has a bundle to write into.
     */
    public static ChaptersFragment newInstance() {
        Bundle args = new Bundle();
        ChaptersFragment fragment = new ChaptersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called on a fragment from newInstance, since it writes into the existing arguments
     * bundle. createPresenter reads the subject back under the same "subject" key.
     */
    public static void setSubject(ChaptersFragment mFragment, Subject2 subject) {
        mFragment.getArguments().putSerializable("subject", subject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a screen view tagged with the chapters_V2 context each time the fragment is
        // created.
        HashMap<String,Object> eventMap= new HashMap<>();
        eventMap.put("ui_context","chapters_V2");
        UiEventTracker.trackViewWithMap(getContext(),this.getScreenName(), eventMap);
        // Receivers are registered here rather than in onCreateView so they keep receiving while
        // the view is torn down. They are paired with the unregister calls in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(goalsProgressReceiver, new IntentFilter("goals-progress-receiver"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(goalsCountReceiver, new IntentFilter("goals-count-receiver"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(videoWatchReceiver, new IntentFilter("video-watch-event-receiver"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bookmarkReceiver, new IntentFilter("bookmark-event-receiver"));
    }

    /**
     * Builds the presenter from the "subject" argument and the course held by the application. The
     * activity's application context must be a DrarorexApplication, or the cast throws.
     */
    public HomeChaptersPresenter createPresenter() {
        // Builds the API service on a client configured from the shared preferences helper, so
        // requests use the stored session settings.
        HomeApiService apiService = ApiClient.createService(HomeApiService.class,
                ApiClient.getClient(getActivity(), PreferenceDataHelper.getInstance(getActivity())));
        HomeChaptersPresenter presenter = new HomeChaptersPresenter(
                (Subject2) getArguments().getSerializable("subject"),
                ((DrarorexApplication) getActivity().getApplicationContext()).getCourse(), apiService);
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ChapterListCallback; showChapterList reports each loaded chapter
        // list to it.
        if (context instanceof ChapterListCallback) {
            listener = (ChapterListCallback) context;
        } else {
            throw new RuntimeException("Implement "
                    + "SubjectActivityToFragmentsInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chapters, container, false);
        // Binds every @BindView field to the inflated layout; none of the view fields can be used
        // before this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the presenter's data on every resume, so progress changed on another screen
        // shows when the user comes back.
        getAttachedPresenter().refreshView();
        getAttachedPresenter().trackSubjectViewed(PreferenceDataHelper.getInstance(getActivity()));
    }

    @OnClick
    public void onClickBack() {
        // Leaves through the activity's own back handling instead of popping the fragment
        // directly.
        getActivity().onBackPressed();
    }

    @OnClick
    public void onClickBookmark() {
        // Delegates the bookmark tap to the attached presenter.
        getAttachedPresenter().getPresenter();
    }

    /**
     * Needs the host activity to also implement SubjectHomeView, or the cast throws
     * ClassCastException.
     */
    @Override
    public void openSubject(Subject2 subject) {
        ((SubjectHomeView) getActivity()).showBookmarks(subject);
    }

    @Override
    public HomeChaptersPresenter getPresenter() {
        // Builds a fresh presenter on every call through createPresenter.
        return createPresenter();
    }

    @Override
    public void bindSubject(Subject2 subject) {
        screenTitleTv.setText(subject.getName());
        subjectNameTv.setText(subject.getName());
        // Color.parseColor throws IllegalArgumentException if the normalized subject key is not a
        // colour string it understands. The same colour is used for the toolbar, header, scrims
        // and icon tint.
        collapsingToolbarLayout.setBackgroundColor(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())));
        lastPracticedLayout.setBackgroundColor(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())));
        // Clears the collapsing title so only screenTitleTv shows the subject name.
        collapsingToolbarLayout.setTitle("");
        collapsingToolbarLayout.setContentScrimColor(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())));
        collapsingToolbarLayout.setStatusBarScrimColor(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())));
        IconUrls iconUrls = new IconUrls(new ResourcesProvider(getContext()));
        // Loads the subject icon and tints it with the subject colour, whether the load succeeds
        // or falls back to the default icon.
        new ImageLoader(getContext()).loadWithListener(subjectIcon, iconUrls.getSubjectIconUrl(subject.getIconIdentifier()), new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // On a failed load, uses the default subject icon tinted in the subject colour.
                // Returning false lets Glide carry on with its own failure handling.
                Drawable mDefaultDrawable = ContextCompat.getDrawable(subjectIcon.getContext(), AppUtils.getDefaultSubjectIcon());
                mDefaultDrawable.setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())), android.graphics.PorterDuff.Mode.SRC_IN);
                subjectIcon.setBackgroundDrawable(mDefaultDrawable);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // mutate gives this view its own drawable state, so the tint does not spread to
                // other users of the cached drawable. Returning true tells Glide the listener has
                // placed the image itself.
                resource.mutate().setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())), PorterDuff.Mode.SRC_IN);
                subjectIcon.setBackgroundDrawable(resource);
                return true;
            }
        });
        int progressPercent = subject.getProgress();
        if (progressPercent > 0) {
            subjectProgressBar.setVisibility(View.VISIBLE);
            // Draws at least 2 percent so a small value is still visible; for progress 1 the bar
            // shows 2 while the label reads "1%".
            subjectProgressBar.setValue(Math.max(progressPercent, 2));
            subjectProgressTv.setVisibility(View.VISIBLE);
            subjectProgressTv.setText(subject.getProgress() + "%");
        } else {
            // Zero or negative progress hides the whole progress block, including its container.
            subjectProgressRl.setVisibility(View.GONE);
            subjectProgressBar.setVisibility(View.GONE);
            subjectProgressTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindSubjectProgress(Subject2 subject) {
        int progressPercent = subject.getProgress();
        if (progressPercent > 0) {
            subjectProgressBar.setVisibility(View.VISIBLE);
            subjectProgressBar.setValue(Math.max(progressPercent, 2));
            subjectProgressTv.setVisibility(View.VISIBLE);
            subjectProgressTv.setText(subject.getProgress() + "%");
        } else {
            subjectProgressRl.setVisibility(View.GONE);
            subjectProgressBar.setVisibility(View.GONE);
            subjectProgressTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showChaptersLoading(boolean lock) {
        // Before showChapters has created an adapter there is no list to toggle, so the call does
        // nothing.
        if (chaptersAdapter == null) {
            return;
        }
        // Switches the adapter between placeholder rows and real chapters, then redraws every row.
        chaptersAdapter.setPlaceholder(lock);
        chaptersAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendedChapterLoading(boolean show) {
        if (show) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            recommendContentLayout.setVisibility(View.GONE);
        } else {
            shimmerFrameLayout.setVisibility(View.GONE);
            recommendContentLayout.setVisibility(View.VISIBLE);
            // Stops the shimmer animation only when hiding it; showing it again does not restart
            // the animation here.
            shimmerFrameLayout.stopShimmer();
        }
    }

    @Override
    public void openCourse(Course course, Subject2 subject, Chapter chapter) {
        // Returns when the fragment is no longer attached, since the request goes through the host
        // activity.
        if (getActivity() == null) {
            return;
        }
        // No chapters are requested while the preferences report the locked state.
        if (PreferenceDataHelper.getInstance(getContext()).isLocked()) {
            return;
        }
        ((SubjectActivity) getActivity()).requestChapters(course, subject, chapter);
    }

    @Override
    public void onDetach2() {
        // Sets up the collapsing header, the chapter list and the retry action on views that
        // onCreateView has already bound.
        nestedScrollView.setFillViewport(false);
        // Pads the header by the status-bar height so its content starts below the status bar.
        collapsingToolbarLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the header in step with the collapse. With a 300 px range and an offset of
                // -150, the percentage is 0.5 and the alpha is 0.5. At -300 the alpha reaches 0
                // and the compact screen title appears.
                int maxScroll = appBarLayout.getTotalScrollRange();
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
                appBarLayout.findViewById(R.id.subject_progress_bar).setAlpha(1.0f - percentage);
                appBarLayout.findViewById(R.id.subject_icon_background).setAlpha(1.0f - percentage);
                appBarLayout.findViewById(R.id.subject_progress_tv).setAlpha(1.0f - percentage);
                appBarLayout.findViewById(R.id.subject_name_tv).setAlpha(1.0f - percentage);
                // The compact title shows only when the header is fully collapsed; any partial
                // collapse hides it.
                if ((1.0f - percentage) == 0) {
                    appBarLayout.findViewById(R.id.screen_title).setVisibility(View.VISIBLE);
                } else {
                    appBarLayout.findViewById(R.id.screen_title).setVisibility(View.GONE);
                }
            }
        });

        initChaptersList();

        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Undoes showError by showing the content again before asking the presenter to
                // reload.
                errorCaseView.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.VISIBLE);
                getAttachedPresenter().reloadChapters();
            }
        });
    }

    public void initChaptersList() {
        // Only the layout manager is set here; the adapter comes later in showChapters.
        chaptersRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Each call replaces the adapter. The new adapter starts in placeholder mode and the
     * last-chapter card stays disabled until showRecommendedChapter enables it.
     */
    @Override
    public void showChapters(final Subject2 subject) {
        // A tap at pos logs the chapter slug and its rank, then opens that chapter. The lock flag
        // goes to ChapterActivity instead of blocking the tap here.
        chaptersAdapter = new ChapterAdapter(getActivity(), subject, new OnPageChangedListener() {
            @Override
            public void onPageChanged(int pos) {
                // Ignores positions beyond the loaded list, such as taps on placeholder rows.
                if (chaptersAdapter.getChapters().size() > pos) {
                    HashMap<String,Object> eventMap=new HashMap<>();
                    eventMap.put("ui_context","chapters_V2");
                    eventMap.put("chapter",chaptersAdapter.getChapters().get(pos).getSlug().toString());
                    eventMap.put("chapter_rank",pos);
                    UiEventTracker.trackTapWithMap(getContext(),
                            getScreenName(),
                            "chapter",
                            eventMap);
                    ChapterActivity.start(new WeakReference<Activity>(getActivity()), subject, chaptersAdapter.getChapters().get(pos), PreferenceDataHelper.getInstance(getActivity()).isLocked());
                }

            }
        });
        // Shows placeholder rows until showChapterList supplies the real chapters.
        chaptersAdapter.setPlaceholder(true);
        chaptersRv.setAdapter(chaptersAdapter);
        chapterTitleTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())));
        lastChapterView.setEnabled(false);
        applySubjectColor(subject.getIconIdentifier());
    }

    /**
     * Picks a light background for the scroll area from the subject identifier. Matching ignores
     * case, so "EVS-II" takes the evs colour. Any identifier not listed falls back to the physics
     * colour.
     */
    private void applySubjectColor(String subjectIdentifier) {
        final Context context = getContext();
        // Returns when the fragment is detached, since colour resources need a context.
        if (null == context) return;


        if (subjectIdentifier.equalsIgnoreCase("physics")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.physicsLightBackgColor));

        } else if (subjectIdentifier.equalsIgnoreCase("chemistry")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.chemistryLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("maths")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.mathsLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("biology")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.biologyLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("english")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.englishLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("civics")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.civicsLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("geography")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.geographyLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("history")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.historyLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("mental-ability")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.aptitudeLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("logical-reasoning")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.logicalLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("science")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.scienceLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("evs") || subjectIdentifier.equalsIgnoreCase("evs-i") || subjectIdentifier.equalsIgnoreCase("evs-ii")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.evsLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("economics")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.economicsLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("accountancy")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.accountsLightBackgColor));
        } else if (subjectIdentifier.equalsIgnoreCase("business-studies")) {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.bussinessStudiesLightBackgColor));
        } else {
            nestedScrollView.setBackgroundColor(ContextCompat.getColor(context, R.color.physicsLightBackgColor));

        }
    }

    @OnClick
    void onClickLastChapter() {
        // Lets the presenter decide which chapter the recommended card opens.
        getAttachedPresenter().showCurrentChapter();
    }

    @OnClick
    void onLastGoalClicked() {
        // Routes a tap on the recommended goal through the presenter's showFilters.
        getAttachedPresenter().showFilters();
    }

    @OnClick
    void onLastVideoClicked() {
        // Lets the presenter build the player model for the recommended video; it comes back
        // through openVideo.
        getAttachedPresenter().openVideoPlayer();
    }

    @Override
    public void openRecommendedChapter(Subject2 subject, Chapter chapter) {
        // Logs the recommended-chapter tap, then opens the chapter with the current lock flag.
        HashMap<String,Object> eventMap= new HashMap<>();
        eventMap.put("ui_context","chapters_V2");
        UiEventTracker.trackTapWithMap(getContext(),
                getScreenName(),
                "recommended_chapter",
                eventMap);
        ChapterActivity.start(new WeakReference<Activity>(getActivity()), subject, chapter, PreferenceDataHelper.getInstance(getActivity()).isLocked());
    }

    @Override
    public void showRecommendedChapter(Subject2 subject, Chapter chapter) {
        // With no chapter the card is hidden and stays disabled, since the enable call below is
        // skipped.
        if (chapter == null) {
            lastPracticedLayout.setVisibility(View.GONE);
            return;
        } else {
            lastPracticedLayout.setVisibility(View.VISIBLE);
            lastChapterView.setEnabled(true);
        }
        // formatTwoDigits turns the sequence into a two-digit label, such as 3 into "03".
        lastChapterSequenceNumberTv.setText(Utils.formatTwoDigits(chapter.getSequence()));
        lastChapterSequenceNumberTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())));
        lastChapterNameTv.setText(chapter.getName());
        // Picks the card caption by comparing the chapter's CTA text, ignoring case, with the
        // localized start, continue and revise strings. Any other CTA text gets the generic
        // recommendation caption.
        if (chapter.getCtaText().equalsIgnoreCase(getString(R.string.start_text))) {
            recommendedChapterInfoTv.setText(getString(R.string.start_an_easy_chapter).toUpperCase());
        } else if (chapter.getCtaText().equalsIgnoreCase(getString(R.string.continue_text))) {
            recommendedChapterInfoTv.setText(getString(R.string.resume_where_you_left).toUpperCase());
        } else if (chapter.getCtaText().equalsIgnoreCase(getString(R.string.revise_text))) {
            recommendedChapterInfoTv.setText(getString(R.string.revise_chapter).toUpperCase());
        } else {
            recommendedChapterInfoTv.setText(getString(R.string.recommended_chapter_to_practice).toUpperCase());
        }
        Recommendation recommendation = chapter.getRecommendation();
        if (recommendation != null) {
            String type = recommendation.getType();
            // A goal recommendation with no goal or a blank goal name hides the goal row. A video
            // recommendation without a YouTube id leaves both rows as they were.
            if (type.equalsIgnoreCase("goal")) {
                lastPracticedLayout.setVisibility(View.VISIBLE);
                if (recommendation.getGoal() != null && !TextUtils.isEmpty(recommendation.getGoal().getName())) {
                    bindLastGoal(recommendation.getGoal());
                } else {
                    lastGoalLayout.setVisibility(View.GONE);
                }

            } else if (type.equalsIgnoreCase("video")) {
                lastPracticedLayout.setVisibility(View.VISIBLE);
                if (recommendation.getVideo() != null && !TextUtils.isEmpty(recommendation.getVideo().getYoutubeId())) {
                    bindLastVideo(recommendation.getVideo());
                }
            }
        }

        // With 2 of 10 videos watched this shows "2" and "/10 videos". With none watched it shows
        // only "10 videos", and with no videos at all the row is hidden.
        if (chapter.getVideosWatched() > 0) {
            lastChapterVideoWatchedCountTv.setText("" + chapter.getVideosWatched());
            lastChapterTotalVideoCountTv.setText("/" + chapter.getVideosCount() + " " + getString(R.string.videos) + "   ");
            lastChapterVideoWatchedCountTv.setVisibility(View.VISIBLE);
            lastChapterTotalVideoCountTv.setVisibility(View.VISIBLE);
        } else {
            lastChapterVideoWatchedCountTv.setVisibility(View.GONE);
            if (chapter.getVideosCount() > 0) {
                lastChapterTotalVideoCountTv.setVisibility(View.VISIBLE);
                lastChapterTotalVideoCountTv.setText(chapter.getVideosCount() + " " + getString(R.string.videos) + "   ");
            } else {
                lastChapterTotalVideoCountTv.setVisibility(View.GONE);
            }
        }

        // Goals follow the same pattern as videos: completed over total, the total alone, or
        // nothing.
        if (chapter.getCompletedGoals() > 0) {
            lastChapterGoalCompletedCountTv.setText("" + chapter.getCompletedGoals());
            lastChapterTotalGoalCountTv.setText("/" + chapter.getTotalGoals() + " " + getString(R.string.goals) + "   ");
            lastChapterGoalCompletedCountTv.setVisibility(View.VISIBLE);
            lastChapterTotalGoalCountTv.setVisibility(View.VISIBLE);
        } else {
            lastChapterGoalCompletedCountTv.setVisibility(View.GONE);
            if (chapter.getTotalGoals() > 0) {
                lastChapterTotalGoalCountTv.setVisibility(View.VISIBLE);
                lastChapterTotalGoalCountTv.setText(chapter.getTotalGoals() + " " + getString(R.string.goals) + "   ");
            } else {
                lastChapterTotalGoalCountTv.setVisibility(View.GONE);
            }
        }

        if (chapter.getConceptsCount() > 0) {
            lastChapterTotalConceptCountTv.setText(chapter.getConceptsCount() + " " + getString(R.string.concepts));
            lastChapterTotalConceptCountTv.setVisibility(View.VISIBLE);
        } else {
            lastChapterTotalConceptCountTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void showChapterList(List<Chapter> chapterList) {
        // showChapters must have run first, since the adapter is used without a null check.
        // Setting chapters ends the placeholder rows the adapter started with.
        chaptersAdapter.setChapters(chapterList);
        // Shows the progress container again, which bindSubject may have hidden when progress was
        // zero.
        subjectProgressRl.setVisibility(View.VISIBLE);
        // Passes the loaded list to the host activity through its callback.
        if (listener != null) {
            listener.onChaptersLoaded(chapterList);
        }
    }

    @Override
    public void showError(boolean isGenericError, String errorMessage) {
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        // A generic error shows the standard message and ignores errorMessage; otherwise the given
        // message is shown as is.
        errorCaseView.setErrorMessage(isGenericError ? getResources().getString(
                R.string.error_something_went_wrong) : errorMessage);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the layout's space while the error panel is on top.
        nestedScrollView.setVisibility(View.INVISIBLE);
        appBarLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showBookmarkCount(PageData pageData) {
        // Adds the two bookmark counts: 3 video and 2 question bookmarks show "5". A total of zero
        // hides the badge.
        if (pageData.getVideoBookmarkCount() + pageData.getQuestionBookmarkCount() > 0) {
            bookmarkBadgeCount.setText(String.valueOf(pageData.getVideoBookmarkCount() + pageData.getQuestionBookmarkCount()));
            bookmarkBadgeCount.setVisibility(View.VISIBLE);
        } else {
            bookmarkBadgeCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void openVideo(VideoPlayingModel videoPlayingModel) {
        Intent intent = new Intent(getActivity(), VideoPlayingActivity.class);
        Bundle bundle = new Bundle();
        // Subject name and icon extras are added only when the presenter has a subject. The model
        // itself always goes in, wrapped by Parceler.
        if (getAttachedPresenter().subject != null) {
            intent.putExtra("icon_identifier", getAttachedPresenter().subject.getIconIdentifier());
            intent.putExtra("subject_name", getAttachedPresenter().subject.getName());
        }
        bundle.putParcelable("youtube_view_model", Parcels.wrap(videoPlayingModel));
        intent.putExtra("activity_source", "video_lecture_recommendation");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void openAssessment(Goal goal, String courseSlug, Subject2 subject2, Chapter chapter) {
        // Logs the recommended-goal tap with the goal's progress and id before opening the
        // assessment.
        HashMap<String,Object> eventMap=new HashMap<>();
        eventMap.put("ui_context","chapters_V2");
        eventMap.put("goal_progress",goal.getProgress());
        eventMap.put("goal_id",goal.getId());
        UiEventTracker.trackTapWithMap(getContext(),this.getScreenName(), "recommended_goal",eventMap);

        Intent mIntent = new Intent(getActivity(), AssessmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("course_slug", courseSlug);
        // A full goal carries its stats and a one-item goal_ids list. A goal-only entry carries
        // just its id and name. Both get the chapter and subject fields added below.
        if (!goal.isGoalOnly()) {
            ArrayList<Integer> goalIds = new ArrayList<>();
            bundle.putInt("goal_id", goal.getId());
            bundle.putString("GOAL_NAME", goal.getName());
            bundle.putFloat("GOAL_PROGRESS", goal.getProgress());
            bundle.putString("GOAL_ACCURACY", String.valueOf(goal.getAccuracy()));
            bundle.putString("GOAL_QUES_PRACTICED", String.valueOf(goal.getQuestionsPracticed()));
            bundle.putString("goal_speed", String.valueOf(goal.getSpeed()));
            bundle.putInt("GOAL_TOTAL_TIME", goal.getTotalTime());
            bundle.putBoolean("is_chapter_assessment_true", false);
            goalIds.add(goal.getId());
            bundle.putIntegerArrayList("goal_ids", goalIds);
        } else {
            bundle.putInt("goal_id", goal.getId());
            bundle.putString("GOAL_NAME", goal.getName());
        }
        bundle.putString("chapter_name", chapter.getName());
        bundle.putString("subject_slug", subject2.getSlug());
        bundle.putString("chapter_slug", chapter.getSlug());
        bundle.putString("subject_name", subject2.getName());
        bundle.putSerializable("Subject", subject2);
        bundle.putSerializable("chapter", chapter);
        mIntent.putExtras(bundle);
        // Request code 3 is what onActivityResult checks to read the updated goal progress.
        startActivityForResult(mIntent, 3);
    }

    /**
     * Shows the goal row and hides the video row, so only one recommendation row is visible at a
     * time.
     */
    private void bindLastGoal(Goal goal) {
        lastGoalLayout.setVisibility(View.VISIBLE);
        lastVideoLayout.setVisibility(View.GONE);
        lastGoalName.setText(goal.getName());
        lastGoalProgressBar.setColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.chapter_progress_green));
        // Like the subject bar, the goal bar draws at least 2 percent, while the label shows the
        // real value.
        lastGoalProgressBar.setValue(Math.max(goal.getProgress(), 2));
        // Renders "Covered" in black and the percentage in green in one label through HTML font
        // tags.
        lastGoalProgressVal.setText(Html.fromHtml("<font color='#000000'>Covered </font> <font color='#68C721'>" + goal.getProgress() + "%" + "</font>"));
        // The rating bar, skill label and dot are shown or hidden together, depending on whether
        // the goal has a rating.
        if (goal.hasRating()) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setCount(goal.getRatingValue());
            lastSkillVal.setVisibility(View.VISIBLE);
            skillDot.setVisibility(View.VISIBLE);
        } else {
            lastSkillVal.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            skillDot.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the video row and hides the goal row, the reverse of bindLastGoal.
     */
    private void bindLastVideo(Video video) {
        lastGoalLayout.setVisibility(View.GONE);
        lastVideoLayout.setVisibility(View.VISIBLE);
        lastVideoName.setText(video.getTitle());
        // The placeholder image is used both while the thumbnail loads and if it fails.
        // dontAnimate swaps it in without a fade.
        Glide.with(this)
                .load(video.getThumbnails().get120())
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .dontAnimate()
                .into(lastVideoImageView);
        // The duration is shown as raw seconds, with no conversion to minutes.
        lastVideoTime.setText(video.getDurationS() + " secs");
    }

    @Override
    public void onDestroy() {
        // Unregisters the four receivers registered in onCreate before the base class tears down.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(goalsProgressReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(goalsCountReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(videoWatchReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bookmarkReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to a successful result from the assessment started with request code 3 that
        // carries GOAL_PROGRESS. The value is read as a string and handed to the presenter.
        if (requestCode == 3 && resultCode == android.app.Activity.RESULT_OK && data.hasExtra("GOAL_PROGRESS")) {
            getAttachedPresenter().updateCompletionPercent(data.getStringExtra("GOAL_PROGRESS"));
        }
    }

    @Override
    public void setLoaded(boolean mIsLoaded) {
        isLoaded = mIsLoaded;
    }

    @Override
    public void broadcastGoalsCount(String chapterSlug, int goalCompleted) {
        // The chapterSlug argument is sent under the "subject_slug" key, along with the
        // completed-goal count.
        Intent intent = new Intent("goals-count-of-subject-receiver");
        intent.putExtra("subject_slug", chapterSlug);
        intent.putExtra("goalsCompleted", goalCompleted);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public void refreshProgress() {
        // Public hook for the host to trigger the same refresh that onResume does.
        getAttachedPresenter().refreshView();
    }

    /**
     * Has no body, so this callback has no effect on this screen.
     */
    @Override
    public void onSubjectLoaded(Subject2 subject) {

    }

    @Override
    public String getScreenName() {

        // Screen name used by every tracking call in this fragment.
        return "chapters";
    }

}
