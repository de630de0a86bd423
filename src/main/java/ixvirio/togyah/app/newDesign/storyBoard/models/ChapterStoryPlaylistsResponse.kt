package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

/** The story playlists of one chapter. */
data class ChapterStoryPlaylistsResponse(
    @SerializedName("data")
    val data: ChapterStoryPlaylistData
)
