/*
 * Injects a ViewModelProvider.Factory and an ImageLoader into a GameReportActivity through two
 * static "a" overloads. Each one checks EvdezoCrashReporter for a patch matching this class, "a"
 * and its exact parameter types. With no patch, or with callSuper() true, it assigns the field
 * directly. Otherwise it hands the activity and the dependency to the patch and skips the
 * assignment.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class GameReportInjector {
    public static void a(GameReportActivity instance, ViewModelProvider.Factory viewModelFactory) {
        // Both overloads share the name "a", so the parameter classes passed here are what keep
        // their patches apart.
        Patch patch = EvdezoCrashReporter.getPatch(GameReportInjector.class, "a", GameReportActivity.class, ViewModelProvider.Factory.class);
        if (patch == null || patch.callSuper()) {
            instance.viewModelFactory = viewModelFactory;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameReportInjector.class).setArguments(new Object[]{instance, viewModelFactory}).toPatchJoinPoint());
        }
    }

    public static void a(GameReportActivity instance, ImageLoader imageLoader) {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportInjector.class, "a", GameReportActivity.class, ImageLoader.class);
        if (patch == null || patch.callSuper()) {
            // The ImageLoader is kept in the activity's imageLoader field.
            instance.imageLoader = imageLoader;
        } else {
            // The field write is skipped here, so whether imageLoader gets set depends on the
            // patch.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameReportInjector.class).setArguments(new Object[]{instance, imageLoader}).toPatchJoinPoint());
        }
    }
}
