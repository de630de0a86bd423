/*
 * Dagger factory that creates TestSummaryForInteractor objects. The static a() wraps a Provider of
 * TestsRepository in a new factory, get() defers to b(), and b() builds a new interactor around
 * whatever the Provider returns at that moment. Each method can be overridden at runtime: it asks
 * EvdezoCrashReporter for a patch keyed by class, name and parameter type, and returns the patch's
 * result when one exists and callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestSummaryForInteractorFactory
  implements dagger.internal.Factory
{
  @Override
  public Object get()
  {
    // Looked up with null for the parameter type, as this method takes no arguments; b() and a()
    // use their own keys.
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryForInteractorFactory.class, "a", null);
    if ((patch != null) && (!patch.callSuper())) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return b();
  }

  public TestSummaryForInteractor b()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryForInteractorFactory.class, "b", null);
    if ((patch != null) && (!patch.callSuper())) {
      return (TestSummaryForInteractor)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // The Provider is consulted on every call rather than cached in the factory.
    return new TestSummaryForInteractor(repositoryProvider.get());
  }

  public static TestSummaryForInteractorFactory a(javax.inject.Provider<TestsRepository> params)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryForInteractorFactory.class, "a", javax.inject.Provider.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (TestSummaryForInteractorFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestSummaryForInteractorFactory.class).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return new TestSummaryForInteractorFactory(params);
  }
    private final javax.inject.Provider<TestsRepository> repositoryProvider;

    public TestSummaryForInteractorFactory(javax.inject.Provider<TestsRepository> repositoryProvider)
    {
        this.repositoryProvider = repositoryProvider;
    }
}
