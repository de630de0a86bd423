/*
 * Builds SchoolUseCases objects for Dagger from nine javax.inject providers, one per use case. The
 * constructor, or the static create that forwards to it, only stores the providers. Each get()
 * goes through createSchoolUseCases, which makes a new SchoolUseCases. It then wraps every
 * provider with DoubleCheck.lazy and hands it to the matching SchoolUseCasesMembersInjector
 * setter. No use case is resolved while the factory or the SchoolUseCases object is being built.
 * Resolution waits until a getter on the result is first called.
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
 * Implements dagger.internal.Factory, so a Dagger component can use it wherever a
 * Provider<SchoolUseCases> is needed; the factory keeps no cache, so every get() returns a new
 * SchoolUseCases.
 */
public final class SchoolUseCasesFactory implements dagger.internal.Factory<SchoolUseCases> {
  /**
   * Providers are stored rather than their values, so building the factory triggers no use case
   * construction.
   */
  private final javax.inject.Provider<LocationUseCase> schoolsNearByFromGoogleUseCaseProvider;

  private final javax.inject.Provider<LocationByParamsUseCase> schoolsTextByFromGoogleUseCaseProvider;

  private final javax.inject.Provider<OnboardingResultUseCase> schoolsFromDrarorexUseCaseProvider;

  private final javax.inject.Provider<PlacesUseCase> searchPlaceProviderUseCaseProvider;

  private final javax.inject.Provider<FetchPlaceIdUseCase> fetchPlaceIdUseCaseProvider;

  private final javax.inject.Provider<GetSecondStringUseCase> countryCodeUseCaseProvider;

  private final javax.inject.Provider<SchoolDataUseCase> updateSchoolDetailsUseCaseProvider;

  private final javax.inject.Provider<SubmitOnboardingMapUseCase> sendGpsLocationUseCaseProvider;

  private final javax.inject.Provider<GetCurrentPlaceUseCase> userPlaceAndLocationUseCaseProvider;

  /**
   * Parameter order must match create and the field assignments below; all nine providers have
   * distinct type arguments, so swapping two would fail to compile rather than wire the wrong use
   * case.
   */
  public SchoolUseCasesFactory(
      javax.inject.Provider<LocationUseCase> schoolsNearByFromGoogleUseCaseProvider,
      javax.inject.Provider<LocationByParamsUseCase> schoolsTextByFromGoogleUseCaseProvider,
      javax.inject.Provider<OnboardingResultUseCase> schoolsFromDrarorexUseCaseProvider,
      javax.inject.Provider<PlacesUseCase> searchPlaceProviderUseCaseProvider,
      javax.inject.Provider<FetchPlaceIdUseCase> fetchPlaceIdUseCaseProvider,
      javax.inject.Provider<GetSecondStringUseCase> countryCodeUseCaseProvider,
      javax.inject.Provider<SchoolDataUseCase> updateSchoolDetailsUseCaseProvider,
      javax.inject.Provider<SubmitOnboardingMapUseCase> sendGpsLocationUseCaseProvider,
      javax.inject.Provider<GetCurrentPlaceUseCase> userPlaceAndLocationUseCaseProvider) {
    this.schoolsNearByFromGoogleUseCaseProvider = schoolsNearByFromGoogleUseCaseProvider;
    this.schoolsTextByFromGoogleUseCaseProvider = schoolsTextByFromGoogleUseCaseProvider;
    this.schoolsFromDrarorexUseCaseProvider = schoolsFromDrarorexUseCaseProvider;
    this.searchPlaceProviderUseCaseProvider = searchPlaceProviderUseCaseProvider;
    this.fetchPlaceIdUseCaseProvider = fetchPlaceIdUseCaseProvider;
    this.countryCodeUseCaseProvider = countryCodeUseCaseProvider;
    this.updateSchoolDetailsUseCaseProvider = updateSchoolDetailsUseCaseProvider;
    this.sendGpsLocationUseCaseProvider = sendGpsLocationUseCaseProvider;
    this.userPlaceAndLocationUseCaseProvider = userPlaceAndLocationUseCaseProvider;
  }

  /**
   * Delegates to createSchoolUseCases, so get() and a direct call build the object the same way.
   */
  @Override
  public SchoolUseCases get() {
    return createSchoolUseCases();
  }

  /**
   * Static entry point that only forwards its nine arguments to the constructor in the same order.
   */
  public static SchoolUseCasesFactory create(
      javax.inject.Provider<LocationUseCase> schoolsNearByFromGoogleUseCaseProvider,
      javax.inject.Provider<LocationByParamsUseCase> schoolsTextByFromGoogleUseCaseProvider,
      javax.inject.Provider<OnboardingResultUseCase> schoolsFromDrarorexUseCaseProvider,
      javax.inject.Provider<PlacesUseCase> searchPlaceProviderUseCaseProvider,
      javax.inject.Provider<FetchPlaceIdUseCase> fetchPlaceIdUseCaseProvider,
      javax.inject.Provider<GetSecondStringUseCase> countryCodeUseCaseProvider,
      javax.inject.Provider<SchoolDataUseCase> updateSchoolDetailsUseCaseProvider,
      javax.inject.Provider<SubmitOnboardingMapUseCase> sendGpsLocationUseCaseProvider,
      javax.inject.Provider<GetCurrentPlaceUseCase> userPlaceAndLocationUseCaseProvider) {
    return new SchoolUseCasesFactory(
        schoolsNearByFromGoogleUseCaseProvider,
        schoolsTextByFromGoogleUseCaseProvider,
        schoolsFromDrarorexUseCaseProvider,
        searchPlaceProviderUseCaseProvider,
        fetchPlaceIdUseCaseProvider,
        countryCodeUseCaseProvider,
        updateSchoolDetailsUseCaseProvider,
        sendGpsLocationUseCaseProvider,
        userPlaceAndLocationUseCaseProvider);
  }

  // Each provider is wrapped lazily, so a use case is only built when first requested.
  public SchoolUseCases createSchoolUseCases() {
    // The object starts with all fields null; all nine injector calls below must run before it is
    // returned, because each getter dereferences its field.
    SchoolUseCases instance = new SchoolUseCases();
    // DoubleCheck.lazy turns the provider into a dagger.Lazy that calls provider.get() on first
    // use and reuses the result under double-checked locking, so concurrent first calls still end
    // up with one use case.
    SchoolUseCasesMembersInjector.injectSchoolsNearByFromGoogleUseCase(instance, dagger.internal.DoubleCheck.lazy(schoolsNearByFromGoogleUseCaseProvider));
    SchoolUseCasesMembersInjector.injectSchoolsTextByFromGoogleUseCase(instance, dagger.internal.DoubleCheck.lazy(schoolsTextByFromGoogleUseCaseProvider));
    SchoolUseCasesMembersInjector.injectSchoolsFromDrarorexUseCase(instance, dagger.internal.DoubleCheck.lazy(schoolsFromDrarorexUseCaseProvider));
    SchoolUseCasesMembersInjector.injectSearchPlaceProviderUseCase(instance, dagger.internal.DoubleCheck.lazy(searchPlaceProviderUseCaseProvider));
    SchoolUseCasesMembersInjector.injectFetchPlaceIdUseCase(instance, dagger.internal.DoubleCheck.lazy(fetchPlaceIdUseCaseProvider));
    SchoolUseCasesMembersInjector.injectCountryCodeUseCase(instance, dagger.internal.DoubleCheck.lazy(countryCodeUseCaseProvider));
    SchoolUseCasesMembersInjector.injectUpdateSchoolDetailsUseCase(instance, dagger.internal.DoubleCheck.lazy(updateSchoolDetailsUseCaseProvider));
    SchoolUseCasesMembersInjector.injectSendGpsLocationUseCase(instance, dagger.internal.DoubleCheck.lazy(sendGpsLocationUseCaseProvider));
    // The order of these calls doesn't matter, since each writes a separate field; together they
    // complete the set the getters rely on.
    SchoolUseCasesMembersInjector.injectUserPlaceAndLocationUseCase(instance, dagger.internal.DoubleCheck.lazy(userPlaceAndLocationUseCaseProvider));
    return instance;
  }
}
