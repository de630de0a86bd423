/*
 * Hands a ViewModelProvider.Factory to a HabitsSetupFragment by setting its viewModelFactory
 * field, unless a patch found for this method runs in its place.
 */
package ixvirio.togyah.app.newDesign.habits.ui;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SecondaryViewModelFactoryBinder {

    // Injects the view model factory into the fragment.
    public static void a(HabitsSetupFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        // The lookup key combines this class, the name "a" and the fragment and factory types,
        // which keeps it apart from the other binders' lookups.
        Patch patch = EvdezoCrashReporter.getPatch(SecondaryViewModelFactoryBinder.class, "a", new Class[]{HabitsSetupFragment.class, ViewModelProvider.Factory.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SecondaryViewModelFactoryBinder.class).setArguments(new Object[]{fragment, viewModelFactory}).toPatchJoinPoint());
        } else {
            // Reached when no patch is found or the patch calls through; the factory is written
            // directly.
            fragment.viewModelFactory = viewModelFactory;
        }
    }
}
