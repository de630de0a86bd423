/*
 * Use case that forwards login parameters to the onboarding interactor's user-state fetch and
 * returns its response unchanged as a Single.
 */
package drarorex.library.domain.interactor.auth.onboarding;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.domain.interactor.auth.LoginParams;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

public final class AuthCommandUseCase implements UseCase<LoginParams, BaseResponse<Object>> {

    private final OnboardingInteractor onboardingRepository;

    public Single<BaseResponse<Object>> execute(LoginParams paramModel) {
        // Rejects a null parameter model before the interactor is reached, so the failure is
        // thrown synchronously instead of through the Single.
        Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
        return this.onboardingRepository.fetchUserState(paramModel);
    }

    public AuthCommandUseCase(OnboardingInteractor onboardingRepo) {
        super();
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepository = onboardingRepo;
    }
}
