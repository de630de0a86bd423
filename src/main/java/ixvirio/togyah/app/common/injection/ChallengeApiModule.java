/*
 * Builds the two Retrofit service interfaces for the challenge features, ChallengeApi and
 * LiveChallengesApiService, by passing each interface class to Retrofit.create. It keeps no state,
 * because the Retrofit instance comes from the caller on every call. ChallengeApiFactory and
 * LiveChallengesApiServiceFactory call these methods through their static proxy methods.
 */
package ixvirio.togyah.app.common.injection;

import ixvirio.togyah.app.challengeGame.games.api.ChallengeApi;
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ChallengeApiModule {

    /**
     * Each method runs a Evdezo patch instead of its body when one exists and does not call super.
     */
    public final ChallengeApi provideChallengeApi(Retrofit retrofit) {

        // Patch code "a" belongs to this method and "b" to provideLiveChallengesApiService, and
        // both use Retrofit as their only parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeApiModule.class, "a", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{retrofit}).toPatchJoinPoint());

        } else {
            // A null retrofit throws here, before Retrofit.create is reached.
            Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
            // Retrofit.create returns a proxy whose methods make the HTTP calls described by the
            // interface's annotations.
            Object service = retrofit.create(ChallengeApi.class);
            // A null from create would throw here instead of being returned.
            Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(ChallengeApi::class.java)");
            return (ChallengeApi) service;
        }
    }

    public final LiveChallengesApiService provideLiveChallengesApiService(Retrofit retrofit) {

        Patch patch = EvdezoCrashReporter.getPatch(ChallengeApiModule.class, "b", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (LiveChallengesApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{retrofit}).toPatchJoinPoint());

        } else {
            // Takes the same steps as provideChallengeApi, with LiveChallengesApiService as the
            // interface.
            Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
            Object service = retrofit.create(LiveChallengesApiService.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(LiveChal…esApiService::class.java)");
            return (LiveChallengesApiService) service;
        }
    }
}
