/*
 * Builds CustomTestDataUseCase instances for dependency injection. get() delegates to b(), which
 * takes a TestsRepository from the provider and builds the use case. The static a() wraps a
 * provider in a new factory. Each method first asks the crash reporter for a patch keyed by this
 * class, a name and parameter types. When a patch exists and does not call through, the method
 * returns that patch's result instead.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import dagger.internal.Factory;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class CustomTestDataUseCaseFactory
  implements Factory
{
  private final Provider<TestsRepository> repoProvider;
  
  @Override
  public Object get()
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestDataUseCaseFactory.class, "a", null);
    if ((patch != null) && (!patch.callSuper())) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Delegating means a patch on "b" also changes what get() returns, unless "a" itself is
    // patched.
    return b();
  }
  
  public CustomTestDataUseCaseFactory(Provider<TestsRepository> repoProvider)
  {
    this.repoProvider = repoProvider;
  }
  
  public CustomTestDataUseCase b()
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestDataUseCaseFactory.class, "b", null);
    if ((patch != null) && (!patch.callSuper())) {
      return (CustomTestDataUseCase)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // The provider is queried on each call, so whether use cases share one repository depends on
    // the provider's scope; each call builds a new use case.
    return new CustomTestDataUseCase(repoProvider.get());
  }
  
  public static CustomTestDataUseCaseFactory a(Provider<TestsRepository> repoProvider)
  {
    // The Provider parameter list separates this static lookup from the no-argument a(); with no
    // instance, the patch target is the class.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestDataUseCaseFactory.class, "a", new Class[] { Provider.class });
    if ((patch != null) && (!patch.callSuper())) {
      return (CustomTestDataUseCaseFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestDataUseCaseFactory.class).setArguments(new Object[] { repoProvider }).toPatchJoinPoint());
    }
    return new CustomTestDataUseCaseFactory(repoProvider);
  }
}
