/*
 * Declares the onboarding data contract as accessors that each return a use-case object rather
 * than performing a request. It also inherits everything in AuthRepository and
 * ChangeSyllabusSource, so an implementation must satisfy all three. Callers get a use case here,
 * then call its execute with the parameter type shown.
 */
package drarorex.library.domain.interactor.onboarding.repository;

import java.util.Map;

import drarorex.library.domain.interactor.auth.gateway.AuthRepository;
import drarorex.library.domain.interactor.onboarding.models.NextPageResponse;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.onboarding.models.RequestMaps;
import drarorex.library.domain.interactor.onboarding.models.SubjectResponseData;
import drarorex.library.domain.interactor.syllabus.change.ChangeSyllabusSource;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.onboarding.models.FinishChangeClassResponse;
import drarorex.library.onboarding.models.FinishOnboardingResponse;
import drarorex.library.onboarding.models.StartOnboardingResponse;
import drarorex.library.response.BaseResponse;

public interface OnboardingRepository extends AuthRepository, ChangeSyllabusSource {

  /**
   * The three finish accessors share the same parameter and result types, so choosing the wrong
   * one still compiles.
   */
  UseCase<OnboardingRequestParams, FinishOnboardingResponse> finishOnboardingUseCase();

  UseCase<OnboardingRequestParams, FinishOnboardingResponse> finishOnboardingFlowUseCase();

  UseCase<OnboardingRequestParams, FinishChangeClassResponse> finishChangeClassUseCase();

  UseCase<RequestMaps, StartOnboardingResponse> startOnboardingUseCase();

  UseCase<OnboardingRequestParams, FinishOnboardingResponse> finishOnboardingSessionUseCase();

  UseCase<OnboardingRequestParams, BaseResponse<NextPageResponse>> classListUseCase();

  UseCase<OnboardingRequestParams, BaseResponse<NextPageResponse>> classDetailsUseCase();

  /**
   * The result is typed Object, so callers get nothing typed back from saving preferences.
   */
  UseCase<Map<String, String>, Object> savePreferencesUseCase();

  /**
   * This is the only accessor whose use case takes no request parameter.
   */
  SingleUseCase<PlaceSelection> onboardingServiceProvider();

  UseCase<OnboardingRequestParams, BaseResponse<SubjectResponseData>> subjectsUseCase();

}
