/*
 * Implements the app repository as RxJava streams over the API services, the mapper objects and
 * the preference helper. Each method either unwraps a response's data field, passes the response
 * through a mapper, or returns the service's stream unchanged. The current user lives in
 * preferences as a Gson JSON string: getUser parses it on every subscription, and
 * fetchSubscriptionsExpiry writes an updated copy back, so getUpgrade both reads and refreshes
 * that cached user. Question endpoints get query maps built from request models: a page number
 * plus one entry for each filter type that has a selected option.
 */
package ixvirio.togyah.app.v3.data

import androidx.collection.ArrayMap
import com.google.gson.Gson
import drarorex.library.onboarding.models.Exam
import ixvirio.togyah.app.newDesign.concepts.model.ChallengeResult
import ixvirio.togyah.app.newDesign.profile.models.NotificationCount
import ixvirio.togyah.app.newDesign.profile.models.ProfileData
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionInfo2
import ixvirio.togyah.app.v3.data.mapping.DataSource
import ixvirio.togyah.app.v3.data.recordanswer.QuestionInfoResponse
import ixvirio.togyah.app.v3.data.recordanswer.QuestionSetResponse
import ixvirio.togyah.app.v3.data.services.APIServices
import ixvirio.togyah.app.v3.domain.chapterdata.Chapter
import ixvirio.togyah.app.v3.domain.chapterdata.ChapterDetailsResModel
import ixvirio.togyah.app.v3.domain.model.ConceptsReqModel
import ixvirio.togyah.app.v3.domain.goal.model.GoalDetailsModels
import ixvirio.togyah.app.v3.domain.questionBank.mapper.QuestionBankMapper
import ixvirio.togyah.app.v3.domain.questionBank.model.PreviousPapersQuestionSetData
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankReqModel
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoData
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoReqModel
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionSetData
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswer
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswerReq
import ixvirio.togyah.app.v3.domain.repository.AppRepository
import ixvirio.togyah.app.v3.domain.story2.ChapterStoriesResponse
import ixvirio.togyah.app.v3.domain.subjectdetail.model.SubjectDetailReqModel
import ixvirio.togyah.app.v3.domain.subjectdetail.model.SubjectDetailResModel
import ixvirio.togyah.app.v3.domain.video.models.VideoDetails2
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import drarorex.library.response.BaseResponse
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.models.User
import drarorex.library.utils.AssetReader

/**
 * Every method returns a lazy Single or Completable, so no network call, preference access or JSON
 * parsing happens until the caller subscribes. Network calls come from apiServices, conversions
 * from mappers and questionSetMapper, and the user cache from preferenceDataHelper and gson.
 */
@EvdezoInclude
class RemoteDataRepository( private val apiServices: APIServices,
                            private val mappers: DataSource,
                            private val questionSetMapper: QuestionBankMapper,
                            private val assetsProvider: AssetReader,
                            private val preferenceDataHelper: PreferenceDataHelper,
                            private val gson: Gson) : AppRepository {

    override fun saveParams(params: String): Completable {
        // fromAction defers the preference write until subscription, and an exception thrown by
        // setParams reaches the subscriber as onError.
        return Completable.fromAction {
            preferenceDataHelper.setParams(params)
        }
    }

    override fun setFlag(flag:Boolean): Completable {
        return Completable.fromAction {
            preferenceDataHelper.setFlag(flag)
        }
    }

    override fun getExams(): Single<List<Exam>> {
        // If data or selectedExams is null, the lambda yields null, which RxJava 2 does not allow
        // in map, so the Single ends with an error.
        return apiServices.fetchUserSelecetdExams()
                .map { it.data?.selectedExams }
    }

    override fun getProfile(params : Long): Single<ProfileData> {
        return apiServices.getProfileOverView(params)
                .map { it.data }
    }
    override fun getProfileDetails(): Single<NotificationCount.Data> {
        return apiServices.getNotificationCount()
                .map { it.data }
    }

    /**
     * With packages true, the result comes from the cached user. If that user has no
     * subscriptionInfo, it is fetched from the network and stored on the user. Otherwise it is
     * built locally from the user's fields. Any error on that path is replaced by a direct network
     * fetch. With packages false, the network fetch through fetchSubscriptionsExpiry is always
     * used.
     */
    override fun getUpgrade(packages: Boolean): Single<SubscriptionInfo2> {
        return if (packages) {
            getUser()
                    .map(object : Function<User, SubscriptionInfo2> {
                        override fun apply(t: User): SubscriptionInfo2 {
                            return mapUserSubscription(t)
                        }

                        fun mapUserSubscription(user: User): SubscriptionInfo2 {
                            return if (user.subscriptionInfo == null) {
                                // blockingGet waits on the current stream thread for the zipped
                                // network and user result. An error thrown here flows into
                                // onErrorReturn below.
                                fetchSubscriptionsExpiry()
                                        .blockingGet()
                            } else {
                                val subscriptionInfo = SubscriptionDetails()
                                subscriptionInfo.setSubscriptionInfo(user.subscriptionInfo)
                                // The booleans become int flags, for example isShowUpgradePackages
                                // true gives 1 and false gives 0. isHasScubscriptions is handled
                                // the same way below.
                                subscriptionInfo.setShowUpgradePackages(if (user.isShowUpgradePackages) 1 else 0)
                                val subscriptionInfo2 = SubscriptionInfo2()
                                subscriptionInfo2.setHasSubscriptions(if (user.isHasScubscriptions) 1 else 0)
                                subscriptionInfo2.setSubscriptionDetails(subscriptionInfo)
                                subscriptionInfo2
                            }
                        }

                    })
                    .onErrorReturn(object : Function<Throwable, SubscriptionInfo2> {
                        override fun apply(t: Throwable): SubscriptionInfo2 {
                            return mapUserError(t)
                        }

                        // The throwable is not inspected. This fallback does not write the user
                        // back to preferences, unlike fetchSubscriptionsExpiry. If this call fails
                        // too, the exception escapes onErrorReturn and the Single ends with an
                        // error.
                        fun mapUserError(throwable: Throwable): SubscriptionInfo2 {
                            return apiServices.getSubscriptionsExpiryInfo()
                                    .map { it.data }
                                    .blockingGet()
                        }
                    })
        } else {
            fetchSubscriptionsExpiry()
        }
    }

    // Fetches the subscription info and stores it on the cached user.
    private fun fetchSubscriptionsExpiry(): Single<SubscriptionInfo2> {
        // zipWith subscribes to both the network call and getUser and combines them only once both
        // succeed. A failure in either one fails the whole Single.
        return apiServices.getSubscriptionsExpiryInfo()
                .zipWith(getUser(),  object : BiFunction<BaseResponse<SubscriptionInfo2>, User, BaseResponse<SubscriptionInfo2>> {
                    override fun apply(t1: BaseResponse<SubscriptionInfo2>, t2: User): BaseResponse<SubscriptionInfo2> {
                        return mergeSubscription(t1, t2)
                    }

                    fun mergeSubscription(baseResponse: BaseResponse<SubscriptionInfo2>, user: User)
                            : BaseResponse<SubscriptionInfo2> {
                        // The user's subscriptionInfo is replaced only when data, details and info
                        // are all non-null. The user is re-serialized and saved in every case.
                        baseResponse.data?.getSubscriptionDetails()?.getSubscriptionInfo()?.apply { user.subscriptionInfo = this }
                        preferenceDataHelper.saveUserJson(gson.toJson(user))
                        // The response is returned untouched, and the following map unwraps its
                        // data.
                        return baseResponse
                    }
                })
                .map { it.data }

    }

    /**
     * The JSON is parsed on each subscription, so every subscriber sees the most recently saved
     * user. Because Single.create catches exceptions from subscribe, a parse failure arrives as
     * onError.
     */
    override fun getUser(): Single<User> {
        return Single.create(object : SingleOnSubscribe<User> {
            override fun subscribe(e: SingleEmitter<User>) {
                subscribeUser(e)
            }

            fun subscribeUser(emitter: SingleEmitter<User>) {
                emitter.onSuccess(gson.fromJson(preferenceDataHelper.getUserJson(), User::class.java))
            }
        })
    }

    /**
     * The full BaseResponse is returned without unwrapping data, unlike most methods here.
     */
    override fun postParams(params: Map<String, String>): Single<BaseResponse<Any>> {
        return apiServices.sendBookmarkStatus(params)
    }

    override fun getConcepts(conceptsReqModel: ConceptsReqModel): Single<ChallengeResult> {
        // The service's Single is returned as is, with no mapping step.
        return apiServices.getConcepts(conceptsReqModel.classSlug,conceptsReqModel.subjectSlug,conceptsReqModel.chapterSlug)
    }

    /**
     * Conversion runs inside map, so an exception from the mapper becomes an error of the returned
     * Single.
     */
    override fun getSubjectChapters(requestModel: SubjectDetailReqModel): Single<SubjectDetailResModel> {
        return apiServices.getSubjectChapters(requestModel.examPath, requestModel.subjectSlug)
                .map { mappers.toSubjectDetailsModel(it) }
    }

    override fun getReviseVideos(requestModel: Chapter): Single<VideoDetails2> {
        return apiServices.getReviseVideos(requestModel.subjectSlug, requestModel.chapterSlug)
                .map { mappers.toVideoDetails(it) }
    }

    override fun getReviseStories(requestModel: Chapter): Single<ChapterStoriesResponse> {
        return apiServices.getReviseStories(requestModel.subjectSlug, requestModel.chapterSlug)
                .map { mappers.toStoriesDetails(it) }
    }

    override fun getGoalDetails(requestModel: Chapter): Single<GoalDetailsModels> {
        // A null goalId yields an immediate error Single, and no request is made. The !! below
        // relies on this check.
        return if (requestModel.goalId != null) {
            apiServices.getGoalDetails(requestModel.subjectSlug, requestModel.chapterSlug, requestModel.goalId!!)
                    .map { mappers.toGoalsDetailsModels(it) }
        } else {
            Single.error(Throwable("goal id should not be null"))
        }
    }

    override fun getChapterDetails(requestModel: Chapter): Single<ChapterDetailsResModel> {
        return apiServices.getChapterDetails(requestModel.subjectSlug, requestModel.chapterSlug)
                .map { mappers.toChapterDetails(it) }
    }

    override fun getQuestionSet(requestModel: QuestionBankReqModel): Single<QuestionSetData> {
        // page is always sent. For each filter group, every selected option writes its key under
        // the group's type. With two selected options in one group, such as easy and then hard,
        // the map keeps only the later key, hard.
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["page"] = requestModel.page.toString()
        requestModel.appliedFilters?.forEach { filterList ->
            filterList.options?.forEach {
                if (it.isSelected)
                    queryMap[filterList.type] = it.key
            }

        }
        // Only the exact slug "question-bank" takes the getQuestionBank endpoint. Every other slug
        // takes getQuestionSetList. Both paths map with questionSetMapper.toQuestionSet.
        return if (requestModel.questionBankSlug != "question-bank") {
            apiServices.getQuestionSetList(requestModel.klass, requestModel.subject,
                    requestModel.chapter, requestModel.questionBankSlug, queryMap)
                    .map(QuestionSetMapperHolder())
        } else {
            apiServices.getQuestionBank(requestModel.klass, requestModel.subject,
                    requestModel.chapter, requestModel.questionBankSlug, queryMap)
                    .map(QuestionBankMapperHolder())
        }

    }

    /**
     * Wraps questionSetMapper as an RxJava Function so it can be passed to map. It is an inner
     * class so it can reach the outer mapper field.
     */
    inner class QuestionBankMapperHolder : Function<QuestionSetResponse, QuestionSetData> {
        override fun apply(response: QuestionSetResponse): QuestionSetData {
            return mapQuestionBankResponse(response)
        }

        private fun mapQuestionBankResponse(response: QuestionSetResponse): QuestionSetData {
            return questionSetMapper.toQuestionSet(response)
        }

    }

    /**
     * Used for the non-"question-bank" path. Its conversion is the same toQuestionSet call as
     * QuestionBankMapperHolder.
     */
    inner class QuestionSetMapperHolder : Function<QuestionSetResponse, QuestionSetData> {
        override fun apply(response: QuestionSetResponse): QuestionSetData {
            return mapQuestionSetResponse(response)
        }

        private fun mapQuestionSetResponse(response: QuestionSetResponse): QuestionSetData {
            return questionSetMapper.toQuestionSet(response)
        }

    }

    override fun getQuestionDetails(requestModel: QuestionBankReqModel): Single<PreviousPapersQuestionSetData> {
        // The page and filter map is built exactly as in getQuestionSet. The slug, year and
        // childTestId are sent as separate arguments, and the response's data is unwrapped.
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["page"] = requestModel.page.toString()
        requestModel.appliedFilters?.forEach { filterList ->
            filterList.options?.forEach {
                if (it.isSelected)
                    queryMap[filterList.type] = it.key
            }

        }

        return apiServices.getPreviousPaperExam(requestModel.questionBankSlug, requestModel.year,
                requestModel.childTestId,queryMap)
                .map { it.data }
    }

    override fun getQuestionInfo(requestModel: QuestionInfoReqModel): Single<QuestionInfoData> {
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["chapter_id"] = requestModel.chapterId.toString()

        // Comma-separated list of the question ids
        var list = ""
        // The first id starts the string and each later id is appended after a comma, so ids 12,
        // 7, 30 give "12", then "12,7", then "12,7,30". An empty id list sends an empty value.
        for (id in requestModel.questionsId) {
            if (list.trim().toString().isEmpty()) {
                list = id.toString()
                continue
            }

            list = "$list,$id"
        }
        queryMap["question_ids"] = list
        return apiServices.getQuestionsInfo(queryMap)
                .map(QuestionInfoMapperHolder())
    }

    /**
     * Delegates response conversion to questionSetMapper.toQuestionInfo for use in map.
     */
    inner class QuestionInfoMapperHolder : Function<QuestionInfoResponse, QuestionInfoData> {
        override fun apply(response: QuestionInfoResponse): QuestionInfoData {
            return mapQuestionInfoResponse(response)
        }

        private fun mapQuestionInfoResponse(response: QuestionInfoResponse): QuestionInfoData {
            return questionSetMapper.toQuestionInfo(response)
        }

    }

    override fun submitAnswer(params: RecordAnswerReq): Single<RecordAnswer> {

        // The ids and test fields are always sent. blankAns is added under "choice" only when it
        // is non-null.
        val queryMap: MutableMap<String, String> = ArrayMap<String, String>().apply {
            put("question_id", params.questionId.toString())
            put("chapter_id", params.chapterId.toString())
            put("test_type", params.testType)
            put("test_source", params.testSource)
            params.blankAns?.let {
                put("choice", it)
            }
        }
        // Choices are sent as strings, separately from the query map. A null choices list becomes
        // an empty list.
        return apiServices.recordAnswer(queryMap,params.choices?.map {
            it.toString()
        }?: mutableListOf())
                .map {
                    // The request's questionId is copied onto the returned data so callers get it
                    // back with the recorded answer.
                    it.data?.apply {
                        setQuestionId(params.questionId)
                    }
                }
    }
}
