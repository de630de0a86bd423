package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Location;

/**
 * This use case fetches the location of the place described by the given parameter map
 * (the API's fetchPlaceId, through the repository's saveLocation)
 */
public final class FetchPlaceIdUseCase implements UseCase<Map<String, String>, Location> {

  @Override
  public Single<Location> execute(Map<String, String> paramMap) {
    // The map goes to saveLocation unchanged, so an empty or null map is not caught here.
    return repository.saveLocation(paramMap);
  }

  private final OnboardingInteractor repository;

  public FetchPlaceIdUseCase(OnboardingInteractor onboardingRepo) {
    // The repository is set once and never replaced.
    repository = onboardingRepo;
  }


}
