/*
 * Builds a Place from a reverse-geocoding Location. It then sets the Place's LatLng to the
 * coordinates given to the constructor.
 */
package drarorex.library.app.school.presenter;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.functions.Function;

import drarorex.library.domain.interactor.onboarding.geocoding.LocationPlaceMapper;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.Place;

final class PlaceFromLocationMapper<T, R> implements Function<T, R> {
    private final double latitude;
    private final double longitude;

    @Override
    public R apply(T p1) {
        return (R) this.toPlace((Location) p1);
    }

    public final Place toPlace(Location it) {
        Place place = new LocationPlaceMapper().toPlace(it);
        // Replaces any LatLng the mapping set, so the Place keeps the exact point queried. For
        // example, 12.5/77.25 stays 12.5/77.25 whatever the response holds.
        place.setLatLng(new LatLng(this.latitude, this.longitude));
        return place;
    }

    /**
     * Package-private: only the view model in this package creates one, once for each
     * reverse-geocode call.
     */
    PlaceFromLocationMapper(final double latitude, final double longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
