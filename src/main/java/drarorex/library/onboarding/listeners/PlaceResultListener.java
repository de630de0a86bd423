/*
 * Delivers either a selected Place or the exception from a failed place request.
 */
package drarorex.library.onboarding.listeners;

import drarorex.library.onboarding.models.Place;

public interface PlaceResultListener {

    void onPlaceSelected(Place place);
    void onPlaceError(Exception e);
}
