/*
 * Assigns GameViewModel's gamesRepository and preferences fields after construction through two
 * overloads of a, chosen by the static type of the second argument.
 * ChallengeGamePresenterFactory.b calls both. Each overload first looks up a Patch keyed on its
 * parameter types; if one applies without callSuper, it runs the patch and returns without
 * assigning.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.viewmodel;

import ixvirio.togyah.app.challengeGame.multiplayer.domain.ChallengeGameRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public final class FieldInjector {

  /**
   * Writes the field directly, which requires gamesRepository to be accessible from this package.
   * A null argument is stored as given, with no check.
   */
  public static void a(GameViewModel instance, ChallengeGameRepository dataSource) {
    Patch _ctPatch = EvdezoCrashReporter.getPatch(FieldInjector.class, "a", GameViewModel.class, ChallengeGameRepository.class);
    if (_ctPatch != null && !_ctPatch.callSuper()) {
        _ctPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(_ctPatch.getClassForPatch())
            .setMethod(_ctPatch.getMethodForPatch()).setTarget(FieldInjector.class).setArguments(new Object[] {instance, dataSource})
            .toPatchJoinPoint());
  // The early return makes the patch replace the assignment instead of running before it.
  return;}
    instance.gamesRepository = dataSource;
  }

  /**
   * Same flow as the repository overload, but keyed on PreferenceDataHelper and targeting the
   * preferences field.
   */
  public static void a(GameViewModel instance, PreferenceDataHelper dataSource) {
    Patch _ctPatch = EvdezoCrashReporter.getPatch(FieldInjector.class, "a", GameViewModel.class, PreferenceDataHelper.class);
    if (_ctPatch != null && !_ctPatch.callSuper()) {
        _ctPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(_ctPatch.getClassForPatch())
            .setMethod(_ctPatch.getMethodForPatch()).setTarget(FieldInjector.class).setArguments(new Object[] {instance, dataSource})
            .toPatchJoinPoint());
  return;}
    instance.preferences = dataSource;
  }
}
