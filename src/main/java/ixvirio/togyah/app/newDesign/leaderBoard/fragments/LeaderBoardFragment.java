/*
 * Leaderboard screen with one ViewPager tab per selected exam, a filter badge for the visible tab,
 * and a card for the current user. The presenter delivers exams through showSelectedExams, which
 * creates badgeCounts and the pager adapter; populateExams and updateBadgeCount need that step to
 * have run first. paidFlags and the section map are handed to the adapter and pushed to it again
 * after each populateExams. A page change records currentTab and notifies the presenter, whose
 * onExamSelected callback passes the index to the host activity and refreshes the badge.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.android.material.tabs.TabLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.dashboard.leaderboard.models.SelectedExams;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2;
import ixvirio.togyah.app.newDesign.leaderBoard.LeaderBoardActivity;
import ixvirio.togyah.app.newDesign.leaderBoard.adapter.ExamPagerAdapter;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.leaderBoard.presenter.ExamSelectionPresenter;
import ixvirio.togyah.app.newDesign.leaderBoard.view.ExamSelectionView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.base.BaseToolbarFragment;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class LeaderBoardFragment extends BaseToolbarFragment<ExamSelectionPresenter> implements ExamSelectionView {

    @BindView(R.id.filterFrame)
    FrameLayout filterFrame;
    @BindView(R.id.badgeCount)
    TextViewPlus badgeCountTv;
    @BindView(R.id.close_iv)
    ImageView closeButtonIv;
    @BindView(R.id.filter_iv)
    ImageView filterButtonIv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.user_card)
    CardView userCard;
    @BindView(R.id.loading_view)
    ProgressWheel loadingView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Null until showSelectedExams runs; isReady checks it before results are forwarded to a page.
     */
    private ExamPagerAdapter pagerAdapter;
    /**
     * Filter badge count per exam tab position, created in showSelectedExams and filled in
     * populateExams.
     */
    private SparseIntArray badgeCounts;

    /**
     * Only onPageSelected changes it, so it stays 0 until the user moves to another page.
     */
    public int currentTab = 0;

    /**
     * Filter groups per exam position; until populateExams runs, the adapter gets this empty
     * array.
     */
    private SparseArray<ArrayList<FilterGroup>> examSections = new SparseArray<>();

    /**
     * The same instance goes to the adapter's constructor; per position it is true when any
     * selected option is not "everyone".
     */
    private SparseBooleanArray paidFlags = new SparseBooleanArray();

    @Override
    public ExamSelectionPresenter getPresenter() {
        // Each call builds a new ExamSelectionPresenter; this class sends its own presenter calls
        // through getPresenter3 instead.
        return newPresenter();
    }

    public static LeaderBoardFragment newInstance() {

        Bundle args = new Bundle();

        LeaderBoardFragment fragment = new LeaderBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board_new, container, false);
        // Fills the @BindView fields; every other method that touches a view needs this binding to
        // have happened.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void reloadExams() {
        getPresenter3().refresh();
    }

    public ExamSelectionPresenter newPresenter() {
        return new ExamSelectionPresenter();
    }

    @Override
    public void onDetach2() {
        userCard.setVisibility(View.GONE);
    }

    @OnClick(R.id.close_iv)
    void onClickClose() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.filterFrame)
    void onClickFilterLayout() {
        getPresenter3().showEmpty();
    }

    /**
     * Asks the host to show the filters for currentTab; the cast fails unless the host is a
     * LeaderBoardActivity.
     */
    @Override
    public void hideUserCard() {
        ((LeaderBoardActivity) getActivity()).showFilters(currentTab);
    }

    @Override
    public void onExamSelected(int position) {
        ((LeaderBoardActivity) getActivity()).setSelectedIndex(position);
        updateBadgeCount(position);
    }

    /**
     * SparseIntArray.get returns 0 for a missing key, so a tab with no entry hides the badge; a
     * tab counted at 3 shows "3".
     */
    private void updateBadgeCount(int position) {
        badgeCountTv.setText("" + badgeCounts.get(position));
        if (badgeCounts.get(position) == 0) {
            badgeCountTv.setVisibility(View.GONE);
        } else {
            badgeCountTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSelectedExams(SelectedExams response) {

        // The size is only an initial capacity; the array stays empty until populateExams adds
        // counts.
        badgeCounts = new SparseIntArray(response.getSelectedExams().size());

        // The adapter uses the activity's fragment manager and shares this fragment's paidFlags
        // and examSections objects.
        pagerAdapter = new ExamPagerAdapter(getActivity().getSupportFragmentManager(), response, paidFlags, examSections);
        viewpager.setAdapter(pagerAdapter);
        // Builds the tabs from the adapter's pages and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentTab is set before the presenter is told, so callbacks that read it see
                // the new page.
                currentTab = position;
                getPresenter3().onExamSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Counts, for each exam key, the selected options other than "everyone" (case ignored).
     * Example: options A selected, Everyone selected, B unselected give badge 1 and a paid flag of
     * true. Any count above 0 makes the flag true.
     */
    public void populateExams(SparseArray<ArrayList<FilterGroup>> examSections) {
        for (int i = 0; i < examSections.size(); i++) {

            ArrayList<FilterGroup> examSection = examSections.get(examSections.keyAt(i));

            int badgeCount = 0;
            boolean hasPaidOption = false;
            for (FilterGroup group : examSection) {
                for (FilterOption2 options : group.getOptions()) {
                    if (options.isSelected() && !options.getValue().equalsIgnoreCase("everyone")) {
                        badgeCount++;
                        hasPaidOption = true;
                    }
                }
            }
            // Keys come from the incoming map, so only positions present in it get updated counts.
            badgeCounts.put(examSections.keyAt(i), badgeCount);

            paidFlags.put(examSections.keyAt(i), hasPaidOption);
        }

        // Refreshes the badge for the visible tab, since the counts may have changed.
        updateBadgeCount(currentTab);

        pagerAdapter.setItemsByPosition(examSections);
        pagerAdapter.setFlags(paidFlags);
        // The items and flags must be set before the notify call, or the pages would redraw with
        // old data.
        pagerAdapter.notifyDataSetChanged();

        // The field is replaced only after the adapter already holds the new map.
        this.examSections = examSections;
    }

    public void showUserCard(LeaderBoardUser user) {
         // A null user hides the card and leaves its contents unchanged.
         if (user == null) {
            userCard.setVisibility(View.GONE);
            return;
        }

        // Loads the profile image cropped to a circle, with the placeholder shown both while
        // loading and on error.
        CircleTransform circleTransform = new CircleTransform(getActivity());
        Glide.with(getActivity())
                .load(user.getProfileImageUrl())
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .dontAnimate()
                .transform(new BitmapTransformation[]{circleTransform})
                .into((ImageView) userCard.findViewById(R.id.iv_thumb));

        ((TextView) userCard.findViewById(R.id.tv_name)).setText("You");
        ((TextView) userCard.findViewById(R.id.tv_name)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        //ranking
        userCard.findViewById(R.id.tv_rank).setVisibility(View.GONE);
        // Rank and divider stay hidden because this card shows only the user's own stats.
        userCard.findViewById(R.id.divider_line).setVisibility(View.GONE);

        // badge for paid users
        if (user.getPaidStatus() > 0) {
            // The tick is shown for any paid status above 0.
            userCard.findViewById(R.id.paidTick).setVisibility(View.VISIBLE);
        } else {
            userCard.findViewById(R.id.paidTick).setVisibility(View.GONE);
        }

        String goalProgress = String.valueOf(user.getProgress());
        // An empty string becomes "0" so the integer parse below has a number to read.
        if (TextUtils.isEmpty(goalProgress)) {
            goalProgress = "0";
        }

        // Text that is not an integer would throw here. Weights below 2 become 2, so progress 0
        // still draws a thin fill, while 45 stays 45.
        int weight = Integer.valueOf(goalProgress);
        if (weight <= 2) {
            weight = 2;
        }

        // Zero width with a weight makes the fill's share of the row depend on its siblings'
        // weights in the parent LinearLayout.
        userCard.findViewById(R.id.progress_fill)
                .setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight));
        ((TextView) userCard.findViewById(R.id.tv_goal_progress))
                .setText(String.format(getActivity().getResources().getString(R.string.number_with_percent_symbol), user.getAccuracy()));

        ((TextView) userCard.findViewById(R.id.tv_total_questions))
                .setText(String.valueOf(user.getTotalQuestions()));
        ((TextView) userCard.findViewById(R.id.tv_total_questions))
                .setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        ((TextView) userCard.findViewById(R.id.tv_accuracy))
                .setText(String.format(getActivity().getResources().getString(R.string.number_with_percent_symbol), user.getAccuracy()));
        ((TextView) userCard.findViewById(R.id.tv_accuracy))
                .setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        // Replaces the accuracy text set on tv_goal_progress above with the progress value and a
        // "%" shown at 70% size.
        SpannableStringBuilder ssb = new SpannableStringBuilder(goalProgress);
        ssb.append(" %");
        // The span starts at the end of the number, so only the suffix shrinks: for "45" it covers
        // characters 2 to 4 of "45 %".
        ssb.setSpan(new RelativeSizeSpan(0.7f), goalProgress.length(), ssb.length(), 0);
        ((TextView) userCard.findViewById(R.id.tv_goal_progress)).setText(ssb);

        String speed = user.getSpeed();
        ssb = new SpannableStringBuilder(speed);
        ssb.append(" Q/hr");
        // Same treatment as progress: the " Q/hr" suffix is scaled to 70% and the speed digits
        // keep full size.
        ssb.setSpan(new RelativeSizeSpan(0.7f), speed.length(), ssb.length(), 0);
        ((TextView) userCard.findViewById(R.id.tv_speed)).setText(ssb);
        ((TextView) userCard.findViewById(R.id.tv_speed)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        userCard.findViewById(R.id.user_item).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.leaderBoardCard));
        // Near-opaque tint lets the card's own background show through slightly.
        userCard.findViewById(R.id.user_item).setAlpha(0.95f);

        // The card becomes visible only after all its fields are filled.
        userCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Without the guard, a result arriving before showSelectedExams would touch the null
        // adapter; once ready, the result goes to the visible page's list fragment.
        if (isReady()) {
            LeaderBoardListFragment leaderBoardListFragment = (LeaderBoardListFragment) pagerAdapter.getExistingFragment(viewpager.getCurrentItem());
            leaderBoardListFragment.onActivityResult(requestCode, resultCode, data);
        }

        // The base class also gets the result, after the page has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to the screen counts as a new view.
        AnalyticsHolder.getInstance().trackEvent("viewed_leaderboard_app",null, PreferenceDataHelper.getInstance(getActivity()));
    }

    private boolean isReady() {
        return (pagerAdapter != null && badgeCounts != null);
    }

}
