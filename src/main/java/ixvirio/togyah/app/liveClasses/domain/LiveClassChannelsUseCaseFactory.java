/*
 * Dagger factory that builds a new LiveClassChannelsUseCase on each request. get delegates to b,
 * which asks the repository and mapper providers for instances and passes them to the use case
 * constructor. The static a creates the factory from the two providers. Every method first checks
 * EvdezoCrashReporter for a replacement patch.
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
public final class LiveClassChannelsUseCaseFactory implements Factory {
  
  private final Provider<LiveClassesRepository> repositoryProvider;
  /**
   * Providers are held rather than instances, so each b call resolves them again at that moment.
   */
  private final Provider<LiveClassListMapper> mapperProvider;
  
  public LiveClassChannelsUseCase b() {
    // An active Evdezo patch replaces this method's body.
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelsUseCaseFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassChannelsUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Nothing is cached here; the repository is requested before the mapper, and a null from
    // either provider makes the use case constructor throw.
    return new LiveClassChannelsUseCase(this.repositoryProvider.get(), this.mapperProvider.get());
  }
  
  public LiveClassChannelsUseCaseFactory(Provider<LiveClassesRepository> repositoryProvider, Provider<LiveClassListMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }
  
  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelsUseCaseFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Factory's raw get returns Object, so this widens b's typed result without changing it.
    return this.b();
  }
  
  /**
   * Static helper that mirrors the constructor, so callers can create the factory without calling
   * new.
   */
  public static LiveClassChannelsUseCaseFactory a(Provider<LiveClassesRepository> repositoryProvider, Provider<LiveClassListMapper> mapperProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelsUseCaseFactory.class, "a", Provider.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassChannelsUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(LiveClassChannelsUseCaseFactory.class).setArguments(new Object[]{repositoryProvider, mapperProvider}).toPatchJoinPoint());
    }
    return new LiveClassChannelsUseCaseFactory(repositoryProvider, mapperProvider);
  }
}
