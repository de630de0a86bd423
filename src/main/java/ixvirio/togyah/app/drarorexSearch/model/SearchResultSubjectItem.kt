/*
 * Holds one subject entry read from search JSON by Gson; the "icon" key fills iconIdentifier, and
 * any absent key stays null.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName

data class SearchResultSubjectItem(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("icon")
    val iconIdentifier : String?,
    @SerializedName("subject_slug")
    val subjectSlug: String?
)
