/*
 * Fills the dependencies of a GameTypeChooserActivity by writing straight into its public fields,
 * one static method per field. The overloads share the name a and differ only by the second
 * parameter's type, so the argument's static type selects which field is set. A patch that does
 * not defer to the original replaces the assignment, and the field is then left as it was.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public final class GameTypeChooserInjector {
    public static void a(GameTypeChooserActivity target, ViewModelProvider.Factory _viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserInjector.class, "a", GameTypeChooserActivity.class, ViewModelProvider.Factory.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(GameTypeChooserInjector.class)
                    .setArguments(new Object[]{target, _viewModelFactory})
                    .toPatchJoinPoint());
        } else {
            // Stores the factory as given, with no null check; a null target throws
            // NullPointerException here.
            target.viewModelFactory = _viewModelFactory;
        }
    }

    /**
     * Sets preferenceDataHelper the same way; both setters must run before the activity reads
     * these fields, since nothing here checks that they did.
     */
    public static void a(GameTypeChooserActivity target, PreferenceDataHelper preferenceDataHelper) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeChooserInjector.class, "a", GameTypeChooserActivity.class, PreferenceDataHelper.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(GameTypeChooserInjector.class)
                    .setArguments(new Object[]{target, preferenceDataHelper})
                    .toPatchJoinPoint());
        } else {
            target.preferenceDataHelper = preferenceDataHelper;
        }
    }
}
