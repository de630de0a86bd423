/*
 * Handles an upgrade deep link. After the base onCreate, if the inherited loggedIn flag is set and
 * the intent action is ACTION_VIEW, it launches SubscriptionActivity. Without a replacing patch it
 * then finishes whether or not the user is logged in, so this activity does not stay on screen.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;

@EvdezoInclude
public class UpgradeDeeplinkActivity extends BaseDeeplinkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDeeplinkActivity.class, "onCreate", Bundle.class);
        // With a patch whose callSuper() is true, the normal code below runs.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
        }
        super.onCreate(savedInstanceState);
        if (loggedIn) {
            // The progress dialog is shown and dismissed within this same onCreate call.
            Dialog progressDialog = Utils.showProgressDialog(this);
            Intent intent = getIntent();
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                // The launcher receives this activity wrapped in a WeakReference.
                SubscriptionActivity.launch(new WeakReference<Context>(this));
            }
            progressDialog.dismiss();
        }
        // Runs for logged-out users too, who get no subscription screen.
        finish();

    }
}
