/*
 * Opens the Play Store, records an "App Update" event through the inherited tracker and finishes
 * at once, with no layout of its own; like the other activities, a patch from EvdezoCrashReporter
 * can replace or trim onCreate.
 */
package ixvirio.togyah.app.login.activities;

import android.os.Bundle;

import ixvirio.togyah.app.common.activity.BaseUIActivity;
import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class UpdateNotificationActivity extends BaseUIActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateNotificationActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The null is cast to String to pick that overload of openPlayStore.
        Utils.openPlayStore(getContext(), (String) null);
        tracker.trackEvent("App Update", "Play Store Opened", "Update Notification");
        // Finishing right away leaves only the Play Store in view.
        finish();
    }
}
