/*
 * Converts the school backend's SchoolsResponse into the LocationResults list used by the
 * map-based searches. Each school's id, name and formatted address fills one result. Its
 * SchoolData comes from the onboarding.school package, not the domain SchoolData the view model
 * uses.
 */
package drarorex.library.app.school.presenter;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.school.SchoolData;
import drarorex.library.onboarding.school.SchoolListData;
import drarorex.library.onboarding.school.SchoolsResponse;

final class SchoolsFromResponseMapper<T, R> implements Function<T, R> {
    public static final SchoolsFromResponseMapper INSTANCE = new SchoolsFromResponseMapper();

    @Override
    public R apply(T p1) {
        return (R) this.toSchools((SchoolsResponse) p1);
    }

    public final ArrayList<LocationResults> toSchools(SchoolsResponse result) {
        ArrayList<LocationResults> schools = new ArrayList<>();
        SchoolListData data = result.getData();
        ArrayList<SchoolData> list;
        // A null data block or school list gives an empty list, never null. Two schools in the
        // response give two results, in the same order.
        if (data != null && (list = data.getSchools()) != null) {
            for (final SchoolData school : list) {
                schools.add(new LocationResults(school.getSchoolId(), school.getSchoolName(), school.getFormattedAddress()));
            }
        }
        return schools;
    }
}
