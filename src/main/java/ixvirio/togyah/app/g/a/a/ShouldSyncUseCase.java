/*
 * Decides whether a sync is due by reading the stored timestamp from the OnboardingInteractor. The
 * answer is emitted as a Single<Boolean>. The decision is made when execute runs, not when the
 * Single is subscribed to.
 */
package ixvirio.togyah.app.g.a.a;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.utils.DateUtils;

@EvdezoInclude
public final class ShouldSyncUseCase
implements SingleUseCase<Boolean>{

 /**
  * Set once in the constructor and checked to be non-null there.
  */
 private final OnboardingInteractor repository;

    public ShouldSyncUseCase(OnboardingInteractor splashRepo)
    {
        Intrinsics.checkParameterIsNotNull(splashRepo, "splashRepo");
        repository = splashRepo;
    }

    @Override
    public Single<Boolean> execute(){
    // Evdezo hot-patch hook: an active patch replaces this method's body
    Patch patch = EvdezoCrashReporter.getPatch(ShouldSyncUseCase.class, "a", null);
    if (patch != null && !patch.callSuper()) {
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // A boxed Long, so a missing value comes back as null instead of a default number.
    Long timestamp = repository.getTimestamp();
    // No stored timestamp means a sync is always due
    boolean shouldSync = timestamp != null ? DateUtils.isNotToday(timestamp.longValue()) : true;
    // Single.just holds the computed value. Subscribing again later replays it and does not read
    // the timestamp again.
    Single<Boolean> single = Single.just(Boolean.valueOf(shouldSync));
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(shouldSync)");
    return single;
}
}
