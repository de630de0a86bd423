/*
 * Implements SchoolRepository as a thin pass-through to OnboardingRemoteResource. Each method
 * first rejects null arguments, then calls the matching remote method with the same values and
 * checks that the returned Single is not null. It returns that Single unchanged, so errors and
 * results reach the caller only through it. The service is set once in the constructor and all
 * three methods share it.
 */
package drarorex.library.onboarding.school;

import io.reactivex.Single;

import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.models.Location;
import drarorex.library.utils.StringUtils;

public final class SchoolRepositoryImpl implements SchoolRepository {


    /**
     * Assigned once at construction; every fetch goes through it.
     */
    private final OnboardingRemoteResource apiService;

    public SchoolRepositoryImpl(OnboardingRemoteResource onboardingApiService) {
        // Intrinsics.checkParameterIsNotNull throws at once on a null service, so a constructed
        // repository always holds a real one.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onboardingApiService, "onboardingApiService");

        this.apiService = onboardingApiService;
    }

    @Override
    public Single<Location> fetchSchools(String searchQuery, String schoolFilter,
                                     String apiKey, String regionCode) {
        // These checks run before the remote call, so a null argument fails here and the exception
        // names the parameter, before any request is built.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchQuery, "searchQuery");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(schoolFilter, "schoolFilter");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(regionCode, "regionCode");
        Single<drarorex.library.onboarding.models.Location> fetchSchoolsList =
                this.apiService.fetchSchoolsList(searchQuery, schoolFilter, apiKey, regionCode);
        // Rejects a null result from the remote method, so callers can always subscribe to what is
        // returned.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fetchSchoolsList, "onboardingApiService.fet…lter, apiKey, regionCode)");
        return fetchSchoolsList;
    }

    @Override
    public Single<drarorex.library.onboarding.models.Location> fetchNearbySchools(String apiKey, String schoolFilter,
                                                                           String searchQuery, String strLatLongSelected,
                                                                           String distanceFilter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(schoolFilter, "schoolFilter");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchQuery, "searchQuery");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(strLatLongSelected, "strLatLongSelected");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(distanceFilter, "distanceFilter");
        // Arguments are passed in the order they arrive; strLatLongSelected and distanceFilter
        // have no counterpart in fetchSchools.
        Single<drarorex.library.onboarding.models.Location> fetchSchoolsListNearByLocation = this.apiService.fetchSchoolsListNearByLocation(apiKey, schoolFilter, searchQuery, strLatLongSelected, distanceFilter);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fetchSchoolsListNearByLocation, "onboardingApiService.fet…Selected, distanceFilter)");
        return fetchSchoolsListNearByLocation;
    }

    @Override
    public Single<SchoolsResponse> fetchSchoolsFromServer(String searchQuery, String strLatLong, String citySelected) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchQuery, "searchQuery");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(strLatLong, "strLatLong");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(citySelected, "citySelected");
        // When StringUtils.isEmpty reports a value empty, the literal "" is sent in its place; any
        // other value passes through unchanged. Nulls never get this far because of the checks
        // above.
        final String stringLatLong = StringUtils.isEmpty(strLatLong) ? "" : strLatLong;
        final String city = StringUtils.isEmpty(citySelected) ? "" : citySelected;
        // Only this method reaches getSchoolsFromDrarorex and returns SchoolsResponse instead of
        // Location.
        Single<SchoolsResponse> schoolsResponse = this.apiService.getSchoolsFromDrarorex(searchQuery, stringLatLong, city);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(schoolsResponse, "onboardingApiService.get…ery, stringLatLong, city)");
        return schoolsResponse;
    }
}
