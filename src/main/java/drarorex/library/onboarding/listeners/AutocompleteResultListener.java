/*
 * Receives either a Play Services autocomplete prediction buffer or the exception raised when
 * loading predictions fails.
 */
package drarorex.library.onboarding.listeners;

import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;

public interface AutocompleteResultListener {
    void onPredictionsLoaded(AutocompletePredictionBufferResponse response);
    void onPredictionsError(Exception e);
}
