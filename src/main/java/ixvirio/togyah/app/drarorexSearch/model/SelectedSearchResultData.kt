package ixvirio.togyah.app.drarorexSearch.model

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * One search result the user picked, as it is logged: rank is one-based, searchTerm is the query
 * typed in the search session.
 */
@EvdezoInclude
data class SelectedSearchResultData(
    val itemId: String,
    val itemType: SearchResultType,
    val searchSessionId: String,
    val searchTerm: String,
    val rank: Int,
    val chapterSlug: String?,
    val subjectSlug: String?,
    val subjectName: String?,
    val title: String?,
    val youtubeId: String?,
    val chapterName: String?,
    val source: String?
)
