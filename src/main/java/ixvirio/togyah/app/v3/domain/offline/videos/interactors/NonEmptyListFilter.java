/*
 * Drops empty batches of session events before they are validated and deleted. test casts each
 * emitted list and passes it to a, which is true only when the list holds at least one
 * OfflineVideoSession. OfflineSessionCleaner uses the shared stateless INSTANCE.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Predicate;

import java.util.List;

@EvdezoInclude
final class NonEmptyListFilter<T> implements Predicate {
  public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

  public final boolean a(List<OfflineVideoSession> it) {
    Patch patch = EvdezoCrashReporter.getPatch(NonEmptyListFilter.class, "a", List.class);
    // A patch from the crash reporter, when present and not deferring to the body, supplies the
    // answer instead.
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{it}).toPatchJoinPoint()));
    }
    Intrinsics.checkParameterIsNotNull(it, "it");
    // This check is needed because the next stage in OfflineSessionCleaner reads the first and
    // last element of the batch, and those calls throw NoSuchElementException on an empty list.
    return it.size() > 0;
  }

  @Override
  public boolean test(Object value) {
    Patch patch = EvdezoCrashReporter.getPatch(NonEmptyListFilter.class, "a", Object.class);
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{value}).toPatchJoinPoint()));
    }
    return this.a((List)value);
  }
}
