/*
 * Opens the comment screen for a feed item from a link, for a logged-in user with a VIEW intent.
 * The URI is matched against a template, and the feed_id part is passed on as an extra. The
 * activity finishes in every case.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import ixvirio.togyah.app.common.uri.UriTemplate;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.activities.FeedCommentActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

@EvdezoInclude
public class ActivityFeedDeepLinkActivity extends BaseDeeplinkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loggedIn is set by the base onCreate; when it is false, the intro screen has already
        // been started.
        if (loggedIn) {
            Dialog progressDialog = Utils.showProgressDialog(this);
            Intent intent = getIntent();
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                UriTemplate template = UriTemplate.parse("exampleapp://app/activity/{feed_id}/");
                Map<String, String> match = template.match(intent.getDataString());

                Intent feedActivityIntent = new Intent(ActivityFeedDeepLinkActivity.this, FeedCommentActivity.class);
                feedActivityIntent.putExtra("feed_id", match.get("feed_id"));
                startActivity(feedActivityIntent);
            }
            // The dialog is closed straight away because the activity finishes right after
            // starting the next screen.
            progressDialog.dismiss();
        }
        finish();
    }
}
