/*
 * Exposes from one object the use cases for school search, city search, reverse geocoding, current
 * location, nearby and text place search, country lookup, school details and location update.
 */
package drarorex.library.domain.interactor.school.contract;

import java.util.List;
import java.util.Map;

import drarorex.library.domain.interactor.school.SchoolData;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.models.PlaceSearchCountry;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.onboarding.school.SchoolsResponse;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.Place;
import drarorex.library.response.BaseResponse;

public interface OnboardingUseCases {


    UseCase<Map<String, String>, SchoolsResponse> getSchoolSearchUseCase();

    UseCase<PlaceSearchCountry, List<Place>> getCitySearchUseCase();
    UseCase<Map<String, String>, Location> getReverseGeocodeUseCase();

    /**
     * getCurrentLocationUseCase and getCountryUseCase return SingleUseCase, so their execute takes
     * no parameters.
     */
    SingleUseCase<PlaceSelection> getCurrentLocationUseCase();

    UseCase<Map<String, ? extends Object>, Location> getNearbySearchUseCase();
    UseCase<Map<String, ? extends Object>, Location> getTextSearchUseCase();

    SingleUseCase<String> getCountryUseCase();

    UseCase<Map<String, ? extends Object>, BaseResponse<SchoolData>> getSchoolDetailsUseCase();

    /**
     * The result type is Object, so callers get no typed payload from the location update.
     */
    UseCase<Map<String, String>, Object> getUpdateLocationUseCase();

}
