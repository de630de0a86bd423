/*
 * Hands a map of string parameters to the repository's submitForm and returns its Single of Object
 * unchanged, so callers get an untyped result they must cast or ignore.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * This use case submits the given parameter map through the onboarding repository
 */
public final class SubmitOnboardingMapUseCase implements UseCase<Map<String, String>, Object> {

  /**
   * The map reference is passed on as is, and no operators are added to the Single that submitForm
   * returns.
   */
  @Override
  public Single<Object> execute(Map<String, String> paramMap) {
    return repository.submitForm(paramMap);
  }

  private final OnboardingInteractor repository;

  /**
   * A null repository is accepted here and fails only when execute runs.
   */
  public SubmitOnboardingMapUseCase(OnboardingInteractor onboardingRepo) {
    repository = onboardingRepo;
  }


}
