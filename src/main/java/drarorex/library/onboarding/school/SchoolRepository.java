package drarorex.library.onboarding.school;

import io.c.aa;

import drarorex.library.onboarding.models.Location;

/**
 * Argument order differs: fetchNearbySchools takes apiKey first, while fetchSchools takes
 * searchQuery first.
 */
public interface SchoolRepository {

    aa<Location> fetchSchools(String searchQuery, String schoolFilter, String apiKey,
                              String regionCode);

    aa<Location> fetchNearbySchools(String apiKey, String schoolFilter, String searchQuery,
                                    String strLatLongSelected, String distanceFilter);

    aa<SchoolsResponse> fetchSchoolsFromServer(String searchQuery, String strLatLong, String citySelected);
}
