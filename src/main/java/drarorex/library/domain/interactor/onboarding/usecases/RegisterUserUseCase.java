/*
 * Typed use case that sends a map of String keys to values of any type to the interactor's
 * fetchSchoolDetails and returns its Single of LogInviterDetails untouched.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class RegisterUserUseCase implements UseCase<Map<String, ?>, LogInviterDetails> {
    private final OnboardingInteractor onboardingRepo;

    public RegisterUserUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Single<LogInviterDetails> execute(Map<String, ?> paramMap) {
        // Rejects a null map immediately instead of passing it on to the interactor.
        Intrinsics.checkParameterIsNotNull(paramMap, "paramMap");
        return onboardingRepo.fetchSchoolDetails(paramMap);
    }
}
