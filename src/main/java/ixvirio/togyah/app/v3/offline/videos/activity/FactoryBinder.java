/*
 * Assigns a view model factory to a VideoResolutionSettingDialogFragment from outside it by
 * writing straight to the fragment's viewModelFactory field, with the same patch check used by the
 * other methods.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class FactoryBinder {
    public static void bindFactory(VideoResolutionSettingDialogFragment $this, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(FactoryBinder.class, "a", VideoResolutionSettingDialogFragment.class, ViewModelProvider.Factory.class);
        // A returned patch replaces the assignment only when its callSuper() is false; with no
        // patch, or one that defers, the field is set and the patch is never applied.
        if (patch == null || patch.callSuper()) {
            $this.viewModelFactory = viewModelFactory;
        } else {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FactoryBinder.class).setArguments(new Object[]{$this, viewModelFactory}).toPatchJoinPoint());
        }
    }
}
