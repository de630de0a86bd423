/*
 * Dagger factory that produces a ChallengeApi from a ChallengeApiModule and a Retrofit provider.
 * get() hands off to getChallengeApi(), which resolves Retrofit from the provider and passes it to
 * the static proxyProvideChallengeApi. That method asks the module for the service and rejects a
 * null result. create() is the static way to build the factory. Each method except the constructor
 * returns an Evdezo patch's result instead of running its body when such a patch exists and does
 * not call super.
 */
package ixvirio.togyah.app.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.challengeGame.games.api.ChallengeApi;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ChallengeApiFactory implements Factory {
  /**
   * The module supplies the actual service through provideChallengeApi.
   */
  private final ChallengeApiModule module;

  /**
   * Queried on every getChallengeApi call, not once at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {

        // Looked up with code "a" and a null type list, unlike create and
        // proxyProvideChallengeApi, which also use "a" but pass their parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeApiFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // No cast is applied here because get() is declared to return Object.
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

        } else {
            return this.getChallengeApi();
        }
    }

  public ChallengeApiFactory(
      ChallengeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public ChallengeApi getChallengeApi() {

        Patch patch = EvdezoCrashReporter.getPatch(ChallengeApiFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

        } else {
            // Nothing is cached, so each call goes back through the provider and the module.
            return proxyProvideChallengeApi(module, retrofitProvider.get());
        }
    }

  public static ChallengeApiFactory create(
      ChallengeApiModule module,
      Provider<Retrofit> retrofitProvider) {

        Patch patch = EvdezoCrashReporter.getPatch(ChallengeApiFactory.class, "a", ChallengeApiModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast, so a patch that returns another type fails here with
            // ClassCastException.
            return (ChallengeApiFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChallengeApiFactory.class).setArguments(new Object[]{module, retrofitProvider}).toPatchJoinPoint());

        } else {
            return new ChallengeApiFactory(module, retrofitProvider);
        }
    }

  public static ChallengeApi proxyProvideChallengeApi(ChallengeApiModule module, Retrofit retrofit) {

        Patch patch = EvdezoCrashReporter.getPatch(ChallengeApiFactory.class, "a", ChallengeApiModule.class, Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChallengeApiFactory.class).setArguments(new Object[]{module, retrofit}).toPatchJoinPoint());

        } else {
            // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message
            // when the module returns null.
            return Preconditions.checkNotNull(module.provideChallengeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
