/*
 * Models one story playlist deserialized by Gson, each property bound to its JSON key by
 * SerializedName, so properties can be renamed without changing the wire format.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * JSON key "id" fills playlistId and "status" fills lockStatus.
 */
@EvdezoInclude
data class StoryPlaylist(
    @SerializedName("chapter_id") val chapterId: Long,
    @SerializedName("description") val description: String,
    @SerializedName("id") val playlistId: Long,
    @SerializedName("n_stories") val numStories: Int,
    @SerializedName("n_stories_seen") val seenStories: Int,
    @SerializedName("status") val lockStatus: String,
    @SerializedName("title") val title: String,
    @SerializedName("stories") val stories: List<StoryMeta>
)
