/*
 * Hosts the main dashboard: a drawer layout holding a ViewPager of tab fragments and a bottom bar
 * that switches between them, driven by a DashboardPresenter. The tabs do not exist until the
 * presenter calls onCourseLoaded. That call builds a TabRegistry and a TabPagerAdapter, fills the
 * bottom bar and applies the badge state. A tap on a tab goes through the static TabSelectListener
 * to one of the select*Tab methods. Each of those sets the status bar colour, tells the presenter,
 * moves the pager and repaints the tab backgrounds. The badge flag comes from the "badge"
 * SharedPreferences file, which is listened to between onResume and onStop, and it is pushed to
 * whichever tab fragment is currently shown.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarTab;
import com.roughike.bottombar.OnTabSelectListener;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.fragments.BookmarksTabFragment;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.doc.tab.TabDoubtFragment;
import ixvirio.togyah.app.newDesign.DeeplinkedVideoActivity;
import ixvirio.togyah.app.newDesign.NudgeActionListener;
import ixvirio.togyah.app.newDesign.common.BannerRouter;
import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.fragments.ProfileFragment;
import ixvirio.togyah.app.newDesign.tabs.TabPagerAdapter;
import ixvirio.togyah.app.newDesign.tabs.TabRegistry;
import ixvirio.togyah.app.newDesign.tests.TestSeriesHomeFragment;
import ixvirio.togyah.app.newDesign.tests.fragments.ChallengesFragment;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;
import ixvirio.togyah.app.v3.home.ui.fragment.HomeFragment;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.utils.ResourcesProvider;

/**
 * Serves as the presenter's DashboardView and also as the listener for changes to the badge
 * preferences file.
 */
@EvdezoInclude
public class DashboardFragment extends BaseFragment<DashboardPresenter> implements SharedPreferences.OnSharedPreferenceChangeListener,
        HasSupportFragmentInjector, TabDoubtFragment.TabListener, DashboardView {

    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    @BindView(R.id.dashboardViewPager)
    ViewPager dashboardViewPager;
    @BindView(R.id.bottomBarParent)
    LinearLayout bottomBarParent;
    @BindView(R.id.dashboardDrawerLayout)
    DrawerLayout dashboardDrawerLayout;
    @BindView(R.id.shadow)
    View shadow;
    /**
     * Returned as is from supportFragmentInjector, so child fragments that ask this host for an
     * injector get this value.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * variable Used to show Updated badge count
     */
    private boolean showBadge = false;
    /**
     * Created in onDetach2, handed to the bottom bar in setupBottomBar, and released in onDestroy.
     */
    private DashboardFragment.TabSelectListener tabSelectListener;
    /**
     * Stays null until onCourseLoaded runs. Every tab method except notifyCurrentTab dereferences
     * it without a check, so those methods must only run after the course has loaded.
     */
    private TabRegistry fragmentFactory;
    private TabPagerAdapter pagerAdapter;
    private SubscriptionDetails upgradeModel;
    /**
     * Stays -1 when the arguments carry no "dashboard_tab_pos".
     */
    private int dashboardTabPos = -1;
    /**
     * Opened in onCreate, so onResume and onStop, which use it, rely on onCreate having run first.
     */
    private SharedPreferences badgePrefs;
    /**
     * Passed into the TabRegistry when onCourseLoaded runs. Calling setCallback after that does
     * not reach tabs that were already built.
     */
    private BannerRouter callback = null;
    /**
     * showLoading and dismissDialog both check it for null, so they do nothing while it is unset.
     */
    Dialog loadingDialog;

    @Override
    public DashboardPresenter getPresenter() {
        // Builds a new presenter through createPresenter on every call rather than returning a
        // cached one.
        return createPresenter();
    }

    @Override
    public String getScreenName() {
        return "dashboard";
    }

    @Override
    public boolean isCallbackEnabled() {
        return false;
    }

    /**
     * Attaches an empty Bundle so that putTabArguments, onCreate and createPresenter can call
     * getArguments() without a null result.
     */
    public static DashboardFragment newInstance() {
        DashboardFragment fragment = new DashboardFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, the order dagger.android requires for fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // Example: after putTabArguments(f, c, s, 2) this reads 2; with the empty Bundle from
            // newInstance it reads -1.
            dashboardTabPos = getArguments().getInt("dashboard_tab_pos", -1);
        }
        badgePrefs = getActivity().getSharedPreferences("badge", Context.MODE_PRIVATE);
    }

    /**
     * Writes into the existing arguments Bundle, so the fragment must come from newInstance. The
     * tab position is read only in onCreate, so this must be called before the fragment is
     * created.
     */
    public static void putTabArguments(DashboardFragment fragment, Course course, SubjectsResponse selectedSubject, int pos) {
        fragment.getArguments().putSerializable("course", course);
        fragment.getArguments().putSerializable("subject", selectedSubject);
        fragment.getArguments().putInt("dashboard_tab_pos", pos);


    }


    public DashboardPresenter createPresenter() {
        ProfileApiService profileApiService = ApiClient.createService(ProfileApiService.class,
                ApiClient.getClient(getActivity().getApplicationContext(),
                        PreferenceDataHelper.getInstance(getActivity().getApplicationContext())));

        // Takes the course and subject from the arguments, so a fragment with no putTabArguments
        // call passes nulls to the presenter. The cast requires the application object to be a
        // DrarorexApplication.
        DashboardPresenter dashboardPresenter = new DashboardPresenter(((DrarorexApplication) getActivity().getApplicationContext()).getUser(),
                (Course) getArguments().getSerializable("course"),
                (SubjectsResponse) getArguments().getSerializable("subject"), profileApiService, new ResourcesProvider(getContext()));

        // When Branch reports an automatic deep-link launch, a "video_id" in the referring params
        // becomes the presenter's pending target.
        if (Branch.isAutoDeepLinkLaunch(getActivity())) {
            final Branch branch = Branch.getInstance((Context) getActivity());
            if (branch.getLatestReferringParams().has("video_id")) {
                dashboardPresenter.setPendingTarget(branch.getLatestReferringParams().optString("video_id"));
            }
        }
        return dashboardPresenter;
    }

    @Override
    public void onDetach2() {
        // Binds the bottom-bar listener to this fragment as its DashboardView; setupBottomBar
        // registers whatever this field holds at that time.
        tabSelectListener = new DashboardFragment.TabSelectListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reacts only to the "badge_no" key, matched without regard to case.
        if ("badge_no".equalsIgnoreCase(key)) {
            updateBadge(sharedPreferences.getString(key, "0"));
        }
    }

    private void updateBadge(String string) {
        // Counts past referral clicks, defaulting to 0.
        int referral = badgePrefs.getInt("referal_click", 0);
        // Example: "2" with 5 referral clicks gives true, "0" with 1 click gives true, and "0"
        // with 3 clicks gives false. A string that is not a number makes parseInt throw
        // NumberFormatException.
        if (Integer.parseInt(string) > 0 || referral < 3) {
            showBadge = true;
        } else {
            showBadge = false;
        }
        notifyCurrentTab(showBadge);
    }

    private void notifyCurrentTab(boolean showBadge) {
        int position = dashboardViewPager.getCurrentItem();
        // Does nothing before onCourseLoaded, while fragmentFactory is still null.
        if (position >= 0 && fragmentFactory != null) {
            Fragment currFragment = fragmentFactory.getFragmentAt(position);
            if (currFragment != null) {
                // Only these five fragment types receive the flag; any other current fragment is
                // left unchanged.
                if (currFragment instanceof HomeFragment) {
                    ((HomeFragment) currFragment).setShowBadge(showBadge);
                } else if (currFragment instanceof TestSeriesHomeFragment) {
                    ((TestSeriesHomeFragment) currFragment).setShowBadge(showBadge);
                } else if (currFragment instanceof ChallengesFragment) {
                    ((ChallengesFragment) currFragment).setShowBadge(showBadge);
                } else if (currFragment instanceof BookmarksTabFragment) {
                    ((BookmarksTabFragment) currFragment).setShowBadge(showBadge);
                } else if (currFragment instanceof ProfileFragment) {
                    ((ProfileFragment) currFragment).setShowBadge(showBadge);
                }
            }

        }
    }

    @Override
    public void showTarget(String targetId) {
        // Wraps the activity in a WeakReference so the launch helper does not keep it strongly.
        DeeplinkedVideoActivity.launch(new WeakReference<>(getActivity()), targetId);
    }

    @Override
    public void hideTarget() {
        // Records the tap on the locked video before sending the user to the unlock screen.
        AnalyticsHelper.trackTap("home", "locked_video", new String[]{""});
        Utils.openUnlockScreen(new WeakReference<>(getActivity()), "Video");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_dashboard, container, false);
        // The @BindView fields stay null until this bind call, which is why the drawer and
        // bottom-bar methods check them for null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void showNotificationCount(String msg) {
        // The badge is updated locally first; if msg is not numeric, updateBadge throws and
        // Utils.updateBadgeCount is never reached.
        updateBadge(msg);
        Utils.updateBadgeCount(msg);
    }


    private void setupBottomBar(boolean hasTestSeries) {
        bottomBar.setTabTitleTextAppearance(R.style.bottomBar_Title);
        bottomBar.setTabTitleTypeface(getString(R.string.font_proxima_nova_regular));

        bottomBar.setActiveTabColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.blue));
        bottomBar.setInActiveTabAlpha(0.3f);

        // Chooses the tab layout, with or without the tests tab, from the same flag that was
        // passed to TabRegistry.
        if (hasTestSeries) {
            bottomBar.setItems(R.xml.bottom_bar_with_tests);
        } else {
            bottomBar.setItems(R.xml.bottom_bar_without_tests);
        }

        bottomBar.setOnTabSelectListener(tabSelectListener);
        bottomBar.setBadgeBackgroundColor(Color.RED);

        // select the tab requested by the deep link
        if (Boolean.valueOf(Branch.isAutoDeepLinkLaunch(getActivity()))) {
            Branch branch = Branch.getInstance((Context) getActivity());
            // optString returns an empty string when "key_tab" is absent, which falls through to
            // the default branch and selects home. Indices map as follows: 0 home, 1 tests, 2
            // challenges, 3 bookmarks, 4 profile, 5 doubts.
            String tab = branch.getLatestReferringParams().optString("key_tab");
            switch (tab) {
                case "home":
                    bottomBar.selectTabAtPosition(fragmentFactory.getTabPosition(0));
                    break;
                case "tests":
                    bottomBar.selectTabAtPosition(fragmentFactory.getTabPosition(1));
                    break;
                case "challenges":
                    bottomBar.selectTabAtPosition(fragmentFactory.getTabPosition(2));
                    break;
                case "profile":
                    bottomBar.selectTabAtPosition(fragmentFactory.getTabPosition(4));
                    break;
                case "bookmarks":
                    bottomBar.selectTabAtPosition(fragmentFactory.getTabPosition(3));
                    break;
                case "doubts":
                    bottomBar.selectTabAtPosition(fragmentFactory.getTabPosition(5));
                    break;
                default:
                    bottomBar.selectTabAtPosition(fragmentFactory.getTabPosition(0));
                    break;
            }

        }


    }


    @Override
    public void closeDrawer() {
        // The drawer is null before onCreateView binds the views, so the call is skipped then.
        if (dashboardDrawerLayout != null) {
            dashboardDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void openDrawer() {

        if (dashboardDrawerLayout != null) {
            dashboardDrawerLayout.openDrawer(GravityCompat.START);
        }

    }

    @Override
    public void setHomeTabRefresh(boolean b) {
        // Casts the fragment that TabRegistry holds for index 0. The other set*TabRefresh methods
        // below follow the same pattern with the index mapping used in setupBottomBar.
        HomeFragment fragment = (HomeFragment) fragmentFactory.getTabFragment(0);
        if (fragment != null) {
            fragment.setShowBadge(b);
        }
    }

    @Override
    public void setTestsTabRefresh(boolean b) {
        TestSeriesHomeFragment fragment = (TestSeriesHomeFragment) fragmentFactory.getTabFragment(1);
        if (fragment != null) {
            fragment.setShowBadge(b);
        }
    }

    @Override
    public void setChallengesTabRefresh(boolean b) {
        ChallengesFragment fragment = (ChallengesFragment) fragmentFactory.getTabFragment(2);
        if (fragment != null) {
            fragment.setShowBadge(b);
        }
    }

    @Override
    public void setProfileTabRefresh(boolean b) {
        ProfileFragment fragment = (ProfileFragment) fragmentFactory.getTabFragment(4);
        if (fragment != null) {
            fragment.setShowBadge(b);
        }
    }

    @Override
    public void setDoubtsTabRefresh(boolean refreshDoubt) {
        TabDoubtFragment fragment = (TabDoubtFragment) fragmentFactory.getTabFragment(5);
        if (fragment != null) {
            fragment.setShowBadge(refreshDoubt);
        }
    }

    /**
     * Sets the banner callback handed to the tabs.
     */
    public void setCallback(BannerRouter callback) {
        this.callback = callback;
    }

    @Override
    public void onCourseLoaded(boolean hasTestSeries, SubjectsResponse selectedSubject) {
        // The order matters here. The registry must exist before the adapter and the bottom bar
        // use it. styleDoubtsBadge needs the tabs that setupBottomBar creates through setItems.
        fragmentFactory = new TabRegistry(hasTestSeries, selectedSubject, callback);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentFactory);
        dashboardViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive in the pager.
        dashboardViewPager.setOffscreenPageLimit(1);
        setupBottomBar(hasTestSeries);
        String badge="0";
        // A badge value that cannot be parsed clears the flag instead of crashing the load.
        try {
            badge = badgePrefs.getString("badge_no", "0");
            updateBadge(badge);
        } catch (Exception e) {
            showBadge = false;
        }
        styleDoubtsBadge();

    }

    private void styleDoubtsBadge() {
        // Finds the doubts tab through the registry's position for index 5 and gives its badge the
        // red colour.
        BottomBarTab tabToSet = bottomBar.getTabAtPosition(fragmentFactory.getTabPosition(5));
        tabToSet.setBadgeBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));
        Fragment doubts = fragmentFactory.getTabFragment(5);
        if(doubts != null && doubts instanceof TabDoubtFragment){
        }

    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showProfile() {
        selectProfileTab();
    }

    @Override
    public void selectHomeTab() {
        // Each select*Tab method resolves its registry index to a pager position, then tells the
        // presenter with the current badge flag, moves the pager and repaints the tab backgrounds.
        int position = fragmentFactory.getTabPosition(0);
        // The cast requires the host activity to implement NudgeActionListener.
        if (getActivity() != null)
            ((NudgeActionListener) getActivity()).setStatusBarColor(R.color.home_status_bar_color);
        getAttachedPresenter().onHomeTabSelected(showBadge);
        dashboardViewPager.setCurrentItem(position);
        highlightTab(position);
    }

    @Override
    public void selectDoubtsTab() {
        int position = fragmentFactory.getTabPosition(5);
        if (getActivity() != null)
            ((NudgeActionListener) getActivity()).setStatusBarColor(R.color.home_status_bar_color);
        getAttachedPresenter().onDoubtsTabSelected(showBadge);
        dashboardViewPager.setCurrentItem(position);
        highlightTab(position);
    }

    @Override
    public void selectChallengesTab() {
        int position = fragmentFactory.getTabPosition(2);
        if (getActivity() != null)
            ((NudgeActionListener) getActivity()).setStatusBarColor(R.color.challenges_status_bar_bg_home);
        getAttachedPresenter().onChallengesTabSelected(showBadge);
        dashboardViewPager.setCurrentItem(position);
        highlightTab(position);
    }

    @Override
    public void selectProfileTab() {
        int position = fragmentFactory.getTabPosition(4);
        if (getActivity() != null)
            ((NudgeActionListener) getActivity()).setStatusBarColor(R.color.profile_status_bar_bg);
        getAttachedPresenter().onProfileTabSelected(showBadge);
        dashboardViewPager.setCurrentItem(position);
        highlightTab(position);
    }

    @Override
    public void selectTestsTab() {
        int position = fragmentFactory.getTabPosition(1);
        if (getActivity() != null)
            ((NudgeActionListener) getActivity()).setStatusBarColor(R.color.black);
        getAttachedPresenter().onTestsTabSelected(showBadge);
        dashboardViewPager.setCurrentItem(position);
        highlightTab(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener's reference to this fragment so the bottom bar no longer calls into
        // a destroyed view.
        if (tabSelectListener != null)
            tabSelectListener.release();

    }

    private void highlightTab(int position) {
        // Resets every tab to the dashboard background and then paints only the selected position
        // white.
        for (int i = 0; i < bottomBar.getTabCount(); i++) {
            bottomBar.getTabAtPosition(i).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dashboard_bg_color));
        }
        bottomBar.getTabAtPosition(position).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
    }


    @EvdezoInclude
    private static class TabSelectListener implements OnTabSelectListener {
        DashboardView navigator;

        public TabSelectListener(DashboardView navigator) {
            this.navigator = navigator;
        }

        @Override
        public void onTabSelected(int tabId) {
            // Tab ids without a case, such as a bookmarks tab, are ignored here.
            switch (tabId) {
                case R.id.tab_home:
                    navigator.selectHomeTab();
                    break;
                case R.id.tab_doubts:
                    navigator.selectDoubtsTab();
                    break;
                case R.id.tab_activity_challenges:
                    navigator.selectChallengesTab();
                    break;
                case R.id.tab_tests:
                    navigator.selectTestsTab();
                    break;
                case R.id.tab_profile:
                    navigator.selectProfileTab();
                    break;
            }
        }

        public void release() {

            this.navigator = null;
        }
    }


    /**
     * Selects the bottom bar tab at the given position.
     */
    public void selectTab(int position) {
        // Before onCreateView binds the bottom bar, the request is dropped.
        if (bottomBar != null)
            bottomBar.selectTabAtPosition(position);

    }

    @Override
    public void onReload() {
        if (dashboardDrawerLayout != null) {
            // The presenter reloads with the drawer's current open state, and only once the views
            // are bound.
            boolean isOpen = isDrawerOpen();
            getAttachedPresenter().reload(isOpen);
        }
    }

    public boolean isDrawerOpen() {
        if (dashboardDrawerLayout != null) {
            return dashboardDrawerLayout.isDrawerOpen(GravityCompat.START);
        } else {
            return false;
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onPageSelected(int position) {
        // Uses the position value as the doubts badge count, capped at 99. Example: 0 or -3
        // removes the badge, 7 shows 7 and 150 shows 99.
        BottomBarTab doubtsTab = bottomBar.getTabAtPosition(fragmentFactory.getTabPosition(5));
        if(position <= 0)
            doubtsTab.removeBadge();
        else
            doubtsTab.setBadgeCount(position > 99 ? 99 : position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening starts here and stops in onStop, so changes made while the fragment is stopped
        // are picked up again through onCourseLoaded or showNotificationCount.
        badgePrefs.registerOnSharedPreferenceChangeListener(this);
        getAttachedPresenter().onViewResumed();
        // A pending refresh runs once and the flag is cleared right after, but only while the
        // fragment has an activity.
        if (PreferenceDataHelper.getInstance(getActivity()).isRefreshPending()) {
            if (getActivity() != null) {
                getAttachedPresenter().refresh();
                PreferenceDataHelper.getInstance(getActivity()).setRefreshPending(false);
            }
        }

    }

    @Override
    public void onStop() {
        // Marks the dashboard inactive before the lifecycle call and before badge listening is
        // removed.
        PreferenceDataHelper.getInstance(getActivity()).setDashboardActive(false);
        super.onStop();
        badgePrefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public int getCurrentTabPosition() {
        // Falls back to 0 when the bottom bar is not bound.
        return bottomBar != null ? bottomBar.getCurrentTabPosition() : 0;
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showError(String msg) {
        dismissDialog();
        Utils.showToast(msg);
    }

    @Override
    public void showSubscriptionInfo(SubscriptionDetails upgrade) {
        this.upgradeModel = upgrade;
        // Looks up the side menu in the child fragment manager. Plan info is pushed only when both
        // the menu and the details are present, but the details are stored either way.
        FragmentSideMenu fragment = (FragmentSideMenu) getChildFragmentManager().findFragmentById(R.id.sideMenuFragment);
        if (fragment != null && this.upgradeModel != null) {
            fragment.updatePlanInfo(upgradeModel);
        }
    }

    public void dismissDialog() {
        // Skips dismissal when the fragment is detached.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
