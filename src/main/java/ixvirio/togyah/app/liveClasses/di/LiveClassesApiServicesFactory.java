/*
 * Dagger factory that produces LiveClassesApiServices on demand. get delegates to b, which pulls a
 * Retrofit from the provider and passes it with the module to the static a; that static a calls
 * the module's a and rejects a null result. The other static a builds the factory itself from a
 * module and a Retrofit provider. Each method first asks EvdezoCrashReporter for a replacement
 * patch.
 */
package ixvirio.togyah.app.liveClasses.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesApiServices;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class LiveClassesApiServicesFactory implements Factory {
  
  private final LiveClassesApiModule module;
  /**
   * Queried on every b call rather than at construction, so which Retrofit is used depends on that
   * provider's own scoping.
   */
  private final Provider<Retrofit> retrofitProvider;
  
  public LiveClassesApiServicesFactory(LiveClassesApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public Object get() {
    // An active Evdezo patch replaces this method's body.
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesApiServicesFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Without a patch, get is just b with its result widened to Object, as Factory's raw get
    // requires.
    return this.b();
  }
  
  public LiveClassesApiServices b() {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesApiServicesFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassesApiServices) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // The Retrofit is obtained before the module is asked, so a provider failure surfaces here
    // rather than inside the static a.
    return a(this.module, this.retrofitProvider.get());
  }
  
  /**
   * Static creation helper used in place of the constructor; a matching patch may return a
   * different factory object.
   */
  public static LiveClassesApiServicesFactory a(LiveClassesApiModule module, Provider<Retrofit> retrofitProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesApiServicesFactory.class, "a", LiveClassesApiModule.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassesApiServicesFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(LiveClassesApiServicesFactory.class).setArguments(new Object[]{module, retrofitProvider}).toPatchJoinPoint());
    }
    return new LiveClassesApiServicesFactory(module, retrofitProvider);
  }
  
  /**
   * Static provision helper shared by b; it can also be called directly with a ready Retrofit,
   * which skips the provider.
   */
  public static LiveClassesApiServices a(LiveClassesApiModule instance, Retrofit retrofit) {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesApiServicesFactory.class, "a", LiveClassesApiModule.class, Retrofit.class);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassesApiServices) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(LiveClassesApiServicesFactory.class).setArguments(new Object[]{instance, retrofit}).toPatchJoinPoint());
    }
    // Preconditions.checkNotNull throws NullPointerException with this message if the module's a
    // returns null, which enforces Dagger's non-null @Provides contract.
    return Preconditions.checkNotNull(instance.a(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
