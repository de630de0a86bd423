/*
 * Builds a flat string map describing a search result the user picked and hands it to the
 * repository's saveRecentSearch, returning that Completable unchanged. execute accepts an untyped
 * argument, casts it to SelectedSearchResultData and delegates to trackSelectedResult, while the
 * private fields only name the map's keys. Nullable fields become empty strings, so every key is
 * always present in the map.
 */
package ixvirio.togyah.app.drarorexSearch.factory

import ixvirio.togyah.app.drarorexSearch.model.SelectedSearchResultData
import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository
import io.reactivex.Completable
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.util.Locale
import drarorex.library.domain.interactor.usecase.CompletableUseCase

@EvdezoInclude
class SelectedResultTracker(private val searchRepo: DrarorexSearchRepository) : CompletableUseCase<Any> {

    private val keySelectedModule = "selected_module"
    private val keySelectedResultId = "selected_result_id"
    private val keyIsSelected = "is_selected"
    private val keySearchSessionId = "search_session_id"
    private val keySearchTerm = "search_term"
    private val keyRank = "rank"
    private val keySubjectSlug = "subject_slug"
    private val keySubjectName = "subject_name"
    private val keyChapterSlug = "chapter_slug"
    private val keySelectedResultSlug = "selected_result_slug"
    private val keySelectedResultTitle = "selected_result_title"
    private val keyYoutubeId = "youtube_id"
    private val keyChapterName = "chapter_name"
    private val keySelectedFrom = "selected_from"

    override fun execute(variable: Any): Completable {
        // The unchecked cast throws ClassCastException if the caller passes anything other than
        // SelectedSearchResultData.
        return trackSelectedResult(variable as SelectedSearchResultData)
    }

    fun trackSelectedResult(params: SelectedSearchResultData): Completable {

        val queryMap = hashMapOf<String, String>()

        // The item type's name is lowercased using the device's default locale.
        queryMap[keySelectedModule] = params.itemType.name.lowercase(Locale.getDefault())
        queryMap[keySelectedResultId] = params.itemId
        // Always "true"; nothing in params can change it.
        queryMap[keyIsSelected] = "true"
        queryMap[keySearchSessionId] = params.searchSessionId
        queryMap[keySearchTerm] = params.searchTerm
        // Rank is sent as decimal text, for example 3 becomes "3".
        queryMap[keyRank] = params.rank.toString()
        queryMap[keyChapterSlug] = params.chapterSlug ?: ""
        queryMap[keySubjectName] = params.subjectName ?: ""
        queryMap[keySubjectSlug] = params.subjectSlug ?: ""
        // Always sent empty; no field of params is read for it.
        queryMap[keySelectedResultSlug] = ""

        queryMap[keySelectedResultTitle] = params.title ?: ""
        queryMap[keyYoutubeId] = params.youtubeId ?: ""
        queryMap[keyChapterName] = params.chapterName?:""
        queryMap[keySelectedFrom] = params.source?:""

        // The repository adds the encoded user id before sending this map.
        return searchRepo.saveRecentSearch(queryMap)
    }
}
