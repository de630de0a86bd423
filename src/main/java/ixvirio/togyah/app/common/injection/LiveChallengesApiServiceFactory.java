/*
 * Dagger factory that produces a LiveChallengesApiService from a ChallengeApiModule and a Retrofit
 * provider. get() forwards to getLiveChallengesApiService(), which pulls a Retrofit from the
 * provider and passes it to the static proxyProvideLiveChallengesApiService. That method calls the
 * module's provideLiveChallengesApiService and refuses a null result. create() builds the factory
 * statically. Every method except the constructor can be replaced at runtime by an Evdezo patch
 * that does not call super, in which case the patch's result is returned.
 */
package ixvirio.togyah.app.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class LiveChallengesApiServiceFactory implements Factory {
  /**
   * The same module type that ChallengeApiFactory uses, here called for the live-challenges
   * service.
   */
  private final ChallengeApiModule module;

  /**
   * Resolved again on each getLiveChallengesApiService call.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {

        // Code "a" with a null type list, while create and proxyProvideLiveChallengesApiService
        // share "a" but pass their parameter types, which keeps the three lookups distinct.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesApiServiceFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // Returned uncast because get() is declared to return Object.
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

        } else {
            // Passes control to the typed getter, so a patch on either get() or
            // getLiveChallengesApiService can change what callers receive.
            return this.getLiveChallengesApiService();
        }
    }

  public LiveChallengesApiServiceFactory(
      ChallengeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public LiveChallengesApiService getLiveChallengesApiService() {

        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesApiServiceFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveChallengesApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

        } else {
            // No instance is kept, so every call builds the service again through the provider and
            // the module.
            return proxyProvideLiveChallengesApiService(module, retrofitProvider.get());
        }
    }

  public static LiveChallengesApiServiceFactory create(
      ChallengeApiModule module,
      Provider<Retrofit> retrofitProvider) {

        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesApiServiceFactory.class, "a", ChallengeApiModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The result is cast, so a patch returning anything other than this factory throws
            // ClassCastException.
            return (LiveChallengesApiServiceFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveChallengesApiServiceFactory.class).setArguments(new Object[]{module, retrofitProvider}).toPatchJoinPoint());

        } else {
            return new LiveChallengesApiServiceFactory(module, retrofitProvider);
        }
    }

  public static LiveChallengesApiService proxyProvideLiveChallengesApiService(ChallengeApiModule module, Retrofit retrofit) {

        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesApiServiceFactory.class, "a", ChallengeApiModule.class, Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (LiveChallengesApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveChallengesApiServiceFactory.class).setArguments(new Object[]{module, retrofit}).toPatchJoinPoint());

        } else {
            // Dagger's Preconditions.checkNotNull throws NullPointerException with the given
            // message if the module returns null.
            return Preconditions.checkNotNull(module.provideLiveChallengesApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
