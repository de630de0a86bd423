/*
 * Drives a paged list of previous-paper questions and the actions on each question, calling
 * TestSeriesApi through Retrofit callbacks and sending results to a ConceptVideoView. loadPage
 * builds a URL from the paper and child test ids plus the page and the selected filter options.
 * PaperListCallback then stores the returned page number, questions and page count, and builds the
 * two filter groups on the first successful load. saveAnswer records an answer, then
 * QuestionInfoCallback chains to loadQuestionsInfo, whose result fills questionCache for later
 * showVideos and showConcepts calls. Every callback checks isViewAttached before touching the
 * view.
 */
package ixvirio.togyah.app.newDesign.tests.presenters

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.JsonObject
import ixvirio.togyah.app.bookmarks.BookmarkTypes
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2
import ixvirio.togyah.app.newDesign.questionSets.models.Question
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSet
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse
import ixvirio.togyah.app.newDesign.tests.TestSeriesApi
import ixvirio.togyah.app.newDesign.tests.models.PreviousPaperExamResponse
import ixvirio.togyah.app.newDesign.tests.models.TestItem
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.ChildPaperTest
import ixvirio.togyah.app.newDesign.tests.view.ConceptVideoView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import drarorex.library.base.BasePresenter
import java.net.URLEncoder
import kotlin.math.ceil

class PreviousPaperPresenter(
    private val testSeriesApi: TestSeriesApi,
    private val childPaperTest: ChildPaperTest?,
    private val paperInfo: TestItem?
) : BasePresenter<ConceptVideoView>() {


    /**
     * Questions of the last loaded page; saveAnswer searches them for a question's chapter id, and
     * this stays null until the first successful page load.
     */
    private var questions: List<Question>? = null
    /**
     * Besides the reset to 1 in onStart and applyFilters, this is set only from a successful page
     * response, so previousPage and nextPage move it only once the server answers.
     */
    private var currentPage = 0
    /**
     * Stays 0 until a page response arrives, so nextPage refuses every move before then.
     */
    private var totalPages = 0

    /**
     * Filter groups shown to the user; the first successful response fills them with the type and
     * subject groups while the list is empty, and applyFilters replaces them wholesale.
     */
    var filters: ArrayList<FilterGroup> = ArrayList()
    /**
     * Keyed by question id; entries come only from loadQuestionsInfo, may hold null, and are never
     * removed.
     */
    private val questionCache = HashMap<String, QuestionSet?>()

    override fun onStart() {
        super.onStart()
        // Every start goes back to page 1 but keeps the filters already chosen.
        currentPage = 1
        loadPage(currentPage, filters)
    }

    fun reloadCurrentPage() {
        loadPage(currentPage, filters)
    }


    /**
     * Only sends the request; the page number and list state change later, in PaperListCallback.
     */
    private fun loadPage(page: Int, filters: ArrayList<FilterGroup>?) {
        view.hideLoader()

        var queryParts = ArrayList<Pair<String, String>>()

        // page always comes first, followed by one pair per selected option, so a key may repeat,
        // e.g. ?page=2&subject=4&subject=9.
        queryParts.add(Pair("page", page.toString()))

        if (filters != null) {
            if (!filters.containsAll(filters)) {
                // Copies each option's selection onto the first group with the same key
                filters.forEach { filterGroup ->
                    filterGroup.getKey().also { groupKey ->

                        var groupIndex = 0
                        for (mainFilter in filters) {
                            if (mainFilter.getKey() == groupKey) {
                                break
                            }
                            groupIndex++
                        }

                        filterGroup.options.forEachIndexed { filterOptionIndex, filterOption ->

                            filters[groupIndex].options[filterOptionIndex].also {

                                (it).setSelected(filterOption.isSelected())
                                if (filterOption.isSelected()) {
                                    queryParts.add(Pair(groupKey, filterOption.getValue()))
                                }
                            }
                        }
                    }
                }
            } else {

                // Each selected option adds its group's key with the option's value.
                filters.forEach { filterGroup ->
                    val groupKey = filterGroup.getKey()
                    filterGroup.options.forEach {
                        if (it.isSelected()) {
                            queryParts.add(Pair(groupKey, it.getValue()))
                        }
                    }
                }
            }
        }


        // Keys and values are form-encoded as UTF-8, so a space becomes '+': page 1 with "single
        // correct" selected gives ?page=1&type=single+correct.
        val queryString = queryParts
            .map { pair ->
                "${URLEncoder.encode(pair.first, "utf-8")}=${URLEncoder.encode(pair.second, "utf-8")}"
            }
            .joinToString(prefix = "?", separator = "&")


        // The paper key appears twice; with key k, paper id 5, child test id 7 and the query
        // above, this yields api/v5.0/tests/previous-papers/k/k/5/7/?page=1&type=single+correct. A
        // missing paper id or child test id becomes 0.
        val url =
            "api/v5.0" + "/tests/previous-papers/${paperInfo?.key}" +
                    "/${paperInfo?.key}" +
                    "/${paperInfo?.id?:0}" +
                    "/${childPaperTest?.id?.toLong()?:0}" + "/" + queryString



        testSeriesApi.getPreviousPaperExam(url)
            .enqueue(PaperListCallback(this))
    }

    fun saveAnswer(questionId: String, answers: String) {
        val formData = ArrayMap<String, String>()
        formData["question_id"] = questionId

        // Each option of the comma-separated answer is sent as its own "choices" field.
        val choices = ArrayList<String>()
        // Trailing empty pieces are dropped but inner ones kept: "1,3," sends 1 and 3, while
        // "1,,3" also sends an empty choice.
        for (option in answers.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            choices.add(option)
        }

        // Stays empty if questions is null or no id matches; ids are compared case-insensitively
        // and the last match wins.
        var chapterId = ""
        questions?.forEach {
            if(questionId.equals(it.questionId.toString(), ignoreCase = true)){
                chapterId = it.chapterId.toString()
            }
        }

        formData["chapter_id"] = chapterId
        formData["test_type"] = "previous paper"

        // The callback carries both ids forward so the recorded answer can be followed by a
        // question-info request.
        testSeriesApi.recordAnswer(formData, choices).enqueue(QuestionInfoCallback(questionId, chapterId))
    }

    private fun loadQuestionsInfo(chapterId: String, questionId: String, answerResult: String) {
        val map = HashMap<String, String>()
        map["chapter_id"] = chapterId
        map["question_ids"] = questionId
        testSeriesApi.getQuestionsInfo(map).enqueue(object : Callback<QuestionSetResponse> {
            override fun onResponse(call: Call<QuestionSetResponse>, response: Response<QuestionSetResponse>) {
                if (!isViewAttached)
                    return
                // showEmpty runs on every response that reaches an attached view, before the
                // outcome is checked.
                view.showEmpty()
                var question: QuestionSet? = null
                if (response.isSuccessful) {
                    val map1 = response.body()?.data?.questionsInfo
                    // Only a non-empty map updates the cache; a map without this id stores null
                    // under it.
                    if (map1 != null && map1.isNotEmpty()) {
                        question = map1[questionId]
                        questionCache[questionId] = question
                    }
                }
                // Without question info the answer result is still shown, with null in place of
                // the question JSON.
                if (question != null) {
                    view.showVideoInfo(
                        questionId,
                        Utils.escapeCharacterInString(answerResult),
                        Utils.escapeCharacterInString(Gson().toJson(question))
                    )
                } else {
                    view.showVideoInfo(questionId, Utils.escapeCharacterInString(answerResult), null)
                }
            }

            override fun onFailure(call: Call<QuestionSetResponse>, t: Throwable) {
                if (isViewAttached)
                    view.showEmpty()
            }
        })
    }

    fun updateBookmark(questionId: String, checked: Boolean) {
        val formData = ArrayMap<String, String>()
        formData["question_id"] = questionId
        formData["source"] = BookmarkTypes.BookmarkType.Previous_paper.value

        // Only removal adds an action field; adding sends just the id and source.
        if (!checked) {
            formData["action"] = "remove"
            testSeriesApi.sendBookmarkStatus(formData).enqueue(BookmarkCallback(questionId, false))
        } else {
            testSeriesApi.sendBookmarkStatus(formData).enqueue(BookmarkCallback(questionId, true))
        }
    }

    fun previousPage() {
        // Compared with the stored page, which a pending request has not changed yet.
        if (currentPage == 1) {
            view.showThumbnail("You are already on first page")
            return
        }
        loadPage((currentPage - 1), this.filters)
    }

    fun nextPage() {
        // Using >= also covers totalPages being 0 before any response.
        if (currentPage >= totalPages) {
            view.showThumbnail("You are already on last page")
            return
        }

        loadPage((currentPage + 1), this.filters)
    }

    fun showVideos(questionId: String) {
        // Only questions whose info loadQuestionsInfo fetched can have a playlist; all others show
        // the message.
        val videoPlaylist = questionCache[questionId]?.playlist

        if (videoPlaylist != null) {
            view.showVideo(videoPlaylist)
        } else {
            view.showThumbnail("No Videos Available")
        }
    }

    fun showConcepts(questionId: String) {
        val conceptList = questionCache[questionId]?.concepts
        // An empty list counts the same as no concepts.
        if (conceptList != null && conceptList.isNotEmpty()) {
            view.showConcepts(conceptList)
        } else {
            view.showThumbnail("No Concepts Available")
        }
    }

    private inner class QuestionInfoCallback(
        private val questionId: String,
        private val chapterId: String
    ) : Callback<JsonObject> {

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (!isViewAttached)
                return
            // A non-successful response makes no view call and no follow-up request.
            if (response.isSuccessful) {
                var answerResult = ""
                try {
                    // Any exception while reading the data object leaves answerResult empty, and
                    // the chain still continues with it.
                    response.body()?.let { answerResult = it.getAsJsonObject("data").toString() }
                } catch (ex: Exception) {
                }
                loadQuestionsInfo(chapterId, questionId, answerResult)
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            if (!isViewAttached)
                return
            view.showEmpty()
        }
    }


    private inner class BookmarkCallback(
        private val questionId: String,
        private val checked: Boolean
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (!response.isSuccessful || !isViewAttached)
                return
            // On success the view call matches the requested state.
            if (checked) {
                view.showDuration(questionId)
            } else {
                view.showLink(questionId)
            }
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            if (!isViewAttached)
                return
            // Failure makes the opposite view call to the one success would make for the same
            // request.
            if (checked) {
                view.showLink(questionId)
            } else {
                view.showDuration(questionId)
            }
        }
    }

    /**
     * Nested rather than inner, so it reaches the presenter's private state through the reference
     * it holds.
     */
    private class PaperListCallback(private val presenter: PreviousPaperPresenter
    ) : Callback<PreviousPaperExamResponse> {
        override fun onResponse(call: Call<PreviousPaperExamResponse>, response: Response<PreviousPaperExamResponse>) {
            if (!presenter.isViewAttached)
                return
            val paperlistModel = response.body()?.data
            if (response.isSuccessful && paperlistModel != null) {
                presenter.view.showEmpty()
                // Built only while the list is empty, so option counts come from the first
                // successful response and later loads keep the user's selections.
                if (presenter.filters.size == 0) {

                    val typeFilter = FilterGroup(
                        key = "type",
                        heading = "BY TYPE",
                        expanded = true,
                        removable = false,
                        options = arrayListOf(
                            FilterOption2(
                                value = "single correct",
                                label = "Single Correct",
                                count = paperlistModel.typeCounts.singleCorrectCount,
                                selected = false
                            ),
                            FilterOption2(
                                value = "multiple correct",
                                label = "Multiple Correct",
                                count = paperlistModel.typeCounts.multipleCorrectCount,
                                selected = false
                            ),
                            FilterOption2(
                                value = "true-false",
                                label = "True False",
                                count = paperlistModel.typeCounts.trueFalseCount,
                                selected = false
                            ),
                        )

                    )

                    // One subject option per section, valued by the section id.
                    val subjectOptions = ArrayList<FilterOption2>()
                    paperlistModel.sections.forEach {
                        subjectOptions.add(
                            FilterOption2(
                                value = it.id.toString(),
                                label = it.name,
                                count = it.count,
                                selected = false
                            )
                        )
                    }

                    val subjectFilter = FilterGroup(
                        key = "subject",
                        heading = "BY SUBJECT",
                        expanded = true,
                        removable = false,
                        options = subjectOptions
                    )

                    presenter.filters.add(typeFilter)
                    presenter.filters.add(subjectFilter)
                }

                // The server's page number becomes the current page, which is how previousPage and
                // nextPage take effect.
                presenter.currentPage = paperlistModel.currentPage
                presenter.questions = paperlistModel.questions
                presenter.view.showConceptName(Utils.escapeCharacterInString(Gson().toJson(paperlistModel.questions)))
                val page = paperlistModel.pageInfo
                // A missing pageInfo counts as 0 questions, giving 0 pages.
                val totalCount = page?.totalCount ?: 0
                // 10 questions per page
                presenter.totalPages = ceil(totalCount / 10.0).toInt()
                // With 25 questions totalPages is ceil(2.5) = 3 and the label reads PAGE n/3; one
                // page or none calls showLoader instead.
                if (presenter.totalPages > 1)
                    presenter.view.showDescription("PAGE ${paperlistModel.currentPage}/${presenter.totalPages}")
                else
                    presenter.view.showLoader()
            } else {
                presenter.view.showEmpty()
                // showStatus gets false with the response message here, and true with the
                // exception message in onFailure.
                presenter.view.showStatus(false, response.message())
            }
        }

        override fun onFailure(call: Call<PreviousPaperExamResponse>, t: Throwable) {
            if (!presenter.isViewAttached)
                return
            presenter.view.showEmpty()
            presenter.view.showStatus(true, t.message ?: "")
        }

    }

    /**
     * Replaces the stored groups with the given ones and restarts from page 1; the argument passed
     * on holds the same groups as this.filters.
     */
    fun applyFilters(filters: ArrayList<FilterGroup>) {
        currentPage = 1
        this.filters.clear()
        this.filters.addAll(filters)
        loadPage(currentPage, filters)
    }
}
