/*
 * Opens the challenge info screen for the challenge named in a deep link. h() parses the link's
 * "challenge_id" query value into challengeId, and g() starts ChallengeInfoActivity as the root of
 * a fresh task with that id, then closes this activity. onUserLoggedIn and onNewIntent run h()
 * then g(); storeDeepLink only parses. The action from createPostLoginAction only launches,
 * through the static a(), so it relies on a challengeId set by an earlier h(). Every method can be
 * replaced at run time by a patch fetched from EvdezoCrashReporter under a string key.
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

import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChallengeInfoActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * The Deeplink activity for joining challenges.
 */
@EvdezoInclude
public final class JoinChallengeDeepLinkActivity extends BaseDeeplinkActivity2 {
    /**
     * Starts at 0 and changes only when h() parses a valid id. g() passes whatever value it holds
     * at the time.
     */
    private long challengeId;

    /**
     * Static entry point that gives the post-login lambda access to the private g(). Its patch key
     * is "a", with the activity class as argument.
     */
    public static final void a(JoinChallengeDeepLinkActivity activity) {
        Patch patch =  EvdezoCrashReporter.getPatch(JoinChallengeDeepLinkActivity.class, "a", JoinChallengeDeepLinkActivity.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(JoinChallengeDeepLinkActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
            return;
        }
        activity.g();
    }

    @Override
    public void onUserLoggedIn() {
        // Looked up under key "d" rather than the method name. storeDeepLink and
        // createPostLoginAction use "e" and "f".
        Patch patch =  EvdezoCrashReporter.getPatch(JoinChallengeDeepLinkActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        this.h();
        this.g();
    }

    private final void g() {
        Patch patch =  EvdezoCrashReporter.getPatch(JoinChallengeDeepLinkActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        Context context = (Context)this;
        Intent intent = new Intent(context, ChallengeInfoActivity.class);
        // Together these flags clear the existing task so the challenge screen becomes its root.
        // The clear flag has no effect without the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id goes in as a long extra, so the receiving screen must read it with a long getter
        // to get the value back.
        intent.putExtra("challenge_id", this.challengeId);
        this.startActivity(intent);
        // Closes this activity after handing off, so it does not stay behind the new task.
        this.finish();
    }

    private final void h() {
        Patch patch =  EvdezoCrashReporter.getPatch(JoinChallengeDeepLinkActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        Intent intent = this.getIntent();
        // Sits outside the try, so a null intent throws here rather than being logged.
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // getData() can return null. The NullPointerException that follows inside the try is
        // caught and logged below.
        Uri data = intent.getData();

        try {
            String queryParameter = data.getQueryParameter("challenge_id");
            // A missing "challenge_id" parameter makes this check throw IllegalStateException
            // before any parsing.
            Intrinsics.checkExpressionValueIsNotNull((Object) queryParameter, "data.getQueryParameter(\"challenge_id\")");
            // Long.parseLong accepts an optional sign and decimal digits only. "42" gives 42,
            // while "abc", "" or "9223372036854775808" (one past Long.MAX_VALUE) throw
            // NumberFormatException.
            this.challengeId = Long.parseLong(queryParameter);
        } catch (Exception ex) {
            Crashlytics.logException((Throwable)ex);
            // Any failure is logged and the activity is asked to finish, while challengeId keeps
            // its previous value.
            this.finish();
        }
    }

    @Override
    public void storeDeepLink() {
        Patch patch =  EvdezoCrashReporter.getPatch(JoinChallengeDeepLinkActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        // Only records the id and launches nothing.
        this.h();
    }

    @Override
    public Function1<Context, Unit> createPostLoginAction() {
        Patch patch =  EvdezoCrashReporter.getPatch(JoinChallengeDeepLinkActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            // A patch here returns the whole action object in place of the lambda below.
            return (Function1<Context, Unit>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        // Opens the challenge info for the given context
        @EvdezoInclude
        final class PostLoginAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object arg) {
                Patch patch =  EvdezoCrashReporter.getPatch(PostLoginAction.class, "b", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arg}).toPatchJoinPoint());
                }
                this.a((Context)arg);
                return Unit.INSTANCE;
            }

            public final void a(Context it) {
                Patch patch =  EvdezoCrashReporter.getPatch(PostLoginAction.class, "a", Context.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    return;
                }
                // Throws if the context is null, even though only the outer activity is used
                // afterwards.
                Intrinsics.checkParameterIsNotNull(it, "it");
                JoinChallengeDeepLinkActivity.a(JoinChallengeDeepLinkActivity.this);
            }

            PostLoginAction() {
                super(1);
            }
        }
        return (Function1<Context, Unit>) new PostLoginAction();
    }

    /**
     * Runs when a new link is delivered to an instance that already exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Patch patch =  EvdezoCrashReporter.getPatch(JoinChallengeDeepLinkActivity.class, "onNewIntent", Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
            return;
        }
        // h() reads getIntent(), not the intent parameter. It parses the new link only if that
        // intent has been made the activity's intent with setIntent; otherwise it re-reads the
        // link that created the activity.
        super.onNewIntent(intent);
        this.h();
        // Launches right away; no login check is made on this path.
        this.g();
    }
}
