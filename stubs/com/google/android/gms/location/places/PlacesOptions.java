// Stand-in for legacy Places' PlacesOptions (play-services-places), which no registry serves.
package com.google.android.gms.location.places;

public final class PlacesOptions {

    private PlacesOptions() {
    }
}
