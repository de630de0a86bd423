/*
 * Contract for school lookups that return RxJava Singles: two searches yield a Location and one
 * yields a SchoolsResponse. SchoolRepositoryImpl implements it by forwarding each call to
 * OnboardingRemoteResource.
 */
package drarorex.library.onboarding.school;

import io.reactivex.Single;

import drarorex.library.onboarding.models.Location;

public interface SchoolRepository {

    Single<Location> fetchSchools(String searchQuery, String schoolFilter, String apiKey,
                              String regionCode);

    /**
     * Parameter order differs from fetchSchools: apiKey comes first here and searchQuery third.
     */
    Single<Location> fetchNearbySchools(String apiKey, String schoolFilter, String searchQuery,
                                    String strLatLongSelected, String distanceFilter);

    Single<SchoolsResponse> fetchSchoolsFromServer(String searchQuery, String strLatLong, String citySelected);
}
