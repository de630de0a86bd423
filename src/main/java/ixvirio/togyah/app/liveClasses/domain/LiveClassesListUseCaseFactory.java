/*
 * Dagger factory for GetLiveClassesUseCase. get delegates to b, which pulls a repository from the
 * provider and constructs a new use case with it, while the static a builds the factory from that
 * provider. Each method checks EvdezoCrashReporter for a patch first and returns the patch's
 * result if one takes over.
 */
package ixvirio.togyah.app.liveClasses.domain;

import dagger.internal.Factory;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class LiveClassesListUseCaseFactory implements Factory {
  
  /**
   * Kept as a provider, so the repository is resolved when b runs, not when the factory is built.
   */
  private final Provider<LiveClassesRepository> repositoryProvider;
  
  public LiveClassesListUseCaseFactory(Provider<LiveClassesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }
  
  @Override
  public Object get() {
    // An active Evdezo patch replaces this method's body.
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesListUseCaseFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Widens b's typed use case to Object for Factory's raw get.
    return this.b();
  }
  
  /**
   * Static creation helper equivalent to the constructor when no patch is active.
   */
  public static LiveClassesListUseCaseFactory a(Provider<LiveClassesRepository> repositoryProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesListUseCaseFactory.class, "a", Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassesListUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(LiveClassesListUseCaseFactory.class).setArguments(new Object[]{repositoryProvider}).toPatchJoinPoint());
    }
    return new LiveClassesListUseCaseFactory(repositoryProvider);
  }
  
  public GetLiveClassesUseCase b() {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesListUseCaseFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (GetLiveClassesUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // No caching: each call builds a new use case, and a null repository from the provider makes
    // its constructor throw.
    return new GetLiveClassesUseCase(this.repositoryProvider.get());
  }
}
