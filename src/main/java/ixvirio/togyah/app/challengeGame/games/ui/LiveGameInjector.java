/*
 * Sets the viewModelFactory field of a LiveGameActivity through a single static method. If
 * EvdezoCrashReporter supplies a patch for this class, "a" and the two parameter types that does
 * not call super, the patch is applied with the activity and the factory, and the field is not
 * written here.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveGameInjector {
    public static void a(LiveGameActivity instance, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveGameInjector.class, "a", LiveGameActivity.class, ViewModelProvider.Factory.class);
        if (patch == null || patch.callSuper()) {
            instance.viewModelFactory = viewModelFactory;
        } else {
            // The target is the LiveGameInjector class because the method is static and has no
            // instance.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveGameInjector.class).setArguments(new Object[]{instance, viewModelFactory}).toPatchJoinPoint());
        }
    }
}
