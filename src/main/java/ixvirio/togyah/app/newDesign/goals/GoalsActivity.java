/*
 * Shows one chapter's goals screen: a goal list, overall progress and practice stats, friends
 * practicing the chapter, and an upgrade ribbon for locked users. startGoals puts the course,
 * subject and chapter into the intent, and createPresenter reads them back to build a
 * GoalsPresenter with its API service. The presenter fills the screen through the GoalsView
 * callbacks. Taps on a goal, the practice button or retry are sent back to it. Starting an
 * assessment goes through openWithArguments, and whatever comes back to onActivityResult makes the
 * presenter refresh. Each resume reads the stored user again to decide whether the ribbon shows.
 */
package ixvirio.togyah.app.newDesign.goals;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.activity.AnimationUnlock;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.common.utils.CleverTapHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity;
import ixvirio.togyah.app.newDesign.goals.adapters.GoalsAdapter;
import ixvirio.togyah.app.newDesign.goals.data.GoalsApiService;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.goals.model.GoalProgress;
import ixvirio.togyah.app.newDesign.goals.presenter.GoalsPresenter;
import ixvirio.togyah.app.newDesign.goals.view.GoalsView;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;
import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class GoalsActivity extends AuthenticatedActivity<GoalsPresenter> implements GoalsView {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.goalsProgressBar)
    CustomProgressBar goalsProgressBar;
    @BindView(R.id.overAllProgress)
    CustomProgressBar overAllProgress;
    @BindView(R.id.goalsProgressBarLayout)
    RelativeLayout goalsProgressBarLayout;
    @BindView(R.id.goalsProgressPercentageTv)
    TextView goalsProgressPercentageTv;
    @BindView(R.id.goalsRecyclerView)
    RecyclerView goalsRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressWheel loadingView;
    @BindView(R.id.error_layout_container)
    LinearLayout errorLayoutContainer;
    @BindView(R.id.practicing_user_layout)
    LinearLayout practicingUserLayout;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_time_practiced)
    TextView tvTimePracticed;
    @BindView(R.id.user_stats_layout)
    LinearLayout userStatsLayout;
    @BindView(R.id.tv_quesAttempted)
    TextView tvQuesAttempted;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;

    @BindView(R.id.user_1_iv)
    ImageView user1Iv;
    @BindView(R.id.user_2_iv)
    ImageView user2Iv;
    @BindView(R.id.user_3_iv)
    ImageView user3Iv;
    @BindView(R.id.total_practicing_user_tv)
    TextViewPlus totalPracticingUserTv;
    @BindView(R.id.total_practicing_users_desc_tv)
    TextViewPlus totalPracticingUesrDescTv;
    @BindView(R.id.continue_practice)
    AppCompatButton resumeButtonText;
    @BindView(R.id.progress_value_tv)
    TextViewPlus progressValTv;
    @BindView(R.id.ribbonLayout)
    ConstraintLayout ribbonLayout;

    /**
     * Analytics properties for the page-view event, built once in initViews from the intent's
     * subject and chapter names.
     */
    private HashMap<String, Object> params;
    /**
     * Created in initViews. Its page-change callback passes the tapped position to onGoalSelected
     * as the goal rank.
     */
    private GoalsAdapter adapter;

    /**
     * The extras are stored under the keys "course", "chapter" and "subject". createPresenter and
     * initViews read them back by those exact keys, so renaming one here breaks both. The
     * referenced activity must still be alive, since get() is dereferenced twice.
     */
    public static void startGoals(WeakReference<Activity> activity, Course course, Subject2 subject, Chapter chapter) {
        Intent intent = new Intent(activity.get(), GoalsActivity.class);
        intent.putExtra("course", course);
        intent.putExtra("chapter", chapter);
        intent.putExtra("subject", subject);
        activity.get().startActivity(intent);
    }


    /**
     * BaseActivity asks for the presenter once in onCreate and keeps it; later calls return that
     * same presenter.
     */
    @Override
    public GoalsPresenter getPresenter() {
        // Reuses the presenter that getPresenter2 returns and only builds a new one from the
        // intent extras when that is null.
        GoalsPresenter presenter = getPresenter2();
        return presenter != null ? presenter : createPresenter();
    }

    public GoalsPresenter createPresenter() {
        // The service is built on the shared ApiClient, configured from the app's
        // PreferenceDataHelper instance.
        GoalsApiService apiService = ApiClient.createService(GoalsApiService.class,
                ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)));

        // The presenter receives the same course, subject and chapter objects that startGoals put
        // into the intent.
        return new GoalsPresenter((Course) getIntent().getSerializableExtra("course"),
                ((Subject2) getIntent().getSerializableExtra("subject")),
                ((Chapter) getIntent().getSerializableExtra("chapter")), apiService, PreferenceDataHelper.getInstance(this));
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_goals);
        ButterKnife.bind(this);
        // The ribbon starts hidden. onResume decides whether it should appear.
        ribbonLayout.setVisibility(View.GONE);
        adapter = new GoalsAdapter(this, 3, new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                onGoalSelected(position);
            }
        });

        // The layout and adapter must be set here, after ButterKnife binds the views. Before that,
        // goalsRecyclerView is still null.
        goalsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goalsRecyclerView.setAdapter(adapter);
        params = new HashMap<>();

        params.put("screen_name", "chapter.question_sets");
        // Relies on the subject and chapter extras from startGoals being present. Their names go
        // into the tracked page view.
        params.put("subject", ((Subject2) getIntent().getSerializableExtra("subject")).getName());
        params.put("chapter", ((Chapter) getIntent().getSerializableExtra("chapter")).getName());
        CleverTapHelper.trackPageView(this, params);
    }

    private void onGoalSelected(int goalRank) {
        // The goal tap is tracked with its rank before the presenter opens that goal.
        HashMap<String, Object> analyticsParam = new HashMap<>();
        analyticsParam.put("ui_context", "chapters_V2");
        analyticsParam.put("goal_rank", goalRank);
        UiEventTracker.trackTapWithMap(this, getPageName(), "goal", analyticsParam);

        getPresenter().openGoal(goalRank);
    }

    @OnClick(R.id.back_pressed)
    void backPressed() {
        onBackPressed();
    }

    @Override
    public void showEmptyState() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("");

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // Fades the header out as the app bar collapses. With a scroll range of 200 and an offset
        // of -100, the percentage is 0.5 and both header views are at half opacity. At -200 the
        // percentage is 1, the alpha is 0, and the screen title becomes visible. At any other
        // offset the title is hidden again.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int maxScroll = appBarLayout.getTotalScrollRange();
                // verticalOffset is zero or negative while collapsing, so its absolute value is
                // divided by the full range to get a fraction from 0 to 1.
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

                appBarLayout.findViewById(R.id.iv_concepts).setAlpha(1 - percentage);
                appBarLayout.findViewById(R.id.header_layout).setAlpha(1 - percentage);

                if (1 - percentage == 0) {
                    appBarLayout.findViewById(R.id.screen_title).setVisibility(View.VISIBLE);

                } else {
                    appBarLayout.findViewById(R.id.screen_title).setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    public void showError() {
        // Makes the loading wheel visible. hideContent below is what hides it again.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showGoals(List<Goal> goals) {
        adapter.setItems(goals);
    }

    @Override
    public void showGoalDetails(int totalProgress, GoalProgress goalProgress) {
        // The button label depends only on totalProgress. Any value above 0 shows "continue", and
        // 0 or less shows "start".
        goalsProgressBarLayout.setVisibility(View.GONE);
        if (totalProgress > 0) {
            resumeButtonText.setText(getString(R.string.continue_practice));
        } else {
            resumeButtonText.setText(getString(R.string.start_practice));
        }
        tvAccuracy.setText(String.format(getString(R.string.string_with_percent_symbol), String.valueOf(goalProgress.getAccuracy())));
        // The speed text is followed by the per-hour suffix. The span covers only the appended
        // suffix, from the speed's length to the end, at relative size 1.0.
        SpannableStringBuilder mixText = new SpannableStringBuilder(goalProgress.getSpeed());
        mixText.append(getString(R.string.qs_hr));
        mixText.setSpan(new RelativeSizeSpan(1.0f), goalProgress.getSpeed().length(), mixText.length(), 0);
        tvSpeed.setText(mixText);
        tvTimePracticed.setText(goalProgress.getTimePracticed());

        int quesAttempted =goalProgress.getQuestionsAttempted();
        tvQuesAttempted.setText(String.format(getString(R.string.chapter_ques_attempted_string), quesAttempted));
        progressValTv.setText(String.valueOf(totalProgress) + "%");
        // The bar is drawn with a value of at least 2, so that zero progress still shows a sliver.
        // For example, 0 gives 2 and 35 stays 35. The percent label keeps the real number.
        overAllProgress.setValue(Math.max(2, totalProgress));
        overAllProgress.setColor(getResources().getColor(R.color.green));
    }



    /**
     * Heads the screen with the chapter's name and its stored progress until the goals' own
     * details arrive in showGoalDetails.
     */
    @Override
    public void showChapterHeader(String chapterName, int progress) {
        setTitle(chapterName);
        // Uses the same floor of 2 as showGoalDetails for the bar, while the label shows the raw
        // progress.
        progressValTv.setText(String.valueOf(progress) + "%");
        overAllProgress.setValue(Math.max(2, progress));
    }

    @Override
    public void openWithArguments(Bundle arguments) {
        Intent intent = new Intent();
        // Window enter transitions exist only from Lollipop onward, so the fade is applied only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade());
        }
        intent.setClass(this, AssessmentActivity.class);
        intent.putExtras(arguments);
        // The assessment is started for a result with request code 10000. onActivityResult
        // refreshes no matter which code or result comes back.
        ActivityCompat.startActivityForResult(this, intent, 10000, null);
    }

    @OnClick(R.id.continue_practice)
    void onClickContinuousPractice() {
        HashMap<String, Object> analyticsParam = new HashMap<>();
        analyticsParam.put("ui_context", "chapters_V2");
        UiEventTracker.trackTapWithMap(this, getPageName(), "report_practice", analyticsParam);

        getPresenter().startChapterAssessment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes through the presenter for every returned result, so goal progress is reloaded
        // after an assessment.
        getPresenter().onRefresh();
    }

    @Override
    public void openPage(String slug, Bundle args, String name_goal) {
        User user = new Gson().fromJson(PreferenceDataHelper.getInstance(this).getUserJson(), User.class);
        // createPresenter builds a separate presenter from the intent extras here. It is used only
        // to record the locked-goal tap.
        createPresenter().trackLockedGoalTap(name_goal);
        AnalyticsHelper.trackTap("goal", "locked_goal", new String[]{""});

        // The stored user's lockedPage value chooses the unlock flow. "old_upgrade_screen" opens
        // AnimationUnlock with the course slug and the given args. Any other value goes through
        // Utils.openUnlockScreen.
        if (user.getLockedPage().equalsIgnoreCase("old_upgrade_screen")) {
            Intent intent = new Intent(this, AnimationUnlock.class);
            intent.putExtra("IS_TEST", "GOAL");
            intent.putExtra("course_slug", slug);
            intent.putExtras(args);
            startActivity(intent);
        } else {
            Utils.openUnlockScreen(new WeakReference<Activity>(this), "Goal");
        }
    }

    @Override
    public void showInvitedFriends(int totalCount, List<ContactDto> frnds) {
        // Shows up to three friend avatars, loaded as circles with a placeholder on failure. An
        // empty list hides the row but keeps its space, because it is set to INVISIBLE.
        if (frnds.size() == 0) {
            practicingUserLayout.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(this).load(frnds.get(0).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).crossFade().transform(new CircleTransform(this)).into(user1Iv);
            if (frnds.size() == 1) {
                user2Iv.setVisibility(View.GONE);
                user3Iv.setVisibility(View.GONE);
                totalPracticingUserTv.setText(frnds.get(0).getName() + " ");
                // With a single friend, the singular wording is made by replacing every "are" in
                // the plural string resource with "is".
                totalPracticingUesrDescTv.setText(getString(R.string.are_practicing_this_chapter).replace("are", "is"));
                return;
            } else {
                Glide.with(this).load(frnds.get(1).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).crossFade().transform(new CircleTransform(this)).into(user2Iv);
            }
            if (frnds.size() == 2) {
                user3Iv.setVisibility(View.GONE);
                // Exactly two friends reads as the first friend's name followed by "& 1 Other",
                // with the third avatar removed.
                totalPracticingUserTv.setText(frnds.get(0).getName() + " & 1 Other ");
                return;
            } else {
                Glide.with(this).load(frnds.get(2).getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).crossFade().transform(new CircleTransform(this)).into(user3Iv);
            }
            if (frnds.size() == 3) {
                totalPracticingUserTv.setText("");
            } else {
                // With more than three friends, the remainder comes from totalCount, not the list
                // size. For example, a totalCount of 10 shows "+ 7 others ".
                totalPracticingUserTv.setText("+ " + (totalCount - 3) + " others ");
            }
        }
    }

    @Override
    public void setLoading(boolean showError) {
        // Despite its name, this replaces the content with an error view. A true argument picks
        // the generic error text, and false picks the network-check text.
        ErrorCaseView errorCaseView = new ErrorCaseView(this, R.drawable.no_network_found, showError ?
                getResources().getString(R.string.error_something_went_wrong)
                : getResources().getString(R.string.networkCheckText), getResources().getString(R.string.retry_text), new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry reverses the visibility changes made below before asking the presenter to
                // retry.
                errorLayoutContainer.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                getPresenter().onRetry();
            }
        });

        // Clearing the container first keeps repeated errors from stacking several error views.
        errorLayoutContainer.removeAllViews();
        errorLayoutContainer.addView(errorCaseView);
        errorLayoutContainer.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(String key, int goals, int progress) {
        // Sent as a local broadcast, so only receivers in this app process registered for
        // "goals-progress-receiver" get the chapter slug, completed goal count and percentage.
        Intent intent = new Intent("goals-progress-receiver");
        // You can also include some extra data.
        intent.putExtra("chapter_slug", key);
        intent.putExtra("goalsCompleted", goals);
        intent.putExtra("percentComplete", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The goals-viewed event is tracked on every resume, including returns from an assessment.
        getPresenter().trackGoalsViewed();
        // The ribbon is hidden first and then shown only if the stored user is currently locked,
        // so an upgrade made elsewhere removes it when the screen resumes.
        ribbonLayout.setVisibility(View.GONE);
        updateRibbonVisibility();
    }

    private void updateRibbonVisibility() {
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(getApplicationContext());
        User user = new Gson().fromJson(preferenceDataHelper.getUserJson(), User.class);
        // No user JSON parsed into a user leaves the ribbon hidden.
        if (user != null)
            if (Utils.isLocked(user)) {
                //User is locked.
                ribbonLayout.setVisibility(View.VISIBLE);
            }
    }

    @OnClick(R.id.ribbonLayout)
    public void showUpgradeDialog() {
        // Opens the unlock screen with "Video" as its source label.
        Utils.openUnlockScreen(new WeakReference<Activity>(this),
                "Video");
    }
    @Override
    protected String getPageName() {
        // This page name goes into the tap events tracked on this screen.
        return "goals";
    }
}
