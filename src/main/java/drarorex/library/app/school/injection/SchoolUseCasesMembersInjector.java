/*
 * Assigns the dagger.Lazy fields of a SchoolUseCases object, with one static method per field, so
 * SchoolUseCasesFactory can fill a newly constructed object. Each method writes only its own field
 * and returns nothing, so a second call simply replaces the earlier value. None of them checks for
 * null, so passing null leaves the matching getter to throw when it is later called.
 */
package drarorex.library.app.school.injection;

import drarorex.library.domain.interactor.school.usecase.SchoolDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetCurrentPlaceUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetSecondStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.LocationByParamsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.LocationUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FetchPlaceIdUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingResultUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.PlacesUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubmitOnboardingMapUseCase;

/**
 * Holds only static methods and no state; callers pass the target instance in explicitly.
 */
public final class SchoolUseCasesMembersInjector {

  /**
   * Sets the field that getNearbySearchUseCase unwraps.
   */
  public static void injectSchoolsNearByFromGoogleUseCase(SchoolUseCases instance,
      dagger.Lazy<LocationUseCase> schoolsNearByFromGoogleUseCase) {
    instance.schoolsNearByFromGoogleUseCase = schoolsNearByFromGoogleUseCase;
  }

  /**
   * Sets the field that getTextSearchUseCase unwraps.
   */
  public static void injectSchoolsTextByFromGoogleUseCase(SchoolUseCases instance,
      dagger.Lazy<LocationByParamsUseCase> schoolsTextByFromGoogleUseCase) {
    instance.schoolsTextByFromGoogleUseCase = schoolsTextByFromGoogleUseCase;
  }

  /**
   * Sets the field that getSchoolSearchUseCase unwraps.
   */
  public static void injectSchoolsFromDrarorexUseCase(SchoolUseCases instance,
      dagger.Lazy<OnboardingResultUseCase> schoolsFromDrarorexUseCase) {
    instance.schoolsFromDrarorexUseCase = schoolsFromDrarorexUseCase;
  }

  /**
   * Sets the field that getCitySearchUseCase returns.
   */
  public static void injectSearchPlaceProviderUseCase(SchoolUseCases instance,
      dagger.Lazy<PlacesUseCase> searchPlaceProviderUseCase) {
    instance.searchPlaceProviderUseCase = searchPlaceProviderUseCase;
  }

  /**
   * Sets the field that getReverseGeocodeUseCase unwraps.
   */
  public static void injectFetchPlaceIdUseCase(SchoolUseCases instance,
      dagger.Lazy<FetchPlaceIdUseCase> fetchPlaceIdUseCase) {
    instance.fetchPlaceIdUseCase = fetchPlaceIdUseCase;
  }

  /**
   * Sets the field that getCountryUseCase unwraps.
   */
  public static void injectCountryCodeUseCase(SchoolUseCases instance,
      dagger.Lazy<GetSecondStringUseCase> countryCodeUseCase) {
    instance.countryCodeUseCase = countryCodeUseCase;
  }

  /**
   * Sets the field that getSchoolDetailsUseCase unwraps.
   */
  public static void injectUpdateSchoolDetailsUseCase(SchoolUseCases instance,
      dagger.Lazy<SchoolDataUseCase> updateSchoolDetailsUseCase) {
    instance.updateSchoolDetailsUseCase = updateSchoolDetailsUseCase;
  }

  /**
   * Sets the field that getUpdateLocationUseCase unwraps.
   */
  public static void injectSendGpsLocationUseCase(SchoolUseCases instance,
      dagger.Lazy<SubmitOnboardingMapUseCase> sendGpsLocationUseCase) {
    instance.sendGpsLocationUseCase = sendGpsLocationUseCase;
  }

  /**
   * Sets the field that getCurrentLocationUseCase unwraps.
   */
  public static void injectUserPlaceAndLocationUseCase(SchoolUseCases instance,
      dagger.Lazy<GetCurrentPlaceUseCase> userPlaceAndLocationUseCase) {
    instance.userPlaceAndLocationUseCase = userPlaceAndLocationUseCase;
  }
}
