/*
 * Use case that passes login parameters to the onboarding interactor's subject-data fetch and
 * returns the resulting token response. It holds no state of its own beyond the interactor.
 */
package drarorex.library.domain.interactor.auth.onboarding;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.domain.interactor.auth.LoginParams;
import drarorex.library.domain.interactor.auth.token.LoginPasswordResponse;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class AuthRequestUseCase implements UseCase<LoginParams, LoginPasswordResponse> {

    private final OnboardingInteractor onboardingRepository;

    @Override
    public Single<LoginPasswordResponse> execute(LoginParams paramModel) {
        // A null model fails here synchronously, before any Single exists for the caller to
        // subscribe to.
        Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
        return this.onboardingRepository.fetchSubjectData(paramModel);
    }

    public AuthRequestUseCase(OnboardingInteractor onboardingRepo) {
        super();
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepository = onboardingRepo;
    }
}
