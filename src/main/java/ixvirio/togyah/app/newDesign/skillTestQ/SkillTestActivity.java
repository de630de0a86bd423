/*
 * Shows a chapter's skill-test progress. launch packs the course, subject and chapter into the
 * intent, and createPresenter reads them back and pairs them with an assessment API service. The
 * presenter then drives the screen through the SkillTestNavView callbacks. onDetach2 inflates the
 * layout, binds views and attaches the adapter, so it must run before any callback touches a view.
 * On failure the content is swapped for a retryable error view that hands control back to the
 * presenter.
 */
package ixvirio.togyah.app.newDesign.skillTestQ;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.skillTestQ.adapter.SkillProgressAdapter;
import ixvirio.togyah.app.newDesign.skillTestQ.model.SkillChapterItem;
import ixvirio.togyah.app.newDesign.skillTestQ.model.SkillTestStatResponse;
import ixvirio.togyah.app.newDesign.skillTestQ.model.SkillTestStats;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;
import ixvirio.togyah.app.newDesign.skillTestQ.presenter.SkillTestPresenter;
import ixvirio.togyah.app.newDesign.skillTestQ.views.SkillTestNavView;
import drarorex.library.widgets.ErrorCaseView;

import java.lang.ref.WeakReference;
import java.util.List;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

public class SkillTestActivity extends AuthenticatedActivity<SkillTestPresenter> implements SkillTestNavView {
    // Created Visual Elements
    @BindView(R.id.loading_view)
    ProgressWheel loadingView;
    @BindView(R.id.goals_rv)
    RecyclerView goalsRecyclerView;
    @BindView(R.id.error_layout_container)
    LinearLayout errorLayoutContainer;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.wrong_value_tv)
    TextView wrongValueTv;
    @BindView(R.id.correct_value_tv)
    TextView correctValueTv;
    @BindView(R.id.skipped_value_tv)
    TextView skippedValueTv;
    @BindView(R.id.rating_progress_tv)
    TextView ratingProgressTv;
    @BindView(R.id.rating)
    CustomRatingBar ratingBar;
    @BindView(R.id.name)
    TextView chapterName;
    @BindView(R.id.close)
    ImageView crossBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;

    // Created Properties
    private SkillProgressAdapter adapter;

    /**
     * BaseActivity asks for the presenter once in onCreate and keeps it; later calls return that
     * same presenter.
     */
    @Override
    public SkillTestPresenter getPresenter() {
        SkillTestPresenter presenter = getPresenter2();
        // If no presenter is held yet, a fresh one is built here; this method does not store it,
        // so each such call builds another.
        return presenter != null ? presenter : createPresenter();
    }

    public SkillTestPresenter createPresenter() {
        // The API service is built on a client configured from the preference helper, which the
        // presenter also receives.
        AssessmentApiService assessmentApiService = ApiClient.createService(AssessmentApiService.class,
                ApiClient.getClient(this,
                        PreferenceDataHelper.getInstance(this)));
        // These extra keys must match those written by launch; for example the Subject2 put under
        // "subject" is read back and cast here, and a missing extra yields null.
        return new SkillTestPresenter((Course) getIntent().getSerializableExtra("course"),
                (Subject2) getIntent().getSerializableExtra("subject"),
                (Chapter) getIntent().getSerializableExtra("chapter"),
                assessmentApiService, PreferenceDataHelper.getInstance(this));
    }

    @Override
    public void onDetach2() {
        // Inflation and ButterKnife.bind must come before the adapter setup, since
        // goalsRecyclerView is only assigned by binding.
        setContentView(R.layout.activity_skill_test_progress);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.skill_test_card_color);
        adapter = new SkillProgressAdapter(this);
        goalsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goalsRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.back_button)
    void backPressed() {
        finish();
    }

    @OnClick(R.id.close)
    void onCrossClick() {
        finish();
    }

    /**
     * Clears the collapsing toolbar's own title and fades the header as the bar collapses, showing
     * the separate screen title only when the bar is fully collapsed.
     */
    @Override
    public void showPrevious() {
        ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar)).setTitle("");
        ((AppBarLayout) findViewById(R.id.app_bar_layout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset runs from 0 when expanded to minus the total scroll range when
                // collapsed; with a range of 300 and an offset of -150 the ratio is -0.5, so the
                // header alpha is 0.5.
                float percentage = (float) i / (float) appBarLayout.getTotalScrollRange();
                appBarLayout.findViewById(R.id.header_layout).setAlpha(1 - Math.abs(percentage));
                // Only an offset equal to the full range gives an absolute ratio of exactly 1, so
                // the title appears only at full collapse.
                if (Math.abs(percentage) == 1) {
                    appBarLayout.findViewById(R.id.screen_title).setVisibility(View.VISIBLE);
                } else {
                    appBarLayout.findViewById(R.id.screen_title).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showNext() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitAnswers() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected String getPageName() {
        return "skill_tests";
    }

    @Override
    public void showQuestions(List<SkillChapterItem> skillChapterItemList) {
        adapter.setItems(skillChapterItemList);
    }

    @Override
    public void setQuestionListener(SkillTestStats skillTestStats) {
        // Concatenating with an empty string passes text; passing the int count directly would
        // make setText treat it as a string resource id.
        wrongValueTv.setText("" + skillTestStats.getWrongCount());
        correctValueTv.setText("" + skillTestStats.getCorrectCount());
        skippedValueTv.setText("" + skillTestStats.getSkippedCount());
    }

    @Override
    public void setResultListener(SkillTestStatResponse skillTestStatResponse) {
        // Every line reads through getData(), so the response must carry data with a chapter
        // before this is called.
        chapterName.setText(skillTestStatResponse.getData().getChapter().getChapterName());
        title.setText(skillTestStatResponse.getData().getHeaderTitle());
        subTitle.setText(skillTestStatResponse.getData().getHeaderSubtitle());
        ratingBar.setCount(skillTestStatResponse.getData().getProgressRate());
        // The same progress rate drives both the rating bar and the label; for example, a rate of
        // 3 is shown as 3/5.
        ratingProgressTv.setText(String.format("%d/5", skillTestStatResponse.getData().getProgressRate()));
    }

    @Override
    public void setAnswered(boolean networkCheck) {
        // When networkCheck is true the generic error message is shown, and when it is false the
        // network message is shown; the retry button is the same in both cases.
        ErrorCaseView errorCaseView = new ErrorCaseView(SkillTestActivity.this,
                R.drawable.no_network_found,
                networkCheck ? getResources().getString(R.string.error_something_went_wrong)
                        : getResources().getString(R.string.networkCheckText),
                getResources().getString(R.string.retry_text), new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Content views are restored before the presenter retries, so a retry that fails
                // again can call setAnswered and hide them once more.
                errorLayoutContainer.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                getPresenter().retry();
            }
        });
        // The new error view replaces any earlier one in the container.
        errorLayoutContainer.removeAllViews();
        errorLayoutContainer.addView(errorCaseView);

        // Only the error container stays visible; the app bar and scroll content stay hidden until
        // a retry.
        errorLayoutContainer.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * The intent keys written here must match those createPresenter reads; the caller's activity
     * is taken from the weak reference both to build the intent and to start it.
     */
    public static void launch(WeakReference<Activity> reference, Course course, Subject2 subject2,
                              Chapter chapter) {
        Intent intent = new Intent(reference.get(), SkillTestActivity.class);
        intent.putExtra("course", course);
        intent.putExtra("chapter", chapter);
        intent.putExtra("subject", subject2);
        reference.get().startActivity(intent);

    }

}
