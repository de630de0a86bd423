/*
 * Gson model pairing a result count with the result items; searchResults stays null when the JSON
 * omits that list.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class AllResultsData(
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("search_results")
    val searchResults: List<SearchResultAllApiItem>?
)
