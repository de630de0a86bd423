/*
 * Returns the onboarding state as a Single<ResponseData> by handing the call to the
 * OnboardingInteractor unchanged. An active Evdezo patch can answer the call instead.
 */
package ixvirio.togyah.app.g.a.a;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.ResponseData;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class SplashDataUseCase
implements SingleUseCase<ResponseData>{

    /**
     * Set once by the constructor, which rejects null.
     */
    private final OnboardingInteractor repository;

    public SplashDataUseCase(OnboardingInteractor splashRepo)
    {
        Intrinsics.checkParameterIsNotNull(splashRepo, "splashRepo");
    repository = splashRepo;
    }

    @Override
    public Single<ResponseData> execute(){
        // Evdezo hot-patch hook: an active patch replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(SplashDataUseCase.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The interactor's Single is returned as it is. When the work runs, and how errors arrive,
        // depend on that implementation.
        return repository.getOnboardingState();
    }
}
