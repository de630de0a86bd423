package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import d.g.b.k;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;

public final class SendVerificationSmsUseCase implements UseCase {
    private final OnboardingInteractor onboardingRepo;

    public SendVerificationSmsUseCase(OnboardingInteractor onboardingRepo) {
        k.b(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.c.aa execute(Object o) {
        return execute((Map) o);
    }

    /**
     * Forwards the map to resendSms unchanged.
     */
    public io.c.aa<SendVerificationSmsResponse> execute(Map<String, String> paramMap) {
        k.b(paramMap, "paramMap");
        return onboardingRepo.resendSms(paramMap);
    }
}
