/*
 * Passes a parameter map to the interactor's fetchLocation and returns its Single of the geocoding
 * Location model unchanged. The map is only null-checked and is never read here.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Location;

public final class LocationByParamsUseCase implements UseCase<Map<String, ? extends Object>, Location> {
  private final OnboardingInteractor repository;

  public LocationByParamsUseCase(OnboardingInteractor onBoardingRepo) {
    Intrinsics.checkParameterIsNotNull(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public Single<Location> execute(Map<String, ? extends Object> params) {
    Intrinsics.checkParameterIsNotNull(params, "params");
    return this.repository.fetchLocation(params);
  }
}
