package ixvirio.togyah.app.drarorexSearch.model

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * A video row of the search results; position counts the kept rows of the list it was mapped from.
 */
@EvdezoInclude
data class SearchResultAdapterVideoItem(
    val videoItem: SearchResultVideoItem,
    val position: Int = 0
) : SearchResultAdapterItem
