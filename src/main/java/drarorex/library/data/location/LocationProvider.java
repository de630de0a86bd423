/*
 * Abstracts getting the device's current location as a Single, which yields one Location or an
 * error.
 */
package drarorex.library.data.location;

import android.location.Location;

import io.reactivex.Single;

public interface LocationProvider {
    Single<Location> getCurrentLocation();
}
