/*
 * Hands a ViewModelProvider.Factory to a HabitsFragment by setting its viewModelFactory field,
 * unless a patch found for this method runs in its place.
 */
package ixvirio.togyah.app.newDesign.habits.ui;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ViewModelFactoryBinder {

    // Injects the view model factory into the fragment.
    public static void a(HabitsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelFactoryBinder.class, "a", new Class[]{HabitsFragment.class, ViewModelProvider.Factory.class});
        if (patch != null && !patch.callSuper()) {
            // The method is static, so the target is the class and the argument array carries the
            // fragment and factory in parameter order.
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewModelFactoryBinder.class).setArguments(new Object[]{fragment, viewModelFactory}).toPatchJoinPoint());
        } else {
            // Reached when no patch is found or the patch calls through.
            fragment.viewModelFactory = viewModelFactory;
        }
    }
}
