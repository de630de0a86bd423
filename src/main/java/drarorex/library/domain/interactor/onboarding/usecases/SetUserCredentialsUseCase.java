package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetUserCredentialsUseCase implements CompletableUseCase<InviterDetailsModel> {
    private final OnboardingInteractor onboardingRepo;

    public SetUserCredentialsUseCase(OnboardingInteractor onboardingRepo) {
        k.b(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.c.b_2 execute(InviterDetailsModel inviterDetails) {
        return onboardingRepo.saveUser(inviterDetails);
    }
}
