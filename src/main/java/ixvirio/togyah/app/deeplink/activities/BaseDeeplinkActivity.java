/*
 * Login gate for link activities. onCreate reads the user session and starts the intro screen when
 * no one is logged in. Otherwise it sets loggedIn, which subclasses read after calling super. It
 * calls finish() in both cases, so subclass routing runs on an activity that is already finishing.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ixvirio.togyah.app.common.session.UserSession;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.app.splash.ui.activity.AppIntroActivity;

@Deprecated
@EvdezoInclude
public class BaseDeeplinkActivity extends AppCompatActivity {
    /**
     * Stays false unless onCreate finds a logged-in session.
     */
    protected boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserSession userSession = UserSession.getInstance2(this);
        if (!userSession.isLoggedIn()) {
            Intent intent = new Intent(this, AppIntroActivity.class);
            startActivity(intent);
        } else {
            loggedIn = true;
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
