/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a
 * LiveClassChannelInfoActivity, here held in a parameter named liveClassActivity. Before
 * assigning, it asks the crash reporter for a patch registered as "a" with those two parameter
 * types.
 */
package ixvirio.togyah.app.liveClasses.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/***
 * A helper class to set the factory field on {@link ixvirio.togyah.app.liveClasses.ui.activity.LiveClassChannelInfoActivity}
 */
@EvdezoInclude
public final class LiveClassChannelInfoViewModelSetter {

    public static void a(LiveClassChannelInfoActivity liveClassActivity, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoViewModelSetter.class, "a", LiveClassChannelInfoActivity.class, ViewModelProvider.Factory.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassChannelInfoViewModelSetter.class).setArguments(new Object[]{liveClassActivity, viewModelFactory}).toPatchJoinPoint());
        } else {
            // This is reached only without a patch or with one that asks for the original code. A
            // replacing patch receives both arguments and leaves the field as it was.
            liveClassActivity.viewModelFactory = viewModelFactory;
        }
    }
}
