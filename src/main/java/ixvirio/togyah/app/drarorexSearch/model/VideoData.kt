/*
 * Gson maps a search response onto this class: a category, a result count and a list of video
 * items, each bound to a snake_case JSON key.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class VideoData(
    @SerializedName("category") val category: String,
    @SerializedName("result_count") val resultCount: Int,
    @SerializedName("search_results") val searchResults: List<SearchResultVideoItem>
)
