/*
 * Gives a DrarorexSearchActivity its ViewModel factory, unless a patch registered for this method
 * takes over the call.
 */
package ixvirio.togyah.app.drarorexSearch.ui;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude()
public final class DrarorexSearchActivityBinder  {

    public static void a(DrarorexSearchActivity instance, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivityBinder.class, "a", DrarorexSearchActivity.class, ViewModelProvider.Factory.class);
        // A patch that does not ask for the normal body receives the activity and the factory and
        // runs instead, so the field is left for the patch to set.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexSearchActivityBinder.class).setArguments(new Object[]{instance,  viewModelFactory}).toPatchJoinPoint());
            return;
        }
        instance.viewModelFactory = viewModelFactory;
    }
}
