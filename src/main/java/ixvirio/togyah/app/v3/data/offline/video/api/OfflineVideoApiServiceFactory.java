/*
 * Dagger factory that yields OfflineVideoApiService: get hands off to createService, which pulls a
 * Retrofit from the provider and passes it with the module to the static proxy, which calls the
 * module and rejects a null result. Every method first asks the crash reporter for a patch and, if
 * one is found that does not defer to the original, returns the patch's result instead of running
 * its own body.
 */
package ixvirio.togyah.app.v3.data.offline.video.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class OfflineVideoApiServiceFactory implements Factory {
  /**
   * Module whose provider method builds the service; held for the factory's lifetime.
   */
  private final OfflineVideoApiModule module;

  /**
   * Queried on every createService call and nothing is cached here, so each get builds the service
   * again from whatever Retrofit the provider returns.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    // Looked up with no parameter types, unlike the static methods below, which pass theirs.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoApiServiceFactory.class, "a", null);
    if(patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    return createService();
  }

  
  public OfflineVideoApiServiceFactory(OfflineVideoApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public OfflineVideoApiService createService() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoApiServiceFactory.class, "b", null);
    if(patch != null && !patch.callSuper()) {
      return (OfflineVideoApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    return provideOfflineVideoApiService(module, retrofitProvider.get());
  }

  public static OfflineVideoApiServiceFactory create(OfflineVideoApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Same key as the static proxy below; the two lookups differ only in the parameter types
    // passed.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoApiServiceFactory.class, "a", OfflineVideoApiModule.class, Provider.class);
    if(patch != null && !patch.callSuper()) {
      return (OfflineVideoApiServiceFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoApiServiceFactory.class).setArguments(new Object[]{module, retrofitProvider}).toPatchJoinPoint());
    }
    return new OfflineVideoApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link OfflineVideoApiModule#provideOfflineVideoApiService(Retrofit)}.
   */
  public static OfflineVideoApiService provideOfflineVideoApiService(OfflineVideoApiModule instance,
      Retrofit retrofit) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoApiServiceFactory.class, "a", OfflineVideoApiModule.class, Retrofit.class);
    if(patch != null && !patch.callSuper()) {
      return (OfflineVideoApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoApiServiceFactory.class).setArguments(new Object[]{instance, retrofit}).toPatchJoinPoint());
    }
    // Throws NullPointerException with this message if the module returns null, so the unpatched
    // path never hands null to get's callers.
    return Preconditions.checkNotNull(
        instance.provideOfflineVideoApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
