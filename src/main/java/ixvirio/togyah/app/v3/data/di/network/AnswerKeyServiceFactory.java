/*
 * Gives the dependency graph an AnswerKeyServiceProvider built from a Retrofit instance. get()
 * forwards to b(), which requests a Retrofit from its provider and passes it with the stored
 * ServicesModule to the static a(ServicesModule, Retrofit), which calls the module's b(Retrofit)
 * and rejects a null result. The other static a() creates the factory from a module and a Retrofit
 * provider. Every method first checks EvdezoCrashReporter for a patch and runs its own body only
 * when none is found or the patch reports callSuper().
 */
package ixvirio.togyah.app.v3.data.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.v3.data.answerkey.AnswerKeyServiceProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class AnswerKeyServiceFactory implements Factory {
  /**
   * The module holds the actual creation method and is reused across calls, while Retrofit is
   * requested from the provider again on every b().
   */
  private final ServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AnswerKeyServiceFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    // The patch key here is the literal method name "get" with no parameter types.
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyServiceFactory.class, "get", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[]{})
              .toPatchJoinPoint());
    }
    // get() is the override and returns Object. b() gives the typed result and holds the logic.
    return b();
  }

  public AnswerKeyServiceProvider b() {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyServiceFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (AnswerKeyServiceProvider) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[]{})
              .toPatchJoinPoint());
    }
    // Resolves Retrofit at call time, then goes through the static a() so that method's patch
    // check also applies on this path.
    return a(module, retrofitProvider.get());
  }

  public static AnswerKeyServiceFactory a(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyServiceFactory.class, "a", ServicesModule.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (AnswerKeyServiceFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(AnswerKeyServiceFactory.class)
              .setArguments(new Object[]{module, retrofitProvider})
              .toPatchJoinPoint());
    }
    return new AnswerKeyServiceFactory(module, retrofitProvider);
  }

  /**
   * Two static overloads share the name a and differ only in the second parameter, Provider versus
   * Retrofit; the patch lookups pass those same types.
   */
  public static AnswerKeyServiceProvider a(ServicesModule instance,
      Retrofit retrofit) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyServiceFactory.class, "a", ServicesModule.class, Retrofit.class);
    if (patch != null && !patch.callSuper()) {
      return (AnswerKeyServiceProvider) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(AnswerKeyServiceFactory.class)
              .setArguments(new Object[]{instance, retrofit})
              .toPatchJoinPoint());
    }
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the unpatched path never hands out null.
    return Preconditions.checkNotNull(instance.b(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
