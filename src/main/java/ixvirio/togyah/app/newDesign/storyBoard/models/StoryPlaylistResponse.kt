/*
 * Wraps a response body whose top-level JSON key "data" Gson maps onto responseData.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class StoryPlaylistResponse(
    @SerializedName("data")
    val responseData: StoryPlaylistResponseData
)
