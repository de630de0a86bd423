/*
 * Turns a launch request, whether intent data, a Branch deep link path or plain extras, into a
 * user id. ProfileStatusPresenter then picks which screen fills the single container: profile,
 * account settings, change password or exam progress. setupViews and a(Intent) resolve userId, and
 * a() builds the presenter from that value and the intent's flags. onDetach2 inflates the layout
 * and captures the FragmentManager that every later fragment swap uses. needsRefresh and
 * isFollowed carry state from showRenewButton and setFollowed into back navigation and activity
 * results, and scrollToAchievement is static, so all instances share it.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.newDesign.MainActivity;
import ixvirio.togyah.app.newDesign.NudgeActionListener;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.profile.presenters.ProfileStatusPresenter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.fragments.ExamProgressFragment;
import ixvirio.togyah.app.newDesign.profile.fragments.FragmentAccountSettings;
import ixvirio.togyah.app.newDesign.profile.fragments.ProfileFragment;
import ixvirio.togyah.app.newDesign.profile.views.SubscriptionView;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;
import ixvirio.togyah.app.profile.password.ChangePasswordFragment;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Hosts the profile, account settings, change-password and exam-progress screens in one container.
 * Every method first asks EvdezoCrashReporter for a patch; when one exists and does not call
 * super, the patch runs instead and the body is skipped.
 */
@EvdezoInclude
public class ProfileActivity extends AuthenticatedActivity<ProfileStatusPresenter> implements NudgeActionListener, SubscriptionView {

    private final int mode = 1;
    private ProfileFragment profileFragment;
    private FragmentManager fragmentManager;
    /**
     * Zero means no user was resolved; setupViews and a(Intent) fill it, and the presenter and
     * onNewIntent read it.
     */
    private long userId = 0;
    private FragmentAccountSettings accountSettingsFragment;
    private ChangePasswordFragment passwordFragment;
    private ExamProgressFragment examProgressFragment;
    /**
     * Set by showRenewButton; consumed on the next back-stack pop while the settings fragment is
     * attached, or cleared when a request-code-1 result refreshes it directly.
     */
    private boolean needsRefresh;
    /**
     * Static, so a true value set while handling an achievements link survives into a relaunched
     * instance and is read there by showTimeRemaining.
     */
    private static boolean scrollToAchievement;

    /**
     * Returned to the caller as "is_followed" only when the screen was started with
     * "return_result".
     */
    private boolean isFollowed = false;
    /**
     * Public and non-final; launchForResult starts the activity with this code, and the caller
     * gets the follow result under it.
     */
    public static int REQUEST_CODE = 100;

    public static void launchForUser(WeakReference<Activity> weakReference, long userId) {
        // Several methods here share the patch key "a"; only the parameter type list passed with
        // it differs between them.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", WeakReference.class, Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileActivity.class).setArguments(new Object[]{weakReference, Long.valueOf(userId)}).toPatchJoinPoint());
            return;
        }
        Intent intent = new Intent(weakReference.get(), ProfileActivity.class);
        // The new instance reads this back as the fallback user id in setupViews when the intent
        // carries no usable data URI.
        intent.putExtra("user_id", userId);
        weakReference.get().startActivity(intent);
    }

    /**
     * Adds "return_result" so onBackPressed sends back "is_followed" plus this pos as "position",
     * unchanged, or -1 if the extra is missing.
     */
    public static void launchForResult(WeakReference<Activity> weakReference, Long userId, int pos) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", WeakReference.class, Long.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileActivity.class).setArguments(new Object[]{weakReference, userId, Integer.valueOf(pos)}).toPatchJoinPoint());
            return;
        }
        Intent intent = new Intent(weakReference.get(), ProfileActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("return_result", true);
        intent.putExtra("position", pos);
        weakReference.get().startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Carries no user id; the presence of either flag extra keeps setupViews from closing the
     * screen when userId stays 0, and the flags feed the presenter.
     */
    public static void launchSettings(WeakReference<Activity> weakReference, boolean openSettings, boolean openExamProgress, SubscriptionDetails subscriptionDetails) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", WeakReference.class, Boolean.TYPE, Boolean.TYPE, SubscriptionDetails.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileActivity.class).setArguments(new Object[]{weakReference, Boolean.valueOf(openSettings), Boolean.valueOf(openExamProgress), subscriptionDetails}).toPatchJoinPoint());
            return;
        }
        Intent intent = new Intent(weakReference.get(), ProfileActivity.class);
        intent.putExtra("show_settings", openSettings);
        intent.putExtra("show_exam_progress", openExamProgress);
        intent.putExtra("subscriptionDetails", subscriptionDetails);
        weakReference.get().startActivity(intent);
    }

    @Override
    public void setupViews() {
        // Resolution order is intent data first, then the Branch deep link path, then the
        // "user_id" extra, each used only while userId is still 0.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "v", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.setupViews();
        Intent intent = getIntent();
        Uri data = intent.getData();
        // fall back to the deep link path delivered by Branch
        if (data == null && Branch.isAutoDeepLinkLaunch(this)) {
            try {
                // The Branch path is URL-decoded and given a scheme so Uri.parse yields a usable
                // path; any failure here is swallowed and leaves data null.
                data = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
            } catch (Exception ex) {
            }
        }
        if (data != null) {
            // An achievements link always means the signed-in user's own profile; with nobody
            // signed in the activity logs out and closes instead.
            if (data.getPath().contains("achievements")) {
                if (((DrarorexApplication) getApplicationContext()).getUser() != null) {
                    userId = Long.valueOf(((DrarorexApplication) getApplicationContext()).getUser().getId());
                    scrollToAchievement = true;
                } else {
                    logout();
                    finish();
                }
            } else {
                try {
                    // Takes the second path segment as the id, e.g. "/profile/123" gives segments
                    // ["profile","123"] and userId 123; a missing or non-numeric segment leaves
                    // userId at 0.
                    userId = Long.valueOf(data.getPathSegments().get(1));
                } catch (IndexOutOfBoundsException | NumberFormatException ex) {
                }
            }
        }
        if (userId == 0) {
            userId = getIntent().getLongExtra("user_id", 0L);
        }
        // With no user and neither settings flag there is nothing to show, so the screen leaves
        // through the normal back handling, which opens MainActivity when this is the task root.
        if (userId == 0 && !intent.hasExtra("show_settings") && !intent.hasExtra("show_exam_progress")) {
            onBackPressed();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "onNewIntent", Intent.class);
        // When a patch exists but defers to super, only super.onNewIntent runs and the relaunch
        // below is skipped; with no patch, super is never called and getIntent() keeps returning
        // the old intent.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
                return;
            }
            super.onNewIntent(intent);
            return;
        }
        // Re-resolves userId from the new intent, overwriting the value from the original launch.
        a(intent);
        // Rather than reusing this instance, a fresh ProfileActivity is started and this one
        // finishes, so its presenter is built from the new values; if nothing was resolved, the
        // current screen stays as it is.
        if (userId != 0 || intent.hasExtra("show_settings") || intent.hasExtra("show_exam_progress")) {
            if (userId != 0) {
                launchForUser(new WeakReference<Activity>(this), userId);
            } else {
                launchSettings(new WeakReference<Activity>(this), intent.getBooleanExtra("show_settings", false), intent.getBooleanExtra("show_exam_progress", false), (SubscriptionDetails) intent.getSerializableExtra("subscriptionDetails"));
            }
            this.finish();
        }
    }

    /**
     * Unlike setupViews, this resets userId to 0 on a failed parse or a missing user, and falls
     * back to the "user_id" extra only when there is no data URI at all, e.g. "/profile/abc" ends
     * with 0 and the extra is ignored.
     */
    private void a(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
            return;
        }
        Uri data = intent.getData();
        if (data == null && Branch.isAutoDeepLinkLaunch(this)) {
            try {
                data = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
            } catch (Exception ex) {
            }
        }
        if (data != null) {
            if (data.getPath().contains("achievements")) {
                if (((DrarorexApplication) getApplicationContext()).getUser() != null) {
                    userId = Long.valueOf(((DrarorexApplication) getApplicationContext()).getUser().getId());
                    scrollToAchievement = true;
                } else {
                    userId = 0;
                    logout();
                    finish();
                }
            } else {
                try {
                    userId = Long.valueOf(data.getPathSegments().get(1));
                } catch (IndexOutOfBoundsException | NumberFormatException ex) {
                    userId = 0;
                }
            }
        } else {
            userId = intent.getLongExtra("user_id", 0L);
        }
    }

    @Override
    public void setStatusBarColor(int colorId) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(colorId)}).toPatchJoinPoint());
            return;
        }
        // colorId is a color resource id resolved through ContextCompat; below Lollipop the call
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), colorId));
        }
    }

    @Override
    public ProfileStatusPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileStatusPresenter) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A patch keyed "b" replaces presenter creation entirely; otherwise creation goes through
        // a(), which can be patched on its own.
        return a();
    }

    public ProfileStatusPresenter a() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileStatusPresenter) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Captures the current userId by value, so the presenter sees whatever setupViews had
        // resolved when this runs; missing boolean extras default to false and missing
        // serializable extras come through as null.
        ProfileApiService service = ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
        return new ProfileStatusPresenter(service,
                userId,
                getIntent().getBooleanExtra("show_bookmarks", false),
                getIntent().getBooleanExtra("show_settings", false),
                getIntent().getBooleanExtra("show_exam_progress", false),
                (Subject2) getIntent().getSerializableExtra("subject"),
                (SubscriptionDetails) getIntent().getSerializableExtra("subscriptionDetails")
                );
    }

    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "ax_", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Despite its name, this sets up the screen: layout, a stable fullscreen layout that draws
        // under the status bar, and the FragmentManager that the show methods use without a null
        // check.
        setContentView(R.layout.activity_subject);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void showTimeRemaining(long userId) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(userId)}).toPatchJoinPoint());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", userId);
        // "FROM_GCM" and "notification_key" only reach a newly created fragment, because a reused
        // one keeps its original arguments apart from the updates below.
        bundle.putBoolean("FROM_GCM", getIntent().getBooleanExtra("FROM_GCM", false));
        bundle.putString("notification_id", getIntent().getStringExtra("notification_key"));
        bundle.putBoolean("scroll_to_achievement", scrollToAchievement);
        if (this.profileFragment == null) {
            this.profileFragment = ProfileFragment.newInstance(bundle);
            // The flag is cleared once a new fragment has captured it, so the check below is then
            // false and only the first creation scrolls.
            scrollToAchievement = false;
        }
        setStatusBarColor(R.color.profile_status_bar_color);
        // A reused fragment keeps its existing arguments bundle, so the user id is rewritten there
        // to match this call.
        profileFragment.getArguments().putLong("user_id", userId);
        // Only reached as true when the fragment already existed; the flag is not cleared on this
        // path and stays true for later calls.
        if (scrollToAchievement) {
            //in case when it is already created
            profileFragment.getArguments().putBoolean("scroll_to_achievement", scrollToAchievement);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, profileFragment);
        transaction.commit();
    }

    @Override
    public void showSubscription(SubscriptionDetails subscriptionDetails) {
        // The settings fragment is created once, so only the first call's subscriptionDetails
        // reach it as "subscriptionInfo"; later values are ignored.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", SubscriptionDetails.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subscriptionDetails}).toPatchJoinPoint());
            return;
        }
        if (accountSettingsFragment == null) {
            accountSettingsFragment = new FragmentAccountSettings();
            Bundle bundle = new Bundle();
            bundle.putSerializable("subscriptionInfo", subscriptionDetails);
            accountSettingsFragment.setArguments(bundle);

        }

        setStatusBarColor(R.color.profile_status_bar_color);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Shows the fragment if it is already attached, otherwise adds it; the profile fragment is
        // hidden, not removed, so it keeps its state.
        if (accountSettingsFragment.isAdded()) {
            transaction.show(accountSettingsFragment);
        } else {
            transaction.add(R.id.container, accountSettingsFragment);
        }
        if (profileFragment != null) {
            transaction.hide(profileFragment);
        }
        // Not added to the back stack, so back from settings does not return to the profile but
        // goes straight to the activity-level exit in onBackPressed.
        transaction.commit();
    }

    @Override
    public void setSubscribeEnabled(boolean hasPassword) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(hasPassword)}).toPatchJoinPoint());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_password", hasPassword);
        if (passwordFragment == null) {
            passwordFragment = ChangePasswordFragment.newInstance(bundle);
        }
        // Keeps a reused fragment's "has_password" argument in step with this call; the value is
        // stored boxed as a Serializable.
        passwordFragment.getArguments().putSerializable("has_password", hasPassword);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(accountSettingsFragment);
        transaction.add(R.id.container, passwordFragment);
        // On the back stack, so one back press pops the password screen and shows settings again.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "e", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Assumes showSubscription has already created the settings fragment.
        accountSettingsFragment.showProgress();
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "f", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (examProgressFragment == null) {
            examProgressFragment = new ExamProgressFragment();
        }
        setStatusBarColor(R.color.profile_status_bar_color);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Over an existing profile the screen is added on the back stack, so back returns to the
        // profile; with no profile it replaces the container without a back-stack entry, and back
        // then leaves the activity.
        if (profileFragment != null) {
            transaction.hide(profileFragment);
            transaction.add(R.id.container, examProgressFragment);
            transaction.addToBackStack(null);
        } else {
            transaction.replace(R.id.container, examProgressFragment);
        }
        transaction.commit();
    }

    @Override
    public void showRenewButton() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "g", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Only records that settings data is stale; the actual refreshData call waits for a
        // back-stack pop or a request-code-1 result.
        this.needsRefresh = true;
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "onBackPressed", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Does nothing until onDetach2 has captured the FragmentManager.
        if (fragmentManager != null) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // Popping comes first, and the refresh below runs only if settings is still
                // attached and marked stale, then clears the mark so it runs once.
                fragmentManager.popBackStack();
                if (accountSettingsFragment != null && accountSettingsFragment.isAdded() && needsRefresh) {
                    needsRefresh = false;
                    accountSettingsFragment.refreshData();
                }
            } else {
                // With no activity beneath, back opens MainActivity instead of leaving the app.
                if (isTaskRoot()) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    // The result must be set before finishing for the caller to receive
                    // "is_followed" and "position"; super.onBackPressed still runs afterwards.
                    if (getIntent().getBooleanExtra("return_result", false)) {
                        Intent intent = new Intent();
                        intent.putExtra("is_followed", isFollowed);
                        intent.putExtra("position", getIntent().getIntExtra("position", -1));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    super.onBackPressed();

                }
            }
        }
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "profile_activity";
    }

    /**
     * Stores the follow state that onBackPressed returns when the screen was opened for a result.
     */
    public void setFollowed(boolean followed) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "b", Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(followed)}).toPatchJoinPoint());
            return;
        }
        isFollowed = followed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "onActivityResult", Integer.TYPE, Integer.TYPE, Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}).toPatchJoinPoint());
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 differs from REQUEST_CODE; on success it refreshes settings at once and
        // clears needsRefresh, so the next back-stack pop does not refresh again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (accountSettingsFragment != null && accountSettingsFragment.isAdded()) {
                needsRefresh = false;
                accountSettingsFragment.refreshData();
            }
        }
    }


}
