/*
 * Forwards a parameter map to the interactor's fetchSelectedLocation and returns its Single of the
 * geocoding Location model. It matches LocationByParamsUseCase except for the interactor method
 * called, since that class uses fetchLocation with the same map type.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Location;

public final class LocationUseCase implements UseCase<Map<String, ? extends Object>, Location> {
  private final OnboardingInteractor repository;

  public LocationUseCase(OnboardingInteractor onBoardingRepo) {
    Intrinsics.checkParameterIsNotNull(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public Single<Location> execute(Map<String, ? extends Object> paramModel) {
    // A null map is rejected before the interactor sees it.
    Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
    return this.repository.fetchSelectedLocation(paramModel);
  }
}
