/*
 * Holds one search result item as Gson reads it. Each JSON key is bound to a property through
 * SerializedName, so renaming a property does not change parsing.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * Every property is nullable, so a key missing from the JSON becomes null instead of failing.
 * Thumbnail keys arrive as JSON strings, and Gson parses them into Int keys.
 */
@EvdezoInclude
data class SearchResultAllApiItem(
    @SerializedName("type") val type: String?,
    @SerializedName("chapter_slug") val chapterSlug: String?,
    @SerializedName("subject_name") val subjectName: String?,
    @SerializedName("subject_slug") val subjectSlug: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("icon") val iconIdentifier: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("thumbnail") val thumbnail: HashMap<Int, String>?,
    @SerializedName("youtube_id") val youtubeId: String?
)
