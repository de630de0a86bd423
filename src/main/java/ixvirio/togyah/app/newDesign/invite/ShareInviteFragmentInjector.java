/*
 * Sets the view-model factory field on a ShareInviteFragment, unless a patch from
 * EvdezoCrashReporter takes over the call.
 */
package ixvirio.togyah.app.newDesign.invite;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ShareInviteFragmentInjector {
    public static void a(ShareInviteFragment shareInviteFragment, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteFragmentInjector.class, "a", ShareInviteFragment.class, ViewModelProvider.Factory.class);
        // A patch found for this class, the name "a" and these two parameter types replaces the
        // assignment when callSuper() is false; with no patch, or with callSuper() true, the field
        // is set directly.
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ShareInviteFragmentInjector.class).setArguments(new Object[]{shareInviteFragment, viewModelFactory}).toPatchJoinPoint());
        } else {
            // Writes the fragment's field directly, so the field must be visible from this
            // package; the factory is stored as given, with no null check.
            shareInviteFragment.viewModelFactory = viewModelFactory;
        }

    }
}
