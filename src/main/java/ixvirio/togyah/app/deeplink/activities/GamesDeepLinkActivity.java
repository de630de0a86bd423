/*
 * Turns a games deep link into a game search. h() copies the link's "type" query value into
 * gameType, and g() either opens the opponent search for that game or falls back to the splash
 * screen. onUserLoggedIn runs both in that order, while storeDeepLink runs only h(). The action
 * from createPostLoginAction later runs only g(), through the static a(), so it uses whatever
 * gameType the last h() call left. Each method first asks EvdezoCrashReporter for a patch under a
 * fixed string key; when a patch exists that does not ask for the normal code, the patch runs in
 * place of the body.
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
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;

import drarorex.library.utils.animation.ExtensionsKt;

/**
 * The Deeplink activity for games.
 */
@EvdezoInclude
public final class GamesDeepLinkActivity extends BaseDeeplinkActivity2 {
    /**
     * Stays "" until h() reads a "type" value. A blank value makes g() open the splash instead of
     * a game.
     */
    private String gameType = "";

    /**
     * Static bridge that lets the post-login lambda reach the private g(). Its patch key is "a",
     * with the activity class as argument type.
     */
    public static final void a(GamesDeepLinkActivity activity) {
        Patch patch =  EvdezoCrashReporter.getPatch(GamesDeepLinkActivity.class, "a", GamesDeepLinkActivity.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GamesDeepLinkActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
            return;
        }
        activity.g();
    }

    @Override
    public void onUserLoggedIn() {
        // The patch key is "d", not the method name, so a replacement body must be registered
        // under "d". storeDeepLink and createPostLoginAction likewise use "e" and "f".
        Patch patch =  EvdezoCrashReporter.getPatch(GamesDeepLinkActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        this.h();
        this.g();
    }

    private final void g() {
        Patch patch =  EvdezoCrashReporter.getPatch(GamesDeepLinkActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        // A "type" missing from the link leaves gameType at "", which sends control to the splash
        // branch.
        if (!StringUtils.isBlank(this.gameType)) {
            // The title swaps each underscore for a space and appends " Game", so type
            // "word_chain" gives "word chain Game". The raw type is passed unchanged, and the
            // number comes from randomInRange over 300 to 500.
            GameCard game = new GameCard(StringsKt.replace(this.gameType, "_", " ", false) + " Game", "", this.gameType, null, ExtensionsKt.randomInRange(new IntRange(300, 500)), null, null, null, 224, null);
            FindGameOpponentActivity.Companion.launch$default(FindGameOpponentActivity.Companion, new WeakReference(this), game, null, 4, null);
            // Finishing removes this activity from the back stack once the search screen is
            // launched.
            this.finish();
        } else {
            this.openSplash();
        }
    }

    private final void h() {
        Patch patch =  EvdezoCrashReporter.getPatch(GamesDeepLinkActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        Intent intent = this.getIntent();
        // This Kotlin null check sits outside the try, so a null intent is not caught below.
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Uri data = intent.getData();

        try {
            // Throws NullPointerException when the intent has no data, and a missing "type"
            // parameter makes the next check throw. Both cases are logged below, and gameType
            // keeps its old value.
            String queryParameter = data.getQueryParameter("type");
            Intrinsics.checkExpressionValueIsNotNull((Object) queryParameter, "data.getQueryParameter(\"type\")");
            this.gameType = queryParameter;
        } catch (Exception ex) {
            // Nothing finishes here, so onUserLoggedIn still goes on to g(), which opens the
            // splash for a blank type.
            Crashlytics.logException((Throwable)ex);
        }
    }

    @Override
    public void storeDeepLink() {
        Patch patch =  EvdezoCrashReporter.getPatch(GamesDeepLinkActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        this.h();
    }

    @Override
    public Function1<Context, Unit> createPostLoginAction() {
        Patch patch =  EvdezoCrashReporter.getPatch(GamesDeepLinkActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            // A patch here supplies the whole action object in place of the lambda below.
            return (Function1<Context, Unit>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        // Opens the game search for the given context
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
                // The context is only null-checked; navigation goes through the outer activity,
                // not this argument.
                Intrinsics.checkParameterIsNotNull(it, "it");
                GamesDeepLinkActivity.a(GamesDeepLinkActivity.this);
            }

            PostLoginAction() {
                super(1);
            }
        }
        return (Function1<Context, Unit>) new PostLoginAction();
    }
}
