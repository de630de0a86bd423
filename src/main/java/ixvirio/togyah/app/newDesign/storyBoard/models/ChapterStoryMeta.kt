/*
 * Holds five string values for one chapter: its exam path, subject and chapter slugs, name and id.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class ChapterStoryMeta(
    val examPath: String,
    val subjectSlug: String,
    val chapterSlug: String,
    val chapterName: String,
    val chapterId: String
)
