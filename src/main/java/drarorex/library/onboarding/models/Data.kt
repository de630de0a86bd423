/*
 * Gson-mapped payload pairing the school search provider with IP-derived city data; either may be
 * absent.
 */
package drarorex.library.onboarding.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("school_search_provider")
    val schoolSearchProvider: String?,
    @SerializedName("city_from_ip")
    val ipCityData: IPCityData?
)
