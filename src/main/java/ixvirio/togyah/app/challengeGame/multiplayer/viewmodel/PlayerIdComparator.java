/*
 * Compares two elements cast to Player by their ids in ascending order through Kotlin's
 * compareValues, where a null id ranks lowest and otherwise compareTo decides. Non-Player elements
 * or non-Comparable ids throw ClassCastException. When a Patch is found and callSuper is false,
 * its apply result is returned through Conversions.intValue instead.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.viewmodel;

import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.Player;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Comparator;

@EvdezoInclude
public final class PlayerIdComparator<T>
  implements Comparator<T> {

  @Override
  public final int compare(T o1, T o2) {
    Patch _ctPatch = EvdezoCrashReporter.getPatch(PlayerIdComparator.class, "compare", Object.class, Object.class);
    if (_ctPatch != null && !_ctPatch.callSuper()) {
      return Conversions.intValue(
        _ctPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(_ctPatch.getClassForPatch())
            .setMethod(_ctPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {o1, o2})
            .toPatchJoinPoint()));
    }
    // Example: ids 10 and 4 give a positive result, so id 4 sorts ahead of id 10.
    return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((Player) o1).getId(), (Comparable) ((Player) o2).getId());
  }
}
