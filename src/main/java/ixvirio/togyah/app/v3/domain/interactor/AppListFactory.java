/*
 * Dagger factory that produces SendRequestUseCase instances backed by AppRepository. The static a
 * stores a Provider of AppRepository in a new factory, get forwards to b, and b asks the provider
 * for a repository and builds a new use case on every call. Before running its body, each method
 * checks EvdezoCrashReporter for a patch keyed by this class, a name and parameter types. If
 * callSuper() is false, the patch's result is returned instead.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class AppListFactory implements dagger.internal.Factory {
  /**
   * Resolved lazily: the provider is only asked for a repository inside b.
   */
  private final javax.inject.Provider<AppRepository> appRepoProvider;

  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(AppListFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    {
      return b();
    }
  }

  public AppListFactory(javax.inject.Provider<AppRepository> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public SendRequestUseCase b() {
    Patch patch = EvdezoCrashReporter.getPatch(AppListFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (SendRequestUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    {
      // The provider is called once per b call, so its scoping decides whether use cases share one
      // repository.
      return new SendRequestUseCase(appRepoProvider.get());
    }
  }

  public static AppListFactory a(javax.inject.Provider<AppRepository> appRepoProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(AppListFactory.class, "a", javax.inject.Provider.class);
    if (patch != null && !patch.callSuper()) {
      // A static method has no instance, so the class itself is passed as the target.
      return (AppListFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AppListFactory.class).setArguments(new Object[]{appRepoProvider}).toPatchJoinPoint());
    }
    {
      return new AppListFactory(appRepoProvider);
    }
  }
}
