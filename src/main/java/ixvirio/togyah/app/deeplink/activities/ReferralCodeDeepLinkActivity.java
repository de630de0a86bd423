/*
 * Handles referral-code deep links. For a logged-out user, storeDeepLink saves the link's "code"
 * query parameter through the preference helper before the base class redirects to splash. The
 * post-login action it returns opens splash again and overwrites the saved code with an empty
 * string. A logged-in user is sent straight to the refer-and-earn screen through AppUtils, and a
 * new intent delivered to a running instance only finishes it. Every method, including those of
 * the inner callback, first looks for an EvdezoCrashReporter patch under its own key and runs it
 * instead when callSuper() is false.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import drarorex.library.utils.StringUtils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ReferralCodeDeepLinkActivity extends BaseDeeplinkActivity2 {
    @Override
    public void onUserLoggedIn() {
        Patch patch = EvdezoCrashReporter.getPatch(ReferralCodeDeepLinkActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // openLanding does not finish this activity, so it stays beneath the refer-and-earn
            // screen.
            openLanding();
        }
    }

    @Override
    public void storeDeepLink() {
        Patch patch = EvdezoCrashReporter.getPatch(ReferralCodeDeepLinkActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            Intent intent = getIntent();
            // Kotlin's null check throws if getIntent returned null.
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            Uri data = intent.getData();
            // data is null when the intent carries no URI; getQueryParameter then throws a
            // NullPointerException, which is logged to Crashlytics instead of crashing.
            try {
                if (!StringUtils.isBlank(data.getQueryParameter("code"))) {
                    // The parameter is read a second time here, after the blank check.
                    String codeQueryParam = data.getQueryParameter("code");
                    // A code equal to "undefined" in any letter case, for example ?code=UNDEFINED,
                    // is skipped; any other non-blank value, for example ?code=AB12, is saved.
                    if (!StringsKt.equals(codeQueryParam, "undefined", true)) {
                        ExtensionsKt.getPreferenceHelper(this).setReferralCode(codeQueryParam);
                    }
                }
            } catch (NullPointerException e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public Function1<Context, Unit> createPostLoginAction() {
        Patch patch = EvdezoCrashReporter.getPatch(ReferralCodeDeepLinkActivity.class, "f", null);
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
                // The argument is cast to Context, so invoking with any other type throws
                // ClassCastException.
                handleCallback((Context) obj);
                return Unit.INSTANCE;
            }

            public final void handleCallback(Context it) {
                Patch patch = EvdezoCrashReporter.getPatch(Callback2.class, "a", Context.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                } else {
                    // Throws if the Context passed in is null.
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Calls the enclosing activity's inherited openSplash, so it uses this
                    // activity instance, not the Context argument.
                    openSplash();
                    // Overwrites the code that storeDeepLink saved, so it is not kept after the
                    // post-login run.
                    ExtensionsKt.getPreferenceHelper(ReferralCodeDeepLinkActivity.this).setReferralCode("");
                }
            }
        }

        // A new callback is built on each call, holding a reference to this activity.
        return new Callback2();
    }

    private final void openLanding() {
        Patch patch = EvdezoCrashReporter.getPatch(ReferralCodeDeepLinkActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        AppUtils.openReferAndEarnWithClass(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(ReferralCodeDeepLinkActivity.class, "onNewIntent", Intent.class);
        if (patch == null || patch.callSuper()) {
            super.onNewIntent(intent);
            // A second link arriving at a running instance is not parsed; the activity just
            // closes.
            finish();
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
    }
}
