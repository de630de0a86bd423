/*
 * Sets the animator, icon URL holder and sound manager fields of a MultiplayerGameActivity, one
 * static overload of the name a per field, told apart by parameter type. Each first asks
 * EvdezoCrashReporter.getPatch for a patch keyed by this class, that name and its exact parameter
 * classes. When a patch comes back and its callSuper() is false, the call goes to patch.apply and
 * the field is left untouched; otherwise the plain assignment runs.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.activities;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager;
import drarorex.library.utils.IconUrls;

// Assigns dependencies to MultiplayerGameActivity; each setter defers to a Evdezo patch when one replaces it.
@EvdezoInclude
public final class MultiplayerGameActivityBinder {

    public static void a(MultiplayerGameActivity activity, ChallengeAnimator challengeAnimator) {
        // The class literals must match this overload's parameter list, since they are all that
        // separates the three same-named methods in the lookup.
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivityBinder.class, "a", MultiplayerGameActivity.class,ChallengeAnimator.class);
        if (patch != null && !patch.callSuper()) {
            // The join point's target is the binder class itself, because the method is static,
            // and both arguments are passed in declaration order.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivityBinder.class).setArguments(new Object[]{activity,challengeAnimator}).toPatchJoinPoint());
            return;
        }
        // Reached when no patch is returned or the patch's callSuper() is true; the field is
        // written directly with no null check.
        activity.challengeAnimator = challengeAnimator;
    }

    public static void a(MultiplayerGameActivity activity, IconUrls iconUrls) {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivityBinder.class, "a", MultiplayerGameActivity.class,IconUrls.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivityBinder.class).setArguments(new Object[]{activity,iconUrls}).toPatchJoinPoint());
            return;
        }
        activity.iconUrls = iconUrls;
    }

    public static void a(MultiplayerGameActivity activity, MultiplayerSoundManager soundManager) {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerGameActivityBinder.class, "a", MultiplayerGameActivity.class,MultiplayerSoundManager.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MultiplayerGameActivityBinder.class).setArguments(new Object[]{activity,soundManager}).toPatchJoinPoint());
            return;
        }
        activity.soundManager = soundManager;
    }
}
