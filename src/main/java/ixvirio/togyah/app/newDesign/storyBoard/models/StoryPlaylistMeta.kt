/*
 * Bundles an exam path, subject and chapter slugs, chapter name and playlist id into one object
 * compared field by field.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class StoryPlaylistMeta(
    val examPath: String,
    val subjectSlug: String,
    val chapterSlug: String,
    val chapterName: String,
    val playlistId: String
)
