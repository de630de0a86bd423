/*
 * Fills four fields of a GameEndReportActivity (prefs, viewModelFactory, liveChallengesApi and
 * glideDelegate) through overloads of a static method "a" that differ only in the dependency type.
 * Each overload looks up a patch keyed by this class, "a" and its two parameter classes. A null
 * patch, or one whose callSuper() is true, lets the direct assignment run; any other patch is
 * applied with the activity and the dependency instead. The overloads share no state, and each
 * writes a different field, so their call order does not matter.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import androidx.lifecycle.ViewModelProvider;

import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class GameEndReportInjector {
    /**
     * Writes the preference helper into the field named prefs, whose name differs from the
     * parameter's.
     */
    public static void a(GameEndReportActivity instance, PreferenceDataHelper preferenceDataHelper) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportInjector.class, "a", GameEndReportActivity.class, PreferenceDataHelper.class);
        if (patch == null || patch.callSuper()) {
            instance.prefs = preferenceDataHelper;
        } else {
            // The join point's target is the class object, not an instance, because the method is
            // static. The arguments array keeps the parameter order, with the activity first.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportInjector.class).setArguments(new Object[]{instance, preferenceDataHelper}).toPatchJoinPoint());
        }
    }

    public static void a(GameEndReportActivity instance, ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportInjector.class, "a", GameEndReportActivity.class, ViewModelProvider.Factory.class);
        if (patch == null || patch.callSuper()) {
            instance.viewModelFactory = viewModelFactory;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportInjector.class).setArguments(new Object[]{instance, viewModelFactory}).toPatchJoinPoint());
        }
    }

    /**
     * The service parameter is stored in the field liveChallengesApi.
     */
    public static void a(GameEndReportActivity instance, LiveChallengesApiService liveChallengesApiService) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportInjector.class, "a", GameEndReportActivity.class, LiveChallengesApiService.class);
        if (patch == null || patch.callSuper()) {
            instance.liveChallengesApi = liveChallengesApiService;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportInjector.class).setArguments(new Object[]{instance, liveChallengesApiService}).toPatchJoinPoint());
        }
    }

    public static void a(GameEndReportActivity instance, ImageLoader imageLoader) {
        Patch patch = EvdezoCrashReporter.getPatch(GameEndReportInjector.class, "a", GameEndReportActivity.class, ImageLoader.class);
        if (patch == null || patch.callSuper()) {
            // The ImageLoader is stored in a field named glideDelegate, so the activity reads it
            // under that name.
            instance.glideDelegate = imageLoader;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameEndReportInjector.class).setArguments(new Object[]{instance, imageLoader}).toPatchJoinPoint());
        }
    }
}
