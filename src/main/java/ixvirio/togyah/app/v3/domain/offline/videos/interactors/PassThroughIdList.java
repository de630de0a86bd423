/*
 * Returns the list of session ids it receives unchanged, so OfflineSessionCleaner's
 * concatMapIterable can emit the ids one at a time in list order. apply casts the emitted value to
 * List and delegates to a. The chain uses the shared stateless INSTANCE.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Function;

import java.util.List;

@EvdezoInclude
final class PassThroughIdList<T, R> implements Function {
  public static final PassThroughIdList INSTANCE = new PassThroughIdList();

  @Override
  public Object apply(Object value) {
    Patch patch = EvdezoCrashReporter.getPatch(PassThroughIdList.class, "apply", Object.class);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{value}).toPatchJoinPoint());
    }
    // Any value that is not a List fails here with ClassCastException.
    return this.a((List)value);
  }

  public final List<String> a(List<String> it) {
    Patch patch = EvdezoCrashReporter.getPatch(PassThroughIdList.class, "a", List.class);
    if (patch != null && !patch.callSuper()) {
      return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{it}).toPatchJoinPoint());
    }
    // A null list throws here instead of reaching concatMapIterable.
    Intrinsics.checkParameterIsNotNull(it, "it");
    return it;
  }
}
