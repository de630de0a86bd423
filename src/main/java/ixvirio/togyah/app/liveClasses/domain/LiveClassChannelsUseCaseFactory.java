package ixvirio.togyah.app.liveClasses.domain;

import dagger.a.d_2;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.a.a_2;

/**
 * Builds a new LiveClassChannelsUseCase on every request from the repository and mapper providers.
 */
@EvdezoInclude
public final class LiveClassChannelsUseCaseFactory implements d_2 {
  
  private final a_2<LiveClassesRepository> repositoryProvider;
  private final a_2<LiveClassListMapper> mapperProvider;
  
  /**
   * Both providers are read on every call, so each use case gets whatever repository and mapper
   * they supply at that time.
   */
  public LiveClassChannelsUseCase b() {
    // An active Evdezo patch replaces this method's body.
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelsUseCaseFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassChannelsUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return new LiveClassChannelsUseCase((LiveClassesRepository) this.repositoryProvider.a(), (LiveClassListMapper) this.mapperProvider.a());
  }
  
  public LiveClassChannelsUseCaseFactory(a_2<LiveClassesRepository> repositoryProvider, a_2<LiveClassListMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }
  
  @Override
  public Object a() {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelsUseCaseFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // a() only forwards to b(), so a patch on b() also changes what a() returns.
    return this.b();
  }
  
  /**
   * Static creation helper with the same arguments as the constructor.
   */
  public static LiveClassChannelsUseCaseFactory a(a_2<LiveClassesRepository> repositoryProvider, a_2<LiveClassListMapper> mapperProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelsUseCaseFactory.class, "a", a_2.class, a_2.class);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassChannelsUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(LiveClassChannelsUseCaseFactory.class).setArguments(new Object[]{repositoryProvider, mapperProvider}).toPatchJoinPoint());
    }
    return new LiveClassChannelsUseCaseFactory(repositoryProvider, mapperProvider);
  }
}
