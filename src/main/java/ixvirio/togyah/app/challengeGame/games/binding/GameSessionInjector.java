/*
 * Sets the preference helper on a MatchmakingViewModel, unless EvdezoCrashReporter returns a patch
 * that does not call super, in which case the patch runs with both arguments instead.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import drarorex.library.data.preferences.PreferenceDataHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GameSessionInjector {
    public static void a(final MatchmakingViewModel viewModel, final PreferenceDataHelper preferenceDataHelper) {
        Patch patch = EvdezoCrashReporter.getPatch(GameSessionInjector.class, "a", MatchmakingViewModel.class, PreferenceDataHelper.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameSessionInjector.class).setArguments(new Object[]{viewModel, preferenceDataHelper}).toPatchJoinPoint());
            return;
        }
        // Assigns directly to the field, replacing any earlier value; a null helper is stored as
        // is.
        viewModel.prefs = preferenceDataHelper;
    }
}
