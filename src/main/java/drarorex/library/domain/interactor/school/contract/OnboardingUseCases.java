package drarorex.library.domain.interactor.school.contract;

import java.util.List;
import java.util.Map;

import drarorex.library.domain.interactor.school.SchoolData;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.models.Country2;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.onboarding.school.SchoolsResponse;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.Place;
import drarorex.library.response.BaseResponse;

/**
 * Each method hands out a use case object. Nothing runs until its execute is called.
 */
public interface OnboardingUseCases {


    UseCase<Map<String, String>, SchoolsResponse> fetchOnboardingState();

    UseCase<Country2, List<Place>> searchPlaces();
    UseCase<Map<String, String>, Location> fetchLocationByQuery();

    /**
     * SingleUseCase entries take no input; execute() alone yields the result.
     */
    SingleUseCase<PlaceSelection> fetchServiceConfig();

    UseCase<Map<String, Object>, Location> fetchCurrentLocation();
    UseCase<Map<String, Object>, Location> fetchHomeLocation();

    SingleUseCase<String> fetchClassName();

    UseCase<Map<String, Object>, BaseResponse<SchoolData>> fetchSchoolData();

    UseCase<Map<String, String>, Object> fetchSubjectsFromMap();

}
