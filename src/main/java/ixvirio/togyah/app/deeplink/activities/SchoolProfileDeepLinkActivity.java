/*
 * Opens a school's profile from a deep link carrying school_id and is_school_manual query
 * parameters. When the user is logged in, and on each new intent, parseIntentExtras fills the
 * schoolId and isSchoolManual fields, then openSchoolProfileScreen starts DashboardActivity with
 * SchoolProfileActivity on top through TaskStackBuilder and finishes. For a logged-out user
 * storeDeepLink saves nothing, and the post-login action calls onDeepLinkCallback, which opens the
 * profile screen with whatever the fields hold at that point. parseIntentExtras has to run before
 * openSchoolProfileScreen for the fields to match the current link. Each method first looks for an
 * EvdezoCrashReporter patch under its own key.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.TaskStackBuilder;

import com.crashlytics.android.Crashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.newDesign.school.SchoolProfileActivity;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class SchoolProfileDeepLinkActivity extends BaseDeeplinkActivity2 {

    /**
     * -1 until parseIntentExtras reads a school_id.
     */
    private int schoolId = -1;
    /**
     * A Boolean object rather than a primitive, so it can hold null; parseIntentExtras sets null
     * when the link has no is_school_manual.
     */
    private Boolean isSchoolManual = true;

    @Override
    public void onUserLoggedIn() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDeepLinkActivity.class, "d", null);
        if (patch == null || patch.callSuper()) {
            parseIntentExtras();
            openSchoolProfileScreen();
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void storeDeepLink() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDeepLinkActivity.class, "e", null);
        if (patch == null || patch.callSuper()) {
            // With no patch replacing it, this is a no-op: nothing from the link is kept for after
            // login.
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public Function1<Context, Unit> createPostLoginAction() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDeepLinkActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Function1) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        @EvdezoInclude
        final class Callback2 extends Lambda implements Function1 {
            Callback2() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(Callback2.class, "b", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                }
                handleCallback((Context) obj);
                return Unit.INSTANCE;
            }

            public final void handleCallback(Context it) {
                Patch patch = EvdezoCrashReporter.getPatch(Callback2.class, "a", Context.class);
                if (patch == null || patch.callSuper()) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Goes through the static helper, so a patch under key "a" on that helper also
                    // affects the post-login path.
                    SchoolProfileDeepLinkActivity.onDeepLinkCallback(SchoolProfileDeepLinkActivity.this);
                    return;
                }
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            }
        }

        return new Callback2();
    }

    private final void openSchoolProfileScreen() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDeepLinkActivity.class, "g", null);
        if (patch == null || patch.callSuper()) {
            Context context = this;
            Intent schoolProfileIntent = new Intent(context, SchoolProfileActivity.class);
            schoolProfileIntent.putExtra("school_id", schoolId);
            // The Serializable cast selects putExtra(String, Serializable), which accepts a null
            // Boolean; a reader gets the value back with getSerializableExtra.
            schoolProfileIntent.putExtra("is_school_manual", (Serializable) isSchoolManual);
            Intent dummyDashboardIntent = new Intent(context, DashboardActivity.class);
            // The dashboard sits beneath the profile in the new stack, so Back from the profile
            // leads to the dashboard instead of out of the app.
            TaskStackBuilder.create(context).addNextIntent(dummyDashboardIntent).addNextIntent(schoolProfileIntent).startActivities();
            finish();
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    private final void parseIntentExtras() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDeepLinkActivity.class, "h", null);
        if (patch == null || patch.callSuper()) {
            Intent intent = getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            Uri data = intent.getData();
            String schoolId;
            try {
                // Example: ?school_id=42&is_school_manual=TRUE gives schoolId 42 and
                // isSchoolManual true, since parseBoolean ignores case; "yes" gives false, and a
                // missing parameter gives null.
                schoolId = data.getQueryParameter("school_id");
                // A missing school_id throws here, and "abc" throws NumberFormatException on the
                // next line; both are caught below before isSchoolManual is touched.
                Intrinsics.checkExpressionValueIsNotNull(schoolId, "data.getQueryParameter(SCHOOL_ID)");
                this.schoolId = Integer.parseInt(schoolId);
                String isSchoolManualParam = data.getQueryParameter("is_school_manual");
                isSchoolManual = isSchoolManualParam != null ? Boolean.valueOf(Boolean.parseBoolean(isSchoolManualParam)) : null;
            } catch (Exception e) {
                Crashlytics.logException(e);
                finish();
            }
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDeepLinkActivity.class, "onNewIntent", Intent.class);
        if (patch == null || patch.callSuper()) {
            super.onNewIntent(intent);
            // Re-parsing replaces the fields with the newest link's values before the profile
            // opens.
            parseIntentExtras();
            openSchoolProfileScreen();
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
    }


    /**
     * Static so the callback can reach the private openSchoolProfileScreen through an explicit
     * instance.
     */
    public static final void onDeepLinkCallback(SchoolProfileDeepLinkActivity schoolProfileDeepLinkActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDeepLinkActivity.class, "a", SchoolProfileDeepLinkActivity.class);
        if (patch == null || patch.callSuper()) {
            schoolProfileDeepLinkActivity.openSchoolProfileScreen();
            return;
        }
        // The patch target is the class object, not an instance, because the method is static.
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SchoolProfileDeepLinkActivity.class).setArguments(new Object[]{schoolProfileDeepLinkActivity}).toPatchJoinPoint());
    }
}
