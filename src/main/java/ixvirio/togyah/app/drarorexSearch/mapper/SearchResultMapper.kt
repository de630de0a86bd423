/*
 * Converts the raw search-result items returned by the API into typed adapter items for a list,
 * one per recognised result type. toAdapterItems first drops entries whose type does not match a
 * SearchResultType name. It then builds an intermediate model for each remaining entry and wraps
 * it in the adapter item for its type, stamping the entry's index in the filtered list as its
 * position. Goal, chapter and fallback rows share the SearchResultItem model, while videos use
 * SearchResultVideoItem and subjects use SearchResultSubjectItem. The class holds no state, so
 * separate calls do not affect each other.
 */
package ixvirio.togyah.app.drarorexSearch.mapper

import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterChapterItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterGoalItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterSubjectItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterVideoItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAllApiItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultSubjectItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType
import ixvirio.togyah.app.drarorexSearch.model.SearchResultVideoItem
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class SearchResultMapper {
    /**
     * A null input yields an empty list. Otherwise the result is a mutable list with one entry per
     * filtered input item, in input order.
     */
    fun toAdapterItems(list: List<SearchResultAllApiItem>?): List<SearchResultAdapterItem> {
        return list?.let {
            // Type matching ignores case because both the API type and each enum name are
            // lowercased before comparison, so "Video" and "VIDEO" both reach the video branch.
            val goalName = SearchResultType.GOAL.name.lowercase()
            // Entries with a null type, or a type outside the enum, are removed here before
            // indexing, so positions stay contiguous. For types ["video", null, "goal"], the video
            // gets position 0 and the goal gets position 1.
            it.filter { it.type?.lowercase() in SearchResultType.values().map { it.name.lowercase() } }
                .mapIndexed { index, searchResultAllApiItem ->
                    when (searchResultAllApiItem.type?.lowercase()) {
                        goalName -> {
                            val searchResultItem =
                                SearchResultItem(
                                    chapterSlug = searchResultAllApiItem.chapterSlug,
                                    subjectName = searchResultAllApiItem.subjectName,
                                    subjectSlug = searchResultAllApiItem.subjectSlug,
                                    title = searchResultAllApiItem.title,
                                    id = searchResultAllApiItem.id,
                                    false
                                )
                            // The position is the index within the filtered list, not within the
                            // original API list.
                            return@mapIndexed SearchResultAdapterGoalItem(
                                searchResultItem,
                                position = index
                            )
                        }

                        SearchResultType.CHAPTER.name.lowercase() -> {
                            val searchResultItem =
                                SearchResultItem(
                                    chapterSlug = searchResultAllApiItem.chapterSlug,
                                    subjectName = searchResultAllApiItem.subjectName,
                                    subjectSlug = searchResultAllApiItem.subjectSlug,
                                    title = searchResultAllApiItem.title,
                                    id = searchResultAllApiItem.id,
                                    false
                                )
                            return@mapIndexed SearchResultAdapterChapterItem(
                                searchResultItem,
                                position = index
                            )
                        }

                        // Video rows carry duration, thumbnail and youtubeId instead of the
                        // chapter and subject slugs, and they keep subjectName.
                        SearchResultType.VIDEO.name.lowercase() -> {
                            val searchResultVideoItem =
                                SearchResultVideoItem(
                                    duration = searchResultAllApiItem.duration,
                                    id = searchResultAllApiItem.id,
                                    thumbnail = searchResultAllApiItem.thumbnail,
                                    title = searchResultAllApiItem.title,
                                    youtubeId = searchResultAllApiItem.youtubeId,
                                    false,
                                    subjectName = searchResultAllApiItem.subjectName,
                                )
                            return@mapIndexed SearchResultAdapterVideoItem(
                                searchResultVideoItem,
                                position = index
                            )
                        }

                        SearchResultType.SUBJECT.name.lowercase() -> {
                            // The icon identifier falls back to the subject slug when the API
                            // omits it, so a subject row still has an icon key as long as it has a
                            // slug.
                            val searchResultSubjectItem =
                                SearchResultSubjectItem(
                                    id = searchResultAllApiItem.id,
                                    iconIdentifier = searchResultAllApiItem.iconIdentifier
                                        ?: searchResultAllApiItem.subjectSlug,
                                    title = searchResultAllApiItem.title,
                                    subjectSlug = searchResultAllApiItem.subjectSlug

                                )
                            return@mapIndexed SearchResultAdapterSubjectItem(
                                searchResultSubjectItem,
                                position = index
                            )
                        }

                        else -> {
                            // Any enum type other than goal, chapter, video or subject reaches
                            // this branch and is built the same way as a goal.
                            val searchResultItem =
                                SearchResultItem(
                                    chapterSlug = searchResultAllApiItem.chapterSlug,
                                    subjectName = searchResultAllApiItem.subjectName,
                                    subjectSlug = searchResultAllApiItem.subjectSlug,
                                    title = searchResultAllApiItem.title,
                                    id = searchResultAllApiItem.id,
                                    false
                                )
                            return@mapIndexed SearchResultAdapterGoalItem(
                                searchResultItem,
                                position = index
                            )
                        }
                    }
                }
                .toMutableList()
        } ?: emptyList<SearchResultAdapterItem>().toMutableList()
    }
}
