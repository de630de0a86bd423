/*
 * Runs the same deep-link routing on top of a ViewModelActivity. onCreate calls the base onCreate,
 * then either calls the subclass's onUserLoggedIn, or for a logged-out user stores the link,
 * registers the post-login action with DeepLinkNavigator, opens SplashActivity and finishes;
 * unlike the non-ViewModel variant it sets no layout itself. findCachedView adds a memo of
 * findViewById results keyed by view id, held in viewCache. Each method first looks up an
 * EvdezoCrashReporter patch under its own key and, when one is present with callSuper() false,
 * runs it in place of the body.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import drarorex.library.base.SessionManager;
import ixvirio.togyah.app.deeplink.DeepLinkNavigator;
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.ui.base.ViewModelActivity;

@EvdezoInclude
public abstract class BaseDeeplinkVmActivity<VM extends BaseViewModel> extends ViewModelActivity<VM> {
    /**
     * Created lazily on the first findCachedView call; maps a view id to its view.
     */
    private HashMap viewCache;
    /**
     * Set to true by the constructor and final, so isRedirectAllowed returns true unless a patch
     * under key "b" answers instead.
     */
    private final boolean proceedEnabled;

    public BaseDeeplinkVmActivity() {
        proceedEnabled = true;
    }

    /**
     * When this returns false, a logged-out user's link is stored but the activity stays open with
     * no pending action registered.
     */
    protected boolean isRedirectAllowed() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDeeplinkVmActivity.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return proceedEnabled;
        }
        return Conversions.booleanValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    protected final boolean isUserLoggedIn() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDeeplinkVmActivity.class, "K_", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else if (!SessionManager.getInstance((Context) this).isLoggedIn() || PreferenceDataHelper.getInstance((Context) this).getOauthToken() == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDeeplinkVmActivity.class, "onCreate", Bundle.class);
        // As in BaseDeeplinkActivity2, a patch whose callSuper() is true runs the full routing.
        if (patch == null || patch.callSuper()) {
            // No setContentView follows, so any content shown comes from the base class or the
            // subclass.
            super.onCreate(bundle);
            if (!isUserLoggedIn()) {
                // Remember the link and run the follow-up action once the user has logged in
                storeDeepLink();
                if (isRedirectAllowed()) {
                    // Registered before the splash starts, so the action is already in
                    // DeepLinkNavigator when the splash opens.
                    DeepLinkNavigator.INSTANCE.setPendingAction(createPostLoginAction());
                    openSplash();
                    finish();
                    return;
                }
                return;
            }
            onUserLoggedIn();
            return;
        }
        // Reached only when a patch exists with callSuper() false; it receives the Bundle as its
        // single argument.
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
    }

    protected final void openSplash() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDeeplinkVmActivity.class, "d", null);
        if (patch == null || patch.callSuper()) {
            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TASK works only with NEW_TASK; together they start the splash as the root of
            // an emptied task, so Back does not lead back here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDeeplinkVmActivity.class, "a", Integer.TYPE);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(
                        new PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{new Integer(i)})
                                .toPatchJoinPoint());
            }
            // With a patch present and callSuper() true, the lookup goes to the superclass's
            // findCachedView, and viewCache is not used.
            return super.findCachedView(i);
        } else if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // get and put autobox the int id to an Integer, so both use the same key type.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    /**
     * Called from onCreate for logged-out users, before createPostLoginAction.
     */
    public abstract void storeDeepLink();

    public abstract Function1<Context, Unit> createPostLoginAction();

    /**
     * Called from onCreate only when isUserLoggedIn returns true.
     */
    public abstract void onUserLoggedIn();
}
