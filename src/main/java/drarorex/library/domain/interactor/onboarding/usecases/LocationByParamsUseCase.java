package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import d.g.b.k;
import io.c.aa;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Location;

/**
 * Same signature as LocationUseCase, but this one calls fetchLocation rather than
 * fetchSelectedLocation.
 */
public final class LocationByParamsUseCase implements UseCase<Map<String, ? extends Object>, Location> {
  private final OnboardingInteractor repository;

  public LocationByParamsUseCase(OnboardingInteractor onBoardingRepo) {
    k.b(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public aa<Location> execute(Map<String, ? extends Object> params) {
    k.b(params, "params");
    // The map is passed whole; no key is read or required here.
    return this.repository.fetchLocation(params);
  }
}
