/*
 * Holds a count and a list of recent searches, which Gson fills from snake_case JSON keys.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * searchResults reads the recent_searches key and is nullable, so callers must handle a missing or
 * null list.
 */
@EvdezoInclude
data class RecentSearchResultsData(
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("recent_searches")
    val searchResults: List<SearchResultAllApiItem>?
)
