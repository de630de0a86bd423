/*
 * Fills the dependencies of a ViewAllFriendsActivity by writing straight into its public fields,
 * one static method per field, with the second parameter's type picking the overload. Both must
 * run before onCreate: onCreate throws if viewModelFactory is null, and f() throws if
 * glideDelegate is null. A patch that does not defer to the original replaces the assignment and
 * leaves the field as it was.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class ViewAllFriendsInjector {
    public static void a(ViewAllFriendsActivity target, ViewModelProvider.Factory _viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsInjector.class, "a", ViewAllFriendsActivity.class, ViewModelProvider.Factory.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ViewAllFriendsInjector.class)
                    .setArguments(new Object[]{target, _viewModelFactory})
                    .toPatchJoinPoint());
        } else {
            // Stores the factory as given, with no null check; onCreate is where a missing value
            // first fails.
            target.viewModelFactory = _viewModelFactory;
        }
    }

    public static void a(ViewAllFriendsActivity target, ImageLoader imageLoader) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsInjector.class, "a", ViewAllFriendsActivity.class, ImageLoader.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ViewAllFriendsInjector.class)
                    .setArguments(new Object[]{target, imageLoader})
                    .toPatchJoinPoint());
        } else {
            // The ImageLoader goes into glideDelegate, which f() passes to OnlineOpponentAdapter.
            target.glideDelegate = imageLoader;
        }
    }
}
