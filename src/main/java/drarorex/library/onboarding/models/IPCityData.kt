/*
 * City name and coordinates tied to the caller's IP as read from JSON; every field may be null.
 */
package drarorex.library.onboarding.models

import com.google.gson.annotations.SerializedName

data class IPCityData(
    @SerializedName("city")
    val cityName: String?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("latitude")
    val latitude: Double?
)
