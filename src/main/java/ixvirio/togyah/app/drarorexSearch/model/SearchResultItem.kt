/*
 * Holds one search hit read from JSON by Gson, matching each snake_case key to a property; every
 * property is nullable, so a key missing from the JSON leaves its value null.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName

/**
 * Implements the BaseSearchResultItem interface without overriding anything in this class.
 */
data class SearchResultItem(
    @SerializedName("chapter_slug")
    val chapterSlug: String?,
    @SerializedName("subject_name")
    val subjectName: String?,
    @SerializedName("subject_slug")
    val subjectSlug: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("is_accessible")
    val isAccessible: Boolean?,
    ) : BaseSearchResultItem
