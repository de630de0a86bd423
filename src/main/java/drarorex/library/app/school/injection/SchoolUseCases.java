/*
 * Serves the use cases the school screens need through the OnboardingUseCases contract, holding
 * each one behind a dagger.Lazy so none is built until a getter asks for it. The no-arg
 * constructor sets nothing. SchoolUseCasesFactory.createSchoolUseCases fills the fields afterwards
 * through SchoolUseCasesMembersInjector. Each getter unwraps exactly one field, so a getter called
 * before its field is set dereferences null and throws.
 */
package drarorex.library.app.school.injection;

import java.util.List;
import java.util.Map;

import drarorex.library.domain.interactor.school.contract.OnboardingUseCases;
import drarorex.library.domain.interactor.school.usecase.SchoolDataUseCase;
import drarorex.library.domain.interactor.onboarding.models.PlaceSearchCountry;
import drarorex.library.domain.interactor.onboarding.usecases.GetCurrentPlaceUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetSecondStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.LocationByParamsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.LocationUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FetchPlaceIdUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingResultUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.PlacesUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubmitOnboardingMapUseCase;
import drarorex.library.domain.interactor.school.SchoolData;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.school.SchoolsResponse;
import drarorex.library.response.BaseResponse;

public class SchoolUseCases implements OnboardingUseCases {

    /**
     * Fields are public and non-final so the members injector in this package can assign them
     * after construction; reassigning one changes what the matching getter returns from then on.
     */
    public dagger.Lazy<LocationUseCase> schoolsNearByFromGoogleUseCase;
    public dagger.Lazy<LocationByParamsUseCase> schoolsTextByFromGoogleUseCase;
    public dagger.Lazy<OnboardingResultUseCase> schoolsFromDrarorexUseCase;
    public dagger.Lazy<PlacesUseCase> searchPlaceProviderUseCase;
    public dagger.Lazy<FetchPlaceIdUseCase> fetchPlaceIdUseCase;
    public dagger.Lazy<GetSecondStringUseCase> countryCodeUseCase;
    public dagger.Lazy<SchoolDataUseCase> updateSchoolDetailsUseCase;
    public dagger.Lazy<SubmitOnboardingMapUseCase> sendGpsLocationUseCase;
    public dagger.Lazy<GetCurrentPlaceUseCase> userPlaceAndLocationUseCase;

    /**
     * Leaves every field null; the instance is usable only after all nine injections have run.
     */
    public SchoolUseCases() {
    }



    /**
     * Unwraps the nearby-search field; under dagger.Lazy the first get() builds the use case and
     * later calls return that same instance.
     */
    @Override
    public UseCase<Map<String, ? extends Object>, Location> getNearbySearchUseCase() {
        UseCase<Map<String, ? extends Object>, Location> useCase = schoolsNearByFromGoogleUseCase.get();
        return (UseCase<Map<String, ? extends Object>, Location>) useCase;
    }

    @Override
    public UseCase<Map<String, ? extends Object>, Location> getTextSearchUseCase() {
        UseCase<Map<String, ? extends Object>, Location> useCase = schoolsTextByFromGoogleUseCase.get();
        return (UseCase<Map<String, ? extends Object>, Location>) useCase;
    }

    /**
     * School search takes a String-to-String map and yields SchoolsResponse, while the two
     * location searches above accept maps with any value type.
     */
    @Override
    public UseCase<Map<String, String>,SchoolsResponse> getSchoolSearchUseCase() {
        UseCase<Map<String, String>, SchoolsResponse> useCase = schoolsFromDrarorexUseCase.get();
        return (UseCase<Map<String, String>, SchoolsResponse>) useCase;
    }

    /**
     * Returned without a local variable because PlacesUseCase is already assignable to
     * UseCase<PlaceSearchCountry, List<Place>>.
     */
    @Override
    public UseCase<PlaceSearchCountry,List<Place>> getCitySearchUseCase() {
        return searchPlaceProviderUseCase.get();
    }

    @Override
    public UseCase<Map<String, String>, Location> getReverseGeocodeUseCase() {
        UseCase<Map<String, String>, Location> useCase = fetchPlaceIdUseCase.get();
        return (UseCase<Map<String, String>, Location>) useCase;
    }

    /**
     * Country lookup takes no input map: it is a SingleUseCase that yields one String.
     */
    @Override
    public SingleUseCase<String> getCountryUseCase() {
        SingleUseCase<String> useCase = countryCodeUseCase.get();
        return (SingleUseCase<String>) useCase;
    }

    /**
     * The result is wrapped in BaseResponse<SchoolData>, so callers unwrap it to reach the school
     * data.
     */
    @Override
    public UseCase<Map<String, ? extends Object>, BaseResponse<SchoolData>> getSchoolDetailsUseCase() {
        UseCase<Map<String, ? extends Object>, BaseResponse<SchoolData>> useCase = updateSchoolDetailsUseCase.get();
        return (UseCase<Map<String, ? extends Object>, BaseResponse<SchoolData>>) useCase;
    }

    /**
     * The result type is Object, so callers get no typed payload back from the location update.
     */
    @Override
    public UseCase<Map<String, String>, Object> getUpdateLocationUseCase() {
        UseCase<Map<String, String>, Object> useCase = sendGpsLocationUseCase.get();
        return (UseCase<Map<String, String>, Object>) useCase;
    }

    /**
     * Yields one PlaceSelection from a SingleUseCase that takes no parameters.
     */
    @Override
    public SingleUseCase<PlaceSelection> getCurrentLocationUseCase() {
        SingleUseCase<PlaceSelection> useCase = userPlaceAndLocationUseCase.get();
        return (SingleUseCase<PlaceSelection>) useCase;
    }
}
