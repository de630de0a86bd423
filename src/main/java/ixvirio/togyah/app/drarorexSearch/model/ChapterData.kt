/*
 * Holds one category of search results, which Gson fills from snake_case JSON keys.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * resultCount is read from its own JSON key, and nothing here ties it to searchResults.size.
 */
@EvdezoInclude
data class ChapterData(
    @SerializedName("category")
    val category: String,
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("search_results")
    val searchResults: List<SearchResultItem>
)
