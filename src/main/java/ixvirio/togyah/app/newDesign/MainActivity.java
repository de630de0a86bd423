/*
 * Runs the app's main screen. After injection, onDetach2 inflates the layout, sends device info
 * once per process, starts the Firebase token service if needed, and then either opens online
 * opponents or asks the presenter for a referral nudge. The NudgeView callbacks show a referral
 * popup or put the DashboardFragment in the container. A deep link from the launch intent or a new
 * intent is kept in deepLinkUri until clearDeepLink is called. Back presses go through the
 * fragment back stack and the dashboard tabs, and activity results go either to Refer & Earn or to
 * the profile fragments.
 */
package ixvirio.togyah.app.newDesign;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.feed.ActivityFeedFragment;
import ixvirio.togyah.app.firebase.FireBaseToken;
import ixvirio.togyah.app.newDesign.common.BannerRouter;
import ixvirio.togyah.app.newDesign.dashboard.DashboardFragment;
import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;
import ixvirio.togyah.app.newDesign.profile.fragments.ProfileBookmarksFragment;
import ixvirio.togyah.app.newDesign.profile.fragments.ProfileFragment;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.onboarding.models.Course;
import drarorex.library.referAndEarn.ReferAndEarnActivity;
import drarorex.library.referAndEarn.ReferApiService;
import drarorex.library.referAndEarn.ReferDialogFragment;
import drarorex.library.referAndEarn.ReferralPopUpTransperentActivity;

@EvdezoInclude
public class MainActivity extends AuthenticatedActivity<NudgePresenter> implements HasSupportFragmentInjector,
        NudgeView, BannerRouter, NudgeActionListener, ReferDialogFragment.DismissListener {

    /**
     * Package-visible so that FragmentInjector can assign it as well as Dagger.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @BindView(R.id.container)
    CoordinatorLayout container;
    private FragmentManager fragmentManager;
    /**
     * Static, so the flag is shared by every MainActivity in the process; only a successful
     * device-info response sets it, so a failed call is tried again the next time onDetach2 runs.
     */
    static boolean deviceInfoSynced = false;
    private DashboardFragment dashboardFragment;

    private Toast backToast;

    private Uri deepLinkUri = null;

    /**
     * Builds a new presenter on each call from the application's course, the "subjects" intent
     * extra (null when absent), a referral API service and the shared preferences.
     */
    @Override
    public NudgePresenter getPresenter() {
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this);
        ReferApiService referApiService = ApiClient.createService(ReferApiService.class,
                ApiClient.getClient(this, preferenceDataHelper));
        return new NudgePresenter(((DrarorexApplication) getApplicationContext()).getCourse(),
                (SubjectsResponse) getIntent().getSerializableExtra("subjects"),
                referApiService, preferenceDataHelper);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without data leaves any pending link in place rather than clearing it.
        Uri uri = intent.getData();
        if(uri != null) {
            deepLinkUri = uri;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger-android requires injection before super.onCreate, so fragmentInjector is set
        // before any restored fragment asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach2() {
        // The layout must be set before ButterKnife.bind, which looks up the container view in it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // onBackPressed and showNudgeForCourse use this manager, and onActivityResult skips
        // forwarding while it is still null.
        fragmentManager = getSupportFragmentManager();

        if (!deviceInfoSynced) {
            sendDeviceInfo();
        }

        if (!PreferenceDataHelper.getInstance(MainActivity.this).isFirebaseTokenSent()) {
            startFirebaseTokenService();
        }

        PreferenceDataHelper.getInstance(MainActivity.this).setPendingLaunchAction(false);
        PreferenceDataHelper.getInstance(MainActivity.this).setPendingLaunchData("");

        // This flag is one-shot: it is cleared before the launch so the screen opens once, and
        // when it fires, the referral nudge is not fetched in the same pass.
        if (PreferenceDataHelper.getInstance(this).shouldOpenOnlineOpponents()) {
            PreferenceDataHelper.getInstance(this).setShouldOpenOnlineOpponents(false);
            OnlineOpponentsActivity.launch(new WeakReference<Activity>(this),
                    null, null);
        } else if (PreferenceDataHelper.getInstance(this).isReferralNudgeEnabled() &&
                !PreferenceDataHelper.getInstance(this).isReferralNudgeShown()) {
            getPresenter2().fetchNudge();
        }
        Uri uri = getIntent().getData();
        if(uri != null) {
            deepLinkUri = uri;
            Log.i("DeepLink", "MainActivity "+deepLinkUri.toString());
        }
    }

    @Override
    public void showNudge(SignUpBonusModalInfo signUpBonusModalInfo) {
        // Nothing is shown for a null modal, a null amount or an amount of zero or less; an amount
        // of 50 shows the popup and marks the nudge as shown.
        if (signUpBonusModalInfo != null &&
                signUpBonusModalInfo.getReferralAmount() != null &&
                signUpBonusModalInfo.getReferralAmount() > 0) {
            showReferralPopup(signUpBonusModalInfo);
            PreferenceDataHelper.getInstance(this).setReferralNudgeShown(true);
        }
    }

    private class DeviceInfoCallback extends JsonResponseCallback {

        @Override
        protected void showSuccess(JSONObject jsonObject) {
            deviceInfoSynced = true;
        }

        @Override
        protected void showError(String error) {

        }
    }

    private void showReferralPopup(SignUpBonusModalInfo modalInfo) {
        Intent intent = new Intent(this, ReferralPopUpTransperentActivity.class);
        Bundle bundle = new Bundle();
        // The JSON string is wrapped in a Bundle under "modal_info", and that Bundle is the intent
        // extra of the same name, so the receiver has to read the Bundle first and then the
        // string.
        bundle.putString("modal_info",new Gson().toJson(modalInfo));
        intent.putExtra("modal_info",bundle);
        // Request code 3 is handled in onActivityResult to open Refer & Earn
        startActivityForResult(intent, 3);
    }

    private void sendDeviceInfo() {
        Map<String, String> deviceParams = Utils.getInstallParams(MainActivity.this, true);
        // The phone field is added only when a user exists and has a non-empty phone; the request
        // is queued asynchronously and DeviceInfoCallback records success.
        deviceParams.put("is_login", "true");
        if (((DrarorexApplication) getApplicationContext()).getUser() != null &&
                !TextUtils.isEmpty(((DrarorexApplication) getApplicationContext()).getUser().getPhone()))
            deviceParams.put("phone", ((DrarorexApplication) getApplicationContext()).getUser().getPhone());
        ApiClient.createService(SplashApiService.class, ApiClient.getClient(getApplicationContext(),
                PreferenceDataHelper.getInstance(getApplicationContext()))).updateDeviceInfo(deviceParams)
                .enqueue(new DeviceInfoCallback());
    }

    private void startFirebaseTokenService() {
        Intent firebaseIntent = new Intent(getApplicationContext(), FireBaseToken.class);
        startService(firebaseIntent);
    }

    @Override
    public void showNudgeForCourse(Course course, SubjectsResponse subjectResponse) {
        // The same dashboard instance is reused across calls, so later calls only update its
        // callback and tab arguments.
        if (dashboardFragment == null) {
            dashboardFragment = DashboardFragment.newInstance();
        }
        dashboardFragment.setCallback(this);

        // The tab defaults to -1 when the intent has no extras or lacks "dashboard_tab_pos"; an
        // intent carrying 2 passes 2.
        int tabPos = -1;
        if (getIntent() != null && getIntent().getExtras() != null) {
            tabPos = getIntent().getIntExtra("dashboard_tab_pos", -1);
        }

        DashboardFragment.putTabArguments(dashboardFragment, course, subjectResponse, tabPos);

        // A replace without addToBackStack, so the dashboard adds no back-stack entry for
        // onBackPressed to pop.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container, dashboardFragment);
        ft.commit();
    }

    @Override
    public void setStatusBarColor(int pageIndex) {
        Utils.setStatusBarColor(new WeakReference<Activity>(this), pageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // resultCode is not checked, so any return from the referral popup opens Refer & Earn.
            if(requestCode == 3) {
                onDismissed();
            }else if (fragmentManager != null) {
                if(fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
                    // Only the child fragments of the first top-level fragment receive the result,
                    // and only ProfileBookmarksFragment and ProfileFragment instances among them.
                    if (fragmentManager.getFragments().get(0).getChildFragmentManager() != null) {
                        List<Fragment> fragmentList = fragmentManager.getFragments().get(0).
                                getChildFragmentManager().getFragments();
                        if (fragmentList != null) {
                            for (Fragment fragment : fragmentList) {
                                if (fragment instanceof ProfileBookmarksFragment) {
                                    fragment.onActivityResult(requestCode, resultCode, data);
                                }
                                if (fragment instanceof ProfileFragment) {
                                    fragment.onActivityResult(requestCode, resultCode, data);
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Only the message is kept; the original exception and its stack trace are not passed
            // to Crashlytics.
            Crashlytics.logException(new Throwable(e.getMessage()));
        }

    }

    @Override
    public void onBackPressed() {
        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container);
            // With two or more back-stack entries, or while an ActivityFeedFragment fills the
            // container, Back pops one entry instead of acting on the dashboard tabs.
            if (fragmentManager.getBackStackEntryCount() > 1
                    || (fragment != null && fragment instanceof ActivityFeedFragment)) {
                fragmentManager.popBackStack();
            }else {
                if (dashboardFragment != null) {
                    int currentTab = dashboardFragment.getCurrentTabPosition();
                    // An open drawer takes priority over the tab handling, so Back calls onReload
                    // instead of warning or switching tabs.
                    if (dashboardFragment.isDrawerOpen()) {
                        dashboardFragment.onReload();
                    } else if (currentTab == 0) {
                        // First press only warns; a second press exits
                        if (backToast == null) {
                            backToast = Toast.makeText(this, R.string.press_twice,
                                    Toast.LENGTH_SHORT);
                            backToast.show();
                            return;
                        }
                        // A non-null backToast means the warning was already shown; the warning
                        // has no timeout, so any later press on tab 0 exits.
                        backToast = null;
                        super.onBackPressed();
                    } else {
                        // Leaving another tab resets the warning, so the next Back on tab 0 warns
                        // again before exiting.
                        backToast = null;
                        dashboardFragment.selectTab(0);
                    }
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Uri getDeepLink() {
        return deepLinkUri;
    }

    @Override
    public void clearDeepLink() {
        // Consumes the pending link, so getDeepLink returns null until a new intent brings one.
        deepLinkUri = null;
    }

    @Override
    protected String getPageName() {
        return "main_activity";
    }

    @Override
    public void onDismissed() {
        openReferAndEarn();
    }

    private void openReferAndEarn() {
        startActivity(new Intent(this, ReferAndEarnActivity.class));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
