/*
 * Gson maps the JSON keys of a search response onto these nullable fields, so a missing key leaves
 * its field null.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName

/**
 * The "goals" key is read with the same ChapterData type as "chapters".
 */
data class SearchData(
    @SerializedName("chapters")
    val chapters: ChapterData?,
    @SerializedName("goals")
    val goals: ChapterData?,
    @SerializedName("videos")
    val videos: VideoData?,
    @SerializedName("all")
    val allResultsData: AllResultsData?,
    @SerializedName("search_session_id")
    val sessionId: String?
)
