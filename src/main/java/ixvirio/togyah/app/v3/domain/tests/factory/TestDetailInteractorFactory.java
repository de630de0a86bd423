/*
 * Dagger factory that builds a new TestDetailInteractor from an injected Provider of
 * TestsRepository. get() delegates to b(), which asks the Provider for a repository on every call,
 * and the static a() wraps a Provider in a new factory. Each of the three methods first checks
 * EvdezoCrashReporter for a patch that replaces its body.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestDetailInteractorFactory
  implements dagger.internal.Factory
{
  /**
   * Raw Factory entry point whose result is an untyped Object, so a patch here can return any
   * value without a cast check.
   */
  @Override
  public Object get()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestDetailInteractorFactory.class, "a", null);
    if ((patch != null) && (!patch.callSuper())) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return b();
  }

  public TestDetailInteractor b()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestDetailInteractorFactory.class, "b", null);
    if ((patch != null) && (!patch.callSuper())) {
      return (TestDetailInteractor)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Each call yields a fresh interactor; whether the repository inside is shared depends on the
    // Provider.
    return new TestDetailInteractor(repositoryProvider.get());
  }

  public static TestDetailInteractorFactory a(javax.inject.Provider<TestsRepository> params)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestDetailInteractorFactory.class, "a", javax.inject.Provider.class);
    if ((patch != null) && (!patch.callSuper())) {
      // Static method, so the join point targets the class object instead of this.
      return (TestDetailInteractorFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestDetailInteractorFactory.class).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return new TestDetailInteractorFactory(params);
  }
    public TestDetailInteractorFactory(javax.inject.Provider<TestsRepository> repositoryProvider)
    {
        this.repositoryProvider = repositoryProvider;
    }
    private final javax.inject.Provider<TestsRepository> repositoryProvider;
}
