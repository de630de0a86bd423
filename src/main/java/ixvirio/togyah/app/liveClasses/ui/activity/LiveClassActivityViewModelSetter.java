/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a LiveClassActivity from
 * outside that class. Before assigning, it asks the crash reporter for a patch registered under
 * the name "a" with the activity and factory parameter types.
 */
package ixvirio.togyah.app.liveClasses.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/***
 * A helper class to set the factory field on {@link LiveClassActivity}
 */
@EvdezoInclude
public final class LiveClassActivityViewModelSetter {

    public static void a(LiveClassActivity liveClassActivity, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivityViewModelSetter.class, "a", LiveClassActivity.class, ViewModelProvider.Factory.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassActivityViewModelSetter.class).setArguments(new Object[]{liveClassActivity, viewModelFactory}).toPatchJoinPoint());
        } else {
            // This runs only when no patch is returned or the patch asks for the original code. A
            // patch that replaces the body leaves the field as it was.
            liveClassActivity.viewModelFactory = viewModelFactory;
        }
    }
}
