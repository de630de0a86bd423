// Stand-in for legacy Places' GeoDataClient (play-services-places): the Places server can't be reached here.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/** Every query completes with no predictions. */
public class GeoDataClient {

    GeoDataClient() {
    }

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds,
            AutocompleteFilter filter) {
        return Tasks.forResult(new AutocompletePredictionBufferResponse(
                Collections.<AutocompletePrediction>emptyList()));
    }
}
