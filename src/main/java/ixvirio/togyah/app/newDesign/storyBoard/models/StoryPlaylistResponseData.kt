/*
 * Holds one parsed response that pairs a chapter and its subject with a story playlist.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

import ixvirio.togyah.app.newDesign.home.filter.Chapter
import ixvirio.togyah.app.newDesign.home.filter.Subject2

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class StoryPlaylistResponseData(
    @SerializedName("chapter") val chapter: Chapter,
    @SerializedName("playlist") val playlist: StoryPlaylist,
    @SerializedName("subject") val subject: Subject2
)
