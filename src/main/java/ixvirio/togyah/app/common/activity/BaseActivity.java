/*
 * Base screen for the app's activities: on creation it captures the application object and the
 * user session, then offers toolbar setup, text and keyboard helpers, and back/up handling that
 * all runs through navigateBack. It also reads Branch deep-link state: onNoDeepLink classifies the
 * launch, closeScreen decides whether to finish or resync, and syncUserAndRoute fetches the
 * profile asynchronously. That fetch sends the user either to the dashboard or, on any failure,
 * through logout to the intro screen.
 */
package ixvirio.togyah.app.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.branch.AppSession;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.newDesign.SplashApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.app.splash.ui.activity.AppIntroActivity;
import drarorex.library.base.AppActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public abstract class BaseActivity extends AppActivity implements View.OnClickListener {

    protected Context appContext;
    protected LayoutInflater inflater;

    /**
     * Not created in this class; subclasses assign and show it.
     */
    protected Dialog progressDialog;
    /**
     * Filled in onCreate, so subclasses may use it only after calling super.onCreate; every
     * deep-link check below reads it.
     */
    protected UserSession accountStatus;
    protected DrarorexApplication app;
    /**
     * True between onResume and onPause, letting subclasses tell whether the screen is in the
     * foreground.
     */
    protected boolean resumed;

    @Override
    protected void onCreate(Bundle saved){
        super.onCreate(saved);
        // The cast requires the manifest's application class to be DrarorexApplication.
        app = (DrarorexApplication) getApplicationContext();
        accountStatus = UserSession.getInstance2(this);
    }

    /**
     * Builds a bundle of referring-link values named by the activity's
     * "io.branch.sdk.auto_link_keys" meta-data, or returns null when there is no meta-data, no
     * such entry, or a lookup throws. For "a,b" each key is read with optString, which does not
     * throw on an absent key; a lone key such as "a" uses getString, so an absent value throws
     * JSONException and the method falls through to null.
     */
    protected Bundle getBranchParams() {
        ActivityInfo appInfo = null;
        try {
            appInfo = getPackageManager().getActivityInfo(
                    getComponentName(), PackageManager.GET_META_DATA);
            Bundle aBundle = appInfo.metaData;

            if (aBundle != null) {
                String linkKeys = aBundle.getString("io.branch.sdk.auto_link_keys");
                if (linkKeys == null) {
                    return null;
                }
                if (linkKeys.contains(",")) {
                    List<String> keys = new ArrayList(Arrays.asList(linkKeys.split(",")));
                    Bundle newBundle = new Bundle();
                    for (String key : keys) {
                        String val = Branch.getInstance().getLatestReferringParams().optString(key);
                        if (val != null) {
                            newBundle.putString(key, val);
                        }
                    }

                    return newBundle;
                }

                Bundle newBundle = new Bundle();
                newBundle.putString(linkKeys, Branch.getInstance().getLatestReferringParams().getString(linkKeys));
                return newBundle;
            }
        }
        catch (PackageManager.NameNotFoundException ne) {
            ne.printStackTrace();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Classifies the launch: 0 when it was not an automatic Branch deep-link launch, 1 when it was
     * and the user is logged in, 2 when it was and the user is not. A deep-link launch also
     * initializes AppSession and records the flag there, so every call has that side effect.
     */
    private int onNoDeepLink() {
        boolean isLinked = Branch.isAutoDeepLinkLaunch(this);
        if (isLinked) {
            AppSession.init();
            AppSession.getInstance().setAutoDeepLinkLaunch(isLinked);
        }

        if (isLinked) {
            return accountStatus.isLoggedIn() ? 1 : 2;
        }

        return 0;
    }

    protected void resetSession() {
        // Acts only when a deep link is pending and unhandled and the session is active. It then
        // deactivates the session and marks the link handled with the auto-launch flag cleared,
        // before AppSession.reset is called.
        boolean isReferring = shouldSync();
        boolean isAuthenticated = accountStatus.isActive();
        if (isReferring && isAuthenticated) {
            accountStatus.setActive(false);
            AppSession.getInstance().setDeepLinkHandled(true);
            AppSession.getInstance().setAutoDeepLinkLaunch(false);
            AppSession.reset();
        }
    }

    /**
     * True only for code 1; a deep-link launch with a logged-out user (code 2) makes both this and
     * hasNoSession false.
     */
    protected boolean hasActiveSession() {
        return 1 == onNoDeepLink();
    }

    protected boolean hasNoSession() {
        return 0 == onNoDeepLink();
    }

    /**
     * True when AppSession reports a deep link that is pending and not yet handled.
     */
    protected boolean shouldSync() {
        AppSession session = AppSession.getInstance();
        boolean isLinked = session.isDeepLinkPending();
        boolean isConsumed = session.isDeepLinkHandled();
        return isLinked && !isConsumed ;
    }

    /**
     * Logs out through the application with false, then starts the intro screen with CLEAR_TOP and
     * finishes this one, so back does not return here.
     */
    public void goToIntro() {
        ((DrarorexApplication) getApplicationContext()).logout(false);
        Intent intent = new Intent(this, AppIntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Sets TextView by viewId with string from given res id.
     *
     * @param viewId   specified view id
     * @param resStrId string resId to set
     */
    protected TextView setTextById(int viewId, int resStrId) {
        TextView textView = (TextView) findViewById(viewId);
        return setViewText(textView, resStrId);
    }

    /**
     * Sets the text from string res id.
     *
     * @param targetView view that needs to be attached with text
     * @param resStrId   string res Id to be populated into view
     */
    protected TextView setViewText(TextView targetView, int resStrId) {
        targetView.setText(resStrId);
        return targetView;
    }

    protected ActionBar getSupportBar() {
        return setupActionBar(false);
    }

    protected Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    protected ActionBar setupActionBar(boolean showTitle) {
        return setupActionBar(showTitle, 0);
    }

    /**
     * A titleRes of 0 means no title: it maps to a null string, and a null title leaves the action
     * bar's current title in place.
     */
    protected ActionBar setupActionBar(boolean showTitle, int titleRes) {
        return setupActionBar(showTitle, titleRes != 0 ? getString(titleRes) : null);
    }

    /**
     * Needs a view with id R.id.toolbar in the current layout; showTitle switches both the title
     * and the home icon display.
     */
    protected ActionBar setupActionBar(boolean showTitle, String title) {
        setSupportActionBar(getToolbar());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(showTitle);
        actionBar.setDisplayShowHomeEnabled(showTitle);
        if (title != null) {
            actionBar.setTitle(title);
        }
        return actionBar;
    }

    /**
     * Cached lazily on first call; later calls return the same application context.
     */
    protected Context getAppContext() {
        if (appContext == null) {
            appContext = getApplicationContext();
        }
        return appContext;
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public static void hideKeyboard(Activity context) {
        View focusedView = context.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item triggers navigateBack, but the return value still comes from super, so the
        // item is not reported as consumed here.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onClick(View view) {
        // Only the home id is handled; subclasses that register other views with this listener
        // must override this to react to them.
        if (view.getId() == android.R.id.home) {
            navigateBack();
        }
    }

    /**
     * Navigate to parent screen in hierarchy. Also handles the back arrow from action bar.
     */
    protected void navigateBack() {
        onBackPressed();
    }

    /**
     * Closes and handles the pre-navigation logic before the activity is destroyed.
     */
    protected void closeScreen() {

        // A logged-in deep-link launch, or a pending unhandled deep link, leads to a profile
        // resync that routes the user instead of finishing; in every other case the screen just
        // finishes.
        if (hasActiveSession()) {
            refreshUser();
        }
        else {
            AppSession session = AppSession.getInstance();
            boolean isLinked = session.isDeepLinkPending();
            boolean isConsumed = session.isDeepLinkHandled();
            if (isLinked && !isConsumed) {
                refreshUser();
            }
            else {
                finish();
            }
        }
    }

    private void refreshUser() {
        syncUserAndRoute();
    }

    /**
     * Sends syncUser(true, true) asynchronously through a client built from this activity's
     * preferences. The result arrives on the callbacks below, so this method returns before any
     * routing happens.
     */
    public void syncUserAndRoute() {
        Call<ProfileResponse> call = ApiClient.createService(
                SplashApiService.class, ApiClient.getClient(this, PreferenceDataHelper.getInstance(this))).syncUser(true, true);
        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // A response that arrives after the activity started finishing is ignored, so no
                // navigation starts from a closing screen.
                if (isFinishing()) return;

                if (response.isSuccessful()) {
                    ProfileResponse resource = response.body();
                    if (resource != null) {
                        User user;
                        Course course;
                        user = resource.getUser();
                        course = resource.getCourse();
                        // Both user and course must be present. They are saved to the application
                        // before the dashboard opens with CLEAR_TASK and NEW_TASK, which drops
                        // every earlier screen from the task.
                        if (user != null && course != null) {
                            ((DrarorexApplication) getApplicationContext()).
                                    saveUser(response.body().getUser());
                            ((DrarorexApplication) getApplicationContext()).
                                    saveCourse(response.body().getCourse());
                            Intent intent = new Intent(BaseActivity.this, DashboardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            // Any incomplete result (missing user or course, empty body, or a
                            // non-success status) shows a toast and goes through logout to the
                            // intro.
                            showError();
                            goToIntro();
                        }
                    }
                    else {
                        showError();
                        goToIntro();
                    }
                } else {
                    showError();
                    goToIntro();
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // Network or parsing failures take the same error path as a bad response, unless
                // the activity is already finishing.
                if (isFinishing()) return;

                showError();
                goToIntro();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void showError() {
        // Uses the application context so the toast does not hold on to this activity.
        Toast.makeText(getApplicationContext(), "Something went wrong please try again later", Toast.LENGTH_SHORT).show();
    }


    /**
     * Dialog cancel listener that finishes the enclosing activity when built with finish set to
     * true; the label is only stored.
     */
    @EvdezoInclude
    public class CancelListener implements DialogInterface.OnCancelListener {

        boolean finishOnCancel;
        String label;

        public CancelListener(String label, boolean finish) {
            this.finishOnCancel = finish;
            this.label = label;
        }
        @Override
        public void onCancel(DialogInterface dialog) {
            if (finishOnCancel) {
                finish();
            }
        }
    }

    /**
     * Reports up navigation as handled without acting; the toolbar's home item already reaches
     * navigateBack through onOptionsItemSelected.
     */
    @Override
    public boolean onSupportNavigateUp(){
        return true;
    }
}
