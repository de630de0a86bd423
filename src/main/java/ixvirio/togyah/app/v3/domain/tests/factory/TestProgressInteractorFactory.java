/*
 * Dagger factory producing TestProgressInteractor instances from a Provider of TestsRepository.
 * Control runs from get() to b() to the interactor constructor, with b() calling the Provider each
 * time, while the static a() wraps a Provider in a new factory. Every method first consults
 * EvdezoCrashReporter and, if a patch exists that does not call through, returns the patch's
 * result instead.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestProgressInteractorFactory
  implements dagger.internal.Factory
{
  @Override
  public Object get()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestProgressInteractorFactory.class, "a", null);
    if ((patch != null) && (!patch.callSuper())) {
      // No cast is applied, so whatever the patch returns reaches the Dagger caller as is.
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return b();
  }

  public TestProgressInteractor b()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestProgressInteractorFactory.class, "b", null);
    if ((patch != null) && (!patch.callSuper())) {
      // The patched result is cast to TestProgressInteractor, so a patch returning another type
      // throws here.
      return (TestProgressInteractor)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return new TestProgressInteractor(repositoryProvider.get());
  }

  public static TestProgressInteractorFactory a(javax.inject.Provider<TestsRepository> params)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestProgressInteractorFactory.class, "a", javax.inject.Provider.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (TestProgressInteractorFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestProgressInteractorFactory.class).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return new TestProgressInteractorFactory(params);
  }
    public TestProgressInteractorFactory(javax.inject.Provider<TestsRepository> repositoryProvider)
    {
        this.repositoryProvider = repositoryProvider;
    }
    /**
     * Final and set only by the constructor, so a factory stays bound to the Provider it was built
     * with.
     */
    private final javax.inject.Provider<TestsRepository> repositoryProvider;
}
