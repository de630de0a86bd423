/*
 * Holds one story's metadata as Gson parses it from JSON, mapping snake_case keys onto Kotlin
 * properties.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * The id key maps to storyId, and read_time is kept as an unparsed string.
 */
@EvdezoInclude
data class StoryMeta(
    @SerializedName("has_seen")
    val hasSeen: Boolean,
    @SerializedName("id")
    val storyId: Long,
    @SerializedName("read_time")
    val readTimeStr: String,
    @SerializedName("is_locked")
    val locked: Boolean,

    @SerializedName("title")
    val title: String
)
