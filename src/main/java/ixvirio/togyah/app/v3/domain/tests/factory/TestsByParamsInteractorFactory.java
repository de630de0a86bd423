/*
 * Dagger factory that makes TestsByParamsInteractor instances. The static a() wraps a Provider of
 * TestsRepository in a new factory; get() then calls b(), and b() pulls a repository from that
 * Provider and builds a new interactor each time. Before doing its own work, every method asks
 * EvdezoCrashReporter for a patch under this class, a name string and its parameter type. It
 * returns the patch's result if one exists and callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestsByParamsInteractorFactory
  implements dagger.internal.Factory
{
  @Override
  public Object get()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsByParamsInteractorFactory.class, "a", null);
    if ((patch != null) && (!patch.callSuper())) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return b();
  }

  public TestsByParamsInteractor b()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsByParamsInteractorFactory.class, "b", null);
    if ((patch != null) && (!patch.callSuper())) {
      // The cast to TestsByParamsInteractor means a patch returning another type throws
      // ClassCastException here.
      return (TestsByParamsInteractor)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return new TestsByParamsInteractor(repositoryProvider.get());
  }

  public static TestsByParamsInteractorFactory a(javax.inject.Provider<TestsRepository> params)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsByParamsInteractorFactory.class, "a", javax.inject.Provider.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (TestsByParamsInteractorFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsByParamsInteractorFactory.class).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return new TestsByParamsInteractorFactory(params);
  }
    public TestsByParamsInteractorFactory(javax.inject.Provider<TestsRepository> repositoryProvider)
    {
        this.repositoryProvider = repositoryProvider;
    }
  /**
   * The Provider is kept rather than the repository, so each b() call can receive a different
   * repository instance.
   */
  private final javax.inject.Provider<TestsRepository> repositoryProvider;
}
