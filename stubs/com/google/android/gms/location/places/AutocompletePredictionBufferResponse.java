// Stand-in for legacy Places' AutocompletePredictionBufferResponse (play-services-places).
package com.google.android.gms.location.places;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a DataBuffer as in Places, so it can't be iterated; use getCount and get.
 */
public class AutocompletePredictionBufferResponse {

    private final List<AutocompletePrediction> predictions;

    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        this.predictions = new ArrayList<>(predictions);
    }

    public int getCount() {
        return predictions.size();
    }

    public AutocompletePrediction get(int position) {
        return predictions.get(position);
    }

    public void release() {
        predictions.clear();
    }
}
