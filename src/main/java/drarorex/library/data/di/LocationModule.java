/*
 * Builds the location helpers, a Geocoder and a fused location client, from a Context that must
 * not be null.
 */
package drarorex.library.data.di;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocationModule {

    public final Geocoder provideGeocoder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The Geocoder takes the device's default locale at the moment it is built.
        return new Geocoder(context, Locale.getDefault());
    }

    public final FusedLocationProviderClient provideLocationClient(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A new client is made for each call.
        return new FusedLocationProviderClient(context);
    }

}
