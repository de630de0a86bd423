/*
 * Dagger factory that builds AppFlagInteractor instances. The static a wraps a Provider of
 * AppRepository in a new factory, get delegates to b, and b fetches a repository from the provider
 * and wraps it in a new AppFlagInteractor on every call. Each method can be replaced at run time
 * by an EvdezoCrashReporter patch that is applied when callSuper() is false. get is looked up
 * under the name "a" with no parameter types, while the static a uses "a" with Provider as its
 * parameter type, so the two lookups have different keys.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class AppFlagInteractorFactory implements dagger.internal.Factory {
  /**
   * Keeping the Provider instead of a repository means a repository is fetched on each b call, not
   * once at construction.
   */
  private final javax.inject.Provider<AppRepository> appRepoProvider;

  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(AppFlagInteractorFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    {
      return b();
    }
  }

  public AppFlagInteractorFactory(javax.inject.Provider<AppRepository> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public AppFlagInteractor b() {
    Patch patch = EvdezoCrashReporter.getPatch(AppFlagInteractorFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (AppFlagInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    {
      // Each call returns a separate interactor, so callers share nothing through this factory
      // except what the provider hands out.
      return new AppFlagInteractor(appRepoProvider.get());
    }
  }

  public static AppFlagInteractorFactory a(javax.inject.Provider<AppRepository> appRepoProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(AppFlagInteractorFactory.class, "a", javax.inject.Provider.class);
    if (patch != null && !patch.callSuper()) {
      // The join point targets the class object because the static method has no instance.
      return (AppFlagInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AppFlagInteractorFactory.class).setArguments(new Object[]{appRepoProvider}).toPatchJoinPoint());
    }
    {
      return new AppFlagInteractorFactory(appRepoProvider);
    }
  }
}
