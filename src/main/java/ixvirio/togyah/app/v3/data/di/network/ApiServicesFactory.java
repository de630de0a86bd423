/*
 * Provides APIServices built from a Retrofit instance. get() forwards to b(), b() requests
 * Retrofit from the provider and passes it with the stored module to the static a(ServicesModule,
 * Retrofit), which calls the module's a(Retrofit) and rejects null. The other static a() creates
 * the factory. Each method checks EvdezoCrashReporter for a patch before running its own body.
 */
package ixvirio.togyah.app.v3.data.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.v3.data.services.APIServices;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ApiServicesFactory implements Factory {
  private final ServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(ApiServicesFactory.class, "get", null);
    // An unpatched call or a patch reporting callSuper() falls through to b(); otherwise the
    // patch's result is returned and b() is never reached.
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[]{})
              .toPatchJoinPoint());
    }
    return b();
  }

  public APIServices b() {
    Patch patch = EvdezoCrashReporter.getPatch(ApiServicesFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (APIServices) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[]{})
              .toPatchJoinPoint());
    }
    // Retrofit is resolved only here, at call time, and the static a() is reused so its patch
    // check applies too.
    return a(module, retrofitProvider.get());
  }

  public static ApiServicesFactory a(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(ApiServicesFactory.class, "a", ServicesModule.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (ApiServicesFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(ApiServicesFactory.class)
              .setArguments(new Object[]{module, retrofitProvider})
              .toPatchJoinPoint());
    }
    // Stores both arguments without resolving Retrofit, so creating the factory does not create
    // the service.
    return new ApiServicesFactory(module, retrofitProvider);
  }

  public static APIServices a(ServicesModule instance, Retrofit retrofit) {
    Patch patch = EvdezoCrashReporter.getPatch(ApiServicesFactory.class, "a", ServicesModule.class, Retrofit.class);
    if (patch != null && !patch.callSuper()) {
      return (APIServices) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(ApiServicesFactory.class)
              .setArguments(new Object[]{instance, retrofit})
              .toPatchJoinPoint());
    }
    // Calls the module's a(Retrofit), not b(Retrofit) as the answer-key factory does; swapping
    // them would hand out the wrong service interface. checkNotNull turns a null module result
    // into a NullPointerException.
    return Preconditions.checkNotNull(instance.a(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
