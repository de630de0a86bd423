/*
 * Sets the view model factory field of a TabDoubtFragment from a static helper, but first lets the
 * crash reporter's patch lookup take the place of that assignment.
 */
package ixvirio.togyah.app.doc.tab;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ViewModelFactoryBinder {
    public static void bindViewModelFactory(TabDoubtFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        // The lookup uses this class, the name "a" and the two parameter types. A null result
        // means there is no patch, so the plain assignment runs.
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelFactoryBinder.class, "a", TabDoubtFragment.class, ViewModelProvider.Factory.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ViewModelFactoryBinder.class)
                    .setArguments(new Object[]{fragment, viewModelFactory}).toPatchJoinPoint());
            return;
        }
        fragment.viewModelFactory = viewModelFactory;
    }
}
