/*
 * Turns the device's current location into a PlaceSelection that holds both the raw Location and a
 * resolved Place. The Location comes from the DeviceLocationProvider's Single and is geocoded on
 * Rx's io scheduler. When the Android Geocoder finds no address, the coordinates are sent through
 * FetchPlaceIdUseCase instead, and its answer is awaited synchronously inside the same mapping
 * step. The three collaborators are injected once and shared by every execute call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.onboarding.geocoding.LocationPlaceMapper;
import drarorex.library.onboarding.models.Place;

public final class GetCurrentPlaceUseCase implements SingleUseCase<PlaceSelection> {
    private final DeviceLocationProvider getUserLocationUseCase;
    private final FetchPlaceIdUseCase fetchPlaceIdUseCase;
    private final Geocoder geocoder;

    public GetCurrentPlaceUseCase(DeviceLocationProvider getUserLocationUseCase, FetchPlaceIdUseCase fetchPlaceIdUseCase, Geocoder geocoder) {
        Intrinsics.checkParameterIsNotNull(getUserLocationUseCase, "getUserLocationUseCase");
        Intrinsics.checkParameterIsNotNull(fetchPlaceIdUseCase, "fetchPlaceIdUseCase");
        Intrinsics.checkParameterIsNotNull(geocoder, "geocoder");
        this.getUserLocationUseCase = getUserLocationUseCase;
        this.fetchPlaceIdUseCase = fetchPlaceIdUseCase;
        this.geocoder = geocoder;
    }

    @Override
    public io.reactivex.Single<PlaceSelection> execute() {
        // observeOn before map moves the geocoder lookup and the blocking fallback off whatever
        // thread the location Single emits on; without it, both would run on that thread.
        return getUserLocationUseCase.execute()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) throws IOException {
                return mapLocation((Location) o);
            }

            public final PlaceSelection mapLocation(Location location) throws IOException {
                Intrinsics.checkParameterIsNotNull(location, "location");
                PlaceSelection placeSelection = new PlaceSelection();
                placeSelection.setLocation(location);

                // maxResults is 1, so at most one address comes back. A null list fails the next
                // check, and an empty list takes the remote branch.
                List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Intrinsics.checkExpressionValueIsNotNull(fromLocation, "geocoder.getFromLocation…                       1)");
                if (fromLocation.size() > 0) {
                    Place place = new Place(fromLocation.get(0));
                    // Only this branch marks the Place as selected; the remote fallback below does
                    // not call setSelected.
                    place.setSelected(true);

                    placeSelection.setPlace(place);
                } else {
                    // No geocoder result: resolve the place remotely from the coordinates
                    HashMap map = new HashMap<>();
                    // The coordinates are joined with a comma and a space, so latitude 12.5 and
                    // longitude 77.25 give "12.5, 77.25".
                    map.put("latlng", location.getLatitude() + ", " + location.getLongitude());
                    map.put("key", "YOUR_GOOGLE_MAPS_API_KEY");
                    Place place = (Place) fetchPlaceIdUseCase.execute((Map) map).map(new io.reactivex.functions.Function() {
                        @Override
                        public Object apply(Object o) {
                           return toPlaceWithLatLng((drarorex.library.onboarding.models.Location) o);
                        }

                        public final Place toPlaceWithLatLng(drarorex.library.onboarding.models.Location it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            Place place = (new LocationPlaceMapper()).toPlace(it);
                            Intrinsics.checkExpressionValueIsNotNull(location, "location");
                            double latitude = location.getLatitude();
                            Intrinsics.checkExpressionValueIsNotNull(location, "location");
                            double longitude = location.getLongitude();
                            // The mapped Place's coordinates are replaced with the device's own
                            // latitude and longitude, so the selection keeps the exact queried
                            // point whatever the remote result held.
                            place.setLatLng(new LatLng(latitude, longitude));
                            return place;
                        }
                    })
                            .blockingGet();
                    placeSelection.setPlace(place);
                }
                return placeSelection;
            }
        });
    }
}
