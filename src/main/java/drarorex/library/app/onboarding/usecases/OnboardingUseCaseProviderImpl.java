/*
 * Hands out onboarding, class-change, subject, location and syllabus use cases, each taken from a
 * public dagger.Lazy field that must be assigned before its accessor runs. Every accessor follows
 * the same steps: copy the field to a local, throw Kotlin's UninitializedPropertyAccessException
 * if it is null, call get(), reject a null result through Intrinsics, then cast to the raw UseCase
 * or SingleUseCase type the method declares. The fields are the only state kept. Per the
 * dagger.Lazy contract, get() returns the same instance on every call, so repeated calls to an
 * accessor share one use case object.
 */
package drarorex.library.app.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
import java.util.Map;
import drarorex.library.app.signup.inject.SignupComponent;
import drarorex.library.domain.interactor.onboarding.models.NextPageResponse;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.onboarding.models.RequestMaps;
import drarorex.library.domain.interactor.onboarding.models.SubjectResponseData;
import drarorex.library.domain.interactor.onboarding.repository.OnboardingRepository;
import drarorex.library.domain.interactor.onboarding.usecases.ClassListUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishChangeClassUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingPrimaryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingSecondaryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetCurrentPlaceUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetOnboardingDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.StartOnboardingProvider;
import drarorex.library.domain.interactor.onboarding.usecases.StartOnboardingUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubjectsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubmitOnboardingMapUseCase;
import drarorex.library.domain.interactor.syllabus.ChangeSyllabusUseCase;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.onboarding.models.ChangeSyllabusResponse;
import drarorex.library.onboarding.models.FinishChangeClassResponse;
import drarorex.library.onboarding.models.FinishOnboardingResponse;
import drarorex.library.onboarding.models.StartOnboardingResponse;
import drarorex.library.response.BaseResponse;

public final class OnboardingUseCaseProviderImpl extends SignupComponent implements OnboardingRepository {
    /**
     * Like every Lazy field here, this is public, starts out null and must be set from outside
     * before the accessor that reads it is called; this one feeds startOnboardingUseCase().
     */
    public Lazy<StartOnboardingUseCase> startOnboardingUseCase;

    public Lazy<StartOnboardingProvider> onboardingUseCase;

    public Lazy<FinishOnboardingSecondaryUseCase> finishOnBoardingUseCase;

    public Lazy<ClassListUseCase> getNextPageFlowUseCase;

    public Lazy<GetOnboardingDataUseCase> getNexChangeClassPageFlowUseCase;

    public Lazy<SubmitOnboardingMapUseCase> sendGPSLocationUseCase;

    public Lazy<GetCurrentPlaceUseCase> getUserPlaceAndLocationUseCase;

    public Lazy<FinishOnboardingUseCase> getSyllabusDetailsUseCase;

    public Lazy<FinishChangeClassUseCase> getFinishChangeClassUseCase;

    public Lazy<SubjectsUseCase> getSubjectsUseCase;

    public Lazy<ChangeSyllabusUseCase> getSyllabusUseCase;

    public Lazy<FinishOnboardingPrimaryUseCase> getChangeSyllabusUseCase;


    /**
     * Returns the FinishOnboardingPrimaryUseCase held in getChangeSyllabusUseCase. Three accessors
     * share this return type but draw on three different fields, so callers choose the flow by
     * method name alone.
     */
    @Override
    public UseCase<OnboardingRequestParams, FinishOnboardingResponse> finishOnboardingUseCase() {
        Lazy<FinishOnboardingPrimaryUseCase> getChangeSyllabustUseCase = this.getChangeSyllabusUseCase;
        // A null field means it was never assigned; the helper throws
        // UninitializedPropertyAccessException, naming the given string, so no later step runs.
        if (getChangeSyllabustUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getChangeSyllabustUseCase");
        }
        Object object = getChangeSyllabustUseCase.get();
        // get() resolves the use case on first access; a null result makes this check throw
        // IllegalStateException instead of handing null to callers.
        Intrinsics.checkExpressionValueIsNotNull(object, "getChangeSyllabustUseCase.get()");
        // The raw cast checks only the class at runtime, not the type arguments, so a generic
        // mismatch would surface later where the result is used.
        return (UseCase)object;

    }


    /**
     * Second source of FinishOnboardingResponse: returns the FinishOnboardingUseCase from
     * getSyllabusDetailsUseCase, with the same null-field and null-result checks as
     * finishOnboardingUseCase().
     */
    @Override
    public UseCase<OnboardingRequestParams, FinishOnboardingResponse> finishOnboardingFlowUseCase() {
        Lazy<FinishOnboardingUseCase> getSyllabusDetailsUseCase = this.getSyllabusDetailsUseCase;
        if (getSyllabusDetailsUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getSyllabusDetailsUseCase");
        }
        Object object = getSyllabusDetailsUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(object, "getSyllabusDetailsUseCase.get()");
        return (UseCase)object;

    }


    /**
     * Returns the FinishChangeClassUseCase from getFinishChangeClassUseCase, producing
     * FinishChangeClassResponse rather than a finish-onboarding response.
     */
    @Override
    public UseCase<OnboardingRequestParams, FinishChangeClassResponse> finishChangeClassUseCase() {
        Lazy<FinishChangeClassUseCase> getFinishChangeClassUseCase = this.getFinishChangeClassUseCase;
        if (getFinishChangeClassUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getFinishChangeClassUseCase");
        }
        Object object = getFinishChangeClassUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(object, "getFinishChangeClassUseCase.get()");
        return (UseCase) object;
    }

    /**
     * Only accessor whose input is RequestMaps rather than OnboardingRequestParams; it reads
     * startOnboardingUseCase, but a null field is reported under the string
     * onBoardingStartUseCase.
     */
    @Override
    public UseCase<RequestMaps, StartOnboardingResponse> startOnboardingUseCase() {
        Lazy<StartOnboardingUseCase> onBoardingStartUseCase = this.startOnboardingUseCase;
        if (onBoardingStartUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBoardingStartUseCase");
        }
        Object object = onBoardingStartUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(object, "onBoardingStartUseCase.get()");
        return (UseCase) object;
    }

    /**
     * Third source of FinishOnboardingResponse: returns the FinishOnboardingSecondaryUseCase held
     * in finishOnBoardingUseCase.
     */
    @Override
    public UseCase<OnboardingRequestParams, FinishOnboardingResponse> finishOnboardingSessionUseCase() {
        Lazy<FinishOnboardingSecondaryUseCase> finishOnBoardingUseCase = this.finishOnBoardingUseCase;
        if (finishOnBoardingUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finishOnBoardingUseCase");
        }
        Object object = finishOnBoardingUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(object, "finishOnBoardingUseCase.get()");
        return (UseCase)object;

    }

    /**
     * Serves the ClassListUseCase stored in getNextPageFlowUseCase, whose output is a
     * NextPageResponse wrapped in BaseResponse.
     */
    @Override
    public UseCase<OnboardingRequestParams, BaseResponse<NextPageResponse>> classListUseCase() {
        Lazy<ClassListUseCase> getNextPageFlowUseCase = this.getNextPageFlowUseCase;
        if (getNextPageFlowUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getNextPageFlowUseCase");
        }
        Object object = getNextPageFlowUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(object, "getNextPageFlowUseCase.get()");
        return (UseCase) object;
    }

    /**
     * Has the same signature as classListUseCase() but is backed by GetOnboardingDataUseCase in
     * getNexChangeClassPageFlowUseCase, so the two differ only by which field they read.
     */
    @Override
    public UseCase<OnboardingRequestParams, BaseResponse<NextPageResponse>> classDetailsUseCase() {
        Lazy<GetOnboardingDataUseCase> getNexChangeClassPageFlowUseCase = this.getNexChangeClassPageFlowUseCase;
        if (getNexChangeClassPageFlowUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getNexChangeClassPageFlowUseCase");
        }
        Object object = getNexChangeClassPageFlowUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(object, "getNexChangeClassPageFlowUseCase.get()");
        return (UseCase) object;
    }

    /**
     * Backed by the SubmitOnboardingMapUseCase in sendGPSLocationUseCase; its input is a
     * string-to-string map and its result is typed only as Object.
     */
    @Override
    public UseCase<Map<String, String>, Object> savePreferencesUseCase() {
        Lazy<SubmitOnboardingMapUseCase> sendGPSLocationUseCase = this.sendGPSLocationUseCase;
        if (sendGPSLocationUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendGPSLocationUseCase");
        }
        Object object = sendGPSLocationUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(object, "sendGPSLocationUseCase.get()");
        return (UseCase) object;
    }

    /**
     * Returns GetCurrentPlaceUseCase from getUserPlaceAndLocationUseCase as a SingleUseCase of
     * PlaceSelection; this cast targets SingleUseCase, not UseCase.
     */
    @Override
    public SingleUseCase<PlaceSelection> onboardingServiceProvider() {
        Lazy<GetCurrentPlaceUseCase> getUserPlaceAndLocationUseCase = this.getUserPlaceAndLocationUseCase;
        if (getUserPlaceAndLocationUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getUserPlaceAndLocationUseCase");
        }
        Object usecase = getUserPlaceAndLocationUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(usecase, "getUserPlaceAndLocationUseCase.get()");
        return (SingleUseCase) usecase;
    }

    /**
     * Serves SubjectsUseCase from getSubjectsUseCase, yielding SubjectResponseData wrapped in
     * BaseResponse.
     */
    @Override
    public UseCase<OnboardingRequestParams, BaseResponse<SubjectResponseData>> subjectsUseCase() {
        Lazy<SubjectsUseCase> getSubjectsUseCase = this.getSubjectsUseCase;
        if (getSubjectsUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getSubjectsUseCase");
        }
        Object object = getSubjectsUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(object, "getSubjectsUseCase.get()");
        return (UseCase)object;

    }
    /**
     * Serves the ChangeSyllabusUseCase held in getSyllabusUseCase as a SingleUseCase of
     * ChangeSyllabusResponse; the similarly named getChangeSyllabusUseCase holds a different type
     * and feeds finishOnboardingUseCase() instead.
     */
    @Override
    public SingleUseCase<ChangeSyllabusResponse> getChangeSyllabusInteractor() {
        Lazy<ChangeSyllabusUseCase> getSyllabustUseCase = this.getSyllabusUseCase;
        if (getSyllabustUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getSyllabustUseCase");
        }

        Object object = getSyllabustUseCase.get();
        Intrinsics.checkExpressionValueIsNotNull(object, "getSyllabustUseCase.get()");


        return (SingleUseCase) object;
    }

}
