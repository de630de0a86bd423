package ixvirio.togyah.app.drarorexSearch.model

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * A subject row of the search results; position counts the kept rows of the list it was mapped from.
 */
@EvdezoInclude
data class SearchResultAdapterSubjectItem(
    val subjectItem: SearchResultSubjectItem,
    val position: Int = 0
) : SearchResultAdapterItem
