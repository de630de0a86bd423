/*
 * Builds AnswerKeyViewModel2 instances for Dagger: get() defers to createViewModel(), which passes
 * a scheduler from the held Provider to the constructor. Each get() therefore yields a new view
 * model with no bundle set. The static create() only wraps the Provider. Each method may be
 * replaced by a crash-reporter patch; get() and create() both use the patch name "a" and differ
 * only in parameter types.
 */
package ixvirio.togyah.app.v3.answerkey.factory;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class AnswerKeyViewModelFactory implements Factory {
  /**
   * Read on every createViewModel() call rather than at construction, so the factory does not
   * touch the scheduler until a view model is requested.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public AnswerKeyViewModelFactory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // A Evdezo hot patch may replace the body of this method.
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModelFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return createViewModel();
  }

  public AnswerKeyViewModel2 createViewModel() {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModelFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (AnswerKeyViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Unpatched path; calling setDataBundle() on the result is left to the caller.
    return new AnswerKeyViewModel2(schedulerProvider.get());
  }

  public static AnswerKeyViewModelFactory create(Provider<SchedulerProvider> schedulerProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModelFactory.class, "a", Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (AnswerKeyViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(AnswerKeyViewModelFactory.class).setArguments(new Object[]{schedulerProvider})
          .toPatchJoinPoint());
    }
    return new AnswerKeyViewModelFactory(schedulerProvider);
  }
}
