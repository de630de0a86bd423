/*
 * Gson-mapped city and coordinates, read from the JSON keys city, longitude and latitude. The
 * coordinates are boxed Doubles, so a missing key leaves them null. getLatLongString hands both
 * coordinates to AppUtils to build one combined string. Equality and hashing cover all three
 * fields.
 */
package drarorex.library.domain.interactor.onboarding.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.utils.AppUtils;

public final class IpCityData {
    @SerializedName("city")
    private String cityName;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("latitude")
    private Double latitude;

    public final String getCityName() {
        return this.cityName;
    }

    /**
     * Passes latitude before longitude, the reverse of the field order, and returns whatever
     * AppUtils.toLatLngJson builds, null coordinates included.
     */
    public final String getLatLongString() {
        String latLong = AppUtils.toLatLngJson(this.latitude, this.longitude);
        return latLong;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            label42: {
                if (other instanceof IpCityData) {
                    IpCityData that = (IpCityData)other;
                    // Coordinates compare with Double.equals, so NaN equals NaN while 0.0 and -0.0
                    // differ.
                    if (Intrinsics.areEqual(this.cityName, that.cityName) && Intrinsics.areEqual(this.longitude, that.longitude) && Intrinsics.areEqual(this.latitude, that.latitude)) {
                        break label42;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String city = this.cityName;
        int result;
        if (city != null) {
            result = city.hashCode();
        } else {
            result = 0;
        }

        // Folds as (cityHash*31 + longitudeHash)*31 + latitudeHash, with a null field counting as
        // 0. When all three are null the hash is 0.
        result *= 31;
        Double coordinate = this.longitude;
        int coordinateHash;
        if (coordinate != null) {
            coordinateHash = coordinate.hashCode();
        } else {
            coordinateHash = 0;
        }

        result = (result + coordinateHash) * 31;
        coordinate = this.latitude;
        return result + (coordinate != null ? coordinate.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("IPCityData(cityName=");
        builder.append(this.cityName);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(")");
        return builder.toString();
    }
}
