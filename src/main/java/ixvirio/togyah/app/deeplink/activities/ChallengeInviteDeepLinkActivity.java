/*
 * Handles challenge invite links by reading the test id from the link and opening the challenge
 * report in a fresh task, or the splash screen when the id is blank. onUserLoggedIn parses the
 * link and opens the report at once. storeDeepLink only parses, and the function from
 * createPostLoginAction opens the report later from the fields parsed then. That means parsing has
 * to happen before that function runs.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;

import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesReportActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EvdezoInclude
public final class ChallengeInviteDeepLinkActivity extends BaseDeeplinkActivity2 {

    /**
     * Taken from the second path segment, and left at 0 when the segment is missing or not a
     * number.
     */
    private long challengeId;
    /**
     * Starts empty so a failed parse falls through to the splash screen. It becomes null when the
     * link has no test_id query parameter.
     */
    private String testId = "";


    @Override
    public void onUserLoggedIn() {
        parseIntentData();
        openChallengesReport();
    }

    private final void openChallengesReport() {
        if (!StringUtils.isBlank(testId)) {
            Intent intent = new Intent(this, ChallengesReportActivity.class);
            intent.putExtra("test_id", testId);
            intent.putExtra("Action", "invite");
            // CLEAR_TASK together with NEW_TASK clears the existing task, so the report becomes
            // its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            openSplash();
        }

    }

    private final void parseIntentData() {
        Intent intent = getIntent();
        Uri data = intent.getData();

        try {
            // For the path /invite/123, the segments are ["invite", "123"] and index 1 gives 123.
            // A null Uri throws NullPointerException, which is caught and logged here.
            String id = data.getPathSegments().get(1);
            challengeId = Long.parseLong(id);
        } catch (NullPointerException | IndexOutOfBoundsException | NumberFormatException e) {
            Crashlytics.logException(e);
        }


        try {
            // With a null Uri this throws too; it is caught and testId keeps its earlier value.
            testId = data.getQueryParameter("test_id");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void storeDeepLink() {
        parseIntentData();
    }

    // Opens the challenge report once the user has logged in
    @Override
    public Function1<Context, Unit> createPostLoginAction() {
        // The function ignores the Context it receives and opens the report on this activity,
        // returning Unit to suit the Kotlin function type.
        return new Function1<Context, Unit>() {
            @Override
            public Unit invoke(Context context) {
                onLoggedIn(context);
                return Unit.INSTANCE;
            }

            public final void onLoggedIn(Context it) {
                launchReport(ChallengeInviteDeepLinkActivity.this);
            }
        };
    }


    public static final void launchReport(ChallengeInviteDeepLinkActivity activity) {
        activity.openChallengesReport();
    }
}
