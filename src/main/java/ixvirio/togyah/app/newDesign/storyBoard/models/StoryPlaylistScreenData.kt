/*
 * Holds the display values for a story list screen; nothing here ties seenStories or totalStories
 * to the size of stories.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class StoryPlaylistScreenData(
    val title: String,
    val totalStories: Int,
    val seenStories: Int,
    val subtitle: String,
    val stories: List<StoryMeta>
)
