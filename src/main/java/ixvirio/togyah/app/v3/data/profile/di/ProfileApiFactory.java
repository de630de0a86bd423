/*
 * Supplies a Retrofit-backed ProfileApiServices to Dagger. get() calls the instance b(), which
 * takes a Retrofit from retrofitProvider and passes it with the stored module to the static
 * a(ProfileModule, Retrofit); that asks module.a(retrofit) for the service and rejects a null
 * result through Preconditions.checkNotNull. The static a(ProfileModule, Provider) only builds a
 * factory. Each method but the constructor can be replaced at run time by an EvdezoCrashReporter
 * patch whose callSuper() is false.
 */
package ixvirio.togyah.app.v3.data.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.v3.data.profile.repo.ProfileApiServices;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ProfileApiFactory implements Factory {
  private final ProfileModule module;

  /**
   * Queried on each unpatched b(); the factory keeps no Retrofit of its own and uses whatever the
   * provider returns.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProfileApiFactory(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public ProfileApiServices b() {
    Patch patch = EvdezoCrashReporter.getPatch(ProfileApiFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (ProfileApiServices) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      // retrofitProvider.get() runs before the module is touched, so an exception from the
      // provider comes out ahead of any from module.a.
      return a(module, retrofitProvider.get());
    }
  }

  public static ProfileApiFactory a(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    // Makes a new factory on every unpatched call, storing the module and provider as given with
    // no null check.
    Patch patch = EvdezoCrashReporter.getPatch(ProfileApiFactory.class, "a", ProfileModule.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (ProfileApiFactory) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileApiFactory.class).setArguments(new Object[] {module, retrofitProvider}).toPatchJoinPoint());
    } else {
      return new ProfileApiFactory(module, retrofitProvider);
    }
  }

  /**
   * Static variant with no instance, so the class object stands in as the patch target.
   * Retrofit.class in the lookup keeps it apart from the a(ProfileModule, Provider) overload.
   */
  public static ProfileApiServices a(ProfileModule instance, Retrofit retrofit) {
    Patch patch = EvdezoCrashReporter.getPatch(ProfileApiFactory.class, "a", ProfileModule.class, Retrofit.class);
    if (patch != null && !patch.callSuper()) {
      return (ProfileApiServices) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileApiFactory.class).setArguments(new Object[] {instance, retrofit}).toPatchJoinPoint());
    } else {
      // A null module throws NullPointerException at instance.a before the result reaches Preconditions.checkNotNull.
      return Preconditions.checkNotNull(instance.a(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  @Override
  public Object get() {
    // Unlike b() and the static methods, which are keyed "a" or "b", get() is keyed by its own
    // name "get".
    Patch patch = EvdezoCrashReporter.getPatch(ProfileApiFactory.class, "get", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      // The patch for "get" is checked before this delegation, so it overrides get()
      // even when b() is unpatched.
      return b();
    }
  }
}
