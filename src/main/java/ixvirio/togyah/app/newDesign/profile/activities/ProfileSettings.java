/*
 * Hosts the profile settings screen and the change-password screen as fragments in one container,
 * fed by a ProfileOverviewPresenter through the ProfileDataView callbacks. Callers open it with
 * start or startForResult, passing ProfileData under "profile_data". showProfile replaces the
 * container with the settings fragment; showProfileWithStatus hides that fragment and adds the
 * password fragment on the back stack. updateProfile caches the data in the application and sets
 * profileUpdated, so that backing out with an empty back stack returns RESULT_OK with the
 * presenter's profile data. Every method first asks EvdezoCrashReporter for a live patch keyed by
 * this class, a string key and its parameter types; if one is found and does not call super, the
 * patch runs and its result is returned instead of the body.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.newDesign.NudgeActionListener;
import ixvirio.togyah.app.newDesign.profile.fragments.ProfileSettingsFragment;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.presenters.ProfileOverviewPresenter;
import ixvirio.togyah.app.newDesign.profile.views.ProfileDataView;
import ixvirio.togyah.app.profile.password.ChangePasswordFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class ProfileSettings extends AuthenticatedActivity<ProfileOverviewPresenter>
        implements NudgeActionListener, ProfileDataView {
    /**
     * Filled by ProfileSettings_ViewBinding; used as the anchor view for the loading Snackbar.
     */
    @BindView(R.id.container)
    CoordinatorLayout container;

    /**
     * Created on first use and reused, so later showSettingsFragment calls put the same instance
     * back into the container; permission and activity results are forwarded to it.
     */
    private ProfileSettingsFragment settingsFragment;
    /**
     * Built from the bundle of the first showProfileWithStatus call; later calls only overwrite
     * its "has_password" argument.
     */
    private ChangePasswordFragment passwordFragment;
    /**
     * Assigned only in onDetach2, so every method that begins a transaction or reads the back
     * stack needs onDetach2 to have run first.
     */
    private FragmentManager fragmentManager;
    /**
     * Set once the profile has changed on this instance of the screen.
     */
    private boolean profileUpdated;
    /**
     * Built in hideProgress and dismissed in showSettingsFragment once real profile data arrives.
     */
    private Snackbar loadingSnackbar;

    public static void start(WeakReference<Activity> activity, ProfileData profileData){
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "a", WeakReference.class, ProfileData.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{activity, profileData};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileSettings.class).setArguments(args).toPatchJoinPoint());
            return;
        }
        // The weak reference must still hold a live activity; a cleared reference makes get()
        // return null and this call fail.
        Intent intent = new Intent(activity.get(), ProfileSettings.class);
        // The same key is read back by getProfileData.
        intent.putExtra("profile_data", profileData);
        activity.get().startActivity(intent);
    }

    public static void startForResult(WeakReference<Activity> activity,
                                      int requestCode, ProfileData profileData){
        // Shares the key "a" with start; the lookup tells them apart by parameter types, here with
        // the extra int.class.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "a", WeakReference.class, int.class, ProfileData.class);
        if (patch != null && !patch.callSuper()) {
            // requestCode is boxed because the patch receives its arguments as an Object array.
            Object[] args = new Object[]{activity, new Integer(requestCode), profileData};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileSettings.class).setArguments(args).toPatchJoinPoint());
            return;
        }
        Intent intent = new Intent(activity.get(), ProfileSettings.class);
        intent.putExtra("profile_data", profileData);
        // The result for requestCode comes back when onBackPressed calls setResult and finishes.
        activity.get().startActivityForResult(intent, requestCode);
    }

    @Override
    public ProfileOverviewPresenter getPresenter() {
        // A null parameter-type list is how lookups for methods without parameters are written in
        // this class.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{};
            return (ProfileOverviewPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        // The signed-in user is read from the JSON kept in preferences; its id must parse as a
        // long, otherwise Long.parseLong throws.
        User user = new Gson().fromJson(PreferenceDataHelper.getInstance(this).getUserJson(), User.class);
        ProfileApiService apiService = ApiClient.createService(ProfileApiService.class,
                ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)));

        // For example, a stored user id of "42" gives a presenter for user 42L.
        return new ProfileOverviewPresenter(apiService, Long.parseLong(user.getId()));
    }

    @Override
    public ProfileData getProfileData() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{};
            return (ProfileData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        // Without the extra, as when started by other code, the presenter gets null.
        if(getIntent().hasExtra("profile_data")) {
            return (ProfileData) getIntent().getParcelableExtra("profile_data");
        } else {
            return null;
        }
    }

    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        // The layout is set before ButterKnife.bind so that the container view exists when it is
        // looked up.
        setContentView(R.layout.activity_subject);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void setStatusBarColor(int color) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{new Integer(color)};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        // Status bar colouring needs API 21 or later; on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // draw the status bar background instead of a translucent status bar:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The translucent flag is cleared because the colour set below does not show while the
            // status bar is translucent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // color is a colour resource id resolved through ContextCompat, such as
            // R.color.home_status_bar_color, not a raw ARGB value.
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(),
                    color));
        }
    }

    @Override
    public void showProfile(ProfileData profileData) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "a", ProfileData.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{profileData};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        showSettingsFragment(profileData);
    }

    public void showSettingsFragment(ProfileData profileData) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "b", ProfileData.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{profileData};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        // Null data changes nothing, and any loading Snackbar stays as it is.
        if(profileData != null) {
            // Dismissed only when showing, since hideProgress builds the Snackbar without showing
            // it.
            if(loadingSnackbar != null && loadingSnackbar.isShown()) {
                loadingSnackbar.dismiss();
            }

            if (settingsFragment == null) {
                settingsFragment = new ProfileSettingsFragment();
            }
            setStatusBarColor(R.color.home_status_bar_color);

            Bundle bundle = new Bundle();
            bundle.putParcelable("profile_data", profileData);
            // The fragment reads the profile from this "profile_data" argument rather than from
            // the activity's intent.
            settingsFragment.setArguments(bundle);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes whatever the container held, including a password fragment added
            // earlier.
            transaction.replace(R.id.container, settingsFragment);
            // commitAllowingStateLoss lets the swap go through even after the activity's state was
            // saved, when commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "onRequestPermissionsResult", int.class, String[].class, int[].class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{new Integer(requestCode), permissions, grantResults};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        // The base class handles the result first; the settings fragment then gets the same result
        // if it has been created.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(settingsFragment != null) {
            settingsFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "onActivityResult", int.class, int.class, Intent.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{new Integer(requestCode), new Integer(resultCode), data};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        if(settingsFragment != null) {
            // Results started from this activity are passed on to the settings fragment, when it
            // exists.
            settingsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showProfileWithStatus(boolean hasPassword, ProfileData profileData) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "a", boolean.class, ProfileData.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{new Boolean(hasPassword), profileData};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        // This bundle is used only when the password fragment is created now; an existing fragment
        // keeps its first profile_data.
        Bundle bundle = new Bundle();

        bundle.putBoolean("has_password", hasPassword);
        bundle.putParcelable("profile_data", profileData);
        if (passwordFragment == null) {
            passwordFragment = ChangePasswordFragment.newInstance(bundle);
        }
        // Updates the flag on the reused fragment, e.g. a first call with true and a second with
        // false leaves "has_password" false but profile_data from the first call.
        passwordFragment.getArguments().putSerializable("has_password", hasPassword);
        setStatusBarColor(R.color.profile_status_bar_color);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Expects showSettingsFragment to have created settingsFragment first, since it is hidden
        // rather than replaced.
        transaction.hide(settingsFragment);
        transaction.add(R.id.container, passwordFragment);
        // The back stack entry lets a back press pop the password fragment and show the hidden
        // settings fragment again instead of closing the screen.
        transaction.addToBackStack(null);
        transaction.commit();

    }

    @Override
    public void updateProfile(ProfileData profileData) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "c", ProfileData.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{profileData};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        if (settingsFragment != null) {
            settingsFragment.setProfileData(profileData);
        }
        // The profile is cached even when the settings fragment does not exist yet.
        cacheProfile(profileData);
        profileUpdated = true;
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        try {
            // An empty back stack means the settings fragment is on top, so back closes the
            // activity; otherwise super pops the password fragment.
            if (fragmentManager.getBackStackEntryCount() == 0) {
                // Without an update no result is set, so a startForResult caller gets the default
                // RESULT_CANCELED.
                if (profileUpdated) {
                    Intent intent = new Intent();
                    intent.putExtra("profile_data",
                            getPresenter2().getProfileData());
                    setResult(RESULT_OK, intent);
                }
                finish();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the press then does nothing more.
            Crashlytics.logException(e);
        }
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        // Stores a short loading Snackbar on the container without showing it.
        loadingSnackbar = Snackbar.make(container, R.string.loading, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showError(String errorMessage) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{errorMessage};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        // Any error closes the screen after the toast.
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        finish();
    }

    public void cacheProfile(ProfileData profileData) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "d", ProfileData.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{profileData};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        // The cast requires the app's Application class to be DrarorexApplication.
        DrarorexApplication app = (DrarorexApplication) getApplication();
        app.saveProfile(profileData);
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettings.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{};
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        // Fixed page name handed to the base activity.
        return "profile_settings";
    }
}
