/*
 * A no-argument Kotlin function object that finishes the activity hosting the given ErrorDialog.
 * invoke hands off to a(), and each of the two first asks EvdezoCrashReporter for a patch; a patch
 * whose callSuper is false runs in place of the method body.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import ixvirio.togyah.app.challengeGame.games.ui.dialog.ErrorDialog;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ActivityFinishAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final ErrorDialog dialog;

    @Override
    public Object invoke() {
        // The lookup key is "b", not "invoke", with no parameter types; when a patch takes over,
        // its result is returned as is instead of Unit.INSTANCE.
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFinishAction.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        a();
        return Unit.INSTANCE;
    }

    public final void a() {
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFinishAction.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // When getActivity returns null, finish is skipped without any error.
        androidx.fragment.app.FragmentActivity activity = dialog.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    ActivityFinishAction(ErrorDialog dialog) {
        // An arity of 0 matches the Function0 interface.
        super(0);
        this.dialog = dialog;
    }
}
