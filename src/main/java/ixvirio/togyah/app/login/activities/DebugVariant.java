/*
 * Shows a dialog for changing the server base URL, or, when started with the boolean extra "close"
 * set, cancels the notification with id 1605 and finishes without showing anything. The dialog's
 * Set button builds the new URL from the protocol chosen in the spinner plus the typed host, then
 * hands it to changeServer. changeServer logs out, resets ImageUrls, stores the URL on the
 * application and restarts the app at SplashActivity in a fresh task. Each method first asks
 * EvdezoCrashReporter for a patch; a patch with callSuper false runs instead of the method body.
 */
package ixvirio.togyah.app.login.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.adapters.VideoDropdownAdapter;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.BaseApplication;
import drarorex.library.base.AppActivity;

/**
 * Debug screen that lets the server URL be changed.
 */
@EvdezoInclude
public class DebugVariant extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With a patch whose callSuper is true, only super.onCreate runs, so neither the dialog
        // nor the close branch happens.
        Patch patch = EvdezoCrashReporter.getPatch(DebugVariant.class, "onCreate", Bundle.class);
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
        // A missing "close" extra defaults to false, so a plain launch shows the dialog.
        if (!getIntent().getBooleanExtra("close", false)) {
            showServerDialog();
        } else {
            NotificationManagerCompat.from(getApplicationContext()).cancel(1605);
            finish();
        }
    }

    private void showServerDialog() {
        // Patch key "a" with no parameter types; changeServer also uses "a" but with String.class,
        // so the parameter types keep the two apart.
        Patch patch = EvdezoCrashReporter.getPatch(DebugVariant.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Server Url");
        // Inflated with a null parent because the dialog supplies the container through setView.
        View serverView = getLayoutInflater().inflate(R.layout.view_change_server, null);
        TextViewPlus tvServerTitle = serverView.findViewById(R.id.current_server_url);
        EditText newServerUrl = serverView.findViewById(R.id.new_server_url);
        // Turning off suggestions keeps the keyboard from altering the typed host.
        newServerUrl.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Shows the URL currently in use; the application context must be a BaseApplication or the
        // cast throws.
        tvServerTitle.setText(((BaseApplication) getApplicationContext()).getServerUrl());
        builder.setView(serverView);

        // The spinner is given its adapter further down, before show, and is read only when Set is
        // clicked.
        Spinner protocolSpinner = serverView.findViewById(R.id.spinner);
        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", DialogInterface.class,
                        int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{dialog, which}).toPatchJoinPoint());
                    return;
                }
                String serverUrl = protocolSpinner.getSelectedItem().toString() + newServerUrl.getText()
                        .toString().trim() + "/";
                changeServer(serverUrl);
            }
        });
        // The adapter supplies the two protocol prefixes the spinner offers.
        VideoDropdownAdapter videoDropdownAdapter = new VideoDropdownAdapter(this, "https://", "http://");
        protocolSpinner.setAdapter(videoDropdownAdapter);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", DialogInterface.class,
                        int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{dialog, which}).toPatchJoinPoint());
                    return;
                }
                // Cancel just closes the activity, since it has no content besides the dialog.
                finish();
            }
        });
        builder.show();
    }

    private void changeServer(final String url) {
        Patch patch = EvdezoCrashReporter.getPatch(DebugVariant.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{url})
                    .toPatchJoinPoint());
            return;
        }
        ((DrarorexApplication) getApplicationContext()).logout(false);
        // This runs after the logout call above, and the new URL is stored only after both steps.
        ImageUrls.reset();
        ((BaseApplication) getApplicationContext()).setServerUrl(url);
        Intent i = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so the splash screen
        // starts a fresh task with no screen left from before the switch.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    protected String getPageName() {
        // A patch can supply a different page name; otherwise the fixed name "debug_variant" is
        // returned.
        Patch patch = EvdezoCrashReporter.getPatch(DebugVariant.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "debug_variant";
    }
}
