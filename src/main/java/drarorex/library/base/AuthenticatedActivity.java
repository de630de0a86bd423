/*
 * Activity base that ends the session and finishes whenever no OAuth token is stored. It checks on
 * creation and again on each new intent.
 */
package drarorex.library.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import drarorex.library.BaseApplication;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Each activity extending this class handles authentication....
 */
public abstract class AuthenticatedActivity<P extends BasePresenter> extends BaseActivity<P> {

    private PreferenceDataHelper preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before isLoggedIn runs, because isLoggedIn reads it.
        preferences = PreferenceDataHelper.getInstance(getApplicationContext());
        if (!isLoggedIn()) {
            logout();
            finish();
        }
        // super.onCreate still runs after finish, so the lifecycle completes before the activity
        // closes.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isLoggedIn()) {
            logout();
            finish();
        }
    }

    protected boolean isLoggedIn() {
        return !TextUtils.isEmpty(preferences.getOauthToken());
    }

    protected void logout() {
        BaseApplication application = (BaseApplication) getApplicationContext();
        application.logout();
    }
}
