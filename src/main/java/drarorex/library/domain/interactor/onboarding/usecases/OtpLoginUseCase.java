/*
 * Verifies a one-time password by passing a String-to-String request map to the interactor's
 * verifyOtp and returning its Single of VerifySmsCodeResponse.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;

public final class OtpLoginUseCase implements UseCase {
    private final OnboardingInteractor onboardingRepo;

    public OtpLoginUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Single execute(Object o) {
        // Raw bridge for callers that see UseCase without type arguments. The cast throws
        // ClassCastException for a non-Map, and the map's entry types are not checked.
        return execute((Map) o);
    }

    public io.reactivex.Single<VerifySmsCodeResponse> execute(Map<String, String> paramMap) {
        Intrinsics.checkParameterIsNotNull(paramMap, "paramMap");
        return onboardingRepo.verifyOtp(paramMap);
    }
}
