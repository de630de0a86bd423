package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.Country2;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Place;

/**
 * Turns a Country2 into the list of Place values from the interactor's fetchPlaces. The list is
 * returned unfiltered.
 */
public final class PlacesUseCase
  implements UseCase<Country2, List<Place>> {
  private final OnboardingInteractor repository;

  public PlacesUseCase(OnboardingInteractor onBoardingRepo) {
    Intrinsics.checkParameterIsNotNull(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public Single<List<Place>> execute(Country2 params) {
    Intrinsics.checkParameterIsNotNull(params, "params");
    // Any filtering by country happens in fetchPlaces, not here.
    return this.repository.fetchPlaces(params);
  }
}
