/*
 * Sets the view model factory field of a ViewModelLayoutFragment. That fragment's
 * getViewModelFactory later reads the field and throws if it is still null.
 */
package ixvirio.togyah.app.v3.base;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LayoutFragmentInjector<VM extends SchedulerViewModel> {
    public static <VM extends SchedulerViewModel> void injectViewModelFactory(ViewModelLayoutFragment<VM> viewModelFragment, ViewModelProvider.Factory viewModelFactory) {
        // An active Evdezo patch replaces the body of this method.
        Patch patch = EvdezoCrashReporter.getPatch(LayoutFragmentInjector.class, "a", ViewModelLayoutFragment.class, ViewModelProvider.Factory.class);
        if (patch != null && !patch.callSuper()) {
            // A static method has no instance, so the class object is given as the patch target.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(LayoutFragmentInjector.class)
                    .setArguments(new Object[]{viewModelFragment, viewModelFactory}).toPatchJoinPoint());
            return;
        }
        // No null check is made, so passing null leaves the fragment in the unset state.
        viewModelFragment.viewModelFactory = viewModelFactory;
    }
}
