/*
 * Holds one chapter, its subject and a list of story playlists, which Gson reads from JSON under
 * the keys chapter, subject and playlists.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

import ixvirio.togyah.app.newDesign.home.filter.Chapter
import ixvirio.togyah.app.newDesign.home.filter.Subject2

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class ChapterStoryPlaylistData(
    @SerializedName("chapter")
    val chapter: Chapter,
    @SerializedName("subject")
    val subject: Subject2,
    @SerializedName("playlists")
    val playlists: List<StoryPlaylist>

)
