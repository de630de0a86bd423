/*
 * Adapts the interactor's fetchPlaces call to the UseCase interface keyed by PlaceSearchCountry.
 * Besides forwarding, the only work here is the null check on the argument and the constructor's
 * null check on the interactor.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.PlaceSearchCountry;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Place;

/**
 * Turns a PlaceSearchCountry into the list of Place values from the interactor's fetchPlaces. The list is
 * returned unfiltered.
 */
public final class PlacesUseCase
  implements UseCase<PlaceSearchCountry, List<Place>> {
  private final OnboardingInteractor repository;

  /**
   * The interactor is fixed for the object's lifetime; PlacesUseCaseFactory supplies it from its
   * provider when building each instance.
   */
  public PlacesUseCase(OnboardingInteractor onBoardingRepo) {
    Intrinsics.checkParameterIsNotNull(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public Single<List<Place>> execute(PlaceSearchCountry params) {
    Intrinsics.checkParameterIsNotNull(params, "params");
    return this.repository.fetchPlaces(params);
  }
}
