package ixvirio.togyah.app.drarorexSearch.model

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * A chapter row of the search results; position counts the kept rows of the list it was mapped from.
 */
@EvdezoInclude
data class SearchResultAdapterChapterItem(
    val chapterItem: SearchResultItem,
    val position: Int = 0
) : SearchResultAdapterItem
