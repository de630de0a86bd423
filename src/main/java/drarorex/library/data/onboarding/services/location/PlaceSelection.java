/*
 * Mutable holder that pairs a chosen Place with an Android Location. Both start null and are set
 * independently, so either can be read before it is assigned.
 */
package drarorex.library.data.onboarding.services.location;

import android.location.Location;

import drarorex.library.onboarding.models.Place;

public final class PlaceSelection {
    private Place place;
    private Location location;

    public final Place getPlace() {
        return this.place;
    }

    public final void setPlace(Place place) {
        this.place = place;
    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    public final Location getLocation() {
        return this.location;
    }
}
