/*
 * getAutocompletePredictions starts the request at once and answers through the returned Task.
 * Listeners added without an executor run on the main thread. The bounds and filter are fixed at
 * construction and reused for every query, so a different area needs a new instance.
 */
package drarorex.library.onboarding.data.autocomplete;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import drarorex.library.onboarding.listeners.AutocompleteResultListener;

/**
 * Asks the Places client for autocomplete predictions of a query, within the given bounds and
 * filter (either may be null), and hands the result or the failure to the listener.
 */
public class PlaceAutocompleter {

    private final GeoDataClient geoDataClient;
    private final LatLngBounds bounds;
    private final AutocompleteFilter filter;

    public PlaceAutocompleter(GeoDataClient geoDataClient, LatLngBounds bounds, AutocompleteFilter filter) {
        this.geoDataClient = geoDataClient;
        this.bounds = bounds;
        this.filter = filter;
    }

    /**
     * Each call starts its own request, and nothing cancels or orders earlier ones, so the
     * listener may get an older query's predictions after a newer one's.
     */
    public void search(String query, final AutocompleteResultListener listener) {
        geoDataClient.getAutocompletePredictions(query, bounds, filter)
                .addOnSuccessListener(new OnSuccessListener<AutocompletePredictionBufferResponse>() {
                    @Override
                    public void onSuccess(AutocompletePredictionBufferResponse response) {
                        // The prediction buffer is passed on as is, so releasing it is left to the
                        // listener.
                        listener.onPredictionsLoaded(response);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        listener.onPredictionsError(e);
                    }
                });
    }
}
