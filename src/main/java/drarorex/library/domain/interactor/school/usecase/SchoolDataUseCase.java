/*
 * Wraps OnboardingInteractor.fetchSchoolData as a UseCase, so callers holding only the UseCase
 * contract can request school data with a parameter map.
 */
package drarorex.library.domain.interactor.school.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.Map;

import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.school.SchoolData;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

public final class SchoolDataUseCase implements UseCase<Map<String, ? extends Object>, BaseResponse<SchoolData>> {
    private final OnboardingInteractor onboardingRepository;

    public SchoolDataUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepository = onboardingRepo;
    }

    @Override
    public Single<BaseResponse<SchoolData>> execute(Map<String, ? extends Object> params) {
        // A null map throws here before the interactor is called; an empty map is passed through
        // unchanged.
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Returns the interactor's Single as is, with no mapping or scheduling added.
        return this.onboardingRepository.fetchSchoolData(params);
    }
}
