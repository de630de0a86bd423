/*
 * Fills the dependencies of an OnlineOpponentsActivity by writing straight into its public fields,
 * one static method per field. The two overloads named a are told apart only by the second
 * parameter's type. A patch that does not defer to the original replaces the assignment, and the
 * field is then left as it was.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class OnlineOpponentsInjector {
    public static void a(OnlineOpponentsActivity target, ViewModelProvider.Factory _viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentsInjector.class, "a", OnlineOpponentsActivity.class, ViewModelProvider.Factory.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(OnlineOpponentsInjector.class)
                    .setArguments(new Object[]{target, _viewModelFactory})
                    .toPatchJoinPoint());
        } else {
            // Stores the factory as given, with no null check; a null target throws
            // NullPointerException here.
            target.viewModelFactory = _viewModelFactory;
        }
    }

    public static void a(OnlineOpponentsActivity target, ImageLoader imageLoader) {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentsInjector.class, "a", OnlineOpponentsActivity.class, ImageLoader.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(OnlineOpponentsInjector.class)
                    .setArguments(new Object[]{target, imageLoader})
                    .toPatchJoinPoint());
        } else {
            // The ImageLoader goes into the field named glideDelegate; run both setters before the
            // activity reads either field.
            target.glideDelegate = imageLoader;
        }
    }
}
