/*
 * Both coordinates are set once, by the constructor or by Gson, and have no setters, so a new
 * position needs a new instance.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

/**
 * Plain coordinates that Gson writes and reads as {"latitude": .., "longitude": ..}.
 */
public class LatLng {
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitute() {
        return longitude;
    }
}
