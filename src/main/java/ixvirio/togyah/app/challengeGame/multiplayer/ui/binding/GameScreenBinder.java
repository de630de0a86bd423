/*
 * Sets the challengeAnimator and sound fields of an InProgressFragment through two static
 * overloads named a, told apart by parameter type. Each asks EvdezoCrashReporter.getPatch for a
 * patch under this class, that name and its exact parameter classes. A returned patch whose
 * callSuper() is false gets the call through patch.apply and the assignment is skipped, while any
 * other outcome assigns the field directly.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.binding;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager;

// Assigns dependencies to InProgressFragment; each setter defers to a Evdezo patch when one replaces it.
@EvdezoInclude
public final class GameScreenBinder {

    public static void a(InProgressFragment fragment, ChallengeAnimator challengeAnimator) {
        Patch patch = EvdezoCrashReporter.getPatch(GameScreenBinder.class, "a", InProgressFragment.class,ChallengeAnimator.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameScreenBinder.class).setArguments(new Object[]{fragment,challengeAnimator}).toPatchJoinPoint());
            return;
        }
        fragment.challengeAnimator = challengeAnimator;
    }

    public static void a(InProgressFragment fragment, MultiplayerSoundManager soundManager) {
        Patch patch = EvdezoCrashReporter.getPatch(GameScreenBinder.class, "a", InProgressFragment.class,MultiplayerSoundManager.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameScreenBinder.class).setArguments(new Object[]{fragment,soundManager}).toPatchJoinPoint());
            return;
        }
        // Skipped when a patch handled the call, in which case the fragment's sound field keeps
        // its previous value.
        fragment.sound = soundManager;
    }
}
