package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import d.g.b.k;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;

public final class VerifySmsCodeUseCase implements UseCase {
    private final OnboardingInteractor onboardingRepo;

    public VerifySmsCodeUseCase(OnboardingInteractor onboardingRepo) {
        k.b(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.c.aa execute(Object o) {
        return execute((Map) o);
    }

    public io.c.aa<VerifySmsCodeResponse> execute(Map<String, String> paramMap) {
        k.b(paramMap, "paramMap");
        return onboardingRepo.verifyOtp(paramMap);
    }
}
