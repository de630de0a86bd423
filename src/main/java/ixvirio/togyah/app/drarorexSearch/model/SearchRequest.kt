/*
 * Carries one search query together with its list of experiment names.
 */
package ixvirio.togyah.app.drarorexSearch.model

data class SearchRequest(
    val searchQuery: String,
    val experimentList: ArrayList<String>
)
