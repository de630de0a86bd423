/*
 * Sets an application flag through AppRepository as an RxJava Completable use case. execute
 * unboxes its untyped request into a boolean and passes it to a, which returns the repository's
 * setFlag Completable. Both methods first ask EvdezoCrashReporter for a patch keyed by this class,
 * the name "a" and a parameter type. When a patch comes back and its callSuper() is false, the
 * method returns the patch's result and skips its own body.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class AppFlagInteractor implements CompletableUseCase {
  private final AppRepository appRepo;

  public AppFlagInteractor(AppRepository appRepo) {
    // A null repository is rejected here, at construction, rather than later when a calls setFlag
    // on it.
    Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
    this.appRepo = appRepo;
  }

  @Override
  public io.reactivex.Completable execute(Object reqModel) {
    Patch patch = EvdezoCrashReporter.getPatch(AppFlagInteractor.class, "a", Object.class);
    if (patch != null && !patch.callSuper()) {
      return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reqModel}).toPatchJoinPoint());
    }
    {
      // The request must be a Boolean: any other type throws ClassCastException, and null throws
      // NullPointerException on unboxing.
      return a(((Boolean) reqModel).booleanValue());
    }
  }

  public io.reactivex.Completable a(boolean flag) {
    Patch patch = EvdezoCrashReporter.getPatch(AppFlagInteractor.class, "a", boolean.class);
    if (patch != null && !patch.callSuper()) {
      // The primitive is boxed because the join point takes its arguments as an Object array.
      return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(flag)}).toPatchJoinPoint());
    }
    {
      return appRepo.setFlag(flag);
    }
  }
}
