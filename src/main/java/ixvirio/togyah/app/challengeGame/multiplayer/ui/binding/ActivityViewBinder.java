/*
 * Sets the anims and sound fields of a FindMultiPlayerArenaFragment through two static overloads
 * named a. Each first looks up a EvdezoCrashReporter patch keyed by this class, that name and its
 * parameter types. When one exists and its callSuper() is false, patch.apply receives a join point
 * carrying the fragment and the dependency as arguments, and the method returns without setting
 * the field.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.binding;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager;

// Assigns dependencies to FindMultiPlayerArenaFragment; each setter defers to a Evdezo patch when one replaces it.
@EvdezoInclude
public final class ActivityViewBinder {

    public static void a(FindMultiPlayerArenaFragment fragment, ChallengeAnimator challengeAnimator) {
        Patch patch = EvdezoCrashReporter.getPatch(ActivityViewBinder.class, "a", FindMultiPlayerArenaFragment.class,ChallengeAnimator.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ActivityViewBinder.class).setArguments(new Object[]{fragment,challengeAnimator}).toPatchJoinPoint());
            return;
        }
        // Runs only when no patch took over the call; the animator is stored in the field named
        // anims.
        fragment.anims = challengeAnimator;
    }

    public static void a(FindMultiPlayerArenaFragment fragment, MultiplayerSoundManager soundManager) {
        Patch patch = EvdezoCrashReporter.getPatch(ActivityViewBinder.class, "a", FindMultiPlayerArenaFragment.class,MultiplayerSoundManager.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ActivityViewBinder.class).setArguments(new Object[]{fragment,soundManager}).toPatchJoinPoint());
            return;
        }
        fragment.sound = soundManager;
    }
}
