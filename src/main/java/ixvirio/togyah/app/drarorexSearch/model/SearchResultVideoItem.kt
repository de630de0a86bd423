/*
 * Holds one video entry from a search response, filled by Gson through the serialized names; its
 * type is BaseSearchResultItem, so it can be held wherever that type is expected.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * Every field is nullable, so a JSON key that is absent leaves its property null; the thumbnail
 * map uses Int keys.
 */
@EvdezoInclude
data class SearchResultVideoItem(
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("thumbnail")
    val thumbnail: HashMap<Int, String>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("youtube_id")
    val youtubeId: String?,
    @SerializedName("is_accessible")
    val isAccessible: Boolean?,
    @SerializedName("subject_name")
    val subjectName: String?
):BaseSearchResultItem
