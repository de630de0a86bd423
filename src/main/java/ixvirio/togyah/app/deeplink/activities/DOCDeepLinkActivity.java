/*
 * Sends a VIEW link from a logged-in user to the dashboard, opened on the Doubts tab in a fresh
 * task. The base onCreate handles the login check. In every other case the activity just finishes.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class DOCDeepLinkActivity extends BaseDeeplinkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (loggedIn) {
            Dialog progressDialog = Utils.showProgressDialog(this);
            Intent intent = getIntent();
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Intent activityFeedIntent = new Intent(this, DashboardActivity.class);
                // The dashboard becomes the root of a new task, and the nav_identifier extra opens it
                // on the Doubts tab.
                activityFeedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activityFeedIntent.putExtra("nav_identifier", BottomBarTab.DOUBTS);
                startActivity(activityFeedIntent);
                // For a VIEW intent the activity finishes here, before the dialog is dismissed
                // below.
                finish();
            }
            // Reached for any logged-in user, so the dialog is closed whether or not the dashboard
            // was started.
            progressDialog.dismiss();
        }
        finish();
    }
}
