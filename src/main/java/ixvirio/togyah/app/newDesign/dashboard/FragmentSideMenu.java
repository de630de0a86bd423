/*
 * Builds the dashboard's side navigation drawer. It inflates the drawer layout, shows the user's
 * class and a menu list that arrives through SideMenuPresenter, and turns each menu choice into an
 * analytics tap, a reload call on a parent DashboardFragment and the launch of the target screen.
 * A shared preferences file named "badge" holds two counters that the adapter displays: the string
 * "badge_no", kept current by a change listener registered in onResume and removed in onStop, and
 * the int "referal_click", which grows on each referral open until it reaches three.
 * updatePlanInfo fills the subscription header from a SubscriptionDetails and keeps it for the
 * settings screen. Each method first asks EvdezoCrashReporter for a patch and, when one is found
 * that does not call the original, runs that patch in place of the body.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.activities.BookmarksTabActivity;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.activities.NotificationActivity;
import ixvirio.togyah.app.dashboard.feed.ActivityFeedFragment;
import ixvirio.togyah.app.dashboard.data.SideMenuItem;
import ixvirio.togyah.app.liveClasses.ui.activity.LiveClassesMainActivity;
import ixvirio.togyah.app.newDesign.NudgeActionListener;
import ixvirio.togyah.app.newDesign.habits.ui.HabitsActivity;
import ixvirio.togyah.app.newDesign.leaderBoard.LeaderBoardActivity;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.school.SchoolProfileActivity;
import ixvirio.togyah.app.newDesign.school.SetSchoolActivity;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import drarorex.doubts.library.data.network.NetworkUtils;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.onboarding.ui.OnBoardingActivity;
import drarorex.library.app.onboarding.ui.activity.SyllabusDetailsActivity;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.FragmentTransactions;

/**
 * Dashboard Menu
 */
@EvdezoInclude
public class FragmentSideMenu extends BaseFragment<SideMenuPresenter> implements SharedPreferences.OnSharedPreferenceChangeListener, SideMenuView {

    /**
     * Small plan-colour marker. updatePlanInfo casts its background to GradientDrawable and tints
     * it, so the layout must give it a gradient/shape background.
     */
    @BindView(R.id.item_indicator)
    View itemIndicator;
    /**
     * Holds the text "Class <n>", which setupNavigation builds from the current user.
     */
    @BindView(R.id.klass)
    TextView klass;
    /**
     * Menu list. setupNavigation gives it a vertical LinearLayoutManager and showNavItems attaches
     * the adapter. openMySubscription also uses it as the Snackbar anchor when offline.
     */
    @BindView(R.id.recycler_view_tools)
    RecyclerView navItemsRv;
    /**
     * Subscription header container. It is hidden at inflation, then made visible or invisible by
     * updatePlanInfo according to whether the plan is active.
     */
    @BindView(R.id.rootSubscription)
    LinearLayout rootLayoutSubscription;
    @BindView(R.id.header_plan_name)
    TextView textViewPlanName;
    /**
     * Subtitle under the plan name. updatePlanInfo sets both its text and its colour, which
     * differs between locked/free plans and paid plans.
     */
    @BindView(R.id.subtext_plan_description)
    TextView textViewplanexpiryInfo;

    /**
     * Last parsed "badge_no" value. It is kept here so an adapter created later in showNavItems
     * can still receive it.
     */
    private int badgeCount;
    /**
     * Created in showNavItems and null until then. setBadgeCount checks for that, but
     * incrementReferralClicks does not.
     */
    private NavDrawerAdapter menuAdapter;
    /**
     * The "badge" preferences file opened in onCreateView. showNavItems, onResume, onStop and
     * incrementReferralClicks dereference it, so they rely on onCreateView having already run.
     */
    private SharedPreferences preferences;
    /**
     * Last non-null plan received by updatePlanInfo, forwarded by openSettings. It stays null
     * until a plan arrives.
     */
    private SubscriptionDetails planInfo;
    /**
     * Support fragment manager of the host activity, captured in setupNavigation. openActivityFeed
     * swaps fragments only when this has been set.
     */
    private FragmentManager fragmentManager;


    /**
     * Returns "NAVDRAWER", the screen name used for every view and tap event here and for the
     * referral event's "screen_name" property.
     */
    @Override
    protected String getScreenName() {
        //Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "e", null);
        // The patch is looked up by a key string plus the parameter types. A patch whose
        // callSuper() is true is ignored and the normal body runs, and every method below follows
        // this same pattern.
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            return (String) patch.apply(patchJoinPoint);
        }
//Class Patch Hooks: FragmentSideMenu
        return "NAVDRAWER";
    }

    /**
     * Inflates the drawer, binds the annotated views, opens the badge preferences and seeds
     * badgeCount before any adapter exists.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{layoutInflater, container, savedInstanceState}).toPatchJoinPoint();
            return (View) patch.apply(patchJoinPoint);
        }
//Class Patch Hooks: FragmentSideMenu
        View view = layoutInflater.inflate(R.layout.fragment_side_menu, container, false);
        ButterKnife.bind(this, view);
        // Mode 0 is Context.MODE_PRIVATE. The activity is present here because the fragment is
        // attached while creating its view.
        preferences = getActivity().getSharedPreferences("badge", 0);
        if (preferences != null) {
            // "badge_no" is stored as a string, and a missing key yields "0", so badgeCount starts
            // at 0. A value that is not a decimal integer makes parseInt throw
            // NumberFormatException.
            badgeCount = Integer.parseInt(preferences.getString("badge_no", "0"));
        }
        // The subscription header stays hidden until updatePlanInfo decides whether a plan is
        // active.
        if (rootLayoutSubscription != null) rootLayoutSubscription.setVisibility(View.GONE);
        return view;
    }

    /**
     * Presenter factory hook for BaseFragment. It delegates to getMenuState so the presenter is
     * built from the current user's flags.
     */
    @Override
    public Object createPresenter() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            return (Object) patch.apply(patchJoinPoint);
        }
//Class Patch Hooks: FragmentSideMenu
        return getMenuState();
    }

    /**
     * Builds a SideMenuPresenter from the application's current user. The user must be non-null,
     * since getAccessFlags is called on it unchecked.
     */
    public SideMenuPresenter getMenuState() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            return (SideMenuPresenter) patch.apply(patchJoinPoint);
        }
//Class Patch Hooks: FragmentSideMenu
        User user = ((DrarorexApplication) DrarorexApplication.appContext).getUser();
        // Logs an extra view event tagged live_classes_enabled, but only for users with live
        // classes switched on. The same flag is also passed to the presenter below.
        if (user.getAccessFlags().isLiveClassesEnabled()) {
            UiEventTracker.trackView(getContext(), getScreenName(), new String[]{"ui_context", "live_classes_enabled"});
        }
        return new SideMenuPresenter(user.isIndianCitizen(), user.getAccessFlags().isLiveClassesEnabled());
    }

    /**
     * Replaces any previous adapter with a new one for this list, then pushes both counters. For
     * example, with "referal_click" at 2, the adapter's new count becomes 2.
     */
    @Override
    public void showNavItems(ArrayList<SideMenuItem> item) {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        menuAdapter = new NavDrawerAdapter(item);
        navItemsRv.setAdapter(menuAdapter);
        menuAdapter.setBadgeCount(badgeCount);
        menuAdapter.setNewCount(preferences.getInt("referal_click", 0));
    }

    /**
     * Prepares the menu list and class label, then asks the presenter to build the menu.
     */
    @Override
    public void setupNavigation() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        if (getActivity() != null) {
            fragmentManager = getActivity().getSupportFragmentManager();
        }
        // The layout manager is set before any adapter arrives, because RecyclerView lays out
        // nothing without one.
        navItemsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<SideMenuItem> item = new ArrayList<>();
        User user = ((DrarorexApplication) DrarorexApplication.appContext).getUser();
        // For a user whose getKlass() is 8, the label reads "Class 8".
        klass.setText(String.format("Class %s", user.getKlass()));
        // Asks the presenter to build the menu. showNavItems is the view method that accepts a
        // list of SideMenuItem.
        getPresenter().loadMenu();
    }

    /**
     * Static helper for a short Snackbar. In its patch join point the class stands in as the
     * target because there is no instance.
     */
    public static void showSnackbar(View view, String networkError) {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "a", View.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FragmentSideMenu.class).setArguments(new Object[]{view, networkError}).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        Snackbar.make(view, networkError, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Logs the tap on the subscription summary, then hands the navigation to the presenter.
     */
    @OnClick
    public void goToSubscriptionPage() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "goToSubscriptionPage", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(),
                "subscription_summary", new String[]{"ui_context", "v2"});
        getPresenter().openSubscription();
    }

    /**
     * Class change is left entirely to the presenter's changeClass.
     */
    @OnClick
    public void changeKlass() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "changeKlass", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        ((SideMenuPresenter) getPresenter()).changeClass();
    }


    /**
     * Logs the tap, lets the parent dashboard reload, and starts the syllabus screen only while
     * attached. The activity is passed as a WeakReference.
     */
    @Override
    public void openSyllabus(boolean scrollToClasses) {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            // The primitive argument is boxed so it fits the Object[] argument array.
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(scrollToClasses)}).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "mysyllabus", new String[]{"ui_context", "v2"});
        notifyParentDashboard();
        if (getActivity() != null)
            SyllabusDetailsActivity.launch(new WeakReference<Activity>(getActivity()));
    }

    /**
     * Every navigation method below calls this before or after leaving, so the enclosing
     * DashboardFragment runs onReload. It does nothing when detached or when the parent fragment
     * is of another type.
     */
    public void notifyParentDashboard() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        if (getActivity() != null && getParentFragment() instanceof DashboardFragment)
            ((DashboardFragment) getParentFragment()).onReload();
    }

    /**
     * Opens the activity feed inside this activity rather than as a new screen.
     */
    @Override
    public void openActivityFeed() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "activity_feed", new String[]{"ui_context", "v2"});
        notifyParentDashboard();
        // The host activity must implement NudgeActionListener, or this cast throws
        // ClassCastException.
        if (getActivity() != null)
            ((NudgeActionListener) getActivity()).setStatusBarColor(R.color.feed_status_bar_color);
        if (fragmentManager != null) {
            ActivityFeedFragment activityFeedFragment = new ActivityFeedFragment();
            // Swaps the feed into R.id.container under the tag "activity_feed". This happens only
            // if setupNavigation has captured a fragment manager.
            FragmentTransactions.swapFragment(fragmentManager, activityFeedFragment, "activity_feed", R.id.container);
        }
    }

    /**
     * Logs the tap with no context pairs, starts LiveClassesMainActivity, and only then notifies
     * the parent. It needs an attached activity, because getActivity() is used unchecked.
     */
    @Override
    public void openLiveClasses() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "live_classes_android", new String[0]);
        Intent intent = new Intent(getActivity(), LiveClassesMainActivity.class);
        getActivity().startActivity(intent);
        notifyParentDashboard();
    }

    /**
     * Logs the tap, notifies the parent, and starts the downloads screen through a WeakReference
     * to the activity.
     */
    @Override
    public void openDownloads() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "open_downloads", new String[0]);
        notifyParentDashboard();
        MyDownloadsActivity.Companion.start(new WeakReference<>(getActivity()));
    }

    /**
     * Starts onboarding directly, with a null second argument, and without analytics or a parent
     * reload.
     */
    @Override
    public void openOnboarding() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        OnBoardingActivity.start(getActivity(), null);
    }

    /**
     * Routes by whether the user has a school. A school id of 0 opens SetSchoolActivity's settings
     * flow with argument 2, and any other id opens that school's profile along with the user's
     * manual-school flag.
     */
    @Override
    public void openMySchool() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "myschool", new String[]{"ui_context", "v2"});
        notifyParentDashboard();
        User user = ((DrarorexApplication) DrarorexApplication.appContext).getUser();
        if (user.getSchoolId() == 0) {
            SetSchoolActivity.Companion.startSchoolSettings(new WeakReference<>(getActivity()), 2);
        } else
            SchoolProfileActivity.Companion.launch(new WeakReference<>(getActivity()), user.getSchoolId(), user.isSchoolManual());
    }

    /**
     * Logs the tap, notifies the parent, and starts LeaderBoardActivity through the fragment's own
     * startActivity.
     */
    @Override
    public void openLeaderboard() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "leaderboard", new String[]{"ui_context", "v2"});
        notifyParentDashboard();
        startActivity(new Intent(getActivity(), LeaderBoardActivity.class));
    }

    /**
     * Sends three analytics records for one referral tap: a detailed tap, a plain tap, and a
     * "referral_code_tab_clicked" event carrying the screen name. It then bumps the click counter
     * and opens the refer-and-earn screen.
     */
    @Override
    public void openReferral() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTapWithDetails(getActivity(), getScreenName(), "referral_code_tab_clicked",
                "refer_earn_android");
        UiEventTracker.trackTap(getContext(), getScreenName(), "invite_earn_tab", new String[]{"ui_context", "v2"});
        notifyParentDashboard();
        AnalyticsTracker analytics = AnalyticsHolder.Companion.getInstance();
        Map<String, Object> properties = new HashMap<>();
        properties.put("screen_name", getScreenName());
        analytics.trackEvent("referral_code_tab_clicked", properties, PreferenceDataHelper.getInstance(getActivity()));
        // The counter is raised before leaving, so the adapter already shows the new value when
        // the user returns.
        incrementReferralClicks();
        AppUtils.openReferAndEarn(getActivity());
    }

    /**
     * Raises "referal_click" by one and mirrors it into the adapter. For example, a stored 2
     * becomes 3 in both places, and the next call reads 3, fails the test and writes nothing. The
     * pre-increment makes the stored value and the adapter value the same number.
     */
    private void incrementReferralClicks() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        int count = preferences.getInt("referal_click", 0);
        // the referral badge is shown only for the first three clicks
        if (count < 3) {
            preferences.edit().putInt("referal_click", ++count).apply();
            menuAdapter.setNewCount(count);
        }
    }

    /**
     * Logs the tap, notifies the parent, and starts NotificationActivity.
     */
    @Override
    public void openNotifications() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "notifications", new String[]{"ui_context", "v2"});
        notifyParentDashboard();
        startActivity(new Intent(getActivity(), NotificationActivity.class));
    }

    /**
     * Logs the tap, notifies the parent, and starts BookmarksTabActivity.
     */
    @Override
    public void openBookmarks() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "bookmarks", new String[]{"ui_context", "v2"});
        notifyParentDashboard();
        startActivity(new Intent(getActivity(), BookmarksTabActivity.class));
    }

    /**
     * Logs the tap with only the "ui_context" key and no value, notifies the parent, and starts
     * HabitsActivity.
     */
    @Override
    public void openHabits() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "habits", new String[]{"ui_context"});
        notifyParentDashboard();
        startActivity(new Intent(getActivity(), HabitsActivity.class));
    }

    /**
     * Opens settings through ProfileActivity with the flags true and false and the last plan. The
     * plan is null if updatePlanInfo has not yet received one.
     */
    @Override
    public void openSettings() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "settings", new String[]{"ui_context", "v2"});
        notifyParentDashboard();
        ProfileActivity.launchSettings(new WeakReference<Activity>(getActivity()), true, false, planInfo);
    }

    /**
     * Checks connectivity before opening the subscription screen. When offline it shows the
     * networkError text on the menu list, and the parent dashboard is not notified.
     */
    @Override
    public void openMySubscription() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        UiEventTracker.trackTap(getContext(), getScreenName(), "mysubscription", new String[]{"ui_context", "v2"});
        if (NetworkUtils.Companion.isConnected(getActivity())) {
            notifyParentDashboard();
            SubscriptionActivity.launch(new WeakReference<Context>(getActivity()));
        } else {
            showSnackbar(navItemsRv, getResources().getString(R.string.networkError));
        }
    }

    /**
     * Re-reads "badge_no" because changes made while stopped were not heard, then starts
     * listening. It requires onCreateView to have set preferences.
     */
    @Override
    public void onResume() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        super.onResume();
        setBadgeCount(preferences.getString("badge_no", "0"));
        // Pairs with the unregister in onStop, so badge updates reach this fragment only while it
        // is between onResume and onStop.
        preferences.registerOnSharedPreferenceChangeListener(this);
        UiEventTracker.trackView(getContext(), getScreenName(), new String[]{"ui_context", "v2"});
    }

    @Override
    public void onStop() {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "onStop", null);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        super.onStop();
        // Stops listening, so a stopped fragment no longer updates its adapter from preference
        // writes.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Reacts only to the badge key, compared ignoring case. A null key fails the comparison, so
     * clearing the file leaves the badge unchanged.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "onSharedPreferenceChanged", SharedPreferences.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sharedPreferences, s}).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        if ("badge_no".equalsIgnoreCase(s)) {
            setBadgeCount(sharedPreferences.getString(s, "0"));
        }
    }

    /**
     * Parses the badge string and hands it to the adapter if one exists. Otherwise the value waits
     * in badgeCount for showNavItems. For example, "5" gives badgeCount 5.
     */
    private void setBadgeCount(String s) {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{s}).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        if (preferences != null) {
            badgeCount = Integer.parseInt(s);
            if (menuAdapter != null)
                menuAdapter.setBadgeCount(badgeCount);
        }
    }

    /**
     * Fills the subscription header from plan details and remembers them for openSettings. It does
     * nothing when detached or given null.
     */
    public void updatePlanInfo(SubscriptionDetails planInfo) {
//Class Patch Hooks: FragmentSideMenu
        PatchJoinPoint patchJoinPoint = null;
        Patch patch = EvdezoCrashReporter.getPatch(FragmentSideMenu.class, "a", SubscriptionDetails.class);
        if (patch != null && !patch.callSuper()) {
            patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{planInfo}).toPatchJoinPoint();
            patch.apply(patchJoinPoint);
            return;
        }
//Class Patch Hooks: FragmentSideMenu
        if (!isAdded() || planInfo == null) return;
        if (rootLayoutSubscription != null) {
            if (planInfo.isActive()) {
                rootLayoutSubscription.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so an inactive plan still reserves the header's
                // space in the drawer.
                rootLayoutSubscription.setVisibility(View.INVISIBLE);
            }
        }
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(getContext());
        // The user is decoded from the JSON kept in preferences. Gson returns null for null JSON,
        // hence the null check below.
        User user = new Gson().fromJson(preferenceDataHelper.getUserJson(), User.class);

        String planName;
        // The && binds tighter than ||, so the plan reads "Free" when the user is non-null and
        // locked, or when the package name is blank. For example, a locked user with package "Pro"
        // still gets "Free".
        if (user != null && Utils.isLocked(user) || StringUtils.isBlank(planInfo.getSubscriptionInfo().getPackageName())) {
            textViewplanexpiryInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.subscription_expiry_text_color));
            planName = "Free";
        } else {
            textViewplanexpiryInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.navdrawer_subscription_subtext));
            planName = planInfo.getSubscriptionInfo().getPackageName();
        }

        // Tints the marker with the colour Utils picks for the plan name. The drawable is changed
        // in place and set back on the same view.
        Drawable drawable = itemIndicator.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) drawable;
        gradientDrawable.setColor(ContextCompat.getColor(getActivity(), Utils.getColorForPackage(planName)));
        itemIndicator.setBackgroundDrawable(drawable);
        this.planInfo = planInfo;
        if (textViewPlanName != null) {
            // For example, a package named "Pro" shows "Pro plan", and a locked user shows "Free
            // plan".
            textViewPlanName.setText(planName + " plan");
        }
        if (textViewplanexpiryInfo != null) {
            // The subtitle joins the plan's message and its time info with a single space.
            textViewplanexpiryInfo.setText(planInfo.getSubscriptionInfo().getMessage() + " " + planInfo.getSubscriptionInfo().getTimeInfo());
        }
    }
}
