/*
 * Implements the search repository by forwarding each call to DrarorexSearchApiService and filling
 * in per-user values read from PreferenceDataHelper. Calls tied to a user pass the stored user id
 * Base64-encoded through encodeUserId. Content search also sends a syllabus id chosen from stored
 * preferences. The course is parsed from stored JSON with Gson rather than fetched.
 */
package ixvirio.togyah.app.drarorexSearch.repository

import android.util.Base64
import androidx.collection.ArrayMap
import com.google.gson.Gson
import ixvirio.togyah.app.newDesign.home.filter.ChapterResponse
import ixvirio.togyah.app.drarorexSearch.model.RecentSearchResultsData
import ixvirio.togyah.app.drarorexSearch.model.SearchData
import ixvirio.togyah.app.drarorexSearch.model.VideoAccessible
import ixvirio.togyah.app.drarorexSearch.model.VideoDetails
import ixvirio.togyah.app.drarorexSearch.service.DrarorexSearchApiService
import io.reactivex.Completable
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.Single
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.models.Course
import drarorex.library.onboarding.models.User

@EvdezoInclude
class SearchRepositoryImpl(
    private val drarorexSearchApiService: DrarorexSearchApiService,
    private val preferenceDataHelper: PreferenceDataHelper
) : DrarorexSearchRepository {

    /**
     * Used only when neither a stored syllabus id nor stored user JSON exists.
     */
    private val defaultSyllabusId = "0"

    override fun getVideoDetails(videoId: String) = drarorexSearchApiService.getVideos(videoId)

    override fun getCourse(): Single<Course> {
        // Parsing runs when getCourse is called, not on subscription, so a Gson parse error is
        // thrown from this method instead of arriving as a Single error.
        return Single.just(Gson().fromJson(preferenceDataHelper.getCourseJson(), Course::class.java))
    }

    override fun getTestSeries(param: ArrayMap<String, String>): Single<ChapterResponse> {
        // Missing keys become empty strings, so the API call is still made; a map without
        // chapterSlug sends "".
        val testSeriesPath = param["testSeriesPath"] ?: ""
        val subjectSlug = param["subjectSlug"] ?: ""
        val chapterSlug = param["chapterSlug"] ?: ""
        return drarorexSearchApiService.getChapterDetails(testSeriesPath, subjectSlug, chapterSlug)
    }

    override fun getVideoAccessible(param: Map<String, String>): Single<VideoAccessible> {
        return drarorexSearchApiService.checkVideoAccessible(param)
    }

    override fun searchContent(param: String, ABExperiments: ArrayList<String>): Single<SearchData> {
        // Convert the ArrayList to an Array
        val tagsArray: Array<String> = ABExperiments.toTypedArray()
        val userId = encodeUserId()
        // The spread operator passes each experiment tag as a separate vararg element.
        return drarorexSearchApiService.getSearchData(userId, param, resolveSyllabusId(), *tagsArray)

    }

    override fun getRecentSearches(): Single<RecentSearchResultsData> {
        val userId = encodeUserId()
        return drarorexSearchApiService.getRecentSearchData(userId)
    }

    fun resolveSyllabusId(): String {
        return when {
            // A stored syllabus id wins; otherwise the syllabusId inside the stored user JSON is
            // used, and "0" when there is no user JSON.
            preferenceDataHelper.hasSyllabusId() -> preferenceDataHelper.getSyllabusId().toString()
            else -> preferenceDataHelper.getUserJson()?.let {
                val user = Gson().fromJson(it, User::class.java)
                user.syllabusId.toString()
            } ?: defaultSyllabusId
        }
    }

    override fun saveRecentSearch(queryMap: java.util.HashMap<String, String>): Completable {
        val userId = encodeUserId()
        return drarorexSearchApiService.logSearchResultClick(userId, queryMap)
    }

    // Stored user id as Base64 without line breaks
    private fun encodeUserId(): String {
        // NO_WRAP keeps the output on one line; for user id 42 the UTF-8 bytes of "42" encode to
        // "NDI=".
        return Base64.encodeToString(
            preferenceDataHelper.getUserId().toString().toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
    }

}
