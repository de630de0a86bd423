/*
 * Sends a request map to the interactor's resendSms and returns its Single of
 * SendVerificationSmsResponse. The raw execute(Object) forwards to the typed Map overload.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;

public final class SendLoginOtpUseCase implements UseCase {
    private final OnboardingInteractor onboardingRepo;

    public SendLoginOtpUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Single execute(Object o) {
        // The cast is unchecked: a non-Map throws ClassCastException, while a null passes the cast
        // and is then rejected by the null check in the typed overload.
        return execute((Map) o);
    }

    public io.reactivex.Single<SendVerificationSmsResponse> execute(Map<String, String> paramMap) {
        Intrinsics.checkParameterIsNotNull(paramMap, "paramMap");
        return onboardingRepo.resendSms(paramMap);
    }
}
