/*
 * Routes an incoming deep link by login state. onCreate shows the deeplink layout and then either
 * calls the subclass's onUserLoggedIn, or, for a logged-out user, has the subclass store the link,
 * registers the subclass's post-login action with DeepLinkNavigator, starts SplashActivity in a
 * cleared task and finishes. Each method first asks EvdezoCrashReporter for a patch under its own
 * key; a patch that is present with callSuper() false runs instead of the body, and Conversions
 * turns its result back into a boolean where one is returned. Subclasses supply storeDeepLink,
 * createPostLoginAction and onUserLoggedIn, and onCreate calls storeDeepLink before
 * createPostLoginAction.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ixvirio.togyah.app.R;
import drarorex.library.base.SessionManager;
import ixvirio.togyah.app.deeplink.DeepLinkNavigator;
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public abstract class BaseDeeplinkActivity2 extends AppCompatActivity {
    /**
     * Set to true by the constructor and final, so isRedirectAllowed returns true unless a patch
     * under key "a" answers instead.
     */
    private final boolean proceedEnabled;

    public BaseDeeplinkActivity2() {
        proceedEnabled = true;
    }

    /**
     * Decides whether a logged-out launch hands off to the splash screen; when it returns false,
     * onCreate stores the link but leaves this activity open on the deeplink layout.
     */
    protected boolean isRedirectAllowed() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDeeplinkActivity2.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return proceedEnabled;
        }
        return Conversions.booleanValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Final, so subclasses cannot change the check; only a patch under key "b" can.
     */
    protected final boolean isUserLoggedIn() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDeeplinkActivity2.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else if (!SessionManager.getInstance((Context) this).isLoggedIn() || PreferenceDataHelper.getInstance((Context) this).getOauthToken() == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDeeplinkActivity2.class, "onCreate", Bundle.class);
        // A patch with callSuper() true runs the normal code below.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
                return;
            }
        }
        super.onCreate(bundle);
        // The layout is set before the login check, so it is what remains on screen when a
        // logged-out user is not redirected.
        setContentView(R.layout.deeplink_activity);
        if (!isUserLoggedIn()) {
            // Remember the link and run the follow-up action once the user has logged in
            storeDeepLink();
            if (isRedirectAllowed()) {
                // The pending action is registered before SplashActivity is started, so it is
                // already in DeepLinkNavigator when the splash opens.
                DeepLinkNavigator.INSTANCE.setPendingAction(createPostLoginAction());
                openSplash();
                finish();
                return;
            }
            // Redirect not allowed: the link has been stored, but no action is registered and the
            // activity stays open.
            return;
        }
        // Logged-in users go straight to the subclass's target; no pending action is registered on
        // this path.
        onUserLoggedIn();
    }

    protected final void openSplash() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDeeplinkActivity2.class, "c", null);
        if (patch == null || patch.callSuper()) {
            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TASK takes effect only together with NEW_TASK; the pair empties the task the
            // splash starts in and makes it the root, so Back does not return to the deep-link
            // screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Called from onCreate only for logged-out users, and before createPostLoginAction, so it can
     * save what the link carried.
     */
    public abstract void storeDeepLink();

    /**
     * The returned one-argument function taking a Context is passed to
     * DeepLinkNavigator.setPendingAction when a logged-out launch is redirected.
     */
    public abstract Function1<Context, Unit> createPostLoginAction();

    /**
     * Called from onCreate only when isUserLoggedIn returns true.
     */
    public abstract void onUserLoggedIn();
}
