/*
 * Passes the request parameters straight to the onboarding repository's finishChangeClass and
 * returns that Single of FinishChangeClassResponse as it is, adding no step of its own.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.FinishChangeClassResponse;

/**
 * This use case finishes a class change with the given request parameters
 */
public final class FinishChangeClassUseCase implements UseCase<OnboardingRequestParams,
    FinishChangeClassResponse> {

  /**
   * No operators are chained, so the thread it runs on, any retry and every error come from the
   * repository's Single.
   */
  @Override
  public Single<FinishChangeClassResponse> execute(OnboardingRequestParams paramModel) {
    return repository.finishChangeClass(paramModel);
  }

  private final OnboardingInteractor repository;

  /**
   * The repository is stored without a null check, so a null argument surfaces only as a
   * NullPointerException once execute runs.
   */
  public FinishChangeClassUseCase(OnboardingInteractor onboardingRepo) {
    repository = onboardingRepo;
  }


}
