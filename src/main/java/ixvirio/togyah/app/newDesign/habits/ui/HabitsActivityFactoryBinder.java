/*
 * Hands a ViewModelProvider.Factory to a HabitsActivity by writing its viewModelFactory field,
 * unless a patch found for this method runs in its place.
 */
package ixvirio.togyah.app.newDesign.habits.ui;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class HabitsActivityFactoryBinder {

    // Injects the view model factory into the activity.
    public static void a(HabitsActivity activity, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitsActivityFactoryBinder.class, "a", new Class[]{HabitsActivity.class, ViewModelProvider.Factory.class});
        if (patch != null && !patch.callSuper()) {
            // The method is static, so the join point targets the class rather than an instance
            // and carries the activity and factory in parameter order.
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(HabitsActivityFactoryBinder.class).setArguments(new Object[]{activity, viewModelFactory}).toPatchJoinPoint());
        } else {
            // Runs when no patch is found or the patch calls through; the factory is stored with
            // no null check.
            activity.viewModelFactory = viewModelFactory;
        }
    }
}
