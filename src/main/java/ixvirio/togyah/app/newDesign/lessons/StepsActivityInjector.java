/*
 * Hands the Dagger dispatching injectors for support and framework fragments to a StepsActivity by
 * writing them straight into its fields. Each method first asks the crash reporter for a
 * registered patch keyed on this class, a short method name and the parameter types. When one
 * exists and does not ask for the normal body, the patch runs with the same arguments and the
 * field is left untouched.
 */
package ixvirio.togyah.app.newDesign.lessons;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Injects the fragment injectors into {@link StepsActivity}.
 */

@EvdezoInclude
public final class StepsActivityInjector {

    public static void injectSupportFragment(StepsActivity activity, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivityInjector.class, "a", StepsActivity.class, DispatchingAndroidInjector.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StepsActivityInjector.class).setArguments(new Object[]{activity, supportFragmentInjector}).toPatchJoinPoint());
            return;
        }
        // Reached only when no patch replaced the body; the field is written directly, so it
        // cannot be private to the activity.
        activity.supportFragmentInjector = supportFragmentInjector;
    }

    public static void injectFragment(StepsActivity activity, DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivityInjector.class, "b", StepsActivity.class, DispatchingAndroidInjector.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StepsActivityInjector.class).setArguments(new Object[]{activity, frameworkFragmentInjector}).toPatchJoinPoint());
            return;
        }
        // Same flow as the support injector, but keyed on the name "b" so the two methods can be
        // patched separately.
        activity.mFrameworkFragmentInjector = frameworkFragmentInjector;
    }


}
