package ixvirio.togyah.app.drarorexSearch.model

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * A section title row of the search results, such as "Recent Searches".
 */
@EvdezoInclude
data class SearchResultAdapterHeader(val title: String) : SearchResultAdapterItem
