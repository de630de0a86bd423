/*
 * Activity with no layout that calls AppUtils.openPlayStore, records a tracked event and finishes,
 * all within onCreate.
 */
package drarorex.library.base;

import android.app.Activity;
import android.os.Bundle;

import drarorex.library.BaseApplication;
import drarorex.library.utils.AppUtils;

public class UpdateNotificationActivity2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.openPlayStore(getApplicationContext(), null );
        ((BaseApplication) getApplicationContext()).trackEvent("Update Notification Clicked");
        finish();
    }
}
