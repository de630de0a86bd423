/*
 * Orders elements as Player by id, ascending, using Kotlin's compareValues. A null id ranks before
 * any non-null id, two nulls compare equal, and otherwise the first id's compareTo decides. An
 * element that is not a Player, or an id that is not Comparable, throws ClassCastException. An
 * active Patch without callSuper replaces the comparison; its result passes through
 * Conversions.intValue.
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
public final class PlayerIdAscendingComparator<T>
  implements Comparator<T> {

  @Override
  public final int compare(T o1, T o2) {
    Patch _ctPatch = EvdezoCrashReporter.getPatch(PlayerIdAscendingComparator.class, "compare", Object.class, Object.class);
    if (_ctPatch != null && !_ctPatch.callSuper()) {
      return Conversions.intValue(
        _ctPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(_ctPatch.getClassForPatch())
            .setMethod(_ctPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {o1, o2})
            .toPatchJoinPoint()));
    }
    // Example: ids 3 and 7 give a negative result, so the player with id 3 sorts first.
    return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((Player) o1).getId(), (Comparable) ((Player) o2).getId());
  }
}
