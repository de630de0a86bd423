/*
 * Stores a Dagger fragment injector on a DashboardFragment by writing its fragmentInjector field
 * directly. First it asks the crash reporter for a patch registered under this class, the letter a
 * and both parameter types. If one exists and does not ask to call through, the patch runs with
 * the fragment and injector as arguments, and this method does not write the field.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import androidx.fragment.app.Fragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class DashboardFragmentInjector {

    /**
     * Sets the fragment injector on the given DashboardFragment.
     */
    public static void setAndroidInjector(DashboardFragment instance, dagger.android.DispatchingAndroidInjector<Fragment> androidInjector) {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardFragmentInjector.class, "a", DashboardFragment.class, dagger.android.DispatchingAndroidInjector.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(DashboardFragmentInjector.class)
                    .setArguments(new Object[]{instance, androidInjector}).toPatchJoinPoint());
        } else {
            instance.fragmentInjector = androidInjector;
        }
    }
}
