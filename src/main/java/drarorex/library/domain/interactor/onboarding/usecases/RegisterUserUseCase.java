package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import d.g.b.k;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class RegisterUserUseCase implements UseCase<Map<String, ?>, LogInviterDetails> {
    private final OnboardingInteractor onboardingRepo;

    public RegisterUserUseCase(OnboardingInteractor onboardingRepo) {
        k.b(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.c.aa<LogInviterDetails> execute(Map<String, ?> paramMap) {
        k.b(paramMap, "paramMap");
        return onboardingRepo.fetchSchoolDetails(paramMap);
    }
}
