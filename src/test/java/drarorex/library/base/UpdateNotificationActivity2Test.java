/*
 * Registers an app that can open this package's market listing, then creates
 * UpdateNotificationActivity2 and checks the view intent it starts, the analytics event it logs
 * through TestBaseApplication and that it finishes.
 */
package drarorex.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import drarorex.library.TestBaseApplication;

/**
 * The update notification's target: it opens this app's store listing, records the click and
 * closes without showing anything.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class UpdateNotificationActivity2Test {
    @Test
    public void opensTheStoreListingAndRecordsTheClick() {
        TestBaseApplication app = (TestBaseApplication) RuntimeEnvironment.getApplication();
        Uri listing = Uri.parse("market://details?id=" + app.getPackageName());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Without a resolver entry, Robolectric's package manager reports no handler for the
        // listing URI; this entry gives the view intent one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, listing), store);

        // Only create is run, so the start, the event and finish all happen inside onCreate.
        UpdateNotificationActivity2 activity = Robolectric.buildActivity(UpdateNotificationActivity2.class).create().get();

        assertEquals(listing, shadowOf(app).getNextStartedActivity().getData());
        // The events list is filled by TestBaseApplication.logAnalyticsEvent; comparing the whole
        // list also shows the event was logged once.
        assertEquals(List.of("Update Notification Clicked"), app.getEvents());
        assertTrue(activity.isFinishing());
    }
}
