/*
 * Dagger factory for TestSummaryInteractor. get() returns b(), b() constructs a new interactor
 * around a repository taken from the injected Provider on that call, and the static a() builds a
 * factory from a Provider. Each of the three steps can be replaced by an EvdezoCrashReporter patch
 * that is looked up first and used when callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestSummaryInteractorFactory
  implements dagger.internal.Factory
{
  @Override
  public Object get()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryInteractorFactory.class, "a", null);
    if ((patch != null) && (!patch.callSuper())) {
      // The patch value goes back uncast, since get() is declared to return Object.
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return b();
  }

  public TestSummaryInteractor b()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryInteractorFactory.class, "b", null);
    if ((patch != null) && (!patch.callSuper())) {
      return (TestSummaryInteractor)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Two calls give two distinct interactors, even if the Provider returns the same repository.
    return new TestSummaryInteractor(repositoryProvider.get());
  }

  public static TestSummaryInteractorFactory a(javax.inject.Provider<TestsRepository> params)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryInteractorFactory.class, "a", javax.inject.Provider.class);
    if ((patch != null) && (!patch.callSuper())) {
      // setTarget receives the class itself because a static method has no this.
      return (TestSummaryInteractorFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestSummaryInteractorFactory.class).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return new TestSummaryInteractorFactory(params);
  }
    public TestSummaryInteractorFactory(javax.inject.Provider<TestsRepository> repositoryProvider)
    {
        this.repositoryProvider = repositoryProvider;
    }
    private final javax.inject.Provider<TestsRepository> repositoryProvider;
}
