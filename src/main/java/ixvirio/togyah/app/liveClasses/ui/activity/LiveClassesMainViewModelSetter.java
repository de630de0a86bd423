/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a LiveClassesMainActivity
 * from outside that class. Before assigning, it asks the crash reporter for a patch registered as
 * "a" with the activity and factory parameter types.
 */
package ixvirio.togyah.app.liveClasses.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/***
 * A helper class to set the factory field on {@link LiveClassesMainActivity}
 */
@EvdezoInclude
public final class LiveClassesMainViewModelSetter {

    public static void a(LiveClassesMainActivity liveClassesMainActivity, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainViewModelSetter.class, "a", LiveClassesMainActivity.class, ViewModelProvider.Factory.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassesMainViewModelSetter.class).setArguments(new Object[]{liveClassesMainActivity, viewModelFactory}).toPatchJoinPoint());
        } else {
            // This runs only when no patch is returned or the patch asks for the original code.
            // Otherwise the patch gets both arguments and the field stays as it was.
            liveClassesMainActivity.viewModelFactory = viewModelFactory;
        }
    }
}
