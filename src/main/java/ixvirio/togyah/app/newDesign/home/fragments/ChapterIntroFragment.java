/*
 * Fragment for a chapter's intro screen, acting as the HomeCourseView of a ChapterHomePresenter.
 * Callers build it with newInstance and fill its arguments with putArguments; createPresenter
 * reads those arguments back, and onResume asks the presenter to load the chapter. The presenter
 * then calls the bind, set and open methods here to fill the header, details, explore list and
 * recommendation card, or to start other screens. Three local broadcast receivers, registered in
 * onCreate and unregistered in onDestroy, pass progress events on to the presenter. The chapter
 * field and the cached argument bundle are the state shared between these steps.
 */
package ixvirio.togyah.app.newDesign.home.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.activities.BookmarksActivity;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.alert.CoachmarkManager;
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity;
import ixvirio.togyah.app.newDesign.goals.GoalsActivity;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.home.HomeApiService;
import ixvirio.togyah.app.newDesign.home.adapters.ChapterExploreAdapter;
import ixvirio.togyah.app.newDesign.home.chapter.ChapterHomePresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.ChapterExamRef;
import ixvirio.togyah.app.newDesign.home.filter.ChapterExploreItem;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.views.HomeCourseView;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.lessons.LessonActivity;
import ixvirio.togyah.app.newDesign.skillTestQ.SkillTestsInstrunctionActivity;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;
import ixvirio.togyah.app.newDesign.storyBoard.activities.ChapterStoryPlaylistActivity;
import ixvirio.togyah.app.newDesign.storyBoard.models.ChapterStoryMeta;
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesActivity;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;
import ixvirio.togyah.app.newDesign.videos.VideosActivity;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.v3.concepts.ui.ConceptsActivity;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.questionBank.model.QuestionBankIntent;
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionBankActivity;
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionSetActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class ChapterIntroFragment extends BaseFragment<ChapterHomePresenter> implements HomeCourseView {
    /**
     * setPracticingUsers fills these three avatars, and the app bar listener in initViews fades
     * them as the bar collapses.
     */
    @BindView(R.id.user1_iv)
    ImageView user1Iv;
    @BindView(R.id.user2_iv)
    ImageView user2Iv;
    @BindView(R.id.user3_iv)
    ImageView user3Iv;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.screen_title)
    TextView chapterNameTv;
    @BindView(R.id.title_dummy)
    TextView titleDummyTv;
    @BindView(R.id.subject_progress_bar)
    CustomProgressBar progressBar;
    @BindView(R.id.cardView)
    CardView recommendedItemCv;
    @BindView(R.id.subject_progress)
    TextView subjectProgressTv;
    @BindView(R.id.chapter_progress_bar_layout)
    RelativeLayout chapterProgressBarLayout;

    /**
     * Only one of the two top performer layouts is visible at a time. bindChapterDetails shows the
     * centre one when the chapter lists previous exams and the right one otherwise.
     */
    @BindView(R.id.top_perform_center)
    View topPerforCenterLayout;
    @BindView(R.id.top_perform_right)
    View topPerforRightLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.details_view)
    LinearLayout detailsViewLl;
    @BindView(R.id.details_ll)
    LinearLayout detailsLl;
    @BindView(R.id.chapter_explore_recyclerview)
    RecyclerView chapterExporeRv;
    @BindView(R.id.header_of_details_ll)
    LinearLayout headerOfDetailsLl;

    @BindView(R.id.difficulty_level_tv)
    TextView difficultyLevelTv;
    @BindView(R.id.diff_lvl_img)
    AppCompatImageView diffLvlImg;
    @BindView(R.id.prev_exam_tv)
    TextView prevExamTv;
    @BindView(R.id.effort_tv)
    TextView effortTv;
    @BindView(R.id.expand_collapse_iv)
    ImageView expandCollapseIv;
    @BindView(R.id.expand_collapse_tv)
    TextView expandCollapseTv;
    @BindView(R.id.appeared_in_parent_layout)
    LinearLayout appearedInParentLayout;
    @BindView(R.id.effort_required_parent)
    LinearLayout effortRequiredParent;
    @BindView(R.id.expand_collapse_arrow_iv)
    ImageView expandCollapseArrowIv;

    @BindView(R.id.subject_icon)
    AppCompatImageView subjectIcon;
    @BindView(R.id.subject_icon_background)
    View subjectIconBg;
    @BindView(R.id.subject_name)
    TextViewPlus subjectNameTv;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.explore_text_tv)
    TextView exploreTextTv;
    @BindView(R.id.prev_exam_extra_tv)
    TextView prevExamExtraTv;

    /**
     * Bound to the question count view but used as the "view all" action. Recommendation binds and
     * the loading methods turn it on and off.
     */
    @BindView(R.id.tv_number_of_question)
    TextView viewAllTv;
    @BindView(R.id.resume_suggestion_label)
    TextView recommendedItemCtaTv;
    @BindView(R.id.btn_resume_test)
    Button resumeGoalBtn;

    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;

    @BindView(R.id.total_practicing_uesr_tv)
    TextViewPlus totalPracticingUserTv;
    @BindView(R.id.total_practicing_uesr_desc_tv)
    TextViewPlus totalPracticingUesrDescTv;
    @BindView(R.id.practicing_user_layout)
    LinearLayout practicingUserLayout;
    @BindView(R.id.extra_top_performers)
    TextView extraTopPerformersTv;

    @BindView(R.id.appeared_in_ll)
    LinearLayout appearedInLl;
    @BindView(R.id.video_parent)
    RelativeLayout videoParentRl;
    @BindView(R.id.goal_parent)
    RelativeLayout goalParentRl;

    @BindView(R.id.goal_no)
    TextView goalNoTv;
    @BindView(R.id.goal_name)
    TextView goalNameTv;
    @BindView(R.id.rating)
    CustomRatingBar ratingBar;
    @BindView(R.id.skill_score)
    TextView skillScoreTv;
    @BindView(R.id.skill_progress_dot)
    AppCompatImageView skillDot;
    @BindView(R.id.goal_progress_bar)
    CustomProgressBar goalProgressBar;
    @BindView(R.id.goal_progress)
    TextView goalProgressTv;
    @BindView(R.id.recommended_video_thumbnail)
    ImageView recommendedItemThumbnailIv;
    @BindView(R.id.name)
    TextView recommendedItemName;
    @BindView(R.id.time)
    TextView recommendeditemTimeTv;

    @BindView(R.id.recommended_item_layout)
    LinearLayout recommendedItemLayout;
    @BindView(R.id.skill_test_parent_cv)
    CardView skillTestCardView;

    /**
     * Set in onCreate from getArguments(); openTopPerformers reads the subject from this cached
     * bundle.
     */
    private Bundle fragmentArgs;
    private CoachmarkManager coachmarkManager;
    /**
     * Assigned in createPresenter from the "chapter" argument; onCreateView reads it to decide
     * whether the skill test card is shown.
     */
    private Chapter chapter;

    /**
     * Forwards goal progress broadcasts to the presenter.
     */
    private BroadcastReceiver goalsProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getIntExtra falls back to 0 for a missing extra, so a broadcast without these keys
            // reports zero goals and 0 percent.
            getPresenter().setProgress(intent.getIntExtra("goalsCompleted", 0),
                    intent.getIntExtra("percentComplete", 0));
        }
    };

    /**
     * Notifies the presenter when a video has been watched.
     */
    private BroadcastReceiver videoWatchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Carries no extras; each received event counts as one more watched video for the
            // presenter.
            getPresenter().incrementProgress();
        }
    };

    /**
     * Forwards chapter progress broadcasts to the presenter.
     */
    private BroadcastReceiver subjectProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "chapter-progress" extra is passed on as step 0.
            getPresenter().setStep(intent.getIntExtra("chapter-progress", 0));
        }
    };

    @Override
    public ChapterHomePresenter createPresenter() {

        // The application context must be a DrarorexApplication, or this cast throws.
        Course course = ((DrarorexApplication) getActivity().getApplicationContext()).getCourse();
        // Coachmark state lives in a private preferences file whose name comes from a string
        // resource, and the presenter receives that file.
        SharedPreferences coachmarksPreferences = getActivity().getSharedPreferences(getString(R.string.coachmarks_shared_pref), Context.MODE_PRIVATE);
        // The API client is built from the application context and the shared preference helper,
        // then turned into a HomeApiService.
        HomeApiService apiService = ApiClient.createService(HomeApiService.class,
                ApiClient.getClient(getActivity().getApplicationContext(), PreferenceDataHelper.getInstance(getActivity())));
        // The chapter is stored in the field before the presenter is returned, so onCreateView can
        // read it later. Arguments must already hold every key written by putArguments.
        chapter = (Chapter) getArguments().getSerializable("chapter");
        // The five open_* flags go straight to the presenter. Absent booleans read as false and
        // absent objects as null.
        return new ChapterHomePresenter(apiService, coachmarksPreferences, course, (Subject2) getArguments().getSerializable("subject"),
                getArguments().getString("chapter_slug"), getArguments().getBoolean("open_goals"),
                getArguments().getBoolean("open_concepts"),
                getArguments().getBoolean("open_challenges"),
                getArguments().getBoolean("open_question_sets"),
                getArguments().getBoolean("open_video_lectures"),
                chapter);
    }

    public static ChapterIntroFragment newInstance() {

        // An empty bundle is set here so that putArguments can write into getArguments() without a
        // null check.
        Bundle args = new Bundle();

        ChapterIntroFragment fragment = new ChapterIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The keys written here are read back in createPresenter, initViews, openTopPerformers,
     * openChallenges, openBookmarks and openStories. Renaming one means renaming it at every read
     * site.
     */
    public static void putArguments(ChapterIntroFragment chapterIntroFragment, Subject2 subject2, String chapterSlug, boolean openGoals, boolean openConcepts, boolean openChallenges, boolean openQuestionSets, boolean openVideoLectures, Chapter mChapter) {

        chapterIntroFragment.getArguments().putSerializable("subject", subject2);
        chapterIntroFragment.getArguments().putBoolean("open_goals", openGoals);
        chapterIntroFragment.getArguments().putString("chapter_slug", chapterSlug);
        chapterIntroFragment.getArguments().putBoolean("open_concepts", openConcepts);
        chapterIntroFragment.getArguments().putBoolean("open_challenges", openChallenges);
        chapterIntroFragment.getArguments().putBoolean("open_question_sets", openQuestionSets);
        chapterIntroFragment.getArguments().putBoolean("open_video_lectures", openVideoLectures);
        chapterIntroFragment.getArguments().putSerializable("chapter", mChapter);
    }

    @OnClick
    public void onClickBack() {
        // Hands back navigation to the host activity, so the activity's own back handling decides
        // what happens.
        getActivity().onBackPressed();
    }

    @OnClick
    public void onClickViewAllVideos() {
        // The same presenter call is made when the videos explore item is tapped in
        // setExploreItems.
        getPresenter().onVideoTap();
    }

    @OnClick
    public void onClickRecommendedItem() {
        // Makes the same presenter call as recommendedVideoClicked, so both views start the same
        // recommendation.
        getPresenter().playRecommendation();
    }

    @OnClick
    public void recommendedVideoClicked() {
        getPresenter().playRecommendation();
    }

    @Optional
    @OnClick
    public void onClickSkillTest() {
        // Marked optional, so binding does not fail when the layout has no matching view.
        getPresenter().onSkillTestClicked();
    }

    @Override
    public void openAssessment(Goal goal, String courseSlug, Subject2 subject, Chapter chapter, String goalPlacement) {
        // The analytics payload records the goal id, its placement string and its progress before
        // the assessment screen opens.
        HashMap<String, Object> goalsCC = new HashMap<>();
        goalsCC.put("ui_context", "chapters_V2");
        goalsCC.put("goal_id", goal.getId());
        goalsCC.put("recommended_goal_status", goalPlacement);
        goalsCC.put("progress", goal.getProgress());
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "recommended_goal", goalsCC);
        Intent intent = new Intent(getActivity(), AssessmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("course_slug", courseSlug);
        // A started goal sends its full stats plus a one-item "goal_ids" list holding its own id.
        // A goal that has not started sends only its id and name.
        if (!goal.isNotStarted()) {
            ArrayList<Integer> goalsIdsList = new ArrayList<>();
            bundle.putInt("goal_id", goal.getId());
            bundle.putString("GOAL_NAME", goal.getName());
            bundle.putFloat("GOAL_PROGRESS", goal.getProgress());
            // Accuracy, questions practiced and speed are sent as strings through String.valueOf,
            // so a float accuracy of 72.5 arrives as "72.5".
            bundle.putString("GOAL_ACCURACY", String.valueOf(goal.getAccuracy()));
            bundle.putString("GOAL_QUES_PRACTICED", String.valueOf(goal.getQuestionsPracticed()));
            bundle.putString("goal_speed", String.valueOf(goal.getSpeed()));
            bundle.putInt("GOAL_TOTAL_TIME", goal.getTotalTime());
            bundle.putBoolean("is_chapter_assessment_true", false);
            goalsIdsList.add(goal.getId());
            bundle.putIntegerArrayList("goal_ids", goalsIdsList);
        } else {
            bundle.putInt("goal_id", goal.getId());
            bundle.putString("GOAL_NAME", goal.getName());
        }
        // Subject and chapter go both as separate slug and name strings and as whole serialized
        // objects.
        bundle.putString("subject_slug", subject.getSlug());
        bundle.putString("chapter_slug", chapter.getSlug());
        bundle.putString("chapter_name", chapter.getName());
        bundle.putString("subject_name", subject.getName());
        bundle.putSerializable("chapter", chapter);
        bundle.putSerializable("subject", subject);
        intent.putExtras(bundle);
        // Request code 3 is what onActivityResult checks to pick up the updated goal progress.
        startActivityForResult(intent, 3);
    }

    @Override
    public void openRecommendedVideo(VideoPlayingModel model, String videoPlacement) {
        HashMap<String, Object> videoCC = new HashMap<>();
        videoCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "recommended_video", videoCC);

        Intent videPlaying = new Intent(getActivity(), VideoPlayingActivity.class);
        Bundle bundle = new Bundle();
        // The icon and subject name extras are added only when the presenter holds a subject, so
        // the player must cope without them.
        if (getPresenter().subject!=null){
            videPlaying.putExtra("icon_identifier", getPresenter().subject.getIconIdentifier());
            videPlaying.putExtra("subject_name", getPresenter().subject.getName());
        }
        // The model is wrapped with Parceler so it can travel as a Parcelable. putExtras then
        // merges this bundle with the extras already on the intent.
        bundle.putParcelable("youtube_view_model", Parcels.wrap(model));
        videPlaying.putExtra("activity_source", "video_lecture_recommendation");
        videPlaying.putExtras(bundle);
        startActivity(videPlaying);
    }

    @Override
    public String getScreenName() {
        return "chapter_intro";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, and ButterKnife fills every
        // bound field from it.
        View view = inflater.inflate(R.layout.fragment_chapter_intro, container, false);
        ButterKnife.bind(this, view);
        // This relies on createPresenter having set the chapter before the view is created; a null
        // chapter here would throw.
        if (!chapter.isSkillTestEnabled()) {
            skillTestCardView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is cached so later callbacks can read the subject without calling
        // getArguments() again.
        fragmentArgs = getArguments();
        // Each receiver listens only for its own action string. Senders must use exactly
        // "goals-progress-receiver", "video-watch-event-receiver" or
        // "chapter-subject-progress-receiver" to reach it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(goalsProgressReceiver,
                new IntentFilter("goals-progress-receiver"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(videoWatchReceiver,
                new IntentFilter("video-watch-event-receiver"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(subjectProgressReceiver,
                new IntentFilter("chapter-subject-progress-receiver"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chapter is reloaded on every resume, so data shown after returning from a launched
        // screen is fetched again.
        getPresenter().loadChapter();
    }

    @Override
    public void showCoachmarks() {
        // Nothing happens while coachmarkManager is null or while the manager reports that it
        // should not show.
        if (coachmarkManager != null && coachmarkManager.shouldShow()) {
            coachmarkManager.show();
        }
    }

    /**
     * The challenges coachmark was already seen: it is taken down if it is still up.
     */
    @Override
    public void hideChallengesCoach() {
        if (coachmarkManager != null && coachmarkManager.isVisible()) {
            coachmarkManager.dismiss();
        }
    }

    /**
     * While the screen is paused the coachmark overlay is taken down; resume shows it again when it
     * is still due.
     */
    @Override
    public void pause() {
        hideChallengesCoach();
    }

    @Override
    public void resume() {
        // Counterpart of pause, which takes the overlay down.
        showCoachmarks();
    }

    @Override
    public void setChapterName(String chapterName) {
        // The expanded header title and the toolbar title both get the name; the offset listener
        // in initViews decides which one the user sees.
        titleDummyTv.setText(chapterName);
        chapterNameTv.setText(chapterName);
    }

    @Override
    public void showLockedGoalMessage() {
        // The tap is logged under a fixed screen label before the unlock screen opens with the
        // "Goal" context.
        AnalyticsHelper.trackTap("about_this_chapter", "locked_goal", new String[]{""});
        Utils.openUnlockScreen(new WeakReference<Activity>(getActivity()), "Goal");
    }

    @Override
    public void openQuestionSets(Course course, Subject2 subject2, Chapter chapter) {
        HashMap<String, Object> questionCC = new HashMap<>();
        questionCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "open_que_set", questionCC);
        // The activity is passed in a WeakReference, as with the other launchers in this fragment.
        QuestionSetActivity.Companion.start(new WeakReference<>(getActivity()), course, subject2, chapter);
    }

    @Override
    public void openConcepts(Course course, Subject2 subject2, Chapter chapter) {
        HashMap<String, Object> conceptsCC = new HashMap<>();
        conceptsCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "concepts", conceptsCC);
        // The event is tracked before this null check, so a tap is counted even when the concepts
        // screen does not open.
        if(subject2==null || chapter==null || getActivity()==null) return;
        // The concepts screen gets subject slug, name, icon and id plus chapter name, slug and id
        // in one object.
        ChapterSubjectInfo chapterSubjectInfo = new ChapterSubjectInfo(subject2.getSlug(), subject2.getName(),subject2.getIconIdentifier(), subject2.getId(),chapter.getName(),chapter.getSlug(),chapter.getId());
        ConceptsActivity.start(new WeakReference<Activity>(getActivity()), chapterSubjectInfo);
    }

    @Override
    public void openVideos(Course course, Subject2 subject2, Chapter chapter) {
        HashMap<String, Object> videoCC = new HashMap<>();
        videoCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "videos", videoCC);
        // Analytics is logged first, then the videos list opens for this course, subject and
        // chapter.
        VideosActivity.start(new WeakReference<Activity>(getActivity()), course, subject2, chapter);
    }

    @Override
    public void openGoals(Course course, Subject2 subject2, Chapter chapter) {
        HashMap<String, Object> goalsCC = new HashMap<>();
        goalsCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "goals", goalsCC);
        // Goals open with the same course, subject and chapter the presenter passes in.
        GoalsActivity.startGoals(new WeakReference<Activity>(getActivity()), course, subject2, chapter);
    }

    @Override
    public void openQuestionBank(Course currentCourse, Subject2 subject2, Chapter chapter) {
        // No analytics event is sent here, unlike the sibling open methods. The title and type
        // strings are fixed, and course, subject and chapter must all be non-null.
        QuestionBankActivity.Companion.startQuestionBank(new WeakReference<Activity>(getActivity()), new QuestionBankIntent("Question Bank","question-bank", subject2.getSlug(), chapter.getId(), chapter.getSlug(), chapter.getName(),currentCourse.getExamPath()));
    }

    @Override
    public void openLessons(Subject2 subject2, Chapter mChapter) {
        HashMap<String, Object> lessonCC = new HashMap<>();
        lessonCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "lessons", lessonCC);
        // The lesson screen gets only the subject and chapter, without the course.
        LessonActivity.launch(new WeakReference<Activity>(getActivity()), subject2, mChapter);
    }

    @Override
    public void setPracticingUsers(int practicingUsersCount, List<ContactDto> practicingUsers) {
        // An empty list hides the whole practicing-users block. The list itself must not be null.
        if (practicingUsers.size() == 0) {
            practicingUserLayout.setVisibility(View.GONE);
            return;
        }

        // The first avatar is loaded, cropped to a circle, whenever the list has entries. The
        // placeholder covers both loading and failure.
        Glide.with(this).load(practicingUsers.get(0).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(new BitmapTransformation[]{new CircleTransform(getContext())}).into(user1Iv);
        if (practicingUsers.size() == 1) {
            user2Iv.setVisibility(View.GONE);
            user3Iv.setVisibility(View.GONE);
            totalPracticingUserTv.setText(practicingUsers.get(0).getName() + " ");
            // One user gets a singular wording by replacing "are" with "is" in the shared string,
            // turning "are learning" into "is learning".
            totalPracticingUesrDescTv.setText(getString(R.string.are_learning_this_chapter).replace("are", "is"));
            return;
        }
        Glide.with(this).load(practicingUsers.get(1).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(new BitmapTransformation[]{new CircleTransform(getContext())}).into(user2Iv);
        if (practicingUsers.size() == 2) {
            user3Iv.setVisibility(View.GONE);
            // With two users the label reads the first name followed by " & 1 Other ".
            totalPracticingUserTv.setText(practicingUsers.get(0).getName() + " & 1 Other ");
            return;
        }
        Glide.with(this).load(practicingUsers.get(2).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(new BitmapTransformation[]{new CircleTransform(getContext())}).into(user3Iv);
        if (practicingUsers.size() == 3) {
            // Three users are listed by name, for example "A, B and C ".
            totalPracticingUserTv.setText(practicingUsers.get(0).getName() + ", " + practicingUsers.get(1).getName() + " and " + practicingUsers.get(2).getName() + " ");
            return;
        }
        // With more than three entries only three avatars are loaded, and the label uses the total
        // count, not the list size: a count of 10 shows "+ 7 others ".
        totalPracticingUserTv.setText("+ " + (practicingUsersCount - 3) + " others ");

    }

    @Override
    public void setExploreItems(Chapter mChapter) {
        // Set explore items
        detailsViewLl.setVisibility(View.VISIBLE);
        // The list order is lessons, videos, stories, goals, concepts, challenges, question sets
        // or bank, then bookmarks. Each item appears only when its count is above zero, except
        // challenges, which depend on a course flag, and bookmarks, which always appear.
        final List<ChapterExploreItem> items = new ArrayList<>();
        Course course = ((DrarorexApplication) getActivity().getApplicationContext()).getCourse();
        if (mChapter.getLessonsCount() > 0) {
            // The arguments are icon, colour, title, count and progress. A progress of -1 marks an
            // item whose completion is not tracked, while videos and goals pass their watched and
            // completed numbers.
            items.add(new ChapterExploreItem(R.drawable.ic_lesson, ContextCompat.getColor(getActivity(), R.color.lesson_sets), getString(R.string.lesson_str), mChapter.getLessonsCount(), -1));
        }
        if (mChapter.getVideosCount() > 0) {
            items.add(new ChapterExploreItem(R.drawable.ic_videos, ContextCompat.getColor(getActivity(), R.color.videos), getString(R.string.video_lectures), mChapter.getVideosCount(), mChapter.getVideosWatched()));
        }
        if (mChapter.getStoriesCount() > 0) {
            // Stories use the longer constructor with progress 0 and an extra true flag.
            items.add(new ChapterExploreItem(R.drawable.ic_story_list, ContextCompat.getColor(getActivity(), R.color.story_background), getString(R.string.stories_str), mChapter.getStoriesCount(), 0, true));
        }
        if (mChapter.getTotalGoals() > 0) {
            items.add(new ChapterExploreItem(R.drawable.ic_goals, ContextCompat.getColor(getActivity(), R.color.app_intro_purple), getString(R.string.goals_str), mChapter.getTotalGoals(), mChapter.getCompletedGoals()));
        }
        if (mChapter.getConceptsCount() > 0) {
            items.add(new ChapterExploreItem(R.drawable.ic_concepts, ContextCompat.getColor(getActivity(), R.color.concepts), getString(R.string.concepts_str), mChapter.getConceptsCount(), -1));
        }
        // Challenges are shown from the course's flag, whatever the chapter's counts.
        if (course.isChallengesEnabled()) {
            items.add(new ChapterExploreItem(R.drawable.ic_challenges_icon, ContextCompat.getColor(getActivity(), R.color.challenges_icon), getString(R.string.tab_activity_challenges), -1, -1));
        }
        // The item appears when the chapter has a positive question set count or reports that it
        // has question sets.
        if (mChapter.getQuestionSetsCount() > 0 || mChapter.hasQuestionSets()) {
            // The title switches between question sets and question bank. The click handler relies
            // on that title to choose between the question sets and question bank handlers.
            items.add(new ChapterExploreItem(R.drawable.ic_question_set_old_chapter_design, ContextCompat.getColor(getActivity(), R.color.question_sets), getString(mChapter.hasQuestionSets() ? R.string.question_sets_str : R.string.question_bank_str), -1, -1));
        }
        // Bookmarks are added unconditionally, so the list is never empty.
        items.add(new ChapterExploreItem(R.drawable.ic_book_marks_chapter_intro, ContextCompat.getColor(getActivity(), R.color.chapter_bookmarks), getString(R.string.bookmarks_tab), -1, -1));

        // The adapter reports taps by position, and the position indexes the same final items list
        // built above.
        final ChapterExploreAdapter chapterExploreAdapter = new ChapterExploreAdapter(items, new OnPageChangedListener() {

            @Override
            public void onPageChanged(int position) {

                // Taps are routed by comparing the item title with string resources, so the checks
                // run in this order and the first match wins. A changed title resource changes
                // routing.
                if (items.get(position).getName().equals(getString(R.string.video_lectures))) {
                    getPresenter().onVideoTap();
                } else if (items.get(position).getName().equals(getString(R.string.goals_str))) {
                    getPresenter().onGoalTap();
                } else if (items.get(position).getName().equals(getString(R.string.question_sets_str))) {
                    // Question sets go to onCourseTap, concepts to onGoalOpen, question bank to
                    // onNextTap and lessons to onSummaryTap.
                    getPresenter().onCourseTap();
                } else if (items.get(position).getName().equals(getString(R.string.concepts_str))) {
                    getPresenter().onGoalOpen();
                } else if (items.get(position).getName().equals(getString(R.string.question_bank_str))) {
                    getPresenter().onNextTap();
                } else if (items.get(position).getName().equals(getString(R.string.lesson_str))) {
                    getPresenter().onSummaryTap();
                } else if (items.get(position).getName().equals(getString(R.string.tab_activity_challenges))) {
                    getPresenter().onChallengesClicked();
                } else if (items.get(position).getName().equals(getString(R.string.bookmarks_tab))) {
                    getPresenter().onBookmarksClicked();
                }else if (items.get(position).getName().endsWith(getString(R.string.stories_str))) {
                    getPresenter().onStoriesClicked();
                }
            }
        });

        // A new adapter replaces the old one on every call, so each chapter reload rebuilds the
        // list.
        chapterExporeRv.setAdapter(chapterExploreAdapter);

    }

    @Override
    public void bindChapterDetails(Chapter mChapter, Subject2 subject) {

        // Progress of zero or less hides the bar, its layout and its label together.
        if (mChapter.getProgress() > 0) {
            chapterProgressBarLayout.setVisibility(View.VISIBLE);
            // The bar is drawn at least at 2 so a tiny value stays visible. With progress 1 the
            // bar sits at 2 while the label still says "1%".
            progressBar.setValue(Math.max(mChapter.getProgress(), 2));
            progressBar.setVisibility(View.VISIBLE);
            subjectProgressTv.setVisibility(View.VISIBLE);
            // The label uses inline HTML with fixed colours: grey "Covered" and the bold white
            // percentage.
            subjectProgressTv.setText(Html.fromHtml("<font color='#9FA4B1'>Covered</font> <b><font color='#FFFFFF'>" + mChapter.getProgress() + "%</font></b>"));
        } else {
            chapterProgressBarLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            subjectProgressTv.setVisibility(View.GONE);
        }


        // Set chapter details
        headerOfDetailsLl.setVisibility(View.GONE);
        // The details header is hidden while the details block is shown.
        detailsLl.setVisibility(View.VISIBLE);
        difficultyLevelTv.setText(mChapter.getDifficultyLevel());
        // Effort is cast to int for display, so 4.7 shows as "4". Zero or negative effort hides
        // the effort row.
        if (mChapter.getRequiredEffort() > 0) {
            effortRequiredParent.setVisibility(View.VISIBLE);
            effortTv.setText("" + (int) mChapter.getRequiredEffort());
        } else {
            effortRequiredParent.setVisibility(View.GONE);
        }

        // Difficulty is matched without case against easy, medium and hard. Any other value leaves
        // the meter background as it was.
        if ("easy".equalsIgnoreCase(mChapter.getDifficultyLevel())) {
            diffLvlImg.setBackgroundResource(R.drawable.ic_easy_meter);
        } else if ("medium".equalsIgnoreCase(mChapter.getDifficultyLevel())) {
            diffLvlImg.setBackgroundResource(R.drawable.ic_medium_meter);
        } else if ("hard".equalsIgnoreCase(mChapter.getDifficultyLevel())) {
            diffLvlImg.setBackgroundResource(R.drawable.ic_hard_meter);
        }

        if (mChapter.getPreviousExamQuestions() != null && mChapter.getPreviousExamQuestions().size() > 0) {
            // A single exam shows only its name. Four exams show the first name and " +3".
            if (mChapter.getPreviousExamQuestions().size() <= 1) {
                // With one exam the extra label is cleared; with four, for example, it reads "
                // +3".
                prevExamTv.setText(mChapter.getPreviousExamQuestions().get(0).getName());
                prevExamExtraTv.setText("");
            } else {
                prevExamTv.setText("" + mChapter.getPreviousExamQuestions().get(0).getName());
                prevExamExtraTv.setText(" +" + (mChapter.getPreviousExamQuestions().size() - 1));
            }
            // With exams listed, top performers use the centre layout; without them the
            // appeared-in block is hidden, the right layout is used and "-" marks the missing
            // exam.
            topPerforCenterLayout.setVisibility(View.VISIBLE);
            topPerforRightLayout.setVisibility(View.GONE);
        } else {
            appearedInParentLayout.setVisibility(View.GONE);
            topPerforCenterLayout.setVisibility(View.GONE);
            topPerforRightLayout.setVisibility(View.VISIBLE);
            prevExamTv.setText("-");
            prevExamExtraTv.setText("");
        }
        // The parent is picked from the visibility just set above, so it always matches the branch
        // taken.
        View topPerformerParent = topPerforCenterLayout.getVisibility() == View.VISIBLE ? topPerforCenterLayout : topPerforRightLayout;
        if (mChapter.getTopPerformers() != null) {
            // Nothing is bound when the chapter has no top performers list; the zero performer
            // label is looked up inside whichever parent was chosen.
            bindTopPerformers(topPerformerParent, user1Iv, user2Iv, user3Iv, mChapter.getTopPerformers(), (TextViewPlus) topPerformerParent.findViewById(R.id.zero_performer_tv), mChapter);
        }

        // One dialog instance is built per bind and reused by every click until the next bind
        // replaces the listener.
        final AppearedInExamDialogFragment dialogFragment = AppearedInExamDialogFragment.newInstance(subject, mChapter, "APPEARED IN");
        appearedInParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to AppCompatActivity to reach its support fragment manager,
                // so the host must be one.
                dialogFragment.show(((androidx.appcompat.app.AppCompatActivity) getContext()).getSupportFragmentManager(), dialogFragment.getClassName());
            }
        });
    }

    private void bindTopPerformers(View perfromerLayout, ImageView user1Iv, ImageView user2Iv, ImageView user3Iv, List<ContactDto> practicingUsers, TextView zeroPerformerTv, Chapter mChapter) {
        // The extra count label is hidden first and shown again only when there are more than
        // three performers.
        extraTopPerformersTv.setVisibility(View.GONE);
        // An empty list hides the parent layout and its three avatars and marks the zero performer
        // label visible, then stops.
        if (practicingUsers.size() == 0) {
            perfromerLayout.setVisibility(View.GONE);
            perfromerLayout.findViewById(R.id.user1_iv_below).setVisibility(View.GONE);
            perfromerLayout.findViewById(R.id.user2_iv_below).setVisibility(View.GONE);
            perfromerLayout.findViewById(R.id.user3_iv_below).setVisibility(View.GONE);
            perfromerLayout.findViewById(R.id.zero_performer_tv).setVisibility(View.VISIBLE);
            return;
        }
        perfromerLayout.findViewById(R.id.zero_performer_tv).setVisibility(View.GONE);
        // Tapping the performer layout asks the presenter, which can call openTopPerformers back.
        perfromerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onTopPerformersClicked();
            }
        });
        // One circle transform is shared by all three loads. Avatar URLs come from the chapter's
        // top performers, which the caller passes in as this list.
        CircleTransform glideCircleTransform = new CircleTransform(getContext());
        Glide.with(getContext()).load(mChapter.getTopPerformers().get(0).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(new BitmapTransformation[]{glideCircleTransform}).into((ImageView) perfromerLayout.findViewById(R.id.user1_iv_below));

        // One to three performers show exactly that many avatars and hide the rest.
        if (practicingUsers.size() == 1) {
            perfromerLayout.findViewById(R.id.user1_iv_below).setVisibility(View.VISIBLE);
            perfromerLayout.findViewById(R.id.user2_iv_below).setVisibility(View.GONE);
            perfromerLayout.findViewById(R.id.user3_iv_below).setVisibility(View.GONE);
            return;
        }
        Glide.with(getContext()).load(mChapter.getTopPerformers().get(1).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(new BitmapTransformation[]{glideCircleTransform}).into((ImageView) perfromerLayout.findViewById(R.id.user2_iv_below));
        if (practicingUsers.size() == 2) {
            perfromerLayout.findViewById(R.id.user1_iv_below).setVisibility(View.VISIBLE);
            perfromerLayout.findViewById(R.id.user2_iv_below).setVisibility(View.VISIBLE);
            perfromerLayout.findViewById(R.id.user3_iv_below).setVisibility(View.GONE);
            return;
        }
        Glide.with(getContext()).load(mChapter.getTopPerformers().get(2).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(new BitmapTransformation[]{glideCircleTransform}).into((ImageView) perfromerLayout.findViewById(R.id.user3_iv_below));
        if (practicingUsers.size() == 3) {
            perfromerLayout.findViewById(R.id.user1_iv_below).setVisibility(View.VISIBLE);
            perfromerLayout.findViewById(R.id.user2_iv_below).setVisibility(View.VISIBLE);
            perfromerLayout.findViewById(R.id.user3_iv_below).setVisibility(View.VISIBLE);
            return;
        }
        // More than three performers show all three avatars plus a count of the rest: five
        // performers give " +2".
        perfromerLayout.findViewById(R.id.user1_iv_below).setVisibility(View.VISIBLE);
        perfromerLayout.findViewById(R.id.user2_iv_below).setVisibility(View.VISIBLE);
        perfromerLayout.findViewById(R.id.user3_iv_below).setVisibility(View.VISIBLE);
        extraTopPerformersTv.setVisibility(View.VISIBLE);
        extraTopPerformersTv.setText(" +" + (practicingUsers.size() - 3));
    }

    @Override
    public void openTopPerformers(Chapter mChapter) {
        // An empty top performers list opens nothing. The list must not be null here.
        if (mChapter.getTopPerformers().size() <= 0) {
            return;
        }

        // The subject comes from the bundle cached in onCreate, and the dialog is titled "TOP
        // PERFORMERS".
        AppearedInExamDialogFragment dialogFragment = AppearedInExamDialogFragment.newInstance((Subject2) fragmentArgs.getSerializable("subject"), mChapter, "TOP PERFORMERS");
        dialogFragment.show(((androidx.appcompat.app.AppCompatActivity) getContext()).getSupportFragmentManager(), dialogFragment.getClassName());


    }

    @Override
    public void initViews() {
        // Fill viewport is turned off so the scroll content keeps its own height under the
        // collapsing bar.
        scrollView.setFillViewport(false);
        collapsingToolbarLayout.setStatusBarScrimColor(Color.parseColor("#002B4B"));
        // Top padding of the status bar height keeps the collapsing toolbar content below the
        // status bar.
        collapsingToolbarLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        // The view-all action stays disabled until a recommendation is bound or loading ends.
        viewAllTv.setEnabled(false);
        chapterExporeRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The subject's colour tints the "tile" layer of the icon background. The background must
        // be a LayerDrawable whose tile layer is a GradientDrawable, or these casts throw.
        Subject2 subject = (Subject2) getArguments().getSerializable("subject");
        ((GradientDrawable) ((LayerDrawable) subjectIconBg.getBackground()).findDrawableByLayerId(R.id.tile)).setColor(Color.parseColor(AppUtils.getSubjectColor(subject.getName())));
        // The icon URL is built from the subject's icon identifier, with the default subject icon
        // as placeholder.
        new ImageLoader(getContext()).loadWithPlaceholder(subjectIcon, new IconUrls(new ResourcesProvider(getContext())).getSubjectIconUrl(subject.getIconIdentifier()), AppUtils.getDefaultSubjectIcon());
        subjectNameTv.setText(subject.getName());
        subjectNameTv.setTextColor(Color.parseColor(AppUtils.getSubjectColor(subject.getName())));

        // Setup Typeface
        resumeGoalBtn.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), getActivity().getString(R.string.font_proxima_nova_bold)));

        appBarLayout.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                        // progress runs from 0 when expanded to 1 when fully collapsed: an offset
                        // of -150 with a range of 300 gives 0.5, so each header view fades to
                        // half. The toolbar title shows only when 1 - progress is exactly 0, that
                        // is, at full collapse.
                        float progress = Math.abs((float) verticalOffset) / appBarLayout.getTotalScrollRange();

                        // Animate alpha of subject title and icon
                        chapterProgressBarLayout.setAlpha(1 - progress);
                        // The subject name, dummy title and icon background fade together with the
                        // progress layout.
                        subjectNameTv.setAlpha(1 - progress);
                        titleDummyTv.setAlpha(1 - progress);
                        subjectIconBg.setAlpha(1 - progress);
                        // Fade the practicing users layout as well
                        user1Iv.setAlpha(1 - progress);
                        // The other two avatars and both practicing-user labels fade at the same
                        // rate.
                        user2Iv.setAlpha(1 - progress);
                        user3Iv.setAlpha(1 - progress);
                        totalPracticingUesrDescTv.setAlpha(1 - progress);
                        totalPracticingUserTv.setAlpha(1 - progress);

                        // Show chapter title only when the app bar is fully collapsed
                        if (1 - progress == 0)
                            chapterNameTv.setVisibility(View.VISIBLE);
                        else
                            chapterNameTv.setVisibility(View.GONE);

                    }
                });
    }

    @Override
    public void bindGoalRecommendation(Goal goal, String goalCTAMessage, String goalPlacement) {

        // A view event tagged as a goal recommendation is logged each time this card is bound.
        HashMap<String, Object> goalsCC = new HashMap<>();
        goalsCC.put("recommendation", "goal");
        goalsCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackViewWithMap(getActivity(), getScreenName(), goalsCC);

        resumeGoalBtn.setText(goalCTAMessage);
        goalParentRl.setVisibility(View.VISIBLE);
        videoParentRl.setVisibility(View.GONE);
        recommendedItemCtaTv.setText(goalCTAMessage);
        // For goals the view-all action is enabled but hidden; only the video card shows it.
        viewAllTv.setEnabled(true);
        viewAllTv.setVisibility(View.GONE);
        goalNameTv.setText(goal.getName());
        // The goal number is shown in two-digit form from Utils.formatTwoDigits.
        goalNoTv.setText(String.valueOf(Utils.formatTwoDigits(goal.getGoalNumber())));
        // goalPlacement is used here as a colour, so it must be a string that Color.parseColor
        // accepts, or this line throws.
        goalNoTv.setTextColor(Color.parseColor(goalPlacement));

        goalProgressBar.setColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.chapter_progress_green));
        // The goal bar uses the same minimum of 2 as the chapter bar, while the label shows the
        // real percentage.
        goalProgressBar.setValue(Math.max(goal.getProgress(), 2));
        goalProgressTv.setText(Html.fromHtml("<font color='#000000'>Covered</font> <font color='#68C721'>" + goal.getProgress() + "%</font>"));

        // Rating stars, score label and dot are shown or hidden together depending on whether the
        // goal has a skill score.
        if (goal.hasSkillScore()) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setCount(goal.getSkillRating());
            skillScoreTv.setVisibility(View.VISIBLE);
            skillDot.setVisibility(View.VISIBLE);
        } else {
            skillScoreTv.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            skillDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindVideoRecommendation(Video video, String videoCTAMessage) {
        HashMap<String, Object> goalsCC = new HashMap<>();
        // A view event tagged as a video recommendation is logged each time this card is bound.
        goalsCC.put("recommendation", "video");
        goalsCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackViewWithMap(getActivity(), getScreenName(), goalsCC);

        resumeGoalBtn.setText(videoCTAMessage);
        videoParentRl.setVisibility(View.VISIBLE);
        goalParentRl.setVisibility(View.GONE);
        recommendedItemCtaTv.setText(videoCTAMessage);
        viewAllTv.setEnabled(true);
        viewAllTv.setVisibility(View.VISIBLE);
        // The visible label is "VIEW ALL VIDEOS" after upper-casing.
        viewAllTv.setText("view all videos".toUpperCase());

        recommendedItemName.setText(video.getTitle());
        // The 240 size thumbnail is loaded without placeholder or transform.
        Glide.with(getActivity()).load(video.getThumbnails().get240()).into(recommendedItemThumbnailIv);
        // The duration is formatted into the string resource first, and the result is parsed as
        // HTML.
        recommendeditemTimeTv.setText(Html.fromHtml(String.format(getString(R.string.recommended_video_duration), video.getDuration())));
    }

    @Override
    public void hideRecommendation() {
        // Hides the whole recommendation block; the bind methods do not show it again.
        recommendedItemLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // The goal card becomes INVISIBLE so it keeps its space, while the video card is removed,
        // so the block does not collapse while loading.
        recommendedItemCv.setEnabled(false);
        viewAllTv.setEnabled(false);
        videoParentRl.setVisibility(View.GONE);
        goalParentRl.setVisibility(View.INVISIBLE);
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Only the enabled states and the wheel are restored here; the bind methods decide which
        // card becomes visible.
        viewAllTv.setEnabled(true);
        recommendedItemCv.setEnabled(true);
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {

        // The same three receivers registered in onCreate are removed before super.onDestroy runs.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(goalsProgressReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(videoWatchReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(subjectProgressReceiver);
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result from the assessment started with request code 3 counts, and only when it
        // returns RESULT_OK with a "GOAL_PROGRESS" extra, read as a string.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data.hasExtra("GOAL_PROGRESS")) {
            getPresenter().updateGoalProgress(data.getStringExtra("GOAL_PROGRESS"));
        }
    }

    @Override
    public void broadcastGoalsCount(String chapterSlug, int goalsCount) {
        // Sends the chapter slug with its completed goals count under the "goals-count-receiver"
        // action for any local listener.
        Intent intent = new Intent("goals-count-receiver");
        intent.putExtra("chapter_slug", chapterSlug);
        intent.putExtra("goalsCompleted", goalsCount);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @OnClick
    public void onClickDoubts() {
        // The tap goes to both analytics trackers, then the dashboard opens on its doubts tab.
        UiEventTracker.trackTap(getContext(), getScreenName(), "chapter_doubts", new String[]{""});
        AnalyticsHolder.Companion.getInstance().trackEvent("tapped_chapter_doubts", null, PreferenceDataHelper.getInstance(getContext()));
        DashboardActivity.Companion.launch(new WeakReference<>(getActivity()), BottomBarTab.DOUBTS);
    }

    @Override
    public void openChallenges() {
        HashMap<String, Object> challengesCC = new HashMap<>();
        challengesCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "challenges", challengesCC);
        // Subject and chapter are read from the fragment arguments, not from the presenter.
        Subject2 subject = (Subject2) getArguments().getSerializable("subject");
        Chapter chapter = (Chapter) getArguments().getSerializable("chapter");
        // The chapter object is passed whole, while the subject goes as name, id and slug.
        ChallengesActivity.launchChapterChallenges(new WeakReference<Activity>(getActivity()), chapter, subject.getName(), subject.getId(), subject.getSlug(), false);
    }

    @Override
    public boolean isLoading() {
        // Loading state is read from the progress wheel's visibility, so showLoading and
        // hideLoading alone decide it.
        return progressWheel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void openSkillTest(Course currentCourse, Subject2 subject2, Chapter mChapter) {
        HashMap<String, Object> skillTestCC = new HashMap<>();
        skillTestCC.put("ui_context", "chapters_V2");
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "skill_test", skillTestCC);
        // The skill test instructions screen opens after a "skill_test" event is tracked.
        SkillTestsInstrunctionActivity.launch(new WeakReference<Activity>(getActivity()), currentCourse, subject2, mChapter);
    }

    @Override
    public void openBookmarks() {
        HashMap<String, Object> bookmarkCC = new HashMap<>();
        bookmarkCC.put("ui_context", "chapters_V2");
        // The tap is tracked before the access check, so both locked and open paths log it.
        UiEventTracker.trackEvent(getActivity(), getScreenName(), "bookmarks", bookmarkCC);
        Subject2 subject = (Subject2) getArguments().getSerializable("subject");
        Chapter chapter = (Chapter) getArguments().getSerializable("chapter");
        PreferenceDataHelper dataHelper = PreferenceDataHelper.getInstance(getActivity().getApplicationContext());
        Gson gson = new Gson();
        // The user is parsed from the stored JSON with Gson. A null user skips the lock check and
        // opens bookmarks.
        User user = gson.fromJson(dataHelper.getUserJson(), User.class);
        // A user without practice access gets a locked-bookmark event with subject and chapter
        // names and the unlock screen instead.
        if (user!=null&&!user.getAccessFlags().isPracticeAccessible()) {
            AnalyticsHelper.trackTap(getScreenName(), "locked_bookmark", new String[]{""});
            AnalyticsTracker analyticsTracker = AnalyticsHolder.Companion.getInstance();
            Map<String, Object> map = new HashMap<>();
            map.put("subject_name", subject.getName());
            map.put("chapter_name", chapter.getName());
            analyticsTracker.trackEvent("tapped_locked_bookmark", map, PreferenceDataHelper.getInstance(getContext()));
            Utils.openUnlockScreen(new WeakReference<Activity>(getActivity()), "Bookmarks");
        } else {
            // Users with access open bookmarks filtered to this subject and chapter.
            BookmarksActivity.launcher.startWithSubjectAndChapter(new WeakReference<Activity>(getActivity()), subject, chapter);
        }
    }

    @Override
    public void openStories() {


        Subject2 subject = (Subject2) getArguments().getSerializable("subject");
        Chapter chapter = (Chapter) getArguments().getSerializable("chapter");
        PreferenceDataHelper dataHelper = PreferenceDataHelper.getInstance(getActivity().getApplicationContext());
        Gson gson = new Gson();
        User user = gson.fromJson(dataHelper.getUserJson(), User.class);
        // Stories need a user, chapter and subject. If any is missing, an exception is logged and
        // a generic error toast is shown instead.
        if (user != null && chapter != null && subject != null) {
            Course course = ((DrarorexApplication) getActivity().getApplication()).getCourse();
            String examPath = course.getExamPath();
            // The playlist meta holds the course exam path, both slugs, the chapter name and the
            // chapter id turned into a string.
            ChapterStoryMeta chapterStoryMeta = new ChapterStoryMeta(examPath, subject.getSlug(), chapter.getSlug(), chapter.getName(), String.valueOf(chapter.getId()));
            ChapterStoryPlaylistActivity.companion.start(chapterStoryMeta, getContext());
        } else {
            CrashReporter.logException(new Throwable("user null and trying to access stories playlists"));
            Toast.makeText(getContext(), getString(R.string.something_wentwrong), Toast.LENGTH_LONG).show();
        }


    }
}
