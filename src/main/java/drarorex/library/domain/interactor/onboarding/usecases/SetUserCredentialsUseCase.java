/*
 * Completable use case that saves an InviterDetailsModel through the interactor's saveUser and
 * returns that Completable unchanged.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetUserCredentialsUseCase implements CompletableUseCase<InviterDetailsModel> {
    private final OnboardingInteractor onboardingRepo;

    public SetUserCredentialsUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Completable execute(InviterDetailsModel inviterDetails) {
        // The model is handed over by reference without a null check, so a null model reaches
        // saveUser.
        return onboardingRepo.saveUser(inviterDetails);
    }
}
