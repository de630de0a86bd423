package drarorex.library.onboarding.school;

import io.c.aa;

import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.models.Location;
import drarorex.library.utils.StringUtils;

/**
 * Thin pass-through to OnboardingRemoteResource; every argument is checked before the remote call.
 */
public final class SchoolRepositoryImpl implements SchoolRepository {


    private final OnboardingRemoteResource apiService;

    public SchoolRepositoryImpl(OnboardingRemoteResource onboardingApiService) {
        d.g.b.k.b(onboardingApiService, "onboardingApiService");

        this.apiService = onboardingApiService;
    }

    @Override
    public aa<Location> fetchSchools(String searchQuery, String schoolFilter,
                                     String apiKey, String regionCode) {
        d.g.b.k.b(searchQuery, "searchQuery");
        d.g.b.k.b(schoolFilter, "schoolFilter");
        d.g.b.k.b(apiKey, "apiKey");
        d.g.b.k.b(regionCode, "regionCode");
        aa<drarorex.library.onboarding.models.Location> fetchSchoolsList =
                this.apiService.fetchSchoolsList(searchQuery, schoolFilter, apiKey, regionCode);
        d.g.b.k.a(fetchSchoolsList, "onboardingApiService.fet…lter, apiKey, regionCode)");
        return fetchSchoolsList;
    }

    @Override
    public aa<drarorex.library.onboarding.models.Location> fetchNearbySchools(String apiKey, String schoolFilter,
                                                                           String searchQuery, String strLatLongSelected,
                                                                           String distanceFilter) {
        d.g.b.k.b(apiKey, "apiKey");
        d.g.b.k.b(schoolFilter, "schoolFilter");
        d.g.b.k.b(searchQuery, "searchQuery");
        d.g.b.k.b(strLatLongSelected, "strLatLongSelected");
        d.g.b.k.b(distanceFilter, "distanceFilter");
        aa<drarorex.library.onboarding.models.Location> fetchSchoolsListNearByLocation = this.apiService.fetchSchoolsListNearByLocation(apiKey, schoolFilter, searchQuery, strLatLongSelected, distanceFilter);
        d.g.b.k.a(fetchSchoolsListNearByLocation, "onboardingApiService.fet…Selected, distanceFilter)");
        return fetchSchoolsListNearByLocation;
    }

    @Override
    public aa<SchoolsResponse> fetchSchoolsFromServer(String searchQuery, String strLatLong, String citySelected) {
        d.g.b.k.b(searchQuery, "searchQuery");
        d.g.b.k.b(strLatLong, "strLatLong");
        d.g.b.k.b(citySelected, "citySelected");
        // Values StringUtils.isEmpty reports as empty are sent as an empty string rather than as
        // passed; searchQuery is forwarded unchanged.
        final String stringLatLong = StringUtils.isEmpty(strLatLong) ? "" : strLatLong;
        final String city = StringUtils.isEmpty(citySelected) ? "" : citySelected;
        // Only this method reaches getSchoolsFromDrarorex and returns SchoolsResponse instead of
        // Location.
        aa<SchoolsResponse> schoolsResponse = this.apiService.getSchoolsFromDrarorex(searchQuery, stringLatLong, city);
        d.g.b.k.a(schoolsResponse, "onboardingApiService.get…ery, stringLatLong, city)");
        return schoolsResponse;
    }
}
