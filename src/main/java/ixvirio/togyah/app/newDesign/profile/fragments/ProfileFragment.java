/*
 * Shows one user's profile: a collapsing header with name, photo, premium and secured markers,
 * follower and following counts and a subscription plan block, above a tabbed pager of profile
 * pages. createPresenter reads the fragment arguments and the stored user JSON to choose the user
 * id and whether the profile is the viewer's own, then builds the presenter from two API services.
 * The presenter calls back through the ProfileScreenView methods to fill the header, update the
 * follow button, show errors and adjust counts. The follow button's pending flag is kept as the
 * view's tag between setFlags and the click handler. The badge preference listener is registered
 * in onResume and removed in onStop, and the static scrollToAchievement flag is shared by every
 * instance.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CleverTapHelper;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.MainActivity;
import ixvirio.togyah.app.newDesign.dashboard.DashboardFragment;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileFollowFollowersActivity;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileSettings;
import ixvirio.togyah.app.newDesign.profile.adapters.ProfilePagerAdapter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.presenters.FollowProfilePresenter;
import ixvirio.togyah.app.newDesign.profile.views.ProfileScreenView;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeApiService;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeRepository;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.CircleTransformation;

@EvdezoInclude
public class ProfileFragment extends BaseFragment<FollowProfilePresenter> implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        ProfileScreenView {

    private final int fragmentType;

    /**
     * Static, so it is shared by all instances. createPresenter sets it from the arguments, and
     * showProfile clears it after one use, so only the first profile built after a request
     * collapses the app bar.
     */
    private static boolean scrollToAchievement = false;

    /**
     * isOwnProfile is passed to the presenter and the pager adapter and gates the own-profile
     * refresh in onResume. fromGcm is only forwarded to the presenter.
     */
    private boolean isOwnProfile, fromGcm;
    /**
     * Comes from the "user_id" argument, or from the stored user's id when that argument is
     * missing or 0. It stays 0 when neither is available.
     */
    private long userId;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.profile_header)
    LinearLayout profileHeader;

    @BindView(R.id.name)
    TextViewPlus name;

    @BindView(R.id.profile_settings)
    ImageView changeProfileSettings;

    @BindView(R.id.edit_profile)
    TextViewPlus editProfile;

    @BindView(R.id.txt_badge_count)
    TextView txtBadgeCount;

    @BindView(R.id.layout_side_menu)
    RelativeLayout layoutSideMenu;

    @BindView(R.id.shopping_cart)
    AppCompatImageView shoppingCart;

    @BindView(R.id.button_back)
    AppCompatImageView backBtn;

    @BindView(R.id.profileHeader)
    TextViewPlus profileHeaderTv;

    @BindView(R.id.syllabus)
    TextViewPlus syllabus;

    @BindView(R.id.premium_signify)
    AppCompatImageView premiumUserIv;

    @BindView(R.id.progress)
    RelativeLayout progressWheel;

    @BindView(R.id.profile_pic)
    ImageView profilePic;

    @BindView(R.id.profile_secured_ring)
    AppCompatImageView profileSecuredRing;

    @BindView(R.id.nFollowers)
    RelativeLayout followersLayout;

    @BindView(R.id.nFollowing)
    RelativeLayout followingLayout;

    @BindView(R.id.nFollowersCount)
    TextView nFollowersCount;

    @BindView(R.id.nFollowingCount)
    TextView nFollowingCount;

    /**
     * Rebuilt each time the fragment becomes visible and passed to the page-view tracker.
     */
    private HashMap<String, Object> screenParams;

    @BindView(R.id.appbar_title)
    TextViewPlus appBarTitle;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.header)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.error_case)
    ErrorCaseView errorCaseView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Latest profile, set by showProfile or by the settings result. It is null until the first
     * load, which is why the click handlers check it.
     */
    private ProfileData profileData;

    /**
     * The "badge" preferences file. It is opened in onCreate so it already exists when onResume
     * registers the listener.
     */
    private SharedPreferences badgePrefs;

    @BindView(R.id.rootlayoutSubscription)
    LinearLayout rootLayoutSubscription;

    @BindView(R.id.itemIndicator)
    AppCompatImageView itemIndicator;

    @BindView(R.id.textViewPlanName)
    TextView textViewPlanName;

    @BindView(R.id.txtSubscriptionHeader)
    TextView txtSubscriptionHeader;

    @BindView(R.id.textViewplanexpiryInfo)
    TextView textViewplanexpiryInfo;

    private User currentUser;
    private SubscriptionDetails planStatus;
    /**
     * Kept so showProfile can remove the previous listener before adding a new one. Without that,
     * each reload would add another listener, and one tab change would be tracked several times.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    public FollowProfilePresenter createPresenter() {
        // Null when no user JSON is stored. In that case an own profile keeps userId at 0.
        currentUser = new Gson().fromJson(PreferenceDataHelper.getInstance(getContext()).getUserJson(), User.class);
        if (getArguments() != null && getArguments().getLong("user_id") != 0) {
            isOwnProfile = false;

            userId = getArguments().getLong("user_id");
            if(currentUser!=null) {
                // Compares as strings, so the stored id must be in plain decimal form to match.
                // For example, user_id 42 with stored id "42" is treated as the viewer's own
                // profile.
                if (String.valueOf(userId).equalsIgnoreCase(currentUser.getId())) {
                    isOwnProfile = true;
                }
            }
        } else {
            isOwnProfile = true;
            if (currentUser != null) {
                // Long.parseLong throws NumberFormatException if the stored id is not numeric.
                userId = Long.parseLong(currentUser.getId());
            }
        }
        if (getArguments() != null) {
            fromGcm = getArguments().getBoolean("FROM_GCM", false);
        }
        String notificationId = null;
        if(getArguments()!=null){
            notificationId = getArguments().getString("notification_id");
        }
        // A missing key reads as false, so the flag is reset on every presenter creation unless it
        // is requested.
        if(getArguments()!=null && Boolean.valueOf(getArguments().getBoolean("scroll_to_achievement"))!=null){
            scrollToAchievement = getArguments().getBoolean("scroll_to_achievement");
        }else{
            scrollToAchievement = false;
        }
        // Both services are built on a client configured from the same preference helper.
        ProfileApiService profileApiService = ApiClient.createService(ProfileApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        UpgradeApiService upgradeApiService = ApiClient.createService(UpgradeApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        UpgradeRepository upgradeRepository = new UpgradeRepository(upgradeApiService);
        // The presenter receives the resolved id and flags by value. Changing userId later does
        // not reach it.
        return new FollowProfilePresenter(upgradeRepository, profileApiService, userId, isOwnProfile, fromGcm, notificationId);
    }

    /**
     * The bundle keys read later are "user_id", "FROM_GCM", "notification_id" and
     * "scroll_to_achievement".
     */
    public static ProfileFragment newInstance(Bundle bundle) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ProfileFragment() {
        fragmentType = 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_deprecated, container, false);
        // Binds the @BindView fields and the @OnClick handlers. Every bound view is null before
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    public void showSubscriptions() {
        SubscriptionActivity.launch(new WeakReference<Context>(getContext()));
    }

    @Override
    public void setLoading(boolean own) {
        if (own) {
            profileHeaderTv.setText("My Profile");
            editProfile.setVisibility(View.GONE);
            editProfile.setText(getActivity().getString(R.string.edit_profile));
            changeProfileSettings.setVisibility(View.VISIBLE);
            if (getActivity() instanceof MainActivity) {
                backBtn.setVisibility(View.GONE);
                layoutSideMenu.setVisibility(View.VISIBLE);
            } else {
                backBtn.setVisibility(View.VISIBLE);
                layoutSideMenu.setVisibility(View.GONE);
            }
            txtSubscriptionHeader.setVisibility(View.GONE);
        } else {
            profileHeaderTv.setText("Profile");
            changeProfileSettings.setVisibility(View.GONE);
            editProfile.setVisibility(View.VISIBLE);
            layoutSideMenu.setVisibility(View.GONE);
            backBtn.setVisibility(View.VISIBLE);
            txtSubscriptionHeader.setVisibility(View.GONE);
            rootLayoutSubscription.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void backButtonClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void setVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the ring's space in the layout, so the photo does not
        // shift.
        if (visible) {
            profileSecuredRing.setVisibility(View.VISIBLE);
        } else {
            profileSecuredRing.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setFlags(boolean following, boolean pending) {
        // The pending flag is stored on the follow button. openAccountDetails reads it to ignore
        // taps while a follow request is still running.
        editProfile.setTag(pending);
        if (!pending) {
            if (profileData != null) {
                profileData.setFollowing(following);
            }
            ((ProfileActivity) getActivity()).setFollowed(following);

            // The label is updated only once the request is no longer pending, replacing the
            // in-progress text set by openAccountDetails.
            if (following) {
                editProfile.setText(R.string.followingText);
            } else {
                editProfile.setText(R.string.profile_button_text);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        badgePrefs = getActivity().getSharedPreferences("badge", Context.MODE_PRIVATE);
    }

    @Override
    public void onDetach2() {
        // Blanks the collapsing title, wires the header fade, and sets the retry action for the
        // error view.
        collapsingToolbarLayout.setTitle(" ");
        // Fade the header out while the app bar collapses and show the title once it is hidden
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The ratio runs from 0 when expanded to 1 when collapsed. With a range of 300, an
                // offset of -100 gives a ratio of 0.33 and an alpha of 0.5. An offset of -200
                // gives an alpha of 0, so from two thirds of the range the header is transparent
                // and the title shows.
                float ratio = (float) Math.abs(i) / appBarLayout.getTotalScrollRange();
                View tempView = appBarLayout.findViewById(R.id.header);
                float toolbarAlpha = 1.0f - ratio * 1.5f;
                float alpha1 = Math.max(0.0f, toolbarAlpha);
                tempView.setAlpha(alpha1);
                if (Math.max(0.0f, toolbarAlpha) == 0) {
                    appBarTitle.setVisibility(View.VISIBLE);
                } else {
                    appBarTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Undoes showToggleMessage, which hid the app bar, then asks the presenter to load
                // the overview again.
                errorCaseView.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                getPresenter().reloadOverview();
            }
        });
    }

    @Override
    public void showProfile(final ProfileData profile) {
        this.profileData = profile;
        if (profile.getPremiumStatus() == 1) {
            premiumUserIv.setVisibility(View.VISIBLE);
        } else {
            premiumUserIv.setVisibility(View.GONE);
        }
        appBarTitle.setText(profile.getName());
        name.setText(profile.getName());
        // Clears the old pages, adapter and tabs first, so a reload does not leave stale fragments
        // or duplicate tabs.
        viewPager.removeAllViews();
        viewPager.setAdapter(null);
        tabLayout.removeAllTabs();
        // Keeps the pager from restoring saved page state from its parent over the freshly built
        // adapter.
        viewPager.setSaveFromParentEnabled(false);
        final ProfilePagerAdapter adapter = new ProfilePagerAdapter(getChildFragmentManager(), userId, profile, isOwnProfile, scrollToAchievement);
        if(scrollToAchievement){
            // The flag is cleared before the delayed collapse so that later reloads keep the app
            // bar expanded. The adapter has already received the true value. The 400 ms delay lets
            // the pager attach before the bar animates.
            scrollToAchievement = false;
            appBarLayout.postDelayed(() -> {
                collapseAppBar();
            }, 400);
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tracks the selected tab's page title as a viewed screen.
                AnalyticsHelper.trackView(adapter.getPageTitle(tab.getPosition()).toString(), "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        syllabus.setText(profile.getSyllabus());
        setVisible(profile.isSecured());
    }

    private void collapseAppBar() {
        // Collapses the app bar with animation.
        appBarLayout.setExpanded(false, true);
    }

    @OnClick
    public void openChangeProfileSettings() {
        if (profileData != null) {
            // Request code 1 is the one onActivityResult accepts. The settings screen opens only
            // after a profile has loaded.
            ProfileSettings.startForResult(new WeakReference<Activity>(getActivity()), 1, profileData);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when this page becomes the visible one in a pager while attached. It reloads
        // extras, logs a "profile" page view and hands the app-level following count to the
        // presenter.
        if (isVisibleToUser && getActivity() != null) {
            getPresenter().reloadExtras();
            screenParams = new HashMap<>();
            screenParams.put("screen_name", "profile");
            CleverTapHelper.trackPageView(getContext(), screenParams);

            User user = ((DrarorexApplication) getContext().getApplicationContext()).getUser();
            getPresenter().updateCounter(user.getFollowingCount());

        }
    }

    @OnClick
    public void openAccountDetails() {
        // The tag is null until the first setFlags call, so taps before that do nothing. A tap
        // acts only when the tag is Boolean false.
        if (editProfile.getTag() != null && editProfile.getTag() instanceof Boolean) {
            boolean pending = (boolean) editProfile.getTag();
            if (!pending) {
                if (profileData != null) {
                    // Shows the in-progress label for the opposite of the current state before the
                    // presenter sends the request.
                    if (profileData.isFollowing()) {
                        editProfile.setText(R.string.unfollowing_progress);
                    } else {
                        editProfile.setText(R.string.following_progress);
                    }
                }
                getPresenter().toggleFollow(userId);
            }
        }
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccess() {
        // Hides the progress overlay once a load succeeds.
        progressWheel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFailure() {
        Utils.updateBadgeCount("-1");
    }

    @Override
    public void setProgress(int followers, int following) {
        // Writes both counts straight into the header text.
        nFollowersCount.setText(String.valueOf(followers));
        nFollowingCount.setText(String.valueOf(following));
    }

    @Override
    public void setCount(int count) {
        // Persists the presenter's following count on the application-level user.
        User user = ((DrarorexApplication) getContext().getApplicationContext()).getUser();
        user.setFollowingCount(count);
        ((DrarorexApplication) getContext().getApplicationContext()).saveUser(user);
    }

    @Override
    public void showMessage(String profileUrl) {
        // Loads the photo into the header with a center crop and a circle transform. The user
        // placeholder is shown while loading and when loading fails.
        Glide.with(getContext())
                .load(profileUrl)
                .centerCrop()
                .transform(new BitmapTransformation[]{new CircleTransformation(getContext())})
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .into(profilePic);
    }

    @Override
    public void showToggleMessage(boolean error, String message) {

        // When offline, the given message is replaced by the no-internet text, and error is forced
        // to false so that text is shown. When online, error true shows the generic text and
        // ignores the message.
        if (!Utils.isNetworkConnected(getActivity())) {
            message = getString(R.string.error_no_internet_connection_message);
            error = false;
        }
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        errorCaseView.setErrorMessage(error ? getResources().getString(R.string.error_something_went_wrong) : message);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));

        errorCaseView.setVisibility(View.VISIBLE);
        // The app bar is hidden behind the error view until retry restores it.
        appBarLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        key.equalsIgnoreCase("badge_no");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister call in onStop.
        badgePrefs.registerOnSharedPreferenceChangeListener(this);
        // Only the viewer's own profile pushes the stored following count and reloads cached
        // extras. Every profile then asks the presenter to refresh.
        if (getContext() != null && isOwnProfile) {
            User user = ((DrarorexApplication) getContext().getApplicationContext()).getUser();

            if (user != null) {
                getPresenter().updateCounter(user.getFollowingCount());
                if (PreferenceDataHelper.getInstance(getActivity()).isProfileCached()) {
                    getPresenter().reloadExtras();
                }
            }
        }
        getPresenter().refreshFromView();
    }

    @Override
    public void onStop() {
        super.onStop();
        badgePrefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @OnClick
    public void getFollowers() {
        // Screen type 1 opens the followers list; getFollowing passes 2 for the following list.
        openFollowList(1);
    }

    @OnClick
    public void getFollowing() {
        openFollowList(2);
    }

    private void openFollowList(int type) {
        try {
            Intent intent = new Intent(getActivity(), ProfileFollowFollowersActivity.class);
            intent.putExtra("user_id", userId);
            // profileData is null before the first load. The NullPointerException is caught and
            // logged with the user id and screen type instead of crashing.
            intent.putExtra("n_following", profileData.getFollowingCount());
            intent.putExtra("screen_type", type);
            startActivity(intent);
        } catch (NullPointerException exception){
            Crashlytics.log("UserId: "+ userId+", ScreenType: "+type);
            Crashlytics.logException(exception);
        }

    }

    @OnClick
    public void goToShoppingCart() {
        // Opens the same subscription screen as showSubscriptions, passing the activity instead of
        // the fragment context.
        SubscriptionActivity.launch(new WeakReference<Context>(getActivity()));
    }

    @Override
    public void openEditor() {
        // Re-enables the follow button; showEditing disables it.
        editProfile.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The instanceof check also rejects a missing extra. The updated profile comes back
            // from the settings screen under "profile_data".
            if (data != null && data.getParcelableExtra("profile_data") instanceof ProfileData) {
                this.profileData = data.getParcelableExtra("profile_data");
                refreshProfile();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshProfile() {
        // Refreshes only the name, photo and secured ring. The pager and counts are not rebuilt.
        name.setText(profileData.getName());
        showMessage(profileData.getPhotoUrl());
        setVisible(profileData.isSecured());
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (profileData == null) {
            return;
        }
        int nFollowers = profileData.getFollowersCount();
        if (enabled) {
            nFollowers++;
        } else {
            nFollowers--;
        }
        if (nFollowers < 0) {
            nFollowers = 0;
        }
        this.profileData.setFollowersCount(nFollowers);
        nFollowersCount.setText(String.valueOf(nFollowers));
    }

    @Override
    public void closeEditor() {
        // Lowers the stored following count by one; showLogoutDialog raises it by one. Neither is
        // clamped.
        User user = ((DrarorexApplication) getContext().getApplicationContext()).getUser();
        user.setFollowingCount(user.getFollowingCount() - 1);
        ((DrarorexApplication) getContext().getApplicationContext()).saveUser(user);
    }

    @Override
    public void showLogoutDialog() {
        User user = ((DrarorexApplication) getContext().getApplicationContext()).getUser();
        user.setFollowingCount(user.getFollowingCount() + 1);
        ((DrarorexApplication) getContext().getApplicationContext()).saveUser(user);
    }

    @Override
    public void showSubscription(SubscriptionDetails subscriptionDetailsMutableLiveData) {
        // Ignores updates that arrive while detached or without details.
        if (!isAdded() || subscriptionDetailsMutableLiveData == null)
            return;

        if (rootLayoutSubscription != null) {
            if (subscriptionDetailsMutableLiveData.isActive()) {
                rootLayoutSubscription.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the block's space when the plan is inactive.
                rootLayoutSubscription.setVisibility(View.INVISIBLE);
            }
        }

        PreferenceDataHelper preferenceHelper = PreferenceDataHelper.getInstance(getContext());
        // The user is read from the stored JSON here, not from the application object.
        User user = new Gson().fromJson(preferenceHelper.getUserJson(), User.class);
        final String packageName;
        // A locked user or a blank package name is shown as "Free", with the expiry text color.
        // Otherwise the package name is shown with the drawer subtext color.
        if ((user != null && Utils.isLocked(user)) ||
                StringUtils.isBlank(subscriptionDetailsMutableLiveData.getSubscriptionInfo().getPackageName())) {
            packageName = "Free";
            this.textViewplanexpiryInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.subscription_expiry_text_color));
        } else {
            packageName = subscriptionDetailsMutableLiveData.getSubscriptionInfo().getPackageName();
            this.textViewplanexpiryInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.navdrawer_subscription_subtext));
        }

        Drawable unwrappedDrawable = itemIndicator.getBackground();
        // Requires the indicator background to be a GradientDrawable; it is tinted with the color
        // Utils returns for the package.
        Drawable wrappedDrawable = unwrappedDrawable;
        ((GradientDrawable) wrappedDrawable).setColor(
                ContextCompat.getColor(getActivity(), Utils.getColorForPackage(packageName)));
        itemIndicator.setBackgroundDrawable(wrappedDrawable);

        this.planStatus = subscriptionDetailsMutableLiveData;
        if (this.textViewPlanName != null)
            this.textViewPlanName.setText(packageName + " plan");

        if (this.textViewplanexpiryInfo != null)
            this.textViewplanexpiryInfo.setText(planStatus.getSubscriptionInfo().getMessage() + " " + planStatus.getSubscriptionInfo().getTimeInfo());
    }

    @Override
    public void showEditing() {
        editProfile.setEnabled(false);
    }

    @Override
    public void refreshScreen() {
        // Passes error=false, so when online the service-unavailable text is shown; resetState
        // does the same with the maintenance text.
        showToggleMessage(false, getString(R.string.service_unavailable_message));
    }

    @Override
    public void resetState() {
        showToggleMessage(false, getString(R.string.server_maintainance_message));
    }

    public void updateFollowState(boolean actionsVisible) {
        // Does nothing if the presenter has not been created yet.
        if (getPresenter() != null) {
            getPresenter().setActionsVisible(actionsVisible);
        }
    }

    @OnClick
    public void toggleNavDrawerState() {
        if (getActivity() != null && getParentFragment() != null) {
            // Requires the parent fragment to be a DashboardFragment, and asks it to reload.
            DashboardFragment dashboardFragment = (DashboardFragment) getParentFragment();
            dashboardFragment.onReload();
        }
    }

    @Override
    public void showEmptyScreen() {
        // The null check covers calls made before the views are bound; clearFields hides the badge
        // the same way.
        if (txtBadgeCount != null)
            txtBadgeCount.setVisibility(View.VISIBLE);
    }

    /** The dashboard shows or hides this tab's badge (the referral badge count). */
    public void setShowBadge(boolean show) {
        if (show) {
            showEmptyScreen();
        } else {
            clearFields();
        }
    }

    @Override
    public void clearFields() {
        if (txtBadgeCount != null)
            txtBadgeCount.setVisibility(View.GONE);
    }

    @Override
    public void updateProfileData(ProfileData profileData) {
        ((DrarorexApplication) getActivity().getApplication()).saveProfile(profileData);
    }

    @Override
    public ProfileData getProfileData() {
        return ((DrarorexApplication) getActivity().getApplication()).getProfile();
    }

    @Override
    public String getScreenName() {
        // The same string used as the "screen_name" page-view parameter.
        return "profile";
    }

    @Override
    public void showProgress() {

    }
}
