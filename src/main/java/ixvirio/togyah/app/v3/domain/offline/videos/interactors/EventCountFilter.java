/*
 * Keeps only sessions that have at least one event. In OfflineSessionCleaner's chain, test
 * receives each pair of session id and event count, casts it and passes it to a, which is true
 * when the count is above zero. The chain uses the shared stateless INSTANCE.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Predicate;

@EvdezoInclude
final class EventCountFilter<T> implements Predicate {
  public static final EventCountFilter INSTANCE = new EventCountFilter();

  public final boolean a(Pair<String, Integer> it) {
    Patch patch = EvdezoCrashReporter.getPatch(EventCountFilter.class, "a", Pair.class);
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{it}).toPatchJoinPoint()));
    }
    Intrinsics.checkParameterIsNotNull(it, "it");
    // Only the count, the pair's second value, decides. A count of 0 or any negative count drops
    // the session, so it gets no page fetches downstream.
    return ((Number)it.getSecond()).intValue()>0;
  }

  @Override
  public boolean test(Object value) {
    Patch patch = EvdezoCrashReporter.getPatch(EventCountFilter.class, "a", Object.class);
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{value}).toPatchJoinPoint()));
    }
    // A value that is not a Pair fails here with ClassCastException.
    return this.a((Pair)value);
  }
}
